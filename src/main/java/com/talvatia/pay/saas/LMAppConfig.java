/*
 * Holds app-wide static settings and works out the server base URLs the app calls. The URL fields
 * start null. updateConfig re-parses the cached cloud JSON through configUrlInfo, which walks
 * configGroupList and passes type "01" detail lists to parseUrlJSONObject. Each detail entry is
 * then routed by detailType into one field by switchConfigUrl. Most getters call updateConfig
 * lazily while their field is null, and a failed reload ends a logged-in session. urlDataType (0,
 * 1 or 2) picks the environment for the hard-coded fallback hosts, and setUrlDataType clears the
 * cached JSON and key before reloading.
 */
package com.talvatia.pay.saas;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * APP配置类
 */
public final class LMAppConfig {

    /**
     * 当前版本号
     */
    public static String appVersion;

    /**
     * 设备SN编码
     */
    public static String appSn = "";

    /**
     * 服安心Pad版设备特有SN编码
     */
    public static String padAppSn = "";

    /**
     * MQ推送账号
     */
    public static String PUSH_ACCONT = "";

    /**
     * 单号编码 商户MCHNTCD
     */
    public static String mchntCd;

    /**
     * 门店ID
     */
    public static String shopId;

    /**
     * 用户APP依赖版本
     */
    public static int appType;
    /**
     * 注册APP隶属项目
     */
    public static String appTypeParam = "";

    /**
     * 是否为服安心孵化专用UI Pad
     */
    public static boolean IS_PAD = false;

    /**
     * 是否自动安装服之钢
     */
    public static boolean IS_INSTALLFZG = false;

    /**
     * 是否调用支付接口
     */
    public static boolean IS_CALLPAY = false;

    /**
     * PING 检测地址
     */
    public static final String PING_HOST = "203.0.113.10";

    /**
     * 是否启用MQTT长连接
     */
    public static boolean MQTT_ENABLE;
    public static boolean MQTT_MAKEUP;
    public static final boolean MQTT_ORDER_QUERY_NO_PAY = false;
    public static final boolean MQTT_ORDER_MAKEUP = false;

    /**
     * 是否启用长连接服务
     */
    public static boolean IS_CONNECT_POS_SERVICE = false;

    /**
     * 当前项目ChannelType 01 服安心
     */
    public static final String CHANNEL_TYPE = "01";

    /**
     * 系统类型
     */
    public static final String SYSTEM_TYPE = "Android";

    public static final int PGAGE_SIZE = 20;
    public static final int PGAGE_START = 1;

    /**
     * URL从云端配置获取
     */
    public static final boolean URL_BY_CLOUD = true;

    /**
     * MQTT配置从云端获取
     */
    public static final boolean MQTT_BY_CLOUD = true;

    /**
     * 是否启用离线交易
     */
    public static boolean ENABLE_OFFLINE;

    /**
     * 是否启用扫码点餐功能
     */
    public static boolean isCanUseScan = true;

    /**
     * True only when AppInfoUtils.PACKAGE_NAME equals the given package string, compared ignoring
     * case.
     */
    public static boolean isOilApp() {
        if ("com.talvatia.pay.order.phone.oil".equalsIgnoreCase(AppInfoUtils.PACKAGE_NAME)) {
            return true;
        }
        return false;
    }

    /**
     * Clears the alternate flag, settles urlDataType and then loads cached URLs; the fallback
     * hosts and cloudConfigUrl depend on urlDataType, so it must be set before any getter runs.
     */
    public static void init() {
        enableTxUrl = false;
        urlDataType = SharedPreferencesUtil.get("urlDataType",urlDataType);
        urlDataType = 0;
        updateConfig();
    }

    public static void setAppType(int appType) {
        LMAppConfig.appType = appType;
    }
    public static void setAppParam(String param) {
        LMAppConfig.appTypeParam = param;
    }


    /**
     * 是否为台式机
     * @return
     */
    public static boolean isDeskProject() {
        // appType codes tested in this class: 1 desk, 2 stock, 3 and 4 phone POS.
        return (LMAppConfig.appType == 1);
    }

