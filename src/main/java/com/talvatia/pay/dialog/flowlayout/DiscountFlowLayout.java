/*
 * Shows one tag per discount in a wrapping flex row and keeps at most one of them checked.
 * setItemList rebuilds the tags and stores each model as its root view's tag. A click toggles that
 * model, clears the others, redraws through updateCheckStatus and reports to the listener.
 * updateCheckStatus and clearSelect read the models back from the child tags, so model fields
 * changed elsewhere show only after one of them runs.
 */
package com.talvatia.pay.dialog.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.talvatia.pay.dialog.databinding.LayoutDiscountItemBinding;
import com.talvatia.pay.dialog.models.DiscountItemModel;

import java.util.List;

/**
 * 折扣标签流式布局，一次只能选中一个折扣
 */
public class DiscountFlowLayout extends FlexboxLayout {

    private OnDiscountListener onDiscountListener;

    public DiscountFlowLayout(Context context) {
        this(context, null);
    }

    public DiscountFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    /**
     * 每个折扣添加一个标签到parent中
     */
    public void setItemList(final List<DiscountItemModel> list, DiscountFlowLayout parent) {
        parent.removeAllViews();
        for (final DiscountItemModel model : list) {
            // attachToRoot true adds each inflated tag to parent at once, in list order.
            LayoutDiscountItemBinding item = LayoutDiscountItemBinding.inflate(LayoutInflater.from(getContext()), parent, true);
            // The model rides on the root view so updateCheckStatus can find it without keeping a
            // separate list.
            item.getRoot().setTag(model);
            item.msgTv.setText(model.getDisName());
            item.msgTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is read before the loop below, because that loop also sets
                    // this model to false. Tapping a checked tag gives false, so none stays
                    // checked; tapping an unchecked one leaves it as the only checked tag.
                    boolean check = !model.check;
                    for (DiscountItemModel other : list) {
                        other.check = false;
                    }
                    model.check = check;
                    updateCheckStatus();
                    if (onDiscountListener != null) {
                        onDiscountListener.onDiscountClick(model);
                    }
                }
            });
        }
        // Draws the first check, count and cancel state from the models.
        updateCheckStatus();
    }

    public void setOnDiscountListener(OnDiscountListener onDiscountListener) {
        this.onDiscountListener = onDiscountListener;
    }

    /**
     * 按数据刷新每个标签的选中状态和数量
     */
    public void updateCheckStatus() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The cast needs every child to carry a DiscountItemModel tag, as setItemList sets;
            // bind finds the views inside the existing tag again.
            DiscountItemModel model = (DiscountItemModel) child.getTag();
            LayoutDiscountItemBinding item = LayoutDiscountItemBinding.bind(child);
            item.msgTv.setChecked(model.check);
            // The count badge shows only for a positive count: 2 shows "2", 0 hides it.
            item.countTv.setVisibility(model.getSelectCount() > 0 ? VISIBLE : GONE);
            item.countTv.setText(String.valueOf(model.getSelectCount()));
            item.cancelTv.setVisibility(model.isCancel ? VISIBLE : GONE);
        }
    }

    /**
     * 取消所有选中
     */
    public void clearSelect() {
        // Clears the models through the child tags, so the listener is not called.
        for (int i = 0; i < getChildCount(); i++) {
            ((DiscountItemModel) getChildAt(i).getTag()).check = false;
        }
        updateCheckStatus();
    }

    public interface OnDiscountListener {
        /**
         * 点击折扣标签，model.check为点击后的选中状态
         */
        void onDiscountClick(DiscountItemModel model);
    }
}
