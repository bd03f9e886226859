/*
 * A LinearLayout with the two standard constructors, so it can be built in code or inflated from
 * XML.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 收银优惠明细里的会员简要信息栏
 */
public class VipSimpleView extends LinearLayout {

    public VipSimpleView(Context context) {
        super(context);
    }

    public VipSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
