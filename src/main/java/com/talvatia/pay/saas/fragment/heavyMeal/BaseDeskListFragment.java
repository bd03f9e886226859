/*
 * Shows a restaurant's desks as a horizontal strip of areas above a grid of desk cells, with both
 * read from the local SQLite product store for the current shopping-cart scene. Choosing an area
 * (initially, from the strip, or after an UPDATE_DESK event) rebuilds the shared desk list in
 * place, folds occupied child desks into their parent desk, and redraws the grid. A main-thread
 * Handler re-formats every desk's open time and redraws every five seconds until the view is
 * destroyed. Subclasses decide what a tap on a desk does through onClickModel.
 */
package com.talvatia.pay.saas.fragment.heavyMeal;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.saas.adapter.DeskInfoAdapter;
import com.talvatia.pay.saas.adapter.DeskTypeAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.DeskMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDeskListFragment extends BaseFragment implements OnItemClickListener, DeskTypeAdapter.OnPositionClickListener {

    /**
     * Drives the five-second repaint loop: each message runs updateUI, which posts the next one.
     */
    private Handler handler;
    SmartRefreshLayout smartRefreshLayout;

    private ImageView moreIv;
    RecyclerView deskTypeListView;
    RecyclerView deskGridView;
    protected TextView noConfirmTv;
    NoDataView noDataView;
    private ImageView selectVipIv;
    private ImageView customerCareIv;
    private View topBtnFy;
    /**
     * After getDeskTypes runs, index 0 is always the synthetic all-desks entry, so real areas
     * start at index 1.
     */
    List<DeskAreaModel> deskTypelList = new ArrayList<>();
    /**
     * The same list instance is handed to deskInfoAdapter in initView and refilled in place by
     * getDataList; assigning a new list here would leave the adapter showing the old one.
     */
    List<DeskInfoModel> deskList = new ArrayList<>();
    private int position = 0;
    /**
     * 0 means no area filter, used for the all-desks entry.
     */
    private long areaId = 0;
    /**
     * Starts at -1 so the first onResumeCommon applies the strip height.
     */
    private int mLayerType = -1;
    /**
     * Starts at -1 so the first updateDeskRowCount always sets the span count.
     */
    private int currentRowCount = -1;
    /**
     * Re-entry guard for getDataList.
     */
    private boolean refresh;

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_desk_list;
    }

    DeskTypeAdapter deskTypeAdapter;
    DeskInfoAdapter deskInfoAdapter;
    GridLayoutManager gridLayoutManager;
    int rootWidth = 1;
    int displayTypeCount = 3;
    /**
     * Fallback only; initView replaces it with 130dp in pixels.
     */
    int displayTypeWidth = 260;
    /**
     * When true, onResumeCommon reloads the areas and desks even if some are already loaded.
     */
    private boolean hasRefreshTypes = true;
    private int rowCount = 3;

    @Override
    protected void initView() {
        // The callback returns false after redrawing. updateUI posts the next tick itself.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                updateUI();
                return false;
            }
        });
        displayTypeWidth = ViewHelps.dipToPx(130);
        moreIv = findViewById(R.id.moreIv);
        deskTypeListView = findViewById(R.id.deskTypeListView);
        deskGridView = findViewById(R.id.deskGridView);
        noConfirmTv = findViewById(R.id.noConfirmTv);
        selectVipIv = findViewById(R.id.selectVipIv);
        customerCareIv = findViewById(R.id.customerCareIv);
        noDataView = findViewById(R.id.noDataView);
        customerCareIv.setOnClickListener(this);
        selectVipIv.setOnClickListener(this);
        noConfirmTv.setVisibility(View.GONE);
        noConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showConfirmDishDialog(getActivity());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置Item横向布局
        deskTypeListView.setLayoutManager(layoutManager);

        deskTypeListView.setAdapter(deskTypeAdapter = new DeskTypeAdapter());
        deskTypeAdapter.setOnPositionClickListener(this);

        gridLayoutManager = new GridLayoutManager(requireActivity(), SSAppConfig.getTableConfig().getShowNum());

        deskGridView.setLayoutManager(gridLayoutManager);

        deskGridView.addItemDecoration(new GridItemDecoration(requireActivity(), ContextCompat.getDrawable(requireActivity(), R.drawable.product_driver_line_new)));

        topBtnFy = findViewById(R.id.topBtnFy);
        deskGridView.setAdapter(deskInfoAdapter = new DeskInfoAdapter());
        deskInfoAdapter.setOnItemClickListener(this);
        deskInfoAdapter.setDataList(deskList);
        // Paired with the unregister in onDestroyView.
        EventBusHelp.register(this);
        // updateUI is called only here and from the handler, so the five-second loop starts only
        // if the user is logged in when the view is created.
        if (LoginCtrl.getInstance().isLogin()) {
            onResumeCommon();
            updateUI();
        }


        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A true result means the last refresh was too recent. The spinner is finished on
                // both paths so it never stays open.
                if (DeskStateManager.getInstance().isCanRefresh()) {
                    toast("请间隔5秒后再刷新");
                    smartRefreshLayout.finishRefresh(true);
                    return;
                }
                DeskStateManager.getInstance().refreshAllDesk(true);
                smartRefreshLayout.finishRefresh(true);
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);

        // Desk projects show the top button bar. Other projects only hide the customer-care icon.
        if (LMAppConfig.isDeskProject()) {
            topBtnFy.setVisibility(View.VISIBLE);
        } else {
            customerCareIv.setVisibility(View.GONE);
        }
        noDataView.setListener(new NoDataView.NoViewClickListener() {
            @Override
            public void btnClick() {
                //商品同步
                ActivityManager.getInstance().showDialog();
                // On success, the shop info sync goes on to sync products and then reload the
                // areas. The loading dialog is dismissed on both paths.
                DataManager.getInstance().syncShopInfo(false, true, resp -> {
                    if (resp.success) {
                        syncProduct();
                        getDeskTypes();
                        ActivityManager.getInstance().dismissDialog();
                    } else {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(resp.msg);
                    }
                });

            }
        });
    }

    /**
     * Parses each desk's open time with the shared dateFormat and calendar fields. A desk whose
     * time is null or fails to parse keeps its previous display string.
     */
    private void updateTime() {
        if (deskList == null || deskList.isEmpty())
            return;
        for (DeskInfoModel deskInfoModel : deskList) {
            try {
                calendar.setTime(dateFormat.parse(deskInfoModel.getOpenTm()));
                deskInfoModel.setOpenTimeStr(StringHelp.formatDate(calendar.getTimeInMillis()));
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.selectVipIv) {
            // Drops a second tap that comes too soon after the first, so only one screen or dialog
            // opens.
            if (ClickUtils.isFastDoubleClick())
                return;
            startActivity(QueryMemberActivity.class);
        } else if (id == R.id.customerCareIv) {
            if (ClickUtils.isFastDoubleClick())
                return;
            DialogUtils.showCustomerCareDialog(requireActivity());
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Detaches the scanner listener so scans go nowhere while the fragment is paused.
        InputScannerManager.getInstance().setOnScannerListener(null);
    }

    @Override
    public void onDestroyView() {
        // Removes the pending tick and drops the handler, which ends the repaint loop.
        handler.removeMessages(0);
        handler = null;
        EventBusHelp.unregister(this);
        super.onDestroyView();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        // On desk updates, the areas are rebuilt first so the selected position is checked against
        // the new list. If the position is now out of range (for example 4 when only 3 entries
        // remain), getDataList returns and the old desks stay shown.
        switch (msg.what) {
            case MessageType.UPDATE_DESK:
            case MessageType.UPDATE_DESK_INFO:
                Log.d(TAG, getClass().getSimpleName() + " 更新桌台信息");
                getDeskTypes();
                onPositionClick(position);
                deskTypeAdapter.setDataList(deskTypelList);
                // The banner shows only when at least one order has unconfirmed dishes. Otherwise
                // it is hidden.
                long noConfirmCount = DeskStateManager.getInstance().getNoConfirmCount();
                if (noConfirmCount > 0) {
                    noConfirmTv.setVisibility(View.VISIBLE);
                    noConfirmTv.setText("您有" + noConfirmCount + "笔订单的菜品未确认，请立即确认");
                } else {
                    noConfirmTv.setVisibility(View.GONE);
                }
                updateDeskRowCount();
                break;
            case MessageType.DESK_SELECT:
                // Assumes DESK_SELECT messages always carry a ModelMessage whose model is a
                // DeskInfoModel.
                ModelMessage modelMessage = (ModelMessage) msg;
                DeskInfoModel deskInfoModel = (DeskInfoModel) modelMessage.model;
                deskInfoAdapter.setSelectTable(deskInfoModel.getTableId());
                deskInfoAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Applies the configured column count only when it changed. For example, a show number of 4
     * against a current 3 sets the span count to 4, and a second call with 4 does nothing.
     */
    private void updateDeskRowCount() {
        rowCount = SSAppConfig.getTableConfig().getShowNum();
        if (rowCount == currentRowCount)
            return;
        currentRowCount = rowCount;
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(requireActivity(), rowCount);
        } else {
            gridLayoutManager.setSpanCount(rowCount);
        }
    }

    /**
     * Replaces the area list with a fresh query and puts a synthetic all-desks entry at index 0.
     * That entry's count comes from findDeskCount with -1, and its area id is 0. Listeners receive
     * the new list through UPDATE_DESK_TYPE_LIST.
     */
    private void getDeskTypes() {
        deskTypelList = SqliteProductManager.getInstance().findDeskAreas(ShopCartManager.getInstance().getSceneType());
        DeskAreaModel deskAreaModel = new DeskAreaModel();
        deskAreaModel.setAreaName("全部桌台(" + SqliteProductManager.getInstance().findDeskCount(-1, ShopCartManager.getInstance().getSceneType()) + ")");
        deskAreaModel.setDeskCount(-1);
        deskAreaModel.setAreaId(0L);
        deskTypelList.add(0, deskAreaModel);
        EventBus.getDefault().post(new DeskMessage(MessageType.UPDATE_DESK_TYPE_LIST, deskTypelList));
        // Clears the global reload flag so the next resume does not reload the areas again.
        if (hasRefreshTypes)
            ActivityManager.getInstance().updateMainProduct = false;

        // The count includes the all-desks entry, so three real areas (four entries) show the more
        // icon.
        if (deskTypelList != null && deskTypelList.size() > 3) {
            moreIv.setVisibility(View.VISIBLE);
        } else {
            moreIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        DeskStateManager.getInstance().setStop(false);

        // The areas are reloaded on the global flag only for ORDER_PRODUCT_SCENES. For other scene types
        // they are reloaded only when the list is empty.
        if (ShopCartManager.getInstance().getSceneType() == ShopCartScenes.ORDER_PRODUCT_SCENES) {
            hasRefreshTypes = ActivityManager.getInstance().updateMainProduct;
        } else
            hasRefreshTypes = false;

        //重新获取桌台信息再显示
        if (deskTypelList == null || deskTypelList.size() < 1 || hasRefreshTypes) {
            getDeskTypes();
        } else {
            // Keeps the existing areas and only refreshes the all-desks total in its label.
            deskTypelList.get(0).setAreaName("全部桌台(" + SqliteProductManager.getInstance().findDeskCount(-1, ShopCartManager.getInstance().getSceneType()) + ")");
        }

        //重新定义布局方式
        if (ViewHelps.GCREEN_DENSITY <= 0 || displayTypeWidth <= 0 || ViewHelps.widthPs <= 0) {
            ViewHelps.getScreen(getActivity());
            displayTypeWidth = ViewHelps.dipToPx(130);
        }
        rootWidth = ViewHelps.widthPs;
        try {
            // Integer division: a 1080px screen with 390px slots gives 2 slots per row. The catch
            // falls back to 3 slots of 260px if the divisor is zero.
            displayTypeCount = rootWidth / displayTypeWidth;
        } catch (Exception e) {
            displayTypeCount = 3;
            displayTypeWidth = 260;
            e.printStackTrace();
        }
        int typeCount = deskTypelList.size();
        if (deskTypeListView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = deskTypeListView.getLayoutParams();
        // The 60dp strip height and layer type 0 are applied once, on the first pass.
        if (mLayerType != 0) {
            mLayerType = 0;
            layoutParams.height = ViewHelps.dipToPx(60);//桌台栏位高度
            deskTypeAdapter.setLayerType(mLayerType);
        }
        layoutParams.width = rootWidth;
        deskTypeListView.setLayoutParams(layoutParams);
        deskTypeAdapter.setRowCount(displayTypeCount);
        deskTypeAdapter.setDataList(deskTypelList);//通知是最后刷新
        // Desks are re-queried only when the grid is empty or the areas were reloaded. Otherwise
        // the current list is only redrawn.
        if (deskList.isEmpty() || hasRefreshTypes) //重新绘制
            onPositionClick(position);
        updateDeskRowCount();
        deskInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPositionClick(int position) {
        // Stores the selection first, because getDataList reads the field and not an argument.
        this.position = position;
        getDataList();
    }

    private void getDataList() {
        // An index past the area list is ignored.
        if (position >= deskTypelList.size())
            return;
        // The flag is reset before the method ends, so it only blocks calls made while the list is
        // being rebuilt.
        if (refresh)
            return;
        refresh = true;
        deskTypeAdapter.setSelectIndex(position);
        areaId = 0;

        // Index 0 is the all-desks entry, so it keeps areaId 0 and shows every area.
        if (position > 0) {
            areaId = deskTypelList.get(position).getId();
        }
        deskList.clear();
        deskList.addAll(handleTableList());
        if (deskList.isEmpty()) {
            deskGridView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            // The sync button appears only when no real area exists (only the all-desks entry is
            // present). An empty area that does exist hides it.
            if (deskTypelList.size() > 1) {
                noDataView.setBtnVisibility(View.GONE);
            } else {
                noDataView.setBtnVisibility(View.VISIBLE);
            }
        } else {
            deskGridView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
        updateTime();
        refresh = false;
        deskInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 桌台分组
     */
    private List<DeskInfoModel> handleTableList() {
        // Groups child desks under their parents in two passes over the query result.
        List<DeskInfoModel> deskInfoModels = SqliteProductManager.getInstance().findDeskInfoList(true, areaId, null, null, ShopCartManager.getInstance().getSceneType());
        Iterator<DeskInfoModel> iterator = deskInfoModels.listIterator();
        //管理父桌台
        HashMap<String, DeskInfoModel> deskModelHashMap = new HashMap<>(deskInfoModels.size());
        while (iterator.hasNext()) {
            DeskInfoModel deskInfoModel = iterator.next();
            if (!deskInfoModel.isChildDeskModel()) {
                deskModelHashMap.put(deskInfoModel.getTermId(), deskInfoModel);
            }
        }
        iterator = deskInfoModels.listIterator();
        while (iterator.hasNext()) {
            DeskInfoModel deskInfoModel = iterator.next();
            if (!deskInfoModel.isChildDeskModel())
                continue;

            // Free child desks are dropped entirely. Occupied ones are moved into their parent's
            // subTableList.
            if (deskInfoModel.isFreeStatus()) {
                // 空闲状态删除子桌台
                iterator.remove();
            } else {
                DeskInfoModel parent = deskModelHashMap.get(deskInfoModel.getParentTermId());
                // A child whose parent is not in this result stays in the grid as its own cell.
                if (parent == null)
                    continue;
                parent.subTableList.add(deskInfoModel);
                iterator.remove();
                // 状态设置
                parent.setCurSeatNum(parent.getCurSeatNum() + deskInfoModel.getCurSeatNum());
                parent.setOrderAmt(parent.getOrderAmt() + deskInfoModel.getOrderAmt());

                // Once a parent is "02" it keeps it. Otherwise a child in "02" or "01" overrides
                // it. Example: a parent in "03" with children "01" then "02" ends as "02".
                if (!"02".equals(parent.getTableState())) {
                    if ("02".equals(deskInfoModel.getTableState())) {
                        parent.setTableState(deskInfoModel.getTableState());
                    } else if ("01".equals(deskInfoModel.getTableState())) {
                        parent.setTableState(deskInfoModel.getTableState());
                    }
                }
            }
        }

        return deskInfoModels;
    }

    /**
     * Shared by updateTime for parsing each desk's open time.
     */
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Redraws the open times and then schedules a single tick five seconds later. The hasMessages
     * check stops the call from initView and the handler's own tick from stacking extra timers,
     * because a message is off the queue by the time it is handled.
     */
    private synchronized void updateUI() {
        Log.d(TAG, "更新桌台就餐时间信息");
        //时间显示
        if (deskInfoAdapter != null) {
            updateTime();
            deskInfoAdapter.notifyDataSetChanged();
        }
        if (handler.hasMessages(0))
            return;
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {
        // Ignores positions left over from an older, longer list.
        if (position >= deskList.size()) {
            return;
        }
        onClickModel(deskList.get(position));
    }

    /**
     * Subclasses decide what a desk tap does.
     */
    protected abstract void onClickModel(DeskInfoModel deskInfoModel);

    void syncProduct() {
        // Refuses to start a second product sync while one is running.
        if (ProductSyncManager.getInstance().isSync()) {
            toast("有商品正在同步中");
            return;
        }
        DialogUtils.updateProduct(getMainActivity(), true, new Callback() {
            @Override
            public void onCallback(boolean success, String msg, Object data) {
                // Whatever the result, a pull-to-refresh is triggered three seconds later. It runs
                // the onRefresh listener set in initView, which reloads every desk.
                smartRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshLayout.autoRefresh();
                    }
                }, 3000);
            }
        });
    }
}
