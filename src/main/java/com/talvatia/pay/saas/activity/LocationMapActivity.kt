/*
 * Shows a 2D AMap for the shop passed in the intent and lets the user put a marker on it, search
 * places in the shop's city, or follow the device location. onCreate reads the shop model, sets
 * the search privacy flags, inflates the layout, passes the saved state to the MapView and asks
 * for location permission. initViews wires the listeners and then picks a starting view: saved
 * coordinates, a search on the saved address, or a live location fix. The activity is the map's
 * LocationSource, so mListener and mlocationClient are shared by activate, deactivate,
 * startLocation and onLocationChanged. Searching and pausing both stop location through
 * deactivate.
 */
package com.talvatia.pay.saas.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.AMapException
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.SuggestionCity
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ActivityLocationMapBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.ShopSimpleInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.PoiOverlay
import com.amap.api.services.core.ServiceSettings

class LocationMapActivity : BaseActivity(), LocationSource,
    AMapLocationListener {

    private var aMap: AMap? = null
    /**
     * Passed to appRequestPermissions in onCreate with request code 0.
     */
    private var permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Set by activate and cleared by deactivate; onLocationChanged passes fixes to the map only
     * while this is non-null.
     */
    private var mListener: OnLocationChangedListener? = null
    /**
     * Null means no client is running; startLocation and activate build one only when it is null,
     * and deactivate destroys it and sets it back to null so a later call builds a new one.
     */
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var searchEt: EditText? = null
    var shopDataModel: ShopSimpleInfoModel? = null
    /**
     * Kept so onPoiSearched can drop results that belong to an older search.
     */
    private var query: PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null
    private var poiResult: PoiResult? = null
    /**
     * The previous search's overlay, removed before a new one is added so results from earlier
     * searches do not pile up.
     */
    private var lastPoiOverlay: PoiOverlay? = null
    lateinit var binding: ActivityLocationMapBinding

    companion object {

        /**
         * Stores the model under "_model", the key onCreate reads back with getSerializableExtra.
         */
        fun toThere(activity: AppCompatActivity, shopDataModel: ShopSimpleInfoModel) {
            val intent = Intent()
            intent.setClass(activity, LocationMapActivity::class.java)
            intent.putExtra("_model", shopDataModel)
            activity.startActivity(intent)
        }
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        shopDataModel = intent.getSerializableExtra("_model") as ShopSimpleInfoModel
        if (shopDataModel == null) {
            AppInfoUtils.toast("数据有误！！！")
            finish()
            return
        }
        // These run before the map view, any PoiSearch or any location client is created.
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        super.onCreate(savedInstanceState)
        binding =  ActivityLocationMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The MapView needs each lifecycle call passed on; this one gets the saved state so the
        // map can restore itself.
        binding.mapView.onCreate(savedInstanceState)
        appRequestPermissions(permissions, "为保证程序正常使用，请授获取位置信息", 0)
    }

    /**
     * The null check makes setUpMap run once per activity instance.
     */
    private fun init() {
        if (aMap == null) {
            aMap = binding.mapView.map
            setUpMap()
        }

    }

    /**
     * Builds and starts a client the same way activate does, but leaves mListener unchanged, so
     * fixes are dropped unless the map has called activate. If the constructor throws, the client
     * stays null and the ?. calls after it do nothing.
     */
    private fun startLocation() {
        if (mlocationClient == null) {
            try {
                mlocationClient = AMapLocationClient(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mLocationOption = AMapLocationClientOption()
            mlocationClient?.setLocationListener(this)
            mLocationOption?.locationMode = AMapLocationMode.Hight_Accuracy
            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()
        }
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // The custom icon draws the my-location dot, and zoomBy(8f) zooms in relative to the
        // current level. setMyLocationEnabled comes last, after this activity is set as the
        // location source.
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.poi_marker_pressed))
        aMap?.moveCamera(CameraUpdateFactory.zoomBy(8f))
        aMap?.uiSettings?.isScaleControlsEnabled = true
        aMap?.uiSettings?.isZoomControlsEnabled = true
        aMap?.uiSettings?.isZoomGesturesEnabled = true
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.setLocationSource(this)// 设置定位监听
        aMap?.uiSettings?.isMyLocationButtonEnabled = true// 设置默认定位按钮是否显示
        aMap?.setMyLocationEnabled(true)
    }

    override fun initViews() {
        searchEt = findViewById(R.id.search_et)
        findViewById<View>(R.id.search_delete_fl).setOnClickListener { searchEt?.setText("") }
        searchEt?.inputType = EditorInfo.TYPE_CLASS_TEXT
        binding.locationBtn.setOnClickListener {
        }


        binding.mapView.map.setOnMyLocationChangeListener { location ->

            com.talvatia.pay.device.utils.Log.i("mapdbg_e", " 位置变化 ：  " + location.toString())
        }


        // Each map tap replaces every marker with one at the tapped point, because showMark clears
        // the map.
        binding.mapView.map.setOnMapClickListener { showMark(it) }

        // Returns false, so marker taps are not consumed here.
        binding.mapView.map.setOnMarkerClickListener{
            false
        }

        // Each non-empty change starts a new search. Emptying the field starts none and leaves the
        // last results on the map.
        searchEt?.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String) {

                if (!TextUtils.isEmpty(text)) {
                    doSearchQuery(text)
                }
            }

        })

        searchEt?.hint = "请输入地址"

        init()

        if (!TextUtils.isEmpty(shopDataModel?.gitu) && !TextUtils.isEmpty(
                shopDataModel?.titu
            )
        ) {
            showMark(
                LatLng(
                    shopDataModel?.titu!!.toDouble(),
                    shopDataModel?.gitu!!.toDouble()
                )
            )
        } else if (!TextUtils.isEmpty(shopDataModel?.address)) {
            searchEt?.setText(shopDataModel?.address)
            searchEt?.setSelection(shopDataModel?.address!!.length)
        } else {
            startLocation()
        }

    }


    /**
     * 开始进行poi搜索
     */
    protected fun doSearchQuery(keyWord: String) {
        // Stops locating first, which also clears mListener, so a late location fix is ignored
        // while the search results are shown.
        deactivate()
        // An empty type with cityLimit true limits results to the shop's city; only the first page
        // of 10 is asked for.
        query = PoiSearch.Query(keyWord, "", shopDataModel?.cityName)
        query?.cityLimit = true
        query?.pageNum = 1
        query?.pageSize = 10
        query?.cityLimit = true
        try {
            poiSearch = PoiSearch(this, query)
            poiSearch?.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {
                }

                override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                    // Codes other than 1000 are shown to the user as an error toast.
                    if (rCode == 1000) {
                        if (result != null && result.query != null) {// 搜索poi的结果
                            // Uses equals to compare with the current query. A result from an
                            // earlier query that no longer matches is dropped with no toast.
                            if (result.query == query) {// 是否是同一条
                                poiResult = result
                                val poiItems = poiResult?.pois// 取得poiitem数据
                                // Suggested cities are shown only when the result has no places.
                                val suggestionCities = poiResult!!.searchSuggestionCitys// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                                if (poiItems != null && poiItems.isNotEmpty()) {
                                    val poiItem = poiItems[0]
                                    // The old overlay goes first, and then the new one becomes
                                    // lastPoiOverlay for the next search.
                                    lastPoiOverlay?.removeFromMap()
                                    val poiOverlay = PoiOverlay(aMap, poiItems)
                                    poiOverlay.removeFromMap()
                                    poiOverlay.addToMap()
                                    poiOverlay.zoomToSpan()
                                    lastPoiOverlay = poiOverlay
                                } else if (suggestionCities != null && suggestionCities.isNotEmpty()) {
                                    showSuggestCity(suggestionCities)
                                } else {
                                    AppInfoUtils.toast("没有结果！")
                                }
                            }
                        } else {
                            AppInfoUtils.toast("没有结果！")
                        }
                    } else {
                        AppInfoUtils.toast(" 错误码： $rCode")
                    }
                }
            })
            poiSearch?.searchPOIAsyn()
        } catch (e: AMapException) {
            e.printStackTrace()
        }

    }

    /**
     * poi没有搜索到数据，返回一些推荐城市的信息
     */
    private fun showSuggestCity(cities: List<SuggestionCity>) {
        // trimIndent strips the 12-space indent and the blank first and last lines, so each city
        // adds one line ending in a newline. Two cities give the header plus two lines.
        var infomation = "推荐城市\n"
        for (i in cities.indices) {
            infomation += """
            城市名称:${cities[i].cityName}城市区号:${cities[i].cityCode}城市编码:${cities[i].adCode}
            
            """.trimIndent()
        }
        AppInfoUtils.toast(infomation)

    }

    /**
     * A null point does nothing. Otherwise clear() removes everything added to the map, including
     * search markers, before one marker is added.
     */
    private fun showMark(point: LatLng?) {

        if (point == null) {
            return
        }

        binding.mapView.map.clear()
        val markerOption = MarkerOptions()
        markerOption.position(point)
            .snippet("maker")
        binding.mapView.map.addMarker(markerOption)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * The map calls this as the location source. The listener is always replaced, but a client is
     * built only if none is running.
     */
    override fun activate(listener: OnLocationChangedListener?) {
        mListener = listener
        if (mlocationClient == null) {
            try {
                mlocationClient = AMapLocationClient(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mLocationOption = AMapLocationClientOption()
            mlocationClient?.setLocationListener(this)
            mLocationOption?.locationMode = AMapLocationMode.Hight_Accuracy
            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()
        }
    }

    /**
     * Called by the map, by doSearchQuery and by onPause. The listener is cleared first, then the
     * client is stopped, destroyed and set to null.
     */
    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
        }
        mlocationClient = null
    }


    /**
     * Error code 0 means a good fix, which is passed to the map's listener to move the my-location
     * dot. Other codes are only logged with their code and info, and fixes that arrive while
     * mListener is null are dropped.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                mListener?.onLocationChanged(amapLocation)
            } else {
                val errText = "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    /**
     * Stops location while paused; onResume does not call activate or startLocation itself.
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        deactivate()
    }

    override fun onStart() {
        super.onStart()

    }


}
