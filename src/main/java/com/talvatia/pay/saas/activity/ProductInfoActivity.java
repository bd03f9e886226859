/*
 * Lets the cashier review and edit one cart line before it is added to or saved back into the
 * shopping cart, covering quantity, spec, child or package choices, a manual discount and a
 * remark. initViews takes the shared cartProductModel from ShopCartManager and the "_index" extra,
 * where -1 means a new line. It then fixes which product model is current (the selected child for
 * parent products) and resolves its promotion. Every change, whether a spec tap, a keypad entry or
 * the +/- buttons, flows through updateTotalAmt and notifyAmt. These rebuild the unit amount in
 * productAmtCale, refresh the labels and write promotion id, promotion way and calc model onto
 * infoProductModel. The confirm button, the keypad confirm and the Enter key all run the same
 * checks, then confirmCount stores the discount and count and adds or refreshes the line in
 * ShopCartManager.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductSpecAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ProductSpecDialog;
import com.talvatia.pay.saas.dialog.SelectRemarkDialog;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductPromotionModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TitleEditView;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车选择商品
 */
public class ProductInfoActivity extends BaseActivity implements ProductSpecAdapter.OnProductSpecListener, View.OnTouchListener {

    /**
     * Intent extra key read in onCreate; when the extra is absent isFromDeviceInput stays false.
     */
    private static final String INTENT_DEVICE_INPUT = "device_input";

    private static final String TAG = "ProductInfoActivity";

    /**
     * Static flag shared by every instance; this class only ever clears it, in initViews and in
     * onDestroy.
     */
    public static boolean isShowProductInfo = false;


    /**
     * Created in update() only for spec or parent products, so it can stay null; finish() checks
     * for that before detaching the listener.
     */
    ProductSpecAdapter adapter;

    /**
     * Product of editModel; every spec selection, promotion id, promotion way, calc model and
     * cashier discount chosen on this screen is written onto this object.
     */
    ProductModel infoProductModel;

    /**
     * 购物车的商品
     */
    CartProductModel cartModel;

    /**
     * 展示内容，或编辑内容 正常情况就是 cartModel
     */
    CartProductModel editModel;

    /**
     * For a parent product this is the selected child model; otherwise it is the same object as
     * infoProductModel. updateChildInfo replaces it when another child is picked.
     */
    ProductModel currentProductModel;

    boolean isParentProduct;

    boolean isSpecProduct; // 是否是普通的属性商品

    boolean isPackageProduct; // 是否是套餐商品

    private boolean isWeightProduct = false; // 是否是称重商品

    /**
     * True only for weigh goods in desk business mode; the quantity is then fixed (1 or the
     * start-sell copies) and the +/- buttons are hidden.
     */
    private boolean isWeightCount; // 按重量计算

    /**
     * A single dialog serves the count field and both discount fields; the text-change listener
     * tells them apart through getEtCurrentShow().
     */
    KeyBoardDialog keyBoardDialog = null;

    boolean isFromDeviceInput = false;

    TextView countTv, productSpecTv;
    EditText buyCountTv;

    TextView addCountTv, removeCountTv, totalAmtTv;
    TextView productNoTv, priceTv, descInfoTv, discountPriceTv, promotionTxtTv, discountInfoTv, remarkTxtTv;

    TitleEditView discountTe, discountAmtTe; // 折扣
    View discountInfoCL, confirmLayout;
    View remarkTv;
    CheckBox discountCheckBox; // 开启折扣功能
    Group discountGroup;

    RecyclerView productSpecListView;

    /**
     * Kept as a double so fractional quantities typed on the keypad survive; it is read by
     * notifyAmt and by confirmCount.
     */
    double count = 0; // 购买数量

    /**
     * Non-zero only after a total has been typed (reverse calculation); each notifyAmt(true)
     * resets it to 0. confirmCount treats <= 0 on a weigh-count item as "use quantity 1".
     */
    long preTotalAmt = 0; // 当前总金额，针对手动输入，按价格反馈数量

    /**
     * -1 when a new line is being added; otherwise the position of the existing cart line that is
     * being edited.
     */
    private int cartIndex = -1;

    private String remark = ""; // 商品备注

    /**
     * While true, the next updateTotalAmt call restores the discount checkbox and promotion state
     * from the model; updateChildInfo sets it back to true so that a newly chosen child goes
     * through that setup again.
     */
    boolean firstLoad = true; // 刚进入页面

    /**
     * 【抽象：金额计算类】
     */
    ProductAmtCale productAmtCale = new ProductAmtCale();

    private ImageView picIv;
    TextView nameTv;

    /**
     * Set on first load when the product's promotion way is "2"; while true the discount fields
     * are disabled and updatePromotionAmt drives the discount.
     */
    private boolean isPromotion; // 是否是商品促销活动

    /**
     * Stays 0 when no promotion applies; isGoodListPromotion needs it to be > 0, and it is only
     * made non-zero together with promotionModel in changePromotionInfo.
     */
    private long promotionId; // 商品促销活动ID

    /**
     * Captured from cashierDisAmt on first load; notifyAmt compares a manual discount with it to
     * decide whether the type-07 promotion still applies.
     */
    private long promotionDiscountAmt; // 商品促销活动折扣金额(使用时锁定展示)

    private ProductPromotionModel promotionModel; // 商品促销信息

    private double lastVal = 0;

    private boolean mStable = false;

    private final long WEIGHT_WAIT_TIME = 1000;

    private long startTime = -1;

    /**
     * Starts true only for new lines and is cleared by any click, touch on an input, spec
     * selection or toggle of the discount box.
     */
    private boolean isWeightAutoClose = true; // 是否允许自动退出

