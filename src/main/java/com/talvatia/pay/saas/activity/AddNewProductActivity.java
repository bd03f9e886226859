/*
 * Drives the form that creates a product or edits an existing one. initViews binds the widgets and
 * checks the model from getModel: a goods id above 0 means edit mode, and the form is filled from
 * that model. Scanner results, picker fragments, dialogs and the attribute adapter then write into
 * shared fields: selectUnit, productTypeCheckSet, backCheckSet and specList. Saving runs
 * checkNullData and builds an AddProductData from the widgets and those fields. A local picture is
 * uploaded first, then the three-argument saveProductInfo either resets the form or returns to
 * ProductManagerActivity. The base-class flag useScannerKey is switched off in edit mode and while
 * a typing field has focus.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ai.CreateProductNavigationActivity;
import com.talvatia.pay.saas.adapter.AttriAdapter;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.AddTypeDialog;
import com.talvatia.pay.saas.dialog.BackPrintSpinnerDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.product.SelectProductTypeFragment;
import com.talvatia.pay.saas.fragment.product.SelectUnitFragment;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.DeleteGoodMessage;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.AttriOrderData;
import com.talvatia.pay.saas.model.CashierInfo;
import com.talvatia.pay.saas.model.GoodsInfo;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SearchBarcodeProductModel;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.pictureselector.GlideEngine;
import com.talvatia.pay.saas.pictureselector.PicSelectorListener;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.UploadPicView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnScannerListener so InputScannerManager can hand scanned codes to onScannerResult.
 * Codes from the camera scan screen reach the same method through observer, and so does a
 * scanBarcode intent extra.
 */
