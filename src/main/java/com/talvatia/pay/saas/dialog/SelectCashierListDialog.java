/*
 * Picks a cashier, or checks the logged-in cashier's own password, and passes the result to an
 * OnSelectCahierListener. Cashiers are shown as tags in a TagFlowLayout. setList pre-checks the
 * tag of the logged-in cashier. Tapping a tag either unchecks it or makes it the only checked one.
 * The password field appears when the shop config allows choosing a cashier, or when
 * setCheckSelfPwd(true) is called. Its visibility at submit decides whether
 * DataManager.verifyOtherCashierPwd must succeed before the listener is called. setList and
 * setCheckSelfPwd use views looked up in init, so they only work after show() has run onCreate.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SelectCashierListDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = SelectCashierListDialog.class.getSimpleName();
    ScrollView cashierSv;
    List<CashierInfoModel> list;
    TextView titleTv;
    EditText pwdEt;
    TagFlowLayout tagFlowLayout;
    /**
     * Set only by the one-argument constructor; init uses it for the keyboard, and dismiss skips
     * hiding the keyboard when it is null.
     */
    private Context context;
    /**
     * When true, submit ignores the tag list and builds the selection from the logged-in user.
     */
    private boolean checkSelfPwd = false;
    private VerifyAction action;

    private OnSelectCahierListener onSelectCahierListener;

    public SelectCashierListDialog(Context context) {
        this(context, R.style.fullDialog);
        this.context = context;
    }

    public SelectCashierListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectCashierListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_cashier_list_layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of ViewHelps.widthPs, e.g. 1280 gives 1024; height follows the content.
        lp.width = (int) (ViewHelps.widthPs * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        init();
    }

    private void init() {
        cashierSv = findViewById(R.id.cashierSv);
        titleTv = findViewById(R.id.titleTv);
        pwdEt = findViewById(R.id.pwdEt);
        tagFlowLayout = findViewById(R.id.tagFlowLayout);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);

        // The shop setting decides whether a password is needed, and the keyboard opens at once so
        // it can be typed.
        if (SSAppConfig.getShopConfig().isChooseCashier()) {
            pwdEt.setVisibility(View.VISIBLE);
            KeyboardUtils.showInput(pwdEt, context);
        } else {
            KeyboardUtils.hideInput(pwdEt, context);
            pwdEt.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Forces the password field visible whatever the shop setting is; passing false leaves the
     * views as they were.
     */
    public void setCheckSelfPwd(boolean checkSelfPwd) {
        this.checkSelfPwd = checkSelfPwd;
        if (checkSelfPwd) {
            cashierSv.setVisibility(View.VISIBLE);
            pwdEt.setVisibility(View.VISIBLE);
            titleTv.setText("收银员密码校验");
        }
    }

    public void setList(List<CashierInfoModel> list) {
        this.list = list;
        // A null list leaves the tag layout without an adapter.
        if (list == null) {
            return;
        }
        // The logged-in cashier id must be non-null for this equals call; only the first matching
        // entry is pre-checked.
        String selfCashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
        for (CashierInfoModel cashierInfoModel : list) {
            if (selfCashierId.equals(cashierInfoModel.getCashierId())) {
                cashierInfoModel.isCheck = true;
                break;
            }
        }

        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Each tag is inflated from item_text_tag and checked from the entry's isCheck, so the
        // models hold the selection state.
        tagFlowLayout.setAdapter(new TagAdapter<CashierInfoModel>(list) {
            @Override
            public View getView(FlowLayout parent, int position, CashierInfoModel cashierInfoModel) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag,
                        tagFlowLayout, false);
                tv.setText(cashierInfoModel.getCashierName());
                tv.setChecked(cashierInfoModel.isCheck);
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                CashierInfoModel model = list.get(position);
                // Tapping the checked tag clears it, leaving none selected; tapping another clears
                // all entries and checks that one. With A checked, tapping B leaves only B, and
                // tapping B again leaves none.
                if (model.isCheck) {
                    model.isCheck = false;
                } else {
                    for (CashierInfoModel cashierInfoModel : list) {
                        cashierInfoModel.isCheck = false;
                    }
                    model.isCheck = true;
                }
                // notifyDataChanged rebuilds the tag views so the new isCheck values are redrawn.
                tagFlowLayout.getAdapter().notifyDataChanged();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            CashierInfoModel checkModel = null;
            if (checkSelfPwd) {
                // Self check: the id and the name both take the logged-in user's cashier id, and
                // the commission comes from that user.
                checkModel = new CashierInfoModel();
                checkModel.setUserModel(LoginCtrl.getInstance().getUserModel());
                checkModel.setCashierId(checkModel.getUserModel().getCashierId());
                checkModel.setCashierName(checkModel.getUserModel().getCashierId());
                checkModel.setEmployeeCommission(checkModel.getUserModel().getEmployeeCommission());
            } else {
                // The loop does not stop early, so if several entries were checked the last one
                // wins.
                for (CashierInfoModel cashierInfoModel : list) {
                    if (cashierInfoModel.isCheck) {
                        checkModel = cashierInfoModel;
                    }
                }
            }
            if (checkModel == null) {
                AppInfoUtils.toast("请选择收银员");
                return;
            }
            String pwd = pwdEt.getText().toString();
            // The need for a password comes from the field's visibility, which covers both the
            // shop setting and setCheckSelfPwd.
            boolean needPwd = pwdEt.getVisibility() == View.VISIBLE;
            if (needPwd && TextUtils.isEmpty(pwd)) {
                // The field's hint doubles as the prompt shown when the password is empty.
                AppInfoUtils.toast(pwdEt.getHint().toString());
                return;
            }
            if (needPwd) {
                // Copied into an effectively final local so the async callback can use it.
                CashierInfoModel finalModel = checkModel;
                DataManager.getInstance().verifyOtherCashierPwd(checkModel.getCashierId(), pwd, new OnDataListener<UserModel>() {
                    @Override
                    public void callBack(HttpStatus<UserModel> httpStatus) {
                        if (httpStatus.success) {
                            // On success the UserModel returned by the server replaces the one on
                            // the model before it reaches the listener; on failure the dialog
                            // stays open so the user can retry.
                            finalModel.setUserModel(httpStatus.obj);
                            if (onSelectCahierListener != null) {
                                onSelectCahierListener.onSelectCashier(finalModel);
                            }
                            dismiss();
                        } else {
                            AppInfoUtils.toast(httpStatus.msg);
                        }
                    }
                });
            } else {
                if (onSelectCahierListener != null) {
                    onSelectCahierListener.onSelectCashier(checkModel);
                }
                dismiss();
            }

        }
    }

    @Override
    public void dismiss() {
        // Closes the soft keyboard opened in init before the window goes away.
        if (context != null) {
            KeyboardUtils.hideInput(pwdEt, context);
        }
        super.dismiss();
    }

    public void setOnSelectCahierListener(OnSelectCahierListener onSelectCahierListener) {
        this.onSelectCahierListener = onSelectCahierListener;
    }

    public interface OnSelectCahierListener {
        void onSelectCashier(CashierInfoModel infoModel);
    }
}
