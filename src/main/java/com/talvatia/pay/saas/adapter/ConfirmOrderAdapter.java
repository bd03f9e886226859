/*
 * Feeds a list of OrderModel rows, each showing desk name, the "待确认数量：" count and an update time.
 * The row at selectIndex is painted with the highlight color and every other row white. setList
 * and setSelectIndex both call notifyDataSetChanged, so the list redraws after either.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.OrderModel;

import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter {
	private List<OrderModel> mList;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Starts at 0, so the first row is highlighted until setSelectIndex changes it; an index
	 * outside the list highlights no row.
	 */
	private int selectIndex=0;

	public ConfirmOrderAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setList(List<OrderModel> list) {
		this.mList = list;
		this.notifyDataSetChanged();
	}

	public void setSelectIndex(int index){
		selectIndex=index;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, which keeps getItem and getView, both calling mList.get,
		// from being asked for rows then.
		return this.mList != null ? this.mList.size() : 0;
	}

	@Override
	public OrderModel getItem(int position) {
		return this.mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderHolderView holder = null;
		// Only new rows inflate the layout and cache their three TextViews in a tag holder;
		// recycled rows take the holder back from getTag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_confirm_order_layout, null);
			holder = new OrderHolderView();
			holder.nameTv=convertView.findViewById(R.id.nameTv);
			holder.countTv=convertView.findViewById(R.id.countTv);
			holder.timeTv=convertView.findViewById(R.id.timeTv);

			convertView.setTag(holder);
		} else {
			holder = (OrderHolderView) convertView.getTag();
		}
		OrderModel model=mList.get(position);
		holder.nameTv.setText(model.getDeskName());
		holder.countTv.setText("待确认数量："+model.getNotConfirmDishCount());

		holder.timeTv.setText(model.getRecUpdTm());

		// Both branches set a color, so a recycled row never keeps the previous row's highlight.
		if(selectIndex==position){
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.od_style_20_color));
		}else{
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		}

		return convertView;
	}

	private static class OrderHolderView {
		public TextView nameTv;
		public TextView countTv;
		public TextView timeTv;
	}

}
