/*
 * Shows one product and lets the cashier set a new selling price, either as a discount percentage
 * or as a direct amount, and saves it to the server and the local store. setModel fills the views
 * and seeds ProductAmtCale, the calculator that both input fields read from and write back to
 * through notifyAmt. On confirm, the full product record is fetched, both discount prices in it
 * are replaced, and the record is sent back. Only if that update succeeds are the in-memory model,
 * its JSON copy and the SQLite row changed and the listener told. setModel must run after
 * onCreate, because update() writes to views that are only looked up there.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.TitleEditView;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * 商品改价
 */
public class ProductPriceDialog extends BaseDialog implements View.OnClickListener, View.OnTouchListener {
    TitleEditView discountAmtTe,
            discountTe;
    /**
     * Kept because both keypads are built with a cast to Activity, so this dialog must be created
     * with an Activity context or onCreate throws ClassCastException.
     */
    private Context context;
    TextView nameTv,
            priceTv,
            amtUnitTv,
            discountPriceTv,
            discountInfoTv,
            productNoTv;
    ImageView picIv;
    /**
     * keyBoardDialog is one keypad shared by both input fields; onTouch points it at whichever
     * field was touched.
     */
    KeyBoardDialog keyBoardDialog, keyBoardDialogProduct = null;
    /**
     * Holds the base price, the entered discount amount and the percentage; every text change goes
     * through it so the two fields stay consistent.
     */
    ProductAmtCale productAmtCale = new ProductAmtCale();
    private ProductModel productModel;
    private static final String TAG = "ProductPriceDialog";

    private OnProductEditPriceListener onProductEditPriceListener;

