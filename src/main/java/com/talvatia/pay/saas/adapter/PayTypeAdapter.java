/*
 * Shows payment types in a RecyclerView using one of two row layouts chosen at construction: a
 * text-only row for fast-cashier mode, or a row with an icon, a name and a selection mark. Both
 * holders extend BaseHolder, which reads the model from dataList at the stored index on each bind.
 * Tapping a row passes its index and the adapter itself to the OnItemClickListener, then redraws
 * every row, so check flags the listener changes on the models show at once.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.PayTypeModel;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.BaseHolder> {

    /**
     * Kept by reference, not copied; a null list gives zero items.
     */
    List<PayTypeModel> dataList;
    private boolean moreCheck;
    private OnItemClickListener onItemClickListener;
    /**
     * Fixed by the constructor; it picks the layout and holder type for every row.
     */
    private boolean isFastCashier = false;

    public PayTypeAdapter() {
    }

    public PayTypeAdapter(boolean isFastCashier) {
        this.isFastCashier = isFastCashier;
    }

    public void setDataList(List<PayTypeModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setMoreCheck(boolean moreCheck) {
        this.moreCheck = moreCheck;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder viewHolder;
        // viewType is ignored, so all rows get the same holder kind.
        if (isFastCashier) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast_cashier_pay_type, parent, false);
            viewHolder = new FastCashireHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pay_type, parent, false);
            viewHolder = new MyViewHolder(view);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // The index must be set before update, because BaseHolder.update reads the model at this
        // position.
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class BaseHolder extends RecyclerView.ViewHolder {
        protected PayTypeModel model;
        protected int index;

        public BaseHolder(View itemView) {
            super(itemView);
        }

        protected void update() {
            // Subclasses call this first so model is current before they read from it.
            model = dataList.get(index);
        }
    }

    public class FastCashireHolder extends BaseHolder {
        TextView textView;

        public FastCashireHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txtTv);
        }

        @Override
        protected void update() {
            super.update();
            textView.setText(model.getPayName());
            // A new listener replaces the old one on every bind; it reads the holder's index at
            // tap time.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, PayTypeAdapter.this);
                    }
                    // Redraws all rows after the listener runs, so any selection it changed
                    // appears.
                    notifyDataSetChanged();
                }
            });
        }
    }


    public class MyViewHolder extends BaseHolder {
        View mView, rootView;
        TextView payTypeNmTv;
        ImageView payImgIv;
        ImageView selectIv;

        public MyViewHolder(View view) {
            super(view);
            rootView = view;
            mView = view.findViewById(R.id.itemView);
            payImgIv = view.findViewById(R.id.payImgIv);
            selectIv = view.findViewById(R.id.selectIv);
            payTypeNmTv = view.findViewById(R.id.payTypeNmTv);

            // Set once per holder; it reads index at tap time, so it follows rebinding to other
            // positions.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index, PayTypeAdapter.this);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        protected void update() {
            super.update();
            String payName = model.getPayName();
            payTypeNmTv.setText(payName);
            payImgIv.setImageResource(model.getImgRsId());
            selectIv.setTag(index);
            // check drives the selected state of both the row and its mark, and isEnable turns the
            // row's enabled state on or off.
            rootView.setSelected(model.check);
            selectIv.setSelected(model.check);
            rootView.setEnabled(model.isEnable);
            // Enabled rows always show the mark, while disabled rows show it only when checked and
            // carrying a discount; e.g. a disabled, unchecked row hides the mark but keeps its
            // space.
            if (model.isEnable) {
                selectIv.setVisibility(View.VISIBLE);
            } else {
                if (model.check && model.hasDiscount()) {
                    selectIv.setVisibility(View.VISIBLE);
                } else {
                    selectIv.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