    /**
     * 是否为库存管家款
     * @return
     */
    public static boolean isStockProject() {
        return (LMAppConfig.appType == 2);
    }

    /**
     * 是否为手机Pad版
     * @return
     */
    public static boolean isPadProject() {
        // True for appType 1 or 2, so the supply build, which sets 2, counts as a Pad project.
        return isDeskProject() || isStockProject();
    }

    /**
     * 是否为桌面智付版pos端
     * @return
     */
    public static boolean isPosProjectForMoblie() {
        // Matches only 4, which isPhonePosProject also accepts, so appType 4 passes both checks.
        return (LMAppConfig.appType == 4);
    }


    /**
     * 是否为pos端
     * @return
     */
    public static boolean isPhonePosProject() {
        return (appType == 3 || appType == 4);
    }

    public static final boolean APP_DEBUG = false;


    private static int urlDataType = 2; // 0 正式、1 uat、2 测试
    /**
     * 自定义聚合前后台内容接口URL
     */
    private static String hignSaasUrl;
    private static String saasUrl;
    private static String shSaasUrl;
    private static String xsSaasUrl;
    private static String tpayUrl;             // 服安心支付交易接口
    private static String mqttUrl;             // MQTT长连接推送
    private static String mqttIP;             // MQTT长连接推送
    private static String scanAppUrl;          // 云听接口
    private static String spUrl;               // 营销接口
    private static String spDataUrl;           // 营销接口旧URL
    private static String crmUrl;              // 服安心会员积分
    /**
     * Set true only after configUrlInfo parses a config without an exception; resetUrlInfo sets it
     * back to false.
     */
    private static boolean initCloudConfig = false;
    /**
     * This class only ever assigns false here, so every enableXS ? xs : sh choice below takes the
     * second value.
     */
    private static boolean enableXS = false;
    private static boolean enableTxUrl = false;
    private static String cloudConfigUrl;           // 云端配置URL
    /**
     * System property key read by cloudInitUrl and getHearyBeat; a non-empty value replaces the
     * computed base address.
     */
    public static final String CLOUD_CONFIG_URL_SETTING = "saas.cloudConfigUrl";
    private static String shopRegisterUrl;     // 店铺mchntCd获取
    /**
     * Re-read from preferences on each parse in configUrlInfo; resetUrlInfo nulls it and blanks
     * the stored copy.
     */
    public static String signKey;               //服安心签名密钥
    public static String payUrl;
    public static String offlinePayUrl;               //离线支付


    public static boolean isInitCloudConfig() {
        return initCloudConfig;
    }

    /**
     * 更新URL配置
     */
    public static void updateConfig() {
        // loadLocalUrl fills the cloud-driven fields from the cache; updateOtherUrl then sets
        // shopRegisterUrl from urlDataType alone, so that field is set even when the cache is
        // empty.
        loadLocalUrl();
        updateOtherUrl();
    }

    /**
     * Keeps the device SN and tags Bugly crash reports with it, both as the user id and as user
     * data under "appSn".
     */
    public static void initAppSn(String appSn) {
        LMAppConfig.appSn = appSn;
        XLog.e("读取到设备AppSn=" + appSn);
        CrashReport.setUserId(appSn);
        CrashReport.putUserData(CustomApplicaiton.applicaiton, "appSn", appSn);
    }

    /**
     * 清空配置
     */
    public static void resetUrlInfo() {
        // After this, configUrlInfo(null, ...) finds an empty AppUrlInfo and returns false until
        // new server JSON is parsed.
        initCloudConfig = false;
        signKey = null;
        SharedPreferencesUtil.put("signKey", "");
        SharedPreferencesUtil.put("AppUrlInfo", "");
    }