    public ProductPriceDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ProductPriceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ProductPriceDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_price_layout);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        discountAmtTe = findViewById(R.id.discountAmtTe);
        discountTe = findViewById(R.id.discountTe);
        picIv = findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        amtUnitTv = findViewById(R.id.amtUnitTv);
        discountPriceTv = findViewById(R.id.discountPriceTv);
        priceTv = findViewById(R.id.priceTv);
        productNoTv = findViewById(R.id.productNoTv);
        // Draws the original price struck through, so it reads as the old price beside the
        // discount price.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        discountInfoTv = findViewById(R.id.discountInfoTv);
        discountAmtTe.setSymbolText(SSAppConfig.getGeneralConfig().getMoneySymbol());
        discountTe.getEditText().setOnTouchListener(this);
        discountAmtTe.getEditText().setOnTouchListener(this);
        // Until a field is touched, the keypad targets the amount field in amount-input mode.
        keyBoardDialog = new KeyBoardDialog((Activity) context).setEtFirstSelected(true).setEtCurrentShow(discountAmtTe.getEditText()).changeSceneType(SceneType.AMT_INPUT).setTextChangeEnable(false);
        keyBoardDialogProduct = new KeyBoardDialog((Activity) context);
        // Typing a percentage updates the calculator; notifyAmt then rewrites the amount field
        // from the derived value.
        discountTe.getEditText().setOnTextChangeListener(new MyEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                productAmtCale.setDiscountPctStr(text);
                notifyAmt();
            }
        });
        // Typing an amount updates the calculator; notifyAmt then rewrites the percentage field to
        // match.
        discountAmtTe.getEditText().setOnTextChangeListener(new MyEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                productAmtCale.setDiscountAmtStr(text);
                notifyAmt();
            }
        });
        // Cancelling (back key or outside touch) just closes the dialog, and any exception from
        // dismiss is printed rather than thrown.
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
        int showPicType = SSAppConfig.getProductConfig().getShowPicType();
        ProductConst.ProductPicType picType = null;
        // Only the settings -1 and 0 request the small picture; any other value leaves picType
        // null for FileUtils.getProductPic.
        if (showPicType == -1 || showPicType == 0) {
            picType = ProductConst.ProductPicType.SMALL;
        }
        GlideHelp.requestManager().load(FileUtils.getProductPic(productModel, picType)).placeholder(R.mipmap.product_simple_small).dontAnimate().into(picIv);
        nameTv.setText(productModel.getGoodsName());
        amtUnitTv.setText(SSAppConfig.getGeneralConfig().getMoneySymbol());
        discountPriceTv.setText(StringHelp.formatMoneyFen(productModel.getDiscountPrice()));
        priceTv.setText(StringHelp.formatMoneyFen(productModel.getPrice()));
        // Both the base and the discount amount start at the current discount price, not the
        // struck-through original price, so edits are measured against the current selling price
        // and nothing counts as changed at first.
        productAmtCale.setProductAmt(BigDecimal.valueOf(productModel.getDiscountPrice()));
        productAmtCale.setDiscountAmt(BigDecimal.valueOf(productModel.getDiscountPrice()));
        // An empty barcode clears the label instead of leaving the previous product's text.
        if (productModel.getBarCode().length() > 0) {
            productNoTv.setText("条形码：" + productModel.getBarCode());
        } else {
            productNoTv.setText("");
        }
    }

    /**
     * Both fields are refreshed from the calculator after every change, so a value typed in one
     * field shows up derived in the other.
     */
    private void notifyAmt() {
        Log.d(TAG, "原价：" + productAmtCale.getProductAmt() + " 折扣价：" + productAmtCale.getDiscountAmt() + " 百分比：" + productAmtCale.getDiscountPct());
        discountTe.setText(productAmtCale.getDiscountPctStr());
        discountAmtTe.setText(productAmtCale.getDiscountAmtStr());
        showDisAmt();
    }

    /**
     * The sign of getDisAmt picks the message: 0 clears it, positive shows the green "less than
     * original" text, negative shows the orange "more than original" text with the absolute value.
     * For example, -150 is shown as 150.
     */
    private void showDisAmt() {
        long disAmt = productAmtCale.getDisAmt();
        if (disAmt == 0) {
            discountInfoTv.setText("");
        } else if (disAmt > 0) {
            discountInfoTv.setText("比原价少了：" + StringHelp.formatSymbolMoneyFen(disAmt));
            discountInfoTv.setTextColor(getContext().getResources().getColor(R.color.green));
        } else {
            discountInfoTv.setText("比原价多了：" + StringHelp.formatSymbolMoneyFen(Math.abs(disAmt)));
            discountInfoTv.setTextColor(getContext().getResources().getColor(R.color.orange_hign));
        }

    }

    public void setOnProductEditPriceListener(OnProductEditPriceListener onProductEditPriceListener) {
        this.onProductEditPriceListener = onProductEditPriceListener;
    }

    /**
     * A null model closes the dialog and then throws, so callers get an exception rather than an
     * empty dialog.
     */
    public void setModel(ProductModel productModel) {
        if (productModel == null) {
            dismiss();
            throw new RuntimeException("商品信息为空！");
        }
        this.productModel = productModel;
        update();
        notifyAmt();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                saveProductPrice();
                break;
        }
    }

    /**
     * The busy dialog shown here is dismissed on every callback path: after a failed fetch, or
     * after the update call returns.
     */
    private void saveProductPrice() {
        if (checkValue()) return;
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().querySpProductInfo(productModel.getGoodsId(), new OnDataListener<AddProductData>() {
            @Override
            public void callBack(HttpStatus<AddProductData> status) {
                if (status.success) {
                    AddProductData productData = status.obj;
                    // longValue drops any fractional part of the calculator's BigDecimal; the same
                    // value goes into both goods info and cashier info.
                    productData.getGoodsInfo().setDiscountPrice(productAmtCale.getDiscountAmt().longValue());
                    productData.getCashierInfo().setDiscountPrice(productAmtCale.getDiscountAmt().longValue());
                    DataManager.getInstance().updateProductPrice(productData, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus status) {
                            ActivityManager.getInstance().dismissDialog();
                            if (status.success) {
                                // Local bookkeeping is wrapped so that a JSON or SQLite failure is
                                // only printed; the server update already succeeded, so success is
                                // still shown and the listener still fires.
                                try {
                                    productModel.setDiscountPrice(productData.getGoodsInfo().getDiscountPrice());
                                    productModel.setCashierDisAmt(productData.getGoodsInfo().getDiscountPrice());
                                    // The stored JSON copy gets the new discountPrice too, so the
                                    // row saved to SQLite agrees with the model's field.
                                    JSONObject jsonObject = new JSONObject(productModel.getJson());
                                    jsonObject.put("discountPrice", productModel.getDiscountPrice());
                                    productModel.setJsonNoParse(jsonObject.toString());
                                    SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(productModel);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                AppInfoUtils.toast("修改商品价格成功！");
                                confirm();
                            } else {
                                AppInfoUtils.toast(status.msg);
                            }
                        }
                    });
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * Returns true to abort the save: silently when the amount field is empty, and with a toast
     * when the price is unchanged (difference 0).
     */
    private boolean checkValue() {
        if (TextUtils.isEmpty(discountAmtTe.getEditText().getText())) return true;
        if (productAmtCale.getDisAmt() == 0) {
            AppInfoUtils.toast("商品价格没有改变！");
            return true;
        }
        return false;
    }

    /**
     * The listener gets the same productModel instance, already updated with the new discount
     * price.
     */
    private void confirm() {
        if (onProductEditPriceListener != null) onProductEditPriceListener.onEditProductPrice(productModel);
        dismiss();
    }

    public interface OnProductEditPriceListener {
        void onEditProductPrice(ProductModel productModel);
    }

    /**
     * Same as setModel, with the same null check and the same need for onCreate to have run.
     */
    public void setProductModel(ProductModel productModel) {
        setModel(productModel);
    }

    /**
     * Returns the live calculator, not a copy, so callers see and affect the dialog's current
     * values.
     */
    public ProductAmtCale getProductAmtCale() {
        return productAmtCale;
    }

    /**
     * On ACTION_DOWN the shared keypad is retargeted to the touched field (percentage in
     * AMT_DISCOUNT mode, amount in AMT_INPUT mode) and shown as a bottom bubble with the system
     * keyboard hidden. Returning false lets the EditText still handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == discountTe.getEditText()) {
                keyBoardDialog.setEtCurrentShow(discountTe.getEditText()).setEtFirstSelected(true).changeSceneType(SceneType.AMT_DISCOUNT).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM).setBubbleOffset(ViewHelps.dipToPx(0)).hideSoftInputMethod().show();
            } else if (v == discountAmtTe.getEditText()) {
                keyBoardDialog.setEtCurrentShow(discountAmtTe.getEditText()).setEtFirstSelected(true).changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM).setBubbleOffset(ViewHelps.dipToPx(0)).hideSoftInputMethod().show();
            }
        }
        return false;
    }
}
