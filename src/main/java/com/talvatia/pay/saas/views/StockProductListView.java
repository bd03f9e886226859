/*
 * Hosts the cart product list for stock scenes. setScenseType picks one of two list layouts,
 * creates the adapter and wires item clicks, and it must run before the list can show anything.
 * The data list and the return-store flag may be set before or after that call, because both are
 * kept in fields and handed to the adapter once it exists. findProduct matches scanned or typed
 * codes, and updateUI handles cart changes. As the adapter's item listener, the view also deletes
 * rows through the shared ShopCartManager and opens a date picker that writes a date string onto
 * the product.
 */
package com.talvatia.pay.saas.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.talvatia.pay.saas.adapter.CartStockProductsAdapter;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.databinding.LayoutCheckProductBinding;
import com.talvatia.pay.saas.databinding.LayoutCheckScrollProductBinding;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 进销存 购物车商品列表（盘点、进货、退货、调拨、订货），数量经键盘修改
 */
public class StockProductListView extends FrameLayout implements CartStockProductsAdapter.StockItemOpertaListener {

    private ListView listView;
    private CartStockProductsAdapter adapter;
    private List<CartProductModel> dataList;
    private CPListViewCallBack callBack;
    /**
     * Defaults to true and is kept here so that an adapter created later receives the same value.
     */
    private boolean isReutrnStore = true;

    public StockProductListView(Context context) {
        this(context, null);
    }

    public StockProductListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockProductListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 场景类型决定条目布局：盘点(6、12、16)整页列表，其余嵌在滚动页中
     */
    public void setScenseType(int scenseType) {
        // Each call discards the previous list and adapter, so calling it again rebuilds the view
        // for the new scene.
        removeAllViews();
        // Three scene constants use the full-page list layout; every other scene uses the layout
        // meant to sit inside a scrolling page.
        if (scenseType == ShopCartScenes.CHECK_PRODUCT_SCENES || scenseType == ShopCartScenes.REPORTED_LOSS_OF_GOODS || scenseType == ShopCartScenes.SELL_OUT) {
            listView = LayoutCheckProductBinding.inflate(LayoutInflater.from(getContext()), this, true).listView;
        } else {
            listView = LayoutCheckScrollProductBinding.inflate(LayoutInflater.from(getContext()), this, true).listView;
        }
        adapter = new CartStockProductsAdapter(getContext(), scenseType);
        adapter.setReutrnStore(isReutrnStore);
        adapter.setDateSelectListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callBack != null) {
                    // position indexes dataList directly, so this relies on the adapter showing
                    // the same list in the same order.
                    callBack.onItemOnClick(dataList.get(position));
                }
            }
        });
        // Passes on data that was set before this call, because the new adapter starts empty.
        if (dataList != null) {
            adapter.setDataList(dataList);
        }
    }

    public void setReutrnStore(boolean reutrnStore) {
        this.isReutrnStore = reutrnStore;
        if (adapter != null) {
            adapter.setReutrnStore(reutrnStore);
        }
    }

    public void setCheckData(List<CartProductModel> list) {
        this.dataList = list;
        if (adapter != null) {
            adapter.setDataList(list);
        }
    }

    public void setCallBack(CPListViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 购物车变动后刷新，刚变动的商品滚到可见处
     */
    public void updateUI(long goodsId) {
        // Before setScenseType there is no adapter or list, so the update is dropped.
        if (adapter == null) {
            return;
        }
        adapter.notifyUpdateUI(goodsId);
        // Looks up the changed product's row by goods id; -1 means it is not listed and no scroll
        // happens.
        int index = indexOf(goodsId);
        if (index >= 0) {
            listView.setSelection(index);
        }
    }

    /**
     * 按条码、编码或名称查找列表中的商品：未录数量的当作新增，已录的修改数量
     */
    public void findProduct(String code) {
        if (dataList == null || TextUtils.isEmpty(code)) {
            return;
        }
        // Only the first matching row is used. Barcode is compared first, then PLU code, then
        // name, each by exact equality.
        for (int i = 0; i < dataList.size(); i++) {
            CartProductModel cart = dataList.get(i);
            ProductModel pm = cart.getProductModel();
            if (code.equals(pm.getBarCode()) || code.equals(pm.getGoodsPluCode()) || code.equals(pm.getGoodsName())) {
                listView.setSelection(i);
                if (callBack != null) {
                    // A count of 0 means the product is listed but has no quantity yet, so it goes
                    // to addProduct; any other count opens it for editing.
                    if (cart.getCount() == 0) {
                        callBack.addProduct(cart);
                    } else {
                        callBack.onItemOnClick(cart);
                    }
                }
                return;
            }
        }
        // Reached only when no row matches.
        AppInfoUtils.toast("未找到该商品");
    }

    private int indexOf(long goodsId) {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getProductModel().getGoodsId() == goodsId) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void deleteItem(int index) {
        // Removes by list position from the shared cart manager, then refreshes the adapter.
        ShopCartManager.getInstance().removeIndexProduct(index);
        adapter.notifyUpdateUI();
    }

    @Override
    public void selectDate(final CartProductModel cartProductModel) {
        // The picker opens on today's date, not on any date already stored on the product.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                ProductModel pm = cartProductModel.getProductModel();
                // DatePicker months start at 0, so 1 is added: month index 0 becomes "01", and the
                // result is zero-padded as yyyy-MM-dd.
                pm.setTmpDate(String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth));
                // Tells the cart manager that this goods id changed, before the list redraws.
                ShopCartManager.getInstance().notifyChange(pm.getGoodsId());
                adapter.notifyUpdateUI();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public interface CPListViewCallBack {
        void addProduct(CartProductModel cartProduct);

        void onItemOnClick(CartProductModel cartProduct);
    }
}
