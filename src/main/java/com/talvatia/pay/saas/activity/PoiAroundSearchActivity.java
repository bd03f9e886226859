/*
 * Lets the user pick a point of interest on an AMap 2D map and hands it back to the caller as a
 * PoiItem. An optional shop model from the launcher supplies the search city and the first camera
 * point. initViews then either searches the model's address or asks for one device location fix
 * and searches the POI name found there. Typed text sends input-tip queries that fill a drop-down
 * list. Choosing a tip, pressing search and a location fix all go through doSearchQuery, whose
 * asynchronous answer refills the RecyclerView; tapping a row selects it and drops a marker, and
 * submit returns that row.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.model.ShopSimpleInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiAroundSearchActivity extends BaseActivity implements OnClickListener, AMap.OnMapClickListener,
        AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, PoiSearch.OnPoiSearchListener {
    private MapView mapview;
    private EditText mSearchText;// 输入搜索关键字
    private AMap mAMap;
    private PoiResult poiResult; // poi返回的结果
    private int currentPage = 0;// 当前页面，从0开始计数
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    /**
     * Row chosen in the list; null until a row is tapped and reset by each new search, so submit
     * only accepts a row from the current result.
     */
    private PoiItem selectPoiItem = null;

    /**
     * Backing list shared with the adapter; onPoiSearched clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private List<PoiItem> poiItems;
    private RecyclerView poiRw;
    private QuickAdapter<PoiItem> adapter;

    /**
     * City used for POI and tip queries; replaced by the model's city name or by the city of a
     * location fix.
     */
    private String city = "上海市";
    /**
     * Holds tips in the same order as the drop-down rows, so a row position indexes straight into
     * it.
     */
    List<Tip> tipList = new ArrayList<>();
    public static final String SELECT_POINT  = "select_point";
    public ListView tipsListView;
    ShopSimpleInfoModel shopSimpleInfoModel;
    public static final int POI_REQUEST_CODE = 100;
    /**
     * Starts this screen for a result; the model travels under "_model" and is read back in
     * onCreate, and the caller later gets the chosen PoiItem under SELECT_POINT with
     * POI_REQUEST_CODE.
     */
    public static void toThere(Activity activity, ShopSimpleInfoModel shopSimpleInfoModel){
        Intent intent = new Intent();
        intent.putExtra("_model", shopSimpleInfoModel);
        intent.setClass(activity,PoiAroundSearchActivity.class);
        activity.startActivityForResult(intent, POI_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads this model to set city and lp, so it must be assigned before initViews
        // runs.
        shopSimpleInfoModel = (ShopSimpleInfoModel)getIntent().getSerializableExtra("_model");
        setContentView(R.layout.poiaroundsearch_activity);
        // mapview is assigned only in initViews, so that method must already have run when this
        // line executes.
        mapview.onCreate(savedInstanceState);// 此方法必须重写
    }
    /**
     * Fallback start point, used when the model has no coordinates and until a location fix
     * replaces it.
     */
    private LatLonPoint lp = new LatLonPoint(39.993167, 116.473274);


    /**
     * 初始化AMap对象
     */
    private void init() {
        // The guard registers the listeners and the search button only once, however often init is
        // called.
        if (mAMap == null) {
            mAMap = mapview.getMap();
            mAMap.setOnMapClickListener(this);
            mAMap.setOnMarkerClickListener(this);
            mAMap.setInfoWindowAdapter(this);

            // 搜周边
            TextView searchButton = (TextView) findViewById(R.id.btn_search);
            searchButton.setOnClickListener(this);
        }

        // Runs on every call and centres at zoom 20 on whatever lp holds at that moment.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lp.getLatitude(), lp.getLongitude()), 20));
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String strsearch) {
        currentPage = 0;
        KeyboardUtils.hideInput(mSearchText, this);
        // Each search builds a new Query object; onPoiSearched compares the result's query with
        // this field and ignores answers to older searches.
        query = new PoiSearch.Query(strsearch, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        // Clears the selection so a row from the previous result list cannot be submitted.
        selectPoiItem = null;
        if (lp != null) {
            try {
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();
            } catch (com.amap.api.services.core.AMapException e) {
                XLog.i("  AMapException  " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
        // Null when no location was requested or when the client constructor threw.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void initViews() {
        tipsListView = (ListView) findViewById(R.id.tipsListView);
        tipsListView.setVisibility(View.GONE);
        mSearchText = (EditText) findViewById(R.id.search_et);

        mapview = (MapView) findViewById(R.id.mapView);
        if (shopSimpleInfoModel != null){
            if (!TextUtils.isEmpty(shopSimpleInfoModel.getCityName())){
                city = shopSimpleInfoModel.getCityName();
            }
            // Both strings must be present; getTitu is taken as latitude and getGitu as longitude,
            // and Double.valueOf throws NumberFormatException if either is not a number.
            if (!TextUtils.isEmpty(shopSimpleInfoModel.getTitu()) && !TextUtils.isEmpty(shopSimpleInfoModel.getGitu())) {
                lp = new LatLonPoint(Double.valueOf(shopSimpleInfoModel.getTitu()), Double.valueOf(shopSimpleInfoModel.getGitu()));
            }
        }


        findViewById(R.id.search_delete_fl).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchText.setText("");
            }
        });
        poiRw = findViewById(R.id.poiRw);
        poiItems = new ArrayList<>();
        adapter = new QuickAdapter<PoiItem>(poiItems) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_poi;
            }

            @Override
            public void convert(VH holder, final PoiItem data, int position) {
                holder.setText(R.id.poiAdressTv, data.getSnippet());
                holder.setText(R.id.poiNmTv, data.getTitle());
                ImageView test_view = (ImageView) holder.getView(R.id.selectIv);
                // The tick shows only on the row equal to selectPoiItem; the notifyDataSetChanged
                // after a tap redraws every row, so the previous tick disappears.
                test_view.setVisibility(data.equals(selectPoiItem) ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPoiItem = data;

                        // 清除所有marker
                        mAMap.clear();


                        // With the map cleared above, only this one marker is shown, placed at the
                        // tapped item with the pressed icon, and the camera zooms to 18 on it.
                        LatLng markerPosition2 = new LatLng(selectPoiItem.getLatLonPoint().getLatitude(), selectPoiItem.getLatLonPoint().getLongitude());

                        MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                .decodeResource(getResources(), R.mipmap.poi_marker_pressed))).position(markerPosition2);
                        mAMap.addMarker(markerOptions);

                        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerPosition2, 18));
                        notifyDataSetChanged();


                    }
                });
            }
        };

        findViewById(R.id.cancelBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.sumbitBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection the toast depends on whether any results exist: an empty
                // list asks for an address, a filled one asks the user to pick a row.
                if (selectPoiItem == null){
                    if (poiItems.isEmpty()){
                        AppInfoUtils.toast("请输入地址！");
                    }else {
                        AppInfoUtils.toast("请选择地址！");
                    }
                    return;
                }
                Intent intent = new Intent();
                // The PoiItem goes back to the caller under SELECT_POINT with RESULT_OK.
                intent.putExtra(SELECT_POINT, selectPoiItem);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        RecyclerViewUitl.setVertcal(poiRw);
        poiRw.setAdapter(adapter);


        // Called after city and lp are taken from the model, so the first camera move uses the
        // model's point when it has one.
        this.init();

        // 1 is InputType.TYPE_CLASS_TEXT, plain text input.
        mSearchText.setInputType(1);
        mSearchText.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                String newText = text.trim();
                // Empty input clears and hides the drop-down; execution then continues to the tip
                // request below.
                if (TextUtils.isEmpty(newText)) {
                    tipList.clear();
                    tipsListView.setVisibility(View.GONE);
                }
                InputtipsQuery inputquery = new InputtipsQuery(newText, city);
                // Tips may come from outside city; city only sets where the query is made.
                inputquery.setCityLimit(false);
                Inputtips inputTips = new Inputtips(PoiAroundSearchActivity.this, inputquery);
                inputTips.setInputtipsListener(inputtipsListener);
                inputTips.requestInputtipsAsyn();
            }
        });

        tipsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a row position beyond the current tipList, which is cleared separately
                // from the list's adapter.
                if (position >= tipList.size()){
                    return;
                }
                Tip tip = tipList.get(position);
                // Searches by the tip's address text, not by its name.
                doSearchQuery(tip.getAddress());
                tipList.clear();
                tipsListView.setVisibility(View.GONE);
            }
        });

        // A stored shop address is searched directly; without one, a single location fix supplies
        // the point, the city and the search text.
        if (shopSimpleInfoModel != null && !TextUtils.isEmpty(shopSimpleInfoModel.getAddress())){
            doSearchQuery(shopSimpleInfoModel.getAddress());
        }else {
            getCurrentLocationLatLng();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (rcode == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops answers whose query is not the current one, such as a slow reply to an
                // earlier search.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems.clear();
                    poiItems.addAll(poiResult.getPois());
                    adapter.notifyDataSetChanged();
                    List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有一些搜索建议，
                    // Results exist: the search box is emptied and old markers removed. No
                    // results: suggested cities are shown if the service sent any, otherwise a
                    // no-result toast.
                    if (poiItems != null && poiItems.size() > 0) {
                        mSearchText.setText("");
                        mAMap.clear();
                        adapter.notifyDataSetChanged();
                    } else if (suggestionCities != null && suggestionCities.size() > 0) {
                        showSuggestCity(suggestionCities);
                    } else {
                        AppInfoUtils.toast("没有结果！！");
                    }
                }
            } else {
                AppInfoUtils.toast("没有结果！！");
            }
        } else {
            AppInfoUtils.toast("没有结果！！");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            String keyString = mSearchText.getText().toString().trim();

            if ("".equals(keyString)) {
                AppInfoUtils.toast("请输入搜索关键字");
                return;
            } else {
                doSearchQuery(keyString);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rcode) {
    }

    private void showSuggestCity(List<SuggestionCity> cities) {
        // Builds one toast text with a line per suggested city giving its name, city code and ad
        // code.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:" + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        AppInfoUtils.toast(infomation);
    }


    Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> list, int rCode) {
            // On success the tips replace tipList, and the drop-down is rebuilt from them; any
            // failure code clears and hides it.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                tipList.clear();
                tipList.addAll(list);

                List<Map<String, String>> listString = new ArrayList<>();
                for (int i = 0; i < tipList.size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("name", tipList.get(i).getName());
                    map.put("address", tipList.get(i).getDistrict());
                    listString.add(map);
                }
                // A new SimpleAdapter is built on each callback, mapping the tip name to
                // poi_field_id and the district to poi_value_id in item_tips.
                SimpleAdapter aAdapter = new SimpleAdapter(getApplicationContext(), listString, R.layout.item_tips, new String[]{"name", "address"}, new int[]{R.id.poi_field_id,
                        R.id.poi_value_id});

                tipsListView.setAdapter(aAdapter);
                if (tipList.isEmpty()) {
                    tipList.clear();
                    tipsListView.setVisibility(View.GONE);
                } else {
                    tipsListView.setVisibility(View.VISIBLE);
                }
                aAdapter.notifyDataSetChanged();
            } else {
                tipList.clear();
                tipsListView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Only the GPS provider counts as enabled; when it is off the fix is dropped and only
            // a toast is shown.
            if (!isGpsEnabled(getApplicationContext())) {
                AppInfoUtils.toast("定位没有打开！");
            } else {
                if (amapLocation != null) {
                    // Error code 0 means success; lp and city are replaced, so later searches and
                    // tips use the device's position and city.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();//获取当前定位结果来源
                        double currentLat = amapLocation.getLatitude();//获取纬度
                        double currentLon = amapLocation.getLongitude();//获取经度
                        lp = new LatLonPoint(currentLat, currentLon);
                        city = amapLocation.getCity();
                        Log.i("currentLocation", "currentLat : " + currentLat + " currentLon : " + currentLon + "  address :  " + amapLocation.getAddress() + " poiName: " + amapLocation.getPoiName());
                        amapLocation.getAccuracy();//获取精度信息

                        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lp.getLatitude(), lp.getLongitude()), 18));

                        // Searches by the POI name reported with the fix, filling the list from
                        // the device's surroundings.
                        doSearchQuery(amapLocation.getPoiName());
                    } else {

                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        }
    };

    /**
     * 获取当前位置经纬度、地址
     */
    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;

    /**
     * Requests one high-accuracy fix with address data, because the listener needs getCity and
     * getPoiName; caching is off so the fix is fresh.
     */
    private void getCurrentLocationLatLng() {
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e1) {
            e1.printStackTrace();
            // A failing constructor aborts the request and leaves mLocationClient null, which
            // onDestroy checks.
            return;
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置为单次定位
        mLocationOption.setOnceLocation(true);
        // 设置定位间隔
        mLocationOption.setInterval(3500);
        // 设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        // 不使用缓存定位
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        // False when the location service is unavailable or the GPS provider is off; network
        // positioning alone is not counted.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks marker taps as handled.
        return true;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
