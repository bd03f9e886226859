/*
 * Binds each DeskInfoModel in the list to a row showing table name, order amount and seat count,
 * and draws the row with white text and the bg_new_desk_info3 background when the model's select
 * flag is set. Binding also writes to the model: a table in state "00" gets its current seat count
 * reset to 0. A click records the clicked model as selectModel and passes the bound position and
 * this adapter to the listener. The adapter never sets the select flag to true itself, but in
 * single-select mode each bind clears the flag on rows whose table id differs from selectModel.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class DeskNameAdapter extends RecyclerView.Adapter<DeskNameAdapter.DeskNameViewHolder> {
    private Context mContext;
    List<DeskInfoModel> dataList;
    private OnItemClickListener onItemClickListener;
    private boolean isSingleSelect = true;
    /**
     * Last clicked model. It stays null until a click happens with a listener attached, and until
     * then single-select binding clears nothing.
     */
    private DeskInfoModel selectModel;

    public DeskNameAdapter(Context context, List<DeskInfoModel> dataList, boolean isSingleSelect) {
        this.mContext = context;
        this.dataList = dataList;
        this.isSingleSelect = isSingleSelect;
    }

    public void setDataList(List<DeskInfoModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public DeskNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_desk_name, parent, false);
        DeskNameViewHolder viewHolder = new DeskNameViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DeskNameViewHolder holder, final int position) {
        final DeskInfoModel model = dataList.get(position);
        holder.deskNameTv.setText(model.getTableNm());
        // State "00" hides the amount and sets the model's current seat count to 0, so binding
        // changes the data and not only the view.
        if(model.getTableState().equals("00")){
            model.setCurSeatNum(0L);
            holder.moneyTv.setVisibility(View.GONE);
        }else{
            holder.moneyTv.setVisibility(View.VISIBLE);
            holder.moneyTv.setText(StringHelp.formatSymbolMoneyFen(model.getOrderAmt()));
        }
        holder.accountTv.setText(model.getSeatNum() + "人桌");
        if (isSingleSelect) {
            if (selectModel != null) {
                // Clearing happens only when a row is bound, so a model whose row is not redrawn
                // keeps its old flag until a notify or scrolling rebinds it.
                if (model.getTableId() != selectModel.getTableId()) {
                    //当前不选中
                    model.setSelect(false);
                }
            }
        }
        if (model.isSelect()) {
            holder.deskNameTv.setTextColor(Color.parseColor("#FFffffff"));
            holder.accountTv.setTextColor(Color.parseColor("#FFffffff"));
            holder.moneyTv.setTextColor(Color.parseColor("#FFffffff"));
            holder.itemView.setBackgroundResource(R.drawable.bg_new_desk_info3);
        } else {
            holder.deskNameTv.setTextColor(Color.parseColor("#FF333333"));
            holder.accountTv.setTextColor(Color.parseColor("#FF333333"));
            holder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_c11));
            holder.itemView.setBackgroundResource(R.drawable.bg_new_desk_info);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 选中当前控件
                if (onItemClickListener != null) {
                    // With no listener set, the click does nothing, not even recording
                    // selectModel. The position passed is the value captured at bind time.
                    selectModel = model;
                    onItemClickListener.onItemClick(position,DeskNameAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public class DeskNameViewHolder extends RecyclerView.ViewHolder {
        private TextView deskNameTv;
        private TextView moneyTv;
        private TextView accountTv;

        public DeskNameViewHolder(View itemView) {
            super(itemView);
            deskNameTv = itemView.findViewById(R.id.deskNameTv);
            moneyTv = itemView.findViewById(R.id.moneyTv);
            accountTv = itemView.findViewById(R.id.accountTv);
        }
    }
}
