/*
 * Collects a name and/or phone number for a credit order and passes them to an
 * OnCreditDialogListener, optionally gated by a shop password check on the server. init() shows
 * the password row only when the CREDIT_ORDER verify action requires a password. It also starts
 * handleError(), which fetches a key when the terminal id or sign key is missing and then runs
 * checkTermBinding(). checkTermBinding() calls itself again after the user answers a bind or
 * warning dialog, each time with adjusted flags. On submit the fields are validated, the password
 * is verified remotely if required, and then the listener gets the values and the dialog closes.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.model.BindTermIndoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;

public class OrderCreditDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "OrderCreditDialog";
    /**
     * Assigned in init() from the inflated layout, so they are null until onCreate has run.
     */
    EditText nameEt, phoneEt, verityPwdEt;
    View pwdLayout;
    private Activity activity;
    private OnCreditDialogListener onConfirmListener;

    /**
     * Only this constructor fills activity, casting the context, which throws ClassCastException
     * for a non-Activity context.
     */
    public OrderCreditDialog(Context context) {
        super(context, R.style.fullDialog);
        activity = (Activity) context;
    }

    public OrderCreditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderCreditDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Receives the confirmed credit info.
     */
    public interface OnCreditDialogListener {
        /**
         * @param name
         * @param phone
         */
        void onCreditInfoConfirm(String name, String phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_credit_layout);
        // The content view must be set before init(), because init() looks up views that exist
        // only in this layout.
        init();
    }

    private void init() {
        nameEt = findViewById(R.id.nameEt);
        phoneEt = findViewById(R.id.phoneEt);
        verityPwdEt = findViewById(R.id.verityPwdEt);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        pwdLayout = findViewById(R.id.pwdLayout);

        VerifyMenuModel model = ActivityManager.getInstance().getVerifyAction(VerifyAction.CREDIT_ORDER);
        // A missing verify menu counts as no password, so the password row stays hidden.
        boolean isPWD = model != null ? model.isVerifyPwd() : false;
        pwdLayout.setVisibility(isPWD ? View.VISIBLE : View.GONE);
        // Hides the soft keyboard once the dialog is actually on screen.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.hideInput(nameEt, getContext());
            }
        });
        setCanceledOnTouchOutside(false);
        // Passing null means nobody is told when the terminal check ends; it only surfaces its own
        // dialogs and toasts.
        handleError(null);
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            // At least one of name or phone must be filled; either one alone passes this check.
            if (nameEt.getText().length() < 1 && phoneEt.getText().length() < 1) {
                AppInfoUtils.toast(LanguageUtils.getInstance().getString(R.string.app_dialog_hang_phone_tips));
                return;
            }
            // Phone is optional, but if entered it must be exactly 11 characters: 10 is rejected,
            // while an empty phone is accepted when a name exists.
            if (phoneEt.getText().length() > 0 && phoneEt.getText().length() != 11) {
                AppInfoUtils.toast(LanguageUtils.getInstance().getString(R.string.app_dialog_hang_phone_11));
                return;
            }

            // The row visibility set in init() decides whether a password is required at submit
            // time.
            boolean isPWD = pwdLayout.getVisibility() == View.VISIBLE;
            if (isPWD && verityPwdEt.getText().length() < 1) {
                // The field's hint text doubles as the toast message for a missing password.
                AppInfoUtils.toast(verityPwdEt.getHint().toString());
                return;
            }
            if (isPWD) {
                // Name and phone are read inside the callback, so the values sent are those
                // present when the server replies; on failure the dialog stays open and only a
                // toast is shown.
                DataManager.getInstance().verifyShopPwd(VerifyAction.CREDIT_ORDER.toString(), verityPwdEt.getText().toString(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {

                        if (httpStatus.success) {
                            KeyboardUtils.hideInput(nameEt, getContext());

                            if (onConfirmListener != null) {
                                onConfirmListener.onCreditInfoConfirm(nameEt.getText().toString(), phoneEt.getText().toString());
                            }
                            dismiss();
                        } else {
                            AppInfoUtils.toast(httpStatus.msg);
                        }
                    }
                });

            } else {
                KeyboardUtils.hideInput(nameEt, getContext());

                if (onConfirmListener != null) {
                    onConfirmListener.onCreditInfoConfirm(nameEt.getText().toString(), phoneEt.getText().toString());
                }
                dismiss();
            }
        }
    }


    /**
     * The listener, when given, is called with null after the binding check succeeds, not with the
     * server status.
     */
    private void handleError(OnDataListener onDataListener) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();

        // Because && binds tighter than ||, this is (user present and term id empty) or sign key
        // empty; with no user and a sign key set, the else branch runs.
        if (userModel != null && TextUtils.isEmpty(userModel.getTermId()) || TextUtils.isEmpty(LMAppConfig.signKey)) {
            UserLoginManager.INSTANCE.getKeyNoCheck(false, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    // If fetching the key fails, no binding check runs and the listener is never
                    // called.
                    if (httpStatus.success) {
                        checkTermBinding(true, true, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus data) {
                                if (onDataListener != null) {
                                    onDataListener.callBack(null);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            checkTermBinding(true, true, new OnDataListener() {
                @Override
                public void callBack(HttpStatus data) {
                    if (onDataListener != null) {
                        onDataListener.callBack(null);
                    }
                }
            });
        }
    }


    /**
     * Asks the server about terminal binding and on some failures asks the user, then retries
     * itself with new flags until it succeeds or hits an unhandled error.
     */
    private void checkTermBinding(Boolean isValidTerm, Boolean isOnlyBindCurTerm, OnDataListener onDataListener) {
        DataManager.getInstance().checkTermBinding(isValidTerm, isOnlyBindCurTerm, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                } else {
                    // A failure carrying bind info shows the bind dialog, and the flags the user
                    // picks there drive the next check.
                    if (httpStatus.obj instanceof BindTermIndoModel) {
                        DialogUtils.showBindTermDialog(AppUtils.unwrap(getContext()), (BindTermIndoModel) httpStatus.obj, new BindTermHitDialog.BindTermCallBack() {
                            @Override
                            public void continueBind(BaseDialog dialog, boolean isOnlyBindCurTerm, boolean isValidTerm) {
                                checkTermBinding(isValidTerm, isOnlyBindCurTerm, onDataListener);
                            }
                        });


                    } else {
                        // For SAAS100002 the retry after the warning sets isValidTerm to false;
                        // for SAAS100001 it sets isOnlyBindCurTerm to false.
                        if ("SAAS100002".equals(httpStatus.code)) {
                            DialogUtils.showWarnDialog(AppUtils.unwrap(getContext()), "提示", httpStatus.msg, null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    checkTermBinding(false, true, onDataListener);
                                }
                            });
                        } else if ("SAAS100001".equals(httpStatus.code)) {
                            DialogUtils.showWarnDialog(AppUtils.unwrap(getContext()), "提示", httpStatus.msg, null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    checkTermBinding(true, false, onDataListener);
                                }
                            });
                        } else {
                            // Any other failure ends the chain with a toast and does not call the
                            // listener.
                            AppInfoUtils.toast(httpStatus.msg);
                        }

                    }

                }

            }
        });

    }

    /**
     * If no listener is set before submit, a valid submit just hides the keyboard and dismisses.
     */
    public void setOnConfirmListener(OnCreditDialogListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }


}
