/*
 * Static lookup helpers that turn short codes into Chinese display names for payment methods,
 * receipt templates and ticket cut modes, plus a process-wide offline-mode flag. Payment names
 * come from three sources tried in turn: a bank-type override, a built-in table, and then a map
 * supplied at runtime through setPayTypeHash. An unknown payment code falls back to the code
 * itself; templates and cut modes fall back to fixed default labels.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.PrintDeviceModel;

import java.util.HashMap;

public class DBConstHelps {

    /**
     * Runtime code-to-name table. It is consulted only after the built-in names and skipped while
     * null.
     */
    private static HashMap<String, String> payTypeHash;

    public static boolean isIsOfflineMode() {
        return isOfflineMode;
    }

    public static void setIsOfflineMode(boolean isOfflineMode) {
        DBConstHelps.isOfflineMode = isOfflineMode;
    }

    /**
     * Held in memory only; nothing here stores it.
     */
    private static boolean isOfflineMode;

    public static void setPayTypeHash(HashMap<String, String> payTypeHash) {
        DBConstHelps.payTypeHash = payTypeHash;
    }

    /**
     * 根据支付类型代码获取 支付方式名称
     */
    public static String getPayTypeStr(String payType) {
        return getPayTypeStr(payType, null);
    }

    /**
     * 根据支付类型代码获取 支付方式名称
     */
    public static String getPayTypeStr(String payType, String bankTypeCd) {
        // Examples: ("WECHAT", "03") gives the bank-type name, while ("WECHAT", "01") falls
        // through to the built-in 微信支付. "XYZ", if absent from payTypeHash, returns "XYZ". An empty
        // or null payType is returned unchanged.
        String str = null;
        if (!TextUtils.isEmpty(payType)) {
            if(bankTypeCd!=null){
                switch (bankTypeCd) {
                    case "02":
                        str = "饿了么在线支付";
                        break;
                    case "03":
                    case "04":
                        str = "美团在线支付";
                        break;
                }
                // Only a recognised bank type short-circuits; any other value continues to the
                // payType lookup.
                if (str != null) {
                    return str;
                }
            }

            str = getDetaultPayTypeStr(payType);
            if (str == null && payTypeHash != null) {
                str = payTypeHash.get(payType);
            }

        }
        return str != null ? str : payType;
    }

    /**
     * Returns null for unknown codes. payType must not be null, because a switch on a null String
     * throws NullPointerException; getPayTypeStr checks for empty input first.
     */
    public static String getDetaultPayTypeStr(String payType) {
        String str = null;
        switch (payType) {
            case "YFK":
                str = "会员卡";
                break;
            case "YQK":
                str = "园区卡";
                break;
            case "DIGICCY":
                str = "数字人民币";
                break;
            case "WECHAT":
            case "LETPAY":
            case "WXWMLET":
            case "WXTSLET":
                str =  "微信支付";
                break;
            case "JSAPI": str =  "微信主扫";break;
            case "CASH": str =  "现金支付";break;
            case "YMSS": str =  "POS支付";break;
            case "ALIPAY": str =  "支付宝被扫";break;
            case "FWC": str =  "支付宝主扫";break;
            case "BESTPAY": str = "翼支付";break;
            case "UNIONPAY": str =  "银联云闪付";break;
            case "APPLEPAY": str =  "苹果支付";break;
            case "BRUSHCARD": str =  "银行卡刷卡";break;
        }
        return str;
    }

    public static String getTemplateName(String key) {
        String str = "小票";
        // An empty key gets its own label, while an unknown non-empty key such as "09" keeps the
        // default 小票.
        if (TextUtils.isEmpty(key)) {
            return "未知类型小票";
        }
        switch (key) {
            case "07":
                str = "预结单/结账单";
                break;
            case "03":
                str = "制作单";
                break;
            case "05":
                str = "加菜单";
                break;
            case "04":
                str = "退菜单";
                break;
            case "02":
                str = "客单";
                break;
            case "06":
                str = "催菜单";
                break;
            case "08":
                str = "换桌单";
                break;
            case "10":
                str = "会员-充值单";
                break;
        }
        return str;

    }

    public static String getTicketPrintTypeStr(PrintDeviceModel model) {
        // model and its print type must be non-null; any other code yields an empty string.
        switch (model.getPrintType()) {
            case "00":
                return "一单一切";
            case "01":
                return "一菜一切";
            case "02":
                return "一组一切";
            case "03":
                return "一份一切";

        }
        return "";

    }
}
