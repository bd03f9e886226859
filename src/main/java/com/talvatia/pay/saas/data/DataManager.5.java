package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.BaseParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    @Override
    public void saasPayOrder(OrderModel orderModel, String s, String payType,
                             long cashAmt, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // A null order returns before any request is built, so the listener is never called.
        if (orderModel == null) {
            return;
        }
        if (s == null) {
            s = "";
        }
        // orderNo is a signed parameter; openId from the order is optional and is sent only when
        // non-empty.
        params.putSignParam("orderNo", orderModel.getOrderNoStr());
        if(!TextUtils.isEmpty(orderModel.getOpenid())){
            params.put("openId", orderModel.getOpenid());
        }
        //C扫B 没有流水号
        if (!"scte".equals(payType)) {
            params.put("payType", payType);
            params.putSignParam("barCode", "");
            params.put("cashReceivedAmt", cashAmt + "");
        } else {
            // For "scte" the scanned code is required: an empty s returns without calling the
            // listener.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            params.putSignParam("barCode", s);
        }
        // This runs after the branch above, so for "YFK" it replaces the order's openId with s and
        // blanks barCode again.
        if ("YFK".equals(payType)) {
            params.put("payType", payType);
            params.put("openId", s);
            params.putSignParam("barCode", "");
        }
        saasGoPay(params, onDataListener);
    }


    /**
     * Variant built from BaseParams; here s is always sent as barCode unless payType is "YFK".
     */
    public void saasPayOrder(BaseParams baseParams, String orderNo, String s, String payType, long l,
                                OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params = HttpUtils.getHttpParamJSON(params, baseParams);
        if(s==null){
            s = "";
        }
        params.putSignParam("barCode",s );
        params.putSignParam("orderNo", orderNo);
        // Only "SCAN" omits payType and cashReceivedAmt; any other value, null included, sends
        // both.
        if(!"SCAN".equals(payType)){
            params.put("payType",payType);
            params.put("cashReceivedAmt",l+"");
        }
        if("YFK".equals(payType)){
            params.put("payType", payType);
            params.put("openId",s);
            params.putSignParam("barCode", "");
        }
        saasGoPay(params, onDataListener);
    }

    /**
     * Shared by every pay entry point: adds ver=3, shows the progress dialog when the request
     * starts and dismisses it before the listener runs.
     */
    private void saasGoPay(HttpParams params, final OnDataListener onDataListener) {
        params.put("ver", "3");
        HttpUtils.asyncWithUri(HttpUri.PAY_GO, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // The payload is turned into a CustomerModel only when the response sets
                    // showCouponList; otherwise obj is passed on unchanged.
                    if (httpStatus.obj != null && httpStatus.rspJSONObject != null &&
                            httpStatus.rspJSONObject.optBoolean("showCouponList")) {
                        try {
                            httpStatus.obj = ObjectJsonMapper.parseJsonObject(
                                    httpStatus.obj.toString(), CustomerModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure leaves success as it was but clears obj, so
                            // listeners must check obj for null.
                            httpStatus.obj = null;
                        }
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void saasPayStateQuery(String orderNo, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", orderNo);
        HttpUtils.asyncWithUri(HttpUri.PAY_STATE_QUERY, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {

                }
                // The listener receives the status whether or not the query succeeded.
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    public void saasSyncCallPayOrderInfo(String oderNo, String remark,
                                         String payMount, final OnDataListener onDataListener) {
        // Built from a fresh HttpParams rather than HttpUtils.getHttpParams(), with each field set
        // here; remark must be non-null because it is upper-cased.
        HttpParams params = new HttpParams();
        UserModel user = LoginCtrl.getInstance().getUserModel();
        params.putSignParam("mchntCd", LMAppConfig.mchntCd);
        params.putSignParam("appId", "");
        params.putSignParam("openId", "");
        params.putSignParam("termId", user.getTermId());
        params.putSignParam("orderNo", oderNo);
        params.putSignParam("mchntOrderNo", remark.toUpperCase());
        params.putSignParam("orderType", "BRUSHCARD");
        params.putSignParam("tradeAmt", payMount);
        params.putSignParam("payState", "01");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createTime uses the pattern "yyyy-MM-dd HH:mm:ss" and is added with put, not
        // putSignParam.
        params.put("createTime", sdf.format(new Date()));
        params.calcMd5SignForSynoOrder("SIGN_KEY_PLACEHOLDER");
        // Order matters: the dedicated MD5 signature is computed first, then the generic signing
        // flag is cleared.
        params.enableSign = false;

        HttpUtils.asyncWithUri(HttpUri.CALL_PAY_SYNC, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    public void saasPayOrderWithScan(OrderModel orderModel, String s,
                                     OnDataListener onDataListener) {
        // Always goes through the "scte" path with a cash amount of 0, so an empty s means no
        // request and no callback.
        saasPayOrder(orderModel, s, "scte", 0, onDataListener);
    }

    public void saasPayCustomer(VipPayParams vipPayParams, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", vipPayParams.getOrderNo());
        params.put("payType", vipPayParams.getPayType());
        params.put("openId", vipPayParams.getOpenId());
        params.put("appId", vipPayParams.getAppId());
        //营销前后枚举 01营销前（默认）02营销后
        params.put("discountType", vipPayParams.getDiscountType());
        //营销第三方优惠券ID
        params.put("thirdCouponId", vipPayParams.getThirdCouponId());
        if (!TextUtils.isEmpty(vipPayParams.getUserPw())) {
            params.put("userPw", vipPayParams.getUserPw());
        }
        //商家入账金额
        if (vipPayParams.isMixRechargePay()) {
            params.put("balance", vipPayParams.getBalance());
        }
        params.put("mixRechargePay", Boolean.toString(vipPayParams.isMixRechargePay()));
        //优惠券ID
        params.put("couponId", vipPayParams.getCouponId());
        //积分抵扣
        params.put("decutPoint", vipPayParams.getDecutPoint());
        //商品信息
        params.put("cardsGoodsJson", vipPayParams.getCardsGoodsJson());
        //优惠券抵扣金额
        params.put("couponAmt", vipPayParams.getCouponAmt());
        //次数卡支付
        params.put("timesCardPay", Boolean.toString(vipPayParams.isTimesCardPay()));
        // getPayType() must be non-null here; stored-value ("YFK") payments send an empty barCode.
        if (vipPayParams.getPayType().equals("YFK")) {//储值卡支付
            params.putSignParam("barCode", "");
        } else {
            params.putSignParam("barCode", vipPayParams.getBarCode());
            switch (vipPayParams.getDiscountType()) {
                case "01"://营销前
                    break;
                case "02"://营销后
                    break;
            }
        }
        saasGoPay(params, onDataListener);
    }

    public void goBuyCard(BaseVipChargeParams.VipBuyCardParams bp, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // payType, barCode and cardAmt are sent only when non-empty or greater than zero.
        if(!TextUtils.isEmpty(bp.payType)){
            params.put("payType",bp.payType);
        }
        if(!TextUtils.isEmpty(bp.barCode)){
            params.put("barCode",bp.barCode);
        }
        if(bp.cardAmt>0){
            params.put("cardAmt",bp.cardAmt);
        }

        params.putSignParam("mchntOrderNo", bp.mchntOrderNo);//商户订单号
        params.putSignParam("openId", bp.openId);//openId
        params.putSignParam("timesCardId", bp.timesCardId + "");//次数卡编号
        params.put("userCardId", bp.userCardId);//会员次数卡id
        params.put("chargeRuleId", bp.chargeRuleId);//成长值营销规则编码
        HttpUtils.asyncWithUri(HttpUri.GO_BUY_CARD, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void buyCardQuery(BaseVipChargeParams.VipBuyCardParams bp, OnDataListener onDataListener) {
        if (bp == null) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        // When the main-scan flow is used, the query uses the main-scan order number instead of
        // the merchant order number.
        params.putSignParam("mchntOrderNo", bp.isUseMainScan ? bp.mainScanOrderNo : bp.mchntOrderNo);//商户订单号
        params.putSignParam("openId", bp.openId);//openId
        params.putSignParam("timesCardId", bp.timesCardId + "");//次数卡编号

        HttpUtils.asyncWithUri(HttpUri.BUY_CARD_QUERY, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void createUrlForMainScan(CreateUrlForMainScanRechargeParams params, OnDataListener onDataListener) {
        // Only balance, openId, orderNo, type and shopName are always sent; the other fields are
        // added when non-empty, and orderAmt only when greater than zero.
        HttpParams p = HttpUtils.getHttpParams(true);
        p.put("balance", params.balance);

        if (params.orderAmt > 0) {
            p.put("orderAmt", params.orderAmt);
        }
        p.put("openId", params.openId);
        p.put("orderNo", params.orderNo);

        if(!TextUtils.isEmpty(params.promoterNo)){
            p.put("promoterNo", params.promoterNo);
        }

        if (!TextUtils.isEmpty(params.freePoint)) {
            p.put("freePoint", params.freePoint);
        }
        if (!TextUtils.isEmpty(params.timesCardId)) {
            p.put("timesCardId", params.timesCardId);
        }
        if (!TextUtils.isEmpty(params.userCardId)) {
            p.put("userCardId", params.userCardId);
        }
        if (!TextUtils.isEmpty(params.free)) {
            p.put("free", params.free);
        }
        if (!TextUtils.isEmpty(params.levelValue)) {
            p.put("levelValue", params.levelValue);
        }
        if (!TextUtils.isEmpty(params.ruleId)) {
            p.put("ruleId", params.ruleId);
        }
        p.put("type", params.type);
        p.put("shopName", params.shopName);
        HttpUtils.asyncWithUri(HttpUri.CREATE_URL_BY_MAIN_SCAN, p, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                //解析返回的扫码跳转地址
                String _url = "";
                if (httpStatus.success) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
                        if (jsonObject.has("url")) {
                            _url = jsonObject.optString("url");
                            try {
                                // The returned url is URL-decoded as UTF-8; if decoding fails, the
                                // raw value is kept.
                                _url = URLDecoder.decode(_url, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A successful response without a url is reported as a failure.
                if(TextUtils.isEmpty(_url)){
                    httpStatus.success = false;
                }
                httpStatus.obj = _url;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }

            }
        });
    }

    /**
     * Defaults GetType to 2 and save to true.
     */
    public void getOrderInfo(OrderModel orderModel, String orderNo, OnDataListener<OrderModel> dataListener) {
        getOrderInfo(orderModel, orderNo, 2, true, dataListener);
    }

    public void getOrderInfo(OrderModel orderModel, String orderNo, int GetType, OnDataListener<OrderModel> dataListener) {
        getOrderInfo(orderModel, orderNo, GetType, true, dataListener);
    }

    /**
     * Same as the default overload, but with the fourth flag true and save false.
     */
    public void getOrderInfoSaveNoCheck(OrderModel orderModel, String orderNo, OnDataListener<OrderModel> dataListener) {
        getOrderInfo(orderModel, orderNo, 2, true, false,dataListener);
    }

    public void getOrderInfo(OrderModel orderModel, String orderNo, boolean save, OnDataListener<OrderModel> dataListener) {
        getOrderInfo(orderModel, orderNo, 2, false, save, dataListener);
    }

    public void getOrderInfo(OrderModel orderModel, String orderNo, int GetType, boolean save, OnDataListener<OrderModel> dataListener) {
        getOrderInfo(orderModel, orderNo, GetType, false, save, dataListener);
    }
}
