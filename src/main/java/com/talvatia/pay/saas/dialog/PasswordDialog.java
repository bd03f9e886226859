/*
 * Shows a centered password prompt that accepts digits only and hands the typed text to an
 * OnPwdListener. onCreate sizes the window and then calls init, which wires up the views. Pressing
 * Enter on the field and tapping the submit button both go through onClick, which checks the input
 * before calling passwordCallback and dismissing. The cancel button calls the stored cancel
 * listener and then dismisses, and every dismiss hides the soft keyboard first.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;

public class PasswordDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "PasswordDialog";

    EditText pwdEt;

    TextView titleTv;


    Button submitBtn;

    private OnPwdListener listener;

    private VerifyAction action;

    public PasswordDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public PasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Set by the protected constructor or by setOnCancelListener, and called only from the
     * cancel-button branch of onClick.
     */
    private DialogInterface.OnCancelListener onCancelListener;

    protected PasswordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.onCancelListener = cancelListener;
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_verify_layout);
        Window window = getWindow();

        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params =  window.getAttributes();

        // The width is 80% of ViewHelps.widthPs, truncated to an int, so a widthPs of 1080 gives
        // 864; the height wraps the content.
        params.width = (int) (ViewHelps.widthPs * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        init();
    }

    private void init() {
        titleTv = findViewById(R.id.titleTv);

        pwdEt = findViewById(R.id.pwdEt);
        // The input type pairs a numeric keypad with masked characters, so only digits can be
        // typed.
        pwdEt.setInputType( InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        Typeface typeface = Typeface.DEFAULT;
        pwdEt.setTypeface(typeface);

        submitBtn = findViewById(R.id.submitBtn);
		
	titleTv.setText("密码验证");
        pwdEt.setHint("请输入密码");
        pwdEt.requestFocus();

        pwdEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter and numpad Enter both submit; false is returned so the key event is
                // never consumed.
                if (KeyEvent.KEYCODE_ENTER==keyCode || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    // When ClickUtils.isFastDoubleClick() reports true, the key press is dropped
                    // without submitting.
                    if (ClickUtils.isFastDoubleClick()) return false;
                    // callOnClick routes through onClick below, so Enter gets the same checks as
                    // tapping the button.
                    submitBtn.callOnClick();
                }
                return false;
            }
        });

        this.findViewById(R.id.cancelBtn).setOnClickListener(this);
        this.findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    public void setAction(VerifyAction action) {
        this.action = action;
    }

    public void setListener(OnPwdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            if (onCancelListener != null)
                onCancelListener.onCancel(this);
            this.dismiss();
        } else if (id == R.id.submitBtn) {
            String password = pwdEt.getText().toString();
            // An empty field shows its hint as an inline error only while the field is enabled; a
            // disabled, empty field falls through to the length check and gets the toast instead.
            if (this.pwdEt.isEnabled()) {
                if (password.length() < 1) {
                    pwdEt.setError(pwdEt.getHint());
                    return;
                }
            }

            // Any input shorter than six characters is rejected with a toast and the dialog stays
            // open: "12345" stops here, while "123456" goes on.
            if (password.length() < 6) {
                AppInfoUtils.toast("密码不能小于6位");
                return;
            }
            // If no listener is set, a valid password is neither reported nor dismissed, and the
            // dialog stays open.
            if (listener != null) {
                listener.passwordCallback(password);
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideInput(pwdEt, this.getContext());
        super.dismiss();
    }

    public interface OnPwdListener {
        void passwordCallback(String password);
    }
}
