/*
 * Clickable image whose alpha follows its state: 0.4 when disabled, 0.6 while pressed, and fully
 * opaque otherwise.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可点击的图片按钮：按下时变暗，不可用时半透明
 */
public class SelectImageView extends ImageView {

    public SelectImageView(Context context) {
        this(context, null);
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A view that is not clickable never enters the pressed state, so the dimming would not
        // show.
        setClickable(true);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Disabled is checked first, so a disabled view stays at 0.4 even when pressed.
        setAlpha(!isEnabled() ? 0.4f : isPressed() ? 0.6f : 1f);
    }
}
