/*
 * Confirms the cart for a table order or a non-table order. inint picks the order context from the
 * model passed in, and goAddDishOrCreate then either checks the table state on the server or hands
 * off to ConfirmOrderActivity for payment. For tables, the refreshed table state decides the next
 * step: "01" creates an order, "02" adds the cart's products to the table's open order, and any
 * other state sends the user back to the main screen. Both successful table paths post an
 * UPDATE_DESK_INFO event and open OrderCartActivity through goOrderCartActivity, which clears the
 * cart. deskInfoModel, mOrderModel and orderParams are filled by inint and read later by the
 * submit methods and callbacks.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import org.greenrobot.eventbus.EventBus;

//确认下单页面
public class ConfirmDishsActivity extends BaseConfirmDishsActivity {
    /**
     * Request for adding dishes to an existing table order. inint sets its table id, table name
     * and pre-order flag once, and each call to addProductToOrder refills its order number,
     * products and memo.
     */
    OrderAddProductParams addProductParams=new OrderAddProductParams();

    /**
     * 打开此界面可能是:: 点餐界面点击下单 ， 桌台界面点击下单
     */
    @Override
    void inint() {
        //点餐界面进来的参数不一样
        if (isDeskBusi) {
            // getModel may not return a DeskInfoModel. A failed cast is only logged, and if
            // deskInfoModel is then null the "table state changed" branch below runs.
            try {
                deskInfoModel = (DeskInfoModel) getModel();
            } catch (Exception e) {
                XLog.i("  异常  经营模式："+ LoginCtrl.getInstance().getUserModel().getBusiModel());
            }
            if (deskInfoModel != null) {
                orderParams.setMealOrder(true);
                orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
                orderParams.setTableTermName(deskInfoModel.getTableNm());
                orderParams.setGuestsCount(deskInfoModel.getCurSeatNum());

                //为了统一加菜行为调用点都一样, 这里加菜操作已经将参数设置好转为加菜操作
                orderParams.setPreOrder(true);
                addProductParams.setTableTalvatiaId(deskInfoModel.getTermId());
                addProductParams.setTableTermName(deskInfoModel.getTableNm());
                addProductParams.setPreOrder(true);

                // Loads the stored order by the table's order number. In bar mode its bar-print
                // flag picks the button label below.
                mOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getOrderNo());
                //吧台经营 下单 变 结账
                if (LoginCtrl.getInstance().getUserModel().isBarBusi()) {
                    // In bar mode an order that is already bar-printed shows the wait button and
                    // "下单". Otherwise, including when no stored order is found, the button settles
                    // the bill directly as "结账".
                    if (mOrderModel != null && mOrderModel.isBarPrint()) {
                        waitTv.setVisibility(View.VISIBLE);
                        goBillTv.setText("下单");
                    } else {
                        waitTv.setVisibility(View.GONE);
                        goBillTv.setText("结账");
                    }
                }
            } else {
                AppInfoUtils.toast("桌台状态改变！！！");
                // Goes back to the main screen 1000 ms after the toast is raised.
                goBillTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backMainActivity();
                    }
                }, 1000);
            }
        } else {
            try {
                // In the non-table flow the passed model must be an OrderModel. If the cast fails,
                // the return to main is scheduled 1000 ms later, but the code below still runs
                // with whatever mOrderModel holds.
                mOrderModel = (OrderModel) getModel();
            } catch (Exception e) {
                e.getMessage();
                XLog.i("  异常  经营模式："+ LoginCtrl.getInstance().getUserModel().getBusiModel());
                AppInfoUtils.toast("门店信息已更新，请同步门店数据！");
                goBillTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backMainActivity();
                    }
                }, 1000);
            }
            // Non-table orders are marked as neither pre-order nor meal order.
            orderParams.setPreOrder(false);
            orderParams.setMealOrder(false);
            if (mOrderModel != null) {
                // Swaps the passed model for the stored copy, looked up by order number. A null
                // result skips the memo prefill below.
                mOrderModel = SqliteProductManager.getInstance().findOrder(mOrderModel.getOrderNo());
            }
        }

        // Fills the remark box with the order's saved memo and leaves the box unchanged when the
        // memo is empty.
        if (mOrderModel != null) {
            if (!TextUtils.isEmpty(mOrderModel.getUserMemo())) {
                remarkTxtEt.setText(mOrderModel.getUserMemo());
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the global app serial number from the logged-in user on every resume.
        // goAddDishOrCreate and addProductToOrder reload it again before their requests.
        LMAppConfig.appSn=LoginCtrl.getInstance().getUserModel().getAppSn();
        //外卖不需要显示 等叫按钮
        if (!isDeskBusi) {
            waitTv.setVisibility(View.GONE);
            goBillTv.setText("结账");
        }
        // Closes any dialog the ActivityManager is showing when this screen returns to the
        // foreground.
        ActivityManager.getInstance().dismissDialog();
    }

    /**
     * 点餐界面进入此界面拥有订单所属权
     */
    @Override
    void goAddDishOrCreate() {

        // In the table flow the server is asked for the current table state before anything is
        // submitted. The callback then reads the table record back from SQLite by the same table
        // id.
        if (isDeskBusi) {
            LMAppConfig.appSn=LoginCtrl.getInstance().getUserModel().getAppSn();
            DataManager.getInstance().saasDeskState(orderParams.getTableTalvatiaId(),
                    new OnDataListener() {

                @Override
                    public void callBack(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {

                            //获取下最新的桌台信息
                            deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
                    // 添加下单销售员
                    setProductCashierId();
                            // The freshly read table state picks the action: "01" creates an
                            // order, "02" adds to the open order, and any other value refreshes
                            // the tables and returns to main.
                            switch (deskInfoModel.getTableState()) {
                                case "01" :
                            createOrder();
                            break;
                                case "02" :
                            addProductToOrder();
                            break;
                                default :
                                    ActivityManager.getInstance().dismissDialog();
                                    backMainActivity();
                                    break;
                    }

                } else {
                            //不同步门店数据报的问题
                            goBillTv.setEnabled(true);
                    // On failure the submit button, re-enabled just above, allows a retry, and the
                    // server's message is shown.
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
        } else {
            //外卖拥有订单控制权
            goPayAcivity();
        }
    }

    //桌台 加菜
    private void addProductToOrder() {
        // A plain add-dishes action uses action type "ca_9". The same value goes to the server
        // request and to the add-on ticket print.
        addProductToOrder("ca_9");
    }


    private void addProductToOrder(String actionType) {
        LMAppConfig.appSn=LoginCtrl.getInstance().getUserModel().getAppSn();
        addProductParams.setOrderNo(deskInfoModel.getOrderNo());
        // The detail list is cleared before the cart is copied in, so products are not sent twice
        // when the user retries after a failed request.
        addProductParams.detailList.clear();
        CartHelps.addProductToParams(ShopCartManager.getInstance().getProductList(), addProductParams);
        addProductParams.setUserMemo(remarkTxtEt.getText().toString());
        // deskInfoModel must hold the table's open order, whose number was copied into the request
        // above.
        DataManager.getInstance().orderAddProducts(actionType, deskInfoModel,addProductParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    //刷新桌台列表
                    EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                    toast("加菜成功");
                    goOrderCartActivity();
                    // The add-on ticket is printed only outside bar mode and only in the phone POS
                    // project, using the order the server returned.
                    if (!LoginCtrl.getInstance().getUserModel().isBarBusi() && LMAppConfig.isPhonePosProject()) {
                        PrintManager.getInstance().printHeavyOrder(actionType, status.obj);
                    }
                } else {
                    // On failure the button is re-enabled for another try, and the cart is left as
                    // it was.
                    toast(status.msg);
                    goBillTv.setEnabled(true);
                }
            }
        });
    }


    @Override
    void createrOrderCallBack(HttpStatus<OrderModel> status) {
        // Only table orders are handled in this callback; for non-table orders it does nothing.
        if (isDeskBusi) {
            if (status.success) {
                mOrderModel = status.obj;
                // The table record is read again after creation, so the posted event and the cart
                // screen carry the record as it is now stored.
                deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());

                //刷新桌台列表
                EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                goOrderCartActivity();
                ///需要判断下单打印还是结账打印
                boolean isBarBusiOrder= !ConstHelps.isBarBusiOrder(mOrderModel);

                if (orderParams.doNotPrint) {//有的界面说是不需要打印
                    if (SSAppConfig.getTicketPrintCfg().isPrintCustomerTicket()) {//顾客联 还是要打印的
                        if (LMAppConfig.isPhonePosProject()) {
                        }
                    }


                } else if (isBarBusiOrder) {//没有明确规定 是否打印
                    if (LMAppConfig.isPhonePosProject()) {
                    }
                }
            } else if ("600002".equals(status.code)) {
                //有数据不同步报错
                //去请求桌台信息 来验证是否需要刷新主页
                DataManager.getInstance().saasDeskState(orderParams.getTableTalvatiaId(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
                        if (deskInfoModel.getTableState().equals("00")) {
                            backMainActivity();
                        } else {
                            goBillTv.setEnabled(true);
                        }
                    }
                });
            } else {
                // Any other error closes the dialog, re-enables the button and passes the status
                // to ActivityManager's error handling.
                ActivityManager.getInstance().dismissDialog();
                goBillTv.setEnabled(true);
                ActivityManager.getInstance().handleHttpError(status);
            }
        }
    }

    private void goOrderCartActivity() {
        // Any existing cart screen is removed first, so only the new one remains. The local cart
        // is cleared before the new screen starts.
        ActivityManager.getInstance().removeActivity(OrderCartActivity.class);
        Intent intent = new Intent(this, OrderCartActivity.class);
        ShopCartManager.getInstance().clearProducts(false);
        intent.putExtra("_model", deskInfoModel);
        //吧台经营模式下单后,直接结账;
        boolean isImmediate_Payment=LoginCtrl.getInstance().getUserModel().isBarBusi()&&mOrderModel!=null && !mOrderModel.isBarPrint();
        intent.putExtra("immediate_Payment", isImmediate_Payment);
        startActivity(intent);
        // The product list screen and this screen close after the cart screen starts, so Back does
        // not return to ordering.
        ActivityManager.getInstance().removeActivity(ProductListActivity.class);
        this.finish();
    }


    protected void goPayAcivity() {
        // Only the remark text is passed on. ConfirmOrderActivity reads it under INTENT_KEY_REMARK
        // in its non-table branch.
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        intent.putExtra(BaseConfirmOrderActivity.INTENT_KEY_REMARK, remarkTxtEt.getText().toString());
        startActivity(intent);
    }


    private void backMainActivity() {
        // Posts a table refresh right away. The main screen opens and the cart is cleared 500 ms
        // later.
        EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
        toast("桌台状态已刷新");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(AppGlobals.INSTANCE.getMainAct());
                ShopCartManager.getInstance().clearProducts(false);
            }
        }, 500);
    }


    public static void toThere(Activity activity, DeskInfoModel deskInfoModel, boolean clickByDesk) {
        // Opens this screen with the table model under the "_model" extra.
        Intent intent = new Intent(activity, ConfirmDishsActivity.class);
        intent.putExtra("_model", deskInfoModel);
        activity.startActivity(intent);
    }


}
