/*
 * Stock home screen: a three-column grid of stock operations, filtered by the user's permissions.
 * The menu is built only when a successful UPDATE_MAIN_MENU message arrives. Until then the splash
 * stays up, and a failed update shows the message's error text instead. Pull-to-refresh syncs shop
 * info at most once every ten seconds, then posts that same message itself, so the menu is rebuilt
 * from the current permissions. LOGOUT empties the grid and brings back the splash. Tapping an
 * entry first empties the shared cart, then opens that operation's screen. Some entries first sync
 * product counts or ask a question in a dialog.
 */
package com.talvatia.pay.saas.fragment.stock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LogisticsManageActivity;
import com.talvatia.pay.saas.activity.stock.BookStockConfrimActivity;
import com.talvatia.pay.saas.activity.stock.StockCheckActivity;
import com.talvatia.pay.saas.activity.stock.StockInConfrimActivity;
import com.talvatia.pay.saas.activity.stock.StockReturnConfrimActivity;
import com.talvatia.pay.saas.activity.stock.StockShiftConfrimActivity;
import com.talvatia.pay.saas.activity.stock.StockStrapActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.SelectCheckProductDialog;
import com.talvatia.pay.saas.dialog.SelectReturnPlaceDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.message.UpdateMainMenuMessage;
import com.talvatia.pay.saas.model.StockMenuModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 库存首页
 */
public class MainStockFragment extends BaseFragment {

