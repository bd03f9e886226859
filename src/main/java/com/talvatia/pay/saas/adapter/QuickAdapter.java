/*
 * A generic RecyclerView adapter in which subclasses give the layout for each view type and fill a
 * row from its item in convert. VH caches child views by id in a SparseArray, so repeated binds of
 * a recycled row skip findViewById. The item list is kept as passed and must not be null, because
 * getItemCount calls size on it.
 */
package com.talvatia.pay.saas.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {

    private List<T> mDatas;

    public QuickAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is 0 unless getItemViewType is overridden, so a single-layout subclass can
        // ignore the argument.
        return VH.get(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(VH holder, T t, int position);

    public abstract int getLayoutId(int viewType);

    public static class VH extends RecyclerView.ViewHolder {

        private View mConvertView;
        private SparseArray<View> mViews;

        private VH(View itemView) {
            super(itemView);
            this.mConvertView = itemView;
            this.mViews = new SparseArray<>();
        }

        public static VH get(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new VH(itemView);
        }

        /**
         * The first lookup of an id searches the row and stores the result. The cast is unchecked,
         * so asking for the wrong view type fails at the caller with a ClassCastException.
         */
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

        /**
         * The id must belong to a TextView or one of its subclasses.
         */
        public void setText(int viewId, String text) {
            TextView tv = getView(viewId);
            tv.setText(text);
        }
    }
}