    /**
     * 解析URL配置信息
     *
     * @param urlInfo URL配置，为空时读取本地缓存
     * @param isUpdate
     */
    public static boolean configUrlInfo(JSONObject urlInfo, boolean isUpdate) {
        // Recomputes cloudConfigUrl from urlDataType and enableXS on every call, even when the
        // parse below fails.
        cloudInitUrl();
        // Taken before signKey is reloaded; it only controls logging, so an empty cache is logged
        // only while no key has been loaded yet.
        boolean toInit = signKey == null;
        // A null urlInfo means read the JSON cached under AppUrlInfo; a non-null one is fresh
        // server data.
        boolean islocalConfig = (urlInfo == null);
        if (islocalConfig) {                            //读取本地配置
            String appurlInfo = SharedPreferencesUtil.get("AppUrlInfo", "");
            if (TextUtils.isEmpty(appurlInfo)) {
                if (toInit) {
                    XLog.e("configUrlInfo 读取本地URL信息为空");
                }
                return false;
            }
            try {
                urlInfo = new JSONObject(appurlInfo);
            } catch (Exception e) {
                XLog.e("configUrlInfo 初始化JSONObject失败", e);
                return false;
            }
        }
        // An empty object, whether cached or fresh, is treated as unusable config and also ends
        // the login.
        if (urlInfo == null || urlInfo.length() < 1) {
            LoginCtrl.getInstance().setLogin(false);
            XLog.e("configUrlInfo JSONObject对象为空！");
            return false;
        }
        // The method returns false if parsing throws here.
        // In that case initCloudConfig stays false and nothing is cached. A missing
        // configGroupList or an empty "01" detail list ends up in the catch.
        try {
            // A missing preference entry yields null here.
            signKey = SharedPreferencesUtil.get("signKey", null);

            // optString returns an empty string for an absent key, so payUrl and offlinePayUrl are
            // never null after this line.
            payUrl = urlInfo.optString("deccaPayUrl");
            offlinePayUrl = urlInfo.optString("offlinePayUrl");
            JSONArray configGroupList = urlInfo.optJSONArray("configGroupList");
            for (int i = 0; i < configGroupList.length(); i++) {
                JSONObject jsonObject = configGroupList.optJSONObject(i);
                String configType = jsonObject.optString("configType");
                JSONArray configDetailList = jsonObject.optJSONArray("configDetailList");
                // configType is "" when absent and matches no case; only "01" carries URLs, and
                // "02" and unknown types are skipped.
                switch (configType) {
                    case "01":
                        parseUrlJSONObject(configDetailList);
                        break;
                    case "02":
                        break;
                }
            }
            // Only fresh server JSON is written back, and only after the whole list parsed, so a
            // failed parse leaves the previous cache in place.
            if (!islocalConfig) {
                SharedPreferencesUtil.put("AppUrlInfo", urlInfo.toString());
            }
            initCloudConfig = true;
        } catch (Exception e) {
            XLog.e("configUrlInfo JSON解析数据失败", e);
            return false;
        }
        return true;
    }

    /**
     * 解析URL
     *
     * @param jsonArray
     * @throws Exception
     */
    private static void parseUrlJSONObject(JSONArray jsonArray) throws Exception {
        if (jsonArray == null || jsonArray.length() < 1) {
            throw new Exception("parseUrlJSONObject JSONArray is null!");
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            String detailType = jsonObject.optString("detailType");    //01 saas 02 聚合后台 03 扫码应用 05 营销 06 营销旧 07 会员积分 08 tpay
            String stzUrl = jsonObject.optString("remark1") + "/";
            String xsUrl = jsonObject.optString("remark2") + "/";
            switchConfigUrl(detailType, stzUrl, xsUrl);

        }
        // Logged once, after every entry in the list has been applied.
        XLog.d(new StringBuffer().append("configUrlInfo 配置后的URL信息：\n")
                .append("是否启用下沙环境：").append(enableXS).append("\n")
                .append("shSaasUrl=").append(shSaasUrl).append("\n")
                .append("xsSaasUrl=").append(xsSaasUrl).append("\n")
                .append("saasUrl=").append(saasUrl).append("\n")
                .append("hignSaasUrl=").append(hignSaasUrl).append("\n")
                .append("scanAppUrl=").append(scanAppUrl).append("\n")
                .append("spUrl=").append(spUrl).append("\n")
                .append("spDataUrl=").append(spDataUrl).append("\n")
                .append("crmUrl=").append(crmUrl).append("\n")
                .append("tpayUrl=").append(tpayUrl).append("\n")
                .append("payUrl=").append(payUrl).append("\n")
                .append("offlinePayUrl=").append(offlinePayUrl).append("\n").toString());
    }

