/*
 * Lets the cashier pick one product from a list, with the first entry chosen in advance, and
 * passes the choice to OnSelectProdcuctListener. onCreate hands whatever list is set at that
 * moment to ProductAdapter. Item clicks update productModel and the highlighted row, and confirm
 * reports productModel.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductAdapter;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ScanBarCodeMoreProductDialog extends BaseDialog {

    /**
     * scenesType is passed to ProductAdapter. The field's initial 6 is always replaced here, since
     * field initializers run before this constructor body.
     */
    public ScanBarCodeMoreProductDialog(Context context, int scenesType) {
        super(context);
        this.scenesType = scenesType;
    }

    RecyclerView productRw;
    ProductAdapter adapter;
    OnSelectProdcuctListener listener;
    int scenesType = 6;
    List<ProductModel> list = new ArrayList<>();
    /**
     * Current choice. It is null only when no non-empty list was set and no row was tapped, a case
     * confirm refuses with a toast.
     */
    ProductModel productModel = null;

    public void setListener(OnSelectProdcuctListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_barcode_more_product);
        productRw = findViewById(R.id.productRw);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        RecyclerViewUitl.setVertcal(productRw);
        productRw.addItemDecoration(new RecycleViewDivider(mContext, 0));
        productRw.setAdapter(adapter = new ProductAdapter(mContext, scenesType));
        adapter.setDataList(list);
        adapter.supportSelectedShow(true);
        // Redraws the rows each time the dialog is shown, so changes made to the list between
        // shows are displayed.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new OnItemMultiClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Ignores taps past the end of the list.
                if (position >= list.size()) return;
                productModel = list.get(position);
                adapter.setSelectedIndex(position);
            }

            @Override
            public void onItemDeleteOrAddClick(int position, boolean isIncrease) {

            }

            @Override
            public void onItemInputCountClick(int position) {

            }

            @Override
            public void onItemLongClick(int position) {

            }
        });

    }

    public void setList(List<ProductModel> list) {


        // Preselects the first product so confirm works without a tap; an empty list leaves
        // productModel unchanged.
        this.list = list;
        if (!list.isEmpty()) {
            productModel = list.get(0);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int vId = view.getId();
        if (vId == R.id.cancelBtn) {
            dismiss();
            return;
        }
        if (vId == R.id.confirmBtn) {
            if (productModel == null) {
                AppInfoUtils.toast("请选择商品");
                return;
            }
            // Without a listener, confirm neither reports the choice nor closes the dialog.
            if (listener != null) {
                listener.selectProduct(productModel);
                dismiss();
            }
        }
    }

    /**
     * Receives the product chosen when confirm is pressed.
     */
    public interface OnSelectProdcuctListener {
        void selectProduct(ProductModel productModel);
    }

}
