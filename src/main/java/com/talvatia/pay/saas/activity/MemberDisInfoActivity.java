/*
 * Shows a member's discounts for the current order and lets the cashier search members by phone.
 * MemberDisInfoView reports a pick through memberListener. The pick is either paid on the server
 * (saasPayCustomer, then orderPaySuc, then backMainActivity) or returned to the caller as an
 * activity result. Search results and VIP_UPDATE events both go through queryMemberInfos and
 * refresh the same view. The view is first filled through a delayed post, because the member and
 * the order are only assigned after super.onCreate has run initViews.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.MemberDisInfoView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员优惠界面
 */

public class MemberDisInfoActivity extends BaseActivity {
    /**
     * Intent key for the order id. The value is a long, not a model, and -1 means there is no
     * order.
     */
    private static final String ORDER_MODEL = "order_model";
    private static final String MEMBER_MODEL = "member";
    private static final String FORM_CARD = "from_card";
    private MemberDisInfoView memberDisInfoView;
    private CustomerModel model;

    private EditText searchEt;
    private SuccessCountDownDialog countDownDialog;
    /**
     * One-shot guard so the success flow in orderPaySuc runs at most once per screen instance.
     */
    private boolean isShowSucDialog = true;
    private boolean isPaying = false;
    private OrderModel orderModel;
    private boolean forCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member_dis_info);
        // setContentView comes first, so the layout exists when super.onCreate calls initViews.
        // memberDisInfoView is used two lines below and relies on that call having assigned it.
        super.onCreate(savedInstanceState);
        model = (CustomerModel) getModel();
        forCard = getIntent().getBooleanExtra(FORM_CARD, false);
        memberDisInfoView.setFromCard(forCard);
        long orderId = getIntent().getLongExtra(ORDER_MODEL, -1);
        // Only a non-negative id is looked up. With no order, orderModel stays null and the
        // lookups and the view get null.
        if (orderId > -1) {
            orderModel = SqliteProductManager.getInstance().findOrder(orderId);
        }
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes every key event from a physical input device, so only events from
                // virtual devices reach the search field.
                return !event.getDevice().isVirtual();
            }
        });
    }


    @Override
    protected void initViews() {
        memberDisInfoView = findViewById(R.id.memberInfoView);
        searchEt = findViewById(R.id.searchEt);
        findViewById(R.id.rightIv).setOnClickListener(this);
        findViewById(R.id.queryTv).setOnClickListener(this);
        memberDisInfoView.setListener(memberListener);
        // initViews runs inside super.onCreate, before onCreate assigns model and orderModel. The
        // 100 ms delay defers the first updateInfo until both fields hold their values.
        memberDisInfoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                memberDisInfoView.updateInfo(model, orderModel);
            }
        }, 100);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.queryTv) {
            // Drops a tap that follows the previous one too quickly, so one press sends only one
            // query.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            String queryTxt = searchEt.getText().toString();
            // An empty field sends no request and prompts for a phone number instead.
            if (TextUtils.isEmpty(queryTxt)) {
                AppInfoUtils.toast(getString(R.string.vip_toast_please_phone_num));
                return;
            }
            queryMemberInfos(queryTxt);
        } else if (id == R.id.rightIv) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideInput(searchEt, this);
    }

    /**
     * Receives the member the cashier picked in the view.
     */
    MemberDisInfoView.OnMemberListener memberListener = new MemberDisInfoView.OnMemberListener() {
        @Override
        public void memberSelect(VipPayParams params, boolean isSaasPay) {
            // For server-side member pay, a progress dialog is shown and saasPayCustomer dismisses
            // it in its callback.
            if (isSaasPay) {
                // 请求接口
                ActivityManager.getInstance().showDialog("支付中...");
                saasPayCustomer(params);
            } else {
                // Otherwise the chosen params go back to the caller under "intent_member" with
                // RESULT_OK, and the screen closes 200 ms later.
                Intent intent = new Intent();
                intent.putExtra("intent_member", params);
                setResult(RESULT_OK, intent);
                mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);

            }


        }
    };


    private void queryMemberInfos(String queryTxt) {
        // Without an order, -1 asks for the phone lookup that needs no order.
        DataManager.getInstance().queryCustomerInfos(orderModel == null ? -1 : orderModel.getOrderNo(), queryTxt, new OnDataListener<List<CustomerModel>>() {
            @Override
            public void callBack(HttpStatus<List<CustomerModel>> status) {
                if (status.success) {
                    List<CustomerModel> customers = status.obj;
                    // The view is only refreshed when exactly one member matches. Zero or several
                    // matches leave the shown member unchanged, with no message.
                    if (customers.size() == 1) {
                        memberDisInfoView.updateInfo(customers.get(0), orderModel);
                    }
                } else {
                    // On failure the server message is toasted and the status is passed to the
                    // shared HTTP error handling.
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        // VIP_UPDATE is expected to be a VipUpdateMessage, and the cast depends on that.
        if (message.what == MessageType.VIP_UPDATE) {
            VipUpdateMessage vipMessage = (VipUpdateMessage) message;
            queryMemberInfos(vipMessage.queryVipTxt);
        }
    }

    protected void saasPayCustomer(final VipPayParams params) {
        // isPaying is true from the request until its callback, and the callback clears it on
        // success and on failure alike.
        isPaying = true;
        ActivityManager.getInstance().saasPayMember(params, orderModel, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean isOk, String desc, HttpStatus status) {
                // The progress dialog opened in memberSelect is closed before the result is
                // handled, whatever the outcome.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    orderPaySuc();
                } else {
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);

                }
                isPaying = false;
            }
        });
    }

    /**
     * 支付成功
     */
    public synchronized void orderPaySuc() {
        // synchronized together with the flag lets only the first success pass. The flag is
        // cleared before the dialog is built, so a repeat call returns here even if showing the
        // dialog fails.
        if (!isShowSucDialog) {
            return;
        }
        XLog.i("支付成功 ");
        //停止查询一码付订单（如果有）
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
        // 清空购物车
        ShopCartManager.getInstance().clearProducts(false);
        isShowSucDialog = false;
        try {
            // Tells listeners to refresh local desk data before the success dialog appears.
            EventBus.getDefault().post(new BaseMessage(MessageType.DESK_UPDATE_LOCAL));
            // When the countdown dialog reports success, it is dismissed and backMainActivity
            // resets the order screens. The finally block runs that reset even if dismissing
            // throws.
            countDownDialog = new SuccessCountDownDialog(this)
                    .setCountDown("500")
                    .setOnSuccessListener(new SuccessCountDownDialog.OnSuccessListener() {
                        @Override
                        public void OnSuccess(Dialog dialog) {
                            try {
                                dialog.dismiss();
                                countDownDialog = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                backMainActivity();
                            }

                        }
                    });
            countDownDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppInfoUtils.toast("支付成功");
        }

    }

    /**
     * 已经支付成功，重置界面，返回首页
     */
    void backMainActivity() {

        // In the desk project, orderModel must be non-null here, because its table id is used to
        // load the desk.
        if (LMAppConfig.isDeskProject()) {
            //更新餐台状态
            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
            if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                // The desk's new state depends on the user's auto-clear-desk setting: "00" when it
                // is set, "04" otherwise.
                deskInfoModel.setTableState("00");
            } else {
                deskInfoModel.setTableState("04");
            }
            // The desk's order number, seat count, amount and settle-print and lock flags are
            // reset, so no link to the paid order is left.
            deskInfoModel.setOrderNo(0);
            deskInfoModel.setCurSeatNum(0);
            deskInfoModel.setOrderAmt(0);
            deskInfoModel.setIsPrintSettleList("0");
            deskInfoModel.setIsOrderLocked("0");
            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

            //清除当前餐台订单界面
            ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
            ActivityManager.getInstance().removeActivity(ConfirmOrderActivity.class);
            ActivityManager.getInstance().removeActivity(OrderCartActivity.class);
            // 通知餐台列表更新餐台状态
            EventBus.getDefault().post(new ModelMessage<DeskInfoModel>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
        } else {
            //清除当前订单界面
            ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
            ActivityManager.getInstance().removeActivity(ConfirmOrderActivity.class);
            ActivityManager.getInstance().removeActivity(ConfirmDishsActivity.class);
            ActivityManager.getInstance().removeActivity(ProductListActivity.class);
            ShopCartManager.getInstance().clearProducts(false);
        }
        finish();

    }

    /**
     * Takes the order as a long id, not a model; -1 means no order. Starts the screen for a result
     * with request code 88 and a custom enter and exit animation.
     */
    public static void toThere(Activity activity, CustomerModel model, long orderModel, boolean forCard) {
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.in, R.anim.out);
        Intent intent = new Intent(activity, MemberDisInfoActivity.class);
        intent.putExtra("_model", model);
        intent.putExtra(ORDER_MODEL, orderModel);
        intent.putExtra(FORM_CARD, forCard);
        ActivityCompat.startActivityForResult(activity, intent, 88, activityOptionsCompat.toBundle());
    }
}