    /**
     * 切换URL
     *
     * @param detailType
     * @param stzUrl
     * @param xsUrl
     */
    private static void switchConfigUrl(String detailType, String stzUrl, String xsUrl) {
        // Maps one detailType to one field, using remark1 (stzUrl) unless enableXS is set, in
        // which case it uses remark2 (xsUrl).
        switch (detailType) {
            case "01":
                // Type 01 keeps both variants so getHearyBeat can pick either side, whichever one
                // saasUrl uses.
                shSaasUrl = stzUrl;
                xsSaasUrl = xsUrl;
                saasUrl = enableXS ? xsSaasUrl : shSaasUrl;
                break;
            case "02":
                hignSaasUrl = enableXS ? xsUrl : stzUrl;
                break;
            case "03":
                scanAppUrl = enableXS ? xsUrl : stzUrl;
                break;
            case "05":
                spUrl = enableXS ? xsUrl : stzUrl;
                break;
            case "06":
                spDataUrl = enableXS ? xsUrl : stzUrl;
                break;
            case "07":
                crmUrl = enableXS ? xsUrl : stzUrl;
                break;
            case "08":
                tpayUrl = enableXS ? xsUrl : stzUrl;
                break;
            // Type 09 and unknown codes change no field but still reach changeHttpConfig below.
            case "09":
                break;
        }
        // Called once per detail entry, ignored types included, after that entry's field is
        // updated.
        HttpUtils.changeHttpConfig();
    }


    /**
     * 加载本地缓存的URL配置，失败时退出登录
     */
    private static void loadLocalUrl() {
        // A successful cache parse is enough. On failure, a session that is logged in is ended,
        // because its URLs could not be restored.
        if (configUrlInfo(null, false)) {
            return;
        }
        if (!LoginCtrl.getInstance().isLogin()) {
            return;
        }
        LoginCtrl.getInstance().setLogin(false);
    }

    /**
     * Fixed marketing address per environment: 0 production, 1 UAT, 2 test. Any other value yields
     * an empty string.
     */
    public static String oldSpDataUrl() {
        switch (urlDataType) {
            case 0:
                return "https://sp-ht.merchant-cloud.example/";
            case 1:
                return "https://spht-uat.merchant-cloud.example/";
            case 2:
                return "https://spht-test.merchant-cloud.example/";
        }
        return "";
    }

