/*
 * Lists goods-flow orders in a paged, pull-to-refresh list and opens a detail screen for a tapped
 * order. initViews wires the adapter over orderList and sets the refresh layout's handlers, which
 * move pageParams.pageIndex before calling loadData. loadData's callback replaces the list on page
 * 1 and appends on later pages. On failure it steps the page index back, and it switches load-more
 * on or off from pageParams.hasNextPage. When the detail screen returns result code 99, the list
 * reloads from page 1.
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.LogisticsManageOrderAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityLogisticsManageBinding;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 货流管理：进货、退货、移库、订货单列表，点击进入单据详情处理
 */
public class LogisticsManageActivity extends BaseActivity {

    /**
     * 详情页处理成功后返回的结果码
     */
    private static final int REQUEST_DETAIL = 99;

    private ActivityLogisticsManageBinding binding;
    private LogisticsManageOrderAdapter adapter;
    /**
     * Backing list handed to the adapter; loadData edits it in place and then notifies the adapter
     * instead of passing a new list.
     */
    private final List<LogisticsManageOrderModel> orderList = new ArrayList<>();
    /**
     * Holds the current page index: refresh resets it to 1, load-more increments it, and a failed
     * load above page 1 steps it back.
     */
    private final PageParams pageParams = new PageParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogisticsManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        setTitle("货流管理");
        RecyclerViewUitl.setVertcal(binding.orderRv);
        adapter = new LogisticsManageOrderAdapter(this, orderList, R.layout.item_logistics_manage_order);
        adapter.setOutOnItemClickListener(new LogisticsManageOrderAdapter.OnItemClickListener<LogisticsManageOrderModel>() {
            @Override
            public void onItemClick(int position, View view, LogisticsManageOrderModel model) {
                Intent intent = new Intent(getActivity(), LogisticsModelDetailActivity.class);
                intent.putExtra(FyBaseActivity.KEY_MODEL, model);
                // The detail screen is started with request code 99, and onActivityResult reacts
                // to the result code rather than the request code.
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
        binding.orderRv.setAdapter(adapter);
        binding.refreshRl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increment before loading so loadData asks for the next page; e.g. index 2
                // becomes 3, and a failed load returns it to 2.
                pageParams.pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageParams.pageIndex = 1;
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        DataManager.getInstance().getGoodsPurchaseList(pageParams, new OnDataListener<List<LogisticsManageOrderModel>>() {
            @Override
            public void callBack(HttpStatus<List<LogisticsManageOrderModel>> status) {
                // The response may arrive after the screen is gone, and touching the binding then
                // would act on a destroyed activity.
                if (!isActivityExist()) {
                    return;
                }
                // Both indicators are stopped whichever gesture started the load, on success and
                // on failure.
                binding.refreshRl.finishRefresh();
                binding.refreshRl.finishLoadMore();
                if (status.success) {
                    // 第一页替换列表，之后的页追加
                    if (pageParams.pageIndex <= 1) {
                        orderList.clear();
                        // The adapter's checked index goes back to 0 together with the list being
                        // rebuilt from page 1.
                        adapter.setCheckedIndex(0);
                    }
                    if (status.obj != null) {
                        orderList.addAll(status.obj);
                    }
                    // Load-more stays on only while pageParams.hasNextPage judges the returned
                    // page, which may be null, not to be the last.
                    binding.refreshRl.setEnableLoadMore(pageParams.hasNextPage(status.obj));
                    adapter.notifyDataSetChanged();
                } else {
                    // Undo the increment made by onLoadMore so the next attempt asks for the same
                    // page; page 1 is never lowered.
                    if (pageParams.pageIndex > 1) {
                        pageParams.pageIndex--;
                    }
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 单据处理成功后刷新列表
        if (resultCode == REQUEST_DETAIL) {
            // Reload from the first page so the processed order's new state replaces the whole
            // list.
            pageParams.pageIndex = 1;
            loadData();
        }
    }
}
