/*
 * A RecyclerView whose flings start at half the reported velocity, so a swipe carries the list a
 * shorter distance. The constructors only forward to RecyclerView.
 */
package com.talvatia.pay.ui.relecyclerViewGrallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 降低惯性滑动速度的 RecyclerView，卡片一次只滑过一张
 */
public class SpeedRecyclerView extends RecyclerView {
    private static final float FLING_SCALE = 0.5f;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Example: a 3000 px/s swipe flings at 1500; the int cast truncates, so 1 px/s becomes 0.
        return super.fling((int) (velocityX * FLING_SCALE), (int) (velocityY * FLING_SCALE));
    }
}
