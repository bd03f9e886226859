/*
 * Shared base for the screen that lists the cart's dishes before they are sent as an order.
 * onCreate inflates the layout, and initViews wires the clicks, shows the cart fragment, calls the
 * subclass's inint and paints the totals. The cart and the chosen order-taker (selectCashierModel)
 * live in the ShopCartManager singleton, so other screens share them, and cart messages on the
 * main thread repaint the totals. Submitting disables the button and hands off to
 * goAddDishOrCreate. Subclasses can use setProductCashierId and createOrder, and createOrder's
 * server result goes to createrOrderCallBack.
 */
package com.talvatia.pay.saas.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityConfrimDishsBinding;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.SelectCashierListDialog;
import com.talvatia.pay.saas.dialog.SelectRemarkDialog;
import com.talvatia.pay.saas.fragment.product.ShopCartFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 确认下单页面的公共部分：购物车菜品、备注、下单员、等叫；下单/加菜由子类决定
 */
public abstract class BaseConfirmDishsActivity extends BaseActivity {
    /**
     * Inflated in onCreate; initViews reads every view from it, so initViews cannot run before
     * onCreate has set it.
     */
    protected ActivityConfrimDishsBinding binding;
    protected TextView goBillTv, waitTv, remarkTxtEt;
    /**
     * Reused for every submit; createOrder clears detailList before refilling it, so repeated taps
     * do not stack old lines.
     */
    protected OrderParams orderParams = new OrderParams();
    protected OrderModel mOrderModel;
    protected DeskInfoModel deskInfoModel;
    /**
     * Captured once in onCreate from the logged-in user's profile; protected so subclasses can
     * branch on it.
     */
    protected boolean isDeskBusi;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so posted work runs on the UI thread.
     */
    protected Handler handler = new Handler();

    /**
     * 初始化订单参数（在界面初始化后调用）
     */
    abstract void inint();

    /**
     * 点击下单/结账
     */
    abstract void goAddDishOrCreate();

