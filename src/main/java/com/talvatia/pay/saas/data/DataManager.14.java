package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import android.util.Log;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.statistical.FUHttpStatistical;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.MchntReserveFieldModel;
import com.talvatia.pay.saas.model.PayCouponListModel;
import com.talvatia.pay.saas.model.PayCouponModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.UserConsumeModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.HandleCouponParams;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.params.RegsiterCustomerParams;
import com.talvatia.pay.saas.params.UpdateMemberInfoParams;
import com.talvatia.pay.saas.params.vip.VipChargeListParams;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.google.gson.reflect.TypeToken;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    private HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printTicketDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();


    private HashMap<Long, String> discountHash = new HashMap<>();
    private List<DiscountItemModel> discountList;
    private List<Long> stockOrderList = new ArrayList<>();

    public List<DiscountItemModel> getDiscountList() {
        // Built once per instance, and nothing here rebuilds it. discountHash receives every
        // discount name, but the list keeps only those that are both enabled and usable.
        if (discountList == null) {
            discountList = new ArrayList<>();
            if (LoginCtrl.getInstance().getUserModel().getDiscountList() != null) {
                for (DiscountItemModel model : LoginCtrl.getInstance().getUserModel().getDiscountList()) {
                    discountHash.put(model.getDisId(), model.getDisName());
                    if (model.isEnable() && model.isCanUse()) {
                        discountList.add(model);
                    }
                }
            }
        }
        return discountList;
    }


    /**
     * Returns the discounts whose minimum amount is met by the truncated deal value. Example: 99.9
     * becomes 99 and does not meet a threshold of 100. Both values must be in the same unit.
     */
    public List<DiscountItemModel> getDiscountList(BigDecimal dealValue) {
        getDiscountList();
        List<DiscountItemModel> list = new ArrayList<>();
        if (discountList != null && discountList.size() > 0) {
            final long tempPayPrice = dealValue.longValue();
            for (DiscountItemModel model : discountList) {
                if (tempPayPrice >= model.getUseInitAmt() && PromotionHelp.isDiscountItemSupport(model)) {
                    // These are the same objects held in the cached list, so this reset of the
                    // selected count also changes them there.
                    model.setSelectCount(0);
                    list.add(model);
                }
            }
        }

        return list;
    }


    public void mqttStockOrders(JSONArray array) {
        // A null or empty array leaves the previous orders in place. A non-empty one replaces them
        // all, and an entry without orderNo adds 0.
        if (array != null && array.length() > 0) {
            stockOrderList.clear(); //每次刷新都清空
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                stockOrderList.add(object.optLong("orderNo"));
            }

        }
    }


    /**
     * Returns the live list, so it changes on the next non-empty refresh.
     */
    public List<Long> getStockOrderList() {
        return stockOrderList;
    }



    public HashMap<String, PrintDeviceModel> getPrintBackDeviceHash() {
        // An empty map triggers handlePrintList(""), which refills it before it is returned. The
        // map can still be empty afterwards.
        if (printBackDeviceHash == null || printBackDeviceHash.isEmpty()) {
            handlePrintList("");
        }
        return printBackDeviceHash;
    }

    public HashMap<String, PrintDeviceModel> getPrintTicketDeviceHash() {
        if (printTicketDeviceHash == null || printTicketDeviceHash.isEmpty()) {
            handlePrintList("");
        }
        return printTicketDeviceHash;
    }

    public HashMap<String, PrintDeviceModel> getPrintCellDeviceHash() {
        if (printCellDeviceHash == null || printCellDeviceHash.isEmpty()) {

            handlePrintList("");
        }
        return printCellDeviceHash;
    }


    /**
     * Sends the member fields as JSON and passes the response on unchanged.
     */
    public void applementMemInfo(final UpdateMemberInfoParams memberInfoParams, final String initPhone, final String initName, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, memberInfoParams);
        HttpUtils.asyncWithUri(HttpUri.CUSTONER_EDIT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (listener != null) {
                    listener.callBack(data);
                }

            }
        });
    }

    public void regsiterCustomer(RegsiterCustomerParams params, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, params);
        httpParams.put("userName", params.userName);
        httpParams.put("userbirth", params.userbirth);
        httpParams.put("sex", params.sex);
        if (!TextUtils.isEmpty(params.pwd)) {
            httpParams.put("pwd", params.pwd);
        }

        if (!TextUtils.isEmpty(params.offlineCardNo)) {
            httpParams.put("offlineCardNo", params.offlineCardNo);
        }

        if (!TextUtils.isEmpty(params.phone)) {
            httpParams.put("phone", params.phone);
        }
        // The level is sent only when it is 1 or more. The optional text fields above are sent
        // only when non-empty.
        if (params.levelValue >= 1) {
            httpParams.put("levelValue", params.levelValue);
        }

        httpParams.put("experience", params.experience);
        httpParams.put("merchantCode", LMAppConfig.mchntCd);
        // reservelistStr must not be null, since isEmpty() is called on it directly.
        if (!params.reservelistStr.isEmpty()) { //这个没有传的时候不能传
            httpParams.put("reservelistStr", params.reservelistStr);
        }


        HttpUtils.asyncWithUri(HttpUri.REGSIT_CUSTOMER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog is shown here but not dismissed in this callback, so the caller has
                // to dismiss it.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus data) {
                if (listener != null) {
                    listener.callBack(data);
                }

            }
        });
    }


    public void queryMchntReserveFields(final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.QUERY_MCHNT_RESERVE_FIELDS, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (data.success) {
                    // On success obj is replaced by the parsed list of reserve fields, and
                    // otherwise it is passed on unchanged.
                    data.obj = ObjectJsonMapper.parseJsonList(data.obj.toString(), new TypeToken<List<MchntReserveFieldModel>>() {
                    });
                }

                if (listener != null)
                    listener.callBack(data);

            }
        });
    }


    public void rechargeRefund(final String openId, final String mchntOrderNo, final OnDataListener onDataListener) {
        // The menu action must pass verification first. A refusal reports code "-2" with the
        // verification message and sends no request.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.CUSTOMER_RECHARGE_RUFUND, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isPass, String msg, VerifyMenuModel recordModel) {
                if (isPass) {
                    ActivityManager.getInstance().showDialog();
                    rechargeRefundNoVerify(openId, mchntOrderNo, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }


    /**
     * Sends the refund with no permission check, so callers must already have passed verification.
     * On success obj becomes a SingleRechargeModel.
     */
    public void rechargeRefundNoVerify(String openId, String mchntOrderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", mchntOrderNo);
        httpParams.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.CUSTOMER_REFUND, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (data.success) {
                    data.obj = ObjectJsonMapper.parseJsonObject(data.obj.toString(), SingleRechargeModel.class);
                }

                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }

            }
        });
    }


    /**
     * Only a successful response reaches the listener, while the dialog is dismissed either way.
     */
    public void getSpToken(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        HttpUtils.asyncWithUri(HttpUri.GET_TOKEN, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                ActivityManager.getInstance().dismissDialog();
                if (data.success) {

                    if (onDataListener != null) {
                        onDataListener.callBack(data);
                    }

                }
            }
        });
    }

    public void rechargeDetailWithOpenId(PageParams params, String openId, String queryType, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageSize", params.pageSize);
        httpParams.put("pageIndex", params.pageIndex);
        httpParams.put("openId", openId);
        httpParams.put("queryType", queryType);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_DETAIL_WITH_OPENID, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (data.success) {
                    // On success obj becomes a list of SingleRechargeModel.
                    data.obj = ObjectJsonMapper.parseJsonList(data.obj.toString(), new TypeToken<List<SingleRechargeModel>>() {
                    });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }

            }
        });
    }

    public void getUserConmeList(PageParams params, String openId, final OnDataListener<UserConsumeModel> onDataListener) {
        HttpUri httpUri = HttpUri.GET_USER_CONSUME_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // openId and showType go in as signed parameters and must be strings. The page number is
        // sent as "pageNum" here.
        httpParams.putSignParam("openId", openId); //签名 都是String
        httpParams.putSignParam("showType", "0");
        httpParams.put("pageSize", params.pageSize);
        httpParams.put("pageNum", params.pageIndex);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                ActivityManager.getInstance().dismissDialog();
                if (data.success) {
                    // If parsing throws, the listener still gets a successful response, with obj
                    // left unparsed.
                    try {
                        data.obj = ObjectJsonMapper.parseJsonList(data.obj.toString(), new TypeToken<List<UserConsumeModel>>() {
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }
            }
        });
    }

    public void rechargeDetail(VipChargeListParams rechargeHistoryParams, final OnDataListener<List<RechargeModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(rechargeHistoryParams);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_DETAIL, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (data.success) {
                    // On success obj becomes a list of RechargeModel.
                    data.obj = ObjectJsonMapper.parseJsonList(data.obj.toString(), new TypeToken<List<RechargeModel>>() {
                    });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }

            }
        });
    }


    public void uploadLog(List<HttpFile> files, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getSPBaseParams();
        httpParams.httpFiles = files;
    }

    public void uploadFile(List<HttpFile> files, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getSPBaseParams();
        // Flags the upload as coming from the cashier.
        httpParams.put("isCashierUpload", "1");
        httpParams.httpFiles = files;
        HttpUtils.asyncIpFileUploadWithUri(HttpUri.UPLOAD_FILE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }

            }
        });
    }

    private boolean isUploadLog = false;

    /**
     * The flag, set under the lock, lets only one upload run at a time. It is cleared when there
     * is no zip or when the response arrives, and a call made while it is set is dropped with no
     * callback.
     */
    public synchronized void appLogUpload(final OnDataListener onDataListener) {
        if (isUploadLog == true) {
            return;
        }
        isUploadLog = true;
        // Zipping the logs and starting the upload run on a separate thread, off the caller's
        // thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpParams httpParams = HttpUtils.getSPBaseParams();
                String zipPath = FULog.logToZipPath();
                if (zipPath == null) {
                    Log.d("DataManager", "上传的zip文件为空");
                    isUploadLog = false;
                    return;
                }
                HttpFile httpFile = new HttpFile();
                httpFile.setKey("file");
                httpFile.setFilePath(zipPath);
                List<HttpFile> list = Arrays.asList(httpFile);
                httpParams.httpFiles = list;
                HttpUtils.asyncIpFileUploadWithUri(HttpUri.APP_LOG_UPLOAD, httpParams, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus data) {
                        isUploadLog = false;
                        if (onDataListener != null) {
                            onDataListener.callBack(data);
                        }

                    }
                });
            }
        });
        thread.start();
    }


    private boolean isUploadHttpStatistical = false;

    /**
     * Same single-upload guard as appLogUpload, but for the HTTP statistics zip.
     */
    public synchronized void appHttpStatisticalUpload(final OnDataListener onDataListener) {
        if (isUploadHttpStatistical == true) {
            return;
        }
        isUploadHttpStatistical = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpParams httpParams = HttpUtils.getSPBaseParams();
                String zipPath = FUHttpStatistical.getInstance().logToZipPath();
                if (zipPath == null) {
                    Log.d("DataManager", "上传的zip文件为空");
                    isUploadHttpStatistical = false;
                    return;
                }
                HttpFile httpFile = new HttpFile();
                httpFile.setKey("file");
                httpFile.setFilePath(zipPath);
                List<HttpFile> list = Arrays.asList(httpFile);
                httpParams.httpFiles = list;
                // The statistics are reset only after a successful upload, so a failed upload
                // keeps them for the next attempt.
                HttpUtils.asyncIpFileUploadWithUri(HttpUri.APP_HTTP_STATISTICAL_UPLOAD, httpParams, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus data) {
                        isUploadHttpStatistical = false;
                        if (data.success) {
                            FUHttpStatistical.getInstance().resetData();
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(data);
                        }

                    }
                });
            }
        });
        thread.start();
    }


    public void payCouponConsume(final String srcPayType, PayCouponListModel payCouponListModel,
                                 String orderNo, final int counts, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();

        List<PayCouponModel> payCouponModels = payCouponListModel.getList();
        // The coupon list must hold at least one entry, and at least counts entries when the
        // joined multi-code path below runs, or get() throws. The first coupon supplies the single
        // couponCode and the amount fields sent for every pay type.
        final PayCouponModel tempCoupon = payCouponModels.get(0);

        httpParams.put("couponCode", tempCoupon.getCouponCode());
        httpParams.put("counts", counts);
        httpParams.put("dealValue", tempCoupon.getDealValue());
        httpParams.put("couponBuyPrice", tempCoupon.getCouponBuyPrice());
        httpParams.put("dealTitle", tempCoupon.getDealTitle());
        httpParams.put("payType", srcPayType);
        httpParams.put("verifyToken", payCouponListModel.getVerifyToken());

        // An empty or "0" order number is sent as an empty string, so the orderNo field is always
        // present.
        if (!TextUtils.isEmpty(orderNo) && !"0".equals(orderNo)) {
            httpParams.put("orderNo", orderNo);
        } else {
            httpParams.put("orderNo", "");
        }

        final HashMap<String, PayCouponModel> couponHash = new HashMap<>();

        // Only pay type "7" with more than one coupon sends several codes, joined with commas, in
        // place of the single couponCode. Example: counts 3 with codes A, B, C sends "A,B,C".
        // couponHash maps each sent code back to its model so the per-coupon results can pick up
        // their amounts.
        if (counts > 1 && "7".equals(srcPayType)) {

            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < counts; i++) {
                PayCouponModel couponModel = payCouponListModel.getList().get(i);
                sb.append(couponModel.getCouponCode());
                if (i < counts - 1) {
                    sb.append(",");
                }
                couponHash.put(couponModel.getCouponCode(), couponModel);
            }
            httpParams.put("couponCode", sb);

        } else {
            couponHash.put(tempCoupon.getCouponCode(), tempCoupon);
        }


        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_CONSUME, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus data) {
                ActivityManager.getInstance().dismissDialog();
                if (data.success) {
                    List<PayCouponModel.CouponResultModel> couponResultModels = new ArrayList<>();

                    String payType = srcPayType;
                    String msg = null;
                    // The shape of data.obj depends on the pay type sent, so the cast in each
                    // branch must match it or a ClassCastException is thrown inside the callback.
                    switch (payType) {
                        case "5":
                            // 返回对象，couponCodes 为券码数组的字符串
                            JSONObject jsonObject = (JSONObject) data.obj;
                            JSONArray ja1 = null;
                            try {
                                // couponCodes arrives as a string that itself holds a JSON array.
                                // If it does not parse, no results are built and the call is
                                // turned into a failure below.
                                ja1 = new JSONArray(jsonObject.optString("couponCodes"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (ja1 != null && ja1.length() > 0) {
                                for (int i = 0; i < ja1.length(); i++) {
                                    PayCouponModel.CouponResultModel couponResultModel = new PayCouponModel.CouponResultModel();
                                    couponResultModel.setCouponCode(ja1.optString(i));
                                    // Every code in this branch takes dealValue and couponBuyPrice
                                    // from the response object, not from the coupon sent.
                                    couponResultModel.setDealValue(jsonObject.optLong("dealValue"));
                                    couponResultModel.setCouponBuyPrice(jsonObject.optLong("couponBuyPrice"));
                                    couponResultModels.add(couponResultModel);
                                }
                            }

                            break;
                        case "7":
                            // 每张券一条核销结果，失败时记下 message
                            JSONArray resultJsonArray = (JSONArray) data.obj;
                            if (resultJsonArray != null && resultJsonArray.length() > 0) {
                                for (int i = 0; i < resultJsonArray.length(); i++) {
                                    JSONObject tempObj = resultJsonArray.optJSONObject(i);
                                    String couponCode = tempObj.optString("couponCodes");
                                    PayCouponModel couponModel = couponHash.get(couponCode);
                                    // A non-zero result skips the item and keeps its message. When
                                    // several items fail, the last message is the one reported.
                                    if (tempObj.optInt("result") != 0) {
                                        msg = tempObj.optString("message");
                                        continue;
                                    }

                                    // Results whose code was not among the codes sent are dropped.
                                    if (couponModel == null) {
                                        continue;
                                    }

                                    PayCouponModel.CouponResultModel couponResultModel = new PayCouponModel.CouponResultModel();
                                    // The result code is read from originCode, while the lookup
                                    // above uses couponCodes.
                                    couponResultModel.setCouponCode(tempObj.optString("originCode"));
                                    couponResultModel.setDealValue(couponModel.getDealValue());
                                    couponResultModel.setCouponBuyPrice(couponModel.getCouponBuyPrice());
                                    couponResultModels.add(couponResultModel);
                                }
                            }

                            break;
                        default:
                            // 返回券码字符串数组
                            JSONArray tempJsonArray = (JSONArray) data.obj;
                            for (int i = 0; i < tempJsonArray.length(); i++) {
                                PayCouponModel.CouponResultModel couponResultModel = new PayCouponModel.CouponResultModel();
                                couponResultModel.setCouponCode(tempJsonArray.optString(i));
                                // Every returned code takes its amounts from the first coupon
                                // sent.
                                couponResultModel.setDealValue(tempCoupon.getDealValue());
                                couponResultModel.setCouponBuyPrice(tempCoupon.getCouponBuyPrice());
                                couponResultModels.add(couponResultModel);
                            }
                            break;
                    }
                    data.obj = couponResultModels;
                    // A success with no usable coupon is turned into a failure, using the last
                    // per-coupon message or the default text, so callers only see success when at
                    // least one coupon was consumed.
                    if (couponResultModels.size() < 1) {
                        // 核销结果为0
                        if (TextUtils.isEmpty(msg)) {
                            msg = "核销失败或无核销的券信息";
                        }
                        data.success = false;
                        data.msg = msg;
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }

            }

        });
    }


    public void payCouponCancel(String couponCode, String payType, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("couponCode", couponCode);
        httpParams.put("payType", payType);
        // Sent to the scan-app host rather than the default one. The dialog opens when the request
        // starts and closes on the response.
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_CANCEL, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus data) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(data);
                }

            }
        });
    }


    public void handUsdConpon(HandleCouponParams params, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Only openId and couponId are signed, and the other fields are sent as plain parameters.
        httpParams.putSignParam("openId", params.openId);
        httpParams.putSignParam("couponId", params.couponId);
        httpParams.put("couponAmt", params.couponAmt);
        httpParams.put("userName", params.userName);
        httpParams.put("phone", params.phone);
        httpParams.put("offlineCardNo", params.offlineCardNo);
        httpParams.put("couponName", params.couponName);
        httpParams.put("couponNum", params.couponNum);
        HttpUtils.asyncWithUri(HttpUri.HAND_USE_COUPON, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus data) {
                if (listener != null) {
                    listener.callBack(data);
                }

            }
        });
    }
}
