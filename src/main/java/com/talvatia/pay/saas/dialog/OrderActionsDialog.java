/*
 * Shows the caller's list of cart actions in a RecyclerView and passes the tapped action to a
 * listener registered with setListener. The adapter is created once with the list as given. Its
 * click callback reads itemListener at click time, so the listener can be set before or after the
 * dialog is shown. Only the close control dismisses the dialog, since item taps are forwarded
 * without closing it.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderActionsAdapter;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;

import java.util.List;

public class OrderActionsDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * The close control is a RelativeLayout found by the orderActionsCloseIv id.
     */
    private RelativeLayout orderActionsCloseIv;
    private RecyclerView orderActionsRv;
    private List<CartActionModel> list = null;
    private OrderActionsAdapter mAdapter;
    private OrderActionsAdapter.OnOrderItemListener itemListener;

    public OrderActionsDialog(Context context, List<CartActionModel> list) {
        super(context, R.style.Dialog);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_order_actions);
        initViews();
    }

    private void initViews() {
        orderActionsCloseIv = (RelativeLayout) findViewById(R.id.orderActionsCloseIv);
        orderActionsRv = (RecyclerView) findViewById(R.id.orderActionsRv);
        orderActionsCloseIv.setOnClickListener(this);
        orderActionsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        orderActionsRv.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL));
        if (mAdapter == null) {
            mAdapter = new OrderActionsAdapter(context, list, R.layout.item_layout_cart_action, new OrderActionsAdapter.OnOrderItemListener() {
                @Override
                public void onItemClick(CartActionModel model) {
                    // Taps made while no listener is set are ignored.
                    if (itemListener != null) {
                        itemListener.onItemClick(model);
                    }
                }
            });
        }
        orderActionsRv.setAdapter(mAdapter);
    }

    public void setListener(OrderActionsAdapter.OnOrderItemListener listener) {
        itemListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the close control dismisses the dialog.
        if (v.getId() == R.id.orderActionsCloseIv) {
            dismiss();
        }
    }
}
