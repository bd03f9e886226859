/*
 * Collects a refund request for one order and passes it to the caller instead of sending it
 * itself. The caller first calls setOrderModel, which stores the displayed paid amount and the
 * order's non-deleted details. Each time the dialog is shown, it resets to a full refund and shows
 * the choice between full and custom refund only when the order allows partial refunds. In custom
 * mode, the amount field uses the app's own keypad, limited to the paid amount, and is filled
 * automatically from the products picked in the list. Refund reasons are loaded once during init,
 * and the last reason opens a free-text field. On submit, the inputs are checked, a
 * RufendOrderParams is built for OnRefundDialogListener, and the dialog closes.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.RefundProductAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单，退款对话框
 */

public class OrderRefundDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "OrderRefundDialog";


    private OnRefundDialogListener onConfirmListener;

    private Activity activity;

    /**
     * Only this constructor sets activity, which init passes to KeyBoardDialog and
     * loadRefundReason uses to build its adapters. Dialogs built with the other constructors have
     * it null.
     */
    public OrderRefundDialog(Context context) {
        super(context, R.style.fullDialog);
        this.activity = (Activity) context;
    }

    public OrderRefundDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderRefundDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_layout);
        // Removes the decor padding and sets the window width to 95% of ViewHelps.widthPs, for
        // example 1026 px on a screen 1080 px wide.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (ViewHelps.widthPs * 0.95);
        getWindow().setAttributes(lp);
        init();
    }

    /**
     * Must be called before the dialog is shown, because onShow and onClick read orderModel and
     * payAmt. The list is cleared first so that repeated calls do not add details twice. Details
     * flagged as deleted are skipped, so they cannot be picked for refund.
     */
    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
        payAmt = orderModel.displayPayAmt();
        this.list.clear();
        for (OrderProductModel orderProductModel : orderModel.getDetailList()){
            if (orderProductModel.isDelete())continue;
            this.list.add(orderProductModel);
        }
    }

    TextView amtTv;
    EditText refundAmtEt;
    CheckBox backStockCb;
    private ListView productListView;


    RadioButton refundAllRb;
    RadioButton refundCustomRb;
    RadioGroup refundTypeRg;
    private CharSequence refundAllLabel;
    private CharSequence refundCustomLabel;

    private void init() {
        amtTv = findViewById(R.id.amtTv);
        refundAmtEt = findViewById(R.id.refundAmtEt);
        backStockCb = findViewById(R.id.backStockCb);

        productListView = findViewById(R.id.productListView);
        adapter = new RefundProductAdapter(getContext());
        // The adapter shares this list object, so details added later by setOrderModel are the
        // ones it shows once onShow rebinds it.
        adapter.setList(this.list);
        adapter.setListener(itemListener);
        productListView.setAdapter(adapter);
        productListView.setOnItemClickListener(onItemClickListener);

        backStockCb.setOnCheckedChangeListener(onCheckedChangeListener);

        keyBoardDialog = new KeyBoardDialog(activity);

        // On the first touch, the system keyboard is hidden and the keypad bubble opens at the
        // bottom, with payAmt passed through formatMoneyFen as its highest allowed value.
        // Returning false lets the EditText handle the touch as usual.
        refundAmtEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ActivityManager.getInstance().hideSoftKeyBoard(refundAmtEt, ActivityManager.getInstance().getCurrentActivity());
                    keyBoardDialog
                            .setEtCurrentShow(refundAmtEt)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(ViewHelps.dipToPx(3))
                            .setMaxNumber(StringHelp.formatMoneyFen(payAmt))
                            .show();
                }
                return false;
            }
        });
        refundAmtEt.addTextChangedListener(textWatcher);

        refundAllRb = findViewById(R.id.refundAllRb);
        refundCustomRb = findViewById(R.id.refundCustomRb);
        refundTypeRg = findViewById(R.id.refundTypeRg);
        refundAllLabel = refundAllRb.getText();
        refundCustomLabel = refundCustomRb.getText();
        refundTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Full refund hides and disables the amount field, so onClick falls back to payAmt
                // and skips the empty-field check.
                if (checkedId == R.id.refundAllRb) {
                    refundAmtEt.setVisibility(View.GONE);
                    refundAmtEt.setEnabled(false);
                    productListView.setVisibility(View.GONE);
                } else if (checkedId == R.id.refundCustomRb) {
                    refundAmtEt.setEnabled(true);
                    productListView.setVisibility(View.VISIBLE);
                    refundAmtEt.setVisibility(View.VISIBLE);
                    // With a paid amount below 1, custom mode locks the field at "0", which
                    // onClick submits as a refund amount of 0 with isOnlyRefund set.
                    if (payAmt < 1) {
                        refundAmtEt.setEnabled(false);
                        refundAmtEt.setText("0");
                    }
                }
            }
        });

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        remarkSp = findViewById(R.id.remarkSp);
        otherEt = findViewById(R.id.otherEt);
        KeyboardUtils.hideInput(refundAmtEt, getContext());
        remarkSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last spinner entry is taken as the free-text choice, whatever its label.
                // Picking it shows otherEt and opens the keyboard, and any other entry hides both.
                if (position == parent.getCount() - 1) {
                    otherEt.setVisibility(View.VISIBLE);
                    KeyboardUtils.showInput(otherEt, getContext());
                } else {
                    otherEt.setVisibility(View.GONE);
                    KeyboardUtils.hideInput(otherEt, getContext());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Every show resets the dialog: the paid-amount label, the product rows, and full
                // refund as the checked option.
                amtTv.setText(getContext().getString(R.string.dialogs_sh_amt) + StringHelp.formatSymbolMoneyFen(payAmt));
                adapter.setList(list);
                refundTypeRg.check(R.id.refundAllRb);
                // When the order has an extra pay amount above 0 or a pay type in
                // NO_PART_REFUND_PAYLIST, the choice is hidden and full refund, checked just
                // above, is the only path.
                if (orderModel.getPayAmtExtra() > 0
                        || DataConstants.SSPayType.NO_PART_REFUND_PAYLIST.contains(orderModel.getPayTypeExtra())) { // 不支持部分退款时隐藏退款方式选择
                    refundTypeRg.setVisibility(View.GONE);
                    productListView.setVisibility(View.GONE);
                } else {
                    refundTypeRg.setVisibility(View.VISIBLE);
                    // The labels saved in init are put back first, so zero-amount labels from an
                    // earlier show do not stay on an order that was paid.
                    refundAllRb.setText(refundAllLabel);
                    refundCustomRb.setText(refundCustomLabel);
                    // 实付金额为0时更换选项文案
                    if (payAmt < 1) {
                        refundCustomRb.setText(getContext().getString(R.string.dialogs_cancel_not_amt));
                        refundAllRb.setText(getContext().getString(R.string.dialogs_cancel_full_amt));
                    }
                }

            }
        });
        loadRefundReason();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            this.dismiss();
        } else if (i == R.id.submitBtn) {
            // An empty amount blocks submit only while the field is enabled; in full or
            // zero-amount mode it is disabled and not checked.
            if (refundAmtEt.isEnabled() && refundAmtEt.getText().length() < 1) {
                refundAmtEt.setError(refundAmtEt.getHint());
                return;
            }
            // The spinner has no adapter until loadRefundReason's callback runs, so submitting
            // before that does nothing.
            if (remarkSp.getAdapter() == null) {
                return;
            }
            String remark = remarkSp.getAdapter().getItem(remarkSp.getSelectedItemPosition()).toString();
            // When the free-text field is showing, its text replaces the spinner label and must
            // not be empty.
            if (otherEt.getVisibility() == View.VISIBLE) {
                if (otherEt.getText().length() < 1) {
                    otherEt.setError(otherEt.getHint());
                    return;
                }
                remark = otherEt.getText().toString();
            }
            KeyboardUtils.hideInput(refundAmtEt, getContext());
            KeyboardUtils.hideInput(otherEt, getContext());
            // Defaults to the full paid amount; the typed value is used only when the field is
            // visible, that is, in custom mode.
            long refundAmt = this.payAmt;
            boolean isOnlyRefund = false;
            if (refundAmtEt.getVisibility() == View.VISIBLE) {
                refundAmt = AmtHelps.strToAmt(refundAmtEt.getText().toString()).longValue();
                // Any visible amount that parses to 0 is sent as a pure refund (isOnlyRefund).
                isOnlyRefund = refundAmt == 0;
            }

            Log.d(TAG, "退款金额：" + refundAmt);
            // Without a listener nothing is sent, but the dialog still closes.
            if (onConfirmListener != null) {
                RufendOrderParams refundParam = new RufendOrderParams();
                refundParam.orderNo = orderModel.getOrderNoStr();
                refundParam.canBackStock = backStockCb.isChecked();
                refundParam.cancelReason = remark;
                refundParam.refundAmt = refundAmt;
                refundParam.isOnlyRefund = isOnlyRefund; // 是否纯退款
                // The adapter supplies the detail entries picked for removal, added as
                // removeDetailList to the refund request.
                refundParam.removeDetailList = adapter.getRemoveDetailList();
                onConfirmListener.onRefundConfirm(refundParam);
            }
            this.dismiss();
        }
    }




    private long currentTotalCanRufundAmt = 0;
    long payAmt;
    /**
     * Non-deleted details of the current order, filled by setOrderModel and shown by the adapter.
     */
    private List<OrderProductModel> list = new ArrayList<>();
    private RefundProductAdapter adapter;
    KeyBoardDialog keyBoardDialog;
    OrderModel orderModel;


    // 选中多少份，退款金额自动变
    RefundProductAdapter.SelectItemListener itemListener = new RefundProductAdapter.SelectItemListener() {
        @Override
        public void callBack(long totalRufundAmt) {
            // Auto-fill runs only when payAmt is above 1. A total of 0 or less clears the field,
            // and a larger total is capped at payAmt, for example payAmt 5000 with products worth
            // 6000 fills 5000 through formatMoneyFen.
            if (payAmt > 1) {
                if (totalRufundAmt <= 0){
                    refundAmtEt.setText("");
                }else {
                    if(totalRufundAmt > payAmt){
                        totalRufundAmt = payAmt;
                    }
                    refundAmtEt.setText(StringHelp.formatMoneyFen(totalRufundAmt));
                }
            }
        }
    };


    /**
     * 商品列表点击选中
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping a row hands its position to the adapter, which tracks the selected product.
            adapter.setSelectIndex(position);
        }
    };

    /**
     * 同时退货监听
     */

    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            backStockCb.setChecked(isChecked);
        }
    };


    /**
     * 监听退款金额输入变化
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Removes the error set by onClick as soon as the amount field has text.
            if (!TextUtils.isEmpty(s.toString())) {
                refundAmtEt.setError(null);
            }
        }
    };


    /**********************************************
     *************退款原因start*********************
     ***********************************************/
    EditText otherEt;
    Spinner remarkSp;
    private String[] remarks;
    ArrayAdapter<String> remarkAdapter;

    /**
     * 获取支付退款原因
     */
    private void loadRefundReason() {
        // Runs once from init. The "02" argument is passed to getCommonRemarkList unchanged.
        DataManager.getInstance().getCommonRemarkList("02", new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                List<String> remarkList = new ArrayList<>();
                if (httpStatus.success) {
                    // On success, httpStatus.obj is cast to a list of strings; on failure the list
                    // stays empty and the local fallback below is used.
                    remarkList.addAll((ArrayList<String>) httpStatus.obj);
                }

                if (!remarkList.isEmpty()) {
                    // Appends the free-text entry when the server list lacks it, so in that case
                    // it is the last item and the spinner handler treats it as "other".
                    if (!remarkList.contains("其他原因")) {
                        remarkList.add("其他原因");
                    }
                    remarks = new String[remarkList.size()];
                    for (int i = 0; i < remarkList.size(); i++) {
                        remarks[i] = remarkList.get(i);
                    }
                    remarkSp.setAdapter(remarkAdapter = new ArrayAdapter<>(activity,
                            R.layout.simple_list_item_1, remarkList));
                } else {
                    // With no reasons from the server, the reasons come from the od_cancel_reasons
                    // string array.
                    remarkSp.setAdapter(remarkAdapter = new ArrayAdapter<>(activity,
                            R.layout.simple_list_item_1, activity.getResources().getStringArray(R.array.od_cancel_reasons)));
                }
            }
        });
    }






    /**********************************************
     *************退款原因end*********************
     ***********************************************/
    public void setOnConfirmListener(OnRefundDialogListener onConfirmListener) {
        // The dialog sends no refund itself, so without this listener a submit only closes it.
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Receives the filled refund request once, on submit, just before the dialog closes.
     */
    public interface OnRefundDialogListener {
        void onRefundConfirm(RufendOrderParams refundParam);
    }
}
