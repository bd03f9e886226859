/*
 * Asks what to do with the local cart, showing a title and two buttons relabelled clear and save.
 * It reports the choice to an OnDialogClick callback and then closes. The back key and outside
 * touches can't cancel it, so only the two buttons close it.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

public class LocalCartDialog extends Dialog {
    private String title;
    private Activity activity;
    private OnDialogClick onDialogClick;

    public LocalCartDialog(final Activity activity, String title, OnDialogClick onDialogClick) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        this.title = title;
        this.onDialogClick = onDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_local_cart);
        setCanceledOnTouchOutside(false);
        initView();
    }

    protected void initView() {
        // Together with setCanceledOnTouchOutside(false), this forces the user to pick one of the
        // buttons.
        setCancelable(false);
        TextView cancelTv = (TextView) findViewById(R.id.cancel);
        TextView titleTv = findViewById(R.id.titleTextView);
        TextView submitTv = (TextView) findViewById(R.id.submit);
        titleTv.setText(title);
        cancelTv.setText("清除");
        submitTv.setText("保存");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; either button dismisses the dialog even when it is
                // null.
                if (onDialogClick != null){
                    onDialogClick.onCancel();
                }
                dismiss();
            }
        });

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClick != null){
                    onDialogClick.onConfirm();
                }
                dismiss();
            }
        });
    }



    /**
     * onConfirm answers the save button and onCancel answers the clear button.
     */
    public interface OnDialogClick{
       public void onConfirm();
       public void onCancel();
    }
}
