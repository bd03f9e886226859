/*
 * Lets the user switch the backend environment type kept in LMAppConfig: 0 production, 1 gray, 2
 * test. init checks the radio button for the stored type and follows later choices in
 * currentSelectUrl. Submit stores the choice, shows a toast and exits the whole app about a second
 * later, so the new type takes effect on restart. Each dismiss, cancel or submit, reports the
 * then-stored type to the OnSwitchListener.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;

public class SwitchUrlDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "SwitchUrlDialog";

    private RadioGroup urlTypeRg;
    private TextView currentUrlTv;
    /**
     * -1 means nothing is chosen. It stays -1 when the stored type is outside 0 to 2 and no button
     * has been picked, and submit then does nothing.
     */
    private int currentSelectUrl = -1;
    private OnSwitchListener listener;
    int tempUrl;

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchListener{
        void onSwitch(int urlType);
    }

    public SwitchUrlDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public SwitchUrlDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_url);
        init();
    }

    private void init() {
        currentUrlTv = findViewById(R.id.currentUrlTv);
        urlTypeRg = findViewById(R.id.urlTypeRg);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);

        // url types: 0 production, 1 gray, 2 test
        int urlType = LMAppConfig.getUrlDataType();
        // The label text comes from ConstHelps.configTypeStr for the stored type.
        currentUrlTv.setText("当前环境：" + ConstHelps.configTypeStr(LMAppConfig.getUrlDataType()));
        if (urlType == 0) {
            urlTypeRg.check(R.id.proUrlRb);
            currentSelectUrl = 0;
        } else if (urlType == 2) {
            urlTypeRg.check(R.id.testUrlRb);
            currentSelectUrl = 2;
        } else if (urlType == 1) {
            urlTypeRg.check(R.id.grayUrlRb);
            currentSelectUrl = 1;
        } else {
            // An unknown stored type hides the label and leaves every radio button unchecked.
            currentUrlTv.setVisibility(View.GONE);
        }

        // Uses the same id-to-type mapping as the preselection above. An id outside the three
        // keeps the previous choice.
        urlTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.testUrlRb) {
                    currentSelectUrl = 2;
                } else if (checkedId == R.id.grayUrlRb) {
                    currentSelectUrl = 1;
                } else if (checkedId == R.id.proUrlRb) {
                    currentSelectUrl = 0;
                }
            }
        });
    }
    int getkeyCount = 0;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            if (currentSelectUrl != -1){
                int beforeUrl = LMAppConfig.getUrlDataType();
                XLog.d("currentSelectUrl:" + currentSelectUrl + ",beforeUrl:" + beforeUrl);
                // The type is stored before dismiss, so the dismiss callback reports the new type.
                LMAppConfig.setUrlDataType(currentSelectUrl);
                AppInfoUtils.toast("切换成功,程序将退出，请重新启动！！");
                // The one-second delay lets the toast show before exitApp closes every activity.
                currentUrlTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getInstance().exitApp();
                    }
                }, 1000);
                dismiss();
            }
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null){
            listener.onSwitch(LMAppConfig.getUrlDataType());
        }
    }
}
