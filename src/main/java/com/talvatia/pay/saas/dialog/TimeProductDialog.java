/*
 * A dialog for editing one shopping-cart line: it shows the product's picture, name, price, count
 * and remark, and lets the cashier change them. The count lives in the count field, which the plus
 * and minus buttons, a text listener and a pop-up number keyboard all update. On confirm, the
 * price is written into the product model, and the line is either added to ShopCartManager or
 * replaced at cartIndex. setModel reads views bound in onCreate, so it needs show() or create() to
 * have run first. The onShow listener reads the model, so setModel must also run before the show
 * callback fires.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.StringHelp;

public class TimeProductDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "TimeProductDialog";

    ImageView picIv;
    TextView nameTv;

    TextView removeCountTv;
    TextView addCountTv;

    EditText remarkTxtEt;
    EditText countEt;
    private EditText priceEt;
    Context context;
    KeyBoardDialog keyBoardDialog = null;

    /**
     * The working count that confirm and the stock checks use. It can differ from the model's
     * count until confirm copies it across.
     */
    Double count = 0d;

    private CartProductModel model;

    /**
     * -1 means the line is new and confirm adds it. Any other value is the position of an existing
     * cart line, which confirm refreshes in place.
     */
    private int cartIndex = -1;
    private boolean isDeskProject=false;

    public TimeProductDialog(Context context, int cartIndex, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.cartIndex = cartIndex;
    }

    protected TimeProductDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TimeProductDialog(Context context, int cartIndex) {
        this(context, cartIndex, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once per creation. update uses it to lock the count of weighed goods.
        isDeskProject= LoginCtrl.getInstance().getUserModel().isDeskBusi();
        setContentView(R.layout.dialog_free_product);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.remarkIv).setOnClickListener(this);
        findViewById(R.id.remarkTxtEt).setOnClickListener(this);
        picIv = (ImageView) findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        countEt = findViewById(R.id.countEt);
        priceEt = findViewById(R.id.priceEt);
        remarkTxtEt = findViewById(R.id.remarkTxtEt);
        priceEt.setOnTouchListener(this);
        countEt.setOnTouchListener(this);
        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // 隐藏
                KeyboardUtils.hideInput(countEt, getContext());
                // Loads the saved cashier memo into the remark field each time the dialog becomes
                // visible.
                remarkTxtEt.setText(model.getProductModel().getDishCashierMemo());
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void update() {
        ProductConst.ProductPicType type = null;
        // Only a setting of -1 or 0 picks SMALL; any other setting passes a null type to
        // FileUtils.getProductPic.
        int showPicType = SSAppConfig.getProductConfig().getShowPicType();
        if (showPicType == -1 || showPicType == 0)
            type = ProductConst.ProductPicType.SMALL;
        Glide.with(getContext()).load(FileUtils.getProductPic(model.getProductModel(), type)).placeholder(R.mipmap.product_simple_small).dontAnimate().into(picIv);
        priceEt.setText(StringHelp.formatMoneyFen(model.getProductModel().getCashierDisAmt()));
        /* 称重商品 并且当前为台卡 不能加减数量*/
        if (model.getProductModel().isWeighGoods() && isDeskProject) {
            removeCountTv.setVisibility(View.INVISIBLE);
            addCountTv.setVisibility(View.INVISIBLE);
            countEt.setEnabled(false);
            countEt.setText("1");
        } else {
            countEt.setText(StringHelp.formatDoubleCount(model.getCount()));
        }
        countEt.addTextChangedListener(new OnTextChangeListener() {

            // Limits the count text to 9 characters. The filter is applied on each text change.
            InputFilter[] filters = {new InputFilter.LengthFilter(9)};

            @Override
            public void onTextChange(String s) {
                countEt.setFilters(filters);
                String countStr = s;
                // Empty text counts as 1, so clearing the field never drives count to zero.
                if (s.length() < 1) countStr = "1";
                try {
                    // If the text cannot be parsed, count keeps its previous value.
                    count = AmtHelps.strToBigDecimal(countStr).doubleValue();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        count = model.getCount();
        nameTv.setText(model.getProductModel().getGoodsName());
        // Package products keep their count: both buttons are hidden and the field is disabled.
        if (model.getProductModel().isPackage()) {
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            countEt.setEnabled(false);
        }
    }

    public void setModel(CartProductModel model) {
        this.model = model;
        update();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.cancelBtn) {
            dismiss();

        } else if (vid == R.id.confirmBtn) {
            if (count<=0){
                AppInfoUtils.toast(getContext().getString(R.string.add_count_error_zero));
                return;
            }
            // 购物车中还没有该商品时校验起售数量
            if (count < model.getProductModel().getStartSellCopies()&&!ShopCartManager.getInstance().hasCartProductModel(model.getProductModel())) {
                AppInfoUtils.toast("\uD83D\uDE22当前商品起售数量为" + StringHelp.formatDoubleCount(model.getProductModel().getStartSellCopies()));
                return;
            }
            // The price is written into the product model before confirm runs. If confirm then
            // stops on a stock shortage, the model keeps the new price.
            updateProductAmt();
            confirm();
        } else if (vid == R.id.addCountTv) {//加号
            // Unless overselling is allowed, plus stops once count reaches the stock. For example,
            // with a stock of 5 and a count of 5, it shows a toast and stays at 5.
            if (!model.getProductModel().isOverSold() && count >= model.getProductModel().getGoodsCount()) {
                AppInfoUtils.toast("\uD83D\uDE22当前数量达到最大库存了");
                return;
            }
            countEt.setText(StringHelp.formatDoubleCount(count = count + 1));

        } else if (vid == R.id.removeCountTv) {//减号
            // Minus only lowers count while it is above the count the line had when opened, so it
            // never goes below that starting value.
            if (count > model.getCount())
                count = count - 1;
            countEt.setText(StringHelp.formatDoubleCount(count));
        } else if (vid == R.id.remarkIv || vid == R.id.remarkTxtEt) {
            // The stored context must be an Activity, or this cast fails.
            DialogUtils.showRemarkDialog((Activity) context, remarkTxtEt.getText().toString(), new SelectRemarkDialog.RemarkListener() {

                @Override
                public void remarkLinster(String remark) {
                    remarkTxtEt.setText(remark);
                }

                @Override
                public void cancel() {

                }
            });
        }

    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard before closing, because confirm and cancel both end here.
        KeyboardUtils.hideInput(priceEt, getContext());
        super.dismiss();
    }

    private void confirm() {
        // The total quantity of this goods id already in the cart, used by both stock checks
        // below.
        double countByProductId = ShopCartManager.getInstance().getCountByProductId(model.getProductModel().getGoodsId());
        model.getProductModel().setDishCashierMemo(remarkTxtEt.getText().toString());

        if (cartIndex == -1) {
            // New line: requested count plus cart total must not exceed stock. For example, a
            // stock of 10, 4 in the cart and a request of 7 gives 11, which is a shortage.
            if (!model.getProductModel().isOverSold() && model.getProductModel().isTakeSelf() && count + countByProductId > model.getProductModel().getGoodsCount()) {
                AppInfoUtils.toast(context.getString(R.string.inventory_shortage));
                return;
            } else {
                model.setCount(count);
                ShopCartManager.getInstance().addProduct(model);
            }
        } else {
            // Edited line: the cart total already includes this line's old count, so it is
            // subtracted. For example, old 3, cart total 4, new 9 gives 9 - 3 + 4 = 10, which a
            // stock of 10 allows.
            if (!model.getProductModel().isOverSold() && model.getProductModel().isTakeSelf() && count - model.getCount() + countByProductId > model.getProductModel().getGoodsCount()) {
                AppInfoUtils.toast(context.getString(R.string.inventory_shortage));
                return;
            } else {
                model.setCount(count);
                ShopCartManager.getInstance().refreshProduct(cartIndex, model);
            }
        }
        dismiss();
    }

    // 处理价格
    private void updateProductAmt() {
        String s1 = priceEt.getText().toString();
        long price = 0L;
        // An empty price field sets every price field to 0.
        if (!TextUtils.isEmpty(s1)) {
            price = AmtHelps.strToAmt(s1).longValue();
        }
        model.getProductModel().setCashierDisAmt(price);
        model.getProductModel().setDiscountPrice(price);
        model.getProductModel().setGoodsSpecsAmt(price);
        // Resets the cashier discount to 100, matching the three fields above, which now all hold
        // the same entered price.
        model.getProductModel().setCashierDiscount(100);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only touch-down opens a keyboard. Returning false lets the EditText handle the touch as
        // usual.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view == countEt) {
                // The count keyboard is created once and reused. The price keyboard is created
                // fresh on each touch.
                if (keyBoardDialog == null)
                    keyBoardDialog = new KeyBoardDialog((Activity) context);
                countEt.setFocusable(true);
                keyBoardDialog.changeSceneType(SceneType.NORMAL).setEtCurrentShow(countEt).setEtFirstSelected(true).
                        creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM).setBubbleOffset(ViewHelps.dipToPx(0)).
                        setStockInput(true).setMinNumber("0").setMaxNumber("")
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog dialog) {
                                // When the keyboard closes with the field empty, the count and its
                                // text go back to the line's original count.
                                if (TextUtils.isEmpty(countEt.getText().toString())) {
                                    count = model.getCount();
                                    countEt.setText(StringHelp.formatDoubleCount(model.getCount()));
                                }
                            }
                        }).show();
            } else if (view == priceEt) {
                try {
                    // Opens the amount-input keyboard for the price. Any failure while opening is
                    // printed and ignored.
                    new KeyBoardDialog((Activity) context).setEtCurrentShow(priceEt).setEtFirstSelected(true).changeSceneType(SceneType.AMT_INPUT).
                            creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM).setBubbleOffset(ViewHelps.dipToPx(0))
                            .hideSoftInputMethod().
                            show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
