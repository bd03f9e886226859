/*
 * Holds the shared flow of the member recharge and card purchase dialogs, leaving the order
 * prefix, the print model, the pay type list update and ticket printing to subclasses. A
 * background thread filters the known pay types and posts LOAD_PAY_TYPE to a main-looper
 * ThisHandler, which calls updatePayType. Confirm checks that a pay type is selected. Server
 * callbacks either finish through paySuccess or, for pending results, start status polling driven
 * by a countdown dialog or by delayed MAIN_SCAN_BUY_CARD_QUERY messages. paySuccess and dismiss
 * both clear the handler and the countdown so polling stops.
 */
package com.talvatia.pay.saas.dialog.vip;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PayTypeAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.dialog.CountDownDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.PayTypeModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.CountDownUtil;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Description : 基础会员充值基础Dialog-抽象
 */
public abstract class BaseVipRechargeDialog<T> extends BaseDialog implements View.OnClickListener {



    /** 主扫余额查询标识 **/
    protected final int MAIN_SCAN_BUY_CARD_QUERY = 888;

    /**
     * Message telling the handler that originPayTypeList has been refilled and updatePayType
     * should run on the main thread.
     */
    protected final int LOAD_PAY_TYPE = 999;


    /**充值/开卡 余额查询状态**/
    protected boolean isCanQuery = false;

    /** 主扫查询 */
    protected boolean isMainScanQuery;

    /**充值/购卡 参数**/
    protected BaseVipChargeParams params;

    protected RecyclerView payTypeListView;

    /** 支付类型**/
    protected PayTypeAdapter payTypeAdapter;

    /**
     * confirmBtn is disabled while a confirm is being handled and re-enabled on validation failure
     * or on any failed server response.
     */
    protected Button cancelBtn , confirmBtn;

    /**
     * Created only by the constructor that takes a customer and a listener, and set to null by
     * paySuccess and dismiss. Every use therefore checks it for null first.
     */
    protected ThisHandler handler;

    protected CountDownDialog countDownDialog;

    /**
     * A synchronized Vector, because the loader thread clears and fills it while the UI thread may
     * read it.
     */
    protected Vector<PayTypeModel> originPayTypeList = new Vector<>();

    /**
     * List bound to the adapter and indexed by item click position; this class never fills it.
     */
    protected List<PayTypeModel> payTypeList = new ArrayList<>();

    /** 当前选中的支付方式**/
    protected PayTypeModel currentPayTypeModel = null;


    /** 外部扫码的条码 **/
    private String payBarCode = "";



    /** 打印的Model**/
    public T printModel;

    /** 当前会员**/
    protected CustomerModel customerModel;

    protected Context mContext;

    public BaseVipRechargeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public BaseVipRechargeDialog(Context context) {
        this(context, R.style.Dialog);
    }

