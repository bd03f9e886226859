/*
 * Shows network printers grouped into sections, with pull-to-refresh that runs a new status check.
 * onCreate builds the RecyclerView, adapter and refresh layout. initData then refills the shared
 * list from NetPrintSatusModel.getNetPrintList(1) and switches between the list and an empty view.
 * A pull refresh registers a listener on NetPrintStatusManager and starts a check. When the check
 * ends, the listener removes itself and initData runs again. The adapter's onRefreshData callback
 * triggers the same reload. Dismissing also calls DataManager's netTicketUpdateAll(null).
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NetPrintStatusAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.listener.OnNetPrintStatusListener;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.model.NetPrintSatusModel;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NetPrintStatusDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView netPrintCloseIv;
    private SmartRefreshLayout netPrintSmartRefreshLayout;
    private RecyclerView netPrintRecyclerView;
    private NoDataView netPrintNoDataView;
    private List<NetPrintSatusModel> list = null;
    private NetPrintStatusAdapter mAdapter;

    public NetPrintStatusDialog(Context context) {
        super(context);
        this.context = context;
    }

    public NetPrintStatusDialog(Context context, int themeResId) {
        super(context, R.style.fullDialog);
        this.context = context;
    }

    protected NetPrintStatusDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_net_print);
        initViews();
        initData();
    }

    private void initViews() {
        netPrintCloseIv = (ImageView) findViewById(R.id.netPrintCloseIv);
        netPrintSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.netPrintSmartRefreshLayout);
        netPrintRecyclerView = (RecyclerView) findViewById(R.id.netPrintRecyclerView);
        netPrintNoDataView = (NoDataView) findViewById(R.id.netPrintNoDataView);
        netPrintCloseIv.setOnClickListener(this);
        // The adapter receives this same list instance, and initData clears and refills it in
        // place.
        list = new ArrayList<>();
        netPrintRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        netPrintRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL));
        if (mAdapter == null) {
            mAdapter = new NetPrintStatusAdapter(context, list, R.layout.recycler_net_print_status_item, new NetPrintStatusAdapter.NetPrintStatusListener() {
                @Override
                public void onRefreshData() {
                    // When the adapter asks for a refresh, the list is rebuilt from local data
                    // without starting a network check.
                    initData();
                }
            });
        }
        netPrintRecyclerView.setAdapter(mAdapter);
        netPrintNoDataView.setNoDataInfo(context.getString(R.string.toast_no_find_net_devices), R.mipmap.od_no_orders);
        netPrintSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNetData();
            }
        });
        netPrintSmartRefreshLayout.setEnableRefresh(true); //启用刷新
        netPrintSmartRefreshLayout.setEnableLoadMore(false);//关闭加载更多
    }

    private void loadNetData() {
        // The end listener is registered before startCheck so that it is in place when the check
        // runs.
        NetPrintStatusManager.getInstance().setOnNetPrintStatusListener(new OnNetPrintStatusListener() {
            @Override
            public void onNetPrintCheckStart() {

            }

            @Override
            public void onNetPrintCheckProgress(float value, String key, String value1) {

            }

            @Override
            public void onNetPrintCheckEnd(boolean isSuccess, String checkKey) {
                // The listener removes itself on every end, whatever isSuccess is, and the list is
                // then rebuilt. initData also stops the refresh spinner.
                NetPrintStatusManager.getInstance().removeOnCheckListener();
                initData();
            }
        });
        NetPrintStatusManager.getInstance().startCheck(1);
    }

    /**
     * 加载数据
     */
    public void initData() {
        // Clearing first prevents duplicate rows when the list is rebuilt after each check.
        list.clear();
        handleLocalPrinterList();
        // An empty result hides the refresh layout and shows the no-data view.
        if (list.size() > 0) {
            showContent();
            mAdapter.setData(list);
        } else {
            showNoData();
        }
        // Both finish calls run on every rebuild, so any running refresh indicator is stopped even
        // when no rows were found.
        netPrintSmartRefreshLayout.finishRefresh(true);
        netPrintSmartRefreshLayout.finishLoadMore(true);
    }

    /**
     * 处理数据，按打印机类型分类显示
     */
    private void handleLocalPrinterList() {
        List<NetPrintSatusModel> listCustomer = new ArrayList<>();
        List<NetPrintSatusModel> listCashier = new ArrayList<>();
        List<NetPrintSatusModel> listCustomerBack = new ArrayList<>();
        List<NetPrintSatusModel> listAll = NetPrintSatusModel.getNetPrintList(1);
        for (NetPrintSatusModel model : listAll) {
            // Entries without a device model are skipped.
            if (model.networkTicketPrint.getPrintDeviceModel() == null) continue;
            int modeType = -1;
            String modelName = model.networkTicketPrint.getPrintDeviceModel().getNewType();
            // The type string maps "0"→1, "1"→4, "2"→0, "3"→3 and "4"→2. Any other string keeps
            // -1. For example, "3" becomes 3 and goes to the cashier group.
            switch (modelName) {
                case "0":
                    modeType = 1;
                    break;
                case "1":
                    modeType = 4;
                    break;
                case "2":
                    modeType = 0;
                    break;
                case "3":
                    modeType = 3;
                    break;
                case "4":
                    modeType = 2;
                    break;
            }
            switch (modeType) {
                case 0:
                case 1:
                    listCustomer.add(model);
                    break;
                case 2:
                case 3:
                case 4:
                    listCashier.add(model);
                    break;
                // Unmapped types go to the back group when isBackOrDesk is true and otherwise to
                // the customer group.
                default:
                    if (model.networkTicketPrint.getPrintDeviceModel().isBackOrDesk())
                        listCustomerBack.add(model);
                    else
                        listCustomer.add(model);
                    break;
            }
        }
        // Groups are appended in the order customer, cashier, back. The first item of each
        // non-empty group gets isShowTitle. Setting it after addAll still applies because the list
        // holds the same objects.
        this.list.addAll(listCustomer);
        if (listCustomer.size() > 0) {
            listCustomer.get(0).isShowTitle = true;
        }
        this.list.addAll(listCashier);
        if (listCashier.size() > 0) {
            listCashier.get(0).isShowTitle = true;
        }
        this.list.addAll(listCustomerBack);
        if (listCustomerBack.size() > 0) {
            listCustomerBack.get(0).isShowTitle = true;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.netPrintCloseIv) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // The context is cast to Activity, so this dialog must be created with an Activity
        // context.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // After showing, the window width is set to 90% of the display width, so 1280 px gives
        // 1152.
        params.width = (int) (display.getWidth() * 0.9);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // Exceptions from dismissing or from the update call are printed, not thrown. The update
        // runs only if super.dismiss succeeds.
        try {
            super.dismiss();
            DataManager.getInstance().netTicketUpdateAll(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showContent() {
        netPrintSmartRefreshLayout.setVisibility(View.VISIBLE);
        netPrintNoDataView.setVisibility(View.GONE);
    }

    private void showNoData() {
        netPrintSmartRefreshLayout.setVisibility(View.GONE);
        netPrintNoDataView.setVisibility(View.VISIBLE);
    }
}
