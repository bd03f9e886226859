/*
 * Asks for a shop permission password and checks it against the action's menu id through
 * DataManager. On success it reports to OnVerifyActionListener and closes. On failure it passes
 * the status to ActivityManager's error handler and refocuses the field, leaving the dialog open.
 * setAction must be called before submitting, since onClick reads action.getMenuId(). Enter keys
 * in the password field trigger the submit button, and every dismiss hides the soft keyboard
 * first.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.ClickUtils;

/**
 * 门店权限验证弹窗
 */
public class ShopVerifyDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = ShopVerifyDialog.class.getSimpleName();

    TextView titleTv;
    EditText pwdEt;
    Button submitBtn;
    private VerifyMenuModel action;
    private OnVerifyActionListener onVerifyActionListener;

    public ShopVerifyDialog(Context ctx) {
        this(ctx, R.style.fullDialog);
    }

    public ShopVerifyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShopVerifyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_verify_layout);
        init();
    }

    private void init() {
        titleTv = findViewById(R.id.titleTv);
        pwdEt = findViewById(R.id.pwdEt);
        submitBtn = findViewById(R.id.submitBtn);
        // The typeface is reset after setting the password input type, which otherwise switches
        // the field to a monospace font.
        pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdEt.setTypeface(Typeface.DEFAULT);
        pwdEt.requestFocus();
        pwdEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires on both down and up, and the double-click guard keeps this to one
                // submit per press.
                if (KeyEvent.KEYCODE_ENTER == keyCode || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return false;
                    }
                    // Goes through the same onClick submit branch as the button, including its
                    // empty-password check.
                    submitBtn.callOnClick();
                }
                return false;
            }
        });
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    public void setAction(VerifyMenuModel action) {
        this.action = action;
    }

    public void setOnVerifyActionListener(OnVerifyActionListener onVerifyActionListener) {
        this.onVerifyActionListener = onVerifyActionListener;
    }

    @Override
    public void show() {
        // The views are found in onCreate, which runs during the first super.show(), so the title
        // and hint can only be set after it returns.
        super.show();
        titleTv.setText("门店权限验证");
        pwdEt.setHint("请输入操作权限密码");
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.cancelBtn) {
            // Cancel notifies ActivityManager before closing, and it calls no verify listener.
            ActivityManager.getInstance().dismissDialog();
            dismiss();
        } else if (i == R.id.submitBtn) {
            // The empty check applies only while the field is enabled, and the error shown reuses
            // the hint text.
            if (pwdEt.isEnabled()) {//输入密码
                if (pwdEt.getText().length() < 1) {
                    pwdEt.setError(pwdEt.getHint());
                    return;
                }
            }
            String pwd = pwdEt.getText().toString();
            DataManager.getInstance().verifyShopPwd(action.getMenuId(), pwd, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // On failure the dialog stays open and focus returns to the field so the user
                    // can retry.
                    if (!status.success) {
                        ActivityManager.getInstance().handleHttpError(status);
                        pwdEt.requestFocus();
                    } else {
                        if (onVerifyActionListener != null) {
                            // This runs only on success, so the listener always receives true,
                            // together with the server message and the stored action.
                            onVerifyActionListener.onVerifyAction(status.success, status.msg, action);
                        }
                        dismiss();
                    }

                }
            });

        }
    }

    @Override
    public void dismiss() {

        // Overridden so every close path, including a successful verify, hides the keyboard
        // attached to the password field.
        KeyboardUtils.hideInput(pwdEt, getContext());
        super.dismiss();
    }
}