    /**
     * Caps the quantity field at 9 characters; it is applied each time the keypad edits
     * buyCountTv.
     */
    InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(9)};


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read before the layout is set; it defaults to false when the launcher
        // omitted it, as both toThere overloads do.
        isFromDeviceInput = getIntent().getBooleanExtra(INTENT_DEVICE_INPUT, false);
        this.setContentView(R.layout.activity_product_info);
    }

    @Override
    protected void initViews() {
        // Reset on every init so a stale value from an earlier instance does not carry over.
        isShowProductInfo = false;
        // The cart model is handed over through ShopCartManager rather than the intent; without it
        // there is nothing to show, so the screen closes at once.
        cartModel = ShopCartManager.getInstance().cartProductModel; // 这个不能销毁
        cartIndex = getIntent().getIntExtra("_index", -1);
        if (null == cartModel) {
            finish();
            return;
        }

        if (cartIndex == -1) {// 双屏购物车，商品信息不会因为商品时拆分而导致UUID的变化。所以采用直接引用的方式
            editModel = cartModel;
        } else {
            // For an existing line, editModel is looked up through CartHelps from the parameters
            // of cartModel; confirmCount later copies its product, count and package list back
            // onto cartModel.
            editModel = CartHelps.getCartModelByProductParam(CartHelps.cartProductToParam(cartModel));
        }

        infoProductModel = editModel.getProductModel();

        isParentProduct = infoProductModel.isParentProduct();
        isSpecProduct = infoProductModel.isHasSpecRelate();
        isPackageProduct = infoProductModel.isPackage();
        // 设置称重商品
        isWeightProduct = infoProductModel.isWeighGoods();
        // 如果是桌台模式，称重商品，将变成计件产品。询问营业员手动输入之后明确。
        isWeightCount = isWeightProduct && LoginCtrl.getInstance().getUserModel().isDeskBusi();
        // 称重商品进入显示重量称重界面
        boolean showWeightView = isWeightProduct && !isWeightCount;

        // Must run after the three type flags are set, because getCurrentProduct depends on
        // isParentProduct; null means a parent product with no usable selected child.
        currentProductModel = getCurrentProduct();

        if (null == currentProductModel) {
            if (isParentProduct) {
                AppInfoUtils.toast("子商品不存在或已沽清，请检查商品后再试！");
            } else {
                AppInfoUtils.toast("商品数据不完整，请检查商品后再试！");
            }

            finish();
            return;
        }

        // 设置使用折扣的信息
        changePromotionInfo();

        // 只有新增商品时才能自动退出
        isWeightAutoClose = cartIndex < 0;

        // changePromotionInfo has just run against the resolved currentProductModel; the view
        // lookups that follow come after it.
        discountInfoCL = findViewById(R.id.discountInfoCL);
        discountCheckBox = findViewById(R.id.discountCheckBox);
        discountCheckBox.setVisibility(View.VISIBLE);
        // Toggling the box shows or hides the discount inputs, re-applies the promotion way for
        // non-07 promotions and recomputes every amount.
        discountCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 一旦进入打折页面，那么自动退出被禁止
                isWeightAutoClose = false;

                changeDiscountLayout();
                notifyAmt();
            }
        });
        discountTe = findViewById(R.id.discountTe);
        discountGroup = findViewById(R.id.discountGroup);
        discountAmtTe = findViewById(R.id.discountAmtTe);

        remarkTv = findViewById(R.id.remarkTv);
        remarkTv.setVisibility(View.VISIBLE);
        remarkTv.setOnClickListener(this);

        findViewById(R.id.closeBtn).setOnClickListener(this);
        productSpecListView = findViewById(R.id.productSpecListView);

        picIv = findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        discountPriceTv = findViewById(R.id.discountPriceTv);

        remarkTxtTv = findViewById(R.id.remarkTxtTv); // 商品备注
        promotionTxtTv = findViewById(R.id.promotionTxtTv); // 商品优惠信息
        promotionTxtTv.setText("");

        discountInfoTv = findViewById(R.id.discountInfoTv);
        discountInfoTv.setText(""); // 折扣信息

        XLog.d("showWightView:" + showWeightView + ",isWeightProduct:" + isWeightProduct + ",isWeightCount：" + isWeightCount);
        AppPermissionHelps.viewCheckPermission(discountCheckBox, "501114");

        descInfoTv = findViewById(R.id.descInfoTv);
        priceTv = findViewById(R.id.priceTv);
        confirmLayout = findViewById(R.id.confirmLayout);
        confirmLayout.setOnClickListener(this);
        productNoTv = findViewById(R.id.productNoTv);
        productSpecTv = findViewById(R.id.productSpecTv);
        countTv = findViewById(R.id.countTv);
        addCountTv = findViewById(R.id.addCountTv);
        buyCountTv = findViewById(R.id.buyCountTv);
        removeCountTv = findViewById(R.id.removeCountTv);
        totalAmtTv = findViewById(R.id.totalAmtTv);

        picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                }
            }
        });

        // Only products with a tiny picture get a listener that opens the picture viewer; it
        // replaces the listener set just above.
        if (!TextUtils.isEmpty(editModel.getProductModel().getGoodsPicTiny())) {
            picIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowPicActivtity.toThere(ProductInfoActivity.this, FileUtils.getProductPic(editModel.getProductModel(), ProductConst.ProductPicType.SMALL));
                }
            });
        }

        // Products that are not single items do not show a stock count.
        if (cartModel.getProductModel().isNoMainSpcProduct()) { // 不是单品商品，这里不展示数量
            countTv.setVisibility(View.GONE);
        }

        // isWeightCount already implies desk business; in that case the quantity is fixed at "1"
        // and cannot be edited.
        if (LoginCtrl.getInstance().getUserModel().isDeskBusi() && isWeightCount) {
            // 禁用编辑
            removeCountTv.setVisibility(View.GONE);
            addCountTv.setVisibility(View.GONE);
            buyCountTv.setEnabled(false);
            buyCountTv.setText("1");
        }

        buyCountTv.setOnTouchListener(this);
        // Only weigh goods make the total field enabled, and only an enabled total field receives
        // the touch listener.
        if (isWeightProduct) {
            totalAmtTv.setEnabled(true);
        } else {
            totalAmtTv.setEnabled(false);
        }
        if (totalAmtTv.isEnabled()) {
            totalAmtTv.setOnTouchListener(this);
        }
        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);
        // The list price is drawn struck through next to the discounted price.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 划线

        // The quantity starts from the cart line. Example: a weigh-count item with count 0 starts
        // at 1, while an ordinary item with count 0 stays at 0.
        if ((count = editModel.getCount()) <= 0 && isWeightCount) {
            count = 1;
        }
        // The keyboard is first bound to the discount percentage field; onTouch re-targets it to
        // whichever field was touched.
        if (keyBoardDialog == null) { // 只创建一次

            keyBoardDialog = new KeyBoardDialog(getActivity(), discountTe.getEditText(), SceneType.NORMAL);
            addKeyBoardDialogTextChangeListener();
        }

        // Unchecks the discount box before update(), so that the first-load logic in
        // updateTotalAmt decides whether it ends up checked.
        initDiscountAmt();

        update();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 监听商品键盘事件
     */
    private void addKeyBoardDialogTextChangeListener() {
        // Keypad text is routed by the field the dialog is currently showing, and each branch
        // recomputes through productAmtCale.
        keyBoardDialog.setOnTextChangeListener(new KeyBoardDialog.OnKeyBoardTextChangeListener() {
            @Override
            public void onTextChange(KeyBoardDialog dialog, String text) {
                if (buyCountTv.equals(dialog.getEtCurrentShow())) {
                    // 购买数量增加长度限制
                    buyCountTv.setFilters(filters);
                    // An emptied field counts as 0 instead of failing to parse; on a
                    // NumberFormatException the previous count is kept.
                    text = text.length() < 1 ? "0" : text;
                    try {
                        count = AmtHelps.strToBigDecimal(text).doubleValue();
                        notifyAmt();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (discountTe.getEditText().equals(dialog.getEtCurrentShow())) {
                    // The percentage is stored in the calculator; notifyAmt then rewrites both
                    // discount fields from it, so the amount field follows the percentage.
                    productAmtCale.setDiscountPctStr(text);
                    notifyAmt(); // 计算商品折扣金额和折扣比
                } else if (discountAmtTe.getEditText().equals(dialog.getEtCurrentShow())) {
                    productAmtCale.setDiscountAmtStr(text);
                    notifyAmt();
                } else if (totalAmtTv.equals(dialog.getEtCurrentShow())) {

                    // The typed total is converted with yuanFormatFen and stored on the model as
                    // totalCashierDisAmt, and the quantity is then derived from it.
                    preTotalAmt = StringHelp.yuanFormatFen(text);
                    infoProductModel.setTotalCashierDisAmt(preTotalAmt);

                    // 更新商品数量
                    preAmtUpdateCount();
                }
            }
        });
    }


    /**
     * Derives the quantity from the typed total and the current discounted unit amount. The calc
     * model "2" set here stays in place until the next notifyAmt(true) resets it to "0".
     */
    private void preAmtUpdateCount() {

        count = AmtHelps.calcGoodsCount(preTotalAmt, productAmtCale.getDiscountAmt().longValue());
        buyCountTv.setText(StringHelp.formatDoubleCount(count));

        // 设置【计算方式】为反算
        infoProductModel.setCalcModel("2");
    }

    /**
     * 数据更新
     */
    private void update() {
        // The remark is loaded from the model; if it is empty the field keeps "" and the remark
        // button is not selected.
        if (!TextUtils.isEmpty(remark = infoProductModel.getDishCashierMemo())) {
            remarkTv.setSelected(true); // 有备注就改变视图
            remarkTxtTv.setText(remark);
        }

        // The small product picture loads through Glide, with a placeholder shown until it
        // arrives.
        GlideHelp.requestManager()
                .load(FileUtils.getProductPic(infoProductModel, ProductConst.ProductPicType.SMALL))
                .placeholder(R.mipmap.product_simple_small) // 设置占位图
                .dontAnimate().into(picIv);
        nameTv.setText(infoProductModel.getGoodsName());
        if (!TextUtils.isEmpty(currentProductModel.getGoodsDesc())) {
            descInfoTv.setText(currentProductModel.getGoodsDesc());
            descInfoTv.setVisibility(View.VISIBLE);
        } else {
            descInfoTv.setVisibility(View.GONE);
        }

        discountPriceTv.setText(StringHelp.formatSymbolMoneyFen(currentProductModel.getDiscountPrice()));
        priceTv.setText(StringHelp.formatSymbolMoneyFen(currentProductModel.getPrice()));
        // An empty barcode hides the label entirely.
        if (currentProductModel.getBarCode().length() > 0) {
            productNoTv.setText("条形码：" + currentProductModel.getBarCode());
        } else {
            productNoTv.setVisibility(View.GONE); // 没有条形码则隐藏
            productNoTv.setText(" ");
        }

        // Only spec and parent products have a spec list to show.
        if (isSpecProduct || isParentProduct) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            productSpecListView.setLayoutManager(linearLayoutManager);
            productSpecListView.addItemDecoration(new RecycleViewDivider(getActivity(), 0));
            adapter = new ProductSpecAdapter();
            adapter.setOnProductSpecListener(this);
            productSpecListView.setAdapter(adapter);
            // The adapter's max width and product are set 100 ms later, so the width is read from
            // productSpecListView only after that delay.
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setMaxWidth(productSpecListView.getMeasuredWidth());
                    adapter.setProductModel(infoProductModel);
                }
            }, 100);
        }

        // Totals are computed before the count text is set, so the first-load discount state is
        // already in place.
        updateTotalAmt();
        // For weigh goods in desk business the field shows the start-sell copies, or 1 when that
        // value is <= 0. Only the text changes; count keeps the value set in initViews.
        if (currentProductModel.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            // 禁用编辑
            removeCountTv.setVisibility(View.INVISIBLE);
            addCountTv.setVisibility(View.INVISIBLE);
            buyCountTv.setEnabled(false);
            // 起售数量有值就赋值给buyCountTv 没有默认下方是1
            double startSellCopies = currentProductModel.getStartSellCopies();
            buyCountTv.setText(StringHelp.formatDoubleCount(startSellCopies <= 0 ? 1 : startSellCopies));
        } else {

            buyCountTv.setText(StringHelp.formatDoubleCount(count));
        }
    }

    /**
     * childId选择商品
     *
     * @param currentProductModel
     */
    private void updateChildInfo(ProductModel currentProductModel) {
        // Switches the current child and refreshes its labels, then re-resolves the promotion. The
        // callers run updateTotalAmt next, which redoes the discount setup because firstLoad is
        // true again.
        this.currentProductModel = currentProductModel;
        if (this.currentProductModel.getBarCode().length() > 0) {
            productNoTv.setText("条形码：" + this.currentProductModel.getBarCode());
        } else {
            productNoTv.setText("");
        }

        discountPriceTv.setText(StringHelp.formatSymbolMoneyFen(this.currentProductModel.getDiscountPrice()));
        if (!TextUtils.isEmpty(this.currentProductModel.getGoodsDesc())) {
            descInfoTv.setText(this.currentProductModel.getGoodsDesc());
            descInfoTv.setVisibility(View.VISIBLE);
        } else {
            descInfoTv.setVisibility(View.GONE);
        }
        priceTv.setText(StringHelp.formatSymbolMoneyFen(this.currentProductModel.getPrice()));

        changePromotionInfo(); // 设置最新的优惠信息
        firstLoad = true; // 因为选择了子商品，所以需要重新计算优惠信息
    }

    /**
     * 获取商品优惠信息
     */
    private void changePromotionInfo() {
        // The promotion on the product wins. Otherwise one is looked up in the database by goods
        // id and kept only if its type is "07"; when none is found promotionId stays 0.
        promotionId = 0;
        promotionModel = currentProductModel.getPromotionModel();
        // 获取最新的优惠信息
        if (promotionModel != null) {
            promotionId = promotionModel.getPromotionId();
        } else {
            // 商品上没有优惠信息时，从数据库中查找
            ProductPromotionModel promotionModel = SqliteProductManager.getInstance()
                    .findProductPromotionByProductId(this.currentProductModel.getGoodsId());
            // 只采用类型为07的促销活动
            if (promotionModel != null && "07".equals(promotionModel.getPromotionType())) {

                this.promotionModel = promotionModel;
                promotionId = promotionModel.getPromotionId();
            }
        }

        // For parent products the resolved promotion, or null, is copied onto the parent model; a
        // promotion that is not a price discount also marks the way as "1" with its id.
        if (isParentProduct) {
            infoProductModel.setPromotionModel(promotionModel);
            if (promotionModel != null && !promotionModel.isPriceDiscount()) {

                infoProductModel.setPromotionId(promotionModel.getPromotionId());
                infoProductModel.setGoodsPromotionWay("1");
            }
        }
    }

    /**
     * The discount inputs follow the checkbox. For a promotion other than type 07, types 02/03/04
     * keep their id with way "2" only while the box is checked and otherwise get id 0 and way "".
     * All other types always get way "2".
     */
    private void changeDiscountLayout() {
        if (discountCheckBox.isChecked()) {
            discountGroup.setVisibility(View.VISIBLE);
        } else {
            discountGroup.setVisibility(View.GONE);
        }

        // 处理商品正常的优惠信息
        if (isPromotion && !isGoodListPromotion()) {
            long promotionId = promotionModel.getPromotionId();
            String goodsPromotionWay = "";
            switch (promotionModel.getPromotionType()) {
                case "04":
                case "03":
                case "02":
                    if (discountCheckBox.isChecked()) {
                        goodsPromotionWay = "2";
                    } else {
                        promotionId = 0;
                    }
                    break;
                default:
                    goodsPromotionWay = "2";
                    break;
            }
            infoProductModel.setPromotionId(promotionId);
            infoProductModel.setGoodsPromotionWay(goodsPromotionWay);
        }
        // The discount info text has no visibility binding of its own, so it copies the group's
        // visibility.
        discountInfoTv.setVisibility(discountGroup.getVisibility()); // 视图手动绑定
    }

    /**
     * The box starts unchecked and both discount inputs open the keypad on touch. Package products
     * and customer business disable both inputs and hide the whole discount section.
     */
    private void initDiscountAmt() {
        // 默认不打折
        discountCheckBox.setChecked(false);
        changeDiscountLayout();

        discountAmtTe.setSymbolText(SSAppConfig.getGeneralConfig().getMoneySymbol());
        discountTe.getEditText().setOnTouchListener(this);
        discountAmtTe.getEditText().setOnTouchListener(this);

        if (isPackageProduct || LoginCtrl.getInstance().getUserModel().isCustomerBusi()) { // 套餐商品或消费者端 禁止使用折扣
            discountAmtTe.setEnabled(false);
            discountTe.setEnabled(false);
            // 视图隐藏
            discountInfoCL.setVisibility(View.GONE);
        }
    }


    private void notifyAmt() {
        notifyAmt(true);
    }

    /**
     * Redraws the amounts from productAmtCale. When isCaleAmt is true it recomputes the line total
     * in forward mode, which drops any typed total.
     */
    private void notifyAmt(boolean isCaleAmt) {
        // 更新计算金额
        XLog.i("ProductInfoActivity原价：" + productAmtCale.getProductAmt() +
                " 折扣价：" + productAmtCale.getDiscountAmt() +
                " 百分比：" + productAmtCale.getDiscountPct()
        );

        discountPriceTv.setText(productAmtCale.getProductAmtStr()); // 折扣前金额
        discountTe.setText(productAmtCale.getDiscountPctStr());
        discountAmtTe.setText(productAmtCale.getDiscountAmtStr());

        if (isCaleAmt) {
            // 设置最新的金额信息
            long discountAmt = (discountCheckBox.isChecked() ? productAmtCale.getDiscountAmt() : productAmtCale.getProductAmt()).longValue();
            long totalAmt = AmtHelps.goodsTotalAmt(discountAmt, count);
            totalAmtTv.setText(StringHelp.formatMoneyFen(totalAmt));

            preTotalAmt = 0;

            // 正算模式
            infoProductModel.setCalcModel("0");
        }

        // For a type-07 promotion the record is fetched again by id. An unchecked box, or a
        // discount equal to the full amount, keeps the promotion with way "1". A manual discount
        // equal to the locked promotionDiscountAmt keeps it with way "2", and any other value
        // drops it. Example: locked 800 with 800 typed gives "2", while 750 typed gives id 0.
        if (isGoodListPromotion()) {
            ProductPromotionModel promotionModel = SqliteProductManager.getInstance().findProductPromotionById(promotionId);

            if (!discountCheckBox.isChecked()
                    || productAmtCale.getDiscountAmt().longValue() == productAmtCale.getProductAmt().longValue()) {

                infoProductModel.setPromotionModel(promotionModel);
                infoProductModel.setPromotionId(promotionModel.getPromotionId());
                infoProductModel.setGoodsPromotionWay("1");
            } else {
                // 手动折扣，并且折扣额不为商品折扣额

                if (promotionDiscountAmt == productAmtCale.getDiscountAmt().longValue()) {
                    infoProductModel.setPromotionModel(promotionModel);
                    infoProductModel.setPromotionId(promotionModel.getPromotionId());
                    infoProductModel.setGoodsPromotionWay("2");
                } else {
                    infoProductModel.setPromotionId(0);
                    infoProductModel.setGoodsPromotionWay("");
                }
            }
        }

        // 处理额外信息
        isOutDiscount();
    }

    /**
     * 是否超出打折限制
     *
     * @return
     */
    private boolean isOutDiscount() {
        // The limit is checked only when no promotion model is present: a discounted amount below
        // a positive minPayAmt is out of range. Example: minPayAmt 500 with discount 400 gives
        // true and the red message showing getMaxDisAmt.
        boolean result = false;
        if (promotionModel == null) {
            if (productAmtCale.getMinPayAmt().longValue() > 0 && productAmtCale.getDiscountAmt().longValue() < productAmtCale.getMinPayAmt().longValue()) {
                result = true;
            }
        }
        if (result) {
            discountInfoTv.setText("超出最大减免范围，该笔订单最大可减免" + StringHelp.formatSymbolMoneyFen(productAmtCale.getMaxDisAmt()));
            discountInfoTv.setTextColor(getResources().getColor(R.color.red));
        } else {
            discountInfoTv.setText("订单已减免" + StringHelp.formatSymbolMoneyFen(productAmtCale.getDisAmt()));
            discountInfoTv.setTextColor(getResources().getColor(R.color.green));
        }
        return result;
    }

    /**
     * 更新商品金额信息
     */
    private void updateTotalAmt() {
        // 计算商品UUID
        infoProductModel.refreshUUID(ShopCartManager.getInstance().getCartIndex(cartIndex, infoProductModel));
        productSpecTv.setText(infoProductModel.getProductSpecName());
        // The unit amount is the model's discounted price plus each selected spec item; package
        // items count price × quantity. Example: base 1000 with items of 200 and 300 gives 1500
        // when the product is not a package.
        long productAmt = infoProductModel.getDiscountPrice();
        if (isSpecProduct || isParentProduct) { // 普通属性商品或，子商品、都要算上属性金额

            for (Long key : infoProductModel.getSelectSpecItems().keySet()) {
                for (SpecItemModel specItemModel : infoProductModel.getSelectSpecItems().get(key)) {
                    productAmt += isPackageProduct ? AmtHelps.goodsTotalAmt(specItemModel.getPrice(), specItemModel.count) : specItemModel.getPrice();
                }
            }
        }

        // 此金额关系到折扣金额的计算
        productAmtCale.setProductAmt(BigDecimal.valueOf(productAmt));
        // productAmt has already been written to the calculator before this guard returns.
        if (null == currentProductModel) {
            AppInfoUtils.toast("商品选择异常！");
            return;
        }
        // Shows the live stock level of the current (child) product.
        double goodsCount = currentProductModel.getGoodsCount();// 这里取的是实时的库存数量
        countTv.setText("库存：" + StringHelp.formatDoubleCount(goodsCount));
        // Runs once per product or child choice. Way "2" means a promotion is in use; way ""
        // together with a cashier amount means a manual discount. Either one checks the box and
        // restores the discounted amount from cashierDisAmt.
        if (firstLoad) {
            firstLoad = false;

            promotionTxtTv.setText("");
            isPromotion = "2".equals(infoProductModel.getGoodsPromotionWay()); // 是否使用商品促销活动

            isGoodListPromotion();

            // 是否有收银员自定义折扣信息
            boolean isCashAmt = "".equals(infoProductModel.getGoodsPromotionWay()) && infoProductModel.isCashierAmt();
            if (isPromotion || isCashAmt) {

                discountCheckBox.setChecked(true);
                productAmtCale.setDiscountAmt(BigDecimal.valueOf(infoProductModel.getCashierDisAmt()));

                // With a promotion, its memo is shown, the final amount is locked in
                // promotionDiscountAmt and both inputs are disabled so the cashier cannot edit it.
                if (isPromotion) {

                    promotionTxtTv.setText(promotionModel.getPromotionMemo()); // 优惠说明
                    promotionTxtTv.setVisibility(View.VISIBLE);
                    promotionDiscountAmt = infoProductModel.getCashierDisAmt(); // 锁定优惠最终金额

                    discountTe.setEnabled(false);
                    discountAmtTe.setEnabled(false);
                } else {
                    promotionTxtTv.setVisibility(View.INVISIBLE);
                    discountTe.setEnabled(true);
                    discountAmtTe.setEnabled(true);
                }

            } else {
                discountCheckBox.setChecked(false); // 默认不打折
                discountTe.setEnabled(true);
                discountAmtTe.setEnabled(true);
            }

            changeDiscountLayout();
        }
        // Re-applied on every recompute so that spec changes keep the promotion discount in step
        // with the new unit amount.
        if (isPromotion && discountCheckBox.isChecked()) { // 如果有优惠活动则更新优惠金额
            updatePromotionAmt();
        }
        notifyAmt();
    }

    /**
     * @return 是否是类型为07的商品促销活动
     */
    private boolean isGoodListPromotion() {
        // Safe to read promotionModel here because promotionId only becomes > 0 together with it
        // in changePromotionInfo.
        return promotionId > 0 && "07".equals(promotionModel.getPromotionType());
    }

    /**
     * 更新商品促销金额
     */
    private void updatePromotionAmt() {
        // Type "04" sets a fixed discounted amount, types "03" and "01" set the goods discount
        // percentage, and "02" sets the percentage to 0; any other type leaves the calculator
        // unchanged.
        if ("04".equals(promotionModel.getPromotionType())) {
            productAmtCale.setDiscountAmt(BigDecimal.valueOf(promotionModel.getGoodsDisAmt())); // 商品的优惠金额
        } else if ("03".equals(promotionModel.getPromotionType())) {
            // 直接取 商品折扣(折扣比例)
            productAmtCale.setDiscountPct(BigDecimal.valueOf(promotionModel.getGoodsDiscount()));
        } else if ("01".equals(promotionModel.getPromotionType())) {
            productAmtCale.setDiscountPct(BigDecimal.valueOf(promotionModel.getGoodsDiscount()));
        } else if ("02".equals(promotionModel.getPromotionType())) { // 折扣为0
            productAmtCale.setDiscountPct(BigDecimal.valueOf(0L));
        }
    }

    @Override
    public void onClick(View v) {
        // Any click stops auto-close and clears focus from both discount fields before the
        // view-specific handling runs.
        super.onClick(v);
        isWeightAutoClose = false;

        // 点击其他地方就解除焦点
        discountTe.clearFocus();
        discountAmtTe.clearFocus();

        switch (v.getId()) {
            case R.id.remarkTv: // 菜品备注
                // 展示备注信息
                remarkTv.setSelected(true);
                // The remark is applied on confirm. The button stays selected only while a remark
                // is present, whether the dialog is confirmed or cancelled.
                DialogUtils.showRemarkDialog(this, remark, new SelectRemarkDialog.RemarkListener() {
                    @Override
                    public void remarkLinster(String choiceName) {
                        remark = choiceName;
                        remarkTxtTv.setText(choiceName);
                        infoProductModel.setDishCashierMemo(remark); // 设置商品备注

                        if (TextUtils.isEmpty(remark)) {
                            remarkTv.setSelected(false);
                        }
                    }

                    @Override
                    public void cancel() {
                        if (TextUtils.isEmpty(remark)) {
                            remarkTv.setSelected(false);
                        }
                    }
                });
                break;
            case R.id.addCountTv:
                // CartHelps returns the step to add, given the current count and whether an
                // existing line is being edited.
                count += CartHelps.addProductCount(currentProductModel, count, cartIndex != -1);
                buyCountTv.setText(StringHelp.formatDoubleCount(count));
                notifyAmt();
                break;
            case R.id.removeCountTv:

                // The start-sell rule applies only when the cart holds none of this goods id.
                // Example: with start-sell 3 and count 3, going to 2 is refused with a toast.
                if (count - 1 < 0) return;
                double cacleCount = count - 1;
                if (ShopCartManager.getInstance().getCountByProductId(currentProductModel.getGoodsId(), false) < 1
                        && cacleCount < currentProductModel.getStartSellCopies()) {// 考虑起售数量
                    toast("😢当前商品起售数量为" + StringHelp.formatDoubleCount(currentProductModel.getStartSellCopies()));
                    return;
                }

                count--;
                buyCountTv.setText(StringHelp.formatDoubleCount(count));
                notifyAmt();
                break;
            case R.id.closeBtn:
                finish();
                break;
            case R.id.confirmLayout:
                // The checks run in order: double-tap guard, positive count, discount limit, then
                // ProductUtils.isItemCanBuy.
                if (ClickUtils.isFastDoubleClick()) return; // 防止双击
                if (count <= 0) {
                    toast("商品起卖数量要大于0");
                    return;
                } else if (isOutDiscount()) {
                    toast("😢单品超过最大折扣范围");
                    return;
                }

                if (!ProductUtils.isItemCanBuy(infoProductModel)) {
                    return;
                }

                /**
                 * 如果 商品打折后为 0 则出现验证
                 */
                if (!isPromotion && discountCheckBox.isChecked() && productAmtCale.getDiscountAmt().longValue() < 1) {

                    ActivityManager.getInstance().verifyMenuAction(VerifyAction.ProductDiscountZero, new OnVerifyActionListener() {
                        @Override
                        public void onVerifyAction(boolean isPass, String msg, VerifyMenuModel verifyListModel) {
                            if (isPass) {
                                confirmCount();
                            }
                        }
                    });
                } else {
                    confirmCount();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 确认数量
     */
    private void confirmCount() {

        // A package is rebuilt from its selections. Every spec group must have currentCount equal
        // to getSelectCount(); otherwise a toast is shown and nothing is written to the cart.
        if (isPackageProduct) {
            if (editModel.getPckProductList() != null) {
                editModel.getPckProductList().clear(); // 清空套餐商品信息
            } else {
                editModel.setPckProductList(new ArrayList<>(10));
            }

            if (null != infoProductModel.getSelectSpecItems()) {
                for (Long key : infoProductModel.getSelectSpecItems().keySet()) { // 套餐商品必须所有的套餐都选完了才可以
                    ProductSpecModel specModel = infoProductModel.findSpecModel(key);
                    if (specModel.currentCount == specModel.getSelectCount()) {
                        for (SpecItemModel specItemModel : infoProductModel.getSelectSpecItems().get(key)) {
                            // Each cart entry gets goods number × chosen count. Example: goods
                            // number 2 with count 3 gives an entry quantity of 6.
                            double number = AmtHelps.multiply(specItemModel.getGoodsNumber(), specItemModel.count);
                            editModel.getPckProductList().add(new CartProductModel(number, specItemModel.productModel));
                        }
                    } else {
                        AppInfoUtils.toast("套餐数量选择有误，请检查");
                        return;
                    }

                }
            }
        }


        if (null == currentProductModel) { // 选择的商品不存在了
            toast("请选择商品");
            return;
        }

        if (!ProductUtils.isCanBuy(currentProductModel)) {// 禁止购买提示
            return;
        }

        if (currentProductModel.isNotSell()) {// 禁止购买提示
            toast(getString(R.string.product_sell_out));
            return;
        }

        double maxCount = 0; // 最大购买数量
        // A weigh-count line with no typed total is forced to quantity 1. Otherwise an edited line
        // passes its existing cart count, so the stock check allows for the quantity already on
        // that line.
        if (isWeightCount && preTotalAmt <= 0) {
            // 按重量售卖，但是金额为0 .则购买数量默认为1
            maxCount = 1;
            count = 1;
        } else {
            /* 判的购物车的总数，更加准确 */
            if (cartIndex < 0) { // 新增的商品
                maxCount = CartHelps.isCanBuyCount(currentProductModel, count, 0);
            } else {
                maxCount = CartHelps.isCanBuyCount(currentProductModel, count, cartModel.getCount());
            }
        }

        // A negative limit from CartHelps aborts without a message here.
        if (maxCount < 0) return;

        if ((count) > maxCount) {
            AppInfoUtils.toast(R.string.inventory_shortage);
            return;
        }

        // 更新商品信息
        updateProductAmt();
        // New lines are added from editModel. Edited lines first copy the product, count and
        // package list onto the shared cartModel, then refresh the slot at cartIndex.
        if (cartIndex == -1) { // 新增
            ShopCartManager.getInstance().addProduct(editModel);
        } else { // 修改
            cartModel.setProductModel(infoProductModel);
            cartModel.setCount(editModel.getCount());
            cartModel.setPckProductList(editModel.getPckProductList());

            ShopCartManager.getInstance().refreshProduct(cartIndex, editModel);// 更新商品数量
        }
        finish();
    }

    /**
     * 如果商品是子商品则返回子商品，否则，整个商品
     *
     * @return
     */
    private ProductModel getCurrentProduct() {
        // For a parent product this returns the selected child, which may be null.
        if (isParentProduct) {
            return infoProductModel.getSelectChindModel();
        } else {
            return infoProductModel;
        }
    }


    /**
     * 更新商品金额
     */
    private void updateProductAmt() {
        // With a checked, visible discount box, the typed percentage passes through
        // StringHelp.getMinDiscount and the discounted amount is stored. A way "1" left over from
        // an earlier promotion is cleared when the item is not type 07 and a discount is present.
        if (discountCheckBox.getVisibility() == View.VISIBLE && discountCheckBox.isChecked()) {
            infoProductModel.setCashierDiscount(StringHelp.getMinDiscount(discountTe.getEditText().getText().toString()));
            infoProductModel.setCashierDisAmt(productAmtCale.getDiscountAmt().longValue());

            //主要防止先选促销商品，再将商品改为没有促销的
            if (!isGoodListPromotion() && productAmtCale.getDisAmt() > 0 && "1".equals(infoProductModel.getGoodsPromotionWay())) {
                infoProductModel.setGoodsPromotionWay("");
                infoProductModel.setPromotionId(0);
            }
        } else {
            // Without a discount the line uses 100 percent and the full amount. A
            // non-price-discount promotion that belongs to this goods id marks way "1".
            infoProductModel.setCashierDiscount(100);
            infoProductModel.setCashierDisAmt(productAmtCale.getProductAmt().longValue()); // 商品折扣金额

            if (promotionModel != null && !promotionModel.isPriceDiscount() && promotionModel.getGoodsId() == currentProductModel.getGoodsId()) {
                infoProductModel.setGoodsPromotionWay("1");
                infoProductModel.setPromotionId(promotionModel.getPromotionId());
            }
        }

        editModel.setCount(count); // 设置购买数量
        Log.d(TAG, "PromotionId=" + infoProductModel.getPromotionId() + " GoodsPromotionWay=" + infoProductModel.getGoodsPromotionWay());
        Log.d(TAG, "商品原价：" + infoProductModel.getGoodsSpecsPrice() + " 折扣后价格："
                + infoProductModel.getCashierDisAmt() + " 折扣比例：" + infoProductModel.getCashierDiscount() + "%");
    }

    @Override
    public synchronized void onProductSpecSelect(int parentPos, final int pos, final int position) {
        isWeightAutoClose = false; // 点击该区域就禁止自动退出
        Log.d(TAG, "onProductSpecSelect " + parentPos + " " + pos + " " + position);
        final ProductSpecModel parentModel = infoProductModel.getSpecList().get(pos);

        final SpecItemModel specItemModel = parentModel.getSpecItemList().get(position);
        // For parent products, the group whose spec id equals the goods id is the child picker: it
        // switches the child, rebinds the adapter and refreshes the child's info. Other groups
        // toggle an ordinary attribute.
        if (this.isParentProduct) {
            /**
             * 【开始判断】【父类商品】的【添加商品属性】的逻辑处理
             */
            if (parentModel.getSpecId() == infoProductModel.getGoodsId()) {
                //点击大分类（比如品牌、规格等）时处理
                infoProductModel.updateChildSpecItems(specItemModel.getSpecDetailId());
                adapter.setProductModel(infoProductModel);
                updateChildInfo(specItemModel.productModel);
            } else {
                /**
                 * 处理【商品属性】
                 * */
                infoProductModel.specSelect(pos, position);

            }
            updateTotalAmt();
            return;
        }

        // Mandatory items cannot be toggled, and sold-out items are refused with a toast.
        if (specItemModel.isMust()) return; // 代表必选的一种

        if (specItemModel.productModel != null
                && specItemModel.productModel.isNotSell()) {
            toast(getString(R.string.product_sell_out));
            return;
        }

        // 下面的都是视为多选的一种逻辑

        final List<SpecItemModel> list = infoProductModel.getSelectSpecItems().get(parentModel.getSpecId());

        // Selectable items open a dialog on a copy, so the original spec item is left unchanged
        // until the dialog is confirmed.
        if (specItemModel.isCanSelect()) {

            boolean isMultiFlag = list.contains(specItemModel); // 商品是否已经被选中了。将影响弹窗展示类型

            // 复制一份，确保原有的属性商品不被影响。
            SpecItemModel pkgItemModel = specItemModel.copyNewItemModel(); // 生产新的商品数据

            ProductSpecDialog productSpecDialog = new ProductSpecDialog(this);

            // 如果是属于多选，并且已经选中了就展示移除的红色按钮
            productSpecDialog.setShowRemove(parentModel.getMultiChoice() && isMultiFlag);
            productSpecDialog.show();
            productSpecDialog.setModel(pkgItemModel.productModel);
            productSpecDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 这里是先处理逻辑再回调 adapter 完成界面设置。代表确认了金额
                    pkgItemModel.setPrice(pkgItemModel.productModel.getGoodsSpecsPrice());
                    pkgItemModel.setDetailDesc(pkgItemModel.productModel.getGoodsName());

                    // Groups that allow more than one pick add 1 to a matching selection or insert
                    // the new one at the front with count 1, then recount the group. Single-pick
                    // groups replace the current selection unless this item is already in it.
                    if (parentModel.getSelectCount() > 1) {
                        // 可以选多个，则当做加1来处理 （套餐商品的特性）

                        SpecItemModel findItemModel = ProductUtils.specItemsFindModel(list, pkgItemModel);
                        if (null == findItemModel) {
                            pkgItemModel.count = 1; // 初始化数量为1
                            list.add(0, pkgItemModel);
                        } else {
                            findItemModel.count += 1;
                        }

                        ProductUtils.specItemCountUpdate(parentModel, list, null);

                    } else {

                        if (list.contains(pkgItemModel)) { // 表示当前数量己经选完了。

                        } else {
                            pkgItemModel.count = 1;
                            list.clear(); // 每次清空已经选的数量
                            list.add(pkgItemModel);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    updateTotalAmt(); // 更新金额

                }
            });
        } else {
            //点击商品属性时逻辑处理
            infoProductModel.specSelect(pos, position);

            if (isPackageProduct) { // 套餐商品只能这样更新数据
                ProductUtils.specItemCountUpdate(parentModel, list, null);
            }
            updateTotalAmt();
        }
    }

    @Override
    public void onProductSpecChange() {
        updateTotalAmt();
    }


    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {

    }

    /**
     * 点击展示键盘
     */
    private void showCountKeyBoardDialog() {
        // The keypad's confirm key simulates a tap on the confirm button, so it runs the same
        // checks.
        if (keyBoardDialog == null) return;
        keyBoardDialog.setEtCurrentShow(buyCountTv)
                .setEtFirstSelected(true)
                .changeSceneType(SceneType.NORMAL)
                .creat(KeyBoardDialogType.POP_BUBBLE)
                .setTextChangeEnable(true)
                .setGravity(Gravity.TOP)
                .setMinNumber("0").setMaxNumber("")
                .setBubbleOffset(150).setStockInput(true)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {

                        confirmLayout.callOnClick();
                    }
                })
                .show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false in every case, so the touched view still handles the event itself.
        if (keyBoardDialog == null) {
            isWeightAutoClose = false;
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Limits left over from the previous field are cleared before the keypad is configured
            // for the touched one.
            if (keyBoardDialog != null) keyBoardDialog.setMinNumber("").setMaxNumber("");
            if (v == buyCountTv) {
                showCountKeyBoardDialog();
            } else if (v == discountTe.getEditText()) {

                // 打开键盘
                keyBoardDialog.setEtCurrentShow(discountTe.getEditText())
                        .setEtFirstSelected(true)
                        .setTextChangeEnable(true)
                        .changeSceneType(SceneType.AMT_DISCOUNT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM).setBubbleOffset(60)
                        .show();
                // When the calculator enforces a maximum, the percentage is capped at 100 and the
                // discount amount at the product amount.
                if (productAmtCale.isCheckMaxAmt()) {
                    keyBoardDialog.setMinNumber("").setMaxNumber("100");
                }

            } else if (v == discountAmtTe.getEditText()) {

                // 展示键盘
                keyBoardDialog.setEtCurrentShow(discountAmtTe.getEditText())
                        .setEtFirstSelected(true)
                        .setTextChangeEnable(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM).setBubbleOffset(60)
                        .show();

                if (productAmtCale.isCheckMaxAmt()) {
                    keyBoardDialog.setMinNumber("").setMaxNumber(productAmtCale.getProductAmtStr());
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter on key-down triggers confirm and is consumed; key-up and every other key go to the
        // default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                confirmLayout.callOnClick();
                return false;
            } else {
                return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void finish() {
        // The adapter listener is detached and the keyboard dialog destroyed before closing, so no
        // callback reaches this activity after finish.
        if (adapter != null) {

            adapter.setOnProductSpecListener(null);
        }

        if (this.keyBoardDialog != null) {
            this.keyBoardDialog.destory();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isShowProductInfo = false;
    }


    /**
     * Without an index the line is treated as new (cartIndex -1); the product itself must already
     * be in ShopCartManager.cartProductModel.
     */
    public static void toThere(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ProductInfoActivity.class);
        context.startActivity(intent);
    }

    public static void toThere(Context context, int cartIndex) {
        Intent intent = new Intent();
        intent.setClass(context, ProductInfoActivity.class);
        // The index tells initViews which existing cart line to edit and refresh.
        intent.putExtra("_index", cartIndex);
        context.startActivity(intent);
    }
}
