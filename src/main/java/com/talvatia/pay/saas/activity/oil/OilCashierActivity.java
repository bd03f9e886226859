/*
 * Runs a fuel-station cashier screen. The operator picks an oil product and pump and enters an
 * amount; the screen then works out the volume, the best threshold promotion and an optional
 * cashier discount, creates a server order, and sends it to cash, scan, member or external card
 * payment. Amounts live in three long fields in fen (tempValue, inAmt, realAmt), and each change
 * of input, product or discount rewrites them through updatePromotion, then updateDiscountModel,
 * then updateDiscount. Payment results come back through PayQueryManager listeners,
 * onActivityResult, scanner callbacks and the REQUERY handler. Success ends in orderPaySuc, and
 * most abandonment paths call updateView, both of which reset the whole sale. orderModel and
 * isPaying carry the in-progress payment between these entry points.
 */
package com.talvatia.pay.saas.activity.oil;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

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
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.CustomCaptureActivity;
import com.talvatia.pay.saas.activity.MemberDisInfoActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.saas.adapter.MainContentRvAdapter;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cardpay.TransType;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityOilCashierBinding;
import com.talvatia.pay.saas.dialog.CountDownDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.NopaperDialog;
import com.talvatia.pay.saas.dialog.ScanMemberDialog;
import com.talvatia.pay.saas.dialog.oil.InputNumFragmentDilog;
import com.talvatia.pay.saas.dialog.oil.SelectOilDialog;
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
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.MainContentPayMenuModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.PayTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductPromotionModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.DiscountParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.CountDownUtil;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter;
import com.talvatia.pay.saas.views.recyclerview.RecyclerViewPager;
import com.talvatia.pay.saas.voice.VoiceSpeaker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 收银页面
 */
@Route(path = "/oil/cashier", extras = 1)
public class OilCashierActivity extends BaseActivity implements OnScannerListener {

    /**
     * View binding inflated in onCreate; all view access in this screen goes through it, so the
     * listeners and callbacks below assume onCreate got past the login check.
     */
    ActivityOilCashierBinding binding;

    /**
     * Adapters for the cashier discount row and the promotion list. They wrap discountItemModels
     * and promotionItemModels, so those lists are cleared and refilled in place and then notified,
     * never replaced.
     */
    private QuickAdapter<DiscountItemModel> adapter;
    private QuickAdapter<ProductPromotionModel> adapterPromotion;
    /**
     * Cart lines rebuilt by createOrder; after a rebuild it holds at most the single oil line.
     */
    List<CartProductModel> cartProductModels = new ArrayList<>(1);
    /**
     * Barcode scanned before an order existed. createOrder's success callback feeds it to
     * PayQueryManager and clears it, so one scan can both create the order and pay it.
     */
    private String gotoPayCode = "";
    /**
     * Merchant number returned by the external card app for request code 5. goPayOrder compares it
     * with the server's cupassMchntCd before starting a card charge.
     */
    private String callMerchantId;
    /**
     * Retry counter for requeryCallOrder; onActivityResult resets it to 0 before the first
     * re-query after a timeout.
     */
    private int count = 0;
    /**
     * Lets orderPaySuc run its success handling once per sale. It is cleared there and set back to
     * true by updateView.
     */
    private boolean isShowSucDialog = true;
    /**
     * Time of the last accepted scanner payment code, used with SCAN_SPACE_SCOIND to ignore
     * repeats within 2000 ms.
     */
    private long scanTime = 0;
    //扫码支付时间间隔
    private final static long SCAN_SPACE_SCOIND = 2000;
    /**
     * 会员支付参数
     */
    private VipPayParams memberPayparams;
    private SuccessCountDownDialog successcountDownDialog;

    /**
     * Countdown shown when member payment returns code 030010. setCountDown keeps at most one
     * open, and updateView, orderPaySuc and onDestroy dismiss it.
     */
    protected CountDownDialog countDownDialog;
    /**
     * 实收金额
     */
    private long realAmt = 0;
    /**
     * Last amount parsed from inputAmtTv in fen, before any promotion or discount. updateDiscount
     * measures the shown discount total from it, and the promotion threshold test compares against
     * it.
     */
    private long tempValue = 0;
    /**
     * 输入的金额
     */
    private long inAmt = 0;

    /**
     * 支付方式
     */
    private String payType = "CASH";

    /**
     * 会员卡支付后的会员OpenID
     */
    private String memberOpenId;
    /**
     * Paged pay-method menu. Its items come from initPayMode or showPayModeWihtMember, and taps
     * reach payMenuClick through the listener set in setListener.
     */
    private MainContentRvAdapter mAdapter;

    /**
     * Reused for each order: createOrder clears its detail and discount lists and resets each
     * amount field before sending it.
     */
    private OrderParams orderParams = new OrderParams();
    /**
     * Pump chosen in the oil dialog; createOrder refuses to run without it and attaches it to the
     * cart line.
     */
    public GasTermModel gasTermModel;

    /**
     * Oil product chosen in the oil dialog. Its getCashierDisAmt is the unit price used for the
     * volume and promotion math.
     */
    protected ProductModel oilProductModel;

    /**
     * Server order for the current sale. Null means no order yet, so the scanner and member flows
     * create one first.
     */
    private OrderModel orderModel;
    /**
     * Set while a payment request is under way; inputCallback ignores amount edits while it is
     * true.
     */
    private boolean isPaying = false;
    /**
     * Main-thread handler that reruns requeryCallOrder for REQUERY messages and also runs delayed
     * card and query starts. onDestroy clears its queue and sets it to null.
     */
    private Handler handler;
    private final int REQUERY = 9999;
    /**
     * Pay types loaded in initViews; both menu builders filter and order this list.
     */
    private List<PayTypeModel> payTypeModels = new ArrayList<>();

    /**
     * Cashier discount and promotion currently applied to the amount, or null when none applies.
     * They are passed back into updatePromotion whenever amounts must be recomputed.
     */
    private DiscountItemModel firstDiscountModel;
    private ProductPromotionModel firstPromotionModel;
    private List<DiscountItemModel> discountItemModels = new ArrayList<>();
    private List<ProductPromotionModel> promotionItemModels = new ArrayList<>();

