/*
 * Reuses BlueDialog's layout and submit callback, replacing only the tip text.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

/**
 * 打印机缺纸提示：与蓝牙提示同一布局，确认后回调重新打印
 */
public class NopaperDialog extends BlueDialog {

    public NopaperDialog(Context context, OnSubitListener subitListener) {
        super(context, subitListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super must run first because it sets the content view that contains tipText.
        super.onCreate(savedInstanceState);
        TextView tipText = findViewById(R.id.tipText);
        tipText.setText("打印机缺纸\n装好纸后点击确认重新打印");
    }
}
