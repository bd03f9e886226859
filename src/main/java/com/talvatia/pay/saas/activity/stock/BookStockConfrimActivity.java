/*
 * Lets the user place a stock order against a chosen source shop (its prompts call it a warehouse)
 * from the items in the shared shopping cart. On start, initViews loads the shop list,
 * auto-selects the first shop and fetches its orderable goods into bookModel; the add button stays
 * disabled until that fetch returns a non-empty map. Cart edits arrive as EventBus messages that
 * trigger calcuData, which totals the cart on a single background thread and hands the result to
 * the main-thread handler for display. Submitting copies the form, every cart line and any
 * uploaded image paths into the reused stockProductParams, may ask for confirmation when stock is
 * short, and then sends the order through bookProductStock, which clears the cart and closes the
 * screen on success.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.AlertDialog;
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
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.BookModel;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;
import com.talvatia.pay.saas.views.UploadPicView;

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

/**
 * Fields used here but not declared here, such as titleBarLayout, uploadUrls, loadImgViewList,
 * upLoadListener, showPrice and isStoreLogin, are inherited from BaseStockConfrimActivity.
 */
public class BookStockConfrimActivity extends BaseStockConfrimActivity implements View.OnTouchListener {


    /**
     * Static, so it is shared by every instance and outlives any one of them; loadGoodsBatchList
     * replaces the whole map on a successful response and onDestroy empties it.
     */
    public static Map<Long, ArrayList<GoodsBatchModel>> bookProductBatchMap = new HashMap<Long, ArrayList<GoodsBatchModel>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_stock_confirm);
    }

    @Override
    protected void initViews() {
        revicePhoneEt = findViewById(R.id.revicePhoneEt);
        reviceAdrrEt = findViewById(R.id.reviceAdrrEt);

        //收货店铺
        shopNameEI = findViewById(R.id.shopNameEI);
        // The receiving shop is always the logged-in user's own shop; only the source shop
        // (shopBusEI) can be changed.
        shopNameEI.setContentText(LoginCtrl.getInstance().getUserModel().getShopName());

        shopBusEI = findViewById(R.id.shopBusEI);
        prePriceEt = findViewById(R.id.prePriceEt);
        productTotalTv = findViewById(R.id.productTotalTv);
        productTotalAmtTv = findViewById(R.id.productTotalAmtTv);
        stockProductListView = findViewById(R.id.stockListView);
        remarkEI = findViewById(R.id.remarkEI);
        inStockTimeEI = findViewById(R.id.inStockTimeEI);
        addProductBtn = findViewById(R.id.addProductBtn);

        // Uses the same scene value that getSceneType returns, so the list and the price lookups
        // in submit and calcuData work in the same scene.
        stockProductListView.setScenseType(15);

        uploadImg1 = findViewById(R.id.uploadImg1);
        uploadImg2 = findViewById(R.id.uploadImg2);
        uploadImg3 = findViewById(R.id.uploadImg3);
        uploadImg4 = findViewById(R.id.uploadImg4);
        uploadImg5 = findViewById(R.id.uploadImg5);

        // All five upload slots share one listener, so it cannot tell slots apart by listener
        // alone.
        uploadImg1.setLoadListener(upLoadListener);
        uploadImg2.setLoadListener(upLoadListener);
        uploadImg3.setLoadListener(upLoadListener);
        uploadImg4.setLoadListener(upLoadListener);
        uploadImg5.setLoadListener(upLoadListener);

        addImgIv = findViewById(R.id.addImgIv);

        loadImgViewList.add(uploadImg1);
        loadImgViewList.add(uploadImg2);
        loadImgViewList.add(uploadImg3);
        loadImgViewList.add(uploadImg4);
        loadImgViewList.add(uploadImg5);


        //预付金额
        prePriceEt.setOnTouchListener(this);

        //提交
        findViewById(R.id.submitBtn).setOnClickListener(this);
        remarkEI.setOnClickListener(this);
        shopBusEI.setOnClickListener(this);
        inStockTimeEI.setOnClickListener(this);
        addProductBtn.setOnClickListener(this);

        // The default matches the first option that the remark picker offers, so an untouched
        // remark submits the same text as choosing that option.
        remarkEI.getContentTv().setText("无");

        // The list view shows the shared cart list, the same list that submit and calcuData read.
        stockProductListView.setCheckData(ShopCartManager.getInstance().getProductList());

        // Back is intercepted with a confirm dialog: confirming finishes the activity, cancelling
        // only closes the dialog and keeps the cart and form as they are.
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回，拦截提示
                new CommomDialog(getActivity(), R.style.Dialog, "当前正在订货，确认返回退出当前页面吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            finish();
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确认").show();
            }
        });

        stockProductListView.setCallBack(new StockProductListView.CPListViewCallBack() {
            @Override
            public void addProduct(CartProductModel cartProduct) {

            }

            @Override
            public void onItemOnClick(CartProductModel cartProductModel) {

            }
        });

        // Kept disabled until loadStoreInfo gets a non-empty goods map for the selected shop.
        addProductBtn.setEnabled(false);

        // The base setup runs only after every view field in this class is bound and all listeners
        // are set.
        super.initViews();

        // The first load shows no blocking dialog and picks the first shop without asking.
        loadShopList(true);
    }


    /**
     * With isFirst true, the first shop returned becomes currentShop and its goods are loaded; an
     * empty list leaves currentShop null and only shows a toast. With isFirst false, a chooser
     * pre-marked with currentShop opens, and the user's choice replaces currentShop. Cancelling
     * the chooser leaves the selection as it was. dismissDialog runs in every case, including the
     * first load, where no dialog was shown.
     */
    private void loadShopList(boolean isFirst) {
        if (!isFirst) {
            ActivityManager.getInstance().showDialog();
        }
        DataManager.getInstance().getShopList(new OnDataListener<Object>() {
            @Override
            public void callBack(HttpStatus<Object> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    final List<ShopInfoModel> models = (List<ShopInfoModel>) httpStatus.obj;
                    if (isFirst) {
                        if (!models.isEmpty()) {
                            currentShop = models.get(0);
                            shopBusEI.getContentTv().setText(currentShop.getShopName());

                            loadStoreInfo(currentShop.getShopId());
                        } else {
                            AppInfoUtils.toast("暂没有可选仓库，请确认！");
                        }
                    } else {
                        ChooseListDialog dialog1 = new ChooseListDialog(getActivity());
                        dialog1.addSelectedItem(currentShop);
                        dialog1.setPositiveButton("确认");
                        dialog1.setListener(new ChooseListDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, List selectedList) {
                                if (confirm) {
                                    if (!selectedList.isEmpty()) {
                                        dialog.dismiss();
                                        currentShop = (ShopInfoModel) selectedList.get(0);
                                        shopBusEI.getContentTv().setText(currentShop.getShopName());
                                        // The button is disabled again until the newly chosen
                                        // shop's goods have loaded.
                                        addProductBtn.setEnabled(false);
                                        loadStoreInfo(currentShop.getShopId());
                                    } else {
                                        // Confirming with nothing selected clears the shop, so
                                        // submit and the add button both refuse to proceed.
                                        currentShop = null;
                                        addProductBtn.setEnabled(false);
                                        AppInfoUtils.toast("请选择出货仓库");
                                    }
                                }
                            }
                        });
                        dialog1.setTitle("请选择出货仓库");
                        dialog1.setChooseList(models);
                        dialog1.show();
                    }
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    /**
     * The shop's goods are stored in bookModel, which the add button passes to BookStockActivity.
     * A null model or an empty goods map clears currentShop and its label so the user must pick
     * another shop. On a failed request bookModel keeps its earlier value, but currentShop is
     * cleared all the same, so nothing can be added or submitted.
     */
    private void loadStoreInfo(long shopId) {
        showProgress("加载仓库商品数据...");
        DataManager.getInstance().getRepositoryGoodsList(shopId, new OnDataListener<BookModel>() {
            @Override
            public void callBack(HttpStatus<BookModel> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    bookModel = httpStatus.obj;
                    if (bookModel == null || bookModel.map.size() <= 0) {
                        addProductBtn.setEnabled(false);
                        currentShop = null;
                        shopBusEI.getContentTv().setText("");
                        AppInfoUtils.toast("该仓库没有可订货商品，请选择其他仓库");
                    } else {
                        addProductBtn.setEnabled(true);
                    }
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                    addProductBtn.setEnabled(false);
                    currentShop = null;
                    shopBusEI.getContentTv().setText("");
                }
            }
        });
    }

    /**
     * Built lazily on the first tap of the in-stock time row and reused afterwards, so it reopens
     * on the last date picked.
     */
    DatePickerDialog dialog;

    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, hence the +1; nothing is zero-padded, so January 5
            // shows as year-1-5.
            inStockTimeEI.getContentTv().setText(year + "-" + (month + 1) + "-" + dayOfMonth);
        }
    };

    private BookModel bookModel;

    private ShopInfoModel currentShop;

    /**
     * Read once when the date dialog is first built, to set its starting date to the day the
     * activity was created.
     */
    Calendar calendar = Calendar.getInstance();

    private EditItemView shopNameEI;

    private EditItemView remarkEI;
    private EditItemView inStockTimeEI;

    private EditText prePriceEt;
    private EditText reviceAdrrEt;
    private EditText revicePhoneEt;
    private TextView addProductBtn;

    private EditItemView shopBusEI;

    private StockProductListView stockProductListView;

    /**
     * One params object serves every submit attempt, so submit clears detailList and orderCount
     * before refilling them. advancePayment is written only by the keypad's dismiss listener, and
     * isManualConfirm only by the submit button.
     */
    StockProductParams stockProductParams = new StockProductParams();

    private UploadPicView uploadImg1;
    private UploadPicView uploadImg2;
    private UploadPicView uploadImg3;
    private UploadPicView uploadImg4;
    private UploadPicView uploadImg5;

    /**
     * Runs calcuData jobs one at a time in the order they are queued; onDestroy shuts it down.
     */
    private ExecutorService threadExecutors = Executors.newSingleThreadExecutor();
    /**
     * Both totals are written only in handleMessage, which runs on the main thread.
     */
    private double productTotalAmt = 0;
    private double productTotalCount = 0;

    /**
     * Created on the first touch of the advance-payment field and reused for every later touch.
     */
    private KeyBoardDialog keyBoardDialog = null;

    private final int MSG_UPDATE_PRODUCT = 1;

    /**
     * 更新商品金额和数量的UI
     */
    private Handler handler = new Handler() {

        // The handler was created with the activity on the main thread, so this runs there and may
        // update views. message.obj is the array that calcuData posts, holding the line count
        // first and the amount second.
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {
                case MSG_UPDATE_PRODUCT:
                    double[] totals = (double[]) message.obj;
                    productTotalCount = totals[0];
                    productTotalAmt = totals[1];
                    // A count of zero means the cart is empty, and both labels are hidden;
                    // otherwise the amount label shows only when showPrice is set.
                    if (productTotalCount != 0) {
                        productTotalTv.setVisibility(View.VISIBLE);
                        productTotalAmtTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);

                        productTotalTv.setText("商品种类：" + StringHelp.formatDoubleCount(productTotalCount));
                        productTotalAmtTv.setText("总金额：" + StringHelp.formatSymbolMoneyFen(productTotalAmt));
                    } else {
                        productTotalTv.setVisibility(View.GONE);
                        productTotalAmtTv.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only ACTION_DOWN on the advance-payment field is handled. Returning true consumes the touch
     * so the field does not react to it itself, and the keypad takes input instead. Any other
     * touch returns false and is handled as usual.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == R.id.prePriceEt) {
                if (keyBoardDialog == null) {
                    keyBoardDialog = new KeyBoardDialog(this);
                }
                prePriceEt.setFocusable(true);
                keyBoardDialog
                        .changeSceneType(SceneType.AMT_INPUT)
                        .setEtCurrentShow(prePriceEt)
                        .setEtFirstSelected(true)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(ViewHelps.dipToPx(0))
                        .setStockInput(true)
                        .setMinNumber("0")
                        .setMaxNumber("999999")
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog dialog) {
                                String priceStr = prePriceEt.getText().toString();
                                if (!TextUtils.isEmpty(priceStr)) {
                                    // The advance payment is taken from the field when it is
                                    // non-empty. Clearing the field sets it back to 0 in the
                                    // params.
                                    stockProductParams.advancePayment = AmtHelps.strToAmt(priceStr).longValue();
                                } else {
                                    stockProductParams.advancePayment = 0;
                                }
                            }
                        })
                        .show();
                return true;
            }
        }
        return false;
    }

    public static boolean IS_OVER_ORDER_PRODUCT = false;

    /**
     * Set by submit when any bookable product orders more than its stock count; it decides whether
     * submit asks for confirmation before sending.
     */
    private boolean isTypeFormulaNoStock = false;

    /**
     * Refuses to run with an empty cart or no source shop, then shows a blocking loading dialog
     * that bookProductStock, or the confirm dialog's dismiss listener, closes. Each cart line
     * becomes one StockProduct, orderAmt is the sum of the line amounts and orderCount the sum of
     * raw cart counts. The send then happens either right away or after the user confirms a
     * shortage warning.
     */
    private void submit() {
        if (ShopCartManager.getInstance().getProductList().size() == 0) {
            toast("请添加订货商品");
            return;
        }

        if (currentShop == null) {
            toast("请选择出货仓库");
            return;
        }
        ActivityManager.getInstance().showDialog("数据加载中...", false);

        stockProductParams.remarks = remarkEI.getContentTv().getText().toString();
        stockProductParams.transShopId = currentShop.getShopId();

        // Fixed codes sent with every order from this screen; the remark list request uses the
        // same "05" code.
        stockProductParams.orderType = "05";
        stockProductParams.orderState = "12";

        stockProductParams.receivePhone = revicePhoneEt.getText().toString();
        stockProductParams.receiveAddress = reviceAdrrEt.getText().toString();

        // The params are reused, so without clearing them a second submit after a failed one would
        // send the earlier lines twice and a doubled count.
        stockProductParams.detailList.clear();
        StockProductParams.StockProduct stockProduct;
        stockProductParams.orderCount = 0;
        isTypeFormulaNoStock = false;

        long allAmt = 0;
        for (CartProductModel product : ShopCartManager.getInstance().getProductList()) {

            ProductModel productModel = product.getProductModel();
            stockProduct = new StockProductParams.StockProduct();
            stockProduct.goodsId = productModel.getGoodsId();
            stockProduct.goodsName = productModel.getGoodsName();
            stockProduct.stockUnit = productModel.getStockUnit();
            stockProduct.goodsPurchaseUnit = productModel.getGoodsPurchaseUnit();
            stockProduct.goodsConvertScale = productModel.getGoodsConvertScale();
            stockProduct.isShelfLife = productModel.getIsShelfLife();
            // incomeCount starts as the raw cart count; for purchase type "02" it is converted
            // through goodsConvertScale further down.
            stockProduct.incomeCount = product.getCount();
            stockProduct.barCode = productModel.getBarCode();

            //扣减库存的参照实体，商品规格时存的规格ID，非规格存的外层商品ID
            stockProduct.tmpGoodsId = productModel.getMainSpecGoodsId() >= 0 ? productModel.getMainSpecGoodsId() : stockProduct.goodsId;
            // Only products for which isNoMainSpcProduct is true have their deduction count
            // restated through getSpecStockConvert; all others deduct the raw cart count.
            stockProduct.tmpGoodsCount = productModel.isNoMainSpcProduct() ?
                    AmtHelps.getConverNumByMultiply(
                            BigDecimal.valueOf(product.getCount()),
                            productModel.getSpecStockConvert()).doubleValue()
                    : product.getCount();

            // Type "01" is used when the chosen unit is the stock unit and the price is taken as
            // is. Otherwise the line is type "02" and both the price and, just below, the count go
            // through goodsConvertScale.
            if (productModel.isGoodsPurchaseTypeIsStockUint(productModel.getTmpUnit())) {
                stockProduct.incomePrice = productModel.getTmpStockPrice(isStoreLogin, getSceneType());
                stockProduct.goodPurchaseType = "01";
            } else {
                stockProduct.goodPurchaseType = "02";
                //采购单位成本=商品进价/规格数转换比例
                BigDecimal specConvert = BigDecimal.valueOf(productModel.getGoodsConvertScale());
                BigDecimal currentProductPrice = BigDecimal.valueOf(productModel.getTmpStockPrice(isStoreLogin, getSceneType()));

                stockProduct.incomePrice = AmtHelps.getConverAmtByDevide(currentProductPrice, specConvert).doubleValue();
            }
            // This runs after the price branch, so for "02" lines the stock check and the line
            // amount below both use the converted count.
            if ("02".equals(stockProduct.goodPurchaseType)) {
                stockProduct.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(stockProduct.incomeCount), stockProduct.goodsConvertScale).doubleValue();
            }

            //可订货商品库存不足时，提交前提示可能延迟发货
            if (productModel.isCanBookProduct() && stockProduct.incomeCount > productModel.getTmpStockCount()) {
                isTypeFormulaNoStock = true;
            }

            // Line amounts are added up as a long in allAmt, while orderCount adds the unconverted
            // cart counts, so for "02" lines the two totals use different units.
            allAmt += AmtHelps.goodsTotalAmt(BigDecimal.valueOf(stockProduct.incomePrice), stockProduct.incomeCount);
            stockProductParams.orderCount += product.getCount();
            stockProductParams.detailList.add(stockProduct);
        }

        stockProductParams.orderAmt = allAmt;


        // files stays null when nothing was uploaded, and is an empty list when every stored path
        // is empty; only non-empty paths are sent, each under the key "file", in the map's
        // iteration order.
        List<HttpFile> files = null;

        if (uploadUrls.size() > 0) {
            files = new ArrayList<>();
            for (String url : uploadUrls.values()) {
                if (!TextUtils.isEmpty(url)) {
                    HttpFile httpFile = new HttpFile();
                    httpFile.setFilePath(url);
                    httpFile.setKey("file");
                    files.add(httpFile);
                }
            }
        }

        final List<HttpFile> finalFiles = files;
        // Either button closes the warning, and the dismiss listener then closes the loading
        // dialog; only confirming goes on to send the order with the params built above.
        if (isTypeFormulaNoStock) {
            CommomDialog dialog = new CommomDialog(this, "部分商品仓库库存不足需要生产，可能延迟发货");
            dialog.setNegativeButton("取消").setPositiveButton("确认").setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                    if (confirm) {
                        bookProductStock(stockProductParams, finalFiles);
                    }
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
            });
            dialog.show();
        } else {

            bookProductStock(stockProductParams, finalFiles);
        }
    }


    /**
     * On success the cart is cleared and the activity finishes. On failure handleHttpError runs
     * first; the code "500005" then clears the cart and finishes just as success does, while any
     * other code only shows the message and leaves the cart for another try. The loading dialog is
     * closed in every case.
     */
    private void bookProductStock(StockProductParams params, List<HttpFile> finalFiles) {
        DataManager.getInstance().prouctStock(params, finalFiles, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    toast("操作成功!");
                    ShopCartManager.getInstance().clearProducts();

                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                    if ("500005".equals(httpStatus.code)) {
                        ShopCartManager.getInstance().clearProducts();
                        finish();
                    } else {
                        toast(httpStatus.msg);
                    }
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * The base class handles the click first. Add requires a selected shop and opens
     * BookStockActivity with that shop's goods, then starts a new goods load for the same shop
     * right away. Submit marks the order as manually confirmed before calling submit. The remark
     * row fetches the common remarks, the time row opens the date picker and the shop row opens
     * the shop chooser.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.addProductBtn) {
            if (currentShop == null) {
                toast("请先选择出货仓库");
                return;
            }
            BookStockActivity.toThere(this, currentShop.getShopId(), bookModel);
            loadStoreInfo(currentShop.getShopId());
        } else if (v.getId() == R.id.submitBtn) {
            stockProductParams.isManualConfirm = "1";
            submit();
        } else if (v.getId() == R.id.remarkEI) {
            DataManager.getInstance().getCommonRemarkList("05", new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    // The list always begins with the "none" option and ends with the custom
                    // option; if the request fails, only those two are offered.
                    List<String> selects = new ArrayList<>();
                    selects.add("无");
                    if (httpStatus.success) {
                        ArrayList<String> res = (ArrayList<String>) httpStatus.obj;
                        selects.addAll(res);
                    }
                    selects.add("自定义");

                    String[] selectArray = new String[selects.size()];
                    for (int i = 0; i < selects.size(); i++) {
                        selectArray[i] = selects.get(i);
                    }

                    DialogUtils.showCancelReasonDialog(getActivity(), "备注", selectArray, new OnCancelReasonListener() {
                        @Override
                        public void onDialogClick(String reason, DialogInterface dialog) {
                            dialog.dismiss();
                            // The chosen text becomes the remark that submit sends.
                            remarkEI.getContentTv().setText(reason);
                        }
                    });

                }
            });
        } else if (v.getId() == R.id.inStockTimeEI) {
            if (dialog == null) {
                dialog = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, dateListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            }
            dialog.show();
        } else if (v.getId() == R.id.shopBusEI) {
            loadShopList(false);
        }
    }

    /**
     * Works on a copy, so cart changes made during the sum do not affect it. The count is the
     * number of cart lines rather than the total quantity: lines with counts 3 and 5 give a count
     * of 2. Each line's amount comes from goodsTotalAmt using the same login flag and scene as
     * submit.
     */
    private void calcuData() {
        // The single-thread executor runs the sums one at a time on a copy of the cart taken on
        // the main thread. The result reaches the views only through the handler.
        final List<CartProductModel> currentProductList
                = new ArrayList<>(ShopCartManager.getInstance().getProductList());
        threadExecutors.execute(new Runnable() {
            @Override
            public void run() {
                double totalAmt = 0;

                double totalCount = currentProductList.size();

                for (CartProductModel cartProductModel : currentProductList) {
                    double amt = AmtHelps.goodsTotalAmt(
                            BigDecimal.valueOf(cartProductModel
                                    .getProductModel()
                                    .getTmpStockPrice(
                                            isStoreLogin, getSceneType())), cartProductModel.getCount());
                    totalAmt += amt;
                }

                // Removing any result still waiting means only the latest totals reach the views
                // when several runs finish close together.
                if (handler.hasMessages(MSG_UPDATE_PRODUCT)) {
                    handler.removeMessages(MSG_UPDATE_PRODUCT);
                }
                handler.obtainMessage(MSG_UPDATE_PRODUCT, new double[]{totalCount, totalAmt}).sendToTarget();
            }
        });
    }

    /**
     * Runs on the main thread. Both message types recompute the totals; a cart message also
     * refreshes the row for the goods it names.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        switch (message.what) {
            case MessageType.UPDATE_STOCK_PRODUCT:
                calcuData();
                break;
            case MessageType.SHOP_CART:
                calcuData();
                // SHOP_CART messages must be ShopCartMessage instances, or this cast throws.
                ShopCartMessage shopCartMessage = (ShopCartMessage) message;
                stockProductListView.updateUI(shopCartMessage.goodsId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleCacheData(CacheStockData cacheStockData) {

    }


    /**
     * The same scene value given to the product list view, and used for every price lookup on this
     * screen.
     */
    @Override
    public int getSceneType() {
        return 15;
    }

    /**
     * After shutdown, jobs already queued still run, but a later calcuData call would have its job
     * rejected by the executor. The static batch map is emptied so its data does not carry over to
     * the next screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        threadExecutors.shutdown();
        bookProductBatchMap.clear();
    }

    //查询商品批号信息
    public void loadGoodsBatchList(List<Long> goodsIds){
        // The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws. A
        // successful response replaces the whole static map, and a failed one leaves the earlier
        // map in place.
        DataManager.getInstance().getGoodsBatchList((ArrayList<Long>)goodsIds, new OnDataListener<Map<Long, ArrayList<GoodsBatchModel>>>() {
            @Override
            public void callBack(HttpStatus<Map<Long, ArrayList<GoodsBatchModel>>> httpStatus) {
                if(httpStatus.success){
                    bookProductBatchMap = httpStatus.obj;
                }

            }
        });
    }
}
