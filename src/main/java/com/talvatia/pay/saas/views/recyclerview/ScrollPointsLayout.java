/*
 * A centred horizontal row of dot views used as a page indicator: setPointCount rebuilds the dots
 * and setSelected colours one of them as current.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talvatia.pay.saas.R;

/**
 * 分页指示点：一页一个点，当前页的点高亮
 */
public class ScrollPointsLayout extends LinearLayout {

    public ScrollPointsLayout(Context context) {
        this(context, null);
    }

    public ScrollPointsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setPointCount(int count) {
        removeAllViews();
        // Converts 6 dp to pixels, e.g. 12 px at density 2. Each dot gets half that as its left
        // and right margin.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View point = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(point, lp);
        }
        // Rebuilding always moves the highlight back to the first dot. Passing setSelected an
        // index outside 0..count-1 leaves every dot in the unselected colour.
        setSelected(0);
    }

    public void setSelected(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(i == index ? R.color.style_color : R.color.gray_20);
        }
    }
}
