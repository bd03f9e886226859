/*
 * Base for clickable text spans: it paints the text in the given colour with no underline, and
 * leaves onClick, still abstract from ClickableSpan, to subclasses.
 */
package com.talvatia.pay.ui.TextView;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * 可点击文字：指定颜色、无下划线，点击由子类实现 onClick
 */
public abstract class CommonClickableSpan extends ClickableSpan {
    protected Context context;
    private final int color;

    public CommonClickableSpan(Context context, int color) {
        this.context = context;
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
