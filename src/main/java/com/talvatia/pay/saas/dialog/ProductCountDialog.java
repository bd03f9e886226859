/*
 * Shows a modal where a cashier edits the quantity or weight of one cart line, then reports the
 * confirmed number to a listener. While it is shown, it subscribes to the shared WeightManager
 * scale, and each new positive reading is converted to the product's stock unit and written into
 * the number field. The subscription is removed in dismiss. The user can also type a value through
 * a bubble keyboard that opens when the field is touched. setModel fills views that onCreate
 * binds, so it must be called only after the dialog has been created or shown.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TitleEditView;

/**
 * The dialog is its own click listener, routing the confirm and cancel buttons, and its own touch
 * listener, opening the keyboard for the number field.
 */
public class ProductCountDialog extends Dialog implements View.OnClickListener , View.OnTouchListener {

    /**
     * Each constructor keeps the context because onCreate casts it to Activity for the keyboard,
     * so it must be an Activity or onCreate throws ClassCastException.
     */
    public ProductCountDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProductCountDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * confirm rejects only values strictly above this. For example, "10000000" parses to 1.0E7 and
     * is refused. The keyboard is capped at the same "9999999".
     */
    private static final double MAX_COUNT=9999999;
    protected ProductCountDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Created once in onCreate and reconfigured on every touch of the number field.
     */
    KeyBoardDialog keyBoardDialogProduct = null;

    private static final String TAG="ProductCountDialog";

    View balanceInfoLy;


    /**
     *  计重的商品净重描述，单位随商品库存单位变化
     * */
    TextView blanceNetDescribeTv;

    ImageView balanceZeroIv;

    ImageView blanceStableIv;

    TextView blancePnetTitleTv;


    TextView blanceNetTv;
    ImageView picIv;
    TitleEditView discountProductNumTe;
    TextView nameTv;
    TextView amtUnitTv;
    TextView discountPriceTv;
    TextView priceTv;
    TextView productNoTv;

    private OnProductCountListener onProductCountListener;


    private ProductModel productModel;

    /**
     * Holds the last scale reading applied to the field. It starts at 0.0, and readings of 0 or
     * less are ignored, so the first positive reading always counts as new.
     */
    private double lastVal=0.0;

    /**
     * Milliseconds a reading must stay unchanged before startTime is reset. startTime is -1 when
     * no change is pending.
     */
    private final long WEIGHT_WAIT_TIME=1000;
    private long startTime=-1;
    /**
     * Cleared on the first touch of the number field, which stops the stability reset. Changed
     * readings still overwrite the field afterwards.
     */
    private boolean isWeightAutoClose=true;
    /**
     * Of the three callbacks, only onWeightNotify acts.
     */
    OnWeightCallback weightCallback = new OnWeightCallback() {

        @Override
        public void isBlanceCanUse(boolean isUse) {
        }

        @Override
        public void onWeightNotify(boolean isRecv, String msg, double val, String showUnit, boolean showPoint) {

            // Readings of 0 or less, such as an emptied pan, leave the field unchanged.
            if(val<=0){
                return;
            }
            // Example: 1.25 arrives at t=0 and sets startTime. 1.25 arrives again at t=1500, and
            // 1500 > 1000 resets startTime to -1. Equal readings never touch the views.
            if(lastVal==val){
                // 重量稳定超过等待时间后重置计时
                if(isWeightAutoClose&&startTime!=-1&&System.currentTimeMillis()-startTime>WEIGHT_WAIT_TIME){
                    startTime=-1;
                }

                return;
            }

            // post runs the update on the UI thread, so lastVal and startTime also change only
            // there.
            picIv.post(new Runnable() {
                @Override
                public void run() {
                    balanceInfoLy.setVisibility(View.GONE);

                    // Converts the raw reading with the product's stock unit and formats it as a
                    // count.
                    discountProductNumTe.setText(StringHelp.formatDoubleCount(AmtHelps.kgToUnitCount(productModel.getStockUnit(),val)));
                    lastVal=val;
                    startTime=System.currentTimeMillis();
                }
            });

        }

        @Override
        public void onWeightInfoNotify(boolean isNet, double net, double pnet, boolean isFinish) {
        }
    };

    private double cartProductCount=0;