    /**
     * 旧版本地URL配置，现都从云端获取
     */
    private static void oldUrlConfig() {
        switch (urlDataType) {
            default:
                if (enableXS) {
                    tpayUrl = "https://tpy-xs.merchant-cloud.example/";
                    saasUrl = "https://saas-xs.merchant-cloud.example/";
                    cloudConfigUrl = "https://saas-xs.merchant-cloud.example/";
                    scanAppUrl = "https://scte-xs.merchant-cloud.example/";
                    mqttUrl = "tcp://mqtt-xs.merchant-cloud.example:12345";
                    mqttIP = "tcp://mqtt-xs.merchant-cloud.example:12345";
                } else {
                    tpayUrl = "https://tpy.merchant-cloud.example/";
                    saasUrl = "https://saas.merchant-cloud.example/";
                    cloudConfigUrl = "https://saas.merchant-cloud.example/";
                    scanAppUrl = "https://scte.merchant-cloud.example/";
                    mqttUrl = "tcp://saasmqtt.merchant-cloud.example:12346";
                    mqttIP = "tcp://203.0.113.11:12346";
                }
                spDataUrl = "https://sp-ht.merchant-cloud.example/";
                spUrl = "https://sp.merchant-cloud.example/";
                shSaasUrl = "https://saas.merchant-cloud.example/";
                hignSaasUrl = "https://saasgs.merchant-cloud.example/";
                xsSaasUrl = "https://saas-xs.merchant-cloud.example/";
                crmUrl = "https://cloudcrm.merchant-cloud.example/";
                if (enableTxUrl) {
                    saasUrl = "http://esaas.merchant-cloud.example/";
                    shSaasUrl = saasUrl;
                }

                break;
            case 1:
                if (enableXS) {
                    tpayUrl = "https://tpy-xs.merchant-cloud.example/";
                    saasUrl = "https://saas-xs.merchant-cloud.example/";
                    cloudConfigUrl = "https://saas-xs.merchant-cloud.example/";
                    scanAppUrl = "https://scteuat.merchant-cloud.example/";
                    mqttUrl = "tcp://mqtt-xs.merchant-cloud.example:12345";
                    mqttIP = "tcp://mqtt-xs.merchant-cloud.example:12345";
                } else {
                    tpayUrl = "http://203.0.113.12:11202/terminalsPay/";
                    saasUrl = "https://saasuat.merchant-cloud.example/";
                    cloudConfigUrl = "https://saasuat.merchant-cloud.example/";
                    scanAppUrl = "https://scteuat.merchant-cloud.example/";
                    mqttUrl = "tcp://saasmqtt.merchant-cloud.example:12346";
                    mqttIP = "tcp://saasmqtt.merchant-cloud.example:12346";
                }
                spDataUrl = "https://spht-uat.merchant-cloud.example/";
                spUrl = "https://sp-test.merchant-cloud.example/";
                shSaasUrl = "https://saasuat.merchant-cloud.example/";
                xsSaasUrl = "https://saas-xs.merchant-cloud.example/";
                crmUrl = "https://cloudcrm.merchant-cloud.example/";
                hignSaasUrl = null;
                break;
            case 2:
                if (enableXS) {
                    tpayUrl = "https://tpayrmk.merchant-cloud.example/terminalsPay/";
                    saasUrl = "https://saastest-xs.merchant-cloud.example/";
                    cloudConfigUrl = "https://saastest-xs.merchant-cloud.example/";
                } else {
                    tpayUrl = "http://terminalspaytest.merchant-cloud.example/terminalsPay/";
                    saasUrl = "https://saastest.merchant-cloud.example/";
                    cloudConfigUrl = "https://saastest.merchant-cloud.example/";
                }
                scanAppUrl = "https://scantoeattest.merchant-cloud.example/";
                mqttUrl = "tcp://203.0.113.13:1883";
                mqttIP = "tcp://203.0.113.13:1883";
                spDataUrl = "https://spht-test.merchant-cloud.example/";
                spUrl = "https://sp-test.merchant-cloud.example/";
                shSaasUrl = "https://saastest.merchant-cloud.example/";
                xsSaasUrl = "https://saastest-xs.merchant-cloud.example/";
                crmUrl = "https://cloudcrmtest.merchant-cloud.example/";
                hignSaasUrl = null;
                break;
        }

    }

    /**
     * 其他URL
     */
    private static void updateOtherUrl() {
        // Values other than 1 and 2 fall to the default branch. Only 2 switches to the test store
        // host; 0 and 1 share the production host.
        switch (urlDataType) {
            default:
                shopRegisterUrl = "https://saas-app-store.merchant-cloud.example/";
                break;
            case 1:
                shopRegisterUrl = "https://saas-app-store.merchant-cloud.example/";
                break;
            case 2:
                shopRegisterUrl = "https://saas-app-storetest.merchant-cloud.example/";
                break;
        }
    }

    /**
     * 初始化云端配置URL
     */
    private static void cloudInitUrl() {
        // The default branch is listed first but covers every value other than 1 and 2, including
        // 0. For example, urlDataType 2 with enableXS false gives the saastest host.
        switch (urlDataType) {
            default:
                cloudConfigUrl = !enableXS ? "https://saas.merchant-cloud.example/" : "https://saas-xs.merchant-cloud.example/";
                break;
            case 1:
                cloudConfigUrl = !enableXS ? "https://saasuat.merchant-cloud.example/" : "https://saas-xs.merchant-cloud.example/";
                break;
            case 2:
                cloudConfigUrl = enableXS ? "https://saastest-xs.merchant-cloud.example/" : "https://saastest.merchant-cloud.example/";
                break;
        }
        // 设置项：给出系统属性 saas.cloudConfigUrl 时，云端配置地址改用它（如本机的后台替身）
        String settingUrl = System.getProperty(CLOUD_CONFIG_URL_SETTING);
        if (!TextUtils.isEmpty(settingUrl)) {
            cloudConfigUrl = settingUrl;
        }
    }

