package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.model.CloudPrinterInfoModel;
import com.talvatia.pay.saas.model.FyMessageModel;
import com.talvatia.pay.saas.model.PayCouponListModel;
import com.talvatia.pay.saas.model.PayCouponModel;
import com.talvatia.pay.saas.model.PayMentMode;
import com.talvatia.pay.saas.model.TableInfoModel;
import com.talvatia.pay.saas.params.FyMessageParams;
import com.talvatia.pay.saas.utils.StringUtil;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the app's server calls. Each method builds its parameters, sends the request
 * asynchronously and passes the resulting HttpStatus to the listener. On success it often replaces
 * obj with a parsed model first. The response path checks the listener for null; early-return
 * paths do not always do so.
 */
public class DataManager extends SPData implements DataInterface {

    /**
     * 根据订单号查询优惠券列表
     */
    public void payCouponListByOrder(final String orderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("orderNo", orderNo);
        // The three coupon queries go to the scan-app base URL and show a blocking dialog while
        // the request is in flight.
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_QUERY_BY_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is closed before any parsing, so it goes away on failure as well as
                // success.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    JSONArray array = (JSONArray) httpStatus.obj;
                    // Builds one entry per coupon code, not per deal, so a deal with three codes
                    // gives three entries sharing the same title, face value and price.
                    ArrayList<DiscountItemModel> items = new ArrayList<>(10);
                    for (int i = 0, len = array.length(); i < len; i++) {
                        JSONObject item = array.optJSONObject(i);
                        JSONArray tempArr = null;
                        try {
                            String couponCodes = item.optString("couponCodes");
                            // couponCodes arrives as a string holding an escaped JSON array;
                            // stripping every backslash lets it parse, e.g. [\"A1\",\"B2\"]
                            // becomes ["A1","B2"] and yields two items. If parsing still fails,
                            // tempArr stays null and this deal adds nothing.
                            couponCodes = couponCodes.replace("\\", "");
                            tempArr = new JSONArray(couponCodes);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        if (tempArr != null && tempArr.length() > 0) {
                            for (int j = 0, len2 = tempArr.length(); j < len2; j++) {
                                DiscountItemModel itemModel = new DiscountItemModel();
                                // Each entry stands for exactly one code, so both counts start at
                                // 1.
                                itemModel.setSelectCount(1);
                                itemModel.setTempCount(1);
                                itemModel.setDisName(item.optString("dealTitle"));
                                itemModel.setFaceValue(item.optLong("dealValue"));
                                itemModel.setActualReceipts(item.optLong("couponBuyPrice"));
                                itemModel.setDisType("05");
                                itemModel.couponCode = tempArr.optString(j);
                                items.add(itemModel);
                            }

                        }
                    }
                    // obj is replaced only on success; on failure the listener gets the status
                    // exactly as the server returned it.
                    httpStatus.obj = items;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 根据订单号和券码查询优惠券列表
     */
    public void payTypesCouponListByOrder(final String orderNo, final String couponCode, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        // A null or empty order number is sent as "0" rather than left out, so the query can run
        // by coupon code alone.
        httpParams.put("orderNo", TextUtils.isEmpty(orderNo) ? "0" : orderNo);
        httpParams.put("couponCode", couponCode);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPONS_QUERY_BY_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    JSONArray array = (JSONArray) httpStatus.obj;
                    ArrayList<DiscountItemModel> items = new ArrayList<>(10);
                    for (int i = 0, len = array.length(); i < len; i++) {
                        JSONObject item = array.optJSONObject(i);
                        JSONArray tempArr = null;
                        try {
                            String couponCodes = item.optString("couponCodes");
                            couponCodes = couponCodes.replace("\\", "");
                            tempArr = new JSONArray(couponCodes);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        // Read once per deal and copied to every code's groupId, so entries from
                        // the same deal can be grouped back together.
                        String orderId = item.optString("orderId");
                        if (tempArr != null && tempArr.length() > 0) {
                            for (int j = 0, len2 = tempArr.length(); j < len2; j++) {
                                DiscountItemModel itemModel = new DiscountItemModel();
                                itemModel.setSelectCount(1);
                                itemModel.setTempCount(1);
                                itemModel.setDisName(item.optString("dealTitle"));
                                itemModel.setFaceValue(item.optLong("dealValue"));
                                itemModel.setActualReceipts(item.optLong("couponBuyPrice"));
                                itemModel.setDisType("05");
                                // Keeps the deal's pay type on each entry so it can be passed on
                                // to payCouponQuery later.
                                itemModel.srcThirdPay = item.optString("payType");
                                itemModel.couponCode = tempArr.optString(j);
                                itemModel.groupId = orderId;
                                items.add(itemModel);
                            }

                        }
                    }
                    httpStatus.obj = items;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 优惠券查券接口
     */
    public void payCouponQuery(final String srcPayType, final String couponCode, final String orderId, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("payType", srcPayType);
        params.put("couponCode", couponCode);
        params.put("orderNo", orderId);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_PREPAR, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    PayCouponListModel model = new PayCouponListModel();
                    // For pay type "7" the response is an object carrying a verify token and a
                    // coupon array. Every other type returns one coupon object, which is wrapped
                    // in a list so callers always read model's list.
                    if ("7".equals(srcPayType)) {
                        //支付类型7返回验券token和券列表
                        JSONObject object = (JSONObject) httpStatus.obj;
                        model.setVerifyToken(object.optString("verifyToken"));
                        List<PayCouponModel> list = ObjectJsonMapper.parseJsonList(object.optString("coupons"), new TypeToken<List<PayCouponModel>>() {
                        });
                        model.setList(list);
                    } else {
                        PayCouponModel model1 = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), PayCouponModel.class);
                        // Copied into an ArrayList because Arrays.asList gives a fixed-size list,
                        // and callers may need to add or remove entries.
                        List<PayCouponModel> coupons = new ArrayList<>(Arrays.asList(model1));
                        model.setList(coupons);
                    }


                    httpStatus.obj = model;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public void getRedirectURL(final boolean showProgress, final String url, final OnDataListener<HttpUrl> onDataListener) {
        // Rejects bad input at once with code "-1" and sends no request; on this path
        // onDataListener must not be null.
        if (TextUtils.isEmpty(url) || !StringUtil.isURL(url)) {
            onDataListener.callBack(new HttpStatus<HttpUrl>("-1", "URL地址不合法"));
            return;
        }
        // The progress dialog is shown and hidden only when showProgress is true, so both calls
        // stay paired.
        HttpManager.getInstance().getRedirectURL(url, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                // httpUrl stays null in the log line below unless the status succeeded.
                HttpUrl httpUrl = null;
                if (httpStatus.success) {
                    // A failed cast or a failed read of the query parameters turns the status into
                    // a failure with its own message, so the listener never gets a half-read URL.
                    try {
                        httpUrl = (HttpUrl) httpStatus.obj;
                        Set<String> querys = httpUrl.queryParameterNames();
                        for (String p : querys) {
                            httpUrl.queryParameter(p);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.success = false;
                        httpStatus.msg = "URL连接处理失败！";
                    }

                }
                // The request URL and the result are logged on every response, including failures.
                XLog.d("getRedirectURL=" + url
                        + "\n" + "httpUrl=" + httpUrl + " " + httpStatus.msg);
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getMessageList(FyMessageParams params, OnDataListener<List<FyMessageModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);
        // Messages load without a progress dialog.
        httpParams.showDialog = false;
        HttpUtils.asyncWithUri(HttpUri.QUERY_NOTICE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    // If the list cannot be parsed, obj becomes null while success stays true, so
                    // the listener must allow a null list on a successful status.
                    try {
                        List<FyMessageModel> list = (List<FyMessageModel>) ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<FyMessageModel>>() {
                        });
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.obj = null;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void readMessageList(Set<Long> ids, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The whole id set is sent in one request under noticeIdList.
        httpParams.put("noticeIdList", ids);
        httpParams.showDialog = false;
        HttpUtils.asyncWithUri(HttpUri.READ_NOTICE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void testCloudPrint(String tmTalvatiaId, OnDataListener<List<CloudPrinterInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tmTalvatiaId", tmTalvatiaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpParams.put("printer", jsonObject);
        HttpUtils.asyncWithUri(HttpUri.TEST_CLOUD_PRINT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void deleteCloudPrinter(String tmTalvatiaId, String userCd, String tmSerialNo, OnDataListener<List<CloudPrinterInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tmTalvatiaId", tmTalvatiaId);
            jsonObject.put("userCd", userCd);
            jsonObject.put("tmSerialNo", tmSerialNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpParams.put("printer", jsonObject);
        HttpUtils.asyncWithUri(HttpUri.DELETE_CLOUD_PRINTER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public void getCloudPrinterList(OnDataListener<List<CloudPrinterInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_CLOUD_PRINTER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                // Here the list replaces obj before the base parsing step is called, whereas
                // getMessageList converts after it; keep this order in mind when changing either
                // method.
                if (httpStatus.success) {
                    List<CloudPrinterInfoModel> cloudPrinterInfoModels = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<CloudPrinterInfoModel>>() {
                    });
                    httpStatus.obj = cloudPrinterInfoModels;
                }
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void upCloudPrintByTermParam(String tmSerialNo, String printOpType, String volume, boolean isAllCancel, OnDataListener<List<CloudPrinterInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("printOpType", printOpType);
            jsonObject.put("volume", volume);
            // isAllCancel goes out as a JSON boolean and volume as a string, as received.
            jsonObject.put("isAllCancel", isAllCancel);
            jsonObject.put("tmSerialNo", tmSerialNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpParams.put("oprData", jsonObject);
        HttpUtils.asyncWithUri(HttpUri.UP_CLOUD_PRINT_BY_TERM_PARAM, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public void editOrCreateCloudPrint(CloudPrinterInfoModel printInfoModels, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONObject jsonObject = null;
        try {
            // Serializes the model to JSON and then reads it back as a JSONObject, so the request
            // carries the model's own field names.
            String json = ObjectJsonMapper.toJson(printInfoModels);
            jsonObject = new JSONObject(json);
            XLog.i("  editOrCreateCloudPrint  参数 : " + printInfoModels.toString());
        } catch (Exception e) {
            XLog.e("saveProductInfo 处理失败", e);
            onDataListener.callBack(new HttpStatus("-1", "处理数据失败"));
            return;
        }
        httpParams.put("printer", jsonObject);
        HttpUtils.asyncWithUri(HttpUri.EDIT_OR_ADD_CLOUD_PRINTER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void orderUpdatePrintState(long tabRecId, List<Long> prdTypeSeq, OnDataListener onDataListener) {


    }

    public void payTypeCreate(final PayMentMode payTypeItem, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // If serialization fails here, the request is still sent, just without a payType entry.
        try {
            params.put("payType", new JSONObject(ObjectJsonMapper.toJson(payTypeItem)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.asyncWithUri(HttpUri.PAY_TYPE_CREATE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void payTypeEdit(final PayMentMode payTypeItem, final OnDataListener onDataListener) {
        // A null item fails at once with success false and no request is made.
        if (payTypeItem == null) {
            if (onDataListener != null) {
                HttpStatus<Boolean> httpStatus = new HttpStatus();
                httpStatus.success = false;
                httpStatus.msg = "数据有误！";
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        try {
            params.put("payType", new JSONObject(ObjectJsonMapper.toJson(payTypeItem)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断是否是自定义支付方式修改自定义支付方式接口,否走分配支付方式修改接口
        HttpUri url = HttpUri.PAY_TYPE_EDIT_ALLOCATION;
        // Custom pay types go to PAY_TYPE_EDIT; all others use the allocation edit endpoint.
        url = payTypeItem.isDefine() ? HttpUri.PAY_TYPE_EDIT : url;
        HttpUtils.asyncWithUri(url, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void payTypeDetele(long id, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("payId", id);
        HttpUtils.asyncWithUri(HttpUri.PAY_TYPE_DELETE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void loadPayTypeList(final OnDataListener<List<PayMentMode>> onDataListener) {

        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.PAY_TYPE_LIST, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    List<PayMentMode> list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<PayMentMode>>() {
                    });
                    List<PayMentMode> list2 = new ArrayList<>();
                    //过滤不需要的支付方式
                    for (PayMentMode item : list) {
                        // Pay types whose srcThirdPay is in NOT_SUPPORT_COUPON_LIST are dropped
                        // during parsing, so the listener only ever sees the filtered list.
                        if (!DataConstants.SrcThirdPay.NOT_SUPPORT_COUPON_LIST.contains(item.getSrcThirdPay())) {
                            list2.add(item);
                        }
                    }

                    // obj is replaced with the filtered list before the base parsing step runs.
                    httpStatus.obj = list2;
                }
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    public void getTableQRCodeUrl(long tableId, String qrCodeType, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tableId", tableId);
        params.put("qrCodeType", qrCodeType);
        HttpUtils.asyncWithUri(HttpUri.TABLE_BAR_CODE_GET, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
                        String qrCodeUrl = "";
                        // obj is replaced only when the key is present. Otherwise it keeps the raw
                        // response.
                        if (jsonObject.has("qrCodeUrl")) {
                            qrCodeUrl = jsonObject.optString("qrCodeUrl");
                            httpStatus.obj = qrCodeUrl;
                        }

                        // A missing or empty URL swaps in a fresh failed status, so the server's
                        // own code and message are not passed on.
                        if (TextUtils.isEmpty(qrCodeUrl)) {
                            httpStatus = new HttpStatus<>();
                            httpStatus.success = false;
                            httpStatus.msg = "为获取到付款码！";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getTableListForQRCode(final OnDataListener<List<TableInfoModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_TABLE_QR_CODE_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    List<TableInfoModel> list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<TableInfoModel>>() {
                    });
                    httpStatus.obj = list;

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void changeTableQrCode(final TableInfoModel infoModel, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tableNm", infoModel.getTableNm());
            jsonObject.put("seatNum", infoModel.getSeatNum());
            jsonObject.put("areaId", infoModel.getAreaId());
            jsonObject.put("tableId", infoModel.getTableId());
            // Added inside the try, so if any field fails to add, the request goes out with no
            // qrcode entry at all.
            params.put("qrcode", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.asyncWithUri(HttpUri.TABLE_BAR_CODE_EDIT, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // On success the listener gets a TableInfoModel rather than the raw response.
                    TableInfoModel infoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), TableInfoModel.class);
                    httpStatus.obj = infoModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void generateQRCode(String tableNm, long tid, final OnDataListener<TableInfoModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tableNm", tableNm);
        // The tid argument is sent under the key tableSn.
        params.put("tableSn", tid);
        HttpUtils.asyncWithUri(HttpUri.TABLE_QR_CODE_CREATE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    TableInfoModel infoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), TableInfoModel.class);
                    httpStatus.obj = infoModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 删除餐桌
     */
    public void tableDelete(long tableId, final OnDataListener<TableInfoModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // The one id is wrapped in a one-element list because the request field takes a list of
        // table ids.
        params.put("tableIdList", Arrays.asList(tableId));
        HttpUtils.asyncWithUri(HttpUri.TABLE_DELETE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }
}