public class AddNewProductActivity extends BaseActivity implements OnScannerListener {
    /**
     * Intent key for productIndex. In the shown code the value is only passed back in the
     * DeleteGoodMessage that is posted after a successful delete.
     */
    public static final String PRODUCT_INDEX = "intent_product_index";
    private View weightLl;
    private LinearLayout moreSettingLl;
    private View outBuyLl;
    private View merGroupingll;
    private RelativeLayout attributeLl;
    private RecyclerView attriListView;
    private AttriAdapter attriAdapter;
    private TextView subitTv, geneBarcodeTv, mustTv, nextTv;
    private TextView storeTx, cashierTips, xcxTips, backPrintTv, moreSettingTv, pluTv;
    private ImageView scanCodeIv, deleteIv;
    private CheckBox cashierCb, xcxCb;
    private Switch weightCb, buyCb, attributeCb, mustCb, labelCb, isFixGoodCb;
    private EditText merNameET, tiaomaET, storeET, pxET, boxPriceET, pluET;
    private MyEditText priceET, memberPriceET, jhPriceET;
    private LinearLayout mustLinearL;
    private View merchantNameLl, tiaomaLl, jhPriceLl, unitRl, boxPriceLl, priceLl, memberPriceLl;
    private RelativeLayout hideRelativeLayout;
    private View cashierLinearLayout, smallAppLinearLayout;
    private View arrtriMainRl, attributeCbLinearL;
    private TextView addSpecText, unitSelcetTv;
    private View fixGoodsRl;
    private RelativeLayout buyChannelRl;
    private TextView groupSpinnerTx;
    private UploadPicView addProductPicUp;
    CustomPopWindow customPopWindow;
    /**
     * Null means no unit is chosen, and checkNullData then refuses to save. updateUnitShow resets
     * it to null whenever the unit is not one of the weighing units it lists.
     */
    private UnitModel selectUnit = null;
    /**
     * Backing list for AttriAdapter. It is refilled in place with clear and addAll rather than
     * reassigned, then handed to the adapter again. getAdapterData reads it at save time.
     */
    private List<AttriOrderData> specList = new ArrayList<>();
    /**
     * Created once in initViews and bound to priceET at first. Each numeric field in onClick
     * retargets it with setEtCurrentShow and sets its own limits before showing it.
     */
    KeyBoardDialog keyBoardDialog = null;
    /**
     * Model of the product being edited. Loading mutates it: its purchase price is divided by 100
     * in place. Saving a non-temporary product in a multi-shop account also reuses and overwrites
     * its goodsInfo.
     */
    private AddProductData editData;
    private boolean isEdit = false;//编辑状态
    private boolean isNotTempProduct = false;//编辑商品时，是否是非临时菜单商品
    private UserModel mUserModel;
    private long tempTypeId = 0l;
    /**
     * Optional barcode from the intent. When it is non-empty, initViews feeds it to
     * onScannerResult as if it had just been scanned.
     */
    private String scanBarcode = "";
    private int productIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because initViews dereferences mUserModel without a null
        // check. Keep this assignment ahead of any call that can lead to initViews.
        mUserModel = LoginCtrl.getInstance().getUserModel();
        super.onCreate(savedInstanceState);
        FyRoute.INSTANCE.inject(this);
        setContentView(R.layout.activity_add_new_product);
    }

    @Override
    protected void initViews() {
        // New products accept scanner input from the start. Edit mode turns the flag off below,
        // and the focus listeners on the text fields toggle it later.
        useScannerKey = true;
        editData = (AddProductData) getModel();
        // Missing extras fall back to 0. The try block only guards the intent reads.
        try {
            productIndex = getIntent().getIntExtra(PRODUCT_INDEX, 0);
            tempTypeId = getIntent().getLongExtra("_index", 0);
            XLog.d("tempId:" + tempTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Edit mode needs a model with a positive goods id; a model with id 0 opens the empty
        // creation form. A menu id of -2 marks a temporary-menu product, the same value
        // saveProductInfo assigns to new products.
        if (editData != null && editData.getGoodsId() > 0) {//编辑商品
            XLog.d("编辑商品");
            isEdit = true;
            useScannerKey = false;
            if (editData.getMenuId() != -2) {
                XLog.d("非临时菜单商品");
                isNotTempProduct = true;
            }
        }
        //如果是单门店，则所有商品为临时菜单
        if (mUserModel.isSingleShop()) {
            isNotTempProduct = false;
        }

        setTitle(!isEdit ? "新增商品" : "编辑商品");
        // getStringExtra returns null when the extra is absent. The later TextUtils.isEmpty check
        // treats null and "" the same way.
        scanBarcode = getIntent().getStringExtra("scanBarcode");
        // Registers this activity as the listener for hardware scanner input, so scans land in
        // onScannerResult.
        InputScannerManager.getInstance().setOnScannerListener(this);
        weightLl = findViewById(R.id.weightLl);
        buyChannelRl = (RelativeLayout) findViewById(R.id.buyChannelRl);
        merchantNameLl = findViewById(R.id.merchantNameLl);
        tiaomaLl = findViewById(R.id.tiaomaLl);
        deleteIv = (ImageView) findViewById(R.id.deleteIv);
        merGroupingll = findViewById(R.id.merGroupingll);
        jhPriceLl = findViewById(R.id.jhPriceLl);
        unitRl = findViewById(R.id.unitRl);
        isFixGoodCb = (Switch) findViewById(R.id.fixPriceGoodSw);
        fixGoodsRl = findViewById(R.id.fix_price_good_rl);
        moreSettingTv = (TextView) findViewById(R.id.moreSettingTv);
        unitSelcetTv = (TextView) findViewById(R.id.unitSelcetTv);
        boxPriceLl = findViewById(R.id.boxPriceLl);
        memberPriceLl = findViewById(R.id.memberPriceLl);
        addProductPicUp = (UploadPicView) findViewById(R.id.addProductPicUp);
        priceLl = findViewById(R.id.priceLl);
        // Rows and fields registered with this here are all handled by the single onClick below,
        // which dispatches on the view id.
        weightLl.setOnClickListener(this);
        outBuyLl = findViewById(R.id.outBuyLl);
        outBuyLl.setOnClickListener(this);
        findViewById(R.id.printLableLl).setOnClickListener(this);
        findViewById(R.id.addTypeTv).setOnClickListener(this);
        cashierLinearLayout = findViewById(R.id.cashierLinearLayout);
        hideRelativeLayout = (RelativeLayout) findViewById(R.id.hideRelativeLayout);
        hideRelativeLayout.setOnClickListener(this);
        moreSettingLl = (LinearLayout) findViewById(R.id.moreSettingLl);
        cashierLinearLayout.setOnClickListener(this);
        smallAppLinearLayout = findViewById(R.id.smallAppLinearLayout);
        smallAppLinearLayout.setOnClickListener(this);
        geneBarcodeTv = (TextView) findViewById(R.id.geneBarcodeTv);
        scanCodeIv = (ImageView) findViewById(R.id.scanCodeIv);
        geneBarcodeTv.setOnClickListener(this);
        attributeCbLinearL = findViewById(R.id.attributeCbLinearL);
        arrtriMainRl = findViewById(R.id.arrtriMainRl);
        attributeCbLinearL.setOnClickListener(this);
        addSpecText = (TextView) findViewById(R.id.addSpecText);
        nextTv = (TextView) findViewById(R.id.nextTv);
        addSpecText.setOnClickListener(this);
        nextTv.setOnClickListener(this);
        subitTv = (TextView) findViewById(R.id.subitTv);
        subitTv.setOnClickListener(this);


        // Each required field label gets a red leading asterisk through showMustText.
        showMustText(R.id.merchantNameTx, "商品名称");
        showMustText(R.id.storeTx, "库存");
        showMustText(R.id.merGroupingTx, "商品分组");
        showMustText(R.id.attriTx, "商品属性");
        showMustText(R.id.unitTx, "单位");
        showMustText(R.id.saleTx, "售价");
        xcxTips = (TextView) findViewById(R.id.xcxTips);
        cashierTips = (TextView) findViewById(R.id.cashierTips);
        labelCb = (Switch) findViewById(R.id.labelCb);
        pluTv = (TextView) findViewById(R.id.pluTv);
        pluET = (EditText) findViewById(R.id.pluET);


        weightCb = (Switch) findViewById(R.id.weightCb);
        buyCb = (Switch) findViewById(R.id.buyCb);
        cashierCb = (CheckBox) findViewById(R.id.cashierCb);
        xcxCb = (CheckBox) findViewById(R.id.xcxCb);
        attributeCb = (Switch) findViewById(R.id.attributeCb);

        merNameET = (EditText) findViewById(R.id.merNameET);
        tiaomaET = (EditText) findViewById(R.id.tiaomaET);
        storeET = (EditText) findViewById(R.id.storeET);
        storeTx = (TextView) findViewById(R.id.storeTx);
        mustCb = (Switch) findViewById(R.id.mustCb);
        mustTv = (TextView) findViewById(R.id.mustTv);
        mustLinearL = (LinearLayout) findViewById(R.id.mustLinearL);
        mustLinearL.setOnClickListener(this);
        this.pxET = (EditText) findViewById(R.id.pxET);
        this.pxET.setOnClickListener(this);
        storeET.setOnClickListener(this);
        tiaomaET.setOnClickListener(this);

        priceET = (MyEditText) findViewById(R.id.priceET);
        priceET.setOnClickListener(this);

        memberPriceET = (MyEditText) findViewById(R.id.memberPriceET);
        memberPriceET.setOnClickListener(this);
        jhPriceET = (MyEditText) findViewById(R.id.jhPriceET);
        jhPriceET.setOnClickListener(this);
        boxPriceET = (EditText) findViewById(R.id.boxPriceET);
        groupSpinnerTx = (TextView) findViewById(R.id.groupSpinnerTx);
        backPrintTv = (TextView) findViewById(R.id.backPrintTv);
        attributeLl = (RelativeLayout) findViewById(R.id.attributeLl);
        attriListView = (RecyclerView) findViewById(R.id.attriListView);//属性列表
        // 初始化
        groupSpinnerTx.setText("请选择商品分组");
        groupSpinnerTx.setOnClickListener(this);
        backPrintTv.setText("请选择后厨打印机");
        backPrintTv.setOnClickListener(this);
        unitSelcetTv.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        attriListView.setLayoutManager(linearLayoutManager);
        // Adds a 10-pixel bottom gap under every attribute row. The offset is in raw pixels, not
        // dp.
        attriListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = 10;
            }
        });
        // The adapter reports edits back through dataListener. At this point specList is empty and
        // no adapter is attached to attriListView yet; setAdapter runs only in initSpec, the
        // dataListener refresh, the attribute toggle, the add-attribute action and reset.
        attriAdapter = new AttriAdapter(this, this);
        attriAdapter.setDataListener(dataListener);
        attriAdapter.setList(specList, isNotTempProduct);
        fixGoodsRl.setOnClickListener(this);
        // Enter key events on the name field are consumed by returning true, so they do not run
        // the default editor action. Other actions and null events return false and keep their
        // normal handling.
        merNameET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        // While the name field has focus, scanner keys are not taken, so keyboard input goes into
        // the text. Losing focus turns scanner input back on, even in edit mode; onScannerResult
        // still ignores results there because it checks isEdit.
        merNameET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                XLog.d("hasFocus:" + hasFocus);
                if (hasFocus) {
                    useScannerKey = false;
                } else {
                    useScannerKey = true;
                }
            }
        });
        // Same focus rule for the barcode field, so typed digits are not treated as a scan.
        tiaomaET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                XLog.d("tiaoma hasFocus:" + hasFocus);
                if (hasFocus) {
                    useScannerKey = false;
                } else {
                    useScannerKey = true;
                }
            }
        });
        // Same focus rule for the sort-number field.
        pxET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                XLog.d("pxET hasFocus:" + hasFocus);
                if (hasFocus) {
                    useScannerKey = false;
                } else {
                    useScannerKey = true;
                }
            }
        });
        merNameET.setOnClickListener(this);

        // The dialog starts bound to priceET in NORMAL scene. onClick changes both the target
        // field and the scene each time it opens.
        keyBoardDialog = new KeyBoardDialog(this, priceET, SceneType.NORMAL);
        // For weighing goods, the PLU code follows the last four characters of the barcode. For
        // example "6901234567892" sets pluET to "7892". Shorter barcodes, or a barcode typed while
        // weighing is off, leave the PLU untouched.
        tiaomaET.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                if (s.length() >= 4 && weightCb.isChecked()) {
                    pluET.setText(s.substring(s.length() - 4));
                }
            }
        });
        deleteIv.setOnClickListener(this);
        pluET.setOnClickListener(this);
        boxPriceET.setOnClickListener(this);
        // The buy-channel row is hidden in every case.
        buyChannelRl.setVisibility(View.GONE);
        // In a multi-shop account the channel labels depend on the business model: values "2" and
        // "3" get the longer labels and any other value gets the short ones. Single-shop accounts
        // keep the layout text.
        if (!mUserModel.isSingleShop()) {
            if ("3".equals(mUserModel.getBusiModel()) || "2".equals(mUserModel.getBusiModel())) {
                cashierTips.setText("收银机/扫码点餐");
                xcxTips.setText("小程序外卖");
            } else {
                cashierTips.setText("收银机");
                xcxTips.setText("小程序");
            }
        }


        // Both sets must exist before the edit branch below, because it adds to
        // productTypeCheckSet and initBackPrintCheckSet adds to backCheckSet.
        productTypeCheckSet = new HashSet<>();
        backCheckSet = new HashSet<>();
        // isFastDoubleClick drops rapid repeat taps so only one scan screen opens. The scan result
        // comes back through observer and then onScannerResult.
        scanCodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                FyAbility.INSTANCE.openHmsScanActivity(AddNewProductActivity.this, observer);
            }
        });
        // Uses the cached printer list when it has entries. Otherwise it shows a loading dialog
        // and fetches the list. The callback reads the cache again and resolves the edited
        // product's saved printer ids, so the printer text is filled even when the synchronous
        // attempt further down found no list.
        backPrintList = SSDeviceManager.getInstance().getAllPrintDeviceList();
        if (backPrintList == null || backPrintList.isEmpty()) {//加载打印机列表并初始化已选打印机
            ActivityManager.getInstance().showDialog("加载数据中");
            DataManager.getInstance().loadAddProductPrintDevices(new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    ActivityManager.getInstance().dismissDialog();
                    backPrintList = SSDeviceManager.getInstance().getAllPrintDeviceList();
                    if (editData != null && editData.getPrinterList() != null && editData.getPrinterList().size() > 0) {
                        seletcPrintDeviceHint = initBackPrintCheckSet(editData.getPrinterList());
                    }
                    backPrintTv.setText(seletcPrintDeviceHint);
                }
            });
        }

        if (isEdit) {
            deleteIv.setVisibility(View.VISIBLE);
            merNameET.setText(editData.getGoodsName());
            // The box-fee row starts hidden in edit mode and is shown only when the product
            // supports ordering and has goodsInfo. The fee is then shown through formatMoneyFen.
            boxPriceLl.setVisibility(View.GONE);
            if (editData.isSupportOrder()) { //支持外卖打包费
                if (editData.getGoodsInfo() != null) {
                    boxPriceLl.setVisibility(View.VISIBLE);
                    boxPriceET.setText(StringHelp.formatMoneyFen(editData.getGoodsInfo().getLunchBoxFee()));
                }
            }
            tiaomaET.setText(editData.getCode());
            scanCodeIv.setVisibility(View.INVISIBLE);
            storeET.setText(editData.getGoodsCount());
            // The stored purchase price is divided by 100 to four decimals, rounding half up. For
            // example 1234 becomes 12.3400 on screen. This overwrites editData's value, and
            // saveProductInfo multiplies by 100 again.
            if (editData.getPurchasePrice() != null) {
                editData.setPurchasePrice(editData.getPurchasePrice().divide(new BigDecimal("100"), 4, BigDecimal.ROUND_HALF_UP));
                jhPriceET.setText(editData.getPurchasePrice().toString());
            }
            // These flags are stored as "1"/"0" strings, so any other value leaves the switch off.
            weightCb.setChecked("1".equals(editData.isWeighGoods()));
            labelCb.setChecked("1".equals(editData.getMarkPrint()));
            buyCb.setChecked("1".equals(editData.getOverSold()));
            // callOnClick runs onClick for the mini-program row, which flips xcxCb and shows or
            // hides boxPriceLl to match. The next line then forces xcxCb on, so only the box-fee
            // visibility from that flip remains.
            if (mUserModel.isSingleShop() || !isNotTempProduct) {// 如果是单门店 或者总店临时菜单商品
                cashierCb.setChecked(true);
                smallAppLinearLayout.callOnClick();
                xcxCb.setChecked(true);
            } else {
                cashierCb.setChecked("01".equals(editData.getSupportCashier()));
                xcxCb.setChecked("01".equals(editData.getSupportOrdering()));
            }
            // The save-and-add-another button makes no sense for an existing product, so it is
            // hidden.
            nextTv.setVisibility(View.GONE);
            // selectUnit is still null here, so this only clears the unit text. initUnitView then
            // sets the stored unit.
            updateUnitShow();
            if (weightCb.isChecked()) {// 设置 称重商品的布局
                pluET.setVisibility(View.GONE);
                pluTv.setVisibility(View.GONE);
            } else {
                pluET.setVisibility(View.GONE);
                pluTv.setVisibility(View.GONE);
            }
            initUnitView(editData.getStockUnit());
            pluET.setText(editData.getGoodsPluCode());
            pxET.setText("" + editData.getGoodsSn());
            CashierInfo cashierInfo = null;
            String typeName = "";
            // Only the cashier info carries the product image. Without it the picture view is
            // cleared.
            if (editData != null && editData.getCashierInfo() != null) {
                addProductPicUp.updateImg(editData.getCashierInfo().getGoodsPicTiny());
            } else {
                addProductPicUp.updateImg("");
            }
            // Group, price, attribute and spec fields are filled from cashierInfo only while
            // cashierCb is checked. That branch requires editData.getCashierInfo() to be non-null.
            if (cashierCb.isChecked()) {
                cashierInfo = editData.getCashierInfo();
                productTypeCheckSet.addAll(editData.getCashierInfo().tmTypeInfoList());
                typeName = editData.getCashierInfo().getShowTypeName();
                priceET.setText(StringHelp.formatMoneyFen(cashierInfo.getDiscountPrice()));
                attributeCb.setChecked("01".equals(cashierInfo.getSpecFlag()));
                // "1" marks the attribute as required; any other value leaves mustCb off.
                mustCb.setChecked("1".equals(cashierInfo.isRequiredAttr()));
                memberPriceET.setText(StringHelp.formatMoneyFen(cashierInfo.getMemberPrice()));
                initSpec(cashierInfo.getSpecInfoList(), isNotTempProduct);
            }

            smallAppLinearLayout.setVisibility(View.INVISIBLE);
            // The attribute list and the required switch are visible only while attributes are on,
            // matching the toggle in onClick.
            if (attributeCb.isChecked()) {
                attributeLl.setVisibility(View.VISIBLE);
                mustLinearL.setVisibility(View.VISIBLE);
                mustTv.setVisibility(View.VISIBLE);
            } else {
                attributeLl.setVisibility(View.INVISIBLE);
                mustLinearL.setVisibility(View.GONE);
                mustTv.setVisibility(View.GONE);
            }
            groupSpinnerTx.setText(typeName);
            // Resolves the saved printer ids against the list loaded so far. If the list has not
            // loaded, the result is "" and the asynchronous callback above fills the text later.
            if (editData.getPrinterList() != null && editData.getPrinterList().size() > 0) {
                seletcPrintDeviceHint = initBackPrintCheckSet(editData.getPrinterList());
            }
            backPrintTv.setText(seletcPrintDeviceHint);
            isFixGoodCb.setChecked(editData.isFixedPriceProduct());
            if (isNotTempProduct) {   // 非临时商品只能编辑 售价 打包费
                fixGoodsRl.setEnabled(false);
                isFixGoodCb.setEnabled(false);
                merNameET.setEnabled(false);
                merchantNameLl.setEnabled(false);
                tiaomaET.setEnabled(false);
                tiaomaLl.setEnabled(false);
                merGroupingll.setEnabled(false);
                scanCodeIv.setVisibility(View.INVISIBLE);
                geneBarcodeTv.setVisibility(View.INVISIBLE);
                jhPriceET.setEnabled(false);
                jhPriceLl.setEnabled(false);
                if (!mUserModel.isSingleShop()) { //只针对门店
                    unitRl.setEnabled(false);
                    unitSelcetTv.setEnabled(false);
                }
                pluET.setEnabled(false);
                weightLl.setClickable(false);
                weightLl.setEnabled(false);
                outBuyLl.setClickable(false);
                outBuyLl.setEnabled(false);
                attributeCbLinearL.setClickable(false);
                arrtriMainRl.setEnabled(false);
                mustLinearL.setClickable(false);
                smallAppLinearLayout.setClickable(false);
                smallAppLinearLayout.setEnabled(false);
                cashierLinearLayout.setClickable(false);
                cashierLinearLayout.setEnabled(false);
                groupSpinnerTx.setEnabled(false);
                addSpecText.setVisibility(View.GONE);
                // Even for locked products, sale and member price stay editable only when the user
                // holds the PRODUCT_EDIT_PRICE permission.
                if (!AppPermissionHelps.hasVerityAction(VerifyAction.PRODUCT_EDIT_PRICE)) {
                    priceET.setEnabled(false);
                    priceLl.setEnabled(false);
                    memberPriceET.setEnabled(false);
                    memberPriceLl.setEnabled(false);
                }
            }
        } else {
            // New products default to both sales channels on.
            cashierCb.setChecked(true);
            xcxCb.setChecked(true);
        }

        // The stock row is shown or hidden from the user model. checkNullData still reads storeET
        // whether or not it is shown.
        if (mUserModel.isShowStore()) {
            storeTx.setVisibility(View.VISIBLE);
            storeET.setVisibility(View.VISIBLE);
        } else {
            storeTx.setVisibility(View.GONE);
            storeET.setVisibility(View.GONE);
        }
        // Prefills from an intent barcode. In edit mode onScannerResult returns at once, so this
        // has no effect there.
        if (!TextUtils.isEmpty(scanBarcode)) {
            onScannerResult(scanBarcode);
        }
        // Delete clears both the stored path and the image. Select opens a preview of the current
        // picUrl. Add opens the camera/gallery chooser.
        addProductPicUp.setLoadListener(new UploadPicView.UpLoadListener() {
            @Override
            public void viewdeleteImg(UploadPicView upLoadingT) {
                upLoadingT.setPicUrl("");
                upLoadingT.updateImg("");
            }

            @Override
            public void viewselectImg(UploadPicView upLoadingT) {
                ShowPicActivtity.toThere(AddNewProductActivity.this, upLoadingT.picUrl);
            }

            @Override
            public void viewAddImg(UploadPicView upLoadingT) {
                showPicSelectorWindow();
            }

        });
    }


    /**
     * customPopWindow works as an open-once guard: while it is non-null, further calls return. It
     * is reset by onCancel, by onActivityResult and by regaining window focus.
     */
    private void showPicSelectorWindow() {
        if (customPopWindow != null) {
            return;
        }
        customPopWindow = DialogUtils.showPicSelectorWindow(this, mRootView, new PicSelectorListener() {
            @Override
            public void onTakePic(CustomPopWindow customPopWindow) {
                doTakeCarema(AddNewProductActivity.this);
            }

            @Override
            public void onGallery(CustomPopWindow customPopWindow) {
                doGallery(AddNewProductActivity.this);
            }

            @Override
            public void onCancel() {
                customPopWindow = null;
            }
        });
    }

    /**
     * Opens the camera for a single image with a 1:1 crop and compression at quality 80 into the
     * cache directory. The result comes back in onActivityResult under REQUEST_CAMERA.
     */
    private void doTakeCarema(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())//全部Image.ofAll() 图片 Image.ofImage() 视频 Image.ofVideo() 音频 Image.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                // 自定义拍照、相册容器默认样式
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))
                .isWeChatStyle(true)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .cameraFileName(System.currentTimeMillis() + ".jpg")
                .renameCompressFile(System.currentTimeMillis() + ".jpg")//重命名压缩文件名、 注：只在压缩图片生效！PS:会覆盖压缩路径下同名文件
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .compressFocusAlpha(false)
                .compressQuality(80)// 图片压缩后输出质量
                .synOrAsy(false)
                .compressSavePath(getCacheDir().getPath())//压缩图片保存地址
                .minimumCompressSize(MIN_IGNORE_BY_SIZE)
                .forResult(REQUEST_CAMERA);//结果回调onActivityResult code

    }

    /**
     * These request codes separate the camera from the gallery in onActivityResult; only camera
     * results delete the source file afterwards.
     */
    final int REQUEST_CAMERA = 2;
    final int REQUEST_GALLERY = 3;

    //处理选择后的结果
    private void handleResult(List<LocalMedia> result, boolean isCarema) {
        if (result != null && !result.isEmpty()) {
            for (LocalMedia media : result) {
                String desPath = "";
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    desPath = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    desPath = media.getCompressPath();
                } else {
                    // 原图地址
                    desPath = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                }
                addProductPicUp.updateImg(desPath);
                logPrint(media, desPath);
                // For camera shots the file at getRealPath is deleted after its path has been
                // handed to the picture view.
                if (isCarema) {//如果是相机，则删除原图
                    FileUtils.deleteFile(media.getRealPath());
                }
            }
        }
    }

    /**
     * Logs every path the picker reported. Any exception, for example from reading the compressed
     * file size, is caught so logging never stops result handling.
     */
    private void logPrint(LocalMedia media, String desPath) {
        try {
            XLog.i(TAG + " 原图地址::" + media.getPath());
            if (media.isCut()) {
                XLog.i(TAG + " 裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                XLog.i(TAG + " 压缩地址::" + media.getCompressPath());
                // File size is logged in whole kilobytes through integer division, for example
                // 2047 bytes logs as 1k.
                XLog.i(TAG + " 压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                XLog.i(TAG + " Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                XLog.i(TAG + " 是否开启原图功能::" + true);
                XLog.i(TAG + " 开启原图功能后地址::" + media.getOriginalPath());
            }
            XLog.i(TAG + " handleResult()-path: " + desPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gallery variant: one image, 1:1 crop, no camera button, compression at quality 60.
     * isReturnEmpty(true) lets the user leave with nothing selected.
     */
    public synchronized void doGallery(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())// 主题样式设置
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out))// 自定义相册启动退出动画
                .isWeChatStyle(true)
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .setCaptureLoadingColor(ContextCompat.getColor(activity, R.color.nav_color))
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isReturnEmpty(true)// 在不满足图片或视频选择最小数量时，是否允许用"取消"按钮退出
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)// 是否压缩
                .compressFocusAlpha(false)
                .renameCompressFile(System.currentTimeMillis() + ".jpg")//重命名压缩文件名、 注：只在压缩图片生效！PS:会覆盖压缩路径下同名文件
                .compressQuality(60)// 图片压缩后输出质量
                .synOrAsy(true)
                .compressSavePath(getCacheDir().getPath())//压缩图片保存地址
                .minimumCompressSize(MIN_IGNORE_BY_SIZE)
                .forResult(REQUEST_GALLERY);//结果回调onActivityResult code

    }

    /**
     * The picker guard is cleared before anything else, so the chooser can open again whatever the
     * result. Only RESULT_OK results for the two picker codes are handled here; every call still
     * reaches super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        customPopWindow = null;
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case REQUEST_CAMERA:
                case REQUEST_GALLERY:
                    // 结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    handleResult(selectList, requestCode == REQUEST_CAMERA);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Regaining window focus also clears the picker guard, so the chooser can be opened again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            customPopWindow = null;
        }
    }

    /**
     * Linear search of the cached unit list by unitEngId; the first match wins. With no match
     * selectUnit stays null and the unit text keeps its earlier value.
     */
    private void initUnitView(String unit) {
        selectUnit = null;
        List<UnitModel> list = DataManager.getInstance().getUnitList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                UnitModel unitModel = list.get(i);
                if (unitModel.getUnitEngId().equals(unit)) {
                    selectUnit = unitModel;
                    break;
                }
            }
        }
        if (selectUnit != null) {
            unitSelcetTv.setText(selectUnit.getUnitName());
        }
    }

    /**
     * Receives the code returned by the camera scan screen opened from scanCodeIv. Empty results
     * are ignored.
     */
    Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            if (!TextUtils.isEmpty(s)) {
                onScannerResult(s);
            }
        }
    };

    /**
     * Ignored in edit mode. Otherwise the barcode is put in the field before the lookup, so it
     * stays even when nothing is found. The first search hit is used; an empty result becomes a
     * blank model carrying the barcode. Name, price and unit are filled only when the copied model
     * has a name.
     */
    @Override
    public void onScannerResult(final String res) {
        if (TextUtils.isEmpty(res) || isEdit) {
            return;
        }
        tiaomaET.setText(res);
        DataManager.getInstance().productSeachBarcode(res, new OnDataListener<List<SearchBarcodeProductModel>>() {
            @Override
            public void callBack(HttpStatus<List<SearchBarcodeProductModel>> httpStatus) {
                if (httpStatus.success) {
                    SearchBarcodeProductModel model;
                    if (httpStatus.obj != null && httpStatus.obj.size() > 0) {
                        model = httpStatus.obj.get(0);
                    } else {
                        model = new SearchBarcodeProductModel();
                        model.setBarcode(res);
                    }
                    ProductModel mod = new ProductModel();
                    // Marks the intermediate model as a temporary product before copying the
                    // search result into it.
                    mod.setTempGoods("1");
                    model.copyToProductModel(mod);
                    if(!TextUtils.isEmpty(mod.getGoodsName())){//如果有值则设置显示
                        merNameET.setText(mod.getGoodsName());
                        priceET.setText(StringHelp.formatMoneyFen(mod.getCashierDisAmt()));
                        initUnitView(mod.getStockUnit());
                    }
                } else {
                    // A failed request shows the not-found message and leaves the barcode in
                    // place.
                    toast(getResources().getString(R.string.no_barcode_product));

                }
            }
        });
    }

    /**
     * Stores the picked group set and joins the names with ";" and no trailing separator; for
     * groups A and B the text is "A;B", in set iteration order. Null entries are skipped. A null
     * or empty set restores the prompt. checkNullData rejects such a set before getIdList iterates
     * it.
     */
    SelectProductTypeFragment.OnComfirmListener onComfirmListener = new SelectProductTypeFragment.OnComfirmListener() {
        @Override
        public void callback(Set<? extends ProductTypeModel> selectSet) {
            productTypeCheckSet = (Set<ProductTypeModel>) selectSet;
            if (productTypeCheckSet != null && productTypeCheckSet.size() > 0) {
                Iterator<ProductTypeModel> iterator = productTypeCheckSet.iterator();
                StringBuilder sb = new StringBuilder();
                while (iterator.hasNext()) {
                    ProductTypeModel model = iterator.next();
                    if (model != null) {
                        if (!TextUtils.isEmpty(sb.toString())) {
                            sb.append(";");
                        }
                        sb.append(model.getTypeName());
                    }
                }
                groupSpinnerTx.setText(sb.toString());
            } else {
                groupSpinnerTx.setText("请选择商品分组");
            }
        }
    };
    /**
     * Stores the printer set from the dialog. Every name is followed by ";", so printers P1 and P2
     * show as "P1;P2;". An empty or null set restores the prompt.
     */
    BackPrintSpinnerDialog.OnBackComfirmListener onBackComfirmListener = new BackPrintSpinnerDialog.OnBackComfirmListener() {

        @Override
        public void spinerCallback(Set<PrintDeviceModel> backCheckSet1) {
            backCheckSet = backCheckSet1;
            if (backCheckSet != null && backCheckSet.size() > 0) {
                Iterator<PrintDeviceModel> iterator = backCheckSet.iterator();
                StringBuilder sb = new StringBuilder();
                while (iterator.hasNext()) {
                    PrintDeviceModel model = iterator.next();
                    sb.append(model.getTmNameCn());
                    sb.append(";");
                }
                backPrintTv.setText(sb.toString());
            } else {
                backPrintTv.setText("请选择后厨打印机");
            }
        }
    };
    private Set<PrintDeviceModel> backCheckSet;
    private Set<ProductTypeModel> productTypeCheckSet;
    /**
     * Text for backPrintTv. It is replaced by initBackPrintCheckSet's result only when the edited
     * product has saved printers.
     */
    String seletcPrintDeviceHint = "请选择后厨打印机";

    private List<PrintDeviceModel> backPrintList;

    /**
     * Matches saved printer ids against tmTalvatiaId in backPrintList and adds each match to
     * backCheckSet. It returns the matched names, each followed by ";". Unknown ids are dropped.
     * If backPrintList is null it returns "", leaving the printer text blank until the list loads.
     */
    private String initBackPrintCheckSet(List<String> printerList) {
        StringBuilder sb = new StringBuilder();
        if (printerList != null && printerList.size() > 0) {
            if (backPrintList != null) {
                PrintDeviceModel printDeviceModel;
                for (String tmp : printerList) {
                    // The inner loop stops at the first printer with a matching id, so each saved
                    // id adds at most one name and one set entry.
                    for (int i = 0; i < backPrintList.size(); i++) {
                        printDeviceModel = backPrintList.get(i);
                        if (tmp.equals(printDeviceModel.getTmTalvatiaId())) {
                            sb.append(printDeviceModel.getTmNameCn());
                            sb.append(";");
                            backCheckSet.add(printDeviceModel);
                            break;
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * The adapter reports its whole current list. It is copied into specList so getAdapterData
     * sees the edits, and the adapter is re-attached only when refresh is requested. A null list
     * leaves specList as it was.
     */
    AttriAdapter.OnDataListener dataListener = new AttriAdapter.OnDataListener() {

        @Override
        public void getDataList(List<AttriOrderData> adapterDataList, boolean refresh) {
            if (adapterDataList != null) {
                specList.clear();
                specList.addAll(adapterDataList);
                if (refresh) {
                    attriAdapter.setList(specList, isNotTempProduct);
                    attriListView.setAdapter(attriAdapter);
                }
            }
        }
    };


    // 初始化 规格数据
    private void initSpec(List<ShopSpecModel> specList, boolean isNotTempProduct) {
        if (attriAdapter == null || attriListView == null) {
            return;
        }
        List<AttriOrderData> list = new ArrayList<>();
        AttriOrderData data;
        for (ShopSpecModel shopSpecModel : specList) {
            data = new AttriOrderData();
            data.setSupportMulChoice("01".equals(shopSpecModel.getMultiChoice()));
            data.setName(shopSpecModel.getSpecName());
            data.setSpecTempId(shopSpecModel.getSpecTempId());
            data.setSpecModelList(shopSpecModel.getDetailList());
            list.add(data);
        }
        this.specList.clear();
        this.specList.addAll(list);
        attriAdapter.setList(this.specList, isNotTempProduct);
        attriListView.setAdapter(attriAdapter);
    }

    /**
     * Only the first character, the asterisk, is red. For "库存" the label reads "*库存".
     */
    private void showMustText(int textId, String des) {
        TextView textView = (TextView) findViewById(textId);

        SpannableString spanStr = new SpannableString("*" + des);
        spanStr.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanStr);
    }


    /**
     * Clearing focus from the three typing fields first sends their focus listeners back to
     * useScannerKey = true before any action runs.
     */
    @Override
    public void onClick(View view) {
        merNameET.clearFocus();
        tiaomaET.clearFocus();
        pxET.clearFocus();
        int id = view.getId();
        // A confirmed delete removes this one goods id and name. The server message is shown
        // either way. After success it waits 500 ms, posts DeleteGoodMessage with the goods id and
        // productIndex, and finishes. The dialog is dismissed on both confirm and cancel.
        if (id == R.id.deleteIv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            CommomDialog commomDialog = new CommomDialog(this, "确认是否删除该商品？");
            commomDialog.setPositiveButton("确认");
            commomDialog.setNegativeButton("取消");
            commomDialog.setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        DataManager.getInstance().deleteGoods(Collections.singletonList(editData.getGoodsId()), Collections.singletonList(editData.getGoodsName()), new OnDataListener<Object>() {
                            @Override
                            public void callBack(HttpStatus<Object> httpStatus) {
                                AddNewProductActivity.this.toast(httpStatus.msg);
                                if (httpStatus.success) {
                                    mRootView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new DeleteGoodMessage(editData.getGoodsId(), productIndex));
                                            finish();
                                        }
                                    }, 500);
                                }
                            }
                        });
                    }
                    dialog.dismiss();
                }
            });
            commomDialog.show();
        } else if (id == R.id.merNameET) {
            merNameET.requestFocus();
        } else if (id == R.id.hideRelativeLayout) {
            // Toggles the extra settings section, using moreSettingTv's selected state as the open
            // flag.
            if (moreSettingTv.isSelected()) {
                moreSettingTv.setSelected(false);
                moreSettingLl.setVisibility(View.GONE);
            } else {
                moreSettingLl.setVisibility(View.VISIBLE);
                moreSettingTv.setSelected(true);
            }
        } else if (id == R.id.unitSelcetTv) {
            // The unit picker receives the current unit and whether the product is weighed. A null
            // unit from the callback clears both selectUnit and its text.
            SelectUnitFragment unitFragment = SelectUnitFragment.Companion.newInstance(selectUnit, weightCb.isChecked());
            unitFragment.show(getSupportFragmentManager(), "selectUnit");
            unitFragment.setListener(new SelectUnitFragment.OnComfirmListener() {
                @Override
                public void callback(UnitModel unitModel) {
                    selectUnit = unitModel;
                    unitSelcetTv.setText(selectUnit == null ? "" : selectUnit.getUnitName());
                }
            });
        } else if (id == R.id.storeET) {//库存
            // Stock input: up to 3 decimals, at most 9999999 and at most 7 characters.
            keyBoardDialog.setEtCurrentShow(storeET).setEtFirstSelected(true).changeSceneType(SceneType.NORMAL).creat(KeyBoardDialogType.POP_BUBBLE).setTextChangeLinkLifeCycle(false).setGravity(Gravity.BOTTOM).setDecimalDigits(3).setMaxNumber("9999999").setMaxLength(7).setBubbleOffset(60).show();
        } else if (id == R.id.pluET) {//PLU码
            // PLU input: at most 4 characters and at most 9999.
            keyBoardDialog.setEtCurrentShow(pluET).setEtFirstSelected(true).changeSceneType(SceneType.EDIT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE).setTextChangeLinkLifeCycle(false).setGravity(Gravity.BOTTOM).setMaxLength(4).setMaxNumber("9999").setBubbleOffset(60).show();
        } else if (id == R.id.tiaomaET) {
            tiaomaET.requestFocus();
        } else if (id == R.id.pxET) {
            pxET.requestFocus();
        } else if (id == R.id.priceET) {//售价
            // The sale, box-fee and member price fields share the amount-entry scene and a 9999999
            // ceiling.
            keyBoardDialog.setEtCurrentShow(priceET).setEtFirstSelected(true).changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE).setTextChangeLinkLifeCycle(false).setGravity(Gravity.BOTTOM).setMaxNumber("9999999").setBubbleOffset(60).show();
        } else if (id == R.id.boxPriceET) {//打包费
            keyBoardDialog.setEtCurrentShow(boxPriceET).setEtFirstSelected(true).changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE).setTextChangeLinkLifeCycle(false).setGravity(Gravity.BOTTOM).setMaxNumber("9999999").setBubbleOffset(60).show();
        } else if (id == R.id.memberPriceET) {//会员价
            keyBoardDialog.setEtCurrentShow(memberPriceET).setEtFirstSelected(true).changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE).setTextChangeLinkLifeCycle(false).setGravity(Gravity.BOTTOM).setMaxNumber("9999999").setBubbleOffset(60).show();
        } else if (id == R.id.jhPriceET) {//进货价
            // Purchase price allows 4 decimals, matching the scale used when an edited price is
            // divided by 100.
            keyBoardDialog.setEtCurrentShow(jhPriceET).setEtFirstSelected(true).changeSceneType(SceneType.NORMAL).creat(KeyBoardDialogType.POP_BUBBLE).setTextChangeLinkLifeCycle(false).setGravity(Gravity.BOTTOM).setMaxNumber("9999999").setDecimalDigits(4).setBubbleOffset(60).show();
        } else if (id == R.id.weightLl) {//是否称重商品
            // Turning weighing off clears the PLU. Turning it on copies the barcode's last four
            // characters when it has at least four. The PLU views stay hidden either way, and
            // updateUnitShow then drops any unit that is not a weighing unit.
            if (weightCb.isChecked() == true) {
                weightCb.setChecked(false);
                pluET.setVisibility(View.GONE);
                pluTv.setVisibility(View.GONE);
                pluET.setText("");
            } else {
                weightCb.setChecked(true);
                pluET.setVisibility(View.GONE);
                pluTv.setVisibility(View.GONE);
                String code = tiaomaET.getText().toString();
                if (!TextUtils.isEmpty(code) && code.length() >= 4) {
                    pluET.setText(code.substring(code.length() - 4));
                }
            }
            updateUnitShow();
        } else if (id == R.id.outBuyLl) {//是否超卖
            if (buyCb.isChecked() == true) {
                buyCb.setChecked(false);
            } else {
                buyCb.setChecked(true);
            }
        } else if (id == R.id.fix_price_good_rl) {//是否定价商品
            if (isFixGoodCb.isChecked() == true) {
                isFixGoodCb.setChecked(false);
            } else {
                isFixGoodCb.setChecked(true);
            }
        } else if (id == R.id.printLableLl) {//打印标签
            if (labelCb.isChecked() == true) {
                labelCb.setChecked(false);
            } else {
                labelCb.setChecked(true);
            }
        } else if (id == R.id.cashierLinearLayout) {//是否支持收银点单
            if (cashierCb.isChecked() == true) {
                cashierCb.setChecked(false);
            } else {
                cashierCb.setChecked(true);
            }
        } else if (id == R.id.smallAppLinearLayout) {//是否支持小程序点单
            // The box fee applies only to mini-program ordering, so its row follows xcxCb.
            if (xcxCb.isChecked() == true) {
                xcxCb.setChecked(false);
                boxPriceLl.setVisibility(View.GONE);
            } else {
                xcxCb.setChecked(true);
                boxPriceLl.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.geneBarcodeTv) {//生成条码
            // Puts getRandom's value, the current time in milliseconds as text, into the barcode
            // field. The barcode text listener then updates the PLU if the product is weighed.
            String number = getRandom(13);
            tiaomaET.setText(number);
        } else if (id == R.id.attributeCbLinearL) {//是否拥有商品属性
            // Turning attributes off also clears the required flag and every spec row. Turning
            // them on makes attributes required by default.
            if (attributeCb.isChecked() == true) {
                attributeCb.setChecked(false);
                mustCb.setChecked(false);
                attributeLl.setVisibility(View.INVISIBLE);
                mustLinearL.setVisibility(View.GONE);
                mustTv.setVisibility(View.GONE);
                specList.clear();
                attriAdapter.setList(specList, isNotTempProduct);
                attriListView.setAdapter(attriAdapter);
            } else {
                attributeCb.setChecked(true);
                mustCb.setChecked(true);
                attributeLl.setVisibility(View.VISIBLE);
                mustLinearL.setVisibility(View.VISIBLE);
                mustTv.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.mustLinearL) {
            if (mustCb.isChecked() == true) {
                mustCb.setChecked(false);
            } else {
                mustCb.setChecked(true);
            }
        } else if (id == R.id.addSpecText) {//添加属性
            // Adds a blank single-choice row with template id -1 and no items. getAdapterData
            // keeps only rows with a positive template id, so a row still carrying -1 is not sent.
            AttriOrderData attriOrderData = new AttriOrderData();
            attriOrderData.setName("属性名");
            attriOrderData.setSupportMulChoice(false);
            attriOrderData.setSpecTempId(-1L);
            attriOrderData.setSpecModelList(new ArrayList<ShopSpecItemModel>());
            specList.add(attriOrderData);
            XLog.d("spesiz：" + specList.size());
            if (specList != null && specList.size() > 0) {
                attriAdapter.setList(specList, isNotTempProduct);
                attriListView.setAdapter(attriAdapter);
            }
        } else if (id == R.id.subitTv) {//提交商品
            saveProductInfo(false);
        } else if (id == R.id.nextTv) {//提交并添加
            saveProductInfo(true);
        } else if (id == R.id.groupSpinnerTx) {
            // The group picker is opened with the current selection so earlier choices stay
            // checked.
            SelectProductTypeFragment productTypeFragment = SelectProductTypeFragment.Companion.newInstance(true);
            productTypeFragment.setSelectSet(productTypeCheckSet);
            productTypeFragment.show(getSupportFragmentManager(), "productType");
            productTypeFragment.setListener(onComfirmListener);
        } else if (id == R.id.backPrintTv) {
            // Every printer's isCheck is cleared before the dialog opens; the current selection is
            // passed separately as backCheckSet. The dialog window is centred after show. Without
            // loaded printers only a toast is shown.
            if (backPrintList != null && backPrintList.size() > 0) {
                for (int i = 0; i < backPrintList.size(); i++) {
                    PrintDeviceModel printDeviceModel = backPrintList.get(i);
                    printDeviceModel.isCheck = false;
                }
                BackPrintSpinnerDialog dialog2 = new BackPrintSpinnerDialog(this);
                dialog2.setList(backPrintList, backCheckSet);
                dialog2.setListener(onBackComfirmListener);
                dialog2.show();
                Window window2 = dialog2.getWindow();
                WindowManager.LayoutParams attributes2 = window2.getAttributes();
                attributes2.gravity = Gravity.CENTER;
                window2.setAttributes(attributes2);
            } else {
                toast("未查到后厨打印机");
            }
        } else if (id == R.id.addTypeTv) {
            DialogUtils.showAddTypeDialog(this, new AddTypeDialog.OnTypeListener() {
                @Override
                public void typeCallback(String name) {
                }
            });
        }
    }

    public String getRandom(int length) {
        return System.currentTimeMillis() + "";
    }

    /**
     * Clears focus and hides the soft keyboard so it does not stay up after this screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tiaomaET.clearFocus();
        merNameET.clearFocus();
        ActivityManager.getInstance().hideSoftKeyBoard(merNameET, ActivityManager.getInstance().getCurrentActivity());
    }

    // 商品单位 称重商品 单位 有可能更改
    private void updateUnitShow() {
        String unitId = selectUnit == null ? "" : selectUnit.getUnitEngId();
        if ("g".equalsIgnoreCase(unitId) ||
                "kg".equalsIgnoreCase(unitId) ||
                "jin".equalsIgnoreCase(unitId)
                || "liang".equalsIgnoreCase(unitId)) {
            return;
        }
        unitSelcetTv.setText("");
        selectUnit = null;
    }

    // 保存商品信息
    private void saveProductInfo(final boolean isAgain) {
        try {
            if (!checkNullData()) {
                return;
            }
            final AddProductData productData = new AddProductData();
            // Merchant and shop ids come from the static LMAppConfig values.
            productData.setMchntCd(LMAppConfig.mchntCd);
            productData.setShopId(LMAppConfig.shopId);
            // Edits keep the original goods and menu ids. New products always get menu id -2, the
            // temporary-menu value checked in initViews.
            if (isEdit) {
                productData.setGoodsId(editData.getGoodsId());
                productData.setMenuId(editData.getMenuId());
            } else {
                productData.setMenuId(-2);
            }
            // termFlag is "01" when at least one kitchen printer is selected and "00" otherwise.
            productData.setPrinterList(getBackPrintList());
            if (productData.getPrinterList() != null && productData.getPrinterList().size() > 0) {
                productData.setTermFlag("01");
            } else {
                productData.setTermFlag("00");
            }
            productData.setGoodsName(merNameET.getText().toString());
            String barCode = tiaomaET.getText().toString();
            if (TextUtils.isEmpty(barCode)) {//如果为空，则默认设置为""
                barCode = "";
            }
            final String code = barCode;
            String sn = pxET.getText().toString();
            if (!TextUtils.isEmpty(sn)) {
                // pxET must hold a whole number within int range. Otherwise Integer.valueOf
                // throws, and the outer catch ends the save with a message.
                productData.setGoodsSn(Integer.valueOf(sn));
            }
            productData.setCode(code);
            String price = priceET.getText().toString();
            // The top-level price is always 0; the entered prices travel in cashierInfo and
            // goodsInfo.
            productData.setPrice(0);
            productData.setGoodsCount(storeET.getText().toString());
            if (labelCb.isChecked()) {
                productData.setMarkPrint("1");
            } else {
                productData.setMarkPrint("0");
            }
            String jhPrice = jhPriceET.getText().toString();
            if (TextUtils.isEmpty(jhPrice)) {
                productData.setPurchasePrice(new BigDecimal("0.00"));
            } else {
                // The purchase price goes back to the stored scale. "12.34" becomes 1234.00, and
                // an edited "12.3400" becomes 1234.0000.
                productData.setPurchasePrice(new BigDecimal(jhPrice).multiply(new BigDecimal("100")));
            }
            if (buyCb.isChecked()) {
                productData.setOverSold("1");
            } else {
                productData.setOverSold("0");
            }
            if (isFixGoodCb.isChecked()) {
                productData.setFixedPriceGoods("1");
            } else {
                productData.setFixedPriceGoods("0");
            }
            // The PLU code is sent only for weighing goods.
            if (weightCb.isChecked()) {
                productData.setWeighGoods("1");
                productData.setGoodsPluCode(pluET.getText().toString());
            } else {
                productData.setWeighGoods("0");
            }
            // selectUnit cannot be null here, because checkNullData has already required it.
            productData.setStockUnit(selectUnit.getUnitEngId());
            productData.setCashierInfo(addCashInfo());
            // Member points are not on the form, so an edit copies them from the original cashier
            // info; that info must be non-null.
            if (isEdit) {
                productData.getCashierInfo().setMemberPoints(editData.getCashierInfo().getMemberPoints());
            }
            // For a non-temporary product in a multi-shop account, the original goodsInfo is
            // reused and only three values are overwritten: the box fee (when its row is visible),
            // the discount price and the member price. An empty member price falls back to the
            // sale price. All other cases build a fresh goodsInfo from the form.
            if (isEdit && (!mUserModel.isSingleShop() && isNotTempProduct)) { //编辑商品并且是非临时商品时才取原始值
                //外卖打包费
                if (boxPriceLl.getVisibility() == View.VISIBLE) {
                    String boxPrice = boxPriceET.getText().toString();
                    if (TextUtils.isEmpty(boxPrice)) {
                        editData.getGoodsInfo().setLunchBoxFee(0);
                    } else {
                        editData.getGoodsInfo().setLunchBoxFee(StringHelp.yuanFormatFen(boxPrice));
                    }
                }
                if (TextUtils.isEmpty(price)) {//折扣价
                    editData.getGoodsInfo().setDiscountPrice(0);
                } else {
                    editData.getGoodsInfo().setDiscountPrice(StringHelp.yuanFormatFen(price));
                }
                String memberPrice = memberPriceET.getText().toString();//会员价
                if (TextUtils.isEmpty(memberPrice)) {
                    editData.getGoodsInfo().setMemberPrice(StringHelp.yuanFormatFen(price));
                } else {
                    editData.getGoodsInfo().setMemberPrice(StringHelp.yuanFormatFen(memberPrice));
                }
                productData.setGoodsInfo(editData.getGoodsInfo());
            } else {
                productData.setGoodsInfo(addGoodInfo());
            }
            if (isEdit) {
                // goodsInfo also takes its member points from the original cashier info, not from
                // goodsInfo.
                productData.getGoodsInfo().setMemberPoints(editData.getCashierInfo().getMemberPoints());
            }
            // Single-shop accounts always send both channels as supported, whatever the checkboxes
            // show.
            if (mUserModel.isSingleShop()) {//如果是单门店
                productData.setSupportCashier("01");
                productData.setSupportOrdering("01");
            } else {
                if (cashierCb.isChecked()) {
                    productData.setSupportCashier("01");
                } else {
                    productData.setSupportCashier("00");
                }
                if (xcxCb.isChecked()) {
                    productData.setSupportOrdering("01");
                } else {
                    productData.setSupportOrdering("00");
                }
            }
            // A non-empty path that does not start with "http" is a local file and is uploaded
            // first. On success the returned URL replaces the image in both the view and the
            // request. On failure the picture is cleared and the save still goes ahead. An empty
            // path or an http URL is saved as it is.
            if (!TextUtils.isEmpty(addProductPicUp.picUrl) && !addProductPicUp.picUrl.startsWith("http")) {//有图先上传图片
                HttpFile file = new HttpFile();
                file.setFilePath(addProductPicUp.picUrl);
                file.setKey("file");
                DataManager.getInstance().uploadFile(Arrays.asList(file), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            String pic = (String) httpStatus.obj;
                            addProductPicUp.updateImg(pic);
                            productData.updatePic(pic);
                        } else {
                            AppInfoUtils.toast(httpStatus.msg);
                            productData.getCashierInfo().setGoodsPicTiny(null);
                            productData.updatePic(null);
                        }
                        saveProductInfo(isEdit, productData, isAgain);
                    }
                });
            } else {
                productData.updatePic(addProductPicUp.picUrl);
                productData.getCashierInfo().setGoodsPicTiny(addProductPicUp.picUrl);
                saveProductInfo(isEdit, productData, isAgain);
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast("保存失败");
        }
    }


    /**
     * On success, isAgain resets the form for the next product. Otherwise any existing
     * ProductManagerActivity and CreateProductNavigationActivity are removed, a new product list
     * is started and this screen finishes. On failure the server message is shown and the form
     * stays as entered.
     */
    private void saveProductInfo(boolean isEdit, final AddProductData productData, final boolean isAgain) {
        DataManager.getInstance().saveProductInfo(isEdit, productData, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (isAgain) {
                        reset();
                    } else {
                        ActivityManager.getInstance().removeActivity(ProductManagerActivity.class);
                        ActivityManager.getInstance().removeActivity(CreateProductNavigationActivity.class);
                        AddNewProductActivity.this.startActivity(ProductManagerActivity.class);
                        AddNewProductActivity.this.finish();
                    }
                } else {
                    AddNewProductActivity.this.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * Prepares the next new product: stock "1", sort number "0", overselling on, weighing and
     * label printing off, and unit, printers, groups, picture and spec rows cleared. cashierCb,
     * xcxCb, isFixGoodCb, mustCb and the box-fee row keep their current state.
     */
    private void reset() {
        merNameET.setText("");
        tiaomaET.setText("");
        storeET.setText("1");
        pxET.setText("0");
        priceET.setText("");
        memberPriceET.setText("");
        addProductPicUp.updateImg("");
        jhPriceET.setText("");
        pluET.setText("");
        pluET.setVisibility(View.GONE);
        pluTv.setVisibility(View.GONE);
        boxPriceET.setText("");
        addProductPicUp.updateImg("");
        weightCb.setChecked(false);
        labelCb.setChecked(false);
        buyCb.setChecked(true);
        selectUnit = null;
        unitSelcetTv.setText("");
        updateUnitShow();
        backCheckSet.clear();
        backPrintTv.setText("请选择后厨打印机");
        productTypeCheckSet.clear();
        groupSpinnerTx.setText("请选择商品分组");
        specList.clear();
        attriAdapter.setList(specList, isNotTempProduct);
        attriListView.setAdapter(attriAdapter);

        attributeCb.setChecked(false);
        attributeLl.setVisibility(View.INVISIBLE);
        mustLinearL.setVisibility(View.GONE);
        mustTv.setVisibility(View.GONE);
    }

    // 添加收银商品的信息
    public CashierInfo addCashInfo() {
        CashierInfo info = new CashierInfo();
        String price = priceET.getText().toString();
        if (TextUtils.isEmpty(price)) {
            info.setDiscountPrice(0);
        } else {
            info.setDiscountPrice(StringHelp.yuanFormatFen(price));
        }
        info.setTypeIdArr(getIdList());
        if (attributeCb.isChecked()) {
            info.setSpecFlag("01");
        } else {
            info.setSpecFlag("00");
        }
        if (mustCb.isChecked()) {
            info.setRequiredAttr("1");
        } else {
            info.setRequiredAttr("0");
        }

        String memberPrice = memberPriceET.getText().toString();
        if (TextUtils.isEmpty(memberPrice)) {
            info.setMemberPrice(StringHelp.yuanFormatFen(price));
        } else {
            info.setMemberPrice(StringHelp.yuanFormatFen(memberPrice));
        }
        info.setSpecInfoList(getAdapterData());
        return info;
    }

    // 点餐信息中 属性信息
    public GoodsInfo addGoodInfo() {
        GoodsInfo info = new GoodsInfo();
        String price = priceET.getText().toString();
        if (TextUtils.isEmpty(price)) {
            info.setDiscountPrice(0);
        } else {
            info.setDiscountPrice(StringHelp.yuanFormatFen(price));
        }
        info.setTypeIdArr(getIdList());
        if (xcxCb.isChecked()) {
            info.setTakeOut("01");
            info.setEatInState("01");
        } else {
            info.setTakeOut("00");
            info.setEatInState("00");
        }
        if (attributeCb.isChecked()) {
            info.setSpecFlag("01");
        } else {
            info.setSpecFlag("00");
        }
        String memberPrice = memberPriceET.getText().toString();
        if (TextUtils.isEmpty(memberPrice)) {
            info.setMemberPrice(StringHelp.yuanFormatFen(price));
        } else {
            info.setMemberPrice(StringHelp.yuanFormatFen(memberPrice));
        }
        if (xcxCb.isChecked()) {
            String boxPrice = boxPriceET.getText().toString();
            if (TextUtils.isEmpty(boxPrice)) {
                info.setLunchBoxFee(0);
            } else {
                info.setLunchBoxFee(StringHelp.yuanFormatFen(boxPrice));
            }
        }
        info.setSpecInfoList(getAdapterData());
        return info;
    }


    // 返回 商品信息列表
    public List<ShopSpecModel> getAdapterData() {
        List<ShopSpecModel> dataList = null;
        try {
            if (attriListView != null && attriAdapter != null) {
                if (specList != null && specList.size() > 0) {
                    dataList = new ArrayList<>();
                    for (int i = 0; i < specList.size(); i++) {
                        AttriOrderData attriData = specList.get(i);
                        if (attriData.getSpecTempId() > 0) {
                            ShopSpecModel shopSpecModel = null;
                            // Each template is looked up in the local SQLite copy by specTempId.
                            // If none matches, shopSpecModel stays null and this row is skipped.
                            List<ShopSpecModel> specList = SqliteProductManager.getInstance().findShopSpecs();
                            for (ShopSpecModel model : specList) {
                                // Every model scanned before the match has its json cleared as
                                // well.
                                model.setJson(null);
                                if (attriData.getSpecTempId() == model.getSpecTempId()) {
                                    shopSpecModel = model;
                                    break;
                                }
                            }
                            if (shopSpecModel == null) {
                                continue;
                            }
                            if (attriData.isSupportMulChoice()) {
                                shopSpecModel.setMultiChoice("01");
                            } else {
                                shopSpecModel.setMultiChoice("00");
                            }
                            // Order numbers are row and item positions as text. The third row gets
                            // "2" and its items "0", "1", and so on. Skipped rows still use up an
                            // index, so the numbers can have gaps.
                            shopSpecModel.setReserve1(i + "");
                            List<ShopSpecItemModel> modelList = attriData.getSpecModelList();
                            for (int j = 0; j < modelList.size(); j++) {
                                ShopSpecItemModel model = modelList.get(j);
                                model.setReserve1(j + "");
                            }
                            shopSpecModel.setDetailList(modelList);
                            dataList.add(shopSpecModel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dataList = null;
        }
        return dataList;
    }

    /**
     * Group ids in set iteration order. The set must be non-null, which checkNullData ensures
     * before this runs during a save.
     */
    private List<Long> getIdList() {
        List<Long> idList = new ArrayList<>();
        for (ProductTypeModel model : productTypeCheckSet) {
            idList.add(model.getTypeId());
        }
        return idList;
    }

    /**
     * Returns the tmTalvatiaId of each selected printer, in HashSet iteration order.
     */
    private List<String> getBackPrintList() {
        List<String> testList = new ArrayList<>();
        for (PrintDeviceModel model : backCheckSet) {
            testList.add(model.getTmTalvatiaId());
        }
        return testList;
    }

    /**
     * Checks run in this order: name, price, stock, unit, group. The first failure shows its toast
     * and stops the save. Only emptiness is checked; the number format is not checked here.
     */
    private boolean checkNullData() {
        String productName = merNameET.getText().toString();
        String store = storeET.getText().toString();
        String price = priceET.getText().toString();
        if (TextUtils.isEmpty(productName)) {
            toast("商品名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(price)) {
            toast("价格不能为空");
            return false;
        }
        if (TextUtils.isEmpty(store)) {
            toast("库存不能为空");
            return false;
        }
        if (selectUnit == null) {
            toast("请选择单位！");
            return false;
        }
        if (productTypeCheckSet == null || productTypeCheckSet.size() <= 0) {
            toast("请选择商品分组");
            return false;
        }
        return true;
    }


}
