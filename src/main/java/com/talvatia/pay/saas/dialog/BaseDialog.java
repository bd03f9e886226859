/*
 * Base class for the app's dialogs. Any subclass that sets its content view by layout id gets a
 * transparent window background and a centered window.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.talvatia.pay.saas.R;

public class BaseDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;

    /**
     * Only this constructor applies the fullDialog style and records mContext. The other
     * constructors leave mContext null.
     */
    public BaseDialog(Context context) {
        this(context, R.style.fullDialog);
        mContext = context;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Color 0 is fully transparent in ARGB, so only the layout's own drawing shows around its
        // edges.
        getWindow().getDecorView().setBackgroundColor(0);
        getWindow().setGravity(Gravity.CENTER);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Does nothing; subclasses override it, and BindGasGunDialog calls it through super.
     */
    @Override
    public void onClick(View v) {

    }


}
