/*
 * Builds and submits a stock return from the shared shop cart. A boolean extra picks the mode:
 * store mode returns to a warehouse queried with the cart's lines, otherwise to a supplier, and
 * the chosen counterpart is kept in keyValueModel until submit. Cart events on the main thread
 * trigger calcuData, which sums amounts on a single worker thread and posts the result back to a
 * handler that refreshes the summary labels; these events also reload batch data into a static
 * map. submit turns each cart line into a request detail, converting purchase-unit lines to stock
 * units, and on success empties the cart and closes the screen.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockReturnConfrimActivity extends BaseStockConfrimActivity {

    /**
     * Message code the handler uses for summary refreshes; calcuData drops any pending one before
     * sending, so a burst of cart changes leaves at most one refresh queued.
     */
    private final int MSG_UPDATE_PRODUCT = 1;
    /**
     * Extra key carrying the store flag from toThere to onCreate.
     */
    private static final String INTENT_USE_STORE = "intent_use_store";
    /**
     * Static, so shared by every instance: replaced wholesale by loadGoodsBatchList on each
     * successful batch query and emptied in onDestroy, keyed by goods id (the main-spec id for
     * spec products).
     */
    public static Map<Long,ArrayList<GoodsBatchModel>> returnProductBatchMap = new HashMap<>();
    EditItemView shopBusEI;
    private TextView sqInStockTv,nowInStockTv,addProductBtn;
    /**
     * The chosen counterpart: a ShopInfoModel (warehouse) or otherwise a ManufacturerModel
     * (supplier). It is null until chosen, submit refuses to send while it is null, and in store
     * mode every summary refresh sets it back to null.
     */
    KeyValueModel keyValueModel;
    private EditItemView shopNameEI,inStockTimeEI,remarkEI;
    private StockProductListView stockProductListView;
    Calendar calendar = Calendar.getInstance();
    /**
     * One request object reused across submits; submit clears its detail list and order count each
     * time, while onClick sets the order state and manual-confirm flag just before calling it.
     */
    StockProductParams stockProductParams = new StockProductParams();
    private DatePickerDialog dialog;
    /**
     * A single worker, so total calculations run one at a time in the order they were queued; it
     * is shut down in onDestroy.
     */
    private ExecutorService threadExecutors = Executors.newSingleThreadExecutor();

    /**
     * These totals are computed on the executor thread, then stored and read on the main thread.
     */
    private double productTotalAmt = 0 ,productTotalCount = 0;
    /**
     * Set from a permission check in initViews; it decides whether the immediate return button is
     * shown in supplier mode.
     */
    private boolean isImmediatelyReturnMfn = false;
    private int cartProductModelCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView and initViews use it; a missing extra means supplier mode.
        isStore = getIntent().getBooleanExtra(INTENT_USE_STORE,false);
        setContentView(R.layout.activity_stock_return_confirm);
    }

    @Override
    protected void initViews() {
        shopNameEI = (EditItemView) findViewById(R.id.shopNameEI);
        shopNameEI.setContentText(LoginCtrl.getInstance().getUserModel().getShopName());
        shopBusEI = (EditItemView) findViewById(R.id.shopBusEI);
        productTotalTv = (TextView) findViewById(R.id.productTotalTv);
        productTotalAmtTv = (TextView) findViewById(R.id.productTotalAmtTv);
        stockProductListView = (StockProductListView) findViewById(R.id.stockListView);
        remarkEI = (EditItemView) findViewById(R.id.remarkEI);
        inStockTimeEI = (EditItemView) findViewById(R.id.inStockTimeEI);
        addProductBtn = (TextView) findViewById(R.id.addProductBtn);
        stockProductListView.setScenseType(getSceneType());
        stockProductListView.setReutrnStore(isStore);
        nowInStockTv = (TextView) findViewById(R.id.nowInStockTv);
        sqInStockTv = (TextView) findViewById(R.id.sqInStockTv);
        sqInStockTv.setOnClickListener(this);
        nowInStockTv.setOnClickListener(this);
        remarkEI.setOnClickListener(this);
        shopBusEI.setOnClickListener(this);
        inStockTimeEI.setOnClickListener(this);


        remarkEI.getContentTv().setText("无");
        shopBusEI.getContentTv().setHint("请选择仓库");
        // Gives the list view the shared cart list, so it shows whatever ShopCartManager holds.
        stockProductListView.setCheckData(ShopCartManager.getInstance().getProductList());


        // The permission result only matters in supplier mode; store mode hides the immediate
        // return button regardless, below.
        if (AppPermissionHelps.actionCheckPermission("501128")) {
            isImmediatelyReturnMfn = true;
        } else {
            isImmediatelyReturnMfn = false;
        }

        // Intercepts the title bar back arrow with a confirmation dialog, so the screen only
        // closes after the user confirms; cancelling just dismisses the dialog.
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new CommomDialog(getActivity(), R.style.Dialog, "当前正在退货，确认返回退出当前页面吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            StockReturnConfrimActivity.this.finish();
                            dialog.dismiss();


                        } else {

                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确认").show();
            }
        });
        addProductBtn.setOnClickListener(this);

        stockProductListView.setCallBack(new StockProductListView.CPListViewCallBack() {
            @Override
            public void addProduct(CartProductModel cartProductModel) {

            }

            @Override
            public void onItemOnClick(CartProductModel cartProductModel) {

            }
        });
        // Store mode labels the field as the supplying warehouse and hides immediate return;
        // supplier mode shows that button only with the permission. Both modes start with no
        // counterpart selected.
        if (isStore){
            shopBusEI.getContentTv().setText("");
            shopBusEI.getTitleView().setText("供货仓库");
            shopBusEI.getContentTv().setHint("请选择仓库");
            keyValueModel = null;
            nowInStockTv.setVisibility(View.GONE);

        }else {
            keyValueModel = null;
            shopBusEI.getContentTv().setText("");
            shopBusEI.getTitleView().setText("供货商");
            shopBusEI.getContentTv().setHint("请选择供货商");
            nowInStockTv.setVisibility(isImmediatelyReturnMfn?View.VISIBLE:View.GONE);
            // 供货商走退货立即出库
        }
        // Restores cached draft products into the cart before the base setup runs.
        checkCacheData();
        super.initViews();
        // Refreshes local stock counts in the background behind a progress dialog, which the
        // listener closes whatever the result.
        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
            @Override
            public void onProductCountChange(boolean isSuccess, String msg) {
                ActivityManager.getInstance().dismissDialog();
            }
        });
        ActivityManager.getInstance().showDialog("同步库存中...");

    }



    @Override
    protected void handleCacheData(CacheStockData cacheStockData) {
        if (cacheStockData != null) {
            for (CacheStockData.StockCacheProduct p : cacheStockData.products) {
                if (p == null) {
                    continue;
                }
                ProductModel model = SqliteProductManager.getInstance().findProduct(p.goodsId);
                if (model == null) {
                    continue;
                }
                boolean checked = model.getGoodsCount() >= p.count;
                if (checked) {
                    // A cached purchase type of "02" restores the purchase unit as the working
                    // unit; any other value uses the stock unit.
                    if ("02".equals(p.goodPurchaseType)) {
                        model.setTmpUnit(model.getGoodsPurchaseUnit());
                    } else {
                        model.setTmpUnit(model.getStockUnit());
                    }
                    model.setTmpStockPrice(p.price);
                    // Batch number and date are restored together, and only when a date was
                    // cached.
                    if (!TextUtils.isEmpty(p.date)) {
                        model.setTmpGoodsSn(p.batchSsn);
                        model.setTmpDate(p.date);
                    }
                    CartProductModel cartProductModel = new CartProductModel(p.count, model);
                    ShopCartManager.getInstance().addProduct(cartProductModel);
                }
            }
        }

    }

    /**
     * Validates, fills the shared request from the cart and sends it. It stops with a toast when
     * the cart is empty or when no counterpart is chosen, checked in that order.
     */
    private void submit() {

        if (ShopCartManager.getInstance().getProductList().size() == 0) {
            toast("请添加退货商品");
            return;
        }
        if (keyValueModel == null) {
            toast("请选择出货方");
            return;
        }
        stockProductParams.remarks = remarkEI.getContentTv().getText().toString();
        // Any selection that is not a ShopInfoModel is cast to ManufacturerModel, so the chooser
        // must only hand back these two types.
        if (keyValueModel instanceof ShopInfoModel) {
            stockProductParams.transShopId = ((ShopInfoModel) keyValueModel).getShopId();
        } else {
            stockProductParams.mftId = ((ManufacturerModel) keyValueModel).id;
        }
        stockProductParams.shopId = LoginCtrl.getInstance().getUserModel().getShopId();
        stockProductParams.orderType = "02";
        // Reset because the same request object is reused: a second submit after a failed one
        // would otherwise resend the earlier lines and double the count.
        stockProductParams.detailList.clear();
        stockProductParams.orderCount = 0;

        long total = 0;
        for (CartProductModel c : ShopCartManager.getInstance().getProductList()) {
            ProductModel model = c.getProductModel();
            StockProductParams.StockProduct product = new StockProductParams.StockProduct();
            product.goodsId = model.getGoodsId();
            product.goodsName = model.getGoodsName();
            product.stockUnit = model.getStockUnit();
            product.incomePrice = model.getTmpStockPrice(isStoreLogin,getSceneType());
            product.goodsPurchaseUnit = model.getGoodsPurchaseUnit();
            product.goodsConvertScale = model.getGoodsConvertScale();
            product.barCode = model.getBarCode();
            product.isShelfLife = model.getIsShelfLife();
            product.tmpGoodsId = model.getMainSpecGoodsId() >= 0 ? model.getMainSpecGoodsId() : product.goodsId;
            //后台需要记录的库存数量
            product.tmpGoodsCount = model.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(c.getCount()), model.getSpecStockConvert()).doubleValue() : c.getCount();

            product.tmpGoodsId = model.isNoMainSpcProduct() ? model.getMainSpecGoodsId():model.getGoodsId();
            // Batch fields are sent only when a date is set and the product tracks shelf life.
            if (!TextUtils.isEmpty(model.getTmpDate()) && model.hasShelfLife()) {
                product.productDate = model.getTmpDate();
                product.batchSsn = model.getTmpGoodsSn();
                product.shelfLife = model.getShelfLife();
            }
            product.incomeCount = c.getCount();
            // The line type follows the unit it was entered in: the stock unit gives "01",
            // anything else "02".
            if (model.isGoodsPurchaseTypeIsStockUint(model.getTmpUnit())) {
                product.goodPurchaseType = "01";
            } else {
                product.goodPurchaseType = "02";
            }
            // Purchase-unit lines are converted to stock units: the price is divided by the
            // conversion scale and the count multiplied by it. With scale 6, price 12 and count 3
            // become price 2 and count 18, so the line amount is unchanged.
            if ("02".equals(product.goodPurchaseType)) {
                product.incomePrice = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(product.incomePrice), BigDecimal.valueOf(product.goodsConvertScale)).doubleValue();
                product.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(product.incomeCount), product.goodsConvertScale).doubleValue();
            }

            total += AmtHelps.goodsTotalAmt(BigDecimal.valueOf(product.incomePrice), product.incomeCount);
            // The order count adds the cart quantity in the unit the user entered, before any
            // conversion.
            stockProductParams.orderCount += c.getCount();
            stockProductParams.detailList.add(product);
        }
        stockProductParams.orderAmt = total;
        DataManager.getInstance().prouctStock(stockProductParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // On success the cart is emptied before finishing, so the next screen starts
                // without these products; on failure the error is shown and passed to the shared
                // handler, leaving the screen open for a retry.
                if (httpStatus.success) {
                    toast("操作成功!");
                    ShopCartManager.getInstance().clearProducts();
                    try{
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else {
                    toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.addProductBtn:
                // Opens the product picker, passing the store flag as a string.
                startActivity(StockReturnActivity.class, String.valueOf(isStore));
                break;

            case R.id.sqInStockTv:{
                // Manual confirmation path; the order state differs between store and supplier
                // mode.
                stockProductParams.orderState = isStore ? "17" : "20";
                stockProductParams.isManualConfirm = "1";
                submit();
            }
            break;
            case R.id.nowInStockTv:{
                // Immediate path: no manual confirmation and one fixed order state.
                stockProductParams.isManualConfirm = "0";
                stockProductParams.orderState = "06";
                submit();
            }
            break;

            case R.id.remarkEI:{
                ActivityManager.getInstance().showDialog();
                // Builds the choices as a leading "none" entry, any server remarks, then a
                // trailing custom entry; if the request fails only those two fixed entries are
                // offered. The chosen text becomes the remark.
                DataManager.getInstance().getCommonRemarkList("06", new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        ActivityManager.getInstance().dismissDialog();
                        List<String> list = new ArrayList<>();
                        list.add("无");
                        if (httpStatus.success) {
                            list.addAll((ArrayList<String>) httpStatus.obj);
                        }
                        list.add("自定义");

                        String[] strings = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            strings[i] = list.get(i);
                        }
                        OnCancelReasonListener listener = new OnCancelReasonListener() {
                            @Override
                            public void onDialogClick( String msg,DialogInterface dialogInterface) {
                                dialogInterface.dismiss();
                                remarkEI.getContentTv().setText(msg);
                            }
                        };
                        DialogUtils.showCancelReasonDialog(StockReturnConfrimActivity.this.getActivity(), "退货原因", strings, listener);

                    }
                });

            }
            break;
            case R.id.inStockTimeEI:{


                // Created once and then reused, starting at the date the calendar field held when
                // the activity was built; later opens keep the dialog's own state.
                if (dialog == null) {


                    dialog = new DatePickerDialog(this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

                }
                dialog.show();


            }
            break;
            case R.id.shopBusEI:

            {

                // In store mode the counterpart list depends on the cart contents, so an empty
                // cart is rejected first.
                if (ShopCartManager.getInstance().getProductList().isEmpty()) {
                    toast(getString(R.string.toast_return_product_not_null));
                    return;
                }

                // Disabled to block repeat taps while the list loads; every callback path enables
                // it again.
                shopBusEI.setEnabled(false);
                loadChannelList(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            List<KeyValueModel> models = (List<KeyValueModel>) httpStatus.obj;
                            if (models.isEmpty()) {
                                AppInfoUtils.toast(isStore ? "没有可选仓库" : "没有可选供货商");
                                shopBusEI.setEnabled(true);
                                return;
                            }
                            ChooseListDialog dialog = new ChooseListDialog(getActivity());
                            dialog.setPositiveButton("确认");
                            // Preselects the current choice; on confirm the first selected item
                            // replaces it, and its name is shown as a supplier or warehouse name
                            // according to its type.
                            dialog.addSelectedItem(keyValueModel);
                            dialog.setListener(new ChooseListDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm, List list) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        if (!list.isEmpty()) {
                                            keyValueModel = (KeyValueModel) list.get(0);
                                            if (list.get(0) instanceof ManufacturerModel) {
                                                ManufacturerModel manufacturerModel = (ManufacturerModel) list.get(0);
                                                shopBusEI.setContentText(manufacturerModel.mftName);

                                            } else {
                                                ShopInfoModel manufacturerModel = (ShopInfoModel) list.get(0);
                                                shopBusEI.setContentText(manufacturerModel.getShopName());

                                            }
                                        }


                                    }
                                }
                            });
                            dialog.setTitle(isStore ? "选择仓库" : "选择供货商");
                            dialog.setChooseList(models);
                            dialog.show();
                        } else {
                            ActivityManager.getInstance().handleHttpError(httpStatus);
                        }
                        shopBusEI.setEnabled(true);
                    }
                });
            }
            break;
        }
    }

    @Override
    public int getSceneType() {
        return 14;
    }

    /**
     * Snapshots the cart so the worker does not iterate the live list, then sums price times count
     * for each line off the main thread. The count shown is the number of lines, not the sum of
     * quantities. Results are stored on the main thread before the refresh message is sent.
     */
    private void calcuData() {
        final List<CartProductModel> products = new ArrayList<>(ShopCartManager.getInstance().getProductList());
        threadExecutors.execute(new Runnable() {
            @Override
            public void run() {
                double totalAmt = 0;
                final double totalCount = products.size();
                for (CartProductModel model : products) {
                    double total = AmtHelps.goodsTotalAmt(BigDecimal.valueOf(model.getProductModel().getTmpStockPrice(isStoreLogin,getSceneType())), model.getCount());
                    totalAmt += total;
                }
                final double amt = totalAmt;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        productTotalAmt = amt;
                        productTotalCount = totalCount;
                        if (handler.hasMessages(MSG_UPDATE_PRODUCT)) {
                            handler.removeMessages(MSG_UPDATE_PRODUCT);
                        }
                        handler.sendEmptyMessage(MSG_UPDATE_PRODUCT);
                    }
                });
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_PRODUCT) {
                // With no lines both summary labels are hidden; the amount label is also hidden
                // whenever showPrice is false.
                if (productTotalCount != 0) {
                    productTotalTv.setVisibility(View.VISIBLE);
                    productTotalAmtTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    productTotalTv.setText("商品种类：" + StringHelp.formatDoubleCount(productTotalCount));
                    productTotalAmtTv.setText("总金额：" + StringHelp.formatSymbolMoneyFen(productTotalAmt));
                } else {
                    productTotalTv.setVisibility(View.GONE);
                    productTotalAmtTv.setVisibility(View.GONE);
                }
                if (isStore) {
                    // 商品变动后需重新选择仓库
                    keyValueModel = null;
                    shopBusEI.setContentText("");
                }
            }
        }
    };

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        super.onEventMainThread(baseMessage);
        switch (baseMessage.what) {
            case MessageType.UPDATE_STOCK_PRODUCT:
                calcuData();


                break;
            // A cart change recomputes the totals, redraws the affected row and, while the cart is
            // not empty, reloads batch data for every line, using the main-spec id for spec
            // products.
            case MessageType.SHOP_CART:
                calcuData();

                ShopCartMessage pm = (ShopCartMessage) baseMessage;
                stockProductListView.updateUI(pm.goodsId);
                int count = ShopCartManager.getInstance().getProductList().size();
                if (count > 0) {
                    cartProductModelCount = count;
                    List<Long> goodsIds = new ArrayList<>();
                    for (CartProductModel model : ShopCartManager.getInstance().getProductList()) {
                        if (model.getProductModel().isNoMainSpcProduct()) {
                            goodsIds.add(model.getProductModel().getMainSpecGoodsId());
                        } else {
                            goodsIds.add(model.getProductModel().getGoodsId());
                        }
                    }
                    loadGoodsBatchList(goodsIds);
                }

                break;
        }
    }


    /**
     * 获得（仓库或者供货商）
     */
    private void loadChannelList(OnDataListener loadChannelList1) {
        //加载供货商或者仓库

        shopBusEI.setEnabled(false);
        // In store mode the warehouse query sends every cart line with its goods id and count,
        // limited to shop type "03" and order type "02"; supplier mode sends no cart data.
        if (isStore){
         QueryShopProductParams queryShopProductParams = new QueryShopProductParams();
            for (CartProductModel productModel : ShopCartManager.getInstance().getProductList()){
                queryShopProductParams.detailList.add(new QueryShopProductParams.ShiftProduct(productModel.getProductModel().getGoodsId(),productModel.getCount()));
            }
            queryShopProductParams.shopTypeList.clear();
            queryShopProductParams.shopTypeList.add("03");
            queryShopProductParams.orderType="02";
            DataManager.getInstance().queryShopListInfos(queryShopProductParams,loadChannelList1);
        }else {
            DataManager.getInstance().getManufacturerList(loadChannelList1);
        }
    }

    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            // The picker month is zero-based, hence the +1; the parts are not zero-padded.
            inStockTimeEI.getContentTv().setText(String.valueOf(i) + "-" + String.valueOf((i1 + 1)) + "-" + String.valueOf(i2));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        threadExecutors.shutdown();
        // Cleared here because the static map would otherwise keep its data after the screen is
        // gone.
        returnProductBatchMap.clear();
    }

    public void loadGoodsBatchList(List<Long> goodsIds) {

        DataManager.getInstance().getGoodsBatchList((ArrayList<Long>) goodsIds, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // On failure the previous map is left as it was.
                    StockReturnConfrimActivity.returnProductBatchMap = (Map<Long, ArrayList<GoodsBatchModel>>) httpStatus.obj;

                }
            }
        });

    }
    /**
     * Starts this screen in store mode when isSore is true and in supplier mode otherwise.
     */
    public static void toThere(Activity activity,boolean isSore){
        Intent intent = new Intent();
        intent.setClass(activity,StockReturnConfrimActivity.class);
        intent.putExtra(INTENT_USE_STORE,isSore);
        activity.startActivity(intent);
    }
}
