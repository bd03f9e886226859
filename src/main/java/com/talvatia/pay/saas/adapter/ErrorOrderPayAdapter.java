/*
 * Backs a ListView of orders linked to an error payment, each row showing the merchant order
 * number, amount, pay type label and a refund button. The row whose merchant order number equals
 * paySSn hides its refund button. Tapping refund opens a confirm dialog. Confirming passes that
 * row's merchant order number to the listener, and either choice dismisses the dialog.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.model.ErrorRelateOrderModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

public class ErrorOrderPayAdapter extends BaseAdapter {

    private RefundErrorOrderListener listener;

    List<ErrorRelateOrderModel> dataList = new ArrayList<>();
    /**
     * Order number of the current payment. It stays empty until setDataList sets it.
     */
    private String paySSn = "";


    // 上下文
    private Context context;
    // 视图填充器
    private LayoutInflater layoutInflater;
    private int selectPosition = 0;

    public ErrorOrderPayAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<ErrorRelateOrderModel> list, String paySSn) {
        dataList = list;
        // Both the list and paySSn are replaced before the redraw, since each row's button
        // visibility depends on both.
        this.paySSn = paySSn;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setListener(RefundErrorOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row and holder are built on every call. The passed view is not reused, and no
        // holder is kept in a tag.
        View convertView = this.layoutInflater.inflate(R.layout.item_error_order_pay, null);
        MyViewHolder myViewHolder = new MyViewHolder(convertView);
        myViewHolder.index = i;
        myViewHolder.update();
        return convertView;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ErrorRelateOrderModel model;
        public int index;
        public TextView saasOrderNoTv;
        public TextView orderAmtTv;
        public TextView orderPayTypeTv;
        public Button refunBtn;

        public MyViewHolder(View v) {
            super(v);
            saasOrderNoTv = v.findViewById(R.id.saasOrderNoTv);
            orderAmtTv = v.findViewById(R.id.orderAmtTv);
            orderPayTypeTv = v.findViewById(R.id.orderPayTypeTv);

            refunBtn = v.findViewById(R.id.refundOrderBtn);
            refunBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // model is the one update() bound for this row, so the message and the refund
                    // target name the same order.
                    CommomDialog commomDialog = new CommomDialog(context, "点击\"确认\"会将商户订单号为" + model.getMchntOrderNo() + "的付款原路退回顾客");
                    commomDialog.setNegativeButton("取消").setPositiveButton("确认").setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // The listener is called only on confirm, and only if one is set.
                            if (confirm) {
                                if (listener != null) {
                                    listener.refundErrorOrder(model.getMchntOrderNo());
                                }
                            }
                            dialog.dismiss();
                        }
                    });
                    commomDialog.show();
                }
            });
        }

        void update() {
            // With an empty list nothing is bound, and model stays unset.
            if (dataList.size() <= 0) {
                return;
            }

            model = dataList.get(index);
            if (model.getMchntOrderNo().equals(paySSn)) {
                //当前交易就是错误交易，不能展示退款按钮
                refunBtn.setVisibility(View.INVISIBLE);
            } else {
                refunBtn.setVisibility(View.VISIBLE);
            }
            saasOrderNoTv.setText("商户订单号：" + model.getMchntOrderNo());
            orderAmtTv.setText("付款 " + StringHelp.formatSymbolMoneyFen(model.getTradeAmt()));
            // The pay type code is turned into a display label by DBConstHelps.
            orderPayTypeTv.setText(DBConstHelps.getDetaultPayTypeStr(model.getRealPayType()));

        }

    }

    /**
     * Package-private, so only code in this package can implement it and pass it to setListener.
     */
    interface RefundErrorOrderListener {
        void refundErrorOrder(String paySSn);
    }

}
