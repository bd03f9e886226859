/*
 * Payment screen that settles an order. It may load an existing order by the KEY_INDEX extra,
 * feeds the cart's amounts into OrderAmtCalcDelegate, and shows the discount, member, coupon and
 * payable figures the delegate computes. Whole-order and manual discounts can be edited only while
 * canChangeDiscount allows it, and every edit goes through updateAmtView, which recalculates
 * before painting. Confirming checks the pay type, may collect credit-account details, then calls
 * the subclass's handlerOrder; createOrder and confirmAddHeavyMealOrder are the helpers that
 * create the order and reach onOrderReady. Polling, scanned codes, member payment and direct
 * payment all end in orderPaySuc.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityConfirmBinding;
import com.talvatia.pay.saas.delegate.OrderAmtCalcDelegate;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ManualDiscontDialog;
import com.talvatia.pay.saas.dialog.OrderCreditDialog;
import com.talvatia.pay.saas.dialog.SelectDiscontDialog;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ManualDisModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.PayTypeModel;
import com.talvatia.pay.saas.params.DiscountParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.OrderPayTypeListView;

import java.math.BigDecimal;

/**
 * 确认订单并支付：整单折扣、手动折扣、会员、团购券、支付方式，金额由 OrderAmtCalcDelegate 计算。
 * 下单参数和下单后的去向（外卖/桌台）由子类决定。
 * 打开时可带 "_index" 订单号（重新支付、挂账结算、桌台结账），购物车已按该订单填好。
 */
public abstract class BaseConfirmOrderActivity extends BaseActivity {
    public static final String INTENT_KEY_REMARK = "intent_key_remark";
    public static final String INTENT_PAY_CODE = "intent_pay_code";

    protected ActivityConfirmBinding binding;
    /**
     * Holds every amount plus the current order. Its orderModel is null until an order exists, and
     * canChangeDiscount and onScannerResult branch on that null.
     */
    protected OrderAmtCalcDelegate delegate = new OrderAmtCalcDelegate();
    /**
     * Reused for every create attempt; fillOrderParams rebuilds its detail list, discount list and
     * extra-pay fields each time.
     */
    protected OrderParams orderParams = new OrderParams();
    protected boolean isDeskBusi;
    /**
     * 点餐界面扫到的付款码，下单后直接用它支付
     */
    protected String gotoPayCode = "";
    /**
     * One-shot latch for orderPaySuc: it starts true and flips to false on the first success, so
     * later callbacks are ignored.
     */
    private boolean isShowSucDialog = true;

    abstract void initOrderParam();

    /**
     * 支付完成后清理桌台/购物车并关闭
     */
    abstract void backMainActivity();

    /**
     * @param isQuery true 去选会员，false 去支付
     */
    abstract void handlerOrder(boolean isQuery);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, and any value of 0 or below means no existing order, so
        // delegate.orderModel stays null.
        long orderNo = getIntent().getLongExtra(KEY_INDEX, 0);
        if (orderNo > 0) {
            delegate.orderModel = SqliteProductManager.getInstance().findOrder(orderNo);
        }
        binding = ActivityConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        binding.backIv.setOnClickListener(this);
        binding.cancePayTv.setOnClickListener(this);
        binding.confirmPayTv.setOnClickListener(this);
        binding.selectMemberLl.setOnClickListener(this);
        binding.selectDisBtnTv.setOnClickListener(this);
        binding.manualDisRl.setOnClickListener(this);
        initOrderParam();
        // If initOrderParam has already called finish, the rest of the setup is skipped.
        if (isFinishing()) {
            return;
        }
        OrderModel orderModel = delegate.orderModel;
        // 桌台预下单的订单结账时还要确认下单（可改整单优惠），其余已有订单按订单金额支付
        delegate.setHeavyConfirmedOrder(orderModel != null && orderModel.isHeavyOrder() && !orderModel.isPreOrder());
        ShopCartManager cartManager = ShopCartManager.getInstance();
        // All three amounts come from the shared cart, not from the loaded order.
        delegate.setAmt(cartManager.getPayAmt(), cartManager.getNoCanDiscountAmt(), cartManager.getCanDiscountAmt());
        // The desk name comes from the order when one exists, otherwise from the params
        // initOrderParam filled.
        binding.deskNameTv.setText(orderModel != null ? orderModel.getDeskName() : orderParams.getTableTermName());
        binding.payTypeView.setDelegate(delegate);
        binding.payTypeView.setOnSelectPayListener(new OrderPayTypeListView.OnSelectPayListener() {
            @Override
            public void onSelect(boolean isPayCoupon) {
                updateAmtView();
            }
        });
        binding.payTypeView.initData();
        updateAmtView();
        if (orderModel != null) {
            // An existing order is registered for pay-result polling at once, so its results reach
            // orderPaySuc from the start.
            registerPayQuery(orderModel);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.payTypeView.onResume();
    }

