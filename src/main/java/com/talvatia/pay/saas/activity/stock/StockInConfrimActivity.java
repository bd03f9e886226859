/*
 * Builds a stock-in order from four sources: the shared cart in ShopCartManager, the chosen
 * supplier, a prepayment typed on a custom keyboard, and remarks, receiver details and uploaded
 * pictures. It then posts the order through DataManager.prouctStock. initViews loads the supplier
 * list and selects the first entry, which enables the add-product button that opens
 * StockInActivity for that supplier. Cart events arriving on the main thread call calcuData.
 * calcuData sums prices on a single background executor and hands the totals to the handler for
 * display. Both submit buttons run submit and differ only in isManualConfirm. A successful post
 * clears the cart and closes the screen.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpFile;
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
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;
import com.talvatia.pay.saas.views.UploadPicView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockInConfrimActivity extends BaseStockConfrimActivity implements View.OnTouchListener {
    public static boolean priceVerify; // 是否进行价格校验
    private EditText revicePhoneEt; // 收货人
    private EditText reviceAdrrEt; // 收货地址
    private EditItemView shopNameEI; // 门店名称
    private EditItemView shopBusEI; // 供货商
    private EditText prePriceEt; // 预付款
    private StockProductListView stockProductListView; // 查看商品页面
    private EditItemView remarkEI, inStockTimeEI; // 入库备注
    private UploadPicView uploadImg1, uploadImg2, uploadImg3, uploadImg4, uploadImg5;
    private TextView addProductBtn; // 添加商品
    private TextView nowInStockTv; // 提交按钮
    private ManufacturerModel manufacturerModel;// 供货商选择
    /**
     * This message code links calcuData, which posts the totals, with the handler, which applies
     * them.
     */
    private final int MSG_UPDATE_PRODUCT = 1;
    /**
     * Created on the first touch of the prepayment field and reused after that.
     */
    private KeyBoardDialog keyBoardDialog = null;
    /**
     * Read only once, when the date dialog is first built, to supply its starting date.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * One params object is reused for every submit attempt. submit resets detailList and
     * orderCount on each call, but advancePayment keeps its last keyboard value.
     */
    StockProductParams stockProductParams = new StockProductParams();
    /**
     * Built lazily on the first tap of the stock-in time field, then reused.
     */
    private DatePickerDialog dialog;
    /**
     * A single worker thread runs calcuData jobs one at a time, so results are posted in the order
     * the jobs were requested. onDestroy shuts it down.
     */
    private ExecutorService threadExecutors = Executors.newSingleThreadExecutor();

    /**
     * Set and read by the handler on the main thread. productTotalCount
     * is the number of cart lines, not the summed quantity: lines with quantities 5, 1 and 2 show
     * 3.
     */
    private double productTotalAmt = 0D, productTotalCount = 0;
    /**
     * This handler is created with the no-argument constructor while the activity is built on the
     * main thread, so it runs on the main looper and can update views.
     */
    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_PRODUCT) {
                double[] totals = (double[]) msg.obj;
                productTotalCount = totals[0];
                productTotalAmt = totals[1];
                // An empty cart hides both labels instead of showing zero values.
                if (productTotalCount == 0) {
                    productTotalTv.setVisibility(View.GONE);
                    productTotalAmtTv.setVisibility(View.GONE);
                } else {
                    productTotalTv.setVisibility(View.VISIBLE);
                    // The amount label is shown only when showPrice is set. The line count is
                    // always shown for a non-empty cart.
                    productTotalAmtTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    productTotalTv.setText("商品种类：" + StringHelp.formatDoubleCount(productTotalCount));
                    productTotalAmtTv.setText("总金额：" + StringHelp.formatSymbolMoneyFen(productTotalAmt));
                }
            }
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_in_confirm);
    }

    @Override protected void initViews() {
        revicePhoneEt = findViewById(R.id.revicePhoneEt);
        reviceAdrrEt = findViewById(R.id.reviceAdrrEt);
        shopNameEI = findViewById(R.id.shopNameEI);
        // The shop name comes from the logged-in user and is only displayed here.
        shopNameEI.setContentText(LoginCtrl.getInstance().getUserModel().getShopName());
        shopBusEI = findViewById(R.id.shopBusEI);
        prePriceEt = findViewById(R.id.prePriceEt);

        productTotalTv = (TextView) findViewById(R.id.productTotalTv);
        productTotalAmtTv = (TextView) findViewById(R.id.productTotalAmtTv);
        stockProductListView = (StockProductListView) findViewById(R.id.stockListView);
        remarkEI = (EditItemView) findViewById(R.id.remarkEI);
        inStockTimeEI = (EditItemView) findViewById(R.id.inStockTimeEI);
        addProductBtn = (TextView) findViewById(R.id.addProductBtn);
        uploadImg1 = (UploadPicView) findViewById(R.id.uploadImg1);
        uploadImg2 = (UploadPicView) findViewById(R.id.uploadImg2);
        uploadImg3 = (UploadPicView) findViewById(R.id.uploadImg3);
        uploadImg4 = (UploadPicView) findViewById(R.id.uploadImg4);
        uploadImg5 = (UploadPicView) findViewById(R.id.uploadImg5);
        // All five picture slots share upLoadListener. They are also collected in loadImgViewList
        // for the base class, whose uploads fill uploadUrls, which submit reads.
        uploadImg1.setLoadListener(upLoadListener);
        uploadImg2.setLoadListener(upLoadListener);
        uploadImg3.setLoadListener(upLoadListener);
        uploadImg4.setLoadListener(upLoadListener);
        uploadImg5.setLoadListener(upLoadListener);
        addImgIv = (ImageView) findViewById(R.id.addImgIv);
        loadImgViewList.add(uploadImg1);
        loadImgViewList.add(uploadImg2);
        loadImgViewList.add(uploadImg3);
        loadImgViewList.add(uploadImg4);
        loadImgViewList.add(uploadImg5);

        stockProductListView.setScenseType(getSceneType());
        // The prepayment field opens the custom keyboard through onTouch rather than taking typed
        // input directly.
        prePriceEt.setOnTouchListener(this);

        nowInStockTv = (TextView) findViewById(R.id.nowInStockTv);
        nowInStockTv.setOnClickListener(this);
        findViewById(R.id.sqInStockTv).setOnClickListener(this);
        remarkEI.setOnClickListener(this);
        shopBusEI.setOnClickListener(this);
        inStockTimeEI.setOnClickListener(this);

        // Passes the immediate stock-in button and the permission code "501201" to
        // AppPermissionHelps.
        AppPermissionHelps.viewCheckPermission(nowInStockTv, "501201");

        // The list view is bound to the same cart list that submit and calcuData read.
        stockProductListView.setCheckData(ShopCartManager.getInstance().getProductList());
        // Leaving through the title bar asks for confirmation first. Only a confirm finishes the
        // screen; a cancel just closes the dialog.
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                CommomDialog dialog = new CommomDialog(getActivity(), R.style.Dialog, "当前正在进货，确认返回退出当前页面吗？", new CommomDialog.OnCloseListener() {
                    @Override public void onClick(Dialog _dialog, boolean confirm) {
                        if (confirm) {
                            finish();
                            _dialog.dismiss();
                        } else {
                            _dialog.dismiss();
                        }
                    }
                });
                dialog.setTitle("提示").setNegativeButton("取消").setPositiveButton("确认").show();
            }
        });
        addProductBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (null == manufacturerModel) { // 提示先选择供应商
                    toast("请先选择供货商");
                } else {
                    // The supplier id is passed as a string argument to the base startActivity
                    // helper.
                    startActivity(StockInActivity.class, String.valueOf(manufacturerModel.id));
                }
            }
        });
        stockProductListView.setCallBack(new StockProductListView.CPListViewCallBack() {
            @Override public void addProduct(CartProductModel cartProductModel) {

            }

            @Override public void onItemOnClick(CartProductModel cartProductModel) {

            }
        });
        // 选择供货商之前禁止点击添加商品按钮
        addProductBtn.setEnabled(false);
        // The dialog stays up while product counts are re-synced. It is dismissed in the callback
        // whether or not the update succeeded.
        ActivityManager.getInstance().showDialog("同步库存中...", true);
        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
            @Override public void onProductCountChange(boolean updateSuccess, String count) {
                ActivityManager.getInstance().dismissDialog();
            }
        });
        super.initViews();
        // Passing true means no loading dialog is shown, and the first supplier is selected
        // without asking the user.
        getManufacturerList(true);  // 默认选中第一个供货商
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN on the prepayment field is handled. Every other event returns false and
        // passes through.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.prePriceEt:
                    if (null == keyBoardDialog) {
                        keyBoardDialog = new KeyBoardDialog(this);
                    }
                    prePriceEt.setFocusable(true);
                    // The keyboard accepts 0 to 999999. When it is dismissed, non-empty text is
                    // converted with AmtHelps.strToAmt into a long advancePayment. Empty text
                    // leaves the previous value unchanged.
                    keyBoardDialog.changeSceneType(SceneType.AMT_INPUT).setEtCurrentShow(prePriceEt).setEtFirstSelected(true).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(
                            Gravity.BOTTOM).setBubbleOffset(ViewHelps.dipToPx(0)).setStockInput(true).setMinNumber("0").setMaxNumber("999999").setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                        @Override public void onClick(KeyBoardDialog dialog) {
                            String amt = prePriceEt.getText().toString();
                            if (!TextUtils.isEmpty(amt)) {
                                stockProductParams.advancePayment = AmtHelps.strToAmt(amt).longValue();
                            }
                        }
                    }).show();
                    // Returning true consumes the touch, so the field gets no further handling for
                    // this event.
                    return true;
            }

        }
        return false;
    }

    private void submit() {

        // Only a negative prepayment is rejected; zero passes. These three checks run before the
        // loading dialog appears, so returning here needs no dismiss.
        if (stockProductParams.advancePayment < 0) {
            toast("请填写预付款");
            return;
        }
        if (ShopCartManager.getInstance().getProductList().size() == 0) {
            toast("请添加进货商品");
            return;
        }
        if (manufacturerModel == null) {
            toast("请选择供货商");
            return;
        }
        ActivityManager.getInstance().showDialog("数据加载中...", false);
        stockProductParams.remarks = remarkEI.getContentTv().getText().toString();
        stockProductParams.mftId = manufacturerModel.id;
        stockProductParams.orderType = "01";
        stockProductParams.orderState = "01";
        stockProductParams.receivePhone = revicePhoneEt.getText().toString();
        stockProductParams.receiveAddress = reviceAdrrEt.getText().toString();
        // The params object is reused across attempts. Without this reset, a retry after a failed
        // post would send every product line twice.
        stockProductParams.detailList.clear();
        stockProductParams.orderCount = 0D;
        // The order amount accumulates as a long sum of the line totals returned by
        // AmtHelps.goodsTotalAmt.
        long productTotal = 0; // 子项合计
        for (CartProductModel item : ShopCartManager.getInstance().getProductList()) {
            ProductModel productModel = item.getProductModel();
            // A product with a shelf life but no chosen date aborts the whole submission. The
            // loading dialog is already showing at this point, so it is dismissed here.
            if (TextUtils.isEmpty(item.getInStockDate()) && productModel.hasShelfLife()) {
                AppInfoUtils.toast("你有进货商品未选择日期！");
                ActivityManager.getInstance().dismissDialog();
                return;
            }
            StockProductParams.StockProduct subItem = new StockProductParams.StockProduct();
            subItem.goodsId = productModel.getGoodsId();
            subItem.goodsName = productModel.getGoodsName();
            subItem.stockUnit = productModel.getStockUnit();
            subItem.goodsPurchaseUnit = productModel.getGoodsPurchaseUnit();
            subItem.goodsConvertScale = productModel.getGoodsConvertScale();
            subItem.isShelfLife = productModel.getIsShelfLife();
            subItem.barCode = productModel.getBarCode();
            subItem.shelfLife = productModel.getShelfLife();
            // Both branches compute tmpGoodsCount the same way. Only tmpGoodsId differs: it is the
            // main-spec id when that id is zero or more, otherwise the product's own goodsId. For
            // isNoMainSpcProduct items, the count is restated through getSpecStockConvert.
            if (productModel.getMainSpecGoodsId() >= 0) {
                subItem.tmpGoodsId = productModel.getMainSpecGoodsId();
                subItem.tmpGoodsCount = productModel.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(item.getCount()), productModel.getSpecStockConvert()).doubleValue() : item.getCount();

            } else {
                subItem.tmpGoodsId = subItem.goodsId; // 非主规格商品
                subItem.tmpGoodsCount = productModel.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(item.getCount()), productModel.getSpecStockConvert()).doubleValue() : item.getCount();
            }

            subItem.incomeCount = item.getCount();
            subItem.productDate = item.getInStockDate();
            // Type "01" is used when the current unit is the stock unit, and the stock price is
            // taken as is. Otherwise the line is "02", and the price goes through
            // AmtHelps.getConverAmtByDevide with goodsConvertScale.
            if (productModel.isGoodsPurchaseTypeIsStockUint(productModel.getTmpUnit())) {
                subItem.incomePrice = productModel.getTmpStockPrice(isStoreLogin, getSceneType()); // 进货单价
                subItem.goodPurchaseType = "01"; // 采购单位类型
            } else {
                subItem.goodPurchaseType = "02";
                BigDecimal scaleBD = BigDecimal.valueOf(productModel.getGoodsConvertScale());
                subItem.incomePrice = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(productModel.getTmpStockPrice(isStoreLogin, getSceneType())), scaleBD).doubleValue();
            }
            // For "02" lines the count is also restated with goodsConvertScale, so the price and
            // the quantity use the same scale before the line total is computed.
            if("02".equals(subItem.goodPurchaseType)){ // 非库存单位采购，数量按换算比例换算
                subItem.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(subItem.incomeCount), subItem.goodsConvertScale).doubleValue();
            }
            productTotal += AmtHelps.goodsTotalAmt(BigDecimal.valueOf(subItem.incomePrice),subItem.incomeCount);
            // orderCount adds the raw cart counts, not the converted incomeCount. Cart counts 2
            // and 3 give 5 whatever the conversion scale.
            stockProductParams.orderCount += item.getCount();
            stockProductParams.detailList.add(subItem);
        }

        // files stays null when nothing was uploaded. Each non-empty URL becomes a part under the
        // key "file", so if every URL is empty the list can end up empty but not null.
        List<HttpFile> files = null;
        if (uploadUrls.size() > 0) {
            files = new ArrayList<>();
            for (String url : uploadUrls.values()) {
                if(!TextUtils.isEmpty(url)){
                    HttpFile file = new HttpFile();
                    file.setFilePath(url);
                    file.setKey("file");
                    files.add(file);
                }
            }
        }
        stockProductParams.orderAmt = productTotal;
        // On success the cart is cleared and the screen finishes. On failure the cart and form are
        // kept so the user can retry, and the error goes to ActivityManager.handleHttpError.
        DataManager.getInstance().prouctStock(stockProductParams, files, new OnDataListener() {
            @Override public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    toast("操作成功!");
                    ShopCartManager.getInstance().clearProducts();
                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });

    }

    @Override public void onClick(View v) {
        // The base class handles the click first, then the ids below are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sqInStockTv: // 申请入库
                // The two buttons differ only in this flag: "1" here and "0" for immediate
                // stock-in.
                stockProductParams.isManualConfirm = "1";
                submit();
                break;
            case R.id.nowInStockTv: // 立即入库
                stockProductParams.isManualConfirm = "0";
                submit();
                break;
            case R.id.remarkEI:
                ActivityManager.getInstance().showDialog();
                // Fetches the common remarks of type "05". The picker always starts with "无" and
                // ends with "自定义", even when the request fails. The chosen text goes into
                // remarkEI, which submit reads.
                DataManager.getInstance().getCommonRemarkList("05", new OnDataListener() {
                    @Override public void callBack(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                        // 此处通过ArrayList数据类型返回数据
                        List<String> items = new ArrayList<>();
                        items.add("无");
                        if (status.success) {
                            // status.obj is cast to a list of strings without any check.
                            items.addAll((ArrayList<String>) status.obj);
                        }
                        items.add("自定义");
                        String[] datas = new String[items.size()];
                        for (int index = 0; index < items.size(); index++) {
                            datas[index] = items.get(index);
                        }
                        DialogUtils.showCancelReasonDialog(getActivity(), "备注", datas, new OnCancelReasonListener() {
                            @Override public void onDialogClick(String reassonNote, DialogInterface dialog) {
                                dialog.dismiss();
                                remarkEI.getContentTv().setText(reassonNote);
                            }
                        });
                    }
                });
                break;
            case R.id.inStockTimeEI:
                // The dialog is created once, starting at the date held in calendar. Later taps
                // show the same instance again.
                if (dialog == null) {
                    dialog = new DatePickerDialog(this, 5, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar
                            .MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }
                dialog.show();
                break;
            case R.id.shopBusEI: // 供货商选择
                getManufacturerList(false);
                break;

        }
    }

    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear counts from zero, hence the +1. Month and day are written without zero
            // padding.
            inStockTimeEI.getContentTv().setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }
    };

    private void getManufacturerList(final boolean isFirst) {
        // Only a user-started load shows a dialog, but the callback dismisses the dialog in every
        // case.
        if (!isFirst) {
            ActivityManager.getInstance().showDialog();
        }
        DataManager.getInstance().getManufacturerList(new OnDataListener<Object>() {
            @Override public void callBack(HttpStatus<Object> status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    List<ManufacturerModel> list = (List<ManufacturerModel>) status.obj;
                    // With no suppliers, the current selection is kept. On the first load this
                    // leaves the add-product button disabled.
                    if (list.isEmpty()) {
                        AppInfoUtils.toast("没有可选供货商");
                        return;
                    }

                    // On the first load, index 0 is taken and the button enabled without showing
                    // the chooser.
                    if (isFirst) { // 初次选择供应商默认显示第一个
                        manufacturerModel = list.get(0);
                        addProductBtn.setEnabled(true);
                        shopBusEI.getContentTv().setText(manufacturerModel.mftName);
                        return;
                    }

                    ChooseListDialog chooseListDialog = new ChooseListDialog(getActivity());
                    chooseListDialog.setPositiveButton("确认");
                    // The current supplier is preselected in the chooser.
                    chooseListDialog.addSelectedItem(manufacturerModel);
                    chooseListDialog.setListener(new ChooseListDialog.OnCloseListener() {
                        @Override public void onClick(Dialog dialog, boolean confirm, List manufacturerModels) {
                            if (confirm) {
                                dialog.dismiss();
                                if (!manufacturerModels.isEmpty()) {
                                    // Only the first chosen entry is used.
                                    ManufacturerModel temp = (ManufacturerModel) manufacturerModels.get(0);
                                    shopBusEI.getContentTv().setText(temp.mftName);
                                    // Choosing a supplier with a different id while the cart is
                                    // non-empty clears the cart, so the lines never mix products
                                    // added under another supplier. Choosing the same supplier
                                    // again keeps the cart.
                                    if (null != temp && null != manufacturerModel && temp.id != manufacturerModel.id && ShopCartManager.getInstance().getCount() > 0) { // 清除上次购物记录
                                        ShopCartManager.getInstance().clearProducts();
                                    }
                                    manufacturerModel = temp;
                                    addProductBtn.setEnabled(true);
                                }

                            }
                        }
                    });
                    chooseListDialog.setTitle("选择供货商");
                    chooseListDialog.setChooseList(list);
                    chooseListDialog.show();
                } else {
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    /**
     * Recomputes the totals off the main thread from a copy of the cart taken on the main thread;
     * the totals are handed to the handler in the message.
     */
    private void calcuData() {
        // The copy is made on the main thread so the worker loop never iterates the live cart
        // while it changes.
        final List<CartProductModel> list = new ArrayList<>(ShopCartManager.getInstance().getProductList());
        threadExecutors.execute(new Runnable() {
            @Override public void run() {
                double totalAmt = 0D;
                // The count is the number of lines. For example, three lines with quantities 5, 1
                // and 2 give 3.
                double totalCount = list.size();
                for (CartProductModel item : list) {
                    ProductModel productModel = item.getProductModel();
                    // Each line uses getTmpStockPrice and the cart count as they are, without the
                    // purchase-unit conversion that submit applies.
                    double itemTotalAmt = AmtHelps.goodsTotalAmt(BigDecimal.valueOf(productModel.getTmpStockPrice(isStoreLogin, getSceneType())),item.getCount());
                    totalAmt = totalAmt + itemTotalAmt;
                }

                // Any pending update is dropped so that only the newest totals are shown. For
                // example, after two quick cart changes, an unhandled first result is discarded
                // and the second result is applied.
                if (handler.hasMessages(MSG_UPDATE_PRODUCT)) {
                    handler.removeMessages(MSG_UPDATE_PRODUCT);
                }
                handler.obtainMessage(MSG_UPDATE_PRODUCT, new double[]{totalCount, totalAmt}).sendToTarget();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN) @Override public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        // A cart change recomputes the totals and refreshes the row for that goodsId. A stock
        // product update only recomputes the totals.
        switch (message.what) {
            case MessageType.SHOP_CART:
                calcuData();
                ShopCartMessage shopCartMessage = (ShopCartMessage) message;
                stockProductListView.updateUI(shopCartMessage.goodsId);
                break;
            case MessageType.UPDATE_STOCK_PRODUCT:
                calcuData();
                break;

        }
    }

    @Override public int getSceneType() {
        // This matches the scene type StockInActivity returns, and it is also passed to the list
        // view and to the price lookups.
        return 9;
    }

    @Override protected void handleCacheData(CacheStockData cacheStockData) {
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new calcuData jobs, but a job already queued still runs and posts
        // its result.
        threadExecutors.shutdown();
    }
}