    /**
     * Keeps only pay types that have no discount, support recharge, are not free pay types and are
     * not POS payments. The handler is copied to a local first because dismiss can set the field
     * to null between the check and the send.
     */
    public void loadPayTypeList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                originPayTypeList.clear();
                for (PayTypeModel p : DataManager.getInstance().getPayTypeList()) {
                    if (!p.hasDiscount() && p.isSupportRecharge() && !p.isFreePayType() && !p.isPosPay()) {
                        originPayTypeList.add(p);
                    }
                }
                ThisHandler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(LOAD_PAY_TYPE);
                }
            }
        }).start();
    }

    public void setPayBarCode(String payBarCode) {
        this.payBarCode = payBarCode;
    }

    public BaseVipRechargeDialog(Context context, int themeResId, CustomerModel customerModel, VipRechargeOrPayListener listener) {
        this(context, themeResId);
        this.customerModel = customerModel;
        this.listener = listener;
        handler = new ThisHandler(mContext.getMainLooper());
    }


    protected VipRechargeOrPayListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Started before the views exist; the result is delivered as a handler message on the main
        // looper, so updatePayType runs after onCreate returns.
        loadPayTypeList();
        super.onCreate(savedInstanceState);
        // Called after super.onCreate and before the view lookups below, which need R.id.payTypeRw
        // and the buttons to be in the content view.
        createPrintModel();

        payTypeListView = findViewById(R.id.payTypeRw);
        payTypeListView.setAdapter(payTypeAdapter = new PayTypeAdapter());
        payTypeAdapter.setDataList(payTypeList);

        RecyclerViewUitl.setHorizontal(payTypeListView);

        payTypeAdapter.setOnItemClickListener(payTypeItemClickListener);


        cancelBtn = findViewById(R.id.cancelBtn);
        confirmBtn = findViewById(R.id.confirmBtn);

        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

    }


    public abstract void createPrintModel();


    // ----------支付类型------------

    /**
     * 获取订单号前缀
     */
    protected abstract String getOrderFlag();



    /**
     * Keeps a single selection: it clears the flag on the previous model before setting it on the
     * clicked one. Fast repeated clicks are ignored.
     */
    protected OnItemClickListener payTypeItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(int position, RecyclerView.Adapter adapter) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            if (currentPayTypeModel != null) {
                currentPayTypeModel.check = false;
            }

            currentPayTypeModel = payTypeList.get(position);
            //修改选择状态
            currentPayTypeModel.check = true;

        }
    };


    /**
     * Joins the subclass prefix, the current epoch milliseconds and the terminal id, then cuts the
     * result to 30 characters. Example: a 2-character prefix plus 13 digits plus a 20-character
     * terminal id gives 35 characters, so the last 5 characters of the terminal id are dropped.
     */
    protected String generateOrderNo() {
        String s = getOrderFlag() + System.currentTimeMillis() + LoginCtrl.getInstance().getUserModel().getTermId();
        if (s.length() > 30) {
            s = s.substring(0, 30);
        }
        return s;
    }

    /**
     * 确定事件
     */
    protected boolean confirmAction() {
        // Disabled first so a second tap cannot start another confirm; callers re-enable it on any
        // false result.
        confirmBtn.setEnabled(false);
        if (currentPayTypeModel == null || TextUtils.isEmpty(currentPayTypeModel.getPayId())) {
            AppInfoUtils.toast(mContext.getString(R.string.vip_toast_please_recharge_type));
            confirmBtn.setEnabled(true);
            return false;
        }
        return true;

    }

    /**
     * Result of a status query. Success finishes the payment. Code 100036 is treated as an order
     * timeout and closes everything. Any other failure clears isCanQuery so the next query can
     * start, and in main-scan mode it schedules one retry after 2000 ms.
     */
    protected OnDataListener queryStatusCallBack = new OnDataListener() {
        @Override
        public void callBack(HttpStatus response) {
            if (response.success) {
                paySuccess(response.obj);
            } else {
                confirmBtn.setEnabled(true);
                if (!"100099".equals(response.code) && "100036".equals(response.code)) { // 订单超时
                    if (countDownDialog != null) {
                        countDownDialog.dismiss();
                    }
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(mContext.getString(R.string.vip_recharge_out_time));
                } else {
                    isCanQuery = false;
                    if (isMainScanQuery && handler != null) {
                        // Removing any pending message first keeps at most one delayed query
                        // queued.
                        handler.removeMessages(MAIN_SCAN_BUY_CARD_QUERY);
                        handler.sendEmptyMessageDelayed(MAIN_SCAN_BUY_CARD_QUERY, 2000);
                    }

                }
            }

        }
    };

    /**
     * Result of the recharge or purchase request itself. Code 000001 means the result is still
     * pending, so polling starts with a non-main-scan query and a countdown dialog. Every other
     * failure closes the progress dialog and shows the server message.
     */
    protected OnDataListener rehargeBuyCallBack = new OnDataListener() {
        @Override
        public void callBack(HttpStatus response) {
            if (response.success) {
                paySuccess(response.obj);
            } else {
                confirmBtn.setEnabled(true);
                if ("000001".equals(response.code)) {// 启动轮询查询
                    isCanQuery = false;
                    queryStatusAction(false);
                    showCountDownDialog();
                } else if ("030001".equals(response.code)) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(response.msg);
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(response.msg);
                }

            }

        }
    };


    // ----------支付类型 end------------


    protected abstract void updatePayType();

    protected abstract void printTicket(Object response);


    /**
     * Each call assigns a fresh order number, so a retried confirm never reuses the previous one.
     */
    protected void rechargeOrBuyAction() {
        params.mchntOrderNo = generateOrderNo();
        confirmBtn.setEnabled(true);

    }

    /**
     * Order matters: the ticket is printed first, then the handler's messages are removed and it
     * is set to null, and the countdown is closed. After that no queued or ticking query can run.
     * The cash box opens only for the CASH pay type.
     */
    protected void paySuccess(Object response) {
        if (!TextUtils.isEmpty(params.phone)) {
            customerModel.setPhone(params.phone);
        }

        AppInfoUtils.toast("支付成功!");
        ActivityManager.getInstance().dismissDialog();
        printTicket(response);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        handler = null;
        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }
        countDownDialog = null;

        if ("CASH".equals(params.payType)) {
            ActivityManager.getInstance().openBox();
        }

        if (listener != null) {
            listener.paySuccess();
        }
        dismiss();
    }


    /**
     * 主扫支付
     *
     * @param p
     * @param billAmt 分
     */
    protected void toScanCode(CreateUrlForMainScanRechargeParams p, long billAmt) {
        // The same number is stored in params and in the scan request, so later status queries
        // refer to the order that was sent.
        params.mainScanOrderNo = generateOrderNo();
        p.orderNo = params.mainScanOrderNo;
    }


    protected void showCountDownDialog() {
        // Returns early if a countdown is already showing, so repeated pending responses never
        // stack dialogs.
        if (countDownDialog != null && countDownDialog.isShowing()) {
            return;
        }
        countDownDialog = DialogUtils.showCountDownDialog(mContext, R.string.vip_toast_buy_level_ing_hint,
                new CountDownUtil.CountDownListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Queries whenever the whole seconds left are a multiple of 5. For
                        // example, 55000 ms gives 55 and triggers a query, while 54900 ms gives 54
                        // and does not. How often this fires depends on the tick interval.
                        if ((millisUntilFinished / 1000) % 5 == 0) {//5秒查询一次
                            queryStatusAction(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends without a success, polling stops, the progress
                        // dialog closes and the purchase is reported as cancelled.
                        isCanQuery = false;
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(mContext.getString(R.string.vip_toast_cancel_buy));

                    }
                });

    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // closeIv shares the cancel path, so a subclass layout may provide either view.
            case R.id.cancelBtn:
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.confirmBtn:
                if (!confirmAction()) {
                    confirmBtn.setEnabled(true);
                }
                break;
            default:
        }
    }

    @Override
    public void dismiss() {
        // Sets both callback fields to null before teardown. The try block keeps an error while
        // clearing the handler or closing the countdown from skipping super.dismiss.
        queryStatusCallBack = null;
        rehargeBuyCallBack = null;
        ActivityManager.getInstance().dismissDialog();
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (countDownDialog != null) {
                countDownDialog.dismiss();
            }
            countDownDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler = null;
        super.dismiss();
    }

    /**
     * isCanQuery works as a latch: the first call while it is false records the scan mode in
     * params and sets it true. Later calls only update isMainScanQuery until a failure callback, a
     * countdown finish or a new pending response sets it back to false.
     */
    protected void queryStatusAction(boolean isMainScanQuery) {
        this.isMainScanQuery = isMainScanQuery;
        if (!isCanQuery && params != null) {
            params.isUseMainScan = isMainScanQuery;
            isCanQuery = true;
        }

    }

    public interface VipRechargeOrPayListener {
        void paySuccess();
    }


    /**
     * Runs on the looper given at construction, which is the main looper. That lets queries and
     * updatePayType touch views. An unknown message is ignored.
     */
    public class ThisHandler extends Handler {
        public ThisHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MAIN_SCAN_BUY_CARD_QUERY:
                    queryStatusAction(true);
                    break;

                case LOAD_PAY_TYPE:
                        updatePayType();
                        break;
                default:
            }
        }
    }
}
