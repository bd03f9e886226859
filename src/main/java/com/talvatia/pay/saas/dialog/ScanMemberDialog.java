/*
 * Shows a tall member dialog for a scanned customer and their order, and lets the embedded
 * MemberDisInfoView choose how to pay. The order is fixed when the dialog is built; the customer
 * model can be replaced later by updateCustomerInfo. On creation it stops the shared external
 * scanner and then wires the views. When the member view reports a selection, a progress dialog
 * opens and ActivityManager.saasPayMember sends the payment. A failure with one particular status
 * code also opens a countdown dialog; when that countdown finishes, this dialog closes with a
 * failure toast. The back key and the close icon both ask for confirmation before dismissing.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CountDownUtil;
import com.talvatia.pay.saas.views.MemberDisInfoView;

public class ScanMemberDialog extends Dialog implements View.OnClickListener, PasswordDialog.OnPwdListener {

    private Context mContext;

    private ImageView closeIv;
    private View closeRl;
    private MemberDisInfoView memberDisInfoView;
    private CustomerModel model;
    private OrderModel orderModel;
    private String barCode;
    /**
     * Read only inside the OnShowListener, so setShowCloseBtn must be called before show() to
     * affect the close row and touch-outside behaviour.
     */
    private boolean isShowCloseBtn = true;
    protected CountDownDialog countDownDialog;
    private boolean isPaying = false;

    public ScanMemberDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Uses the fullDialog style; model and orderModel feed both the member view on show and the
     * payment request.
     */
    public ScanMemberDialog(Context context, CustomerModel model, OrderModel orderModel) {
        this(context, R.style.fullDialog);
        this.model = model;
        this.orderModel = orderModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_scan);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Height is 95% of ViewHelps.heightPs, e.g. 1000 gives 950; the width keeps the style's
        // value.
        lp.height = (int) (ViewHelps.heightPs * 0.95);
        getWindow().setAttributes(lp);
        InputScannerManager.getInstance().stopExternalScanner();
        initView();
    }

    /**
     * The bar code is sent with payments that are not vip pays and is the lookup key for
     * updateCustomerInfo; until it is set, that method returns early.
     */
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setShowCloseBtn(boolean showCloseBtn) {
        this.isShowCloseBtn = showCloseBtn;
    }

    private void initView() {
        closeIv = findViewById(R.id.closeIv);
        memberDisInfoView = findViewById(R.id.memberInfoView);
        memberDisInfoView.setListener(memberListener);
        closeRl = findViewById(R.id.closeRl);
        closeIv.setOnClickListener(this);
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // With the close row visible, outside touches do not cancel, so closing has to go
                // through confirmation; with it hidden, an outside tap cancels directly.
                if (isShowCloseBtn) {
                    closeRl.setVisibility(View.VISIBLE);
                    setCanceledOnTouchOutside(false);
                } else {
                    closeRl.setVisibility(View.GONE);
                    setCanceledOnTouchOutside(true);
                }
                // Runs on every show, so the member view always shows the current model and order.
                memberDisInfoView.updateInfo(model, orderModel);
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up event is handled, so one press opens one confirmation; returning
                // true stops the default back handling from cancelling the dialog without asking.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // callOnClick reaches onClick even when closeRl is GONE, so confirmation also
                    // applies to the back key.
                    closeIv.callOnClick();
                    return true;
                }
                return false;
            }
        });
    }

    MemberDisInfoView.OnMemberListener memberListener = new MemberDisInfoView.OnMemberListener() {

        @Override
        public void memberSelect(VipPayParams vipPayParams, boolean isVipPay) {
            ActivityManager.getInstance().showDialog("支付中...");
            // For a vip pay the params keep their own data; for other pays the stored bar code is
            // attached before sending.
            if (!isVipPay) {
                vipPayParams.setBarCode(barCode);
            }
            saasPayCustomer(vipPayParams);
        }
    };

    protected void showCountDownDialog() {
        // Skips a second countdown while one is already showing, so repeated failures do not stack
        // dialogs.
        if (countDownDialog != null && countDownDialog.isShowing()) return;
        countDownDialog = DialogUtils.showCountDownDialog(mContext, R.string.pay_hint, new CountDownUtil.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                long mintus = millisUntilFinished / 1000;
            }

            @Override
            public void onFinish() {
                // Timeout path: hides the shared progress dialog, closes this dialog and reports
                // the failure.
                ActivityManager.getInstance().dismissDialog();
                dismiss();
                AppInfoUtils.toast("订单支付失败！！！");
            }
        });
    }

    protected void saasPayCustomer(VipPayParams payParams) {
        isPaying = true;
        ActivityManager.getInstance().saasPayMember(payParams, orderModel, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean success, String msg, HttpStatus httpStatus) {
                // The progress dialog opened in memberSelect is hidden on every response, success
                // or not.
                ActivityManager.getInstance().dismissDialog();
                // Success needs no handling here; a failure shows the server message and passes
                // the status to the shared error handler.
                if (!httpStatus.success) {
                    // Only this status code starts the countdown; every other failure only shows
                    // the toast and runs the error handler.
                    if ("030010".equals(httpStatus.code)) {
                        showCountDownDialog();
                    }
                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
                isPaying = false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeIv) {
            CommomDialog dialog = new CommomDialog(mContext, "关闭此界面将取消交易，确认退出吗？");
            dialog.setPositiveButton("确认").setNegativeButton("取消").setListener(new CommomDialog.OnCloseListener() {

                @Override
                public void onClick(android.app.Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dismiss();
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismisses any countdown and drops the reference, so the next showCountDownDialog call
        // creates a new one.
        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }
        countDownDialog = null;
    }

    public void updateCustomerInfo() {
        // Returns without a request when there is no bar code, no order, or the dialog is not
        // showing.
        if (TextUtils.isEmpty(barCode) || orderModel == null || !isShowing()) {
            return;
        }
        DataManager.getInstance().saasPayOrderWithScan(orderModel, barCode, new OnDataListener<CustomerModel>() {
            @Override
            public void callBack(HttpStatus<CustomerModel> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // A successful reply with no customer keeps the current model and view as they
                    // are.
                    if (httpStatus.obj != null) {
                        model = httpStatus.obj;
                        memberDisInfoView.updateInfo(model, orderModel);
                    }
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    @Override
    public void passwordCallback(String pwd) {

    }
}
