/*
 * A full-screen dialog that edits one cart entry, covering its unit price, quantity, specification
 * choices and remark, and then either adds it to the shopping cart or replaces the entry at the
 * given cart position. setModel must be called after onCreate, for example after show(), because
 * update writes into the views that initView binds. Price edits and spec picks go through
 * updateTotalAmt. It sums the base price and the prices of the selected spec items into
 * productAmtCale, and then notifyAmt multiplies that unit amount by count to fill the total label.
 * The count field is shared by the plus and minus buttons, the text watcher and the keypad's
 * dismiss handler. The model's count is written only in confirm, which checks stock before writing
 * to ShopCartManager.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductSpecAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;
import java.util.List;

public class TimeSpecProductDialog extends Dialog
        implements ProductSpecAdapter.OnProductSpecListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Used as a prefix for the amount log line in notifyAmt.
     */
    private static final String TAG = "TimeProductSpecDialog";
    private RecyclerView productSpecListView;
    ProductSpecAdapter adapter;
    //商品图片
    ImageView picIv;
    EditText priceEt;
    //商品规格名
    TextView productSpecTv;
    //备注
    View remarkTv;
    TextView remarkTxtTv;
    //商品减少数量
    TextView removeCountTv;
    //商品添加数量
    TextView addCountTv;
    EditText buyCountTv;
    //金额
    TextView totalAmtTv;
    //名称
    TextView nameTv;
    //购物车确认
    TextView confirmLayout;

    KeyBoardDialog keyBoardDialog = null;
    /**
     * Quantity currently shown. It is copied into the model only when confirm succeeds, so backing
     * out leaves the cart entry's count untouched.
     */
    Double count = 0d;
    /**
     * Holds the unit amount, which is the base price plus the selected spec prices, and the
     * discount amount set on first load. notifyAmt reads the unit amount from here.
     */
    ProductAmtCale productAmtCale = new ProductAmtCale();
    Context context;
    private CartProductModel model;
    private boolean isPromotion;//产品是否有促销活动
    /**
     * Makes updateTotalAmt load the discount amount only on its first call, so later spec or price
     * changes don't reset it.
     */
    boolean firstLoad = true;//是否首次加载 首次加载时设置折扣金额

    private double lastVal = 0d;
    /**
     * A negative value means the product is new and the confirm button reads as add-to-cart. A
     * non-negative value is the position of the cart entry being edited.
     */
    private int cartIndex = -1;

    public TimeSpecProductDialog(Context context, int cartIndex, int themeResId) {
        super(context, themeResId);
        this.cartIndex = cartIndex;
        this.context = context;
    }

    public TimeSpecProductDialog(Context context, int cartIndex) {
        this(context, cartIndex, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_spec_product);
        // Adds 50 px of blank space above and below the dialog content.
        getWindow().getDecorView().setPadding(0, 50, 0, 50);//上下留白
        initView();
        // The quantity field is driven by the custom keypad, so the system keyboard is hidden when
        // shown. The remark is loaded from the model here, which needs setModel to have run before
        // the show callback fires.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.hideInput(buyCountTv, getContext());
                remarkTxtTv.setText(model.getProductModel().getDishCashierMemo());
            }
        });
    }

    public void setModel(CartProductModel cartProductModel) {
        this.model = cartProductModel;
        update();
    }

    private void initView() {
        findViewById(R.id.backIv).setOnClickListener(this);
        confirmLayout = findViewById(R.id.confirmLayout);
        confirmLayout.setOnClickListener(this);
        productSpecListView = findViewById(R.id.productSpecListView);

        picIv = findViewById(R.id.picIv);
        priceEt = findViewById(R.id.priceEt);
        productSpecTv = findViewById(R.id.productSpecTv);
        remarkTv = findViewById(R.id.remarkTv);
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        buyCountTv = findViewById(R.id.buyCountTv);
        totalAmtTv = findViewById(R.id.totalAmtTv);
        nameTv = findViewById(R.id.nameTv);

        remarkTxtTv = findViewById(R.id.remarkTxtTv);
        priceEt.setOnTouchListener(this);
        buyCountTv.setOnTouchListener(this);
        remarkTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);
        addCountTv.setOnClickListener(this);

        // A negative cartIndex labels the button as add-to-cart, and any other value labels it as
        // a plain confirm.
        if (cartIndex < 0) {
            confirmLayout.setText("加入购物车");
        } else {
            confirmLayout.setText("确认");
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void update() {
        ProductModel productModel = model.getProductModel();

        // ************初始化商品图片************
        int showPicType = SSAppConfig.getProductConfig().getShowPicType();
        // showPicType -1 or 0 selects the small picture. Any other value passes null to
        // FileUtils.getProductPic.
        ProductConst.ProductPicType picType = null;
        if (showPicType == -1 || showPicType == 0) {
            //小图
            picType = ProductConst.ProductPicType.SMALL;
        }
        GlideHelp.requestManager().load(FileUtils.getProductPic(productModel, picType))
                .placeholder(R.mipmap.product_simple_small)
                .dontAnimate()
                .into(picIv);
        // ************初始化商品图片 end************


        // ************初始化规格显示名称***********
        productSpecTv.setText(productModel.getProductSpecName());
        // A positive temporary price wins over the cashier discount amount. For example, tmpPrice
        // 0 and cashierDisAmt 1250 display 1250 formatted by formatMoneyFen.
        double productPrice = productModel.getTmpPrice() > 0 ? productModel.getTmpPrice() : productModel.getCashierDisAmt();
        priceEt.setText(StringHelp.formatMoneyFen(productPrice));
        // ************初始化规格显示名称 end*************

        // ************初始化数量***************
        if (productModel.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()) {//餐饮称重商品 屏蔽数量修改
            // For weighed goods in the desk business, the quantity controls are hidden and the
            // field is disabled and shows "1". The count field is still taken from the model
            // further down.
            removeCountTv.setVisibility(View.INVISIBLE);
            addCountTv.setVisibility(View.INVISIBLE);
            buyCountTv.setEnabled(false);
            buyCountTv.setText("1");
        } else {
            buyCountTv.setText(StringHelp.formatDoubleCount(model.getCount()));
        }
        // Attached after the initial setText, so filling the field above does not fire it. This
        // watcher only updates count. The total label is refreshed by the buttons or the keypad
        // dismiss, not on each keystroke.
        buyCountTv.addTextChangedListener(new OnTextChangeListener() {
            InputFilter[] filters = {new InputFilter.LengthFilter(9)};

            @Override
            public void onTextChange(String s) {
                // Each change reapplies a 9-character length limit to the field.
                buyCountTv.setFilters(filters);
                // Empty text is treated as 1 so the amount math never parses an empty string. A
                // parse failure leaves count at its previous value.
                if (s.length() < 1) {//避免数量为空防止 防止计算金额出现异常
                    s = "1";
                }
                try {
                    count = AmtHelps.strToBigDecimal(s).doubleValue();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // The starting quantity comes from the cart model, not from the text just set.
        count = model.getCount();
        // ************初始化数量 end***************

        //*****************初始化商品名称**********
        nameTv.setText(productModel.getGoodsName());
        //*****************初始化商品名称**********

        // ************加载规格数据***************
        if (productModel.isHasSpecRelate()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            productSpecListView.setLayoutManager(linearLayoutManager);
            adapter = new ProductSpecAdapter();
            adapter.setOnProductSpecListener(this);
            productSpecListView.setAdapter(adapter);
            // Delayed by 100 ms so the list has been laid out and getMeasuredWidth returns its
            // real width. Item width is capped at that width minus 30dp before the adapter
            // receives the product.
            productSpecListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //限制规格项最大宽度不超过列表宽度
                    adapter.setMaxWidth(productSpecListView.getMeasuredWidth() - ViewHelps.dipToPx(30));
                    adapter.setProductModel(model.getProductModel());
                }
            }, 100);
        }
        // ************加载规格数据 end***************

        //*************套餐商品不能修改数量****************//
        if (productModel.isPackage()) {
            // Package products keep their quantity fixed, so the controls are hidden and the field
            // disabled, and this overrides the branch above.
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            buyCountTv.setEnabled(false);
        }

        // Computes the first total, which also triggers the one-time discount load.
        updateTotalAmt();
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped so a quantity step or a cart add can't run twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.backIv) {
            dismiss();
        } else if (i == R.id.addCountTv) {
            // The step size comes from CartHelps. The last argument is true when an existing cart
            // entry is being edited.
            count += CartHelps.addProductCount(model.getProductModel(), count, cartIndex != -1);
            buyCountTv.setText(StringHelp.formatDoubleCount(count));
            notifyAmt();
        } else if (i == R.id.removeCountTv) {
            //减少数量
            if (count - 1 < 0) {
                return;
            }
            double num = count - 1;
            // If the cart holds less than 1 of this goods id, the new count may not fall below the
            // start-sell copies. For example, with start-sell 3, count 3 and an empty cart, num 2
            // is refused with a toast.
            double productStoreCount = ShopCartManager.getInstance().getCountByProductId(model.getProductModel().getGoodsId()
                    , false);
            if (productStoreCount < 1 && num < model.getProductModel().getStartSellCopies()) {
                AppInfoUtils.toast("😢当前商品起售数量为" + StringHelp.formatDoubleCount(model.getProductModel().getStartSellCopies()));
                return;
            }
            count = num;
            buyCountTv.setText(StringHelp.formatDoubleCount(count));
            notifyAmt();
        } else if (i == R.id.confirmLayout) {
            // Confirm requires a positive count that is at least the start-sell copies. The typed
            // price is then written into the model before the cart is changed.
            if (count <= 0) {
                AppInfoUtils.toast("商品起卖数量要大于0");
                return;
            }
            if (count < model.getProductModel().getStartSellCopies()) {
                AppInfoUtils.toast("😢当前商品起售数量为" +
                        StringHelp.formatDoubleCount(model.getProductModel().getStartSellCopies()));
                return;
            }
            updateProductAmt();
            confirm();
        } else if (i == R.id.remarkTxtEt || i == R.id.remarkTv) {
            // The context is cast to Activity, so the dialog must be created with an Activity
            // context or this throws ClassCastException.
            DialogUtils.showRemarkDialog((Activity) context, remarkTxtTv.getText().toString(), new SelectRemarkDialog.RemarkListener() {
                @Override
                public void remarkLinster(String remark) {
                    remarkTxtTv.setText(remark);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * 确认加入购物车
     */
    private void confirm() {
        double maxNumber = 0;
        if (cartIndex < 0) {
            // When editing, the entry's current cart count is passed as the third argument, while
            // a new item passes 0.
            maxNumber = CartHelps.isCanBuyCount(model.getProductModel(), (double) count, 0);
        } else {
            maxNumber = CartHelps.isCanBuyCount(model.getProductModel(), (double) count, model.getCount());
        }
        // A negative result ends confirm with no toast here and the dialog stays open.
        if (maxNumber < 0) {
            return;
        }
        // The 1e-8 tolerance absorbs double rounding. For example, count 5 against a maximum of
        // 4.999999999 is not reported as short of stock.
        if ((double) count - maxNumber > 0.00000001) {
            AppInfoUtils.toast("库存不足");
            return;
        }

        // Remark and count are written only after every check passes. The entry is then added, or
        // it replaces the one at cartIndex.
        model.getProductModel().setDishCashierMemo(remarkTxtTv.getText().toString());
        model.setCount(count);
        if (cartIndex == -1) {
            ShopCartManager.getInstance().addProduct(model);
        } else {
            ShopCartManager.getInstance().refreshProduct(cartIndex, model);
        }
        dismiss();
    }

    /**
     * 显示数字键盘
     */
    private void showCountKeyBoard() {
        // The count keypad is created once and reused on later touches.
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog((Activity) context);
        }
        keyBoardDialog.changeSceneType(SceneType.NORMAL)
                .setEtCurrentShow(buyCountTv)
                .setEtFirstSelected(true)
                .creat(KeyBoardDialogType.POP_BUBBLE)
                .setTextChangeEnable(false)
                .setTextChangeLinkLifeCycle(false)
                .setBubbleAnchor(buyCountTv)
                .setGravity(Gravity.BOTTOM)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        dialog.dismissWithAnimation();
                    }
                })
                .setBubbleOffset(ViewHelps.dipToPx(0))
                .setStockInput(true)//启用库存
                .setMinNumber("0")//最小值
                .setMaxNumber("")//最大值
                .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // An empty quantity on close falls back to the model's count. notifyAmt
                        // then refreshes the total, which is where a typed quantity reaches the
                        // total label.
                        if (TextUtils.isEmpty(buyCountTv.getText().toString())) {//数量输入不能为空 一旦为空将默认赋予原值
                            count = model.getCount();
                            buyCountTv.setText(StringHelp.formatDoubleCount(model.getCount()));
                        }
                        notifyAmt();
                    }
                })
                .show();
        buyCountTv.setFocusable(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reacts only to ACTION_DOWN. Returning false lets the EditText still process the touch
        // itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {// 按下
            if (v == buyCountTv) {
                showCountKeyBoard();
            } else if (v == priceEt) {
                try {
                    // A new price keypad is built on each touch. Closing it runs updateProductAmt,
                    // so the typed price flows into the total. Any exception is only printed.
                    new KeyBoardDialog((Activity) context)
                            .setEtCurrentShow(priceEt)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(ViewHelps.dipToPx(0))
                            .hideSoftInputMethod()
                            .setDismissListener((dialog)->updateProductAmt())
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 更新价格
     */
    private void updateProductAmt() {
        // An empty field counts as price 0 and the field is reset to "0". The parsed value
        // replaces the temporary price, cashier discount amount, discount price and spec amount,
        // and the cashier discount is set to 100. updateTotalAmt starts from getDiscountPrice, so
        // the typed price becomes the base of the total.
        long newProductAmt = 0;
        String price = priceEt.getText().toString();
        if (!TextUtils.isEmpty(price)) {
            newProductAmt = AmtHelps.strToAmt(price).longValue();
        } else {
            priceEt.setText("0");
        }
        this.model.getProductModel().setTmpPrice(newProductAmt);
        this.model.getProductModel().setCashierDisAmt(newProductAmt);
        this.model.getProductModel().setDiscountPrice(newProductAmt);
        this.model.getProductModel().setGoodsSpecsAmt(newProductAmt);
        this.model.getProductModel().setCashierDiscount(100);
        updateTotalAmt();
    }

    @Override
    public void onProductSpecChange() {

    }

    @Override
    public void onProductSpecSelect(int productSpecModelPos, int productSpecModelItemPos, int productSpecModelItemDetailPos) {
        // The spec group is looked up by the second argument and the item by the third. The first
        // argument is not read.
        ProductSpecModel productSpecModel = this.model.getProductModel().getSpecList().get(productSpecModelItemPos);
        SpecItemModel itemModel = productSpecModel.getSpecItemList().get(productSpecModelItemDetailPos);
        // Must-have items always stay selected, so tapping them does nothing.
        if (itemModel.isMust()) {//必选项的值是选中的状态不需要进行点击操作
            return;
        }
        final ProductModel productModel = itemModel.productModel;
        // Only items that carry a nested product can be refused as sold out.
        if (productModel != null && productModel.isNotSell()) {
            AppInfoUtils.toast(StringResHelper.getString(R.string.product_sell_out));
            return;
        }

        // Package spec items open a nested ProductSpecDialog. Their selection list is fetched by
        // spec id, so it must already exist in getSelectSpecItems for contains and add to work.
        if (itemModel.getPkgGoodsSpecList() != null && itemModel.isCanSelect()) {
            //套餐商品规格处理
            List<SpecItemModel> specItemModelList = this.model.getProductModel().getSelectSpecItems().get(productSpecModel.getSpecId());
            ProductSpecDialog productSpecDialog = new ProductSpecDialog(context);
            //初始化显示 移除按钮 规格为多选并且当前规格被选中
            productSpecDialog.setShowRemove(productSpecModel.getMultiChoice() && specItemModelList.contains(itemModel));
            productSpecDialog.show();
            final TimeSpecProductDialog productSpecListDialog = this;
            productSpecDialog.setModel(productModel);
            productSpecDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A non-zero which means remove. Before any list change, the item takes its
                    // price and detail text from the nested product.
                    boolean bol = which != 0;
                    itemModel.setPrice(productModel.getGoodsSpecsPrice());
                    itemModel.setDetailDesc(productModel.getProductSpecName());
                    if (productSpecModel.isMultiChoice()) {
                        //多选
                        if (bol) {
                            specItemModelList.remove(itemModel);
                        } else {
                            specItemModelList.add(itemModel);
                        }
                    } else {
                        // With a selection limit above 1, a new item evicts the oldest one once
                        // the limit is reached. For example, limit 2 and [A, B] plus C gives [B,
                        // C]. With a limit of 1 or less, a new item replaces the whole list.
                        if (productSpecModel.getSelectCount() > 1) {
                            //可选多个规格
                            if (!specItemModelList.contains(itemModel)) {
                                if (specItemModelList.size() == productSpecModel.getSelectCount()) {
                                    //规格可选数量达到上限 remove first
                                    specItemModelList.remove(0);
                                }
                                specItemModelList.add(itemModel);
                            }
                        } else {
                            //多选一
                            if (!specItemModelList.contains(itemModel)) {
                                specItemModelList.clear();
                                specItemModelList.add(itemModel);
                            }
                        }
                    }

                    // Redraws the spec list and recomputes the total on this dialog.
                    adapter.notifyDataSetChanged();
                    productSpecListDialog.updateTotalAmt();
                }
            });

        } else {
            // Ordinary spec items are handled by the model's specSelect and then the total is
            // recomputed.
            model.getProductModel().specSelect(productSpecModelItemPos, productSpecModelItemDetailPos);
            updateTotalAmt();
        }
    }

    /**
     * 更新总金额
     */
    private void updateTotalAmt() {
        // The product UUID is refreshed with the cart index that ShopCartManager resolves for this
        // entry, and the spec name label is updated to match.
        model.getProductModel().refreshUUID(ShopCartManager.getInstance().getCartIndex(cartIndex, model.getProductModel()));//刷新规格
        productSpecTv.setText(model.getProductModel().getProductSpecName());
        // The unit amount is the discount price plus every selected spec item's price. For
        // example, 1000 with selected items priced 200 and 300 gives 1500.
        long goodsAmt = model.getProductModel().getDiscountPrice();//商品原价
        //有规格时累加已选规格价格
        if (model.getProductModel().isHasSpecRelate()) {
            for (Long key : model.getProductModel().getSelectSpecItems().keySet()) {
                for (SpecItemModel specItemModel : model.getProductModel().getSelectSpecItems().get(key)) {
                    goodsAmt += specItemModel.getPrice();
                }
            }
        }
        //规格变化需要刷新页面金额信息
        productAmtCale.setProductAmt(BigDecimal.valueOf(goodsAmt));
        model.getProductModel().getGoodsCount();
        // Only on first load is the discount amount taken from cashierDisAmt, and only when the
        // product uses a cashier amount or its promotion way equals "2".
        if (firstLoad) {
            firstLoad = false;
            isPromotion = "2".equals(model.getProductModel().getGoodsPromotionWay());
            if (model.getProductModel().isCashierAmt() || isPromotion) {
                productAmtCale.setDiscountAmt(BigDecimal.valueOf(model.getProductModel().getCashierDisAmt()));
            }
        }
        notifyAmt();
    }

    /**
     * 计算后商品金额
     */
    private void notifyAmt() {
        // The model's cashier discount amount is overwritten with the current unit amount. The
        // total shown is AmtHelps.goodsTotalAmt applied to that unit amount and the current count.
        model.getProductModel().setCashierDiscount(100);
        model.getProductModel().setCashierDisAmt(productAmtCale.getProductAmt().longValue());
        double goodsCount = count;
        XLog.i(TAG + "原价：" + productAmtCale.getProductAmt() +
                        " 折扣价：" + productAmtCale.getDiscountAmt() +
                        " 百分比：" + productAmtCale.getDiscountPct());
        long update = AmtHelps.goodsTotalAmt(productAmtCale.getProductAmt().longValue(), goodsCount);
        totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(update));
    }

    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {

    }
}
