/*
 * Shows this device's serial number inside a hint that includes the SP base URL, and lets the user
 * copy the serial or open an explanation screen. A tap on the serial span or anywhere on the hint
 * copies the serial through StringHelp.copyString and shows a toast. The link text opens
 * ExplainActivity, and submit closes the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ExplainActivity;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;

public class UnbindDeviceDialog extends BaseDialog implements View.OnClickListener {

    TextView gotoHintTv;
    TextView hintTv;

    public UnbindDeviceDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public UnbindDeviceDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData runs after the content view is set, so its findViewById calls find this
        // layout's views.
        setContentView(R.layout.dialog_unbind_device);
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        gotoHintTv = (TextView) findViewById(R.id.gotoHintTv);
        hintTv = (TextView) findViewById(R.id.hintTv);
        final String appSn = LMAppConfig.padAppSn;
        String spec = "本机序列号 " + appSn + getContext().getString(R.string.app_add_device_no_to_sp, LMAppConfig.getSPBaseURL());
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spec);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                StringHelp.copyString(appSn);
                AppInfoUtils.toast("复制成功！");
            }
        };
        // The span starts at the first occurrence of the serial and covers exactly its length.
        int start = spec.indexOf(appSn);
        // The link label depends on whether this build is the stock project.
        if(LMAppConfig.isStockProject()){
            gotoHintTv.setText("添加供应链App说明");
        }else {
            gotoHintTv.setText("添加点餐宝说明");
        }
        gotoHintTv.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        // The whole hint is clickable and copies the serial, so a tap outside the span copies it
        // as well.
        hintTv.setOnClickListener(this);


        stringBuilder.setSpan(clickableSpan, start, start + appSn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintTv.setText(stringBuilder);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, so a copy or an activity launch is not repeated.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        int i = v.getId();
        if(i == R.id.hintTv){
            StringHelp.copyString(LMAppConfig.padAppSn);
            AppInfoUtils.toast("复制成功！");
        }else if (i == R.id.gotoHintTv){
            Intent intent = new Intent();
            intent.setClass(getContext(), ExplainActivity.class);
            getContext().startActivity(intent);
        }else  if (i == R.id.submit){
            dismiss();
        }
    }
}