    /**
     * 设置数据类型
     *
     * @param urlDataType
     */
    public static void setUrlDataType(int urlDataType) {
        // The cached JSON and key are cleared first, then the new type is stored and updateConfig
        // runs. With the cache empty the reload fails and a logged-in user is logged out, so
        // config for the new environment has to be fetched again.
        XLog.d("切换环境，初始化url和key");
        LMAppConfig.resetUrlInfo();
        LMAppConfig.urlDataType = urlDataType;
        SharedPreferencesUtil.put("urlDataType", urlDataType);
        updateConfig();
    }

    /**
     * 获取数据类型
     *
     * @return 0 生产环境 1 uat环境 2 测试环境
     */
    public static int getUrlDataType() {
        return urlDataType;
    }

    /**
     * 设置enableXS，始终关闭下沙环境
     */
    public static void setEnableXS(boolean isEnableXS) {
        // A non-null saasUrl means config was already parsed. In that case only the flag is
        // cleared and cloudConfigUrl recomputed, without reparsing.
        boolean isOk = (saasUrl != null); // 已获取URL配置
        if (isOk) {
            if (enableXS) {
                enableXS = false;
                cloudInitUrl();
            }
            return;
        }
        // With no parsed config and the flag already off, there is nothing to redo.
        if (!enableXS) {
            return;
        }
        // Otherwise the flag is cleared and updateConfig reloads the cache; its configUrlInfo call
        // recomputes cloudConfigUrl again, now with enableXS false.
        cloudInitUrl();
        enableXS = false;
        updateConfig();
    }

    /**
     * 获取enableXS
     */
    public static boolean isEnableXS() {
        return enableXS;
    }

    public static void setEnableTxUrl(boolean isEnableTxUrl) {
    }


    public static String getTpayUrl() {
        // Lazy load: a null field triggers updateConfig, but the result can still be null when no
        // cached config parses.
        if (tpayUrl == null) {
            updateConfig();
        }
        return tpayUrl;
    }


    public static String getSaasUrl() {
        return getSaasUrl(false);
    }

    /**
     * @param isUseHign 是否优先使用聚合后台URL
     */
    public static String getSaasUrl(boolean isUseHign) {
        // When isUseHign is set and type 02 supplied an address, that address wins; otherwise
        // saasUrl is returned. For example, a null hignSaasUrl gives saasUrl even with isUseHign
        // true.
        if (saasUrl == null) {
            updateConfig();
        }
        if (isUseHign && hignSaasUrl != null) {
            return hignSaasUrl;
        }
        return saasUrl;
    }

    public static String getScanAppUrl() {
        if (scanAppUrl == null) {
            updateConfig();
        }
        return scanAppUrl;
    }

    public static String getMqttUrl() {
        if (mqttUrl == null) {
            updateConfig();
        }
        return mqttUrl;
    }

    public static String getMqttIP() {
        if (mqttIP == null) {
            updateConfig();
        }
        return mqttIP;
    }

    /**
     * 心跳URL，未配置时按当前环境返回默认地址
     *
     * @param isXs
     * @return
     */
    public static String getHearyBeat(boolean isXs) {
        // This local shadows the saasUrl field. isXs selects the remark2 (xs) or remark1 (sh)
        // address kept by type 01.
        String saasUrl;
        if (isXs) {
            saasUrl = xsSaasUrl;
        } else {
            saasUrl = shSaasUrl;
        }
        // With no parsed address, falls back to the same per-environment host cloudInitUrl would
        // pick. For example, urlDataType 1 with enableXS false gives the saasuat host.
        if (saasUrl == null) {
            switch (urlDataType) {
                default:
                    saasUrl = !enableXS ? "https://saas.merchant-cloud.example/" : "https://saas-xs.merchant-cloud.example/";
                    break;
                case 1:
                    saasUrl = !enableXS ? "https://saasuat.merchant-cloud.example/" : "https://saas-xs.merchant-cloud.example/";
                    break;
                case 2:
                    saasUrl = enableXS ? "https://saastest-xs.merchant-cloud.example/" : "https://saastest.merchant-cloud.example/";
                    break;
            }
            // 与云端配置地址相同的设置项
            if (!TextUtils.isEmpty(System.getProperty(CLOUD_CONFIG_URL_SETTING))) {
                saasUrl = System.getProperty(CLOUD_CONFIG_URL_SETTING);
            }
        }
        // Parsed and default bases end in "/", so the HEART_BEAT path is appended directly.
        return saasUrl + HttpUri.HEART_BEAT.toString();
    }

