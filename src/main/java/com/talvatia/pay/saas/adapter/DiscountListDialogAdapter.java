/*
 * Backs a ListView of discount coupons, each row showing the coupon name, face value, most usable
 * count, and an editable count between minus and plus buttons. The buttons change the model's
 * tempCount only when the OnDiscountListener approves. Minus asks onDiscountWillClick with the old
 * and new count; plus asks onDiscountWillList, passing the whole list as well. Rows are recycled
 * through the convertView tag, and each getView swaps the holder's model, so the click handlers
 * made once in the constructor always act on the row's current coupon.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.DiscountListDialog;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class DiscountListDialogAdapter extends BaseAdapter {

    List<DiscountItemModel> dataList;
    //上下文
    private Context mContext;
    //视图填充器
    private LayoutInflater inflater;

    DiscountListDialog.OnDiscountListener onDiscountListener;

    public DiscountListDialogAdapter(Context context) {
        this.mContext = context;
        // The inflater comes from the context's system service and is reused for every new row.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<DiscountItemModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnDiscountListener(DiscountListDialog.OnDiscountListener onDiscountListener) {
        this.onDiscountListener = onDiscountListener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView viewHolder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_layout_discount_list, null);
            //实例化瘦身容器
            viewHolder = new HolderView(convertView);
            //标记瘦身容器
            convertView.setTag(viewHolder);
        } else {
            //取出瘦身容器
            viewHolder = (HolderView) convertView.getTag();
        }
        // Replacing model here retargets both button handlers to this position's coupon.
        viewHolder.model = dataList.get(position);
        viewHolder.update();
        return convertView;
    }

    /**
     * Used only as a plain view holder stored in the convertView tag; no RecyclerView manages it.
     */
    private class HolderView extends RecyclerView.ViewHolder {

        DiscountItemModel model;
        LinearLayout discountItemCountLl;
        TextView discountItemContentTv;
        TextView discountItemMaxCountTv;
        ImageView discountItemRemoveCountTv;
        /**
         * Only the buttons write tempCount. No text listener is attached, so typed text is not
         * copied into the model.
         */
        EditText discountItemCountTv;
        ImageView discountItemAddCountTv;


        public HolderView(View itemView) {
            super(itemView);
            discountItemCountLl = (LinearLayout) itemView.findViewById(R.id.discountItemCountLl);
            discountItemContentTv = (TextView) itemView.findViewById(R.id.discountItemContentTv);
            discountItemMaxCountTv = (TextView) itemView.findViewById(R.id.discountItemMaxCountTv);
            discountItemRemoveCountTv = (ImageView) itemView.findViewById(R.id.discountItemRemoveCountTv);
            discountItemCountTv = (EditText) itemView.findViewById(R.id.discountItemCountTv);
            discountItemAddCountTv = (ImageView) itemView.findViewById(R.id.discountItemAddCountTv);

            discountItemRemoveCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: tempCount 0 gives -1, which is floored to 0, so the listener is
                    // asked to go from 0 to 0.
                    int count = model.getTempCount() - 1;
                    if (count < 0) {
                        count = 0;
                    }
                    if (onDiscountListener != null) {
                        // The field and tempCount change only on a true answer. With no listener,
                        // a minus tap does nothing.
                        if (onDiscountListener.onDiscountWillClick(model,model.getTempCount(), count)) {
                            discountItemCountTv.setText("" + count);
                            model.setTempCount(count);
                        }
                    }
                }
            });

            discountItemAddCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int count = model.getTempCount() + 1;
                    // Example: tempCount 2 asks for 2 to 3. A missing listener or a false answer
                    // shows the toast saying the coupons' face value already exceeds the order
                    // amount.
                    if (onDiscountListener != null
                            && onDiscountListener.onDiscountWillList(dataList, model, model.getTempCount(), count)) {
                        discountItemCountTv.setText("" + count);
                        model.setTempCount(count);
                    } else {
                        AppInfoUtils.toast("当前使用券的面值已经大于订单金额，无需增加！");
                    }
                }
            });

        }

        public void update() {
            // A rebind shows tempCount, the count the buttons edit.
            discountItemCountTv.setText(model.getTempCount() + "");
            discountItemContentTv.setText(model.getDisName());
            // Face value goes through formatSymbolMoneyFen, while maxCount is read straight from
            // the model field.
            discountItemMaxCountTv.setText("面值：" + StringHelp.formatSymbolMoneyFen(model.getFaceValue()) + "元  |  最大可用：" + model.maxCount + "张");
        }
    }

}
