/*
 * Lists the network printers found by a scan, inside a pull-to-refresh layout with an empty-state
 * view. onCreateView inflates the layout itself and calls initView(View), which builds the adapter
 * over the shared list and starts an automatic refresh. Each refresh runs loadNetData, which sets
 * a listener on NetPrintStatusManager and starts a check. When the check ends, the listener
 * detaches itself and initData reloads the list from NetPrintSatusModel, with the type field
 * choosing which list. The adapter's onRefreshData callback also calls initData directly.
 */
package com.talvatia.pay.saas.fragment.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NetPrintStatusAdapter;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnNetPrintStatusListener;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.model.NetPrintSatusModel;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NetPrintFragment extends BaseFragment {

    private RecyclerView netPrintRv;
    private NetPrintStatusAdapter mAdapter;

    /**
     * Stays null until initView(View) creates it, so initData depends on that method having run.
     * After that it is only cleared and refilled in place.
     */
    private List<NetPrintSatusModel> list = null;

    /**
     * Chooses the list that initData loads. A value set through setType takes effect on the next
     * initData call.
     */
    private String type = "005003_net";

    NoDataView noDataView;
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cfg_net_print, container, false);
        // The view is inflated and wired up here before it is returned, so every view field is set
        // once onCreateView returns.
        initView(view);
        return view;
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_cfg_net_print;
    }


    protected void initView(View view) {
        list = new ArrayList<>();
        netPrintRv = view.findViewById(R.id.cfg_net_print_list);
        netPrintRv.setLayoutManager(new LinearLayoutManager(getContext()));

        if (mAdapter == null) {
            mAdapter = new NetPrintStatusAdapter(requireActivity(), list, R.layout.recycler_net_print_status_item, new NetPrintStatusAdapter.NetPrintStatusListener() {
                @Override
                public void onRefreshData() {
                    initData();
                }
            });
        }
        netPrintRv.setAdapter(mAdapter);

        noDataView=view.findViewById(R.id.fg_net_print_noDataView);
        noDataView.setNoDataInfo(requireActivity().getString(R.string.toast_no_find_net_devices), R.mipmap.od_no_orders);
        smartRefreshLayout=view.findViewById(R.id.fg_net_print_smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNetData();
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        // With an empty list the page shows nothing until the first check completes and initData
        // runs.
        list.clear();
        mAdapter.setData(list);
        // autoRefresh fires the refresh listener above, so the first printer check starts as soon
        // as the view is built.
        smartRefreshLayout.autoRefresh();
    }

    private void loadNetData(){

        // The listener is set before startCheck so it is in place when the check reports. When the
        // check ends it removes itself and reloads, whether isOk is true or false.
        NetPrintStatusManager.getInstance().setOnNetPrintStatusListener(new OnNetPrintStatusListener() {
            @Override
            public void onNetPrintCheckStart() {

            }

            @Override
            public void onNetPrintCheckEnd(boolean isOk, String msg) {
                NetPrintStatusManager.getInstance().removeOnCheckListener();
                initData();
            }

            @Override
            public void onNetPrintCheckProgress(float worth, String ip,String msg) {

            }
        });
        NetPrintStatusManager.getInstance().startCheck(1);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void initData() {

        list.clear();
        // Example: "005003_table" loads getNetPrintList(2), while "005003_net" and any other value
        // load getNetPrintList(3).
        switch (type) {
            case "005003_net":
                list.addAll(NetPrintSatusModel.getNetPrintList(3));
                break;
            case "005003_table":
                list.addAll(NetPrintSatusModel.getNetPrintList(2));
                break;
            default:
                list.addAll(NetPrintSatusModel.getNetPrintList(3));
                break;
        }
        // isShowTitle is cleared on every item before the list goes to the adapter.
        for(int i=0;i<list.size();i++){
            list.get(i).isShowTitle=false;
        }
        // On an empty result, setData is skipped, the refresh layout is hidden and the no-data
        // view is shown.
        if(list.size()>0){
            showContent();
            mAdapter.setData(list);
        }else{
            showNoData();
        }
        // Both finish calls run on either path and end the refresh that was started by autoRefresh
        // or by the user.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

    public void refreshData(){
        smartRefreshLayout.autoRefresh();
    }
    private void showContent() {
        smartRefreshLayout.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    private void showNoData() {
        // Once hidden, the list only comes back through a later initData call that finds items.
        smartRefreshLayout.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {

    }
}
