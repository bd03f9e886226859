/*
 * Looks up orders from one free-text box and shows them as a pageable list. Text reaches searchEt
 * by typing, from the camera scanner's observer, from an activity result or from the hardware
 * scanner listener. Each text change reposts message 0 on handler, so a search runs only after
 * input pauses. handleMessage then sorts the text into the table, meal code, phone and order
 * number fields of the shared params, and refreshData fetches a page through DataManager into
 * dataList, which OrderListAdapter displays. initViews must run before any search, because it
 * builds the adapter, the desk list and the fixed date window that params relies on.
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderListAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SearchOrderActivity extends BaseActivity implements Handler.Callback, EasyPermissions.PermissionCallbacks, OnScannerListener {
    
    private static final String TAG = "SearchOrderActivity";
    
    /**
     * Built with this activity as its callback, so delayed messages are handled by handleMessage
     * on the thread that constructed the activity, which is the main thread for an activity.
     */
    private Handler handler = new Handler(this);
    
    /**
     * 订单参数
     */
    OrderQueryParams params = new OrderQueryParams();
    /**
     * 数据源列表
     */
    List<OrderModel> dataList = new ArrayList<>();
    
    SmartRefreshLayout smartRefreshLayout;
    
    ListView listView;
    
    NoDataView noDataView;
    
    View scanIv;
    
    OrderListAdapter adapter;
    
    /**
     * Read from the launching intent with a default of true. It decides whether queryOrderListType
     * is filled in.
     */
    protected boolean queryShop = false;
    
    AutoCompleteTextView searchEt;
    
    /**
     * Desks read from the local database. They supply the autocomplete names and are matched by
     * exact name in handleMessage. The value may be null.
     */
    List<DeskInfoModel> list = null;
    
    /**
     * Requested before the camera scanner is opened.
     */
    private String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        
    }
    
    @Override
    protected void initViews() {
        // On this device model the base class's useScannerKey flag is set, and the camera button
        // is hidden further down, so scans there arrive only through the scanner listener.
        if (Build.MODEL.equalsIgnoreCase("APOS A9")) {
            useScannerKey = true;
        }
        // Debounced searches can fire after each pause in typing, and they run with this progress
        // flag off.
        params.showProgress = false;
        queryShop = getIntent().getBooleanExtra("queryShop", true);
        params.queryOrderListType = queryShop ? "01" : "";
        listView = (ListView) findViewById(R.id.listView);
        adapter = new OrderListAdapter(this);
        listView.setAdapter(adapter);
        adapter.setList(dataList);
        adapter.setRefreshDataListener(listener);
        noDataView = (NoDataView) findViewById(R.id.noDataView);
        listView.setEmptyView(noDataView);
        
        scanIv = findViewById(R.id.scanIv);
        noDataView.setNoDataInfo("订单列表为空", R.mipmap.od_no_orders);
        findViewById(R.id.backTv).setOnClickListener(this);
        
        //扫码搜索的按键
        if (!Build.MODEL.equalsIgnoreCase("APOS A9")) {
            scanIv.setOnClickListener(this);
            scanIv.setVisibility(View.VISIBLE);
        } else {
            scanIv.setVisibility(View.GONE);
        }
        searchEt = (AutoCompleteTextView) findViewById(R.id.searchEt);
        list = SqliteProductManager.getInstance().findDeskInfoList();
        // size stays 0 when the database returns null, so the autocomplete gets an empty array
        // instead of a null list.
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        String[] deskNames = new String[size];
        for (int i = 0; i < size; i++) {
            deskNames[i] = list.get(i).getTableNm();
        }
        ArrayAdapter deskAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, deskNames);
        searchEt.setAdapter(deskAdapter);
        searchEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                Log.d(TAG, "搜索选中桌台：" + i);
            }
        });
        // Debounce. If A, B and C are typed 300 ms apart, the messages posted after A and B are
        // removed. Only the one posted after C fires, 800 ms later.
        searchEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 800);
                
            }
        });
        
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key code 80 on key-down empties the box. Returning false lets the event continue
                // to default handling.
                if (keyCode == 80 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchEt.setText("");
                }
                return false;
            }
        });
        // The end is today at 23:59:59, and the start is moved back five days to 00:00:00. The
        // search window is therefore today plus the five days before it.
        Calendar instance = Calendar.getInstance();
        params.queryDateEnd = DateFormatCacher.getSDF10().format(instance.getTime()) + " 23:59:59";
        instance.add(Calendar.DAY_OF_MONTH, -5);
        params.queryDateStart = DateFormatCacher.getSDF10().format(instance.getTime()) + " 00:00:00";
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1. Load-more leaves pageIndex as it is, so the
                // page it gets depends on the state of params.
                params.pageIndex = 1;
                refreshData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        
        // Both gestures start disabled. refreshData turns load-more on or off after each
        // successful reply, and nothing in this class turns refresh back on.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
    }
    
    /**
     * Lets the adapter ask for a reload using the current params unchanged.
     */
    OrderListAdapter.OnRefreshDataListener listener = new OrderListAdapter.OnRefreshDataListener() {
        @Override
        public void updateData() {
            refreshData();
        }
    };
    
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            String search = searchEt.getText().toString();
            // Empty text clears the results without a request. The old search values stay in
            // params until the next non-empty text overwrites them.
            if (search.length() < 1) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                return false;
            }
            //首先判断是否匹配到桌台
            boolean isQueryTable = false;
            // The table id is cleared first, then set from the first desk whose name equals the
            // text exactly.
            params.tableTalvatiaId = "";
            if (list != null && list.size() > 0) {
                for (DeskInfoModel info : list) {
                    if (search.equals(info.getTableNm())) {
                        isQueryTable = true;
                        params.tableTalvatiaId = info.getTermId();
                        break;
                    }
                }
            }
            // Example: "A12" that is not a desk name sets only mealCode. "12345678901" (11 chars)
            // sets phone and orderNo but not mealCode. A 3-char desk name sets only the table id.
            if (!isQueryTable && (search.length() >= 1) && (search.length() <= 6)) {
                params.mealCode = search;
            } else {
                params.mealCode = "";
            }
            if (search.length() == 11) {
                params.phone = search;
            } else {
                params.phone = "";
            }
            if (search.length() > 6 && search.length() <= 12) {
                params.orderNo = search;
            } else {
                params.orderNo = "";
            }
            // Each new search starts at page 1, so refreshData replaces the list instead of
            // appending to it.
            params.pageIndex = 1;
            refreshData();
        }
        return false;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideInput(searchEt, getActivity());
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.scanIv:
                // Request code 2. When permission is granted, onPermissionsGranted opens the
                // camera scanner.
                appRequestPermissions(permissions, "App扫码需要用到拍摄权限", 2);
                break;
            case R.id.backTv:
                onBackAction();
                break;
        }
    }
    
    private void refreshData() {
        DataManager.getInstance().getOrderList(params, new OnDataListener<List<OrderModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderModel>> httpStatus) {
                if (httpStatus.success) {
                    // Page 1 replaces the current rows; later pages are appended below them.
                    if (params.pageIndex == 1) {
                        dataList.clear();
                    }
                    // params.hasNextPage judges from the returned rows whether load-more stays
                    // available.
                    smartRefreshLayout.setEnableLoadMore(params.hasNextPage(httpStatus.obj));
                    if (httpStatus.obj != null) {
                        dataList.addAll(httpStatus.obj);
                    }
                    // The adapter receives the current search text together with the refreshed
                    // rows.
                    adapter.setSearchTxt(searchEt.getText().toString());
                    adapter.notifyDataSetChanged();
                    // Scrolls back to the top after each successful load.
                    listView.setSelectionAfterHeaderView();
                    
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
                // Both indicators are finished on success and on failure, so neither spinner is
                // left running.
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }
    
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        FyAbility.INSTANCE.openHmsScanActivity(this, observer, "将条码放入取景框中即可自动扫描");
    }
    
    Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            // Empty scans are ignored. setText fires the text watcher, so the scanned value is
            // searched after the 800 ms delay.
            if (!TextUtils.isEmpty(s)) {
                searchEt.setText(s);
                searchEt.setSelection(s.length());
            }
        }
    };
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is used. Its SCAN_RESULT extra is put into
        // the search box.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                String sm = data.getStringExtra("SCAN_RESULT");
                searchEt.setText(sm);
                searchEt.setSelection(sm.length());
            }
        }
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The activity receives hardware scanner results only while its window has focus. On
        // losing focus it unregisters, so scans are not delivered to a screen that is in the
        // background.
        if (hasFocus) {
            InputScannerManager.getInstance().setOnScannerListener(this);
        } else {
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
    }
    
    @Override
    public void onScannerResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Like the other scan paths, this goes through searchEt so the debounced search runs.
        searchEt.setText(result);
        searchEt.setSelection(result.length());
    }
}