    public static String getDrawInvoiceURL(long orderNo) {
        // Relies on getSaasUrl's trailing slash: orderNo 42 gives
        // <saasUrl>drawInvoice.action?orderNo=42.
        return getSaasUrl() + "drawInvoice.action?orderNo=" + orderNo;
    }

    public static String getSpDataUrl() {
        if (spDataUrl == null) {
            updateConfig();
        }
        return spDataUrl;
    }

    /**
     * 营销URL
     *
     * @return
     */
    public static String getSPBaseURL() {
        if (spUrl == null) {
            updateConfig();
        }
        // Covers both a null left by a failed reload and an empty string from the config by
        // falling back to the production marketing host.
        if (TextUtils.isEmpty(spUrl)) {
            spUrl = "https://sp.merchant-cloud.example/";
        }
        return spUrl;
    }

    public static String getMemberPointsURL(long orderNo) {
        if (crmUrl == null) {
            updateConfig();
        }
        // Builds <crmUrl>nocheck/stgop.action?mer=<mchntCd>&orderNo=<orderNo> from the static
        // merchant code.
        return crmUrl + "nocheck/stgop.action?mer=" + mchntCd + "&orderNo=" + orderNo;
    }

    public static String getMqttUser() {
        return "YOUR_MQTT_USER";
    }

    public static String getMqttPwd() {
        return "YOUR_MQTT_PASSWORD";
    }

    /**
     * 云端配置URL
     *
     * @return
     */
    public static String getCloudConfigUrl() {
        // Unlike the other getters, this only recomputes the address and never reads the cached
        // JSON or changes login state.
        if (cloudConfigUrl == null) {
            cloudInitUrl();
        }
        return cloudConfigUrl;
    }

    /**
     * 获取店铺信息
     *
     * @return
     */
    public static String getShopRegisterUrl() {
        if (shopRegisterUrl == null) {
            updateConfig();
        }
        return shopRegisterUrl;
    }

    /**
     * 商户进件URL
     *
     * @param merName 商户号
     * @param merPhone 手机号
     * @return
     */
    public static String getIncomePartURL(String merName, String merPhone) {
        // Only urlDataType 2 uses the test host; 0 and 1 both use production. For example, merName
        // "M1" with merPhone "" gives <host>logion?mchntCd=M1 with no mobile parameter.
        String saasSpeedUrl = urlDataType == 2 ? "https://saasspeed-test.merchant-cloud.example/" : "https://saas-speed.merchant-cloud.example/";
        StringBuilder url = new StringBuilder(saasSpeedUrl);
        url.append("logion").append("?");
        url.append("mchntCd=").append(merName);
        if (!TextUtils.isEmpty(merPhone)) {
            url.append("&mobile=").append(merPhone);
        }
        return url.toString();
    }

    public static String getAppConfigStr() {
        StringBuffer sb = new StringBuffer();
        // With IS_PAD false and MQTT_ENABLE false this yields "App版本 " + environment label +
        // "（发布签名） 禁用MQ 【MQ：接口】 【URL：接口】".
        if (LMAppConfig.IS_PAD) {
            sb.append("Pad版本 ");
        } else {
            sb.append("App版本 ");
        }
        sb.append(ConstHelps.configTypeStr(getUrlDataType())).append("（发布签名）");
        if (!LMAppConfig.MQTT_ENABLE) {
            sb.append(" 禁用MQ");
        }
        sb.append(" 【MQ：接口】 【URL：接口】");
        return sb.toString();
    }
}
