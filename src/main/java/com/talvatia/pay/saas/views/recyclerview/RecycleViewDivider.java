/*
 * Draws a line after every child of a linear RecyclerView: below it in vertical mode and to its
 * right in horizontal mode. The first constructor uses the theme's listDivider drawable; the
 * second switches to a solid paint with a given colour and pixel height. getItemOffsets reserves
 * mDividerHeight pixels after each item and onDraw paints into that gap, so both must read the
 * same value.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分隔线：默认取系统 listDivider，也可指定高度(px)和颜色
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Paint mPaint;
    private Drawable mDivider;
    /**
     * Thickness in pixels. It stays 2 only when the theme drawable is missing or reports no
     * positive intrinsic height.
     */
    private int mDividerHeight = 2;
    private int mOrientation;

    public RecycleViewDivider(Context context, int orientation) {
        // Only LinearLayoutManager.VERTICAL or HORIZONTAL is accepted; any other value throws
        // before any state is set.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        if (mDivider != null && mDivider.getIntrinsicHeight() > 0) {
            mDividerHeight = mDivider.getIntrinsicHeight();
        }
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        // Replaces the height the chained constructor took from the drawable. Setting mPaint makes
        // draw() fill with this colour instead of using the drawable.
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts below the child's bottom margin. For example, a child ending at
                // 100 px with an 8 px margin and a 2 px divider gets a line from 108 to 110.
                int top = child.getBottom() + params.bottomMargin;
                draw(c, parent.getPaddingLeft(), top, parent.getMeasuredWidth() - parent.getPaddingRight(), top + mDividerHeight);
            } else {
                int left = child.getRight() + params.rightMargin;
                draw(c, left, parent.getPaddingTop(), left + mDividerHeight, parent.getMeasuredHeight() - parent.getPaddingBottom());
            }
        }
    }

    private void draw(Canvas c, int left, int top, int right, int bottom) {
        if (mPaint != null) {
            c.drawRect(left, top, right, bottom, mPaint);
        } else if (mDivider != null) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
