package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.PaySupportModel;
import com.talvatia.pay.saas.model.PayTypeModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.RegisterModel;
import com.talvatia.pay.saas.model.SearchBarcodeProductModel;
import com.talvatia.pay.saas.model.ShouldCompleteInfo;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.AddTypeParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the remote calls for products, registration, desks, printers and pay types, and caches the
 * pay type, unit and printer lookups they need.
 */
public class DataManager extends SPData implements DataInterface {
    private List<UnitModel> unitList;
    private List<PayTypeModel> payTypeList;
    private List<DiscountItemModel> discountList;

    /**
     * Maps UUID to device for each print role. It is rebuilt by handlePrintList.
     */
    private HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printTicketDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();
    /**
     * Maps payId to display name. It is filled in getPayTypeList and shared through DBConstHelps.
     */
    private HashMap<String, String> payTypeHash = new HashMap<>();
    private HashMap<Long, String> discountHash = new HashMap<>();
    private HashMap<String, String> unitHash = new HashMap<>();

    public void saveProductInfo(boolean isEdit, AddProductData data, OnDataListener onDataListener) {
        JSONObject jsonObject = null;
        try {
            String json = ObjectJsonMapper.toJson(data);
            jsonObject = new JSONObject(json);
            XLog.i("  AddProductData  参数 : " + data.toString());
        } catch (Exception e) {
            XLog.e("saveProductInfo 处理失败", e);
            // When serialization fails, no request is sent and the listener gets status "-1".
            onDataListener.callBack(new HttpStatus<>("-1", "处理数据失败"));
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsInfoData", jsonObject);
        HttpUtils.asyncWithUri(isEdit ? HttpUri.EDIT_PRODUCT_INFO : HttpUri.ADD_NEW_PRODUCT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // This runs in the parse phase for every response, success or not, before
                // onResponse reaches the listener.
                if (data != null && data.getCashierInfo() != null) {
                    SqliteProductManager.getInstance().updateBindProductTypeProductId(data.getGoodsId(), data.getCashierInfo().getTypeIdArr());
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }

        });
    }

