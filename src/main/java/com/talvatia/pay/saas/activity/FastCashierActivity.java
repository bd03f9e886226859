/*
 * Runs a quick-checkout screen: the cashier keys an amount on a calculator, may apply one listed
 * discount or a member, and pays by cash, scanned code, bank card through an external POS app, or
 * another configured pay type. The amount goes from the calculator text through calcAmt into
 * tempValue, then into inAmt (entered) and realAmt (after discount and member deductions), and
 * createOrder turns these into an order before goPayOrder or saasPayMember takes payment. The
 * callbacks share field state: orderModel, memberPayparams, firstDiscountModel, payType and the
 * isPaying flag. updateView resets all of it after success, timeout, cancel or a dismissed
 * customer dialog. A card payment runs in a fixed order: fetch the merchant id (request 5), fetch
 * a key, create the order, match merchant ids, then start the card sale (request 21), querying the
 * order up to three times if it times out.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.scanner.ScannerHelper;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.DeviceError;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MainContentRvAdapter;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cardpay.TransType;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.NopaperDialog;
import com.talvatia.pay.saas.dialog.ScanMemberDialog;
import com.talvatia.pay.saas.dialog.SelectRemarkDialog;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.MainContentPayMenuModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.PayTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.DiscountParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CalculatorView;
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter;
import com.talvatia.pay.saas.views.recyclerview.RecyclerViewPager;
import com.talvatia.pay.saas.views.recyclerview.ScrollPointsLayout;
import com.talvatia.pay.saas.voice.VoiceSpeaker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 快捷收银
 */
@Route(path = "/fast/cashier", extras = 5)
public class FastCashierActivity extends BaseActivity implements OnScannerListener {

    /**
     * Toggles between 2 and 1 on each countdown tick, so the waiting dialog is rewritten on every
     * second tick. It is set back to 2 in onFinish.
     */
    int countTemp = 2;
    private static final long SCAN_SPACE_SCOIND = 2000L;//连续扫码时候的间隔时间
    private View selectMemberLl, memberFl;
    private ImageView memberImgIv, titleLeftIv;
    private TextView memberNameTv, inputAmtTv, realAmtTv, memberDisAmtTv, disAmtTv, payTypeCountTv;
    private CheckBox firstDiscountCb;
    private EditText remarkTxtEt;
    private RecyclerViewPager rvp;
    private ScrollPointsLayout spl;
    private MainContentRvAdapter mAdapter;
    private RecyclerView discountRw;
    private QuickAdapter<DiscountItemModel> adapter;
    private CalculatorView calculatorView;
    private Long millisInFuture;
    CountDownTimer countDownTimer;
    protected ProductModel tempProductModel;
    private SuccessCountDownDialog countDownDialog;

    private int count = 0;

    /**
     * Lets orderPaySuc show only one success dialog per order. orderPaySuc clears it, and
     * updateView sets it again when the screen resets.
     */
    private boolean isShowSucDialog = true;
    private VipPayParams memberPayparams = null;
    private long realAmt = 0;// 折扣之后的 金额
    /**
     * Written by calcAmt as soon as the text parses. Callers then copy it into inAmt, so inAmt
     * only changes after a successful calcAmt.
     */
    private long tempValue = 0;// 扫码之后 输入的金额
    private long inAmt = 0;// 实际输入的金额
    private OrderParams orderParams = new OrderParams();//订单参数
    /**
     * Set while a pay action is in flight. The calculator listener stops recalculating amounts
     * while it is true, and every failure and reset path clears it.
     */
    private boolean isPaying = false;
    private Handler handler;
    private List<DiscountItemModel> discountItemModels = new ArrayList<>();//折扣

    private OrderModel orderModel;
    private List<PayTypeModel> payTypeModels = new ArrayList<>();   //    支付类型集合
    /**
     * The Message.what value the handler in onCreate treats as "query the card order again", with
     * the order number carried in msg.obj.
     */
    private final int REQUERY = 9999;
    private String callMerchantId;//呼卡商户号
    private DiscountItemModel firstDiscountModel;//第一次选择的折扣

    /**
     * Decides which branch payMenuClick and goPayOrder take. The values compared in this class are
     * "CASH", "scte" and "BRUSHCARD"; any other pay id goes to gotoPayOrder.
     */
    private String payType = "CASH";
    private String memberOpenId;
    /**
     * Length of the member-payment wait countdown in milliseconds. At a 500 ms tick it yields
     * about 60 seconds of updates in the waiting dialog.
     */
    private final long RECHARGE_EFFECTIVE_TIME = 60100L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FyRoute.INSTANCE.inject(this);
        // Both flags are read by BaseActivity and let this screen take hardware scanner key input.
        // onWindowFocusChanged turns useScannerKey off again while the window is not focused.
        useScannerKey = true;

        isSupportA8Scan = true;
        setContentView(R.layout.activity_fast_cashier);

