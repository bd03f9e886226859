/*
 * Lets the user pick spec options for a cart product, then confirm, remove, or close without
 * keeping the changes. setModel first snapshots the product's current selection into an
 * OrderParams.ProductParam, fills the name and stock, and after a 200 ms delay passes the list
 * width and the model to the adapter. Adapter callbacks change the model's selected spec and
 * refresh the spec label. Close restores the snapshot. Remove and confirm report to the caller's
 * DialogInterface.OnClickListener before dismissing.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductSpecAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;

/**
 * 设置商品规格
 */
public class ProductSpecDialog extends BaseDialog implements ProductSpecAdapter.OnProductSpecListener, View.OnClickListener {
    TextView nameTv,
            productSpecTv,
            countTv,
            confirmBtn,
            removeBtn;
    /**
     * Read in setModel, so setShowRemove must be called before setModel to take effect.
     */
    private boolean showRemove = false;
    RecyclerView productSpecListView;
    ProductSpecAdapter adapter;
    private ProductModel model;
    private DialogInterface.OnClickListener onClickListener;
    /**
     * Snapshot of the spec selection taken when setModel runs; the close button writes it back
     * into the model to undo edits.
     */
    OrderParams.ProductParam productParam;

    public ProductSpecDialog(@NonNull Context context) {
        super(context);
    }

    public ProductSpecDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ProductSpecDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is sized to 60% of ViewHelps.heightPs and 80% of ViewHelps.widthPs, with no
        // decor padding, before the content view is set.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int) (ViewHelps.heightPs * 0.6);
        lp.width = (int) (ViewHelps.widthPs * 0.8);
        getWindow().setAttributes(lp);
        setContentView(R.layout.dialog_product_spec);
        nameTv = findViewById(R.id.nameTv);
        countTv = findViewById(R.id.countTv);
        productSpecTv = findViewById(R.id.productSpecTv);
        productSpecListView = findViewById(R.id.productSpecListView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        productSpecListView.setLayoutManager(manager);
        productSpecListView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new ProductSpecAdapter();
        adapter.setOnProductSpecListener(this);
        productSpecListView.setAdapter(adapter);
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        removeBtn = findViewById(R.id.removeBtn);
        removeBtn.setOnClickListener(this);
        findViewById(R.id.closeBtn).setOnClickListener(this);
        // Not cancelable, so back and outside touches can't close it; leaving always goes through
        // a button, and the close button restores the snapshot.
        setCancelable(false);
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onProductSpecSelect(int row, int lastIndex, int currIndex) {
        model.specSelect(lastIndex, currIndex);
        updateName();
    }

    @Override
    public void onProductSpecChange() {
        updateName();
    }

    /**
     * refreshUUID(-1) is called on every selection change, before the name is read, so the label
     * reflects the model's current state.
     */
    private void updateName() {
        model.refreshUUID(-1);
        productSpecTv.setText(model.getProductSpecName());
    }

    public void setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;
    }

    public void setModel(ProductModel model) {
        this.model = model;
        productParam = CartHelps.cartProductToParam(model, model.getGoodsCount());
        nameTv.setText(model.getGoodsName());
        countTv.setText("库存：" + StringHelp.formatDoubleCount(model.getGoodsCount()));
        removeBtn.setVisibility(showRemove ? View.VISIBLE : View.INVISIBLE);
        // The list's measured width is read only after the 200 ms delay; before the RecyclerView
        // has been laid out, getMeasuredWidth returns 0.
        productSpecListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateName();
                adapter.setMaxWidth(productSpecListView.getMeasuredWidth());
                adapter.setProductModel(model);
            }
        }, 200);
    }

    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                // Puts the snapshot selection back into the model and refreshes the label, so
                // closing discards changes made in this dialog.
                CartHelps.productSpceFormParams(model, productParam);
                updateName();
                dismiss();
                break;
            case R.id.removeBtn:
            case R.id.confirmBtn:
                if (onClickListener != null) {
                    // which is 0 for remove and 1 for confirm; the listener runs before dismiss,
                    // and the model keeps the selection made here.
                    onClickListener.onClick(ProductSpecDialog.this, view.getId() == R.id.removeBtn ? 0 : 1);
                }
                dismiss();
                break;
        }
    }
}
