/*
 * Renders table cards in a RecyclerView from a list of DeskInfoModel, styling each card by its
 * table state string and adding a lock style when the order lock flag is set. update reads the
 * model at the holder's index and checks DeskStateManager's shared notify map, keyed by terminal
 * id, to animate a notice icon for recent entries and drop stale ones. Card taps go to
 * OnItemClickListener with the bound position. Taps on the notice icon remove that table's entry
 * from the shared map. setDataList replaces the whole list and redraws every card.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.NotifyDeskModel;
import com.talvatia.pay.saas.utils.AnimatorUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class DeskInfoAdapter extends RecyclerView.Adapter<DeskInfoAdapter.MyViewHolder> {

    List<DeskInfoModel> dataList;
    private OnItemClickListener onItemClickListener;

    public void setDataList(List<DeskInfoModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setSelectTable(long tableId) {
        selectTable = tableId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private long selectTable = -1;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_desk, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is stored before update because update and the click handler both read
        // dataList through index.
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        int index;
        TextView nameTv, stateTv, countTv, timeTv, lineTv, childCountTv;
        ImageView noticeIv, printStateIv, lockStateIv;
        View bottomLayout;
        TextView orderAmtTv;
        DeskInfoModel model;

        /**
         * Listeners are attached once per holder and read index and model at click time, so they
         * follow whichever row the holder is bound to.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            orderAmtTv = (TextView) itemView.findViewById(R.id.orderAmtTv);
            stateTv = (TextView) itemView.findViewById(R.id.stateTv);
            countTv = (TextView) itemView.findViewById(R.id.countTv);
            timeTv = (TextView) itemView.findViewById(R.id.timeTv);
            noticeIv = itemView.findViewById(R.id.noticeIv);
            lineTv = itemView.findViewById(R.id.lineTv);
            childCountTv = itemView.findViewById(R.id.childCountTv);
            bottomLayout = itemView.findViewById(R.id.bottomLayout);
            printStateIv = itemView.findViewById(R.id.printStateIv);
            lockStateIv = itemView.findViewById(R.id.lockStateIv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, DeskInfoAdapter.this);
                    }
                }
            });

            noticeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops the animation and removes the map entry, so the next update does not
                    // animate this card again unless a new entry is put in the map.
                    noticeIv.clearAnimation();
                    if (model != null) {
                        DeskStateManager.getInstance().getNotifyMap().remove(model.getTermId());
                    }
                    noticeIv.setVisibility(View.GONE);
                }
            });
        }

        void update() {
            model = dataList.get(index);
            nameTv.setText(model.getTableNm());

            stateTv.setText(ConstHelps.getDeskStateStr(model.getTableState()));
            // Shows the number of sub tables, for example "3" for three; a null or empty list
            // hides the badge but keeps its space.
            if (model.subTableList != null && model.subTableList.size() > 0) {
                childCountTv.setVisibility(View.VISIBLE);
                childCountTv.setText(model.subTableList.size() + "");
            } else {
                childCountTv.setVisibility(View.INVISIBLE);
            }
            // Resets the icon before the lookup because holders are recycled; without this, a card
            // could keep the previous table's animation.
            noticeIv.clearAnimation();
            noticeIv.setVisibility(View.GONE);
            // For example, an entry sent 9 minutes ago (540000 ms) is within 600000 ms and
            // animates, while one sent 11 minutes ago (660000 ms) is removed and the icon stays
            // hidden.
            NotifyDeskModel notifyDeskModel = (NotifyDeskModel) DeskStateManager.getInstance().getNotifyMap().get(model.getTermId());
            if (notifyDeskModel != null) {
                // animate notifications sent within the last 10 minutes, drop older ones
                if ((System.currentTimeMillis() - notifyDeskModel.getMqttSendTime() <= 10 * 60 * 1000)) {
                    AnimatorUtils.showAnimation(noticeIv);
                } else {
                    DeskStateManager.getInstance().getNotifyMap().remove(model.getTermId());
                }
            }

            boolean lock = false;
            // getTableState must not be null, since equals is called on it; for state "00", table
            // id 12 and 8 seats, the count reads "0/8", amount and time are blanked, and the
            // SharedPreferences key "12" is removed.
            if (model.getTableState().equals("00")) {
                countTv.setText("0/" + model.getSeatNum());

                orderAmtTv.setText("");
                itemView.setBackgroundResource(R.drawable.bg_new_desk_info);
                timeTv.setText("");
                timeTv.setVisibility(View.GONE);
                lineTv.setVisibility(View.GONE);
                nameTv.setTextColor(Color.parseColor("#FF333333"));
                stateTv.setTextColor(Color.parseColor("#FFF5A945"));
                countTv.setTextColor(Color.parseColor("#FF666666"));
                SharedPreferencesUtil.remove(model.getTableId() + "");
            } else {
                countTv.setTextColor(Color.parseColor("#FFFFFFFF"));
                nameTv.setTextColor(Color.parseColor("#FF333333"));
                stateTv.setTextColor(Color.parseColor("#FFF5A945"));
                // Other states show current seats over total seats, for example "3/8" for 3 of 8.
                countTv.setText(model.getCurSeatNum() + "/" + model.getSeatNum());


                // This background is always replaced by one of the state branches below.
                itemView.setBackgroundResource(R.drawable.bg_new_desk_info);
                if (model.getTableState().equals("01")) {
                    itemView.setBackgroundResource(R.drawable.bg_new_desk_info2);
                    nameTv.setTextColor(Color.parseColor("#FFffffff"));
                    stateTv.setTextColor(Color.parseColor("#FF517FE3"));
                    orderAmtTv.setText("");
                } else {
                    // States other than "01" show the formatted order amount, and only this branch
                    // can set lock.
                    itemView.setBackgroundResource(R.drawable.bg_new_desk_info3);
                    nameTv.setTextColor(Color.parseColor("#FFffffff"));
                    stateTv.setTextColor(Color.parseColor("#FF059E5D"));
                    orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getOrderAmt()));
                    orderAmtTv.setTextColor(Color.parseColor("#FFffffff"));

                    lock = "1".equals(model.getIsPrintSettleList());

                    lock = "1".equals(model.getIsOrderLocked());

                    // State "04" keeps the lock result but replaces the background and state color
                    // and clears the amount.
                    if (model.getTableState().equals("04")) {
                        itemView.setBackgroundResource(R.drawable.bg_new_clear_desk);
                        nameTv.setTextColor(Color.parseColor("#FFffffff"));
                        stateTv.setTextColor(Color.parseColor("#ff666666"));
                        orderAmtTv.setText("");
                    }
                }
                timeTv.setText(model.getOpenTimeStr());
                timeTv.setVisibility(View.VISIBLE);
                lineTv.setVisibility(View.VISIBLE);

                bottomLayout.setBackgroundColor(itemView.getResources().getColor(R.color.while_tran_10));
            }

            // Lock styling comes last, so it overrides the background and colors chosen by any
            // state branch, "04" included.
            lockStateIv.setVisibility(lock ? View.VISIBLE : View.GONE);
            if (lock) {
                itemView.setBackgroundResource(R.drawable.bg_new_desk_info4);
                nameTv.setTextColor(Color.parseColor("#FFffffff"));
                stateTv.setTextColor(Color.parseColor("#FFD25240"));

                orderAmtTv.setTextColor(Color.parseColor("#FFffffff"));
            }
        }
    }
}
