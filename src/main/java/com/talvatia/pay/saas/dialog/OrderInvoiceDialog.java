/*
 * Lets the user issue an invoice for an order. It shows the order number and paid amount and
 * prefills the invoice amount with paid minus refunded, plus cashier, checker and drawer names
 * saved in SharedPreferencesUtil. It loads the available invoice types from the server.
 * setOrderModel() must be called before the dialog is created, because init(), the touch handler
 * and the show handler all read orderModel. Type choice goes through a popup list that writes the
 * shared selectType field. Submit checks the four text fields, converts the amount and hands it
 * with an OrderInvoiceParams to the listener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.InvoinceTypeModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class OrderInvoiceDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "OrderRefundDialog";
    TextView orderNoTv, amtTv, invoiceTypeTv;
    EditText invoiceAmtEt, cashierEt, checkerEt, drawerEt;
    KeyBoardDialog keyBoardDialog;
    OrderModel orderModel;
    private Activity activity;
    private OnInvoiceDialogListener onConfirmListener;
    /**
     * These are keys for SharedPreferencesUtil; the cashier, checker and drawer keys are read to
     * prefill the fields on show.
     */
    public static final String INVOICE_CASHIER = "invoice_cashier";
    public static final String INVOICE_CHECKER = "invoice_checker";
    public static final String INVOICE_DRAWER = "invoice_drawer";
    public static final String INVOICE_FY_SPBM = "invoice_FySpbm";
    public static final String INVOICE_RATE = "invoice_rate";


    private View invoiceTypeLl;
    /**
     * Holds the chosen invoice type. It is the first loaded type by default and null when the load
     * fails or returns none; with null, submit leaves rate and code unset.
     */
    private InvoinceTypeModel selectType;
    /**
     * This one list instance is cleared and refilled by each load and passed straight to the
     * popup, so the popup shows whatever was last loaded.
     */
    private List<InvoinceTypeModel> list = new ArrayList<>();
    private CustomPopWindow invoinceTypePW;
    private Context mContext;

    public OrderInvoiceDialog(Context context) {
        super(context, R.style.fullDialog);
        // Every constructor casts the context to Activity, which the KeyBoardDialog in init()
        // needs.
        activity = (Activity) context;
        mContext = context;
    }

    public OrderInvoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        activity = (Activity) context;
        mContext = context;
    }

    protected OrderInvoiceDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        activity = (Activity) context;
        mContext = context;
    }

    /**
     * Receives the confirmed invoice amount and parameters.
     */
    public interface OnInvoiceDialogListener {
        /**
         * @param amt
         * @param invoiceParams
         */
        void onInvoiceConfirm(long amt, OrderInvoiceParams invoiceParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invoice_layout);
        init();
    }

    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }


    private void init() {
        orderNoTv = findViewById(R.id.orderNoTv);
        amtTv = findViewById(R.id.amtTv);
        invoiceAmtEt = findViewById(R.id.invoiceAmtEt);
        cashierEt = findViewById(R.id.cashierEt);
        checkerEt = findViewById(R.id.checkerEt);
        drawerEt = findViewById(R.id.drawerEt);
        invoiceTypeLl = findViewById(R.id.invoiceTypeLl);
        invoiceTypeTv = findViewById(R.id.invoiceTypeTv);

        // One custom keyboard is created per dialog and reused on every touch of the amount field.
        keyBoardDialog = new KeyBoardDialog(activity);
        invoiceAmtEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On finger down the system keyboard is hidden and the bubble keyboard appears.
                // Its maximum is the still-invoiceable amount: paid 10000 minus refunded 2500
                // gives 7500, formatted by formatMoneyFen. The minimum is "1.00".
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideInput(invoiceAmtEt, AppUtils.unwrap(mContext));
                    keyBoardDialog.setEtCurrentShow(invoiceAmtEt)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(ViewHelps.dipToPx(3.0F))
                            .setMaxNumber(StringHelp.formatMoneyFen(orderModel.displayPayAmt() - orderModel.getRefundAmt()))
                            .setMinNumber("1.00")
                            .show();
                }
                // Returning false still lets the EditText handle the touch itself, such as focus
                // and cursor placement.
                return false;
            }
        });
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        invoiceTypeTv.setOnClickListener(this);

        // The request starts during onCreate, before the dialog shows; its callback updates the
        // type views whenever it arrives.
        loadInvoiceTypeData();

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Fields are filled on every show, so they reflect the current orderModel and the
                // most recently saved names.
                amtTv.setText("订单金额：" + StringHelp.formatSymbolMoneyFen(orderModel.displayPayAmt()));
                invoiceAmtEt.setText(StringHelp.formatMoneyFen(orderModel.displayPayAmt() - orderModel.getRefundAmt()));
                cashierEt.setText(SharedPreferencesUtil.get(INVOICE_CASHIER, ""));
                checkerEt.setText(SharedPreferencesUtil.get(INVOICE_CHECKER, ""));
                drawerEt.setText(SharedPreferencesUtil.get(INVOICE_DRAWER, ""));
                orderNoTv.setText("订单号：" + orderModel.getOrderNo());
                KeyboardUtils.hideInput(invoiceAmtEt, getContext());
            }
        });
    }

    private void loadInvoiceTypeData() {

        DataManager.getInstance().getInvoinceTypeList(orderModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    list.clear();
                    // The response object is cast on the assumption that it is a List of
                    // InvoinceTypeModel.
                    list.addAll((List<InvoinceTypeModel>) httpStatus.obj);
                    // An empty result hides the type selector; otherwise the first type becomes
                    // the default selection.
                    if (list.size() <= 0) {
                        selectType = null;
                        invoiceTypeLl.setVisibility(View.GONE);
                    } else {
                        if (list.size() >= 1) {
                            selectType = list.get(0);
                            invoiceTypeTv.setText(selectType.invoiceTypeName);
                        }

                        invoiceTypeLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed load is treated like an empty one: no selection and no selector.
                    selectType = null;
                    invoiceTypeLl.setVisibility(View.GONE);
                }

            }
        });

    }


    /**
     * The popup matches the anchor's measured width. Its height is ViewHelps.dipToPx(40) per row
     * for at most 4 rows, so 6 types get 4 rows of height and the rest scroll.
     */
    private void selectInvoice(TextView view, List<InvoinceTypeModel> optionList) {
        // The content view is inflated with no parent; the popup builder sets its size.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_more_list, null);
        handleScreenListView(contentView, view, optionList);
        invoinceTypePW = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .setFocusable(false)
                .size(view.getMeasuredWidth(), ViewHelps.dipToPx(40) * (optionList.size() <= 4 ? optionList.size() : 4))
                .create()
                .showAsDropDown(view, 0, 2);


        invoinceTypePW.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    private void handleScreenListView(View contentView, TextView textView, List<InvoinceTypeModel> optionList) {

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Each row shows the type name, rate and code, and highlights the row that matches
        // selectType.
        QuickAdapter optionAdapter = new QuickAdapter<InvoinceTypeModel>(optionList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select_invoince_type;
            }

            @Override
            public void convert(VH holder, final InvoinceTypeModel data, final int position) {
                holder.setText(R.id.invoiceTypeNameTv, data.invoiceTypeName);
                holder.setText(R.id.invoiceTypeRateTv, "开票率：" + data.invoiceRate + "%");
                holder.setText(R.id.invoiceFySpbmTv, "开票编号：" + data.invoiceFySpbm);
                ImageView selectIv = (ImageView) holder.getView(R.id.selectIv);

                //根据选中判断是否给控件赋值
                if (data.invoiceFySpbm.equals(selectType.invoiceFySpbm)) {
                    selectIv.setVisibility(View.VISIBLE);
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.welcome_bg));
                } else {
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg));
                    selectIv.setVisibility(View.INVISIBLE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already selected type only closes the popup; a different
                        // type replaces selectType and the label text.
                        if (!TextUtils.equals(data.invoiceFySpbm, selectType.invoiceFySpbm)) {
                            selectType = data;
                            textView.setText(data.invoiceTypeName);
                        }
                        invoinceTypePW.dissmiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(optionAdapter);
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.invoiceTypeTv) {
            // Rapid repeat taps are ignored so only one popup opens.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            selectInvoice(invoiceTypeTv, list);
        } else if (id == R.id.submitBtn) {
            // The fields are checked in order; the first empty one shows its hint as an error and
            // submit stops there.
            if (invoiceAmtEt.getText().length() < 1) {
                invoiceAmtEt.setError(invoiceAmtEt.getHint());
                return;
            }
            if (cashierEt.getText().length() < 1) {
                cashierEt.setError(cashierEt.getHint());
                return;
            }
            if (checkerEt.getText().length() < 1) {
                checkerEt.setError(checkerEt.getHint());
                return;
            }
            if (drawerEt.getText().length() < 1) {
                drawerEt.setError(drawerEt.getHint());
                return;
            }
            KeyboardUtils.hideInput(invoiceAmtEt, getContext());
            // The typed text is converted by AmtHelps.strToAmt and cut to a long; this value goes
            // both into the params and to the listener.
            long iamt = AmtHelps.strToAmt(invoiceAmtEt.getText().toString()).longValue();
            XLog.i("发票金额：" + iamt);
            OrderInvoiceParams invoiceParams = new OrderInvoiceParams();
            invoiceParams.invoiceAmt = iamt;
            invoiceParams.cashier = cashierEt.getText().toString();
            invoiceParams.checker = checkerEt.getText().toString();
            invoiceParams.drawer = drawerEt.getText().toString();
            // Rate and code are copied only when a type was loaded; otherwise the params keep
            // their defaults.
            if (selectType != null) {
                invoiceParams.invoiceRate = selectType.invoiceRate;
                invoiceParams.invoiceFySpbm = selectType.invoiceFySpbm;
            }

            // The listener runs before dismiss; the entered names are not written back to
            // preferences here.
            if (onConfirmListener != null) {
                onConfirmListener.onInvoiceConfirm(iamt, invoiceParams);
            }
            dismiss();
        }
    }


    public void setOnConfirmListener(OnInvoiceDialogListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

}