    public void productSeachBarcode(String barcode, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("barcode", barcode);
        HttpUtils.asyncWithUri(HttpUri.PRODUCT_QUERY_BARCODE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // The listener always gets a list of zero or one product. A parse failure leaves
                // it empty with success unchanged.
                List<SearchBarcodeProductModel> productList = new ArrayList<>(1);
                if (httpStatus.success) {
                    try {
                        productList.add(ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), SearchBarcodeProductModel.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                httpStatus.obj = productList;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void addGoodsType(String id, String name, Long pid, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        AddTypeParams addTypeParams = new AddTypeParams("00", name, id);
        // The parent id is sent only when it is positive, so null or 0 creates a top-level type.
        if (pid != null && pid > 0) {
            addTypeParams.pid = pid;
        }
        // The Gson round trip turns the params object into a Map for the request body.
        httpParams.put("goodsTypeData", new Gson().fromJson(ObjectJsonMapper.toJson(addTypeParams), Map.class));
        HttpUtils.asyncWithUri(HttpUri.ADD_GOODS_TYPE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        // Returned types are saved locally before onResponse runs. Failures go to
                        // handleHttpError and still reach the listener.
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        SqliteProductManager.getInstance().saveOrUpdateProductTypes(jsonArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void isShouldCompleteInfo(String mobile, OnDataListener listener) {
        HttpParams params = HttpUtils.getRegisterHttpParams();
        // An empty mobile returns without calling the listener.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        params.put("mobile", mobile);
        if (TextUtils.isEmpty(LMAppConfig.mchntCd)) {
            LoginCtrl.getInstance().getUserModel();
        }
        params.put("mchntCd", LMAppConfig.mchntCd);

        HttpUtils.asyncAppStore(HttpUri.isShouldCompleteInfo, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ShouldCompleteInfo shouldCompleteInfo = null;
                // The global value is cleared first, so any failure leaves it null. isCanUseScan
                // changes only when a result is parsed.
                CustomApplicaiton.shouldCompleteInfo = null;
                if (httpStatus.success) {
                    shouldCompleteInfo = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ShouldCompleteInfo.class);
                    if (shouldCompleteInfo != null) {
                        LMAppConfig.isCanUseScan = !shouldCompleteInfo.getShouldCompleteInfo();
                        CustomApplicaiton.shouldCompleteInfo = shouldCompleteInfo;
                    }
                }
                httpStatus.obj = shouldCompleteInfo;
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

    public void getInviteCode(String mobile, String userName, String MchntName, String licenceNo, OnDataListener listener) {
        HttpParams params = HttpUtils.getRegisterHttpParams();
        params.put("mobile", mobile);
        params.put("contactName", userName);
        params.put("shopName", MchntName);
        // licenceNo is sent under the key "address".
        params.put("address", licenceNo);
        HttpUtils.asyncAppStore(HttpUri.LOGIN_GET_INIVITE_CODE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }


    public void registerShop(String mobile, String userId, String authCode, String businessType, String MchntName, String inviteCode, String userName, String userPwd, OnDataListener listener) {
        HttpParams params = HttpUtils.getRegisterHttpParams();
        params.put("mobile", mobile);
        // userId is sent as bizId and userPwd as userId.
        params.put("bizId", userId);
        params.put("authCode", authCode);
        params.put("mchntName", MchntName);
        params.put("inviteCode", inviteCode);
        params.put("userName", userName);
        params.put("userId", userPwd);
        params.put("busiModel", businessType);

        HttpUtils.asyncAppStore(HttpUri.REGISITER, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // On failure obj is set to null, so listeners must check success before using it.
                httpStatus.obj = httpStatus.success ? ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), RegisterModel.class) : null;
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    public void loadDeskArea(boolean isSyncDeskInfo, final OnDataListener<List<DeskAreaModel>> onDataListener) {
        HttpUtils.asyncWithUri(HttpUri.DESK_AREA_LIST, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // Local desk data is cleared before parsing, so a parse failure leaves the
                        // local tables empty while the listener still sees success.
                        SqliteProductManager.getInstance().clearDeskData();
                        JSONArray jsonArray = (JSONArray) httpStatus.obj;
                        List<DeskAreaModel> list = null;
                        // An empty or missing array gives a null list, which is both saved and
                        // handed to the listener.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            list = new ArrayList<>(jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                DeskAreaModel deskAreaModel = new DeskAreaModel();
                                deskAreaModel.setAreaId(jsonObject.optLong("areaId"));
                                deskAreaModel.setAreaName(jsonObject.optString("areaName"));
                                deskAreaModel.setAreaSn(jsonObject.optLong("areaSn"));
                                deskAreaModel.setAreaState(jsonObject.optString("areaState"));
                                deskAreaModel.setJson(jsonObject.toString());
                                list.add(deskAreaModel);
                            }
                        }
                        SqliteProductManager.getInstance().saveOrUpdateDeskAreas(list);
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The desk info request runs with the same listener, while this callback still
                    // reports the area result right away. A failed area request skips desk info.
                    if (isSyncDeskInfo) {
                        loadDeskInfoList(onDataListener);
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }

        });
    }

    public void loadDeskInfoList(OnDataListener onDataListener) {
        HttpUtils.asyncWithUri(HttpUri.DESK_INFO_LIST, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        List<DeskInfoModel> list;
                        list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<DeskInfoModel>>() {
                        });
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfos(list);
                        httpStatus.obj = list;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On success the listener is passed on to saasDeskState and not called here.
                    // Only failures reach it directly.
                    saasDeskState(onDataListener);
                } else {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }

            }
        });
    }

    public void loadNetPrintAndPdTypes(OnDataListener onDataListener) {
        HttpUtils.asyncWithUri(HttpUri.GET_PRINT_DEVICE_PD_TYPES, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String deviceJson = "";
                if (httpStatus.success) {
                    deviceJson = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("networkDeviceList", deviceJson);
                }
                // The request's success flag is replaced by whether a device list could be
                // applied, so a failed request with a cached list still reports success, and a
                // successful one whose JSON fails to parse reports failure.
                httpStatus.success = handlePrintList(deviceJson);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * An empty argument falls back to the last cached list and marks it as not from the network.
     * Returns false only when there is no list at all or parsing throws.
     */
    private boolean handlePrintList(String deviceListJson) {
        boolean isNet = true;
        if (TextUtils.isEmpty(deviceListJson)) {
            deviceListJson = SharedPreferencesUtil.get("networkDeviceList", "");
            isNet = false;
        }
        if (!TextUtils.isEmpty(deviceListJson)) {
            try {
                // The three maps are cleared before parsing, so a parse exception leaves them all
                // empty. One device can sit in more than one map.
                printBackDeviceHash.clear();
                printTicketDeviceHash.clear();
                printCellDeviceHash.clear();
                List<PrintDeviceModel> list = ObjectJsonMapper.parseJsonList(deviceListJson, new TypeToken<List<PrintDeviceModel>>() {
                });
                if (list != null && !list.isEmpty()) {
                    for (PrintDeviceModel item : list) {
                        //桌位打印小票的打印机
                        if (item.isBindDesk()) {
                            printTicketDeviceHash.put(item.getUUID(), item);
                        }
                        if (item.isBindBack()) {
                            printBackDeviceHash.put(item.getUUID(), item);
                        }
                        if (item.isCellPrint()) {
                            printCellDeviceHash.put(item.getUUID(), item);
                        }
                    }

                }
                SSDeviceManager.getInstance().loadNetTickets(list, isNet);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public HttpStatus<String> getPayQrcode(String remark, boolean useCoupon) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel == null) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.obj = "信息有误,请重新登录";
            return httpStatus;
        }
        // HZG merchants get their code from xmfPayScancode with an empty first argument instead of
        // a URL built here.
        if (userModel.isMerTypeHzg()) {
            return DataManager.getInstance().xmfPayScancode("", "" + remark);
        }
        String urlPay = "";
        if (LMAppConfig.isPhonePosProject()) {
            String shopCode = userModel.getTermId();
            String mchntCode = userModel.getMchntCd();
            // Only the last 7 characters of the merchant code go into the URL. For example,
            // "0001234567890" becomes "4567890". Shorter codes are used whole.
            int mchntLen = 7;
            if (!TextUtils.isEmpty(mchntCode) && mchntCode.length() >= mchntLen) {
                mchntCode = mchntCode.substring(mchntCode.length() - mchntLen);
            }
            // 待支付的url
            urlPay = String.format(LMAppConfig.payUrl + "%s?rmk=%s&v=%s&t=%d", mchntCode + "_" + shopCode, remark, AppInfoUtils.VERSION_NAME, new Random().nextInt(100));

        } else {
            // A remark of 12 or more characters leaves the URL empty, yet the status still reports
            // success.
            if (remark.length() < 12) {
                urlPay = String.format(LMAppConfig.payUrl + "%s?rmk=%s&v=%s&t=%d&cp=%s", userModel.getTermId(), remark, AppInfoUtils.VERSION_NAME, new Random().nextInt(100), useCoupon ? "1" : "0");
            }
        }

        XLog.i("DataManager payUrl=" + urlPay);

        HttpStatus httpStatus = new HttpStatus();
        httpStatus.success = true;
        httpStatus.obj = urlPay;
        return httpStatus;
    }

    public String getUnitName(String unitEnName) {
        if (TextUtils.isEmpty(unitEnName)) {
            return "";
        }
        // An empty map triggers a lazy load of the unit list.
        if (unitHash.isEmpty()) {
            getUnitList();
        }
        String mCHString = unitHash.get(unitEnName);
        // Falls back to the given id when there is no mapping or the mapped name is empty.
        return mCHString == null || mCHString.length() < 1 ? unitEnName : mCHString;
    }

    public synchronized List<PayTypeModel> getFastCasiherPayTypeList() {
        PayTypeModel payModel;
        List<PayTypeModel> list = new ArrayList<>();
        for (PayTypeModel item : getPayTypeList()) {
            payModel = item;
            if (!payModel.hasDiscount() && !payModel.isFreePayType()
                    && !payModel.isCreditPay() && !DataConstants.SSPayType.FAST_PAY_LIST_NOT_SUPPORT.contains(payModel.getPayId())) {
                // Each match is inserted at the front, so the later one wins the first slot. With
                // the base order scte then CASH, CASH ends up first and scte second.
                if ("scte".equals(payModel.getPayId())) {
                    list.add(0, payModel);
                } else if ("CASH".equals(payModel.getPayId())) {
                    list.add(0, payModel);
                } else {
                    list.add(payModel);
                }
            }
        }
        return list;
    }

    public synchronized List<PayTypeModel> getPayTypeList() {
        if (payTypeList == null) {
            payTypeList = new Vector<>(12);
        }
        Vector<PayTypeModel> vector = new Vector<PayTypeModel>(12);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // The list and name map are built only while the cached list is empty. clearPayTypes
        // empties it so the next call rebuilds from the current user.
        if (payTypeList.size() < 1) {
            // These and the SCAN/CASH entries below only give display names. They do not add the
            // types to the list.
            payTypeHash.put("DIGICCY", "数字人民币");
            payTypeHash.put("GC", "汽油卡支付");
            payTypeHash.put("TC", "次卡支付");
            payTypeHash.put("DC", "柴油卡支付");
            payTypeHash.put("NC", "天然气卡支付");
            if (userModel.isSupportScanPay()) {
                payTypeList.addAll(getScanCodePay());
            } else {
                payTypeHash.put("SCAN", "扫码支付");
            }
            if (userModel.isSupportCashPay()) {
                payTypeList.add(getCashPay());
            } else {
                payTypeHash.put("CASH", "现金支付");
            }
            if (isSupportShowBankCardType()) {
                payTypeList.add(getCardPay());
            }

            // This overrides the recharge flags set by the factory methods. Only SCAN keeps "01",
            // and only for non-HZG merchants. scte and CASH end up "00" here.
            for (PayTypeModel item : payTypeList) {
                if (!"SCAN".equals(item.getPayType())) {
                    item.setSupportRecharge("00");
                } else {
                    item.setSupportRecharge(userModel.isMerTypeHzg() ? "00" : "01");
                }
            }
            // Shop settings, matched by payType ignoring case, win over the defaults above. A
            // setting with no matching type is ignored.
            if (userModel.getShopPayTypeList() != null && !userModel.getShopPayTypeList().isEmpty()) { //传了,就用传的
                for (PaySupportModel paySupportModel : userModel.getShopPayTypeList()) {
                    for (PayTypeModel item : payTypeList) {
                        if (item.getPayType().equalsIgnoreCase(paySupportModel.getPayType())) {
                            item.setSupportRecharge(paySupportModel.getSupportRecharge());
                            break;
                        }
                    }
                }
            }

            for (PayTypeModel item : payTypeList) {
                payTypeHash.put(item.getPayId(), item.getPayName());
            }
            // Every user pay type gets a name entry, but only enabled ones that support group
            // coupons are offered, all with the coupon icon.
            if (userModel.getPayTypeList() != null) {
                for (PayTypeModel item : userModel.getPayTypeList()) {
                    payTypeHash.put(item.getPayId(), item.getPayName());
                    if (item.isEnable() && !item.isNotSupportPayGroupCoupon()) {
                        if (item.isNormalDefinePayType()) {
                            item.isCommondPay = true;
                        }
                        item.setImgRsId(R.mipmap.pic_new_coupon_type);
                        payTypeList.add(item);
                    }
                }
            }

            PayTypeModel accountPay;
            if (LMAppConfig.isPhonePosProject()) {
                if (userModel.isSupportAccountPay()) {
                    accountPay = new PayTypeModel("account", "挂账", R.mipmap.pic_new_account_type);
                    accountPay.setPayType("account");
                    accountPay.setTypes("00");
                    accountPay.setSupportRecharge("00");
                    payTypeList.add(accountPay);
                }
                // The name is registered on phone POS builds even when account pay is not offered,
                // so existing records still show a name.
                payTypeHash.put("account", "挂账");
            }
            DBConstHelps.setPayTypeHash(payTypeHash);
        }
        // Every call resets the selection state on the shared cached items and returns a new
        // Vector in the original order. For example, [A,B,C] added at index 0 gives [C,B,A], and
        // the reverse gives back [A,B,C].
        for (PayTypeModel item : payTypeList) {
            item.disable = false;
            item.check = false;
            item.resetDiscountSelect();
            vector.add(0, item);
        }
        Collections.reverse(vector);
        return vector;

    }

    /**
     * True only on POS devices, which are the only ones offered bank card payment.
     */
    public boolean isSupportShowBankCardType() {
        if (AppGlobals.INSTANCE.isPosDevice()) {
            return true;
        }
        return false;
    }


    public PayTypeModel getCardPay() {
        PayTypeModel cardPayType = new PayTypeModel("BRUSHCARD", "刷卡支付", R.mipmap.pic_new_card);
        cardPayType.setPayType("BRUSHCARD");
        cardPayType.isCommondPay = true;
        cardPayType.setSupportRecharge("00");
        return cardPayType;
    }

    public PayTypeModel getCashPay() {
        PayTypeModel cashPay = new PayTypeModel("CASH", "现金支付", R.mipmap.pic_new_cash);
        cashPay.setPayType("CASH");
        cashPay.isCommondPay = true;
        cashPay.setSupportRecharge("01");
        return cashPay;
    }

    public List<PayTypeModel> getScanCodePay() {
        List<PayTypeModel> list = new ArrayList<>();

        PayTypeModel scanType = new PayTypeModel("scte", "我扫客人", R.mipmap.pic_new_scan_type);
        scanType.setPayType("scte");
        scanType.isCommondPay = true;
        scanType.setSupportRecharge("01");
        list.add(scanType);

        PayTypeModel scanMeType = new PayTypeModel("SCAN", "客人扫我", R.mipmap.pic_new_scan_type);
        scanMeType.setPayType("SCAN");
        scanMeType.isCommondPay = true;
        scanMeType.setSupportRecharge("01");
        list.add(scanMeType);
        return list;

    }

    /**
     * After this, the next getPayTypeList call rebuilds the list and name map, and discount data
     * is dropped.
     */
    public synchronized void clearPayTypes() {
        if (payTypeList != null) {
            payTypeList.clear();
        }
        payTypeHash.clear();
        if (discountList != null) {
            discountList.clear();
            discountHash.clear();
            discountList = null;
        }

    }

    public List<UnitModel> getUnitList() {
        // Loading order is the saved preference first, then the bundled units.json asset. The map
        // is rebuilt only when parsing gives a non-null list.
        if (unitList == null || unitList.isEmpty()) {
            String json = SharedPreferencesUtil.get("unitList", "");
            try {
                if (TextUtils.isEmpty(json)) {
                    json = StringUtil.getJson(CustomApplicaiton.applicaiton, "units.json");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (json != null && json.length() > 0) {
                unitList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<UnitModel>>() {
                });
                if (unitList != null) {
                    unitHash.clear();
                    for (UnitModel model : unitList) {
                        unitHash.put(model.getUnitEngId(), model.getUnitName());
                    }
                }

            }

        }
        return unitList;
    }

}
