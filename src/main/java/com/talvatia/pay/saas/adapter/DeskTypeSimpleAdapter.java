/*
 * Lists desk areas one per row by name, with position 0 always labelled as all tables instead of
 * its area name, and tags each row with its area's id. The row at selectIndex, which starts at 0,
 * gets a highlight background. A click only reports the row's position and redraws; selectIndex is
 * not changed here, so the highlight moves only when the caller calls setSelectIndex.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.DeskAreaModel;

import java.util.List;

/**
 * 类功能描述:选桌列表展示控制器
 */
public class DeskTypeSimpleAdapter extends RecyclerView.Adapter<DeskTypeSimpleAdapter.MyViewHolder> {


    List<DeskAreaModel> dataList;

    //当前选中的tab
    private int selectIndex = 0;
    private Context mContext;

    public DeskTypeSimpleAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setDataList(List<DeskAreaModel> list) {
        dataList = list;
        // count mirrors the list size, and a null list gives no rows.
        count = (dataList == null ? 0 : dataList.size());
        notifyDataSetChanged();
    }

    int count;

    /**
     * 设置选中的tab下标
     *
     * @param index
     */
    public void setSelectIndex(int index) {
        if (this.selectIndex == index) {
            //如果重复选中当前，则不触发事件
            return;
        }
        this.selectIndex = index;
        notifyDataSetChanged();
    }

    private OnPositionClickListener onPositionClickListener;

    /**
     * 设置tab切换监听
     *
     * @param onPositionClickListener
     */
    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_desk_type, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.index = position;
        holder.update();

    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        int index;
        TextView areaNameTv;

        View.OnClickListener onPositionClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPositionClickListener != null) {
                    // index is the position from the holder's latest bind. The redraw runs only
                    // when a listener is set, and it runs even if the listener left selectIndex
                    // unchanged.
                    onPositionClickListener.onPositionClick(index);
                    notifyDataSetChanged();
                }
            }
        };

        public MyViewHolder(View view) {
            super(view);
            areaNameTv = view.findViewById(R.id.tvDeskArea);
            areaNameTv.setOnClickListener(onPositionClick);
        }


        void update() {
            // Position 0 still needs element 0 in the list, since its area id is read for the tag
            // below. That element's name is never shown.
            if (index == 0) {
                areaNameTv.setText("全部桌台");
            } else {
                areaNameTv.setText(dataList.get(index).getAreaName());
            }
            // The area id tag is set on every row, but nothing in this adapter reads it back.
            areaNameTv.setTag(dataList.get(index).getAreaId());
            if (selectIndex == index) {
                areaNameTv.setBackgroundColor(mContext.getResources().getColor(R.color.orange_hign_blue));
            } else {
                areaNameTv.setBackgroundColor(mContext.getResources().getColor(R.color.tran));
            }
        }

    }

    /**
     * tab切换监听
     */
    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }

}