    boolean isNewGasBusiModel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // If no logged-in user model exists, onCreate shows a toast and stops, so nothing after
        // that check runs, including setContentView. Otherwise it enables scanner keys, registers
        // this screen with PayQueryManager as the fast-cashier host, and installs the REQUERY
        // handler and the ticket print listener.
        super.onCreate(savedInstanceState);
        binding = ActivityOilCashierBinding.inflate(getLayoutInflater());
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel == null) {
            AppInfoUtils.toast("信息有误，请重新登录！");
            return;
        }
        isNewGasBusiModel = userModel.isBusiNewGas();

        useScannerKey = true;
        isSupportA8Scan = true;
        setContentView(binding.getRoot());
        PayQueryManager.getInstance().setCustomerDialogListener(customerDialogListener);
        // Tells PayQueryManager it is serving this fast-cashier screen; onDestroy sets it back to
        // false.
        PayQueryManager.getInstance().setInFaseCashier(true);
        orderParams.setMealOrder(false);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == REQUERY) {
                    String orderNo = (String) msg.obj;
                    requeryCallOrder(orderNo);
                }
            }
        };

        SSDeviceManager.getInstance().getTicketTask()
                .setOnPrintListener(new OnPrintListener() {
                    @Override
                    public void onPrintResult(int code, String msg) {
                        // A print failure reaches the user as a toast only when someone is logged
                        // in and LMAppConfig.IS_CALLPAY is set; otherwise it is ignored here.
                        if (code != DeviceError.SUCCESS) {
                            //请求结果不为0
                            if (LoginCtrl.getInstance().isLogin() && LMAppConfig.IS_CALLPAY) {
                                toast(msg);
                            }
                        }
                    }

                    @Override
                    public void onPrintResult(boolean isShowNoPaperDialog, TicketPrintBean ticketPrintBean) {
                        //缺纸提示，确认后重新打印
                        DialogUtils.showNopaperDialog(OilCashierActivity.this, new NopaperDialog.OnSubitListener() {
                            @Override
                            public void onConfirm() {
                                // Resends the same TicketPrintBean, so the receipt content is not
                                // rebuilt.
                                SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
                            }
                        });
                    }
                });
    }

    /**
     * PayQueryManager calls this to abandon the current payment. After a 100 ms view post, which
     * also puts the work on the main thread, it stops polling, leaves query state and resets the
     * screen with updateView.
     */
    PayQueryManager.OnCustomerDialogListener customerDialogListener = () -> {
        binding.memberNameTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                PayQueryManager.getInstance().stopQuery();
                PayQueryManager.getInstance().exitQueryState();
                updateView();
            }
        }, 100);
    };

    @Override
    public void onResume() {
        // Reclaims the scanner listener, then decides whether to keep the sale. With an order or a
        // card payment in progress, the discount row is hidden, the member menu is restored, and
        // the screen resets only if the stored order is done or completable. With neither, the
        // screen resets at once. On first load it shows the busy dialog and, 500 ms later, opens
        // the oil picker by simulating a click.
        super.onResume();
        InputScannerManager.getInstance().setOnScannerListener(this);
        XLog.i("orderModel:" + orderModel);
        if (orderModel != null || "BRUSHCARD".equals(payType)) {
            binding.discountRw.setVisibility(View.INVISIBLE);
            if (memberPayparams != null) {
                XLog.i("memberPayparams:" + memberPayparams);
                showPayModeWihtMember(memberPayparams.isMixRechargePay(), memberPayparams.isCanWXPayWithDis);
            }

            if (orderModel != null) {
                // Reads the local database copy of the order rather than the in-memory one to see
                // its current state.
                OrderModel model = SqliteProductManager.getInstance().findOrder(orderModel.getId());
                if (model != null) {
                    if (model.isDoneOrder() || model.isCanComplete()) {
                        updateView();
                    }
                }
            }
        } else {
            updateView();
        }
        if (isFirstLoad) {
            ActivityManager.getInstance().showDialog();
            binding.selectOilFl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityManager.getInstance().dismissDialog();
                    binding.selectOilFl.callOnClick();
                }
            }, 500);
            isFirstLoad = false;
        }

    }

    /**
     * Rebuilds the cashier discount row for disAmt, which is already promotion-adjusted when
     * called from updatePromotion. Discounts that open a dialog or exclude the chosen goods id are
     * dropped, and none are listed without a product. The kept model whose disId matches
     * checkModel keeps its check state, the others are unchecked, and each stores disAmt in
     * tmpAmt. It ends by calling updateDiscount, which applies the checked discount.
     */
    private void updateDiscountModel(long disAmt, DiscountItemModel checkModel) {
        List<DiscountItemModel> list = com.talvatia.pay.saas.data.DataManager.getInstance().getDiscountList(BigDecimal.valueOf(disAmt));
        discountItemModels.clear();
        if (oilProductModel != null) {
            for (DiscountItemModel model : list) {
                // 排除不参与优惠的商品
                if (!model.isOpenDialog() && !model.getUnDiscountGoodsIdList().contains(oilProductModel.getGoodsId())) {
                    discountItemModels.add(model);
                    model.tmpAmt = disAmt;
                    if (checkModel != null && checkModel.getDisId() == model.getDisId()) {
                        model.check = checkModel.check;
                    } else {
                        model.check = false;
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
        updateDiscount(checkModel);
    }


    /**
     * Lists promotions of type 10 for the chosen product and selects the one with the highest
     * threshold not above disAmt; on equal thresholds the later one wins because of the >= test.
     * Example: thresholds 10000 and 20000 with disAmt 15000 select the 10000 one, and disAmt 0
     * selects none. Other promotion types are not listed. It then recomputes all amounts through
     * updatePromotion, keeping the current cashier discount.
     */
    private void updatePromotionModel(long disAmt) {
        promotionItemModels.clear();
        firstPromotionModel = null;
        if (oilProductModel != null) {
            List<ProductPromotionModel> list = SqliteProductManager.getInstance()
                    .findProductPromotionsByProductId(oilProductModel.getGoodsId());
            if (list != null && list.size() > 0) {
                binding.promotionRv.setVisibility(View.VISIBLE);
                // Highest threshold accepted so far; it starts at 0, so any qualifying promotion
                // replaces it.
                long startAmt = 0L;
                for (ProductPromotionModel model : list) {
                    // 门槛直减,多加油
                    if ("10".equals(model.getPromotionType())) {
                        if (disAmt > 0 && disAmt >= model.getDisStartAmt()) {
                            if (model.getDisStartAmt() >= startAmt) {
                                startAmt = model.getDisStartAmt();
                                firstPromotionModel = model;
                            }
                        }
                        model.check = false;
                        promotionItemModels.add(model);
                    }
                }


            } else {
                binding.promotionRv.setVisibility(View.GONE);
            }
        } else {
            binding.promotionRv.setVisibility(View.GONE);
        }
        adapterPromotion.notifyDataSetChanged();

        updatePromotion(firstPromotionModel, firstDiscountModel);
    }


    @Override
    public void initViews() {
        // Loads pay types, builds both list adapters, then calls initData and setListener.
        // mAdapter is created in initData, so setListener must run after it.
        RecyclerViewUitl.setHorizontal(binding.discountRw);
        RecyclerViewUitl.setVertcal(binding.promotionRv);
        payTypeModels.clear();
        payTypeModels.addAll(com.talvatia.pay.saas.data.DataManager.getInstance().getFastCasiherPayTypeList());
        adapter = new QuickAdapter<DiscountItemModel>(discountItemModels) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_discount;
            }

            @Override
            public void convert(QuickAdapter.VH holder, DiscountItemModel data, int position) {
                holder.itemView.setSelected(data.check);
                holder.setText(R.id.discountNameTv, data.getDisName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single selection: every other discount is unchecked and the tapped one
                        // toggles, so a second tap clears it. Amounts are then rebuilt from the
                        // current promotion with this discount or none.
                        for (DiscountItemModel model : discountItemModels) {
                            if (model.getDisId() != data.getDisId()) {
                                model.check = false;
                            }
                        }
                        data.check = !data.check;
                        updatePromotion(firstPromotionModel, data.check ? data : null);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        binding.discountRw.setAdapter(adapter);


        adapterPromotion = new QuickAdapter<ProductPromotionModel>(promotionItemModels) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_discount;
            }

            @Override
            public void convert(QuickAdapter.VH holder, ProductPromotionModel data, int position) {
                holder.itemView.setSelected(data.check);
                // The label shows the threshold and the per-unit reduction in yuan formatted from
                // fen. It uses the product's unit when a product is chosen and 元/升 otherwise.
                String name = "满" + StringHelp.formatMoneyFen(data.getDisStartAmt())
                        + "直减" + StringHelp.formatMoneyFen(data.getGoodsDisAmt()) + "元/升";
                if (oilProductModel != null) {
                    name = "满" + StringHelp.formatMoneyFen(data.getDisStartAmt())
                            + "直减" + StringHelp.formatMoneyFen(data.getGoodsDisAmt()) + "元/" + oilProductModel.getStockZhUnit();
                }
                holder.setText(R.id.discountNameTv, name);
                // Rows do nothing on tap; which promotion applies is decided in
                // updatePromotionModel.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        binding.promotionRv.setAdapter(adapterPromotion);
        initData();
        setListener();
    }

    private void calProductAmount() {
        // Shows the volume the entered amount buys. inAmt is stored on the product as its total,
        // and AmtHelps.calcGoodsCount derives the count from it and the unit price
        // getCashierDisAmt. The count is kept in tmpStockCount for createOrder. Without a product
        // the count view is hidden and emptied.
        BigDecimal checkedAmt = BigDecimal.valueOf(inAmt);

        if (oilProductModel != null) {
            oilProductModel.setTotalCashierDisAmt(checkedAmt.longValue());
            oilProductModel.setCalcModel("2");//汽油设置加减乘除标记，默认为2
            double stockCount = AmtHelps.calcGoodsCount(checkedAmt.longValue(), oilProductModel.getCashierDisAmt());
            oilProductModel.setTmpStockCount(stockCount);
            binding.productCountTv.setText(StringHelp.formatDoubleCount(stockCount) + " " + oilProductModel.getStockZhUnit());
            binding.productCountTv.setVisibility(View.VISIBLE);
        } else {
            binding.productCountTv.setVisibility(View.GONE);
            binding.productCountTv.setText("");
        }
    }

    private void calProductAmount(long totalDisAmt) {
        // Same as calProductAmount, but the unit price is lowered by totalDisAmt, so the same
        // money buys more volume. A reduction that would make the price zero or negative falls
        // back to the full price. Example: price 800 with totalDisAmt 50 computes the count at 750
        // per unit; totalDisAmt 800 computes it at 800.
        BigDecimal checkedAmt = BigDecimal.valueOf(inAmt);

        if (oilProductModel != null) {
            oilProductModel.setTotalCashierDisAmt(checkedAmt.longValue());
            oilProductModel.setCalcModel("2");//汽油设置加减乘除标记，默认为2
            long goodsDisAmt = oilProductModel.getCashierDisAmt() - totalDisAmt;
            if (goodsDisAmt <= 0) {
                goodsDisAmt = oilProductModel.getCashierDisAmt();
            }

            double stockCount = AmtHelps.calcGoodsCount(checkedAmt.longValue(), goodsDisAmt);
            oilProductModel.setTmpStockCount(stockCount);
            binding.productCountTv.setText(StringHelp.formatDoubleCount(stockCount) + " " + oilProductModel.getStockZhUnit());
            binding.productCountTv.setVisibility(View.VISIBLE);
        } else {
            binding.productCountTv.setVisibility(View.GONE);
            binding.productCountTv.setText("");
        }
    }

    private void initData() {
        // Creates mAdapter for the paged pay menu; setListener and both menu builders depend on it
        // existing.
        binding.firstDiscountCb.setVisibility(View.GONE);
        RecyclerViewUitl.setHorizontal(binding.rvp);
        /**
         * 支付方式菜单
         */
        mAdapter = new MainContentRvAdapter(this);
        binding.rvp.setAdapter(mAdapter);

        binding.rvp.setSinglePageFling(true);

    }

    private void hideDiscountView(DiscountItemModel checkModel) {
        // Drops the applied discount after invalid input. It clears firstDiscountModel and the
        // model's check, resets the member header and clears isPaying; the amounts stay as they
        // were.
        firstDiscountModel = null;
        if (checkModel != null) {
            checkModel.check = false;
        }

        hideMemberImg();
        adapter.notifyDataSetChanged();
        isPaying = false;
    }


    private void updateDiscount(DiscountItemModel disCheck) {
        // Applies the cashier discount on top of realAmt, which updatePromotion has already
        // reduced by any promotion. inAmt becomes that promotion-adjusted amount, so the discount
        // entry in createOrder covers only the cashier discount. The discount is unchecked and
        // skipped when realAmtTv holds an expression or an amount that AmtHelps.strToAmt puts
        // outside 1 to 999999999.
        inAmt = realAmt;
        XLog.i(" inAmt  " + inAmt);
        if (disCheck == null) {
            firstDiscountModel = null;
            if (realAmt != inAmt) {
                realAmt = inAmt;
                binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(inAmt - realAmt));
            }
        } else {
            try {
                String input = binding.realAmtTv.getText().toString().replace(SSAppConfig.getGeneralConfig().getMoneySymbol(), "");
                boolean flag = !TextUtils.isEmpty(input)
                        && !input.contains("+")
                        && !input.contains("*");
                if (flag) {
                    long inAmt = AmtHelps.strToAmt(input).longValue();
                    if (inAmt <= 0 || inAmt > 999999999) {
                        flag = false;
                    }
                }
                if (!flag) {
                    //hide discount
                    hideDiscountView(disCheck);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            firstDiscountModel = disCheck;
            BigDecimal checkedAmt = BigDecimal.valueOf(inAmt);
            XLog.i(" inAmt  " + inAmt);
            String disType = disCheck.getDisType();
            // Types 01 and 03 subtract a fixed amount: 10000 with getDisAmt 500 gives 9500. Types
            // 02 and 04 scale by getDisPrice percent, cut to four decimals: 10000 with 88 gives
            // 10000 × 0.8800 = 8800. An unknown type leaves realAmt equal to inAmt.
            switch (disType) {
                case "01"://等于
                case "03":
                    //直减或满减原价减去输入，比如5抵用券，原价为5，则实际支付为0
                    realAmt = checkedAmt.subtract(BigDecimal.valueOf(disCheck.getDisAmt())).longValue();
                    break;
                case "02"://打折
                case "04":
                    if (disCheck.getDisPrice().longValue() > 100) { //直接按100算
                        realAmt = checkedAmt.longValue();
                    } else {//去除打折部分的额
                        realAmt = checkedAmt.multiply(disCheck.getDisPrice().divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_DOWN)).longValue();
                    }
                    break;
            }
            XLog.i(" realAmt  : " + realAmt);
            // A fixed discount larger than the amount is clamped, so the payable never goes below
            // zero.
            if (realAmt < 0) {
                realAmt = 0;
            }

            firstDiscountModel = disCheck;
            binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
            // The shown discount is measured from the raw input tempValue, so it includes both the
            // promotion and the cashier discount.
            binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(tempValue - realAmt));
        }
    }


    /**
     * 优惠
     *
     * @param promotionModel
     * @param disCheck
     */
    private void updatePromotion(ProductPromotionModel promotionModel, DiscountItemModel disCheck) {
        // Main path for amount recomputation. It reparses inputAmtTv into tempValue, resets inAmt
        // and realAmt to it, and recomputes the volume. It then applies promotionModel and hands
        // realAmt to updateDiscountModel for the cashier discount. Text containing + or * is
        // parsed as an empty string.
        String input = binding.inputAmtTv.getText().toString();
        boolean flag = !TextUtils.isEmpty(input)
                && !input.contains("+")
                && !input.contains("*");
        tempValue = AmtHelps.strToAmt(!flag ? "" : input).longValue();
        inAmt = realAmt = tempValue;
        calProductAmount();
        binding.oilVoluTv.setVisibility(View.GONE);

        if (promotionModel == null) {
            firstPromotionModel = null;
        } else {
            // A promotion needs a product and an input that passes calcAmt, which also toasts the
            // reason. Otherwise the promotion is unchecked and the amounts stay at the raw input.
            if (!calcAmt() || oilProductModel == null) {
                firstPromotionModel = null;
                //hide promotion
                if (promotionModel != null) {
                    promotionModel.check = false;
                }
                hideMemberImg();
                adapterPromotion.notifyDataSetChanged();
                isPaying = false;
                return;
            }

            double oldStockCount = oilProductModel.getTmpStockCount();
            double stockCount = oilProductModel.getTmpStockCount();
            firstPromotionModel = promotionModel;
            BigDecimal checkedAmt = BigDecimal.valueOf(inAmt);
            XLog.i("updatePromotion" + " inAmt  " + inAmt);
            long startAmt = promotionModel.getDisStartAmt();
            long disAmt = promotionModel.getGoodsDisAmt();
            XLog.i("updatePromotion" + " startAmt:" + startAmt + ",disAmt:" + disAmt);

            // The threshold test uses the raw input tempValue, and a zero threshold never applies.
            if (startAmt > 0 && startAmt <= tempValue) {
                String disType = promotionModel.getDiscountType();
                switch (disType) {
                    case "01"://多加油
                        // Type 01 keeps the payment and adds volume. calProductAmount(disAmt)
                        // recomputes the count at the reduced unit price, and the new count is
                        // compared below with the old one to show the extra volume.
                        stockCount = oilProductModel.getTmpStockCount();
                        realAmt = checkedAmt.longValue();
                        calProductAmount(disAmt);
                        stockCount = oilProductModel.getTmpStockCount();
                        break;
                    case "02"://少付款，按升直减
                        // Type 02 keeps the volume and lowers the payment by count × disAmt.
                        // Example: count 25 with disAmt 50 on input 20000 gives 20000 − 1250 =
                        // 18750. When disAmt is at least the unit price, the payment is left
                        // unchanged.
                        stockCount = oilProductModel.getTmpStockCount();
                        BigDecimal tmpStock = new BigDecimal(stockCount);
                        if (oilProductModel.getCashierDisAmt() <= disAmt) {
                            realAmt = checkedAmt.longValue();
                        } else {
                            realAmt = checkedAmt.subtract(tmpStock.multiply(BigDecimal.valueOf(disAmt))).longValue();
                        }
                        break;
                }
            }
            XLog.i("promotionModel" + " realAmt  : " + realAmt);
            if (realAmt < 0) {
                realAmt = 0;
            }
            // Both counts are rounded through formatDoubleCount strings before subtracting, so the
            // extra-volume label shows the difference of the displayed values.
            if (stockCount > oldStockCount) {
                BigDecimal newStock = new BigDecimal(StringHelp.formatDoubleCount(stockCount));
                BigDecimal oldStock = new BigDecimal(StringHelp.formatDoubleCount(oldStockCount));
                binding.oilVoluTv.setVisibility(View.VISIBLE);
                binding.oilVoluTv.setText("多加" + newStock.subtract(oldStock).doubleValue() + oilProductModel.getStockZhUnit());
            }
        }
        binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
        binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(inAmt - realAmt));
        // The cashier discount row is rebuilt for the promotion-adjusted amount, and disCheck is
        // reapplied on top.
        updateDiscountModel(realAmt, disCheck);
    }

    /**
     * 支付菜单点击
     */
    private void payMenuClick() {
        // Routes a pay-menu tap. A zero payable with a discount applied is forced to cash. With
        // member params, scan goes straight to scanning and other methods go to member payment,
        // both against the existing order. Without member params, card payment first asks the
        // external card app for its merchant number, and any other method creates a new order.
        if (realAmt <= 0 && firstDiscountModel != null) {
            payType = "CASH";
        }

        if (memberPayparams != null) {
            if ("scte".equals(payType)) {
                toScanPay();
            } else {
                memberPayparams.setPayType(payType);
                saasPayMember(memberPayparams);
            }
        } else {
            if ("BRUSHCARD".equals(payType)) {
                callMerchantId = "";
                // Card payment needs the external app's package installed; otherwise only a toast
                // is shown.
                boolean flag = AppUtils.isAppInstalled(this, "com.talvatia.pay.fzgpos");
                if (!flag) {
                    AppInfoUtils.toast("请至应用市场下载安装富友富掌柜");
                } else {
                    getFzgMerchantId();
                }
            } else {
                createOrder();
            }
        }
    }


    /**
     * 启动富掌柜，获取商户号
     */
    private void getFzgMerchantId() {
        // Opens the external app's support activity with transaction type 5 and request code 5.
        // The result arrives in onActivityResult, whose OK branch reads the merchant number and
        // then creates the order. The busy dialog stays up until that result is handled.
        ActivityManager.getInstance().showDialog();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.talvatia.pay.fzgpos", "com.talvatia.pay.fzgpos.support.PosSupportActivity"));
        String intentName = TransType.Utils.GetName(5);
        intent.putExtra("transType", 5);
        intent.putExtra("transName", intentName);
        intent.putExtra("version", "1.2.0"); //API版本号。
        startActivityForResult(intent, 5);
    }

    /**
     * 启动富掌柜支付
     *
     * @param payOrderNo
     */
    private void startCallPay(String payOrderNo) {
        // Starts the card charge with transaction type 21 and request code 21, for the order's
        // getCashierDisAmt in fen and the upper-cased pay order number. An empty number only
        // dismisses the busy dialog.
        if (TextUtils.isEmpty(payOrderNo)) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.talvatia.pay.fzgpos",
                "com.talvatia.pay.fzgpos.support.PosSupportActivity"));
        //通过交易类型获取交易名称
        String intentName = TransType.Utils.GetName(21);
        intent.putExtra("transType", 21);
        intent.putExtra("transName", intentName); //可选参数，显示交易名称
        intent.putExtra("amount", "" + orderModel.getCashierDisAmt()); //交易金额。单位：分
        intent.putExtra("orderNumber", payOrderNo.toUpperCase()); //交易单号
        intent.putExtra("version", "1.2.0"); //API版本号。
        startActivityForResult(intent, 21);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on request code in a fixed order: 88 first, then dismissing the dialog for
        // 21, then any canceled result (code 0), then request 1, then external-app results that
        // carry data. A canceled request 1 ends in the canceled branch; the 扫码失败 toast covers the
        // other non-OK codes.
        super.onActivityResult(requestCode, resultCode, data);
        XLog.d("requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Request 88 returns member params in intent_member. The member header is filled from
        // them, but they are kept for payment only when they carry a coupon amount or mixed
        // recharge payment.
        if (requestCode == 88) {
            if (resultCode == RESULT_OK) {
                memberPayparams = (VipPayParams) data.getSerializableExtra("intent_member");
                if (memberPayparams != null) {
                    memberOpenId = memberPayparams.getOpenId();
                    if (orderModel != null) {
                        orderModel.setOpenid(memberOpenId);
                    }

                    GlideHelp.requestManager()
                            .load(memberPayparams.memberHeadUrl)
                            .placeholder(R.mipmap.default_head)
                            .circleCrop()
                            .dontAnimate()
                            .into(binding.memberImgIv);
                    binding.memberImgIv.setVisibility(View.VISIBLE);
                    binding.selectMemberLl.setSelected(true);
                    binding.memberNameTv.setTag(memberPayparams.tmQueryMemberContent);
                    binding.memberNameTv.setText(TextUtils.isEmpty(memberPayparams.memberName) ? "选择会员" : memberPayparams.memberName);
                }
                if (memberPayparams != null && memberPayparams.getCouponAmt() <= 0
                        && !memberPayparams.isMixRechargePay()) {
                    memberPayparams = null;
                }
            } else {
                isPaying = false;
            }
            // updateMemberUI recomputes the amounts and applies any kept member deduction.
            updateMemberUI();
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        if (requestCode == 21) {//富掌柜支付返回值
            ActivityManager.getInstance().dismissDialog();
        }
        // A canceled result outside request 5, with no member params, abandons the sale: polling
        // stops and the screen resets. A canceled request 5 only shows the reason the external app
        // returned.
        if (resultCode == 0) {
            ActivityManager.getInstance().dismissDialog();
            if (requestCode != 5 && memberPayparams == null) {
                PayQueryManager.getInstance().stopQuery();
                PayQueryManager.getInstance().exitQueryState();
                updateView();
            } else {
                if (requestCode == 5 && data != null) {
                    AppInfoUtils.toast(data.getStringExtra("reason"));
                }
            }

            return;
        }
        // Request 1 carries a scanned code in SCAN_RESULT. Without member params it goes to
        // PayQueryManager; with them it becomes the member barcode.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String gotoPayCode = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(gotoPayCode)) {
                        if (memberPayparams == null) {
                            PayQueryManager.getInstance().onScannerResult(gotoPayCode);
                            isPaying = false;
                        } else {
                            memberPayparams.setBarCode(gotoPayCode);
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
        if (data == null) {
            return;
        }
        Log.d(TAG, "onActivityResult: reason=" + data.getStringExtra("reason"));
        // A non-OK result whose reason contains 超时 re-queries the order from count 0 for a charge;
        // for a merchant lookup it only reports the reason. Other non-OK reasons are just toasted.
        if (resultCode != RESULT_OK) {
            String reason = data.getStringExtra("reason");
            VoiceSpeaker.getInstance().payNo();
            if (reason != null && reason.contains("超时")) {
                if (requestCode == 5) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(reason);
                } else {
                    count = 0;
                    ActivityManager.getInstance().showDialog();
                    requeryCallOrder("" + orderModel.getOrderNo());
                }
            } else {
                if (requestCode == 5) {
                    ActivityManager.getInstance().dismissDialog();
                }
                AppInfoUtils.toast(reason);
            }

        } else {
            if (requestCode == 5) {
                // The extra is read under the key merchantld exactly, and an empty value aborts. A
                // non-empty one calls UserLoginManager.getKeyNoCheck and creates the order only on
                // success; that order then reaches goPayOrder's card branch.
                callMerchantId = (String) data.getExtras().get("merchantld");
                if (!TextUtils.isEmpty(callMerchantId)) {
                    UserLoginManager.INSTANCE.getKeyNoCheck(new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus h) {
                            XLog.d("getkey:" + h.msg);
                            if (h.success) {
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
                // A successful charge starts result polling after 500 ms. The success itself is
                // reported later through the PayQueryManager listener set in createOrder.
                ActivityManager.getInstance().showDialog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //富掌柜支付成功
                        PayQueryManager.getInstance().startQuery();

                    }
                }, 500);
            }
        }
    }


    /**
     * 会员卡支付
     */
    protected void saasPayMember(VipPayParams memberPayparams) {
        // Sends the member payment for the current orderModel through ActivityManager, keeping
        // isPaying true until the reply. Code 030010 opens the countdown dialog. Any other failure
        // plays the failure voice, passes the status to handleHttpError, and toasts the message
        // unless it is 系统内部错误.
        isPaying = true;
        ActivityManager.getInstance().saasPayMember(memberPayparams, orderModel, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean success, String code, HttpStatus h) {
                ActivityManager.getInstance().dismissDialog();
                if (h.success) {
                    orderPaySuc();
                } else {
                    if ("030010".equals(h.code)) {
                        setCountDown(true);
                    } else {
                        if (!"系统内部错误".equals(h.msg)) {
                            AppInfoUtils.toast(h.msg);
                        }
                        VoiceSpeaker.getInstance().payNo();
                        ActivityManager.getInstance().handleHttpError(h);
                    }
                }
                isPaying = false;
            }
        });
    }

    private void setCountDown(boolean isShow) {
        // Shows at most one countdown. When it runs out, the sale counts as failed: the order and
        // member params are dropped and the screen resets. isShow false does nothing.
        if (isShow) {
            if (countDownDialog != null && countDownDialog.isShowing()) {
                return;
            }
            countDownDialog = DialogUtils.showCountDownDialog(this, R.string.pay_hint, new CountDownUtil.CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {

                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast("订单支付失败！！！");
                    orderModel = null;
                    memberPayparams = null;
                    isPaying = false;
                    updateView();
                }
            });

        }
    }


    private void requeryCallOrder(String orderNo) {
        // Asks the server for the card order's status. On success it closes the busy dialog and
        // finishes the screen. On failure it re-posts itself through the REQUERY handler while
        // count stays below 3, so, counting the first call, three queries run before the failure
        // toast. No retry is posted once onDestroy has nulled the handler.
        if (TextUtils.isEmpty(orderNo)) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        ActivityManager.getInstance().queryCallPayOrder(orderNo, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean success, String code, HttpStatus h) {
                if (success) {
                    //成功后关闭罩层
                    ActivityManager.getInstance().dismissDialog();
                    finish();
                } else {
                    count++;
                    XLog.d(" 刷卡第" + (count + 1) + "次重查");
                    if (count < 3) {
                        Message msg = new Message();
                        msg.obj = orderNo;
                        msg.what = REQUERY;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    } else {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast("支付失败，请重新支付");
                    }
                }
            }
        });
    }

    private void initPayMode() {
        // Builds the plain menu from payTypeModels in their order. Card payment is moved to the
        // front, scan payment is left out unless LMAppConfig.isCanUseScan, and unknown types get
        // the generic icon.
        List<MainContentPayMenuModel> menus = new ArrayList<>();
        // 支付方式
        for (int i = 0; i < payTypeModels.size(); i++) {
            PayTypeModel model = payTypeModels.get(i);
            if ("BRUSHCARD".equals(model.getPayId())) {
                menus.add(0, new MainContentPayMenuModel("BRUSHCARD", "银行卡", R.mipmap.icon_fast_cashier_bank, R.drawable.fast_cashier_menu_bank_bg));
            } else if ("scte".equals(model.getPayId())) {
                if (!LMAppConfig.isCanUseScan) {
                    continue;
                }
                menus.add(new MainContentPayMenuModel("scte", "扫码付", R.mipmap.icon_fast_cashier_scan, R.drawable.fast_cashier_menu_scan_bg));
            } else if ("CASH".equals(model.getPayId())) {
                menus.add(new MainContentPayMenuModel("CASH", "现金", R.mipmap.icon_fast_cashier_money, R.drawable.fast_cashier_menu_cash_bg));
            } else {
                menus.add(new MainContentPayMenuModel(model.getPayId(), model.getPayName(), R.mipmap.icon_fast_other_pay, R.drawable.fast_cashier_menu_other_bg));
            }
        }
        mAdapter.setModels(menus);
        setPointCount(menus.size());
    }

    /**
     * 设置会员卡支付后的 支付方式
     *
     * @param canMixRecharge 是否储值混合支付
     * @param canWXPAY       是否可在优惠后微信支付
     */
    private void showPayModeWihtMember(boolean canMixRecharge, boolean canWXPAY) {
        // Menu used once member params exist. Types listed in PAY_NOT_WITH_MEMBER_PAY are skipped
        // and cash goes first among the rest. Scan payment is placed at the very front only when
        // scanning is enabled and either mixed recharge or post-discount scan payment is allowed.
        List<MainContentPayMenuModel> menus = new ArrayList<>();
        boolean isShowScan = false;
        //其他的支付的方式
        List<MainContentPayMenuModel> otherPayList = new ArrayList<>();
        for (int i = 0; i < payTypeModels.size(); i++) {
            PayTypeModel model = payTypeModels.get(i);
            if (DataConstants.SSPayType.PAY_NOT_WITH_MEMBER_PAY.contains(model.getPayId())) {
                continue;
            }
            if ("scte".equals(model.getPayId())) {
                if (!LMAppConfig.isCanUseScan) {
                    continue;
                }
                isShowScan = true;
            } else if ("CASH".equals(model.getPayId())) {
                otherPayList.add(0, new MainContentPayMenuModel("CASH", "现金", R.mipmap.icon_fast_cashier_money, R.drawable.fast_cashier_menu_cash_bg));
            } else {
                otherPayList.add(new MainContentPayMenuModel(model.getPayId(), model.getPayName(), R.mipmap.icon_fast_other_pay, R.drawable.fast_cashier_menu_other_bg));
            }
        }
        if ((canMixRecharge || canWXPAY) && isShowScan) {
            menus.add(new MainContentPayMenuModel("scte", "扫码付", R.mipmap.icon_fast_cashier_scan, R.drawable.fast_cashier_menu_scan_bg));
        }
        menus.addAll(otherPayList);
        mAdapter.setModels(menus);
        setPointCount(menus.size());
    }

    private void setPointCount(int size) {
        // One page-indicator dot per three menu items, rounded up: 6 items give 2 dots, 7 give 3,
        // and 0 give 0.
        if (size % 3 == 0) {
            binding.spl.setPointCount(size / 3);
        } else {
            binding.spl.setPointCount(size / 3 + 1);
        }
    }


    private void setListener() {
        binding.selectOilFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the oil picker anchored to this view's on-screen rectangle, preselecting
                // the current goods id and pump.
                if (ClickUtils.isFastDoubleClick()) return;
                Rect screen = new Rect();
                binding.selectOilFl.getGlobalVisibleRect(screen);
                binding.selectOilFl.setSelected(true);
                binding.inpuntAmtLl.setSelected(false);
                SelectOilDialog oil = SelectOilDialog.Companion.newInstance(oilProductModel == null ? null : Long.valueOf(oilProductModel.getGoodsId()),
                        gasTermModel == null ? null : gasTermModel.getTermId());
                oil.setShowRect(screen);
                oil.setOilListener((gasTermModel, productModel) -> {
                    OilCashierActivity.this.gasTermModel = gasTermModel;
                    if (gasTermModel != null && productModel != null) {
                        String tableName = gasTermModel.getTableNm();
                        String title = productModel.getGoodsName() + " | " + tableName;
                        binding.oilProductTv.setText(title);
                        // When the same goods are chosen again, only the title and volume are
                        // refreshed; the applied promotion, discount and order are kept. The pump
                        // may still have changed, since gasTermModel was set above.
                        if (oilProductModel != null && productModel.getGoodsId() == oilProductModel.getGoodsId()) {
                            //选择同一个油品，刷新下金额就可以了，不用清除优惠
                            calProductAmount();
                            return;
                        }
                    } else {
                        binding.oilProductTv.setText("");
                    }
                    // A different product invalidates the created order. Member params that
                    // carried a discount or times-card payment are dropped with a toast, since
                    // they were chosen for the old product.
                    orderModel = null;
                    if (memberPayparams != null &&
                            (memberPayparams.isUseDicount()
                                    || memberPayparams.isTimesCardPay())) {
                        AppInfoUtils.toast("订单油品改变，请重新选着会员优惠！！！");
                        memberPayparams = null;
                        binding.memberDisAmtTv.setText("");
                    }

                    oilProductModel = productModel;
                    // Promotions are reselected for the last parsed amount, tempValue, before the
                    // volume is redrawn.
                    updatePromotionModel(tempValue);
                    calProductAmount();
                });
                oil.showNow(getSupportFragmentManager(), "select_oil");
            }
        });


        binding.inpuntAmtLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                // Amount entry requires both product and pump, since the volume and promotions
                // depend on the product.
                if (oilProductModel == null || gasTermModel == null) {
                    AppInfoUtils.toast("请先选择油品！");
                    return;
                }
                Rect screen = new Rect();
                binding.inpuntAmtLl.getGlobalVisibleRect(screen);
                binding.inpuntAmtLl.setSelected(true);
                binding.selectOilFl.setSelected(false);

                InputNumFragmentDilog fragmentDilog = InputNumFragmentDilog.Companion.getInstance();
                fragmentDilog.setShowRect(screen);
                fragmentDilog.setInputListener(new InputNumFragmentDilog.InputAmtLinstener() {
                    @Override
                    public void inputCallback(String str) {
                        // Any edit while member params exist, or any expression containing + or ×,
                        // abandons the member selection and any order. Polling stops and the
                        // amounts are rebuilt without member deductions.
                        if (memberPayparams != null
                                || str.contains("+")
                                || str.contains("×")) {
                            memberPayparams = null;
                            memberOpenId = "";
                            isPaying = false;
                            orderModel = null;
                            hideMemberImg();
                            PayQueryManager.getInstance().stopQuery();
                            PayQueryManager.getInstance().exitQueryState();
                            InputScannerManager.getInstance().setOnScannerListener(OilCashierActivity.this);
                            updateMemberUI();
                        }
                        // Amount edits are ignored while a payment is in progress.
                        if (isPaying) {
                            return;
                        }
                        long inputAmt;
                        try {
                            inputAmt = AmtHelps.strToAmt(str).longValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.realAmtTv.setText("--");
                            binding.disAmtTv.setText("--");
                            binding.discountRw.setVisibility(View.INVISIBLE);
                            return;
                        }
                        binding.discountRw.setVisibility(View.VISIBLE);
                        // Input equal to the amount the applied discount was computed for keeps
                        // the current discounted amounts instead of recomputing them.
                        if (firstDiscountModel != null &&
                                firstDiscountModel.tmpAmt == inputAmt
                        ) {
                            binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                            binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(inputAmt - realAmt));
                            return;
                        }
                        // For a new amount, the totals reset to the input with no discount;
                        // updatePromotionModel then reselects the promotion and reapplies the
                        // current discount.
                        realAmt = inAmt = inputAmt;

                        calProductAmount();
                        binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(inputAmt));
                        binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                        updatePromotionModel(inputAmt);
                        hideMemberImg();
                    }
                });
                fragmentDilog.showNow(getSupportFragmentManager(), "dsadas");
                fragmentDilog.setShowView(binding.inputAmtTv);
                // The bottom bar appears 200 ms after the keypad dialog is shown.
                binding.bottomLy.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.bottomLy.setVisibility(View.VISIBLE);
                    }
                }, 200);


            }
        });
        binding.inputAmtTv.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String inputAmt) {
                inputAmt = inputAmt.trim();
                // Blank text or the text null is replaced by 0.00, so the field is never left
                // empty.
                if (TextUtils.isEmpty(inputAmt) || ("null").equals(inputAmt)) {
                    binding.inputAmtTv.setText("0.00");
                }
            }
        });


        binding.titleLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackAction();
            }
        });
        /**
         * 选择会员
         *
         * */
        binding.selectMemberLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening member search needs an order. When the existing order's getScanPay
                // equals realAmt, that order is reused and polling starts. Otherwise the amounts
                // are recomputed and validated, and a new order is created with isNeedQueryMember
                // true; its callback opens the member search.
                if (ClickUtils.isFastDoubleClick()) return;
                // The order behind a member search is created with an empty pay type.
                payType = "";
                if (orderModel != null && orderModel.getScanPay() == realAmt
                ) {
                    if (realAmt == 0) {
                        AppInfoUtils.toast("实际支付金额已是0元，无需选择会员！！！");
                    } else if (realAmt < 0) {
                        AppInfoUtils.toast("实际支付金额不能小于0元");
                    } else {
                        PayQueryManager.getInstance().startQuery();
                        QueryMemberActivity.toThere(OilCashierActivity.this, orderModel, binding.memberNameTv.getTag() != null ? (String) binding.memberNameTv.getTag() : "");
                    }
                } else {
                    updatePromotion(firstPromotionModel, firstDiscountModel);
                    if (!calcAmt()) {
                        PayQueryManager.getInstance().stopQuery();
                        InputScannerManager.getInstance().setOnScannerListener(OilCashierActivity.this);
                        isPaying = false;
                        return;
                    }
                    if (realAmt <= 0) {
                        AppInfoUtils.toast("实际支付金额已是0元，无需选择会员！！！");
                    } else if (realAmt < 0) {
                        AppInfoUtils.toast("实际支付金额不能小于0元");
                    } else {
                        createOrder(true);
                    }
                }
            }
        });


        binding.rvp.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                binding.spl.setSelected(newPosition);
            }
        });
        mAdapter.setOnItemClickRecycleListener(new BaseRecyclerAdapter.OnItemClickRecycleListener() {
            @Override
            public void itemClick(int position, Object data) {
                // A pay tap needs network and either member params or an amount that passes
                // calcAmt. isPaying is set before the check and cleared if the check fails.
                if (data instanceof MainContentPayMenuModel) {
                    if (ClickUtils.isFastDoubleClick()) return;
                    MainContentPayMenuModel m = (MainContentPayMenuModel) data;
                    if (!CustomApplicaiton.applicaiton.isNetworkConnect()) {
                        toast("网络未连接，请连网后重试");
                    } else {
                        isPaying = true;
                        if (memberPayparams != null || calcAmt()) {
                            Log.i(TAG, " calcAmt  : " + inAmt + "  disAmt  : " + realAmt);
                            payType = m.payid;
                            payMenuClick();
                        } else {
                            isPaying = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * Validates inputAmtTv and stores the parsed value in tempValue. It toasts and returns false
     * for empty text, an expression with + or *, zero, or more than 999999999. tempValue is
     * refreshed only when the text is neither empty nor an expression.
     */
    private boolean calcAmt() {
        String input = binding.inputAmtTv.getText().toString();
        if (TextUtils.isEmpty(input)) {
            AppInfoUtils.toast("请输入实收金额");
            return false;
        } else if (input.contains("+") || input.contains("*")) {
            AppInfoUtils.toast("实收金额有误，请重新输入");
            return false;
        } else {
            tempValue = AmtHelps.strToAmt(input).longValue();
            if (tempValue == 0) {
                AppInfoUtils.toast("实收金额要大于0");
                return false;
            }
            if (tempValue > 999999999) {
                AppInfoUtils.toast("支付金额超限");
                return false;
            }
        }
        return true;
    }

    private void updateView() {
        // Resets the sale on the UI thread. It rebuilds the pay menu, sets the discount's tmpAmt
        // to −1 so inputCallback cannot match it, zeroes all amounts, clears product, pump,
        // member, order and pay type, and dismisses the countdown. It ends by recomputing the
        // volume, member header and promotions with no product, which empties both lists.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputScannerManager.getInstance().setOnScannerListener(OilCashierActivity.this);
                initPayMode();
                if (firstDiscountModel != null) {
                    firstDiscountModel.tmpAmt = -1;
                    firstDiscountModel.check = false;
                }
                adapter.notifyDataSetChanged();
                binding.inputAmtTv.setText("");
                binding.oilProductTv.setText("");
                binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                inAmt = realAmt = tempValue = 0;
                isShowSucDialog = true;
                binding.bottomLy.setVisibility(View.GONE);
                binding.inputAmtTv.setSelected(false);
                gasTermModel = null;
                oilProductModel = null;
                firstDiscountModel = null;
                firstPromotionModel = null;

                memberPayparams = null;
                memberOpenId = "";
                payType = "";
                orderModel = null;

                binding.memberFl.setVisibility(View.GONE);
                isPaying = false;
                binding.discountRw.setVisibility(View.VISIBLE);
                if (countDownDialog != null) {
                    countDownDialog.dismiss();
                }
                countDownDialog = null;
                calProductAmount();
                hideMemberImg();
                updateMemberUI();
                updatePromotionModel(0);
            }
        });
    }

    /**
     * Resets only the member header views; member params are left as they are.
     */
    private void hideMemberImg() {
        binding.memberImgIv.setVisibility(View.GONE);
        binding.memberNameTv.setText("选择会员");
        binding.selectMemberLl.setSelected(false);
    }

    private void createOrder() {
        createOrder(false);
    }


    /**
     * Builds orderParams for a single oil line and sends it, refusing without a user, product or
     * pump. The line uses tmpStockCount as quantity and carries the pump. Commission and staff
     * come from the cart's mechanic when one is set, else from the logged-in cashier.
     */
    private void createOrder(boolean isNeedQueryMember) {
        UserModel user = LoginCtrl.getInstance().getUserModel();
        if (user == null) {
            AppInfoUtils.toast("用户信息有误，请重新登录！");
            return;
        }
        if (oilProductModel == null) {
            AppInfoUtils.toast("请先选择油品！");
            return;
        }
        if (gasTermModel == null) {
            AppInfoUtils.toast("请先选择油枪！");
            return;
        }
        //组合为下单所需参数
        cartProductModels.clear();
        ShopCartManager.getInstance().clearProducts();
        orderParams.detailList.clear();
        if (oilProductModel != null) {
            // The product-level discount is reset to 100 and the spec amount to the unit price, so
            // a promotion is expressed only through the detail line below.
            oilProductModel.setCashierDiscount(100.0);
            oilProductModel.setGoodsSpecsAmt(oilProductModel.getCashierDisAmt());
            CartProductModel m = new CartProductModel(oilProductModel.getTmpStockCount(), oilProductModel);
            m.gasTermModel = gasTermModel;
            cartProductModels.add(m);

            // 获取提成人员 及 商品提成信息
            MechanicModel vipMechanic = ShopCartManager.getInstance().getMechanicModel();
            String sharePct = user.getEmployeeCommission();
            String staffId = user.getCashierId();
            if (vipMechanic != null) {
                sharePct = vipMechanic.getSalesCommission() + "";
                staffId = vipMechanic.getMechanicId();
            }
            for (CartProductModel product : cartProductModels) {
                product.setDishCashierId(staffId);
                product.setGoodsEmployeeCommission(sharePct);
            }
            CartHelps.orderProductToParams(cartProductModels, orderParams);
        }

        orderParams.getCashierDisList().clear();
        orderParams.setCashierDiscount(100.0);
        if (firstPromotionModel != null) {
            List<OrderParams.ProductParam> params = orderParams.getDetailList();
            if (params != null && params.size() > 0) {
                OrderParams.ProductParam productParam = params.get(0);
                // 满多少，优惠多少
                long disCount = oilProductModel.getCashierDisAmt() - firstPromotionModel.getGoodsDisAmt();
                disCount = disCount <= 0 ? oilProductModel.getCashierDisAmt() : disCount;
                productParam.setCashierDisPrice(disCount);
                productParam.setGoodsCashierDiscount(AmtHelps.pctAmt(BigDecimal.valueOf(oilProductModel.getCashierDisAmt()), BigDecimal.valueOf(disCount)).doubleValue() * 100);
                productParam.setGoodsPromotionWay("4");
                productParam.setPromotionId(firstPromotionModel.getPromotionId() + "");
                productParam.cashierDiscount = AmtHelps.pctAmt(BigDecimal.valueOf(oilProductModel.getCashierDisAmt()), BigDecimal.valueOf(disCount)).doubleValue() * 100;

                switch (firstPromotionModel.getDiscountType()) {
                    case "01":
                        //满减后多加油
                        productParam.calcModel = "2";
                        productParam.goodsDisName = "油品门槛直降，多加油";
                        break;
                    case "02":
                        //满减后少付款
                        productParam.calcModel = "3";
                        productParam.goodsDisName = "油品门槛直降，少付款";
                        break;
                }

            }
        }
        // A cashier discount entry is added only when the discount changed the amount. Its value,
        // inAmt − realAmt, is the cashier discount alone, because inAmt is already
        // promotion-adjusted.
        if (firstDiscountModel != null
                && inAmt != realAmt) {
            DiscountParams cashierDiscount = new DiscountParams(firstDiscountModel.getDisId(), firstDiscountModel.getDisName());
            cashierDiscount.setCashierDiscountAmt(inAmt - realAmt);
            cashierDiscount.setCashierDiscountNum(1L);
            cashierDiscount.setCashierDiscountType(0);
            cashierDiscount.setIsPartGoodsDiscount("0");
            orderParams.getCashierDisList().add(cashierDiscount);
            orderParams.setCashierDiscount(AmtHelps.pctAmt(BigDecimal.valueOf(inAmt), BigDecimal.valueOf(realAmt)).doubleValue());
        }
        XLog.d("快速收银 ： realAmt:" + realAmt + ", inAmt：" + inAmt);
        orderParams.setCashReceivedAmt(realAmt);
        orderParams.setCashierDisAmt(realAmt);
        orderParams.setOrderDisAmt(inAmt);
        orderParams.setPreOrder(false);
        orderParams.setWipeZeroAmt(0L);
        orderParams.setNotInDiscountAmt(0L);
        orderParams.setPayTypeExtra("");
        orderParams.setPayType(payType);
        orderParams.setPayAmtExtra(0L);
        orderParams.setGroupPayReqData(null);
        // Without a discount entry, the order totals are forced back to inAmt, so any other
        // difference between realAmt and inAmt is not sent as the received amount.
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
        // On success the order is kept, and for non-cash types PayQueryManager gets the order and
        // a listener that ends in orderPaySuc. A pending scanned code is then paid at once;
        // otherwise the member search or goPayOrder follows. On failure, isPaying and the busy
        // dialog are cleared.
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> h) {
                if (h.success) {
                    orderModel = h.obj;
                    if (!TextUtils.isEmpty(memberOpenId)) {
                        orderModel.setOpenid(memberOpenId);
                    }
                    if (!"CASH".equals(payType)) {
                        PayQueryManager.getInstance().setModel(orderModel, OilCashierActivity.this, null);
                        PayQueryManager.getInstance().setOnPayQueryListener(new PayQueryManager.OnPayQueryListener() {
                            @Override
                            public void onPaySuccess(OrderModel orderModel) {
                                ActivityManager.getInstance().dismissDialog();
                                orderPaySuc();
                            }

                            @Override
                            public void onSendQueryRsp(boolean success, String repCode) {
                                AppInfoUtils.toast("刷新成功");
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(gotoPayCode)) {
                        PayQueryManager.getInstance().startQuery();
                        XLog.i(" Create order  gotoPayCode  : " + gotoPayCode);
                        PayQueryManager.getInstance().onScannerResult(gotoPayCode);
                        isPaying = false;
                        gotoPayCode = "";
                    } else {
                        if (isNeedQueryMember) {
                            PayQueryManager.getInstance().startQuery();
                            QueryMemberActivity.toThere(OilCashierActivity.this, orderModel, binding.memberNameTv.getTag() != null ? (String) binding.memberNameTv.getTag() : "");
                        } else {
                            goPayOrder();
                        }
                    }
                } else {
                    isPaying = false;
                    ActivityManager.getInstance().dismissDialog();
                    ActivityManager.getInstance().handleHttpError(h);
                }
            }
        });
    }

    /**
     * 支付订单
     */
    protected void goPayOrder() {
        // Starts payment for orderModel by pay type. Card charges go through the server and the
        // external app, and scan payment starts polling and opens a scanner. All other types go to
        // ActivityManager.gotoPayOrder with the member openid attached.
        Log.d("orderNo", "" + orderModel.getOrderNo());
        if ("BRUSHCARD".equals(payType)) {
            //富友支付
            final String serialId = Build.SERIAL;
            String tmp = TextUtils.isEmpty(serialId) ? LMAppConfig.appSn : serialId;
            // The pay order number is SAAS followed by the first 26 characters of
            // Convert.MD5EncodeToHex over the current millis and the device serial, or over
            // LMAppConfig.appSn when the serial is empty.
            final String payOrderNo = "SAAS" + Convert.MD5EncodeToHex(System.currentTimeMillis() + tmp).substring(0, 26);
            //调用富掌柜刷卡
            ActivityManager.getInstance().syncCallPayOrder("" + orderModel.getOrderNo()
                    , payOrderNo
                    , "" + orderModel.getCashierDisAmt()
                    , OilCashierActivity.this
                    , new Callback<HttpStatus>() {
                        @Override
                        public void onCallback(boolean success, String code, HttpStatus h) {
                            if (success) {
                                try {
                                    JSONObject data = (JSONObject) h.obj;
                                    if (data != null) {
                                        String merchantld = data.optString("cupassMchntCd");
                                        // The charge starts only when the server's cupassMchntCd
                                        // matches the number from the external app, after a 1000
                                        // ms delay; the early return keeps the busy dialog shown.
                                        // Every other outcome dismisses it.
                                        if (callMerchantId.equals(merchantld)) {
                                            ActivityManager.getInstance().showDialog();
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
                                ActivityManager.getInstance().handleHttpError(h);
                            }
                            ActivityManager.getInstance().dismissDialog();
                        }
                    });
        } else if ("scte".equals(payType)) {
            PayQueryManager.getInstance().startQuery();
            // The external scanner is stopped, and the in-app scanner opens 100 ms later.
            InputScannerManager.getInstance().stopExternalScanner();
            binding.disAmtTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toScanPay();
                }
            }, 100);
        } else {
            orderModel.setOpenid(memberOpenId);
            ActivityManager.getInstance().gotoPayOrder(payType, orderModel, false
                    , OilCashierActivity.this
                    , new Callback<HttpStatus>() {
                        @Override
                        public void onCallback(boolean success, String code, HttpStatus h) {
                            ActivityManager.getInstance().dismissDialog();
                            if (h.success) {
                                orderPaySuc();
                            } else {
                                ActivityManager.getInstance().handleHttpError(h);
                                isPaying = false;
                            }
                        }
                    });
        }
    }

    /**
     * Receives the in-app scanner's result. A non-empty code goes to member payment when member
     * params exist, else to PayQueryManager; the busy dialog is dismissed either way.
     */
    Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String result) {
            if (!TextUtils.isEmpty(result)) {
                if (memberPayparams == null) {
                    PayQueryManager.getInstance().onScannerResult(result);
                    isPaying = false;
                } else {
                    memberPayparams.setBarCode(result);
                    saasPayMember(memberPayparams);
                }
            }
            ActivityManager.getInstance().dismissDialog();
        }
    };

    protected void toScanPay() {

        // Uses the POS service scanner when LMAppConfig.IS_CONNECT_POS_SERVICE is set and a helper
        // is returned; otherwise it opens HMSScanActivity through FyAbility with scanObserver. A
        // scanner error without member params abandons the sale; with member params it only closes
        // the dialog.
        if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
            ScannerHelper helper = DeviceManager.getInstance().getScannerHelper(2);
            if (helper != null) {
                helper.startScan(200, "扫一扫", "", new DeviceCallback<String>() {
                    @Override
                    public void onResult(String resultType) {
                        if (!TextUtils.isEmpty(resultType)) {
                            if (memberPayparams != null) {
                                memberPayparams.setBarCode(resultType);
                                saasPayMember(memberPayparams);
                            } else {
                                PayQueryManager.getInstance().onScannerResult(resultType);
                                isPaying = false;
                            }
                        } else {
                            ActivityManager.getInstance().dismissDialog();
                        }
                    }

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
     * 支付成功
     */
    synchronized public void orderPaySuc() {
        // Posts PAY_SUCCESS on EventBus on every call, but the rest runs only while
        // isShowSucDialog is true, so repeated success callbacks for one sale show one dialog. It
        // closes the member and scan screens, stops polling, empties the cart, and shows a success
        // dialog whose confirmation calls updateView. If that dialog fails to build, the screen
        // resets at once with a toast. synchronized serializes calls arriving from different
        // callbacks.
        EventBus.getDefault().post(new BaseMessage(MessageType.PAY_SUCCESS));
        oilProductModel = null;
        gasTermModel = null;
        if (!isShowSucDialog) {
            return;
        }
        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }
        memberOpenId = "";
        countDownDialog = null;
        ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
        ActivityManager.getInstance().removeActivity(MemberDisInfoActivity.class);
        ActivityManager.getInstance().removeActivity(CustomCaptureActivity.class);
        ActivityManager.getInstance().removeActivity(HMSScanActivity.class);
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
        InputScannerManager.getInstance().setOnScannerListener(OilCashierActivity.this);
        ShopCartManager.getInstance().clearProducts(false);
        memberPayparams = null;
        isShowSucDialog = false;
        try {
            successcountDownDialog = new SuccessCountDownDialog(this)
                    .setCountDown("500")
                    .setOnSuccessListener(new SuccessCountDownDialog.OnSuccessListener() {
                        @Override
                        public void OnSuccess(Dialog dialog) {
                            try {
                                dialog.dismiss();
                                updateView();
                                binding.memberNameTv.setTag("");//清空会员扫码查询的数据
                                binding.oilProductTv.setText("");
                                calProductAmount();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            successcountDownDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            updateView();
            AppInfoUtils.toast("支付成功");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's registrations with PayQueryManager, stops polling, empties the cart
        // and clears pending handler messages. Nulling the handler makes requeryCallOrder skip
        // further retries.
        super.onDestroy();
        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }
        countDownDialog = null;
        PayQueryManager.getInstance().setCustomerDialogListener(null);
        PayQueryManager.getInstance().setInFaseCashier(false);
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
        ShopCartManager.getInstance().clearProducts(false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        this.payType = "";
    }


    /**
     * True until the first onResume has opened the oil picker.
     */
    private boolean isFirstLoad = true;

    @Override
    public void setBackHidde() {
        super.setBackHidde();
    }

    public void updateMemberUI() {
        // Recomputes the promotion and discount amounts, then either shows the plain menu or
        // applies the member deduction. Mixed recharge subtracts balance and coupon; otherwise
        // only the coupon is subtracted. Example: realAmt 10000 with balance 3000 and coupon 500
        // gives 6500 with mixed payment and 9500 without.
        updatePromotion(firstPromotionModel, firstDiscountModel);
        if (memberPayparams == null) {
            binding.memberFl.setVisibility(View.GONE);
            initPayMode();
        } else {
            binding.memberFl.setVisibility(View.VISIBLE);
            memberOpenId = memberPayparams.getOpenId();
            if (memberPayparams.isMixRechargePay()) {
                realAmt = realAmt - memberPayparams.getBalance() - memberPayparams.getCouponAmt();
                binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                binding.memberDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(memberPayparams.getBalance() + memberPayparams.getCouponAmt()));
            } else {
                realAmt = realAmt - memberPayparams.getCouponAmt();
                binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                binding.memberDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(memberPayparams.getCouponAmt()));
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Scanner input is routed here only while this window has focus, so a dialog that takes
        // focus also stops scanner routing to this screen.
        if (hasFocus) {
            useScannerKey = true;
            InputScannerManager.getInstance().setOnScannerListener(this);
        } else {
            useScannerKey = false;
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
    }

    @Override
    public void onScannerResult(String resultString) {
        // Handles a hardware scanner code. It ignores empty codes, a zero payable, non-pay codes
        // (with a toast), codes within 2000 ms of the last accepted one, and invalid amounts;
        // scanTime is set only after these checks pass. Without an order the code is parked in
        // gotoPayCode and createOrder pays it. With an order it goes to member payment or
        // PayQueryManager.
        if (TextUtils.isEmpty(resultString)) {
            return;
        }
        if (realAmt == 0) {
            return;
        }
        if (!StringHelp.isPayCode(resultString)) {
            AppInfoUtils.toast(LanguageUtils.getInstance().getString(R.string.toast_pay_barcode_is_right));
            return;
        }
        if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
            return;
        }
        if (!calcAmt()) {
            return;
        }
        scanTime = System.currentTimeMillis();
        if (orderModel == null) {
            //try create order
            gotoPayCode = resultString;
            createOrder();
            XLog.i("   createOrder " + resultString);
        } else {
            gotoPayCode = "";
            if (memberPayparams != null) {
                memberPayparams.setBarCode(resultString);
                XLog.i("  saasPayMember " + resultString);
                saasPayMember(memberPayparams);
            } else {
                XLog.i("  onScannerResult " + resultString);
                PayQueryManager.getInstance().startQuery();
                PayQueryManager.getInstance().onScannerResult(resultString);
                isPaying = false;
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage emobj) {
        super.onEventMainThread(emobj);
        // Only VIP_UPDATE is handled here: the open member dialog held by PayQueryManager, if any,
        // refreshes its customer info.
        switch (emobj.what) {
            case MessageType.VIP_UPDATE:
                VipUpdateMessage msg = (VipUpdateMessage) emobj;
                ScanMemberDialog dialog = PayQueryManager.getInstance().getVipDialog();
                if (dialog != null) {
                    dialog.updateCustomerInfo();
                }
                break;
        }
    }
}