    private RecyclerView stockMenuRw;
    /**
     * showLoadingRl holds the error area and is shown only after a failed menu update; splashIv
     * covers the screen until a menu update arrives.
     */
    private View showLoadingRl, splashIv;
    /**
     * The grid's data, handed to the adapter at creation. It is cleared and refilled in place by
     * getPermissionData and cleared on LOGOUT, each time followed by notifyDataSetChanged.
     */
    private List<StockMenuModel> menuModels = new ArrayList();
    private QuickAdapter<StockMenuModel> adapter;
    private SmartRefreshLayout refreshRl;
    private TextView errorTv;
    /**
     * Minimum gap in milliseconds between two accepted pull-to-refresh syncs.
     */
    private final long UPDATE_TIME = 10000;
    /**
     * Start time of the last accepted refresh. Because it starts at 0, the first refresh always
     * passes the throttle.
     */
    private long mRefreskTime = 0;

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_main_stock;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any global progress dialog on return, such as the one shown while counts sync
        // before a stock screen opens.
        ActivityManager.getInstance().dismissDialog();
    }

    @Override
    protected void initView() {
        EventBusHelp.register(this);
        splashIv = findViewById(R.id.splashIv);
        // The splash stays up until the first menu update (UPDATE_MAIN_MENU) arrives.
        splashIv.setVisibility(View.VISIBLE);
        errorTv = findViewById(R.id.errorTv);
        refreshRl = findViewById(R.id.refreshRl);
        stockMenuRw = findViewById(R.id.stoMenuRw);
        showLoadingRl = findViewById(R.id.showLoadRl);
        refreshRl.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Three columns per row.
        RecyclerViewUitl.setGrid(stockMenuRw, 3);
        adapter = new QuickAdapter<StockMenuModel>(menuModels) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_stock_menu;
            }

            @Override
            public void convert(VH holder, StockMenuModel data, int position) {
                holder.getView(R.id.picIv).setBackgroundResource(data.getImgResId());
                holder.setText(R.id.nameTv, data.getName());
                // The click listener is set again on every bind so it always refers to the entry
                // now shown in that cell.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClick(data);
                    }
                });
            }
        };

        stockMenuRw.setAdapter(adapter);
        // Only pull-down refresh is used, so onLoadMore has nothing to do.
        refreshRl.setEnableLoadMore(false);

    }

    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // For example, a pull 4000 ms after the last accepted refresh is under 10000, so the
            // spinner stops at once and no sync is sent.
            if (System.currentTimeMillis() - mRefreskTime < UPDATE_TIME) {
                Log.i(TAG, "  onRefresh  请求频次高 ");
                refreshRl.finishRefresh();
                return;
            }
            // The timestamp is taken before the request, so the throttle counts from when the sync
            // started, not from when it finished.
            mRefreskTime = System.currentTimeMillis();
            DataManager.getInstance().syncShopInfo(true, false, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // Posts a successful menu update whatever the sync result, so the grid is
                    // rebuilt either way; a failure shows up only as a toast.
                    EventBus.getDefault().post(new UpdateMainMenuMessage(true, ""));
                    refreshRl.finishRefresh();
                    refreshRl.finishLoadMore();
                    if (!status.success) {
                        AppInfoUtils.toast(status.msg);
                    }
                }
            });

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage message) {
        // LOGOUT empties the menu and shows the splash again. UPDATE_MAIN_MENU either rebuilds the menu
        // from permissions or shows the error text.
        switch (message.what) {
            case MessageType.LOGOUT:
                menuModels.clear();
                adapter.notifyDataSetChanged();
                splashIv.setVisibility(View.VISIBLE);
                break;
            case MessageType.UPDATE_MAIN_MENU:
                UpdateMainMenuMessage updateMainMenuMessage = (UpdateMainMenuMessage) message;
                if (updateMainMenuMessage.isSuccess) {
                    // Refills menuModels in place before the adapter is notified.
                    getPermissionData();
                    adapter.notifyDataSetChanged();
                    showLoadingRl.setVisibility(View.GONE);
                    splashIv.setVisibility(View.GONE);
                    errorTv.setVisibility(View.GONE);
                } else {
                    // On failure the splash is removed and the loading area shows the message
                    // text.
                    showLoadingRl.setVisibility(View.VISIBLE);
                    splashIv.setVisibility(View.GONE);
                    errorTv.setVisibility(View.VISIBLE);
                    errorTv.setText(updateMainMenuMessage.msg);
                }
                break;
        }

    }

    /**
     * 获取权限内的库存业务菜单
     *
     * @return
     */
    private List<StockMenuModel> getPermissionData() {
        // Keeps the order of StockMenuModel.getList and adds only the entries whose permission key
        // passes the check.
        menuModels.clear();
        List<StockMenuModel> dataList = StockMenuModel.getList();
        for (int i = 0; i < dataList.size(); i++) {
            if (AppPermissionHelps.actionCheckPermission(dataList.get(i).getPermissionKey())) {
                menuModels.add(dataList.get(i));
            }
        }
        return menuModels;
    }

    private void itemClick(StockMenuModel model) {
        // Each operation starts with an empty shared cart, even if a dialog below is later
        // dismissed without a choice.
        ShopCartManager.getInstance().clearProducts();
        switch (model) {
            case STOCK_CHECK:
                // The product filter chosen in the dialog is handed to StockCheckActivity once the
                // count sync returns.
                DialogUtils.showSelectCheckProductDialog(getMainActivity(), new SelectCheckProductDialog.SelectProductListener() {
                    @Override
                    public void selectProductType(DataConstants.SCREEN_PRODUCT selectScreenType) {
                        ActivityManager.getInstance().showDialog("同步库存中...");
                        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
                            @Override
                            public void onProductCountChange(boolean isSuccess, String msg) {
                                // isSuccess and msg are not checked, so the screen opens whether
                                // or not the sync succeeded.
                                ActivityManager.getInstance().dismissDialog();
                                StockCheckActivity.toThere(getMainActivity(), selectScreenType);
                            }
                        });
                    }
                });
                break;
            case STOCK_IN:
                startActivity(StockInConfrimActivity.class);
                break;
            case STOCK_MANAGE:
                startActivity(LogisticsManageActivity.class);
                break;
            case ORDER_PRODUCT:
                startActivity(BookStockConfrimActivity.class);
                break;
            case STOCK_STRAP:
                ActivityManager.getInstance().showDialog("同步库存中...");
                ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
                    @Override
                    public void onProductCountChange(boolean isSuccess, String msg) {
                        ActivityManager.getInstance().dismissDialog();
                        // Likewise opened whatever the count sync reports.
                        startActivity(StockStrapActivity.class);
                    }
                });
                break;
            case SHFIT_PRODUCT:
                startActivity(StockShiftConfrimActivity.class);
                break;
            case RETURN_PRODUCT:
                // A single-shop user skips the dialog and always gets false; otherwise the
                // dialog's choice is passed on.
                if (LoginCtrl.getInstance().getUserModel().isSingleShop()) {
                    StockReturnConfrimActivity.toThere(getMainActivity(), false);
                } else {
                    DialogUtils.showSelectReturnPlaceDialog(getMainActivity(), new SelectReturnPlaceDialog.SelectPlaceListener() {

                        @Override
                        public void selectReturnPlace(boolean isReturnToPlace) {
                            StockReturnConfrimActivity.toThere(getMainActivity(), isReturnToPlace);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBusHelp.unregister(this);
    }
}
