/*
 * Shows one cart item in a dialog where the cashier picks how much of it to return and why, then
 * passes quantity, reason and a checkbox state to a ReturnProductListener. onCreate binds the
 * views and starts loading reasons into the list shared with RemarkAdapter. setModel has to come
 * after onCreate, because update writes into those views. The quantity lives both in countEt's
 * text and in count, and clicks and confirm re-parse the text first, so the text decides. The
 * stepper buttons and the custom number keyboard both cap the quantity at productCount, the cart's
 * quantity.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.RemarkAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReturnProductDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {


    private GridView returnGv;
    private View editRl;
    EditText otherEt;
    private RemarkAdapter adapter;
    /**
     * Holds the chosen reason. The adapter gets this same set, so an item click clears it, adds
     * one entry, and then calls notifyDataSetChanged to redraw the highlight.
     */
    private Set<String> selectedSet;
    /**
     * Label of the entry that reveals the free-text field. It is appended to a non-empty server
     * list when missing, so that list always offers it.
     */
    private final String OTHER_REASON = "其他原因";
    /**
     * Backing list of RemarkAdapter. It is filled in place and never reassigned, so the adapter
     * keeps seeing the same object.
     */
    private List<String> list = new ArrayList<>();
    TextView nameTv;
    TextView amtUnitTv;
    TextView discountPriceTv;
    TextView priceTv;
    TextView productNoTv;
    EditText countEt;
    ImageView removeCountTv;
    ImageView addCountTv;
    KeyBoardDialog keyBoardDialog = null;
    /**
     * Quantity to return, kept in step with countEt and re-read from its text on each click.
     */
    Double count = 0.0D;
    private ProductModel productModel;
    /**
     * Quantity of the item in the cart, set by setModel. It is the upper bound for the stepper and
     * keyboard, and the value restored when the keyboard closes with empty input.
     */
    private double productCount = 0.0D;
    private static final String TAG = "ReturnProductDialog";
    private ReturnProductListener returnProductListener;

    Context context;

    public ReturnProductDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public ReturnProductDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    protected ReturnProductDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_return_product);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.backLl).setOnClickListener(this);
        selectIv = findViewById(R.id.selectIv);
        findViewById(R.id.kcLinearL).setOnClickListener(this);
        returnGv = findViewById(R.id.returnGv);
        editRl = findViewById(R.id.editRl);
        nameTv = findViewById(R.id.nameTv);
        amtUnitTv = findViewById(R.id.amtUnitTv);
        discountPriceTv = findViewById(R.id.discountPriceTv);
        priceTv = findViewById(R.id.priceTv);
        productNoTv = findViewById(R.id.productNoTv);
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        countEt = findViewById(R.id.countEt);
        countEt.clearFocus();

        // Touch-down on the field opens the custom number keyboard in onTouch.
        countEt.setOnTouchListener(this::onTouch);

        // The checkbox starts unticked; its state is sent as the third callback argument.
        selectIv.setSelected(false);
        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);

        otherEt = findViewById(R.id.otherEt);
        KeyboardUtils.hideInput(otherEt, getContext());


        selectedSet = new HashSet<>();
        adapter = new RemarkAdapter(getContext(), list, selectedSet);
        returnGv.setAdapter(adapter);
        returnGv.setOnItemClickListener(onItemClickListener);
        // Cancelling by the back key or an outside touch only dismisses; an exception from dismiss
        // is printed instead of thrown.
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

        // Reasons arrive through a callback, so the grid stays empty until that callback fills
        // list and notifies the adapter.
        loadRetrunDishReason();


    }

    /**
     * Copies productCount and productModel into the views and resets count to the full cart
     * quantity, so the dialog opens proposing to return everything.
     */
    private void update() {
        countEt.setText(StringHelp.formatDoubleCount(productCount));
        count = productCount;
        nameTv.setText(productModel.getGoodsName());
        amtUnitTv.setText(SSAppConfig.getGeneralConfig().getMoneySymbol());

        discountPriceTv.setText(StringHelp.formatMoneyFen(productModel.getCashierDisAmt()));
        priceTv.setText(StringHelp.formatMoneyFen(productModel.getDiscountPrice()));
        // The barcode line is shown only for a non-empty barcode, and is cleared otherwise so text
        // from an earlier setModel call does not remain.
        if (productModel.getBarCode().length() > 0) {
            productNoTv.setText("条形码：" + productModel.getBarCode());
        } else {
            productNoTv.setText("");
        }
        // For package items the stepper is hidden and the field disabled, so a package goes back
        // at its full cart quantity.
        if (productModel.isPackage()) {
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            countEt.setEnabled(false);
        }


    }

    /**
     * Takes the quantity and product from the cart line and refreshes the views; calling it again
     * replaces the shown item.
     */
    public void setModel(CartProductModel model) {
        productCount = model.getCount();
        productModel = model.getProductModel();
        update();
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        // Parsed before the branch so every button works from what is typed, including edits made
        // with the keyboard.
        count = AmtHelps.strToBigDecimal(countEt.getText().toString()).doubleValue();
        if (vId == R.id.backLl || vId == R.id.cancelBtn) {
            dismiss();
        } else if (vId == R.id.confirmBtn) {
            confirm();
        } else if (vId == R.id.addCountTv) {
            // Stops at the cart quantity: with productCount 3, taps go from 1 to 2 to 3 and then
            // stay at 3.
            if (count >= productCount) {
                return;
            }
            ++count;
            countEt.setText(StringHelp.formatDoubleCount(count));
        } else if (vId == R.id.removeCountTv) {
            // Lowers only while above 1, so 2 becomes 1 and 1 stays 1. The text is rewritten
            // either way.
            if (count > 1) {
                --count;
            }
            countEt.setText(StringHelp.formatDoubleCount(count));
        } else if (vId == R.id.kcLinearL) {
            if (selectIv.isSelected()) {
                selectIv.setSelected(false);
            } else {
                selectIv.setSelected(true);
            }
        }
    }

    /**
     * A zero quantity is refused with a toast, and the text box must be filled when the
     * other-reason entry is chosen. The listener then gets count, reason and the checkbox state,
     * and the dialog closes.
     */
    private void confirm() {
        String str = countEt.getText().toString();
        count = AmtHelps.strToBigDecimal(str).doubleValue();
        if (count == 0) {
            AppInfoUtils.toast("退菜数量不能为0");
            return;
        }

        String resion = "";
        // Keeps the last element the set yields. After an item click the set holds exactly one
        // reason, which this loop picks up.
        for (String s : selectedSet) {
            resion = s;
        }
        if (OTHER_REASON.equals(resion)) {
            if (otherEt.getText().length() < 1) {
                AppInfoUtils.toast("请输入其他原因");
                return;
            }
        }

        // Typed text replaces the chosen label, so choosing the other reason and typing "late"
        // sends "late". Picking any other entry empties the box, so only the other-reason entry
        // leaves text here.
        if (otherEt.getText().length() > 0) {
            resion = otherEt.getText().toString();
        }
        // Without a listener nothing is reported, but the dialog still closes.
        if (returnProductListener != null) {
            returnProductListener.callBack(count, resion, selectIv.isSelected());
        }


        dismiss();
    }

    private ImageView selectIv;
    /**
     * Single-choice reason picker. The other-reason entry shows the text box. Any other entry
     * empties and hides the box and the soft keyboard, so leftover text cannot override the chosen
     * reason in confirm.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (position >= list.size()) {
                return;
            }
            if (OTHER_REASON.equals(list.get(position))) {
                editRl.setVisibility(View.VISIBLE);
            } else {
                otherEt.setText("");
                editRl.setVisibility(View.GONE);
                KeyboardUtils.hideInput(otherEt, getContext());
            }
            selectedSet.clear();
            String nm = list.get(position);
            selectedSet.add(nm);
            adapter.notifyDataSetChanged();

        }
    };

    /**
     * On touch-down in countEt, this builds the bubble-style number keyboard once, reuses it after
     * that, and shows it with bounds 0 to productCount. Returning false leaves the touch to the
     * field itself.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        if (view == countEt) {
            if (keyBoardDialog == null) {
                // The dialog's context must be an Activity, or this cast throws
                // ClassCastException.
                keyBoardDialog = new KeyBoardDialog((Activity) context);
            }
            countEt.setFocusable(true);
            keyBoardDialog.changeSceneType(SceneType.NORMAL)
                    //关联编辑框
                    .setEtCurrentShow(countEt)
                    //第一个编辑框编辑状态时，选中文字
                    .setEtFirstSelected(true)
                    //是否显示气泡
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    //设置对齐方式
                    .setGravity(Gravity.BOTTOM)
                    //气泡偏移量
                    .setBubbleOffset(ViewHelps.dipToPx(0))
                    .setStockInput(true)
                    //数字最小值
                    .setMinNumber("0")
                    //数字最大值
                    .setMaxNumber(StringHelp.formatDoubleCount(productCount))
                    //键盘关闭时输入为空则恢复为原数量
                    .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                        @Override
                        public void onClick(KeyBoardDialog keyBoardDialog) {
                            if (TextUtils.isEmpty(countEt.getText().toString())) {
                                count = productCount;
                                countEt.setText(StringHelp.formatDoubleCount(productCount));
                            }
                        }
                    })
                    .show();
        }
        return false;
    }

    public void setReturnProductListener(ReturnProductListener returnProductListener) {
        this.returnProductListener = returnProductListener;
    }

    /**
     * callBack receives the quantity to return and the reason text, which is empty when nothing is
     * selected or typed. It also receives whether selectIv was ticked.
     */
    public interface ReturnProductListener {
        void callBack(Double count, String remarks, boolean isCallBack);
    }

    /**
     * Fills list from DataManager's common remark list. On a successful non-empty result it
     * appends the other-reason entry if absent. On failure or an empty result it falls back to the
     * product_cancel_ransons string array. It then preselects the first entry.
     */
    private void loadRetrunDishReason() {
        DataManager.getInstance().getCommonRemarkList("03", new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // Cleared first so that a repeated callback does not stack duplicate reasons.
                list.clear();
                if (status.success) {
                    ArrayList<String> arrayList = (ArrayList<String>) status.obj;
                    list.addAll(arrayList);
                    if (!list.isEmpty()) {
                        if (!list.contains(OTHER_REASON)) {
                            list.add(OTHER_REASON);
                        }
                    }
                }
                if (list.isEmpty()) {
                    String[] arrays = getContext().getResources().getStringArray(R.array.product_cancel_ransons);
                    for (String s : arrays) {
                        list.add(s);
                    }
                    adapter.notifyDataSetChanged();
                }
                if (!list.isEmpty()) {
                    // Preselects the first reason so confirm has one even if the user taps none;
                    // selectedSet is not cleared before this add.
                    selectedSet.add(list.get(0));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