    /**
     * Called from createOrder's network listener with the raw result, whether or not the request
     * succeeded.
     */
    abstract void createrOrderCallBack(HttpStatus<OrderModel> status);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDeskBusi = LoginCtrl.getInstance().getUserModel().isDeskBusi();
        binding = ActivityConfrimDishsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        goBillTv = binding.goBillTv;
        waitTv = binding.waitTv;
        remarkTxtEt = binding.remarkTxtEt;
        binding.backBtn.setOnClickListener(this);
        binding.clearTv.setOnClickListener(this);
        binding.remarkLayout.setOnClickListener(this);
        binding.casiherRlL.setOnClickListener(this);
        remarkTxtEt.setOnClickListener(this);
        goBillTv.setOnClickListener(this);
        waitTv.setOnClickListener(this);
        // 菜品列表，购物车清空时关闭本页
        getSupportFragmentManager().beginTransaction().replace(R.id.listViewFl, new ShopCartFragment()).commitAllowingStateLoss();
        // inint runs only after every view field above is assigned. updateCartView then paints
        // from the current cart at once, without waiting for a cart message.
        inint();
        updateCartView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A tap that disabled the button is undone whenever the screen comes back to the
        // foreground.
        goBillTv.setEnabled(true);
        CashierInfoModel cashier = ShopCartManager.getInstance().selectCashierModel;
        // Shows the chosen order-taker's name, or the logged-in user's cashier id when none is
        // chosen.
        binding.casiherTv.setText(cashier != null ? cashier.getCashierName() : LoginCtrl.getInstance().getUserModel().getCashierId());
    }

    @Override
    public void onClick(View v) {
        // One debounce for every branch: a second tap within ClickUtils' window is dropped.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.backBtn) {
            finish();
        } else if (id == R.id.goBillTv) {
            // The empty-cart check comes before the button is disabled, so the toast path leaves
            // goBillTv usable.
            if (ShopCartManager.getInstance().getTotalCount() <= 0) {
                toast("您还没有加购商品！！！");
                return;
            }
            // 请求失败时子类重新打开
            goBillTv.setEnabled(false);
            goAddDishOrCreate();
        } else if (id == R.id.waitTv) {
            startActivity(WaitRingActivity.class);
        } else if (id == R.id.remarkLayout || id == R.id.remarkTxtEt) {
            // The dialog opens on the current remark text. Confirming overwrites it and cancelling
            // changes nothing. The text is read only when createOrder builds the params.
            DialogUtils.showRemarkDialog(this, remarkTxtEt.getText().toString(), new SelectRemarkDialog.RemarkListener() {
                @Override
                public void remarkLinster(String remark) {
                    remarkTxtEt.setText(remark);
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.clearTv) {
            DialogUtils.showWarnDialog(this, "确定清空已点菜品？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the shared cart changes here. This screen's totals are repainted only
                    // by updateCartView, which onEventMainThread calls on SHOP_CART messages.
                    ShopCartManager.getInstance().clearProducts();
                }
            });
        } else if (id == R.id.casiherRlL) {
            selectCashier();
        }
    }

    /**
     * 选择下单员，保存在购物车管理中，桌台点餐界面共用
     */
    private void selectCashier() {
        // The callback can arrive after the activity is gone, so isActivityExist is checked before
        // any dialog or view is touched.
        DataManager.getInstance().shopCashierList(true, new OnDataListener<List<CashierInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<CashierInfoModel>> data) {
                if (!isActivityExist()) {
                    return;
                }
                if (data.success) {
                    DialogUtils.selectCashierDialog(BaseConfirmDishsActivity.this, data.obj, false, new SelectCashierListDialog.OnSelectCahierListener() {
                        @Override
                        public void onSelectCashier(CashierInfoModel selectModel) {
                            // Stored on the singleton, so the choice outlives this screen. A null
                            // selection falls back to the logged-in user's cashier id for display.
                            ShopCartManager.getInstance().selectCashierModel = selectModel;
                            binding.casiherTv.setText(selectModel != null ? selectModel.getCashierName() : LoginCtrl.getInstance().getUserModel().getCashierId());
                        }
                    });
                } else {
                    // On failure only the server message is shown, and the previous selection
                    // stays.
                    toast(data.msg);
                }
            }
        });
    }

    /**
     * 给购物车商品写上下单员和提成
     */
    protected void setProductCashierId() {
        CashierInfoModel cashier = ShopCartManager.getInstance().selectCashierModel;
        // The id and the commission come from the same source, the selected order-taker or else
        // the logged-in user, so a line never gets one from each.
        String cashierId = cashier != null ? cashier.getCashierId() : LoginCtrl.getInstance().getUserModel().getCashierId();
        String commission = cashier != null ? cashier.getEmployeeCommission() : LoginCtrl.getInstance().getUserModel().getEmployeeCommission();
        // Overwrites every cart line, including lines already tagged, so the latest selection
        // applies to the whole cart.
        for (CartProductModel model : ShopCartManager.getInstance().getProductList()) {
            model.setDishCashierId(cashierId);
            model.setGoodsEmployeeCommission(commission);
        }
    }

    /**
     * 桌台新开单：购物车菜品下单，结果交给 createrOrderCallBack
     */
    protected void createOrder() {
        orderParams.detailList.clear();
        CartHelps.orderProductToParams(ShopCartManager.getInstance().getProductList(), orderParams);
        // The remark is read from the view at submit time rather than kept from the dialog
        // callback.
        orderParams.setUserMemo(remarkTxtEt.getText().toString());
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                createrOrderCallBack(status);
            }
        });
    }

    /**
     * Sums each line through AmtHelps.goodsTotalAmt from count and product price, and shows that
     * sum next to the cart manager's own getPayAmt figure. The ring icon reflects whether any line
     * is marked wait-call.
     */
    private void updateCartView() {
        ShopCartManager cartManager = ShopCartManager.getInstance();
        long totalAmt = 0;
        boolean hasWaitCall = false;
        for (CartProductModel model : cartManager.getProductList()) {
            totalAmt += AmtHelps.goodsTotalAmt(model.getCount(), model.getProductModel().getProductPrice());
            // With |= the flag stays true once any line's product reports isWaitCall, so one such
            // dish is enough to show the ring icon.
            hasWaitCall |= model.getProductModel().isWaitCall();
        }
        binding.countTv.setText(StringHelp.formatDoubleCount(cartManager.getTotalCount()));
        binding.totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(totalAmt));
        binding.payAmtTv.setText(StringHelp.formatSymbolMoneyFen(cartManager.getPayAmt()));
        binding.ringIv.setVisibility(hasWaitCall ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage msg) {
        // Base handling runs first. Only cart messages matter here, and they are ignored once the
        // activity no longer exists.
        super.onEventMainThread(msg);
        // 购物车变化
        if (msg.what == MessageType.SHOP_CART && isActivityExist()) {
            updateCartView();
        }
    }
}
