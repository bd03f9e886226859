/*
 * ListView whose measured height is capped at half the display height; past that, it scrolls
 * internally.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 限制最大高度的ListView：条目少时按内容高度，超过屏幕一半后在内部滚动
 */
public class ConstraintHeightListView extends ListView {

    public ConstraintHeightListView(Context context) {
        super(context);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets a short list take its content height while a long one stops at the cap. For
        // example, a 1920 px display gives a 960 px cap.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
