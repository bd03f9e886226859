/*
 * Draws a translucent layer over its whole area with an optional rectangular hole. setRect takes
 * the hole in screen coordinates and triggers a redraw. onDraw builds one path from the view
 * bounds plus the hole and fills it using the even-odd rule.
 */
package com.talvatia.pay.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 半透明遮罩，rect（屏幕坐标）范围内留空不遮挡
 */
public class MaskView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int[] location = new int[2];
    private Rect rect;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#99000000"));
    }

    public void setRect(Rect rect) {
        this.rect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused across draws, so it is emptied first.
        path.reset();
        // With even-odd filling, the area covered by both rectangles is left unpainted, and that
        // leaves the hole clear.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (rect != null) {
            // Read again on each draw. Example: a hole at screen x 300 in a view whose left edge
            // is at screen x 100 is drawn at local x 200.
            getLocationOnScreen(location);
            path.addRect(rect.left - location[0], rect.top - location[1],
                    rect.right - location[0], rect.bottom - location[1], Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}