        // Registers with the PayQueryManager singleton and marks it as serving this screen.
        // onDestroy undoes both, so the singleton holds no listener for this activity after it
        // closes.
        PayQueryManager.getInstance().setCustomerDialogListener(customerDialogListener);
        PayQueryManager.getInstance().setInFaseCashier(true);
        orderParams.setMealOrder(false);
        // Runs on the main looper. It exists so requeryCallOrder can schedule its next attempt as
        // a message, not by calling itself recursively inside the network callback.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == REQUERY) {
                    String val = (String) msg.obj;
                    requeryCallOrder(val);
                }
            }
        };
        // Receipt printing is global to SSDeviceManager. A failed print is only toasted when a
        // user is logged in and LMAppConfig.IS_CALLPAY is set; otherwise it is silent.
        SSDeviceManager.getInstance().getTicketTask().setOnPrintListener(new OnPrintListener() {

            @Override
            public void onPrintResult(int code, String msg) {
                if (code != DeviceError.SUCCESS) {
                    if (!LoginCtrl.getInstance().isLogin()) {
                        return;
                    }
                    if (LMAppConfig.IS_CALLPAY) {
                        toast(msg);
                    }
                    return;
                }

            }

            @Override
            public void onPrintResult(boolean noPaper, TicketPrintBean mction) {
                // The no-paper variant offers a dialog whose confirm re-executes the same
                // TicketPrintBean, so the ticket prints again after paper is loaded.
                DialogUtils.showNopaperDialog(FastCashierActivity.this, new NopaperDialog.OnSubitListener() {

                    @Override
                    public void onConfirm() {
                        SSDeviceManager.getInstance().getTicketTask().execute(mction);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        InputScannerManager.getInstance().setOnScannerListener(this);
        XLog.i("orderModel:" + orderModel);
        // With no live order and no card flow pending, the screen is fully reset. Returning from
        // the external card app takes the else branch, because payType is still "BRUSHCARD" then.
        if (orderModel == null && !"BRUSHCARD".equals(payType)) {
            updateView();
            updateDiscountModel(0);
        } else {
            // A payment is in progress, so the discount strip is hidden. When a member is
            // attached, the member-specific pay menu is rebuilt.
            discountRw.setVisibility(View.INVISIBLE);
            if (memberPayparams != null) {
                XLog.i("memberPayparams:" + memberPayparams);
                showPayModeWihtMember(memberPayparams.isMixRechargePay(), memberPayparams.isCanWXPayWithDis);
            }
            // Reloads the order from the local database. If it is already done or can be
            // completed, the screen resets for the next sale; otherwise the in-progress state is
            // kept.
            if (orderModel != null) {
                OrderModel ordermodel = SqliteProductManager.getInstance().findOrder(orderModel.getId());
                if (ordermodel != null) {
                    if (ordermodel.isDoneOrder() || ordermodel.isCanComplete()) {
                        updateView();
                    }
                }
            }


        }
    }

    /**
     * Rebuilds the discount strip for one amount. Items flagged isOpenDialog are skipped, and each
     * kept item is unchecked and stamped with tmpAmt, which the calculator listener compares
     * against later.
     */
    private void updateDiscountModel(long tmpAmt) {
        List<DiscountItemModel> discountItemModelList = DataManager.getInstance().getDiscountList(BigDecimal.valueOf(tmpAmt));
        discountItemModels.clear();
        for (DiscountItemModel item : discountItemModelList) {
            if (item.isOpenDialog()) {
                continue;
            }
            discountItemModels.add(item);
            item.tmpAmt = tmpAmt;
            item.check = false;
        }
        // After the list changes, any previous selection is meaningless, so updateDiscount(null)
        // drops firstDiscountModel and resets realAmt to inAmt.
        adapter.notifyDataSetChanged();
        updateDiscount(null);

    }

    PayQueryManager.OnCustomerDialogListener customerDialogListener = new PayQueryManager.OnCustomerDialogListener() {
        @Override
        public void customerDialogDismiss() {
            // The reset is posted 100 ms later on a view's queue rather than run inline. It stops
            // polling, leaves the query state and clears the screen through updateView.
            memberNameTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PayQueryManager.getInstance().stopQuery();
                    PayQueryManager.getInstance().exitQueryState();
                    updateView();
                }
            }, 100);
        }
    };


    @Override
    public void initViews() {
        titleLeftIv = (ImageView) findViewById(R.id.titleLeftIv);
        memberNameTv = (TextView) findViewById(R.id.memberNameTv);
        memberImgIv = (ImageView) findViewById(R.id.memberImgIv);
        selectMemberLl = findViewById(R.id.selectMemberLl);
        firstDiscountCb = (CheckBox) findViewById(R.id.firstDiscountCb);
        memberDisAmtTv = (TextView) findViewById(R.id.memberDisAmtTv);
        inputAmtTv = (TextView) findViewById(R.id.inputAmtTv);
        remarkTxtEt = (EditText) findViewById(R.id.remarkTxtEt);
        calculatorView = (CalculatorView) findViewById(R.id.calculatorView);
        realAmtTv = (TextView) findViewById(R.id.realAmtTv);
        memberFl = findViewById(R.id.memberFl);
        disAmtTv = (TextView) findViewById(R.id.disAmtTv);
        discountRw = (RecyclerView) findViewById(R.id.discountRw);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(FastCashierActivity.this);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        discountRw.setLayoutManager(linearLayoutManager2);
        rvp = (RecyclerViewPager) findViewById(R.id.rvp);
        spl = (ScrollPointsLayout) findViewById(R.id.spl);

        // The pay-type list is loaded once when the views are built. initPayMode and
        // showPayModeWihtMember both build their menus from this same copy.
        payTypeModels.clear();
        payTypeModels.addAll(DataManager.getInstance().getFastCasiherPayTypeList());
        adapter = new QuickAdapter<DiscountItemModel>(discountItemModels) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_discount;
            }

            @Override
            public void convert(VH holder, DiscountItemModel data, int position) {
                holder.itemView.setSelected(data.check);
                holder.setText(R.id.discountNameTv, data.getDisName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Acts as a single-select toggle. Every other item, by disId, is
                        // unchecked, then this one flips. Tapping the selected item again passes
                        // null and removes the discount.
                        for (DiscountItemModel item : discountItemModels) {
                            if (item.getDisId() != data.getDisId()) {
                                item.check = false;
                            }
                        }
                        data.check = !data.check;
                        updateDiscount(data.check ? data : null);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        discountRw.setAdapter(adapter);
        // initData must run before setListener, because setListener attaches a click listener to
        // mAdapter, which is created in initData.
        initData();
        setListener();
    }

    private void setListener() {
        inputAmtTv.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                String amt = s.trim();
                // Keeps the amount display from ever showing empty. updateView sets the text to
                // "", and this listener then shows "0.00" in its place.
                if (TextUtils.isEmpty(amt) || "null".equals(amt)) {
                    inputAmtTv.setText("0.00");
                }
            }
        });

        titleLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackAction();
            }
        });
        // Opens member lookup for the current amount. An order must exist first, so one is created
        // through createOrder(true) unless the existing order's pay amount already equals realAmt.
        selectMemberLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Clears payType so createOrder's callback registers the PayQueryManager listener,
                // since "" is not "CASH".
                payType = "";
                // Reuses the order already created when its amount still matches the discounted
                // amount. Otherwise a new order is built from the current input.
                if (orderModel != null && orderModel.getPayAmt() == realAmt) {

                    if (realAmt == 0) {

                        AppInfoUtils.toast("实际支付金额已是0元，无需选择会员！！！");
                        return;
                    } else if (realAmt < 0) {
                        AppInfoUtils.toast("实际支付金额不能小于0元");
                        return;
                    }

                    // Polling starts before member lookup opens. The result comes back in
                    // onActivityResult with request code 88.
                    PayQueryManager.getInstance().startQuery();
                    QueryMemberActivity.toThere(FastCashierActivity.this, orderModel, memberNameTv.getTag() != null ? (String) memberNameTv.getTag() : "");
                } else {
                    // Re-applies the selected discount so realAmt reflects the current input
                    // before the zero check and order creation.
                    updateDiscount(firstDiscountModel);
                    // If the input is invalid, polling and scanner routing are restored and the
                    // click ends without creating an order.
                    if (calcAmt()) {
                        inAmt = tempValue;
                    } else {
                        PayQueryManager.getInstance().stopQuery();
                        InputScannerManager.getInstance().setOnScannerListener(FastCashierActivity.this);
                        isPaying = false;
                        return;
                    }

                    if (realAmt <= 0) {
                        AppInfoUtils.toast("实际支付金额已是0元，无需选择会员！！！");
                        return;
                    } else if (realAmt < 0) {
                        AppInfoUtils.toast("实际支付金额不能小于0元");
                        return;
                    }
                    // The true flag makes createOrder's callback open member lookup instead of
                    // going straight to payment.
                    createOrder(true);
                }
            }
        });
        // Fires on each calculator change. This is where inAmt and realAmt follow the typed amount
        // while no payment is running.
        calculatorView.setOnValueChangeListener(new CalculatorView.OnValueChangeListener() {
            @Override
            public void onValueChange(String val) {

                // Editing the amount after choosing a member, or leaving an unevaluated
                // expression, invalidates the member and any order. Both are dropped, polling
                // stops, and the pay menu is rebuilt without member options.
                if (memberPayparams != null || val.contains("+") || val.contains("*")) {
                    memberPayparams = null;
                    isPaying = false;
                    orderModel = null;
                    hideMemberImg();
                    PayQueryManager.getInstance().stopQuery();
                    PayQueryManager.getInstance().exitQueryState();
                    InputScannerManager.getInstance().setOnScannerListener(FastCashierActivity.this);
                    updateMemberUI();
                }

                if (isPaying) {
                    return;
                }
                long amt = 0;
                // A value that does not parse, for example mid-expression text, shows "--" for
                // both totals and hides the discount strip until the text parses again.
                try {
                    amt = AmtHelps.strToAmt(val).longValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    realAmtTv.setText("--");
                    disAmtTv.setText("--");
                    discountRw.setVisibility(View.INVISIBLE);

                    return;
                }

                discountRw.setVisibility(View.VISIBLE);

                // If the amount equals the one the selected discount was computed for, the
                // discounted realAmt is kept instead of being reset. For example, with 1000
                // entered and an 850 result, the display stays 850 and the discount shown is 150.
                if (firstDiscountModel != null && firstDiscountModel.tmpAmt == amt) {

                    realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                    disAmtTv.setText(StringHelp.formatSymbolMoneyFen(amt - realAmt));

                    return;
                }
                // A new amount clears any discount. Entered and payable amounts become equal, and
                // the discount strip is rebuilt for the new value.
                realAmt = inAmt = amt;
                realAmtTv.setText(StringHelp.formatSymbolMoneyFen(amt));
                disAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));

                updateDiscountModel(amt);

                hideMemberImg();

            }

            @Override
            public void onValueCalcChagne() {

            }

            @Override
            public void onConfirm() {

            }


        });


        rvp.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                spl.setSelected(newPosition);
            }
        });

        // Pay menu taps are ignored on double-click or without network. Otherwise the amount is
        // validated, unless a member is attached, before the chosen pay id goes to payMenuClick.
        mAdapter.setOnItemClickRecycleListener(new BaseRecyclerAdapter.OnItemClickRecycleListener() {
            @Override
            public void itemClick(int position, final Object obj) {
                if (obj instanceof MainContentPayMenuModel) {

                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    final MainContentPayMenuModel model = (MainContentPayMenuModel) obj;
                    if (!CustomApplicaiton.applicaiton.isNetworkConnect()) {
                        toast("网络未连接，请连网后重试");
                        return;
                    }

                    // Set before calcAmt so the calculator listener, which equalAction may
                    // trigger, does not overwrite amounts mid-click.
                    isPaying = true;
                    // With a member attached, calcAmt is skipped and inAmt takes the tempValue
                    // left by the last successful calcAmt.
                    if (memberPayparams != null || calcAmt()) {
                        inAmt = tempValue;

                        Log.i(TAG, " calcAmt  : " + inAmt + "  disAmt  : " + realAmt);
                        payType = model.payid;
                        payMenuClick();

                    } else {
                        isPaying = false;
                    }
                }
            }
        });
    }

    private void initData() {
        firstDiscountCb.setVisibility(View.GONE);
        // Binds the calculator to the amount TextView. calcAmt later reads that TextView's text as
        // the amount.
        calculatorView.setShowTextView(inputAmtTv);
        setTouchFocus(remarkTxtEt);

        RecyclerViewUitl.setHorizontal(rvp);

        mAdapter = new MainContentRvAdapter(this);

        rvp.setAdapter(mAdapter);
        rvp.setSinglePageFling(true);
    }


    /**
     * With null, it removes the discount and shows the full amount. With a model, it recomputes
     * realAmt from the current input by that model's type and updates both totals. Without a
     * member, an invalid input undoes the selection.
     */
    private void updateDiscount(DiscountItemModel model) {
        if (model == null) {
            firstDiscountModel = null;
            // Only changes the display when a discount was in effect. After the assignment, the
            // discount shown is always 0.
            if (realAmt != inAmt) {
                realAmt = inAmt;
                realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                disAmtTv.setText(StringHelp.formatSymbolMoneyFen(inAmt - realAmt));
            }
        } else {
            this.firstDiscountModel = model;
            // With a member attached, calcAmt is not called here, so the amount comes from the
            // tempValue of an earlier successful calcAmt.
            if (memberPayparams == null) {
                if (!calcAmt()) {
                    firstDiscountModel = null;
                    model.check = false;
                    hideMemberImg();
                    adapter.notifyDataSetChanged();
                    isPaying = false;
                    return;
                }
            }


            // From here inAmt is the validated input. realAmt is derived from it below and is
            // never larger for the percentage types when disPrice is 100 or less.
            inAmt = tempValue;
            BigDecimal amt = BigDecimal.valueOf(inAmt);
            XLog.i(" inAmt  " + inAmt);

            // Any disType other than the four below leaves realAmt unchanged from its previous
            // value.
            switch (model.getDisType()) {
                // Percentage types: disPrice is divided by 100 to 4 decimals, rounding down, then
                // multiplied. For example, inAmt 1000 with disPrice 85 gives 0.8500 × 1000 = 850;
                // the longValue truncates any fraction.
                case "02":
                    realAmt = (amt.multiply(model.getDisPrice().divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_DOWN))).longValue();
                    break;
                // Fixed-amount types subtract disAmt. For example, 1000 − 200 = 800, and a disAmt
                // of 1500 gives −500, which the clamp below turns into 0.
                case "01":
                    realAmt = (amt.subtract(BigDecimal.valueOf(model.getDisAmt()))).longValue();
                    break;
                case "03":
                    realAmt = (amt.subtract(BigDecimal.valueOf(model.getDisAmt()))).longValue();
                    break;
                case "04":

                    realAmt = (amt.multiply(model.getDisPrice().divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_DOWN))).longValue();

                    break;
            }

            XLog.i(" realAmt  : " + realAmt);

            // A payable amount below zero is clamped to zero. payMenuClick then forces cash when a
            // discount is selected.
            if (realAmt < 0) {
                realAmt = 0;
            }

            firstDiscountModel = model;
            realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
            disAmtTv.setText(StringHelp.formatSymbolMoneyFen(inAmt - realAmt));


        }

    }


    /**
     * Routes a pay menu choice. Member payments go straight to the member API or scanner, a card
     * payment first fetches the merchant id from the external app, and everything else creates an
     * order.
     */
    private void payMenuClick() {

        // A discount that brings the amount to zero or below forces cash, whatever menu item was
        // tapped.
        if (realAmt <= 0) {
            if (firstDiscountModel != null) {
                payType = "CASH";
            }
        }

        // With a member, the order already exists from member lookup, so no new order is created
        // here.
        if (memberPayparams != null) {
            if ("scte".equals(payType)) {
                //扫一扫
                toScanPay();
            } else {
                memberPayparams.setPayType(payType);
                saasPayMember(memberPayparams);
            }
            return;
        }

        // The card flow requires the external POS package. callMerchantId is cleared so that only
        // a value returned by request 5 is compared later.
        if ("BRUSHCARD".equals(payType)) {
            callMerchantId = "";
            if (!AppUtils.isAppInstalled(FastCashierActivity.this, "com.talvatia.pay.fzgpos")) {
                AppInfoUtils.toast("请至应用市场下载安装富友富掌柜");
                return;
            }
            getFzgMerchantId();
        } else {
            createOrder();
        }
    }

    /**
     * Asks the external POS app for its merchant id with transType 5. The answer arrives in
     * onActivityResult under request code 5, and the loading dialog stays up until then.
     */
    private void getFzgMerchantId() {
        ActivityManager.getInstance().showDialog();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.talvatia.pay.fzgpos", "com.talvatia.pay.fzgpos.support.PosSupportActivity"));
        String transName = TransType.Utils.GetName(5);
        intent.putExtra("transType", 5);
        intent.putExtra("transName", transName); // 交易名称
        intent.putExtra("version", "1.2.0");
        startActivityForResult(intent, 5);
    }

    /**
     * Dispatches by request code. 88 is member lookup, 1 is a camera scan, 5 is the merchant-id
     * query and 21 is the card sale. A cancelled result (resultCode 0) is handled before the scan
     * and card branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.d( "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Stores the returned member. It is discarded again when it brings no coupon and no mixed
        // recharge payment, though the header and openId stay set.
        if (requestCode == 88) {//扫码用户信息
            if (resultCode == Activity.RESULT_OK) {
                memberPayparams = (VipPayParams) data.getSerializableExtra("intent_member");
                if (memberPayparams != null) {
                    memberOpenId = memberPayparams.getOpenId();
                    if (orderModel != null)
                        orderModel.setOpenid(memberOpenId);
                    GlideHelp.requestManager().load(memberPayparams.memberHeadUrl).placeholder(R.mipmap.default_head).circleCrop().dontAnimate().into(memberImgIv);
                    memberImgIv.setVisibility(View.VISIBLE);
                    selectMemberLl.setSelected(true);
                    memberNameTv.setTag(memberPayparams.tmQueryMemberContent);
                    memberNameTv.setText(TextUtils.isEmpty(memberPayparams.memberName) ? "选择会员" : memberPayparams.memberName);
                }
                // Such a member gives no deduction, so the regular pay menu and amounts are used.
                // updateMemberUI below sees null.
                if (memberPayparams != null && memberPayparams.getCouponAmt() <= 0 && !memberPayparams.isMixRechargePay()) {
                    memberPayparams = null;
                }
            } else {
                isPaying = false;
            }
            updateMemberUI();
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        // The card sale's dialog is always dismissed here. The branches below may show it again,
        // for example to requery.
        if (requestCode == 21) {
            ActivityManager.getInstance().dismissDialog();
        }
        // Cancel from any activity without a member resets the whole screen. A cancelled
        // merchant-id query only toasts the external app's reason.
        if (resultCode == 0) {
            ActivityManager.getInstance().dismissDialog();
            if (requestCode != 5 && memberPayparams == null) {
                PayQueryManager.getInstance().stopQuery();
                PayQueryManager.getInstance().exitQueryState();
                updateView();
            } else if (requestCode == 5 && data != null) {
                AppInfoUtils.toast(data.getStringExtra("reason"));
            }
            return;
        } else if (requestCode == 1) {//扫码相关
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String str = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(str)) {
                        if (memberPayparams == null) {
                            PayQueryManager.getInstance().onScannerResult(str);
                            isPaying = false;
                        } else {
                            memberPayparams.setBarCode(str);
                            saasPayMember(memberPayparams);
                        }
                    } else {
                        ActivityManager.getInstance().dismissDialog();
                    }
                } else {
                    ActivityManager.getInstance().dismissDialog();
                }
            } else {
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toast("扫码失败");
            }
            return;
        }

        //刷卡相关
        if (data == null) return;
        Log.d(TAG, "onActivityResult: reason=" + data.getStringExtra("reason"));
        // resultCode 0 has already returned above, so this branch covers codes that are neither
        // cancel nor RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            String reason = data.getStringExtra("reason");
            VoiceSpeaker.getInstance().payNo();
            // Only a reason containing the timeout text 超时 is retried, and only for the card sale.
            // The merchant-id query just reports it.
            if (reason != null && reason.contains("超时")) {

                if (requestCode == 5) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(reason);
                } else {
                    count = 0;
                    ActivityManager.getInstance().showDialog();
                    // count is reset so requeryCallOrder makes up to three queries for this order
                    // number.
                    requeryCallOrder(orderModel.getOrderNo() + "");
                }
            } else {

                if (requestCode == 5) {
                    ActivityManager.getInstance().dismissDialog();
                }
                AppInfoUtils.toast(reason);
            }
        } else {
            if (requestCode == 5) {
                // The extra key is read exactly as "merchantld". An empty value stops the flow
                // with a toast.
                callMerchantId = (String) data.getExtras().get("merchantld");
                if (!TextUtils.isEmpty(callMerchantId)) {
                    // A key is fetched before the order is created. Only on success does
                    // createOrder run, which leads to goPayOrder and the merchant-id check.
                    UserLoginManager.INSTANCE.getKeyNoCheck(new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            XLog.d( "getkey:" + httpStatus.msg);
                            if (httpStatus.success) {
                                createOrder();
                            } else {
                                ActivityManager.getInstance().dismissDialog();
                                AppInfoUtils.toast("获取秘钥失败");
                            }
                        }
                    });
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast("获取商户号为空，请重试");
                }
            } else {
                // A successful card sale does not finish the order here. After 500 ms,
                // PayQueryManager polling is started to confirm it.
                ActivityManager.getInstance().showDialog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PayQueryManager.getInstance().startQuery();
                    }
                }, 500);
            }


        }

    }

    /**
     * Pays an existing order through the member API. isPaying is true for the call and always
     * false after the callback, whatever the outcome.
     */
    protected void saasPayMember(VipPayParams cardPayParams) {
        isPaying = true;
        ActivityManager.getInstance().saasPayMember(cardPayParams, orderModel, new Callback<HttpStatus>() {

            @Override
            public void onCallback(boolean isSuc, String msg, HttpStatus bean) {
                ActivityManager.getInstance().dismissDialog();
                // The callback reads bean.success and bean.code, not isSuc. Success goes to
                // orderPaySuc, and the code "030010" starts the 60-second waiting countdown.
                if (bean.success) {
                    orderPaySuc();
                } else {
                    //轮询支付结果 030010
                    if ("030010".equals(bean.code)) {
                        setCountDown(true);
                    } else {
                        // The generic internal-error message is not toasted, but voice feedback
                        // and handleHttpError still run for it.
                        if (!"系统内部错误".equals(bean.msg))
                            AppInfoUtils.toast(bean.msg);
                        VoiceSpeaker.getInstance().payNo();
                        ActivityManager.getInstance().handleHttpError(bean);

                    }
                }
                isPaying = false;
            }
        });
    }


    /**
     * 设置轮询查结果的倒计时
     */
    private void setCountDown(boolean show) {
        if (show) {
            // Ticks every 500 ms for RECHARGE_EFFECTIVE_TIME. For example, the first tick near
            // 59600 ms remaining shows round(59.6) = 60 seconds. onFinish treats the timeout as a
            // failed payment and resets the screen.
            countDownTimer = new CountDownTimer(RECHARGE_EFFECTIVE_TIME, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (countTemp == 2) {
                        long second = Math.round(millisUntilFinished / 1000.0);
                        //这里接收的是毫秒
                        ActivityManager.getInstance().showDialog("等待支付中，请1分钟内完成支付，剩余时间 " + second + " 秒", false);
                        countTemp--;
                    } else {
                        //每两次 tick 刷新一次，即每秒刷新
                        countTemp++;
                    }
                }

                @Override
                public void onFinish() {
                    //这里执行的是结束后执行的操作
                    countTemp = 2;
                    // Only the timeout clears the order and member here. A success that arrives
                    // earlier cancels this timer in orderPaySuc.
                    orderModel = null;
                    memberPayparams = null;
                    isPaying = false;
                    updateView();
                    AppInfoUtils.toast("支付失败！");
                    ActivityManager.getInstance().dismissDialog();
                }
            };

            countDownTimer.start();
        }
    }

    /**
     * Queries a card order by its order number. Success closes this activity. Each failure
     * increments count and, while count is below 3, queues another query through the handler.
     */
    private void requeryCallOrder(final String payOrderNo) {
        if (TextUtils.isEmpty(payOrderNo)) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }

        ActivityManager.getInstance().queryCallPayOrder(payOrderNo, new Callback<HttpStatus>() {

            @Override
            public void onCallback(boolean isSuc, String msg, HttpStatus bean) {
                if (isSuc) {
                    ActivityManager.getInstance().dismissDialog();
                    finish();
                } else {
                    // count is shared with onActivityResult, which sets it to 0 before the first
                    // query. Failures take it to 1, 2 and then 3, so three queries run in total.
                    count++;
                    XLog.d( " 刷卡第" + (count + 1) + "次重查");
                    if (count < 3) {
                        Message message = new Message();
                        message.obj = payOrderNo;
                        message.what = REQUERY;
                        handler.sendMessage(message);
                    } else {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast("支付失败，请重新支付");
                    }
                }
            }
        });
    }

    /**
     * 初始化界面支付menu
     */
    private void initPayMode() {
        // Builds the normal pay menu from payTypeModels. Bank card is always placed first, the
        // scan item appears only when LMAppConfig.isCanUseScan is true, and other ids keep their
        // configured name with a generic icon.
        List<MainContentPayMenuModel> menuModels = new ArrayList<>();
        for (PayTypeModel model : payTypeModels) {
            if ("BRUSHCARD".equals(model.getPayId())) {
                menuModels.add(0, new MainContentPayMenuModel("BRUSHCARD", "银行卡", R.mipmap.icon_fast_cashier_bank, R.drawable.fast_cashier_menu_bank_bg));
            } else if ("scte".equals(model.getPayId())) {
                if (!LMAppConfig.isCanUseScan) {
                    continue;
                }
                menuModels.add(new MainContentPayMenuModel("scte", "扫码付", R.mipmap.icon_fast_cashier_scan, R.drawable.fast_cashier_menu_scan_bg));
            } else if ("CASH".equals(model.getPayId())) {
                menuModels.add(new MainContentPayMenuModel("CASH", "现金", R.mipmap.icon_fast_cashier_money, R.drawable.fast_cashier_menu_cash_bg));
            } else {
                menuModels.add(new MainContentPayMenuModel(model.getPayId(), model.getPayName(), R.mipmap.icon_fast_other_pay, R.drawable.fast_cashier_menu_other_bg));
            }
        }
        mAdapter.setModels(menuModels);
        setPointCount(menuModels.size());
    }

    /**
     * 显示会员支付方式
     *
     * @param isMixRechargePay
     * @param isCanWXPayWithDis 微信支付能不能和优惠券一起用
     */
    private void showPayModeWihtMember(boolean isMixRechargePay, boolean isCanWXPayWithDis) {
        // Builds the member pay menu. Types in PAY_NOT_WITH_MEMBER_PAY are left out, cash goes to
        // the front of the non-scan list, and scan-to-pay leads the menu only when the member's
        // mode allows it and scanning is enabled.
        List<MainContentPayMenuModel> WXModels = new ArrayList<>();
        List<MainContentPayMenuModel> noWXModel = new ArrayList<>();
        boolean isNeedShowWX = false;
        for (PayTypeModel model : payTypeModels) {
            if (DataConstants.SSPayType.PAY_NOT_WITH_MEMBER_PAY.contains(model.getPayId())) {
                continue;
            } else if ("scte".equals(model.getPayId())) {
                isNeedShowWX = LMAppConfig.isCanUseScan;
            } else if ("CASH".equals(model.getPayId())) {
                noWXModel.add(0, new MainContentPayMenuModel("CASH", "现金", R.mipmap.icon_fast_cashier_money, R.drawable.fast_cashier_menu_cash_bg));
            } else {
                noWXModel.add(new MainContentPayMenuModel(model.getPayId(), model.getPayName(), R.mipmap.icon_fast_other_pay, R.drawable.fast_cashier_menu_other_bg));
            }
        }
        // The scan item is added only for mixed recharge payment or when WeChat pay may be
        // combined with a discount, the second meaning taken from the parameter's own doc.
        if (isMixRechargePay || isCanWXPayWithDis) {
            if (isNeedShowWX) {
                WXModels.add(new MainContentPayMenuModel("scte", "扫码付", R.mipmap.icon_fast_cashier_scan, R.drawable.fast_cashier_menu_scan_bg));
            }
        }
        WXModels.addAll(noWXModel);
        mAdapter.setModels(WXModels);
        setPointCount(WXModels.size());
    }

    /**
     * One dot per page of three menu items, rounded up. For example, 7 items give 7 / 3 = 2 plus 1
     * = 3 dots, 6 items give 2, and 0 items give 0.
     */
    private void setPointCount(int size) {
        if (size % 3 != 0) {
            size = size / 3;
            spl.setPointCount(size + 1);
        } else {
            size = size / 3;
            spl.setPointCount(size);
        }
    }

    /**
     * Turns a tap on the remark field into a remark picker dialog. For the remark field, only
     * ACTION_DOWN passes through with false; every other event is consumed with true.
     */
    void setTouchFocus(final EditText ed) {
        ed.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (ed.equals(remarkTxtEt) && (motionEvent.getAction() == MotionEvent.ACTION_DOWN)) {
                    DialogUtils.showRemarkDialog(FastCashierActivity.this, remarkTxtEt.getText().toString(), new SelectRemarkDialog.RemarkListener() {

                        @Override
                        public void remarkLinster(String remark) {
                            remarkTxtEt.setText(remark);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Evaluates the calculator, then validates the shown amount: it must be non-empty, free of +
     * and *, parseable, non-zero and at most 999999999. It returns false with a toast on the first
     * failure.
     */
    private boolean calcAmt() {
        // equalAction evaluates any pending expression, so "10+5" becomes a plain value before the
        // text is read. Text that still holds + or * after this is rejected.
        calculatorView.equalAction();
        String amt = inputAmtTv.getText().toString();
        if (TextUtils.isEmpty(amt)) {
            AppInfoUtils.toast("请输入实收金额");
            return false;
        }
        if (amt.contains("+") || amt.contains("*")) {
            AppInfoUtils.toast("实收金额有误，请重新输入");
            return false;
        }
        long total = 0;
        try {
            total = AmtHelps.strToAmt(amt).longValue();
            // tempValue is written as soon as parsing succeeds, even when the range checks below
            // then return false.
            tempValue = total;
        } catch (Exception e) {
            XLog.i(" 快速收银 金额输入  Exception ： " + e.getMessage() + "   amt : " + amt);
            AppInfoUtils.toast("输入金额格式有误，请重新输入！");
            e.printStackTrace();
            return false;
        }

        if (total == 0) {
            AppInfoUtils.toast("实收金额要大于0");
            return false;
        } else if (total > 999999999) {
            AppInfoUtils.toast("支付金额超限");
            return false;
        }
        return true;
    }

    /**
     * Returns the screen to an empty sale on the UI thread. It clears amounts, discount, member,
     * order, pay type, remark and timer, rebuilds the normal pay menu and re-routes the scanner.
     * Any callback may call it from any thread.
     */
    private void updateView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputScannerManager.getInstance().setOnScannerListener(FastCashierActivity.this);
                initPayMode();
                if (firstDiscountModel != null) {
                    // A tmpAmt of −1 means the old selection no longer matches any typed amount,
                    // so the calculator listener will not restore its discounted total.
                    firstDiscountModel.tmpAmt = -1;
                    firstDiscountModel.check = false;
                }
                adapter.notifyDataSetChanged();
                inputAmtTv.setText("");
                realAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                disAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                // All three amounts go to zero together. onScannerResult treats realAmt == 0 as
                // nothing to pay and ignores scans.
                inAmt = realAmt = tempValue = 0;
                isShowSucDialog = true;

                firstDiscountModel = null;
                memberPayparams = null;
                payType = "";
                orderModel = null;
                calculatorView.clear();
                remarkTxtEt.setText("");
                memberFl.setVisibility(View.GONE);
                isPaying = false;
                discountRw.setVisibility(View.VISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                hideMemberImg();
                countDownTimer = null;
                updateMemberUI();
            }
        });


    }

    private void hideMemberImg() {
        memberImgIv.setVisibility(View.GONE);
        memberNameTv.setText("选择会员");
        selectMemberLl.setSelected(false);
    }

    private void createOrder() {
        createOrder(false);
    }

    /**
     * Builds a one-line order from the stored temporary product priced at inAmt, attaches the
     * selected discount, and creates it on the server. The callback stores orderModel and
     * continues with a pending scanned code, member lookup or goPayOrder, in that order of
     * preference.
     */
    private void createOrder(final boolean selectMember) {

        // The temporary product is looked up once and cached in the field for later orders.
        if (tempProductModel == null) {
            tempProductModel = SqliteProductManager.getInstance().findTempProduct();
        }
        // The shared cart and the order's detail list are cleared first, so only this single line
        // is sent.
        ShopCartManager.getInstance().clearProducts();
        orderParams.detailList.clear();
        // When no temporary product is found, the order is created with no detail lines.
        if (tempProductModel != null) {
            tempProductModel.setGoodsName("默认商品");
            tempProductModel.setProductSpecName("默认商品");
            tempProductModel.setCashierDiscount(100);
            tempProductModel.setCashierDisAmt(inAmt);
            tempProductModel.setDiscountPrice(inAmt);
            tempProductModel.setGoodsSpecsAmt(inAmt);
            List<CartProductModel> carts = new ArrayList<>(1);
            CartProductModel cartProductModel = new CartProductModel(1, tempProductModel);
            carts.add(cartProductModel);
            CartHelps.orderProductToParams(carts, orderParams);
        }
        orderParams.getCashierDisList().clear();
        // A discount entry is sent only when it actually changed the amount. Its value is inAmt −
        // realAmt, for example 1000 − 850 = 150.
        if (firstDiscountModel != null && inAmt != realAmt) {
            DiscountParams params = new DiscountParams(firstDiscountModel.getDisId(), firstDiscountModel.getDisName());
            params.setCashierDiscountAmt(inAmt - realAmt);
            params.setCashierDiscountNum(1);
            params.setCashierDiscountType(0);
            params.setIsPartGoodsDiscount("0");
            orderParams.getCashierDisList().add(params);
            // The overall cashier discount is the percentage AmtHelps.pctAmt derives from the
            // entered and payable amounts.
            orderParams.setCashierDiscount(AmtHelps.pctAmt(BigDecimal.valueOf(inAmt), BigDecimal.valueOf(realAmt)).doubleValue());

        } else {
            // Without an effective discount, the payable amount equals the entered amount and the
            // discount is sent as 100.
            realAmt = inAmt;
            orderParams.getCashierDisList().clear();
            orderParams.setCashierDiscount(100);
        }
        XLog.d("快速收银 ："+" realAmt:"+realAmt+", inAmt："+inAmt);
        // realAmt is what is charged and inAmt is the pre-discount order amount. Wipe-zero,
        // excluded amounts and group-pay fields are zeroed for this kind of order.
        orderParams.setCashReceivedAmt(realAmt);
        orderParams.setCashierDisAmt(realAmt);
        orderParams.setOrderDisAmt(inAmt);
        orderParams.setPreOrder(false);
        orderParams.setWipeZeroAmt(0);
        orderParams.setNotInDiscountAmt(0);
        orderParams.setPayTypeExtra("");
        orderParams.setPayAmtExtra(0);
        orderParams.setUserMemo("订单快速收银");
        orderParams.setGroupPayReqData(null);

        if (orderParams.getCashierDisList().isEmpty() && realAmt != inAmt) {
            realAmt = inAmt;
            orderParams.setCashReceivedAmt(realAmt);
            orderParams.setCashierDisAmt(realAmt);
            orderParams.setOrderDisAmt(inAmt);
        }


        if (realAmt < 0) {
            AppInfoUtils.toast("实际支付金额不能小于0元");
            return;
        }

        // The network callback drives the next step. On failure, isPaying is cleared and the error
        // is handled; on success, orderModel is replaced by the new order.
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> orderModelHttpStatus) {

                if (orderModelHttpStatus.success) {
                    orderModel = orderModelHttpStatus.obj;
                    if (!TextUtils.isEmpty(memberOpenId)) {
                        orderModel.setOpenid(memberOpenId);
                    }
                    // Cash orders get no PayQueryManager listener. Every other pay type, including
                    // member lookup with payType "", polls through PayQueryManager and ends in
                    // orderPaySuc.
                    if (!"CASH".equals(payType)) {
                        PayQueryManager.getInstance().setModel(orderModel, FastCashierActivity.this, null);
                        PayQueryManager.getInstance().setOnPayQueryListener(new PayQueryManager.OnPayQueryListener() {
                            @Override
                            public void onPaySuccess(OrderModel model) {
                                ActivityManager.getInstance().dismissDialog();
                                orderPaySuc();
                            }

                            @Override
                            public void onSendQueryRsp(boolean isSuc, String msg) {
                                AppInfoUtils.toast("刷新成功");
                            }
                        });
                    }


                    // A code scanned before any order existed is replayed here once the order
                    // exists, and then cleared so it is used only once.
                    if (!TextUtils.isEmpty(gotoPayCode)) {
                        PayQueryManager.getInstance().startQuery();
                        XLog.i(" Create order  gotoPayCode  : " + gotoPayCode);
                        PayQueryManager.getInstance().onScannerResult(gotoPayCode);
                        isPaying = false;
                        gotoPayCode = "";
                    } else {
                        if (selectMember) {
                            PayQueryManager.getInstance().startQuery();
                            QueryMemberActivity.toThere(FastCashierActivity.this, orderModel, memberNameTv.getTag() != null ? (String) memberNameTv.getTag() : "");
                        } else {
                            goPayOrder();
                        }
                    }


                } else {
                    isPaying = false;
                    ActivityManager.getInstance().dismissDialog();
                    ActivityManager.getInstance().handleHttpError(orderModelHttpStatus);
                }

            }
        });


    }

    /**
     * Starts payment for orderModel, which createOrder must already have set. Card payments go
     * through the external app, scan payments open a scanner, and other types call gotoPayOrder.
     */
    protected void goPayOrder() {
        Log.d("orderNo",orderModel.getOrderNo()+"");
        if ("BRUSHCARD".equals(payType)) {
            // The device serial, or the configured app serial when it is empty, is mixed with the
            // current time so each card order number differs per device and moment.
            String deviceCode = Build.SERIAL;
            if (TextUtils.isEmpty(deviceCode)) {
                deviceCode = LMAppConfig.appSn;
            }
            // The pay order number is "SAAS" followed by the first 26 characters of the digest, 30
            // characters in all.
            final String payOrderNo = "SAAS" + Convert.MD5EncodeToHex(System.currentTimeMillis() + deviceCode).substring(0, 26);
            // Registers the card payment with the server. The merchant code in the response must
            // equal the one the external app reported before the sale starts.
            ActivityManager.getInstance().syncCallPayOrder(orderModel.getOrderNo() + "", payOrderNo, orderModel.getCashierDisAmt() + "", this, new Callback<HttpStatus>() {
                @Override
                public void onCallback(boolean isSucc, String msg, HttpStatus obj) {
                    if (isSucc) {
                        try {
                            JSONObject jObj = (JSONObject) obj.obj;
                            if (jObj != null) {
                                String cupassMchntCd = jObj.optString("cupassMchntCd");
                                if (callMerchantId.equals(cupassMchntCd)) {
                                    ActivityManager.getInstance().showDialog();
                                    // On a match, the card sale starts after 1 second and the
                                    // method returns early, keeping isPaying and the dialog as
                                    // they are.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startCallPay(payOrderNo);
                                        }
                                    }, 1000);
                                    return;
                                } else {
                                    AppInfoUtils.toast("收银商户号与富掌柜商户号不一致");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ActivityManager.getInstance().handleHttpError(obj);
                    }
                    // Every other outcome (mismatch, missing body, parse error, HTTP failure) ends
                    // here and clears the busy state.
                    isPaying = false;
                    ActivityManager.getInstance().dismissDialog();
                }
            });
        } else if ("scte".equals(payType)) {
            // Polling starts first, and the external scanner is stopped so the camera or device
            // scan takes the code. The scan opens 100 ms later.
            PayQueryManager.getInstance().startQuery();
            InputScannerManager.getInstance().stopExternalScanner();
            disAmtTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toScanPay();
                }
            }, 100);
        } else {
            // memberOpenId may be null or empty here; it is set on the order as it is.
            orderModel.setOpenid(memberOpenId);
            ActivityManager.getInstance().gotoPayOrder(payType, orderModel, false, this, new Callback<HttpStatus>() {
                @Override
                public void onCallback(boolean isSuc, String msg, HttpStatus bean) {
                    ActivityManager.getInstance().dismissDialog();
                    if (bean.success) {
                        orderPaySuc();
                    } else {
                        ActivityManager.getInstance().handleHttpError(bean);
                        isPaying = false;
                    }
                }
            });
        }
    }


    /**
     * Gets a payment code from the POS service scanner when connected and available, otherwise
     * from the scan activity opened through FyAbility. Either way, the code goes to member payment
     * or to PayQueryManager.
     */
    protected void toScanPay() {

        if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
            ScannerHelper scannerHelper = DeviceManager.getInstance().getScannerHelper(2);
            if (scannerHelper != null) {
                // An empty result only closes the dialog. A non-empty one is a member barcode when
                // a member is attached, otherwise a code for the polled order.
                scannerHelper.startScan(200, "扫一扫", "", new DeviceCallback<String>() {
                    @Override
                    public void onResult(String msg) {
                        if (!TextUtils.isEmpty(msg)) {

                            if (memberPayparams != null) {
                                memberPayparams.setBarCode(msg);
                                saasPayMember(memberPayparams);
                            } else {
                                PayQueryManager.getInstance().onScannerResult(msg);
                                isPaying = false;
                            }
                        } else {
                            ActivityManager.getInstance().dismissDialog();
                        }
                    }

                    // A scanner error without a member abandons the order and resets the screen.
                    // With a member, state is kept so the cashier can retry.
                    @Override
                    public void onError(int code, String msg) {
                        ActivityManager.getInstance().dismissDialog();
                        if (memberPayparams == null) {
                            PayQueryManager.getInstance().stopQuery();
                            PayQueryManager.getInstance().exitQueryState();
                            updateView();
                        }
                    }
                });
            } else {
                XLog.i("获取pos 扫码实例失败");
                FyAbility.INSTANCE.openHmsScanActivity(this, scanObserver);
            }
        } else {
            FyAbility.INSTANCE.openHmsScanActivity(this, scanObserver);
        }


    }

    /**
     * Receives the scan activity's text. Empty text only closes the dialog, which is dismissed
     * after every result.
     */
    Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String text) {
            if (!TextUtils.isEmpty(text)) {
                if (memberPayparams == null) {
                    PayQueryManager.getInstance().onScannerResult(text);
                    isPaying = false;
                } else {
                    memberPayparams.setBarCode(text);
                    saasPayMember(memberPayparams);
                }
            }
            ActivityManager.getInstance().dismissDialog();
        }
    };


    /**
     * Finishes a successful payment once. The PAY_SUCCESS event is posted every time, but the rest
     * runs only while isShowSucDialog is true, so a second success report for the same order shows
     * no second dialog.
     */
    public synchronized void orderPaySuc() {
        EventBus.getDefault().post(new BaseMessage(MessageType.PAY_SUCCESS));
        if (!isShowSucDialog) {
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        memberOpenId = "";
        memberNameTv.setTag("");
        countDownTimer = null;
        // Closes any member, member-discount and scan screens still stacked above this one.
        ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
        ActivityManager.getInstance().removeActivity(MemberDisInfoActivity.class);
        ActivityManager.getInstance().removeActivity(CustomCaptureActivity.class);
        ActivityManager.getInstance().removeActivity(HMSScanActivity.class);
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
        InputScannerManager.getInstance().setOnScannerListener(FastCashierActivity.this);
        ShopCartManager.getInstance().clearProducts(false);

        memberPayparams = null;
        // Cleared before the dialog is shown, so another call arriving meanwhile returns early.
        // updateView sets it back for the next sale.
        isShowSucDialog = false;


        try {

            // The screen resets when the success dialog reports completion, not when it appears.
            countDownDialog = new SuccessCountDownDialog(FastCashierActivity.this).setCountDown("500").setOnSuccessListener(new SuccessCountDownDialog.OnSuccessListener() {
                @Override
                public void OnSuccess(Dialog dialog) {
                    try {
                        dialog.dismiss();
                        updateView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            countDownDialog.show();

        } catch (Exception e) {
            // If the dialog cannot be shown, the screen is reset at once and a plain toast
            // confirms the payment.
            e.printStackTrace();
            updateView();
            AppInfoUtils.toast("支付成功");
        }


    }

    /**
     * Starts the card sale in the external POS app with transType 21. The result arrives in
     * onActivityResult under request code 21.
     */
    private void startCallPay(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.talvatia.pay.fzgpos", "com.talvatia.pay.fzgpos.support.PosSupportActivity"));
        String transName = TransType.Utils.GetName(21);
        intent.putExtra("transType", 21);
        intent.putExtra("transName", transName); // 交易名称
        // The amount sent is the order's cashier discount amount as a string, the same value given
        // to syncCallPayOrder.
        intent.putExtra("amount", orderModel.getCashierDisAmt() + "");
        // The order number is upper-cased; the number registered with syncCallPayOrder is the same
        // value without upper-casing.
        intent.putExtra("orderNumber", orderNo.toUpperCase());
        intent.putExtra("version", "1.2.0");
        startActivityForResult(intent, 21);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Releases what onCreate and the payment flow registered on shared singletons, and removes
     * pending handler work so no requery or delayed start runs after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        PayQueryManager.getInstance().setCustomerDialogListener(null);
        PayQueryManager.getInstance().setInFaseCashier(false);
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
        ShopCartManager.getInstance().clearProducts(false);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        payType = "";
    }


    @Override
    public void setBackHidde() {
        super.setBackHidde();
    }


    /**
     * Re-applies the selected discount, then deducts the member's coupon, and with mixed recharge
     * payment also the balance, from realAmt. For example, 1000 with balance 300 and coupon 100
     * shows 600 payable and 400 member discount.
     */
    public void updateMemberUI() {

        // realAmt is recomputed from the discount first, so repeated calls do not subtract the
        // member amounts twice.
        updateDiscount(firstDiscountModel);
        if (memberPayparams == null) {
            memberFl.setVisibility(View.GONE);
            initPayMode();
        } else {
            memberFl.setVisibility(View.VISIBLE);
            memberOpenId = memberPayparams.getOpenId();
            if (memberPayparams.isMixRechargePay()) {

                // No lower bound is applied, so the displayed payable amount can go below zero
                // here.
                realAmt -= memberPayparams.getBalance();
                realAmt -= memberPayparams.getCouponAmt();

                realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                memberDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(memberPayparams.getBalance() + memberPayparams.getCouponAmt()));
            } else {
                realAmt -= memberPayparams.getCouponAmt();
                realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                memberDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(memberPayparams.getCouponAmt()));
            }
        }
    }

    /**
     * Scanner input reaches this screen only while its window has focus, so scans made while a
     * dialog or another activity is on top are not routed here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            useScannerKey = true;
            InputScannerManager.getInstance().setOnScannerListener(FastCashierActivity.this);
        } else {
            useScannerKey = false;
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
    }

    /**
     * Holds a payment code scanned before an order existed. createOrder's callback sends it to
     * PayQueryManager and then clears it.
     */
    private String gotoPayCode = "";

    /**
     * Handles a scanned payment code. It ignores empty codes, nothing-to-pay states, codes
     * StringHelp rejects, repeats within 2000 ms of the last accepted scan and invalid amounts. It
     * then pays an existing order or creates one and pays once it is created.
     */
    @Override
    public void onScannerResult(String code) {
        // realAmt of 0 means no amount has been entered since the last reset.
        if (TextUtils.isEmpty(code) || (0 == realAmt)) {
            return;
        } else if (!StringHelp.isPayCode(code)) {
            AppInfoUtils.toast(LanguageUtils.getInstance().getString(R.string.toast_pay_barcode_is_right));
            return;
        }


        if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
            return;
        } else if (!calcAmt()) {
            return;
        }
        // The time is recorded only after the amount validates, so a scan rejected for its amount
        // does not block the next one.
        scanTime = System.currentTimeMillis();


        // An existing order is paid with the code directly. A member takes it as the barcode;
        // otherwise PayQueryManager polls it.
        if (orderModel != null) {
            gotoPayCode = "";

            if (memberPayparams != null) {
                memberPayparams.setBarCode(code);
                XLog.i("  saasPayMember " + code);
                saasPayMember(memberPayparams);
            } else {
                XLog.i("  onScannerResult " + code);
                PayQueryManager.getInstance().startQuery();
                PayQueryManager.getInstance().onScannerResult(code);
                isPaying = false;
            }

        } else {
            gotoPayCode = code;
            createOrder();
            XLog.i("   createOrder " + code);
        }


    }


    /**
     * Time of the last accepted scan in milliseconds. It starts at 0, so the first scan always
     * passes the interval check.
     */
    private long scanTime;


    /**
     * The base class handles the message first. This screen only adds VIP_UPDATE, refreshing the
     * member dialog that PayQueryManager holds.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {


        super.onEventMainThread(message);

        switch (message.what) {
            // VIP_UPDATE refreshes customer info in the open member dialog, if any.
            case MessageType.VIP_UPDATE:
                VipUpdateMessage vipUpdateMessage = (VipUpdateMessage) message;
                ScanMemberDialog vipDialog = PayQueryManager.getInstance().getVipDialog();
                if (vipDialog != null) {
                    vipDialog.updateCustomerInfo();
                }
                break;
        }
    }


}
