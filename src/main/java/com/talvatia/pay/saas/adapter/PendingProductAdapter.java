/*
 * Feeds a ListView with the products of a pending order, one row per cart entry showing name,
 * count and amount. Each row keeps its view binding in the view tag, so getView inflates only when
 * the list hands in no recycled view.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvatia.pay.saas.databinding.ItemPendingOrderProductBinding;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

/**
 * 挂单中的商品：名称、数量、金额
 */
public class PendingProductAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept by reference, not copied. A null list shows as empty, because getCount returns 0 and
     * getItem is then never asked for.
     */
    private final List<CartProductModel> dataList;

    public PendingProductAdapter(Context context, List<CartProductModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public CartProductModel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPendingOrderProductBinding binding;
        if (convertView == null) {
            binding = ItemPendingOrderProductBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            // Storing the binding on the row lets a recycled convertView skip the view lookups.
            convertView.setTag(binding);
        } else {
            binding = (ItemPendingOrderProductBinding) convertView.getTag();
        }
        CartProductModel model = getItem(position);
        binding.productNameTv.setText(model.getProductModel().getGoodsName());
        // The count gets an x prefix, so a formatted count of 2 reads x2. The amount is the
        // product's cashier amount as stored, not multiplied by the count.
        binding.productCountTv.setText("x" + StringHelp.formatDoubleCount(model.getCount()));
        binding.productPriceTv.setText(StringHelp.formatMoneyFen(model.getProductModel().getCashierDisAmt()));
        return convertView;
    }
}
