/*
 * Shows CartActionModel entries as tappable rows, each with text, a left icon and a divider, and
 * passes a tapped model to OnOrderItemListener. bindItemView looks up the row views into adapter
 * fields, then fills them, sets the click handler and hides the last divider.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class OrderActionsAdapter extends BaseAdapter<CartActionModel> {
    private Context context;
    private OnOrderItemListener onOrderItemListener;

    /**
     * These fields are overwritten on every bind and used only within it.
     */
    private TextView textView;
    private LinearLayout cartActionLl;
    private View lineView;
    private ImageView jtIv;

    public OrderActionsAdapter(Context context, List<CartActionModel> mList, int layoutId, OnOrderItemListener onOrderItemListener) {
        super(mList, layoutId);
        this.context = context;
        this.onOrderItemListener = onOrderItemListener;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<CartActionModel> holder, CartActionModel item) {
        textView = (TextView) holder.getView(R.id.textView);
        cartActionLl = (LinearLayout) holder.getView(R.id.cartActionLl);
        lineView = holder.getView(R.id.lineView);
        jtIv = (ImageView)holder.getView(R.id.jtIv);
        setData(item);
        setListener(item);
        // The last row hides its divider; with four actions, for example, only position 3 has
        // none.
        if(position == mList.size()-1){
            lineView.setVisibility(View.GONE);
        }else {
            lineView.setVisibility(View.VISIBLE);
        }

    }

    /***
     * 监听
     */
    private void setListener(final CartActionModel cartActionModel) {
        cartActionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The listener is optional, and taps are dropped when it is null. The model is
                // passed whether or not it is enabled.
                if(onOrderItemListener!=null) {
                    onOrderItemListener.onItemClick(cartActionModel);
                }
            }
        });
    }

    private void setData(CartActionModel cartActionModel) {
        textView.setText(cartActionModel.text);
        textView.setCompoundDrawablesWithIntrinsicBounds(cartActionModel.icon,0,0,0);
        // Disabled actions are drawn at 60 percent opacity but remain clickable.
        cartActionLl.setAlpha( cartActionModel.enable?1:0.6f);
        // The arrow appears only for actions whose text mentions returning, transferring or giving
        // away a dish, or a discount.
        if(cartActionModel != null && !TextUtils.isEmpty(cartActionModel.text) && (cartActionModel.text.contains("退菜") || cartActionModel.text.contains("转菜") || cartActionModel.text.contains("赠菜") || cartActionModel.text.contains("打折"))){
            jtIv.setVisibility(View.VISIBLE);
        }else {
            jtIv.setVisibility(View.GONE);
        }
    }



    public interface OnOrderItemListener{
        void onItemClick(CartActionModel cartActionModel);
    }
}
