/*
 * Lists OrderProductModel rows with a checkbox, name, count and discounted price. Tapping a row or
 * its delete icon toggles that product's isConfirmDelete flag. getView binds the current item to a
 * holder cached on the row's tag and calls update, which draws the strike line and the restore or
 * delete icon from that flag. Each toggle redraws the list and then reports the product to the
 * OnDeleteListener, if one is set.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class ConfirmProductAdapter extends BaseAdapter {

	private List<OrderProductModel> mList;
	private Context mContext;
	private LayoutInflater inflater;

	public ConfirmProductAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setList(List<OrderProductModel> list) {
		this.mList = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.mList != null ? this.mList.size() : 0;
	}

	@Override
	public OrderProductModel getItem(int position) {
		return this.mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductHolderView holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_confirm_product_layout, null);
			// The holder constructor stores itself as the view's tag, which the else branch reads
			// back for recycled rows.
			holder = new ProductHolderView(convertView);
		} else {
			holder = (ProductHolderView) convertView.getTag();
		}
		// The model field is replaced on every bind, so the holder's click listener always acts on
		// the item the row currently shows.
		holder.model = getItem(position);

		holder.update();
		return convertView;
	}

	private OnDeleteListener onDeleteListener;

	public void setOnDeleteListener(OnDeleteListener listener) {
		onDeleteListener = listener;
	}

	public interface OnDeleteListener {

		public void onDeleteModel(OrderProductModel model);
	}

	private class ProductHolderView extends RecyclerView.ViewHolder {

		CheckBox checkBox;
		public TextView nameTv;
		public TextView countTv;
		public TextView disPriceTv;
		ImageView deleteIv;
		View deleteLineView;
		private OrderProductModel model;

		public ProductHolderView(View itemView) {
			super(itemView);
			nameTv = itemView.findViewById(R.id.nameTv);
			countTv = itemView.findViewById(R.id.countTv);
			disPriceTv = itemView.findViewById(R.id.disPriceTv);
			checkBox = itemView.findViewById(R.id.checkBox);
			deleteIv = (ImageView) itemView.findViewById(R.id.deleteIv);
			deleteLineView = itemView.findViewById(R.id.deleteLineView);
			itemView.setTag(this);
			itemView.setOnClickListener(onClickListener);
			deleteIv.setOnClickListener(onClickListener);
		}

		View.OnClickListener onClickListener=new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles rather than sets, so a second tap restores the product; the listener
				// gets the model after the flip and must read isConfirmDelete to know which way it
				// went.
				model.isConfirmDelete=!model.isConfirmDelete;
				notifyDataSetChanged();
				if (onDeleteListener != null) {
					onDeleteListener.onDeleteModel(model);
				}
			}
		};

		private void update() {
			checkBox.setChecked(model.select);

			if(model.isConfirmDelete){
				deleteLineView.setVisibility(View.VISIBLE);
				deleteIv.setImageResource(R.mipmap.icon_restore);
			}else{
				deleteLineView.setVisibility(View.INVISIBLE);
				deleteIv.setImageResource(R.mipmap.icon_delete);
			}

			// The name prefix is "-" for a package product, otherwise "(退)" when isDelete is true,
			// otherwise nothing; the package check wins when both hold.
			nameTv.setText((model.isPckProduct() ? "-" : (model.isDelete() ? "(退)" : "")) + model.getProductSpecName());
			countTv.setText("*" + StringHelp.formatDoubleCount(Double.valueOf(model.getGoodsNumber())));
			if (model.isPckProduct()) {
				disPriceTv.setText("");
			} else {
				// Package products show no price; other products show the price tag in parentheses
				// when getAmtDisPriceTag returns one, followed by the formatted total discount
				// amount.
				String priceTag = ConstHelps.getAmtDisPriceTag(model.getGoodsPrice(), model.getCashierDisPrice());
				disPriceTv.setText((priceTag == null ? "" : ("(" + priceTag + ")")) + StringHelp.formatSymbolMoneyFen(model.getTotalDisAmt()));
			}
		}
	}

}
