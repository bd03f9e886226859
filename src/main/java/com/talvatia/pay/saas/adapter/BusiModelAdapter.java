/*
 * Shows business model types in a RecyclerView, with each row giving a name and an icon resource.
 * A selection marker is visible only on rows whose busiModelType equals the string set through
 * setType, and setType rebinds every row so the marker moves at once. A tap on the row or on its
 * icon reports the bound position and this adapter to the OnItemClickListener.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.BusiTypeModel;

import java.util.List;

public class BusiModelAdapter extends RecyclerView.Adapter<BusiModelAdapter.BusiModelViewHolder> {

    private Context mContext;
    List<BusiTypeModel> dataList;
    private OnItemClickListener onItemClickListener;

    private String type;

    public BusiModelAdapter(Context context) {
        this.mContext = context;

    }

    public void setType(String type){
        this.type = type;
        notifyDataSetChanged();
    }


    public void setDataList(List<BusiTypeModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public BusiModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_layout_busi_model, parent, false);

        BusiModelViewHolder viewHolder = new BusiModelViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BusiModelViewHolder holder, final int position) {
        final BusiTypeModel model = dataList.get(position);
        holder.nameTv.setText(model.getBusiModelName());
        holder.picIv.setImageResource(model.getIcon());

        // equals is called on the model's type, so a null or unmatched type leaves every marker
        // hidden; INVISIBLE rather than GONE keeps the marker's space reserved.
        if(model.getBusiModelType().equals(type)){
            holder.selectLayout.setVisibility(View.VISIBLE);
        }else{
            holder.selectLayout.setVisibility(View.INVISIBLE);
        }

        // The position is captured when the row is bound and only changes when the row is bound
        // again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position,BusiModelAdapter.this);
                }
            }
        });
        // The icon gets its own listener with the same callback, so a tap that lands on the image
        // reports the same position as a tap elsewhere on the row.
        holder.picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position,BusiModelAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Until setDataList is called the list is null and the adapter shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    public class BusiModelViewHolder extends RecyclerView.ViewHolder {
        View selectLayout;
        ImageView picIv;
        private TextView nameTv;
        public BusiModelViewHolder(View itemView){
            super(itemView);

            selectLayout = itemView.findViewById(R.id.selectLayout);
            picIv = (ImageView) itemView.findViewById(R.id.picIv);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
        }
    }
}
