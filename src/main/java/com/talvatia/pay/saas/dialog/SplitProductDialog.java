/*
 * Lets the cashier choose how many units of one cart line to split off, between the line's current
 * count and the keyboard's minimum of 0. setModel fills the views through update, so it must run
 * after onCreate has bound them, that is after the dialog is shown or created. The plus and minus
 * buttons and the pop-up number keyboard all edit countEt, with count tracking the value. On
 * confirm the field text is parsed and passed to the SplitProductListener before the dialog
 * closes.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;

public class SplitProductDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "SplitProductDialog";

    ImageView picIv;
    TextView nameTv,amtUnitTv, discountPriceTv,priceTv,productNoTv, removeCountTv,addCountTv;
    EditText countEt;

    private SplitProductListener listener;

    KeyBoardDialog keyBoardDialog = null;

    /**
     * Only the (Context, int) constructor sets this, and the one-argument constructor goes through
     * it. onTouch casts it to Activity to host the keyboard, so the caller must pass an Activity.
     */
    Context context;

    /**
     * Working count for the plus and minus buttons. update sets it to productCount, and confirm
     * replaces it with the parsed field text.
     */
    Double count = (double) 0;

    private ProductModel productModel;

    /**
     * The cart line's full count from setModel. It caps the plus button and is the keyboard's
     * maximum.
     */
    private double productCount = 0d;

    public SplitProductDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected SplitProductDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SplitProductDialog(Context context) {
        this(context,0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_split_product);

        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);

        picIv = findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        amtUnitTv = findViewById(R.id.amtUnitTv);
        discountPriceTv = findViewById(R.id.discountPriceTv);
        priceTv = findViewById(R.id.priceTv);
        productNoTv = findViewById(R.id.productNoTv);
        // The strike-through flag makes priceTv read as a crossed-out price next to
        // discountPriceTv.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        countEt = findViewById(R.id.countEt);
        countEt.setOnTouchListener(this);

        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);

        // Back or an outside touch dismisses the dialog; any exception from that is only printed.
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
        ProductConst.ProductPicType picType = null;
        // A setting of -1 or 0 selects the small picture. Any other value passes a null picType to
        // FileUtils.getProductPic.
        int showPic = SSAppConfig.getProductConfig().getShowPicType();
        if (showPic == -1 || showPic == 0) {
            picType = ProductConst.ProductPicType.SMALL;
        }
        Glide.with(getContext())
                .load(FileUtils.getProductPic(productModel, picType))
                .placeholder(R.mipmap.product_simple_small)
                .dontAnimate()
                .into(picIv);

        // The dialog opens at the full count: a cart line of 3 shows 3.
        countEt.setText(StringHelp.formatDoubleCount(productCount));
        this.count = productCount;
        nameTv.setText(productModel.getGoodsName());

        amtUnitTv.setText(SSAppConfig.getGeneralConfig().getMoneySymbol());
        discountPriceTv.setText(StringHelp.formatMoneyFen(productModel.getCashierDisAmt()));

        priceTv.setText(StringHelp.formatMoneyFen(productModel.getDiscountPrice()));
        //条形码
        if (productModel.getBarCode().length() > 0){
            // The barcode label appears only for a non-empty barcode. The barcode must not be
            // null, because its length is read.
            productNoTv.setText("条形码：" + productModel.getBarCode());
        }else {
            productNoTv.setText("");
        }

        // package products cannot have their count changed
        if (productModel.isPackage()){
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            countEt.setEnabled(false);
        }

    }

    /**
     * Copies the count before update runs, because update seeds count and countEt from it.
     */
    public void setModel(CartProductModel model) {
        this.productCount = model.getCount();
        this.productModel = model.getProductModel();
        update();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            //处理菜品数量
            confirm();
        } else if (id == R.id.addCountTv) {
            // Plus stops at the cart count: with 3 in the cart and 3 shown, the press does
            // nothing.
            if (count >= productCount){
                return;
            }
            count++;
            countEt.setText(StringHelp.formatDoubleCount(count));
        } else if (id == R.id.removeCountTv) {
            // Minus stops at 1: a count of 1 stays 1, though the field is rewritten. Only the
            // keyboard can reach 0, and confirm rejects that.
            if (count > 1) {
                count--;
            }
            countEt.setText(StringHelp.formatDoubleCount(count));
        }
    }

    private void confirm() {
        // Reads the field rather than count, so a value typed on the keyboard is what gets sent.
        BigDecimal bigDecimal = AmtHelps.strToBigDecimal(countEt.getText().toString());
        count = Double.valueOf(bigDecimal.doubleValue());
        // A zero count shows a toast and keeps the dialog open.
        if (count == 0) {
            AppInfoUtils.toast("退菜数量不能为0");
            return;
        }
        // With no listener set the dialog still closes and the count is dropped.
        if (listener != null){
            listener.callBack(count);
        }
        dismiss();
    }




    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a touch down on countEt opens the keyboard. The keyboard is created once and
        // reused, and it takes whole numbers from 0 to the cart count.
        if (event.getAction() == MotionEvent.ACTION_DOWN && v == countEt) {
            if (keyBoardDialog == null) {
                keyBoardDialog = new KeyBoardDialog((Activity) context);
            }
            countEt.setFocusable(true);
            keyBoardDialog.changeSceneType(SceneType.NORMAL)
                    .setEtCurrentShow(countEt)
                    .setEtFirstSelected(true)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM)
                    .setIsDecimalInput(false)
                    .setBubbleOffset(ViewHelps.dipToPx(0))
                    .setStockInput(true)
                    .setMinNumber("0")
                    .setMaxNumber(StringHelp.formatDoubleCount(productCount))
                    .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                        @Override
                        public void onClick(KeyBoardDialog keyBoardDialog) {
                            // If the field is left empty when the keyboard closes, it is refilled
                            // with the full count, so confirm then sends the whole line.
                            if (TextUtils.isEmpty(countEt.getText().toString())){
                                count = productCount;
                                countEt.setText(StringHelp.formatDoubleCount(productCount));
                            }
                        }
                    })
                    .show();

        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }

    //分单回调
  public interface SplitProductListener {
        /**
         * Receives the chosen count, which is at least 1 when plus and minus set it and at least 0
         * when typed.
         */
        void callBack(Double count);
    }

    public void setSplitProductListener(SplitProductListener splitProductListener) {
        this.listener = splitProductListener;
    }
}
