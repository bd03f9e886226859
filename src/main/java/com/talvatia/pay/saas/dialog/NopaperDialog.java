package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

/**
 * Tells that the printer is out of paper; confirm calls the listener to print again.
 */
public class NopaperDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "NopaperDialog";
    private OnSubitListener subitListener;

    public NopaperDialog(Context context, OnSubitListener subitListener) {
        super(context, R.style.fullDialog);
        this.subitListener = subitListener;
    }

    /**
     * This constructor and the protected one leave subitListener null. Confirm then only
     * dismisses.
     */
    public NopaperDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected NopaperDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the print-error layout. init replaces its tip text.
        setContentView(R.layout.activity_print_error);
        init();
    }


    private void init() {
        findViewById(R.id.cancelBut).setOnClickListener(this);
        findViewById(R.id.confirmBut).setOnClickListener(this);
        TextView tipText = findViewById(R.id.tipText);
        tipText.setText("打印机缺纸\n装好纸后点击确认重新打印");


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBut) {
            dismiss();
        } else if (id == R.id.confirmBut) {
            if (subitListener != null) {
                subitListener.onConfirm();
            }
            dismiss();
        }

    }


    public interface OnSubitListener {
        void onConfirm();
    }

}