    /**
     * 还没生成订单（或桌台订单未确认）时才能改整单优惠
     */
    private boolean canChangeDiscount() {
        OrderModel orderModel = delegate.orderModel;
        // Cases: no order gives true; a heavy order not yet confirmed gives true; a confirmed
        // heavy order or any non-heavy existing order gives false.
        return orderModel == null || (orderModel.isHeavyOrder() && !delegate.isHeavyConfirmedOrder());
    }

    protected void updateAmtView() {
        // upgradeAmt must run before the getters below, because every painted figure is read from
        // the recalculated delegate.
        delegate.upgradeAmt();
        boolean canChangeDis = canChangeDiscount();
        binding.selectDisBtnTv.setVisibility(canChangeDis ? View.VISIBLE : View.GONE);
        binding.manualDisRl.setVisibility(canChangeDis ? View.VISIBLE : View.GONE);
        binding.payAmtTv.setText(StringHelp.formatSymbolMoneyFen(delegate.getOriginAmt()));
        binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(delegate.showTotalDisAmt));
        DiscountItemModel discount = delegate.getDiscountItemModel();
        binding.disountNameTv.setText(discount != null ? discount.getDisName() : "");
        binding.manualDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(delegate.getManualOrderDiscountAmt()));
        VipPayParams memParams = delegate.getMemPayParams();
        // The member row shows only while member pay params are held; otherwise its old texts stay
        // but are hidden.
        binding.memberDisRl.setVisibility(memParams != null ? View.VISIBLE : View.GONE);
        if (memParams != null) {
            binding.memberDisNameTv.setText(memParams.memberName);
            binding.memberDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(delegate.getVIPBalanceAndDiscountAmt()));
        }
        PayTypeModel extPayModel = delegate.getExtPayModel();
        binding.extPayRl.setVisibility(extPayModel != null ? View.VISIBLE : View.GONE);
        if (extPayModel != null) {
            binding.extPayTitleTv.setText(extPayModel.getPayName());
            binding.extPayAmtTv.setText(StringHelp.formatSymbolMoneyFen(delegate.couponPayRealAmt));
        }
        binding.realPayAmtTv.setText(StringHelp.formatSymbolMoneyFen(delegate.needPayAmt));
        binding.payTypeView.showPayType();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.backIv || id == R.id.cancePayTv) {
            finish();
        } else if (id == R.id.selectMemberLl) {
            handlerOrder(true);
        } else if (id == R.id.selectDisBtnTv) {
            // The dialog works on the discountable part only: origin amount minus the
            // non-discountable amount, e.g. 10000 − 2000 = 8000.
            DialogUtils.showDiscountDialog(this, delegate.getOriginAmt() - delegate.getNoCanDisOrderAmt(), delegate.getDiscountItemModel(), new SelectDiscontDialog.OnSelectDiscount() {
                @Override
                public void selectDisCount(DiscountItemModel discountItemModel) {
                    delegate.updateDisCount(discountItemModel);
                    updateAmtView();
                }
            });
        } else if (id == R.id.manualDisRl) {
            ManualDisModel model = new ManualDisModel();
            // Same discountable base as the whole-order dialog; e.g. a base of 8000 with a current
            // manual reduction of 1000 opens the dialog at 7000.
            model.orderAmt = delegate.getOriginAmt() - delegate.getNoCanDisOrderAmt();
            // 对话框里的 disAmt 是应付金额, 回报的是减免金额
            model.disAmt = model.orderAmt - delegate.getManualOrderDiscountAmt();
            model.disNum = delegate.getManualOrderDiscountNum();
            DialogUtils.showManualDisDialog(this, model, new ManualDiscontDialog.ManualDisContentListener() {
                @Override
                public void manualDiscount(long totalOrderAmt, double agioRate) {
                    // 手动折扣与整单折扣二选一
                    delegate.updateDisCount(null);
                    delegate.setManualDiscountInfo(totalOrderAmt, agioRate);
                    updateAmtView();
                }
            });
        } else if (id == R.id.confirmPayTv) {
            confirmPay();
        }
    }

    /**
     * Resolves the selected pay id to its model by scanning the pay-type list. The loop does not
     * break, so if several entries share an id, the last one wins.
     */
    private void confirmPay() {
        String payType = delegate.getSelectPayType();
        if (TextUtils.isEmpty(payType)) {
            toast("请选择支付方式");
            return;
        }
        PayTypeModel payTypeModel = null;
        for (PayTypeModel p : binding.payTypeView.getPayTypeModels()) {
            if (payType.equals(p.getPayId())) {
                payTypeModel = p;
            }
        }
        // 挂账：先登记挂账人，订单以挂账方式生成
        if (payTypeModel != null && payTypeModel.isCreditPay()) {
            // For credit pay, handlerOrder runs only from the dialog's confirm listener. Until
            // then orderParams keeps its previous credit values.
            OrderCreditDialog dialog = new OrderCreditDialog(this);
            dialog.setOnConfirmListener(new OrderCreditDialog.OnCreditDialogListener() {
                @Override
                public void onCreditInfoConfirm(String name, String phone) {
                    orderParams.isCreditPay = true;
                    // The memo is the name alone when the phone is empty, otherwise name and phone
                    // joined by one space.
                    orderParams.setAccountMemo(TextUtils.isEmpty(phone) ? name : name + " " + phone);
                    handlerOrder(false);
                }
            });
            dialog.show();
            return;
        }
        // Reset explicitly because orderParams is reused. A confirmed credit attempt followed by
        // another pay type would otherwise still be flagged as credit.
        orderParams.isCreditPay = false;
        handlerOrder(false);
    }

    /**
     * 购物车与当前优惠写入下单参数
     */
    private void fillOrderParams() {
        // Recalculates first so every amount written below matches the current selections.
        delegate.upgradeAmt();
        orderParams.detailList.clear();
        // The boolean is true only for a meal order that already has an order model; that model is
        // passed alongside the cart lines.
        CartHelps.orderProductToParams(orderParams.isMealOrder() && delegate.orderModel != null, delegate.orderModel,
                ShopCartManager.getInstance().getProductList(), orderParams);
        // Whole-order and manual discounts exclude each other here. A positive whole-order
        // discount amount wins; otherwise a positive manual amount is sent under id 0. If neither
        // is positive, no cashier discount line is added.
        orderParams.getCashierDisList().clear();
        DiscountItemModel discount = delegate.getDiscountItemModel();
        if (discount != null && delegate.getDiscountItemModelAmt() > 0) {
            DiscountParams params = new DiscountParams(discount.getDisId(), discount.getDisName());
            params.setCashierDiscountAmt(delegate.getDiscountItemModelAmt());
            orderParams.getCashierDisList().add(params);
        } else if (delegate.getManualOrderDiscountAmt() > 0) {
            DiscountParams params = new DiscountParams(0, "手动折扣");
            params.setCashierDiscountAmt(delegate.getManualOrderDiscountAmt());
            orderParams.getCashierDisList().add(params);
        }
        PayTypeModel extPayModel = delegate.getExtPayModel();
        // Extra-pay fields are reset on every fill, so a coupon chosen earlier and later removed
        // is not sent.
        orderParams.setPayTypeExtra("");
        orderParams.setPayAmtExtra(0);
        if (extPayModel != null && extPayModel.hasDiscount()) {
            // 团购券 / 代金券
            for (DiscountItemModel item : extPayModel.getTmPaydiscountList()) {
                // Only coupons with a positive selected count become discount lines.
                if (item.getSelectCount() <= 0) {
                    continue;
                }
                DiscountParams params = new DiscountParams(item.getDisId(), item.getDisName(), item.calcDisAmt, item.getSelectCount());
                params.setFaceValue(item.getFaceValue());
                params.setActualReceipts(item.getActualReceipts());
                params.setCashierDiscountType(1);
                params.setCashierCouponId(item.couponCode);
                orderParams.getCashierDisList().add(params);
            }
            orderParams.setPayTypeExtra(extPayModel.getPayId());
            orderParams.setPayAmtExtra(delegate.extraPayAmt);
        }
        long originAmt = delegate.getOriginAmt();
        orderParams.setOrderDisAmt(originAmt);
        orderParams.setCashierDisAmt(delegate.payAmtNoVipAndCouponPay);
        orderParams.setCashReceivedAmt(delegate.mPayAmtNoVip);
        // When origin equals payAmtNoVipAndCouponPay the rate is fixed at 100 without calling
        // pctAmt; otherwise pctAmt derives it from the two amounts as BigDecimal.
        orderParams.setCashierDiscount(originAmt == delegate.payAmtNoVipAndCouponPay ? 100
                : AmtHelps.pctAmt(BigDecimal.valueOf(originAmt), BigDecimal.valueOf(delegate.payAmtNoVipAndCouponPay)).doubleValue());
        orderParams.setPayType(delegate.getSelectPayType());
    }

    protected void createOrder() {
        createOrder(false);
    }

    /**
     * On success the server's order replaces delegate.orderModel and the view repaints before
     * onOrderReady. On failure any progress dialog is dismissed and the error goes to the shared
     * handler, leaving delegate.orderModel unchanged.
     */
    protected void createOrder(final boolean isQuery) {
        fillOrderParams();
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success) {
                    delegate.orderModel = status.obj;
                    if (orderParams.isMealOrder()) {
                        // From now on canChangeDiscount returns false for this order, hiding both
                        // discount controls.
                        delegate.setHeavyConfirmedOrder(true);
                    }
                    updateAmtView();
                    onOrderReady(isQuery);
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    /**
     * 桌台订单结账：预下单的订单先确认下单（confirmAddHeavyMealOrder），已确认的直接选会员/支付
     */
    protected void confirmAddHeavyMealOrder(OrderModel orderModel, boolean isQuery) {
        // An already confirmed order skips creation. Otherwise the existing order number, if any,
        // is attached and preOrder is cleared, so the request goes out as a non-pre-order carrying
        // that number.
        if (orderModel != null && delegate.isHeavyConfirmedOrder()) {
            onOrderReady(isQuery);
            return;
        }
        if (orderModel != null) {
            orderParams.setOrderNo(orderModel.getOrderNo());
        }
        orderParams.setPreOrder(false);
        createOrder(isQuery);
    }

    /**
     * 订单已生成：登记支付查询，然后用扫到的付款码支付、选会员或支付
     */
    private void onOrderReady(boolean isQuery) {
        OrderModel orderModel = delegate.orderModel;
        // Points pay-result polling at the current order before any payment route starts.
        registerPayQuery(orderModel);
        // Priority order: a parked scanned code pays first, then member selection, then normal
        // payment.
        if (!TextUtils.isEmpty(gotoPayCode)) {
            PayQueryManager.getInstance().startQuery();
            PayQueryManager.getInstance().onScannerResult(gotoPayCode);
            // Cleared so the same code is not submitted twice.
            gotoPayCode = "";
        } else if (isQuery) {
            PayQueryManager.getInstance().startQuery();
            // The tag holds the last member query text from onActivityResult; an empty string is
            // passed when none was chosen.
            QueryMemberActivity.toThere(this, orderModel, binding.selectMemberTv.getTag() == null ? "" : (String) binding.selectMemberTv.getTag());
        } else {
            goPayOrder();
        }
    }

    /**
     * 轮询/扫码支付结果都回到 orderPaySuc
     */
    private void registerPayQuery(OrderModel orderModel) {
        PayQueryManager.getInstance().setModel(orderModel, this, this);
        PayQueryManager.getInstance().setOnPayQueryListener(new PayQueryManager.OnPayQueryListener() {
            @Override
            public void onSendQueryRsp(boolean success, String errMsg) {
            }

            @Override
            public void onPaySuccess(OrderModel model) {
                ActivityManager.getInstance().dismissDialog();
                orderPaySuc();
            }
        });
    }

    protected void goPayOrder() {
        final OrderModel orderModel = delegate.orderModel;
        String payType = delegate.getSelectPayType();
        VipPayParams memParams = delegate.getMemPayParams();
        if ("scte".equals(payType)) {
            // 扫顾客付款码
            PayQueryManager.getInstance().startQuery();
            // The scanned code comes back through scanObserver into onScannerResult.
            FyAbility.INSTANCE.openHmsScanActivity(this, scanObserver);
        } else if (memParams != null) {
            memParams.setPayType(payType);
            saasPayMember(memParams);
        } else {
            ActivityManager.getInstance().gotoPayOrder(payType, orderModel, false, this, new Callback<HttpStatus>() {
                @Override
                public void onCallback(boolean isSuc, String msg, HttpStatus bean) {
                    // Both outcomes dismiss the dialog, and only success goes on to orderPaySuc.
                    ActivityManager.getInstance().dismissDialog();
                    if (bean.success) {
                        orderPaySuc();
                    } else {
                        ActivityManager.getInstance().handleHttpError(bean);
                    }
                }
            });
        }
    }

    private void saasPayMember(VipPayParams memParams) {
        ActivityManager.getInstance().saasPayMember(memParams, delegate.orderModel, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean isSuc, String msg, HttpStatus bean) {
                ActivityManager.getInstance().dismissDialog();
                if (bean.success) {
                    orderPaySuc();
                } else {
                    ActivityManager.getInstance().handleHttpError(bean);
                }
            }
        });
    }

    Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String code) {
            // Empty results are dropped before reaching onScannerResult.
            if (!TextUtils.isEmpty(code)) {
                onScannerResult(code);
            }
        }
    };

    /**
     * 扫码枪/扫码页的付款码：还没有订单时先下单再支付
     */
    @Override
    public void onScannerResult(String code) {
        // Codes that StringHelp.isPayCode rejects are ignored without a message.
        if (TextUtils.isEmpty(code) || !StringHelp.isPayCode(code)) {
            return;
        }
        VipPayParams memParams = delegate.getMemPayParams();
        // With no order yet, or with an unconfirmed order in desk business, the code is parked in
        // gotoPayCode. handlerOrder(false) is then asked to produce the order, and onOrderReady
        // spends the parked code.
        if (delegate.orderModel == null || (isDeskBusi && !delegate.isHeavyConfirmedOrder())) {
            gotoPayCode = code;
            handlerOrder(false);
        } else if (memParams != null) {
            memParams.setPayType("scte");
            memParams.setBarCode(code);
            saasPayMember(memParams);
        } else {
            PayQueryManager.getInstance().startQuery();
            PayQueryManager.getInstance().onScannerResult(code);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选会员返回
        if (requestCode == 88 && resultCode == Activity.RESULT_OK && data != null) {
            VipPayParams memParams = (VipPayParams) data.getSerializableExtra("intent_member");
            if (memParams != null) {
                // Precondition: an order exists here. In this class QueryMemberActivity is opened
                // only from onOrderReady, after the order is set.
                delegate.orderModel.setOpenid(memParams.getOpenId());
                binding.selectMemberTv.setTag(memParams.tmQueryMemberContent);
                binding.selectMemberTv.setText(TextUtils.isEmpty(memParams.memberName) ? "选择会员" : memParams.memberName);
                GlideHelp.requestManager().load(memParams.memberHeadUrl).placeholder(R.mipmap.default_head).circleCrop().dontAnimate().into(binding.memberImgIv);
                binding.memberImgIv.setVisibility(View.VISIBLE);
                // 没有会员优惠也不用余额混合支付时按普通订单支付
                if (memParams.getCouponAmt() <= 0 && !memParams.isMixRechargePay()) {
                    memParams = null;
                }
            }
            // Also runs when the extra is missing, which clears any earlier member params.
            delegate.setMemPayParams(memParams);
            updateAmtView();
        }
        // Dismissed for every returning activity result, not just member selection.
        ActivityManager.getInstance().dismissDialog();
    }

    /**
     * 支付成功（查询、扫码、会员、直接支付都会走到这里，只处理一次）
     */
    public synchronized void orderPaySuc() {
        // synchronized plus the flag make the body run once even if polling, scan and direct-pay
        // callbacks arrive close together.
        if (!isShowSucDialog) {
            return;
        }
        isShowSucDialog = false;
        // Stops polling and closes member screens stacked above before showing the countdown
        // dialog.
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
        ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
        ActivityManager.getInstance().removeActivity(MemberDisInfoActivity.class);
        DialogUtils.showPaySucTimerDialog(this, true, new SuccessCountDownDialog.OnSuccessListener() {
            @Override
            public void OnSuccess(Dialog dialog) {
                // backMainActivity is reached only from the dialog's success callback.
                backMainActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so the singleton no longer calls into this destroyed activity,
        // then stops polling and leaves query state.
        PayQueryManager.getInstance().setOnPayQueryListener(null);
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
    }
}
