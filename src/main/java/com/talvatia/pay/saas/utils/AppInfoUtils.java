/*
 * Holds app and device facts in static fields and shows toasts through a main-thread Handler. init
 * fills the package and version fields, which stay empty or 0 until it runs. getAppSN first uses a
 * stored TUSN for the listed makers, then the system serial, then a device UUID cached in shared
 * preferences. Methods that need a context read it from AppGlobals.
 */
package com.talvatia.pay.saas.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.talvatia.pay.baselibrary.util.AppGlobals;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 应用/设备信息及提示
 */
public class AppInfoUtils {

    public static String PACKAGE_NAME = "";
    public static String VERSION_NAME = "";
    public static int VERSION_CODE = 0;
    public static final String DEVICE_COMPANY = Build.MANUFACTURER;
    public static final String DEVICE_MODEL = Build.MODEL;

    /**
     * 通过富友设备服务获取序列号(TUSN)的厂商
     */
    public static final List<String> serialNoBySeviceList = Arrays.asList(AppGlobals.TOPWISE, AppGlobals.SPRD, AppGlobals.SPRD2);

    private static final String SP_DEVICE_UUID = "deviceUUID";
    /**
     * The Handler is bound to the main looper, so toasts posted from any thread are shown on the
     * UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last shown toast and is touched only inside the posted Runnable on the main
     * thread, so a newer toast can cancel it.
     */
    private static Toast toast;

    /**
     * 读取包名与版本信息，Application 启动时调用
     */
    public static void init(Context context) {
        PACKAGE_NAME = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            VERSION_NAME = info.versionName;
            VERSION_CODE = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toast(int resId) {
        Context context = AppGlobals.INSTANCE.get();
        if (context != null) {
            toast(context.getString(resId));
        }
    }

    public static void toast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Context context = AppGlobals.INSTANCE.get();
                if (context == null) return;
                // 只保留最新一条提示
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public static void toastWithIcon(String msg, boolean success) {
        toast(msg);
    }

    /**
     * 设备SN：富友服务厂商取设备TUSN，其他取系统序列号
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getAppSN() {
        for (String company : serialNoBySeviceList) {
            if (company.equalsIgnoreCase(DEVICE_COMPANY)) {
                // For the listed makers the stored TUSN is returned as it is, even when empty, and
                // the system serial is not tried.
                return SharedPreferencesUtil.get("TOPWISETUSN", "");
            }
        }
        String sn = null;
        try {
            // Build.getSerial is used from Android O on; if it throws, for example without
            // phone-state permission, the older Build.SERIAL field is used.
            sn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
            sn = Build.SERIAL;
        }
        // An empty or "unknown" serial falls back to the stored device UUID.
        if (TextUtils.isEmpty(sn) || Build.UNKNOWN.equalsIgnoreCase(sn)) {
            return getDeviceUUID(AppGlobals.INSTANCE.get());
        }
        return sn;
    }

    /**
     * 设备唯一标识，首次由 ANDROID_ID 生成后保存，之后不变
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceUUID(Context context) {
        String uuid = SharedPreferencesUtil.get(SP_DEVICE_UUID, "");
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        String androidId = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            uuid = UUID.randomUUID().toString();
        } else {
            // A name-based UUID of ANDROID_ID stays the same for the same ID; a random UUID is
            // used only when ANDROID_ID is missing.
            uuid = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
        }
        // The dashes are removed and the letters upper-cased, which leaves 32 hex characters
        // before the value is saved.
        uuid = uuid.replace("-", "").toUpperCase();
        SharedPreferencesUtil.put(SP_DEVICE_UUID, uuid);
        return uuid;
    }

    /**
     * 当前 IPv4 地址，WIFI优先
     */
    public static String getIPAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                int ip = wifiManager.getConnectionInfo().getIpAddress();
                if (ip != 0) {
                    // WifiManager packs the address low byte first, so the lowest byte becomes the
                    // first dotted octet.
                    return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
                }
            }
            // When there is no WiFi address, the first non-loopback IPv4 address of any interface
            // is returned, in enumeration order.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 打开拨号界面，不需要拨打电话权限
     */
    public static void callPhoneNoPermission(String phone) {
        Context context = AppGlobals.INSTANCE.get();
        if (context == null || TextUtils.isEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK is needed because the global context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
