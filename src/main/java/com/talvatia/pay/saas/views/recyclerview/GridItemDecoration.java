/*
 * Reserves space at the right and bottom of every item and draws the divider drawable in that
 * space. Thickness is the larger of the drawable's intrinsic width and height, at least one pixel,
 * and zero when there is no drawable. Offsets and drawing use the same size, so the lines fill
 * exactly the gaps they create.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分隔线：每个格子右边和下边画一条 drawable
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public GridItemDecoration(Context context, Drawable divider) {
        this.mDivider = divider;
    }

    private int size() {
        if (mDivider == null) {
            return 0;
        }
        // Intrinsic sizes are -1 for a drawable without one, such as a plain color, so the max
        // with 1 gives a one-pixel line.
        return Math.max(1, Math.max(mDivider.getIntrinsicHeight(), mDivider.getIntrinsicWidth()));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int size = size();
        // Every item gets the gap, including items in the last column and the last row.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // Adding size extends the bottom line under the right line, filling the corner where
            // the two meet.
            int right = child.getRight() + params.rightMargin + size;
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + size);
            mDivider.draw(c);
            int rightLine = child.getRight() + params.rightMargin;
            // The right line spans the item's height, including its top and bottom margins.
            mDivider.setBounds(rightLine, child.getTop() - params.topMargin, rightLine + size, child.getBottom() + params.bottomMargin);
            mDivider.draw(c);
        }
    }
}
