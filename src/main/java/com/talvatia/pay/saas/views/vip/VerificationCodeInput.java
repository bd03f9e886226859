/*
 * A LinearLayout subclass that only passes the standard context and attribute constructors
 * through; it adds no fields or behaviour of its own.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 短信验证码的输入格
 */
public class VerificationCodeInput extends LinearLayout {

    public VerificationCodeInput(Context context) {
        super(context);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
