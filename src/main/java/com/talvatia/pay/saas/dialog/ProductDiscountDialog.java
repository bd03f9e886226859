/*
 * A dialog for applying a single-item discount to one cart line, either as a percentage or as a
 * discounted amount, entered through pop-up custom keypads. One ProductAmtCale instance holds the
 * price state. Both discount fields push their text into it, and notifyAmt reads the results back
 * into every view and re-checks the allowed discount range. setModel fills views that are bound in
 * onCreate, so it must be called after the dialog has been created, for example after show().
 * Confirm checks the quantity and the reason, may require a permission check when the amount is
 * zero, and then hands the result to the listener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnProductDiscountListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.TitleEditView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 单品折扣
 */

public class ProductDiscountDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "ProductDiscountDialog";
    private OnProductDiscountListener onProductDiscountListener;
    private CartProductModel model;
    private Context context;
    TitleEditView discountProductNumTe;
    TitleEditView discountAmtTe;
    TitleEditView discountTe;
    ImageView picIv;
    TextView nameTv;
    TextView amtUnitTv;
    TextView discountPriceTv;
    TextView priceTv;
    TextView productNoTv;
    TextView discountInfoTv;
    TextView dishGivingTv;
    /**
     * Keypad shared by the percentage field and the amount field. The quantity field uses
     * keyBoardDialogProduct because that keypad is configured with min/max bounds and integer-only
     * input.
     */
    KeyBoardDialog keyBoardDialog;
    KeyBoardDialog keyBoardDialogProduct = null;
    Spinner reasonSp;
    EditText otherEt;
    private ProductModel productModel;

    /**
     * Holds the original price, the discounted amount and the percentage, in fen as set in
     * update(). The text listeners write into it, and notifyAmt, isOutDiscount and confirm read
     * from it.
     */
    ProductAmtCale productAmtCale = new ProductAmtCale();
    /**
     * Toggled by the gift button. update() also sets it to true when getAmtDisPriceType reports
     * type 1 for the current price and cashier discount.
     */
    private boolean isGiving = false;
    /**
     * Quantity ordered on the cart line. It is the upper bound both for the quantity keypad and
     * for the check in confirm().
     */
    private double cartProductModelCount = 0;
    private String startAmt;

    public ProductDiscountDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProductDiscountDialog(Context context, int themeResId) {
        super(context, R.style.Theme_AppCompat_Light_Dialog);
        this.context = context;
    }


    protected ProductDiscountDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_discount);

        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        dishGivingTv = findViewById(R.id.dishGivingTv);
        dishGivingTv.setOnClickListener(this);
        // The cast requires the dialog to be built with an Activity context; any other Context
        // throws ClassCastException here.
        keyBoardDialog = new KeyBoardDialog((Activity) context);
        keyBoardDialogProduct = new KeyBoardDialog((Activity) context);
        discountProductNumTe = findViewById(R.id.discountProductNumTe);
        discountAmtTe = findViewById(R.id.discountAmtTe);
        discountTe = findViewById(R.id.discountTe);
        picIv = findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        amtUnitTv = findViewById(R.id.amtUnitTv);
        discountPriceTv = findViewById(R.id.discountPriceTv);
        priceTv = findViewById(R.id.priceTv);
        productNoTv = findViewById(R.id.productNoTv);
        // Strikes through the original price so it reads as the pre-discount value next to
        // discountPriceTv.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        discountInfoTv = findViewById(R.id.discountInfoTv);
        discountAmtTe.setSymbolText(SSAppConfig.getGeneralConfig().getMoneySymbol());
        // These touch listeners route taps on the three fields to onTouch, which opens the custom
        // keypad in place of the system keyboard.
        discountTe.getEditText().setOnTouchListener(this);
        discountAmtTe.getEditText().setOnTouchListener(this);
        discountProductNumTe.getEditText().setOnTouchListener(this);
        // Every edit of the percentage is stored in the calculator, and all derived views are
        // refreshed at once.
        discountTe.getEditText().setOnTextChangeListener(new MyEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                productAmtCale.setDiscountPctStr(text);
                notifyAmt();
            }
        });
        discountAmtTe.getEditText().setOnTextChangeListener(new MyEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                productAmtCale.setDiscountAmtStr(text);
                notifyAmt();
            }
        });

        reasonSp = findViewById(R.id.typeSp);
        otherEt = findViewById(R.id.otherEt);
        otherEt.setVisibility(View.GONE);
        KeyboardUtils.hideInput(otherEt, getContext());
        // The last spinner entry is the free-text option and shows otherEt. loadDiscountReason
        // appends the "other reason" entry to server lists when it is missing, so that entry
        // normally ends up last.
        reasonSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == adapterView.getCount() - 1) {
                    otherEt.setVisibility(View.VISIBLE);
                    KeyboardUtils.showInput(otherEt, getContext());
                } else {
                    otherEt.setVisibility(View.GONE);
                    KeyboardUtils.hideInput(otherEt, getContext());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The cancel listener dismisses explicitly and swallows any exception thrown while doing
        // so.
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

        // The reasons arrive asynchronously, so the spinner may have no adapter until the callback
        // runs.
        loadDiscountReason();
    }

    private void update() {
        // Config values -1 and 0 both select the SMALL picture. Any other value passes null to
        // FileUtils.getProductPic.
        int type = SSAppConfig.getProductConfig().getShowPicType();
        ProductConst.ProductPicType productPicType;
        if (type == -1) {
            productPicType = ProductConst.ProductPicType.SMALL;
        } else if (type == 0) {
            productPicType = ProductConst.ProductPicType.SMALL;
        } else {
            productPicType = null;
        }
        String url = FileUtils.getProductPic(productModel, productPicType);
        Glide.with(getContext()).load(url).placeholder(R.mipmap.product_simple_small).dontAnimate().into(picIv);

        // The discount quantity starts at the full ordered count.
        discountProductNumTe.getEditText().setText(StringHelp.formatDoubleCount(cartProductModelCount));

        // This only ever sets isGiving to true. A line that is not a gift keeps whatever value the
        // field already had.
        if (ConstHelps.getAmtDisPriceType(productModel.getGoodsSpecsPrice(), productModel.getCashierDisAmt()) == 1) {
            isGiving = true;
        }
        nameTv.setText(productModel.getProductSpecName());
        amtUnitTv.setText(SSAppConfig.getGeneralConfig().getMoneySymbol());
        discountPriceTv.setText(StringHelp.formatMoneyFen(productModel.getDiscountPrice()));
        priceTv.setText(StringHelp.formatMoneyFen(productModel.getGoodsSpecsPrice()));
        // Prices are stored in fen, as the formatMoneyFen calls show, so the calculator works in
        // fen too. For example, a price of 1250 is shown as 12.50.
        productAmtCale.setProductAmt(BigDecimal.valueOf(productModel.getGoodsSpecsPrice()));
        productAmtCale.setDiscountAmt(BigDecimal.valueOf(productModel.getCashierDisAmt()));

        if (productModel.getBarCode().length() > 0) {
            productNoTv.setText("条形码：" + productModel.getBarCode());
        } else {
            productNoTv.setText("");
        }
    }

    /**
     * Writes the calculator's current strings back into the price label and both input fields. It
     * then switches the gift button and refreshes the range message.
     */
    private void notifyAmt() {
        Log.d(TAG, "原价：" + productAmtCale.getProductAmt() + " 折扣价：" + productAmtCale.getDiscountAmt() + " 百分比：" + productAmtCale.getDiscountPct());
        discountPriceTv.setText(productAmtCale.getDiscountAmtStr());
        discountTe.setText(productAmtCale.getDiscountPctStr());
        discountAmtTe.setText(productAmtCale.getDiscountAmtStr());


        // intValue() drops any fraction, so any discounted amount below 1 fen counts as zero. The
        // button then offers to cancel the gift, shown in grey.
        if (productAmtCale.getDiscountAmt().intValue() == 0) {
            dishGivingTv.setText("取消赠送");
            dishGivingTv.setTextColor(context.getResources().getColor(R.color.gray_60));

        } else {
            dishGivingTv.setText("赠送");
            dishGivingTv.setTextColor(context.getResources().getColor(R.color.style2_color));
        }

        isOutDiscount();
    }

    /**
     * 是否超出最大折扣金额
     */
    private boolean isOutDiscount() {
        boolean outAmt = false;
        // The check is off when minPayAmt is 0 or below. Example: minPayAmt 500 and discountAmt
        // 300 gives true and a red warning showing getMaxDisAmt(); discountAmt 600 gives false and
        // a green message showing getDisAmt().
        if (productAmtCale.getMinPayAmt().longValue() > 0L
                && productAmtCale.getDiscountAmt().longValue() < productAmtCale.getMinPayAmt().longValue()) {
            outAmt = true;
        }

        if (outAmt) {
            discountInfoTv.setText("超出最大减免范围，该笔订单最大可减免" + StringHelp.formatSymbolMoneyFen(productAmtCale.getMaxDisAmt()));
            discountInfoTv.setTextColor(getContext().getResources().getColor(R.color.red));
        } else {
            discountInfoTv.setText("订单已减免" + StringHelp.formatSymbolMoneyFen(productAmtCale.getDisAmt()));
            discountInfoTv.setTextColor(getContext().getResources().getColor(R.color.green));
        }
        return outAmt;
    }

    public void setOnProductDiscountListener(OnProductDiscountListener onProductDiscountListener) {
        this.onProductDiscountListener = onProductDiscountListener;
    }

    /**
     * Copies the count and the product from the cart line, fills the static views, and then syncs
     * the calculator-driven views.
     */
    public void setModel(CartProductModel m) {
        this.model = m;
        this.cartProductModelCount = model.getCount();
        productModel = model.getProductModel();

        update();
        notifyAmt();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            // isOutDiscount also refreshes the message text, so a rejected confirm leaves the red
            // warning visible.
            if (isOutDiscount()) {
                AppInfoUtils.toast("单品超过最大折扣范围");
                return;
            }
            // A discounted amount under 1 fen, in effect a free item, requires the
            // ProductDiscountZero verification first. confirm() runs only if that verification
            // succeeds; on failure the dialog stays open.
            if (productAmtCale.getDiscountAmt().longValue() < 1L) { //折扣金额为0
                ActivityManager.getInstance().verifyMenuAction(VerifyAction.ProductDiscountZero,
                        new OnVerifyActionListener() {
                            @Override
                            public void onVerifyAction(boolean success, String msg, VerifyMenuModel mm) {
                                if (success) {
                                    confirm();
                                }
                            }
                        });
            } else {
                confirm();
            }
        } else if (id == R.id.dishGivingTv) { // 赠送菜
            // Puts "0" into the amount field when gifting, and the full spec price, formatted from
            // fen, when ungifting.
            isGiving = !isGiving;
            if (isGiving) {
                discountAmtTe.getEditText().setText("0");
            } else {
                discountAmtTe.getEditText().setText(StringHelp.formatMoneyFen(productModel.getGoodsSpecsPrice()));
            }
        }
    }

    private void confirm() {
        String productNum = discountProductNumTe.getEditText().getText().toString();

        if (TextUtils.isEmpty(productNum)) {
            AppInfoUtils.toast("请输入折扣商品数量");
            return;
        }
        // Only the literal "0" is rejected here. An input such as "00" passes on to the numeric
        // comparison.
        if ("0".equals(productNum)) {
            AppInfoUtils.toast("折扣商品数量不能为0");
            return;
        }
        double a = Double.valueOf(productNum);
        double cartProductModelCount = this.cartProductModelCount;
        // The quantity may equal the ordered count but not exceed it.
        if (a > cartProductModelCount) {
            AppInfoUtils.toast("折扣商品数量大于下单数量，请重新输入！！！");
            return;
        }

        // paySale is the part of the line left outside the discount. Example: 5 ordered and 2
        // discounted gives 3.
        double paySale = cartProductModelCount - a;
        // The remark defaults to the selected spinner text. When the free-text box is visible it
        // must be non-empty; an empty box shows its hint as an error and stops confirm.
        String remark = reasonSp.getAdapter().getItem(reasonSp.getSelectedItemPosition()).toString();
        if (otherEt.getVisibility() == View.VISIBLE) {
            if (otherEt.getText().length() < 1) {
                otherEt.setError(otherEt.getHint());
                return;
            }
            remark = otherEt.getText().toString();
        }
        if (onProductDiscountListener != null) {
            // The listener receives this dialog's live ProductAmtCale instance, not a snapshot of
            // its values.
            onProductDiscountListener.onProductDisCount(this.productModel, productAmtCale, paySale, remark);
        }
        dismiss();
    }

    public ProductAmtCale getProductAmtCale() {
        return productAmtCale;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Keypads open only on ACTION_DOWN. Returning false leaves the event unconsumed, so the
        // EditText still handles the touch itself.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (v == discountTe.getEditText()) { //输入比例
                keyBoardDialog.setEtCurrentShow(discountTe.getEditText())
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_DISCOUNT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setTextChangeEnable(false)
                        .setBubbleOffset(ViewHelps.dipToPx(0))
                        .hideSoftInputMethod().show();
            } else if (v == discountAmtTe.getEditText()) { //输入折扣金额
                keyBoardDialog.setEtCurrentShow(discountAmtTe.getEditText())
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setTextChangeEnable(false)
                        .setBubbleOffset(ViewHelps.dipToPx(0))
                        .hideSoftInputMethod().show();

            } else if (v == discountProductNumTe.getEditText()) {
                // The quantity keypad is limited to the range 0 up to the ordered count and
                // accepts integers only.
                keyBoardDialogProduct.setEtCurrentShow(discountProductNumTe.getEditText())
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setMinNumber("0")
                        .setMaxNumber(StringHelp.formatDoubleCount(cartProductModelCount))
                        .setIsDecimalInput(false)
                        .setTextChangeEnable(false)
                        .setBubbleOffset(ViewHelps.dipToPx(0))
                        .hideSoftInputMethod().show();
            }
        }
        return false;
    }

    /**
     * 获取折扣原因
     */
    private void loadDiscountReason() {
        // The reasons come from the common-remark list for category "07". The cast expects the
        // success payload to be an ArrayList<String>.
        DataManager.getInstance().getCommonRemarkList("07", new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                List<String> list = new ArrayList<>();
                if (httpStatus.success) {
                    list.addAll((ArrayList<String>) httpStatus.obj);
                }
                // If the request failed or returned an empty list, the reasons fall back to the
                // bundled product_discount_ransons array, and no "other reason" entry is added.
                if (!list.isEmpty()) {
                    if (!list.contains("其他原因")) {
                        list.add("其他原因");
                    }
                    reasonSp.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.simple_list_item_1, list));
                } else {
                    reasonSp.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.simple_list_item_1, getContext().getResources().getStringArray(R.array.product_discount_ransons)));
                }
            }
        });


    }
}
