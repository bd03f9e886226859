/*
 * Final confirmation step before payment. initOrderParam fills orderParams either from the cached
 * order (table mode) or from the intent extras (other modes). handlerOrder sends a submit to one
 * of four paths: adding to the table order, creating an order, member lookup or payment.
 * backMainActivity resets the table record after checkout. The table-mode flag is read from the
 * logged-in user in initOrderParam and kept in isDeskBusi for the later calls.
 */
package com.talvatia.pay.saas.activity;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import org.greenrobot.eventbus.EventBus;

//确认下单页面
public class ConfirmOrderActivity extends BaseConfirmOrderActivity {
    /**
     * Table record found by the order's table id. backMainActivity reads it again before resetting
     * it.
     */
    private DeskInfoModel deskInfoModel;



    @Override
    void initOrderParam() {
        //点餐界面进来的参数不一样
        isDeskBusi = LoginCtrl.getInstance().getUserModel().isDeskBusi();
        if (isDeskBusi) {
            // Table mode needs the order carried by delegate; without it the screen closes at
            // once.
            if (delegate.orderModel == null) {
                AppInfoUtils.toast("数据有误！");
                finish();
                return;
            }
            orderParams.setMealOrder(true);
            orderParams.setTableTermName(delegate.orderModel.getDeskName());
            orderParams.setTableTalvatiaId(delegate.orderModel.getTableTalvatiaId());
            orderParams.setGuestsCount(delegate.orderModel.getGuestsCount());
            deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(delegate.orderModel.getTableTalvatiaId());

            // Shows the guest count in brackets; for example, 4 guests gives "(4人)".
            binding.seatNumTv.setText("(" + delegate.orderModel.getGuestsCount() + "人)");
        } else {
            String remark = getIntent().getStringExtra(INTENT_KEY_REMARK);
            gotoPayCode = getIntent().getStringExtra(INTENT_PAY_CODE);
            if (!TextUtils.isEmpty(remark)) orderParams.setUserMemo(remark);
            orderParams.setMealOrder(false);
            orderParams.setPreOrder(false);
            // When the intent carries a pay code, the order is created automatically 100 ms later,
            // from a runnable posted to the view.
            if (!TextUtils.isEmpty(gotoPayCode)) {
                binding.seatNumTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        createOrder();
                    }
                }, 100);
            }
        }
    }


    @Override
    void backMainActivity() {
        if (isDeskBusi) {
            deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
            //自动清台
            if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                // "00" marks a cleared table.
                deskInfoModel.setTableState("00");
            } else {
                deskInfoModel.setTableState("04");//结账完成
            }
            // The order number is saved before the record is cleared, because a table that is
            // waiting to be cleared gets it back for the refresh event.
            long orderNo=deskInfoModel.getOrderNo();
            deskInfoModel.setOrderNo(0);
            deskInfoModel.setCurSeatNum(0);
            deskInfoModel.setOrderAmt(0);
            deskInfoModel.setIsPrintSettleList("0");
            deskInfoModel.setIsOrderLocked("0");
            // The cleared record is saved before the order number is put back for the event.
            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
           if(deskInfoModel.isWaitClear()) {//线上订单所在的桌台
               deskInfoModel.setOrderNo(orderNo);
               EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
           }else {
               ActivityManager.getInstance().removeActivity(OrderCartActivity.class);
           }
        } else {
            // Outside table mode the ordering screens are removed and the cart is cleared, so the
            // next order starts empty.
            ActivityManager.getInstance().removeActivity(ConfirmDishsActivity.class);
            ActivityManager.getInstance().removeActivity(ProductListActivity.class);
            ShopCartManager.getInstance().clearProducts(false);
        }
        finish();
    }

    @Override
    void handlerOrder(boolean isQuery) {
        if (isDeskBusi) {
            if (delegate == null) {
                return;
            }
            // Table mode always goes through confirmAddHeavyMealOrder with the cached order,
            // whether the submit is a query or a payment.
            confirmAddHeavyMealOrder(delegate.orderModel, isQuery);
        } else {
            // With no cached order, one is created first and isQuery is passed along. With a
            // cached order, isQuery picks member lookup over payment.
            if (delegate == null || delegate.orderModel == null) {
                //没有订单缓存
                createOrder(isQuery);
                return;
            }
            if (isQuery) {
                // The member tag is passed as a string, or as "" when no tag is set.
                QueryMemberActivity.toThere(this, delegate.orderModel,
                        binding.selectMemberTv.getTag() == null ? "" : (String) binding.selectMemberTv.getTag());
            } else {
                goPayOrder();
            }
        }
    }


}
