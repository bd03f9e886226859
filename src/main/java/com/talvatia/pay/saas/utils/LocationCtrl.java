/*
 * Wraps one lazily created location client. startLocation builds and configures the client from
 * the application context on first use, then starts it. The inner listener logs each result and
 * stops the client once one arrives with error code 0, so each start ends after one successful
 * fix. Two unrelated helpers hide the soft keyboard and check the system location setting.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talvatia.pay.saas.CustomApplicaiton;

public class LocationCtrl {

    private static final String TAG = "LocationCtrl";
    /**
     * Created by getInstance, which is synchronized on the class, so concurrent first calls share
     * one instance.
     */
    private static LocationCtrl instance = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * One listener per instance, reattached to every client that initLocation builds.
     */
    private MyLocationListener myListener = new MyLocationListener();

    synchronized public static LocationCtrl getInstance() {
        if (instance == null) {
            instance = new LocationCtrl();
        }
        return instance;

    }

    //  启动客户端
    public void initLocation(Context ctx) {
        try {
            // The constructor can throw; the method then returns before assigning, leaving
            // mLocationClient as it was (null on first use) with no listener or options.
            mLocationClient = new AMapLocationClient(ctx);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mLocationClient.setLocationListener(myListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setGpsFirst(true);
        option.setWifiScan(true);//设置是否WIFI激活扫描
        // Address lookup is requested so the callback's address and city fields have values to
        // log.
        option.setNeedAddress(true);//设置是否需要逆地址编码
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(option);
    }

    public void startLocation() {
        if (mLocationClient != null) {
            if (!mLocationClient.isStarted()) {
                mLocationClient.startLocation();
            }
        } else {
            // Initialization can fail here, which is why the client is null-checked again before
            // starting.
            initLocation(CustomApplicaiton.applicaiton);
            if (mLocationClient != null && !mLocationClient.isStarted()) {
                mLocationClient.startLocation();
            }
        }
    }

    /**
     * Does nothing without a client; the client is kept, so startLocation can start it again.
     */
    public void stoptLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }
    /*
     * 定位结果回调
     */
    class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation == null) {
                return;
            }
            String cityCode = amapLocation.getCityCode();//城市编码
            String zoneCode = amapLocation.getCountry();//国家
            String proCode = amapLocation.getAdCode();//区域编码
            double latitude = amapLocation.getLatitude();//纬度
            double longtitude = amapLocation.getLongitude();//经度
            String coorType = amapLocation.getCoordType();
            int errorCode = amapLocation.getErrorCode();
            String addr = amapLocation.getAddress();
            Log.d(TAG, "latitude:" + latitude);
            Log.d(TAG, "longitude:" + longtitude);
            Log.d(TAG, "coorType:" + coorType);
            Log.d(TAG, "errorCode:" + errorCode);
            Log.d(TAG, "address:" + addr);
            Log.d(TAG, "cityCode:" + cityCode);
            Log.d(TAG, "  city  :  "+amapLocation.getCity());
            Log.d(TAG, "zoneCode:" + zoneCode);
            Log.d(TAG, "proCode:" + proCode);
            // Only error code 0 stops updates; after an error the client keeps running and further
            // callbacks arrive.
            if (errorCode == 0) {
                stoptLocation();
            }
        }
    }

    public void hideSoft(final View view, Context context) {
        try {
            // Failures, such as a null view or context, are printed and ignored.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isLocationEnabled(Context context) {
        int locationMod;
        int sdkver = Build.VERSION.SDK_INT;
        // From KitKat on, any LOCATION_MODE other than off counts as enabled, and a missing
        // setting counts as disabled.
        if (sdkver >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMod = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMod != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            // Older releases store the allowed providers as a string, and any non-empty value
            // counts as enabled.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }


}
