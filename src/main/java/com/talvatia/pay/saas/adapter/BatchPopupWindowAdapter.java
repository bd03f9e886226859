/*
 * Shows a popup list of stock batches, with each row giving the batch serial number, its stock
 * count and its due date, and "--" in place of an empty serial number or due date. The count text
 * comes from the ProductModel given through setProductModel, which must be set before rows are
 * drawn because getView calls it without a check. Tapping a row passes that row's GoodsBatchModel
 * to the registered BatchItemClickListener if one is set.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;

import java.util.List;

public class BatchPopupWindowAdapter extends BaseAdapter {


    private Context mContext;
    private List<GoodsBatchModel> mList;
    private BatchItemClickListener batchItemClickListener;
    private LayoutInflater inflater;

    private ProductModel productModel;

    public BatchPopupWindowAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setList(List<GoodsBatchModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setProductModel(ProductModel model){
        productModel = model;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the position is not reflected in the id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_batch_popup_layout, null);
            holderView = new HolderView();
            holderView.batchItemLl = (LinearLayout) convertView.findViewById(R.id.batchItemLl);
            holderView.batchItemTv = (TextView) convertView.findViewById(R.id.batchItemTv);
            holderView.batchCountTv = (TextView) convertView.findViewById(R.id.batchCountTv);
            holderView.batchDateTv = (TextView) convertView.findViewById(R.id.batchDateTv);
            convertView.setTag(holderView);

        } else {
            holderView = (HolderView) convertView.getTag();
        }
        final GoodsBatchModel goodsBatchModel = mList.get(position);
        holderView.batchItemTv.setText(TextUtils.isEmpty(goodsBatchModel.getBatchSsn())?"--":goodsBatchModel.getBatchSsn());
        // The batch's raw current count is passed through productModel.caulNoMainSpcProdcuCount
        // before display, so the product model decides how the stock figure is written after the
        // stock label.
        holderView.batchCountTv.setText("库存："+ productModel.caulNoMainSpcProdcuCount(goodsBatchModel.getCurCount()));
        holderView.batchDateTv.setText("到期日期：" + (!TextUtils.isEmpty(goodsBatchModel.getDueDate())?goodsBatchModel.getDueDate():"--"));
        // A new listener is set on every bind, so a recycled row reports the batch now at its
        // position; the null check runs at tap time, so the listener may be registered after the
        // list is shown.
        holderView.batchItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(batchItemClickListener!=null){
                    batchItemClickListener.onClickBatch(goodsBatchModel);
                }
            }
        });

        return convertView;
    }


    public void setBatchItemClickListener(BatchItemClickListener batchItemClickListener){
        this.batchItemClickListener = batchItemClickListener;
    }


    /**
     * Holds the row's child views in the row's tag, so the findViewById lookups run only when a
     * row is first inflated.
     */
    private static class  HolderView{
        public LinearLayout batchItemLl;
        public TextView batchItemTv;
        public TextView batchCountTv;
        public TextView batchDateTv;
    }


    public interface BatchItemClickListener{
        void onClickBatch(GoodsBatchModel goodsBatchModel);
    }
}