    private Context context;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_count);

        this.findViewById(R.id.confirmBtn).setOnClickListener(this);
        this.findViewById(R.id.cancelBtn).setOnClickListener(this);

        keyBoardDialogProduct = new KeyBoardDialog((Activity) context);

        discountProductNumTe = (TitleEditView) findViewById(R.id.discountProductNumTe);
        picIv = (ImageView) findViewById(R.id.picIv);
        nameTv = (TextView) findViewById(R.id.nameTv);
        amtUnitTv = (TextView) findViewById(R.id.amtUnitTv);
        discountPriceTv = (TextView) findViewById(R.id.discountPriceTv);
        priceTv = (TextView) findViewById(R.id.priceTv);
        productNoTv = (TextView) findViewById(R.id.productNoTv);
        balanceInfoLy = findViewById(R.id.balanceInfoLy);
        blanceNetDescribeTv = (TextView) findViewById(R.id.blanceNetDescribeTv);
        balanceZeroIv = (ImageView) findViewById(R.id.balanceZeroIv);
        blanceStableIv = (ImageView) findViewById(R.id.blanceStableIv);
        blancePnetTitleTv = (TextView) findViewById(R.id.blancePnetTitleTv);
        blanceNetTv = (TextView) findViewById(R.id.blanceNetTv);

        // 原价显示删除线
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Touches on the inner EditText go to onTouch, which opens the custom keyboard.
        discountProductNumTe.getEditText().setOnTouchListener(this);


        // Kept invisible until onShow makes it visible.
        discountProductNumTe.setVisibility(View.INVISIBLE);

        // Hides the system keyboard, since input comes from the custom keyboard.
        KeyboardUtils.hideInput(discountProductNumTe.getEditText(),getContext());

        // Routes a cancel through the overridden dismiss so the scale listener is stopped. Any
        // exception from it is printed and swallowed.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                try {
                    dialogInterface.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                discountProductNumTe.setVisibility(View.VISIBLE);
                // The callback is registered before listening starts, so the first reading has a
                // receiver.
                WeightManager.getInstance().setOnWeightCallback(weightCallback);
                WeightManager.getInstance().startListener();
            }
        });
    }


    /**
     * Reads productModel and cartProductCount, so it only works after setModel has set them and
     * onCreate has bound the views.
     */
    private void update() {

        int showPicType= SSAppConfig.getProductConfig().getShowPicType();
        ProductConst.ProductPicType productPicType = null;
        // Config values -1 and 0 select SMALL. Any other value passes null to getProductPic.
        if(showPicType==-1|| showPicType ==0/*小图*/){
            productPicType = ProductConst.ProductPicType.SMALL;
        }

        GlideHelp.requestManager().load(FileUtils.getProductPic(productModel,productPicType)).
                placeholder(R.mipmap.product_simple_small).dontAnimate().into(picIv);

        // Pre-fills the field with the cart's current count, and a later scale reading overwrites
        // it.
        discountProductNumTe.getEditText().setText(StringHelp.formatDoubleCount(cartProductCount));

        nameTv.setText(productModel.getProductSpecName());
        amtUnitTv.setText(SSAppConfig.getGeneralConfig().getMoneySymbol());

        // The two prices are shown side by side: the cashier discount amount, then the discount
        // price struck through by the flag set in onCreate.
        discountPriceTv.setText(StringHelp.formatMoneyFen(productModel.getCashierDisAmt()));
        priceTv.setText(StringHelp.formatMoneyFen(productModel.getDiscountPrice()));

        // An empty bar code clears the line so no bare label is shown.
        if(productModel.getBarCode().length()>0){
            productNoTv.setText("条形码："+productModel.getBarCode());
        }else{
            productNoTv.setText("");
        }


        blanceNetDescribeTv.setText("计重"+"("+ StringHelp.getUnitName(productModel.getStockUnit())+"）");
        blancePnetTitleTv.setText("皮重"+"("+ StringHelp.getUnitName(productModel.getStockUnit())+"）");

    }

    public void setOnProductCountListener(OnProductCountListener listener){
        this.onProductCountListener = listener;
    }

    public void setModel(CartProductModel productModel){
        // Both values are taken from the cart item before update reads them.
        cartProductCount = productModel.getCount();

        this.productModel = productModel.getProductModel();
        update();

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            confirm();
        }
    }

    @Override
    public void dismiss() {
        // Stops and unregisters the scale before closing. This runs for cancel, confirm and the
        // cancel listener alike.
        WeightManager.getInstance().stopListener();
        WeightManager.getInstance().setOnWeightCallback(null);


        super.dismiss();
    }

    private void confirm(){

        String tmp = discountProductNumTe.getEditText().getText().toString();
        // An empty field is refused with a toast, and the dialog stays open.
        if(TextUtils.isEmpty(tmp)){
            AppInfoUtils.toast("请输入商品重量");
            return;
        }
        // The text is expected to be numeric. Double.valueOf throws NumberFormatException
        // otherwise.
        double count = Double.valueOf(tmp);

        // Zero is refused. Negative values are not checked here, and the keyboard's minimum is
        // "0".
        if(count ==0){
            AppInfoUtils.toast("商品重量不能为0");
            return;
        }
        if(count>MAX_COUNT){
            AppInfoUtils.toast("商品重量超限，请重新输入！！！");
            return;
        }
        // Without a listener, the confirmed value is dropped, but the dialog still closes.
        if(onProductCountListener!=null){
            onProductCountListener.onProductDisCount(productModel,count);
        }

        dismiss();
    }


    public interface OnProductCountListener{
        void onProductDisCount(ProductModel productModel, double discountCount);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Acts only on ACTION_DOWN on the field's EditText, so one press opens the keyboard once.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && view == discountProductNumTe.getEditText()) {
            isWeightAutoClose=false;
            // Binds the keyboard to the field with the first character selected, limits it to 0
            // through 9999999, and suppresses the system input method.
            keyBoardDialogProduct.setEtCurrentShow(discountProductNumTe.getEditText()).setEtFirstSelected(true).changeSceneType(SceneType.NORMAL).
                    creat(KeyBoardDialogType.POP_BUBBLE).
                    setGravity(Gravity.BOTTOM).
                    setTextChangeEnable(false).
                    setMinNumber("0").
                    setMaxNumber("9999999").setStockInput(true).
                    setBubbleOffset(ViewHelps.dipToPx(0)).hideSoftInputMethod().show();
        }
        // Returning false lets the EditText still handle the touch for focus and cursor.
        return false;
    }
}
