/*
 * TextView subclass with no behavior of its own. Each constructor passes its arguments straight to
 * TextView, so all styling comes from layout attributes.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 金额明细里的一行文字
 */
public class TitleValueView extends TextView {

    public TitleValueView(Context context) {
        super(context);
    }

    public TitleValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
