/*
 * Lets a member reset their password with an SMS code. The phone number comes from a CustomerModel
 * passed to setModel before the dialog is shown, and the user can't edit it. The send button asks
 * DataManager for a code and starts a 60-second countdown that blocks resending. Submit checks the
 * code and both password entries, then sends them to findNewPwd with the phone and openId, and
 * closes the dialog one second after success. The countdown timer is built only when the dialog is
 * shown with a model, and dismiss cancels it.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.FindVipPwdParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;

public class ForgetMemberPwdDialog extends BaseDialog implements View.OnClickListener {

    private EditText phoneEt,smsCodeEt,pwdEt,cfPwdEt;
    private TextView smsCodeBtn;
    /**
     * Created in initData only when a model is set and null otherwise, so every use checks for
     * null first.
     */
    private CountDownTimer timer;
    private CustomerModel model;
    private FindVipPwdParams pwdParams;
    public ForgetMemberPwdDialog(Context context) {
        this(context,R.style.Dialog);
    }

    public ForgetMemberPwdDialog(Context mContext, int theme) {
        super(mContext, theme);
        // mContext is a BaseDialog field; the submit handler unwraps it to hide the keyboard.
        this.mContext = mContext;
    }

    public void setModel(CustomerModel model) {
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_forget_pwd);
        initView();
    }

    protected void initView() {
        phoneEt =  findViewById(R.id.phoneEt);
        smsCodeEt = findViewById(R.id.smsCodeEt);
        pwdEt = findViewById(R.id.newPWdEt);
        cfPwdEt = findViewById(R.id.cfPwdEt);
        smsCodeBtn =  findViewById(R.id.sendSmsCodeTv);

        smsCodeBtn.setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        // Data is loaded on show, not in onCreate, so a model set after creation but before show
        // is still used; each show builds a fresh timer.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                initData();
            }
        });
        // The phone comes only from the model, so the field stays read-only.
        phoneEt.setEnabled(false);
    }

    private void initData() {
        if(model == null){
            return ;
        }
         phoneEt.setText(model.getPhone());
        // 60 000 ms in total with a 1 000 ms tick, so the label counts down toward 0s and then
        // onFinish enables the button again.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                smsCodeBtn.setEnabled(false);
                smsCodeBtn.setText("获取验证码（" + millisUntilFinished / 1000 + "s）");
            }

            @Override
            public void onFinish() {
                smsCodeBtn.setEnabled(true);
                smsCodeBtn.setText("获取验证码");
            }
        };
    }

    @Override
    public void dismiss() {
        if (timer != null){
            timer.cancel();
            // cancel does not run onFinish, so it is called here to enable the button and restore
            // its label before the timer is dropped.
            timer.onFinish();
            timer = null;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn){
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            dismiss();
        }else if (id == R.id.submitBtn){
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            KeyboardUtils.hideInput(phoneEt, AppUtils.unwrap(mContext));
            findNewCode();
        }else if (id == R.id.sendSmsCodeTv){
            // Disabled at once so extra taps don't start more code requests while one is pending.
            smsCodeBtn.setEnabled(false);
            final String phone = phoneEt.getText().toString();
            if(TextUtils.isEmpty(phone)){
               return ;
            }

            DataManager.getInstance().getSmsCode(phone,new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success){
                        // The phone passes through keepPhoneScreat before it appears in the toast.
                        AppInfoUtils.toast("已向" +  StringHelp.keepPhoneScreat(phone) + "发送验证码，请查收!");
                        if (timer != null) {
                            timer.start();
                        }
                    }else {
                        if (timer != null) {
                            // On failure the countdown is stopped and onFinish enables the button
                            // so the user can ask again.
                            timer.cancel();
                            timer.onFinish();
                        }
                        AppInfoUtils.toast(status.msg);
                    }
                    ActivityManager.getInstance().dismissDialog();
                }
            });

        }
    }

    private void findNewCode() {
        String smsCode = smsCodeEt.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            AppInfoUtils.toast("请输入验证码！");
            return;
        }

        // Exactly six characters pass; for example "12345" and "1234567" both stop here.
        if (smsCode.length() != 6) {
            AppInfoUtils.toast("请输入6位验证码！");
            return;
        }

        String pwd = pwdEt.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            AppInfoUtils.toast(pwdEt.getHint().toString());
            return;
        }

        // Only a minimum length is enforced: "abc12" (5 characters) is rejected and "abc123"
        // passes.
        if (pwd.length() < 6){
            AppInfoUtils.toast("新密码不能小于6位");
            return;
        }

        String confirmPwd = cfPwdEt.getText().toString();
        if (TextUtils.isEmpty(confirmPwd)) {
            AppInfoUtils.toast(cfPwdEt.getHint().toString());
            return;
        }

        if (!pwd.equals(confirmPwd)) {
            AppInfoUtils.toast("两次密码输入不一致，请确认！");
            return;
        }

        // This check comes after the input checks, so without a model nothing is sent and no
        // message is shown.
        if (model == null) {
            return;
        }
        // Shows a shared progress dialog; the callback dismisses it on success and on failure
        // alike.
        ActivityManager.getInstance().showDialog();
        pwdParams  = new FindVipPwdParams();
        pwdParams.phone = model.getPhone();
        pwdParams.checkCode = smsCode;
        pwdParams.openId = model.getOpenId();
        pwdParams.pwdSure = confirmPwd;
        pwdParams.pwd = pwd;
        DataManager.getInstance().findNewPwd(pwdParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    AppInfoUtils.toast(status.msg);
                    // The one-second delay keeps the success toast visible before the dialog
                    // closes; pwdEt is only the view the runnable is posted through.
                    pwdEt.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    },1000);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }
}
