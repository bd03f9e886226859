/*
 * Builds and submits a stock transfer order from the products in the shared ShopCartManager cart.
 * Cart events trigger calcuData, which totals a snapshot of the cart on one background thread and
 * posts the result to handler. The handler updates the totals and clears any chosen source shop.
 * The shop list behind shopBusEI is queried with the current cart lines, so after every cart
 * change a shop must be picked again before submit will send. The two submit buttons differ only
 * in the isManualConfirm flag they set before submit builds the order.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.ChooseListDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OnCancelReasonListener;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品调货
 */
public class StockShiftConfrimActivity extends BaseStockConfrimActivity {
    /**
     * The only message type handler processes; calcuData removes queued copies of it before
     * posting, so only the newest totals are applied.
     */
    private final int MSG_UPDATE_PRODUCT = 1;
    private EditItemView shopNameEI, remarkEI, inStockTimeEI, shopBusEI;
    private StockProductListView stockProductListView;
    private TextView addProductBtn;
    private DatePickerDialog dialog;
    /**
     * Captured when the activity is constructed and read only to seed the date picker the first
     * time it is built.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * One params object is reused across submit attempts, so submit resets its detail list and
     * order count before refilling them; the button handlers set isManualConfirm on it just before
     * calling submit.
     */
    StockProductParams stockProductParams = new StockProductParams();
    /**
     * A single thread keeps total recalculations in order; the totals are computed on this thread
     * and handed to the main thread through the handler.
     */
    private ExecutorService threadExecutors = Executors.newSingleThreadExecutor();
    /**
     * Source shop chosen in the shop dialog; null until chosen, reset to null by handler on every
     * totals update, and submit stops with a toast while it is null.
     */
    private ShopInfoModel shopInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_shift_confirm);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After shutdownNow, calcuData returns early through its isShutdown check; removing all
        // handler messages keeps a late totals result from touching views after destroy.
        threadExecutors.shutdownNow();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initViews() {
        shopNameEI = (EditItemView) findViewById(R.id.shopNameEI);
        // The shop shown here is the logged-in user's shop, the same shopId that submit sends.
        shopNameEI.setContentText(LoginCtrl.getInstance().getUserModel().getShopName());

        shopBusEI = (EditItemView) findViewById(R.id.shopBusEI);

        this.productTotalTv = (TextView) findViewById(R.id.productTotalTv);
        productTotalAmtTv = (TextView) findViewById(R.id.productTotalAmtTv);
        stockProductListView = (StockProductListView) findViewById(R.id.stockListView);
        remarkEI = (EditItemView) findViewById(R.id.remarkEI);
        inStockTimeEI = (EditItemView) findViewById(R.id.inStockTimeEI);
        addProductBtn = (TextView) findViewById(R.id.addProductBtn);

        // The list view gets the same scene type, 13, that calcuData passes to the price lookup.
        stockProductListView.setScenseType(getSceneType());

        findViewById(R.id.nowInStockTv).setOnClickListener(this);
        findViewById(R.id.sqInStockTv).setOnClickListener(this);
        remarkEI.setOnClickListener(this);
        shopBusEI.setOnClickListener(this);
        inStockTimeEI.setOnClickListener(this);

        // The list view receives the cart's own list, so it reflects what ShopCartManager holds.
        stockProductListView.setCheckData(ShopCartManager.getInstance().getProductList());

        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving only asks for confirmation; the cart is cleared only after a successful
                // submit.
                new CommomDialog(getActivity(), R.style.Dialog, "当前正在调货，确认返回退出当前页面吗？",
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    finish();
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示").setNegativeButton("取消")
                        .setPositiveButton("确认").show();
            }
        });

        addProductBtn.setOnClickListener(this);

        // Both row callbacks are no-ops on this screen.
        stockProductListView.setCallBack(new StockProductListView.CPListViewCallBack() {
            @Override
            public void addProduct(CartProductModel product) {

            }

            @Override
            public void onItemOnClick(CartProductModel product) {

            }
        });

        // Stock counts are synced in the background; the callback dismisses the progress dialog
        // whether or not the sync succeeded.
        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
            @Override
            public void onProductCountChange(boolean success, String msg) {
                dismissProgress();
            }
        });

        super.initViews();
        // Shown after super.initViews() and closed only by the sync callback above.
        showProgress("同步库存中...", true);
    }

    @Override
    public int getSceneType() {
        // Scene type 13 identifies this transfer screen to the product list and to the price
        // lookup in calcuData.
        return 13;
    }

    /**
     * Cached stock data is ignored on this screen.
     */
    @Override
    protected void handleCacheData(CacheStockData cacheData) {
    }

    /**
     * Checks run in order (advance payment, non-empty cart, chosen source shop), each stopping
     * with a toast; then each cart line becomes a StockProduct detail and the order is posted. On
     * success the cart is cleared and the activity finishes; on failure the message is shown and
     * passed to handleHttpError.
     */
    private void submit() {
        if (stockProductParams.advancePayment < 0) {
            toast("请填写预付款");
            return;
        }

        if (ShopCartManager.getInstance().getProductList().size() == 0) {
            toast("请添加调货商品");
            return;
        }

        if (shopInfoModel == null) {
            toast("请选择出货门店");
            return;
        }

        stockProductParams.remarks = remarkEI.getContentTv().getText().toString();
        stockProductParams.transShopId = shopInfoModel.getShopId();
        stockProductParams.shopId = LoginCtrl.getInstance().getUserModel().getShopId();
        // orderType "03" is also the type sent in the shop query in onClick, so the shop list and
        // the order use the same order kind.
        stockProductParams.orderType = "03";
        stockProductParams.orderState = "07";

        // Without this reset, a second submit after a failed request would append duplicate
        // details and double orderCount.
        stockProductParams.detailList.clear();
        stockProductParams.orderCount = 0;

        long totalMoney = 0;
        List<CartProductModel> cartProductModelList = ShopCartManager.getInstance().getProductList();
        for (CartProductModel proModel : cartProductModelList) {
            ProductModel productModel = proModel.getProductModel();

            // Each detail copies identity, unit and shelf-life fields from the product;
            // incomePrice depends on whether the login is a store login.
            StockProductParams.StockProduct model = new StockProductParams.StockProduct();
            model.goodsId = productModel.getGoodsId();
            model.goodsName = productModel.getGoodsName();
            model.stockUnit = productModel.getStockUnit();
            model.incomePrice = productModel.getStockPriceByLoginInfo(isStoreLogin);
            model.goodsPurchaseUnit = productModel.getGoodsPurchaseUnit();
            model.goodsConvertScale = productModel.getGoodsConvertScale();
            model.isShelfLife = productModel.getIsShelfLife();
            model.barCode = productModel.getBarCode();
            model.shelfLife = productModel.getShelfLife();

            //无主规格转换库存数量
            model.tmpGoodsId = productModel.getMainSpecGoodsId() >= 0 ? productModel.getMainSpecGoodsId() : model.goodsId;
            // tmpGoodsId falls back to the product's own id when getMainSpecGoodsId is negative;
            // tmpGoodsCount converts the cart count with getSpecStockConvert only for products
            // without a main spec.
            model.tmpGoodsCount = productModel.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(proModel.getCount()),
                    productModel.getSpecStockConvert()).doubleValue() : proModel.getCount();

            //入库数量
            model.incomeCount = proModel.getCount();

            //库存单位
            if (productModel.isGoodsPurchaseTypeIsStockUint(productModel.getTmpUnit())) {
                //库存单位
                model.goodPurchaseType = "01";
            } else {
                //商品进货单位
                model.goodPurchaseType = "02";
            }

            // For a line not in the stock unit ("02"), incomeCount is converted with
            // goodsConvertScale, so the amount below is computed on the converted count.
            if ("02".equals(model.goodPurchaseType)) {
                //转换为库存数量
                model.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.incomeCount), model.goodsConvertScale).doubleValue();
            }

            long amt = AmtHelps.goodsTotalAmt(BigDecimal.valueOf(model.incomePrice), model.incomeCount);
            totalMoney += amt;

            // orderCount adds the raw cart count, not the converted incomeCount.
            stockProductParams.orderCount += proModel.getCount();

            stockProductParams.detailList.add(model);

        }

        // orderAmt is the long sum of every line amount computed above.
        stockProductParams.orderAmt = totalMoney;

        DataManager.getInstance().prouctStock(stockProductParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus data) {
                ActivityManager.getInstance().dismissDialog();
                if (data.success) {
                    toast("操作成功!");
                    // Clearing the cart only on success keeps the lines for another attempt after
                    // a failure.
                    ShopCartManager.getInstance().clearProducts();

                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    toast(data.msg);
                    ActivityManager.getInstance().handleHttpError(data);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.addProductBtn) {
            //添加商品
            startActivity(StockShiftActivity.class);
        } else if (id == R.id.sqInStockTv) {
            //申请入库
            stockProductParams.isManualConfirm = "1";
            // Both submit buttons share the same validation; isManualConfirm is "1" for the apply
            // button and "0" for the immediate one.
            submit();
        } else if (id == R.id.nowInStockTv) {
            //立即入库
            stockProductParams.isManualConfirm = "0";
            submit();
        } else if (id == R.id.remarkEI) {
            //备注
            ActivityManager.getInstance().showDialog();
            // The remark choices always start with "无" and end with "自定义"; server remarks of
            // category "05" sit between them only when the request succeeds, so a failed request
            // still opens a two-item dialog.
            DataManager.getInstance().getCommonRemarkList("05", new OnDataListener() {
                @Override
                public void callBack(HttpStatus data) {
                    ActivityManager.getInstance().dismissDialog();
                    List<String> strings = new ArrayList<>();
                    strings.add("无");
                    if (data.success) {
                        strings.addAll((ArrayList) data.obj);
                    }
                    strings.add("自定义");

                    String[] cs = new String[strings.size()];

                    for (int i = 0; i < strings.size(); i++) {
                        cs[i] = strings.get(i);
                    }

                    DialogUtils.showCancelReasonDialog(getActivity(), "备注", cs, new OnCancelReasonListener() {
                        @Override
                        public void onDialogClick(String remark, DialogInterface dialog) {
                            dialog.dismiss();
                            // submit reads the remark back from this view.
                            remarkEI.getContentTv().setText(remark);
                        }
                    });
                }
            });
        } else if (id == R.id.inStockTimeEI) {
            //入库时间
            if (dialog == null)
                dialog = new DatePickerDialog(StockShiftConfrimActivity.this,
                        AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, dateListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
            // The dialog is built once and reused, so later openings keep the picker's own state
            // instead of re-reading calendar.
            dialog.show();
        } else if (id == R.id.shopBusEI) {
            // The shop query is built from the cart lines, so it needs at least one.
            if (ShopCartManager.getInstance().getProductList().size() <= 0) {
                AppInfoUtils.toast("请先添加调货商品！！！");
                return;
            }

            // Kept disabled while the query runs so repeated taps can't start parallel requests;
            // re-enabled on the empty-result return and at the end of every callback.
            shopBusEI.setEnabled(false);
            QueryShopProductParams params = new QueryShopProductParams();

            List<CartProductModel> productList = ShopCartManager.getInstance().getProductList();
            for (CartProductModel p : productList) {
                // Each cart line is sent as its goods id and cart count.
                params.detailList.add(new QueryShopProductParams.ShiftProduct(p.getProductModel().getGoodsId(), p.getCount()));
            }

            ActivityManager.getInstance().showDialog();
            params.shopTypeList.clear();
            params.orderType = "03";
            DataManager.getInstance().queryShopListInfos(params, new OnDataListener<Object>() {
                @Override
                public void callBack(HttpStatus<Object> data) {
                    ActivityManager.getInstance().dismissDialog();
                    if (data.success) {
                        List activeShopModels = (List) data.obj;

                        if (activeShopModels == null || activeShopModels.isEmpty()) {
                            AppInfoUtils.toast("没有可选调货门店");
                            shopBusEI.setEnabled(true);
                            return;
                        }

                        ChooseListDialog dialog = new ChooseListDialog(getActivity());
                        dialog.setPositiveButton(getString(R.string.confrim));
                        // Pre-selects the current choice, which is null after any cart change.
                        dialog.addSelectedItem(shopInfoModel);
                        dialog.setListener(new ChooseListDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog d, boolean confirm, List chooseList) {
                                if (confirm) {
                                    d.dismiss();
                                    // Only the first chosen item is used; confirming with nothing
                                    // chosen keeps the previous shop.
                                    if (!chooseList.isEmpty()) {
                                        shopInfoModel = (ShopInfoModel) chooseList.get(0);
                                        shopBusEI.setContentText(shopInfoModel.getShopName());
                                    }
                                }
                            }
                        });
                        dialog.setTitle(getString(R.string.select_shop));
                        dialog.setChooseList(activeShopModels);
                        dialog.show();
                    } else {
                        ActivityManager.getInstance().handleHttpError(data);
                    }

                    shopBusEI.setEnabled(true);
                }
            });
        }
    }

    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // monthOfYear is zero-based, so it is shifted by one; parts are not zero-padded, e.g.
            // month index 8 and day 3 end in "-9-3".
            inStockTimeEI.getContentTv().setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

        }
    };

    /**
     * Latest totals, written only by handler on the main thread.
     */
    private double productTotalAmt = 0;
    private double productTotalCount = 0;

    /**
     * Returns silently once onDestroy has shut the executor, since execute would reject the task.
     */
    private void calcuData() {
        if (threadExecutors.isShutdown()) {
            return;
        }
        // The copy is taken on the main thread so the worker never iterates the live cart while it
        // changes.
        final List<CartProductModel> mProductList = new ArrayList<>(ShopCartManager.getInstance().getProductList());
        threadExecutors.execute(new Runnable() {
            @Override
            public void run() {
                //计算商品总金额
                double totalAmt = 0;

                //不计算重量
                double totalCount = mProductList.size();

                // A copy of the cart taken on the main thread is used here.
                for (CartProductModel pr : mProductList) {
                    // Each line's amount uses getTmpStockPrice for this scene and the cart count,
                    // summed as long values.
                    long amt = AmtHelps.goodsTotalAmt(BigDecimal.valueOf(pr.getProductModel().getTmpStockPrice(isStoreLogin, getSceneType())), pr.getCount());
                    totalAmt += amt;
                }

                // Drops a result that is queued but not yet handled, so the views get only the
                // newest totals.
                if (handler.hasMessages(MSG_UPDATE_PRODUCT)) {
                    handler.removeMessages(MSG_UPDATE_PRODUCT);
                }
                // Sends [line count, amount]; three lines with quantities 2, 5 and 1 report a
                // count of 3, because only kinds are counted.
                handler.obtainMessage(MSG_UPDATE_PRODUCT, new double[]{totalCount, totalAmt}).sendToTarget();
            }
        });
    }

    /**
     * Created on the main thread during construction, so handleMessage runs where views may be
     * touched.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_UPDATE_PRODUCT) {
                double[] totals = (double[]) msg.obj;
                productTotalCount = totals[0];
                productTotalAmt = totals[1];
                // Any cart change invalidates the chosen shop, because the shop list was queried
                // with the previous cart lines; the user must pick again before submit passes.
                shopInfoModel = null;
                shopBusEI.setContentText("");

                // A zero line count hides both totals; the amount view also stays hidden when
                // showPrice is false.
                if (productTotalCount != 0) {
                    productTotalTv.setVisibility(View.VISIBLE);
                    productTotalAmtTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);

                    productTotalTv.setText("商品种类：" + StringHelp.formatDoubleCount(productTotalCount));
                    productTotalAmtTv.setText("总金额：" + StringHelp.formatSymbolMoneyFen(productTotalAmt));
                } else {
                    productTotalTv.setVisibility(View.GONE);
                    productTotalAmtTv.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);

        switch (message.what) {
            // This event carries a ShopCartMessage whose goodsId selects the row to refresh; UPDATE_STOCK_PRODUCT
            // only recalculates totals.
            case MessageType.SHOP_CART:
                // Totals are recalculated and the changed row refreshed for the same cart change.
                calcuData();
                ShopCartMessage msg = (ShopCartMessage) message;
                stockProductListView.updateUI(msg.goodsId);
                break;
            case MessageType.UPDATE_STOCK_PRODUCT:
                calcuData();
                break;
        }
    }
}
