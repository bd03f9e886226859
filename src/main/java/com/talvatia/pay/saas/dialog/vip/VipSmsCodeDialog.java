/*
 * SMS verification dialog for the member phone, which must be set with setPhone before the dialog
 * is shown. onCreate shows the phone, hands it to the code button, and adds a 6-digit numeric
 * field to the code container. Six digits trigger a check through DataManager: a failure shows a
 * toast and keeps the dialog open, while a success dismisses and reports the code with openPwd
 * false. Skip dismisses and reports an empty code with openPwd true. Close cancels so the cancel
 * listener runs, and every dismissal stops the code button.
 */
package com.talvatia.pay.saas.dialog.vip;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.databinding.DialogSmsCodeBinding;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.utils.AppInfoUtils;

/**
 * 会员余额支付短信验证：向会员手机发送验证码，输满 6 位经后台核对后回调；选择跳过时改用会员密码
 */
public class VipSmsCodeDialog extends BaseDialog {

    /**
     * Used both as the input length filter and as the trigger length for verification.
     */
    private static final int CODE_LENGTH = 6;

    private DialogSmsCodeBinding binding;
    private EditText codeEt;
    /**
     * Read only in onCreate, so a later setPhone does not update the display or the code button.
     */
    private String phone;
    private SmsCodeViewListener listener;
    private DialogInterface.OnCancelListener onCancelListener;

    public VipSmsCodeDialog(Activity activity) {
        super(activity);
    }

    public void setListener(SmsCodeViewListener listener) {
        this.listener = listener;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        // Also forwarded to the base Dialog, so cancel() still runs this listener.
        super.setOnCancelListener(onCancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSmsCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.phoneTv.setText(phone);
        binding.smsCodeBtn.setMobile(phone);
        // 验证码输入格
        codeEt = new EditText(getContext());
        codeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        binding.verificationSmsView.addView(codeEt);
        codeEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Fires each time the text reaches six characters, so editing back up to six
                // starts a new verification.
                if (text.length() == CODE_LENGTH) {
                    KeyboardUtils.hideInput(codeEt, mContext);
                    // 验证码由后台核对，通过后才回调
                    DataManager.getInstance().verifySmsCode(phone, text, status -> {
                        // On failure the entered code stays in the field and the server message is
                        // shown.
                        if (!status.success) {
                            AppInfoUtils.toast(status.msg);
                            return;
                        }
                        dismiss();
                        if (listener != null) {
                            listener.SmsCodeCallBack(text, false);
                        }
                    });
                }
            }
        });
        binding.closeIv.setOnClickListener(this);
        binding.skipBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.closeIv.getId()) {
            KeyboardUtils.hideInput(codeEt, mContext);
            // cancel() rather than dismiss(), so the registered OnCancelListener is invoked before
            // the dialog closes.
            cancel();
        } else if (v.getId() == binding.skipBtn.getId()) {
            // 跳过短信验证，改为输入会员密码
            dismiss();
            if (listener != null) {
                listener.SmsCodeCallBack("", true);
            }
        }
    }

    @Override
    public void dismiss() {
        // The code button is stopped on every close path: success, skip, cancel and explicit
        // dismiss.
        binding.smsCodeBtn.stop();
        super.dismiss();
    }

    public interface SmsCodeViewListener {
        void SmsCodeCallBack(String verifyCode, boolean openPwd);
    }
}
