/*
 * Lists the products marked as sold out in the local SQLite store. The user can lift that mark for
 * one product or for all of them at once. Both paths fill the shared goodsIdList and call
 * moreCancelSellOut, which sends the ids to the server with the flag "0". On success the callback
 * writes "0" back to each matching local product, drops it from the list, posts an
 * UPDATE_SELL_OUT_PRODUCT event and refreshes the adapter. The dialog is closed and the server
 * message is shown whether the request succeeded or not.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MySellOutActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView allCancelBtn;
    private NoDataView noDataView;
    private QuickAdapter<ProductModel> adapter;
    /**
     * Backing list of the adapter. It is cleared and refilled in place rather than replaced,
     * because the adapter holds this same reference.
     */
    private ArrayList<ProductModel> productModelList = new ArrayList<>();
    /**
     * Ids for the next request. Both cancel paths share this list, and it is cleared again once
     * the server answers.
     */
    private List<Long> goodsIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sell_out);
    }

    @Override
    protected void initViews() {
        // Cleared first so a repeated initViews call does not append the sold-out products twice.
        productModelList.clear();
        productModelList.addAll(SqliteProductManager.getInstance().findSellOutProducts());

        recyclerView = findViewById(R.id.selloutRw);
        allCancelBtn = findViewById(R.id.allCancelBtn);
        noDataView = findViewById(R.id.noDataView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 1));
        adapter = new QuickAdapter<ProductModel>(productModelList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_sell_out_product;
            }

            @Override
            public void convert(VH holder, ProductModel inShopModel, int position) {
                holder.setText(R.id.productNameTv, inShopModel.getGoodsName());
                holder.setText(R.id.countTv, StringHelp.formatDoubleCount(inShopModel.getGoodsCount()));
                holder.setText(R.id.unintTv, StringHelp.getUnitName(inShopModel.getStockZhUnit()));
                // Each bound row gets its own listener that captures that row's model. A fast
                // double tap is swallowed, so one tap sends one request.
                holder.getView(R.id.cancelTv).setOnClickListener(v -> {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    singleCancelSellOut(inShopModel);
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Cancels every product currently shown by collecting the ids of all rows. With an empty
        // list, moreCancelSellOut refuses the request with a toast.
        allCancelBtn.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            goodsIdList.clear();
            for (ProductModel productModel : productModelList) {
                goodsIdList.add(productModel.getGoodsId());
            }
            moreCancelSellOut(goodsIdList);
        });

        noDataView.setNoDataTv("暂无沽清商品");
        // Only the empty case changes visibility here; with data, the layout's own visibility is
        // kept.
        if (productModelList.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 取消沽售
     *
     * @param model
     */
    public void singleCancelSellOut(ProductModel model) {
        goodsIdList.clear();
        model.setIsSellOut("0");
        goodsIdList.add(model.getGoodsId());
        moreCancelSellOut(goodsIdList);
    }

    /**
     * 取消沽售
     */
    public void moreCancelSellOut(List<Long> goodsIdList) {
        // An empty id list never reaches the server; the toast tells the user there is nothing to
        // cancel.
        if (goodsIdList.isEmpty()) {
            AppInfoUtils.toast("暂无沽清商品！！！");
            return;
        }
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().sellOutProduct(goodsIdList, "0", new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    // Rows are removed from a copy while the original list is iterated, so no
                    // ConcurrentModificationException is raised. The copy then replaces the list
                    // contents.
                    ArrayList<ProductModel> arrayList = new ArrayList<ProductModel>();
                    arrayList.addAll(productModelList);
                    for (ProductModel productModel : productModelList) {
                        // Here goodsIdList is the same object as the field, because both callers
                        // pass the field. It must be read here, before the field is cleared at the
                        // end of this callback.
                        for (Long id : goodsIdList) {
                            if (productModel.getGoodsId() == id) {
                                productModel.setIsSellOut("0");
                                SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(productModel);
                                arrayList.remove(productModel);
                            }
                        }
                    }
                    // Posted only after every matching row has been saved locally.
                    EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SELL_OUT_PRODUCT));
                    productModelList.clear();
                    productModelList.addAll(arrayList);
                    if (productModelList.isEmpty()) {
                        noDataView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
                // Runs whether the request succeeded or failed, so the progress dialog opened
                // before the call is always closed and status.msg is shown.
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toast(status.msg);
                // Clearing the field leaves the shared id list empty for the next single or bulk
                // cancel.
                MySellOutActivity.this.goodsIdList.clear();
            }
        });
    }
}
