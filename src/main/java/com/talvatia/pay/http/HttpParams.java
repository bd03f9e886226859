/*
 * Collects HTTP request parameters in insertion order and signs them. Plain parameters go into the
 * map itself, while parameters to be signed go into signHashMap (and, for calcMd5Sign only,
 * tempSignHashMap). Each calc method builds a text to sign and stores the result under "sign"; all
 * but calcSign then copy signHashMap's entries into the map so they are sent too. calcSign instead
 * signs the map's own entries in insertion order. Signing has to run before getJSON, whose string
 * is cached on first call and would otherwise miss sign and the merged entries.
 */
package com.talvatia.pay.http;

import android.util.Log;

import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.http.utils.MacEcbUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * http请求参数
 */
public class HttpParams extends LinkedHashMap<String, Object> {
    private static final String TAG = "HttpParams";
    /**
     * Defaults to the construction time in milliseconds as a decimal string, so two instances
     * built in the same millisecond share a tag.
     */
    public String tag = System.currentTimeMillis()+"";
    public boolean showDialog = true;
    public boolean enableSign = true;
    public boolean offlineRequest = false;
    public boolean parseData = true;

    /**
     * Entries here are not sent until calcMd5Sign, calcMd5SignForSynoOrder or calcMacSign copies
     * them into the map; calcSign ignores this map.
     */
    public HashMap<String, String> signHashMap = new HashMap<>();//需要签名的map
    /**
     * Only calcMd5Sign reads this map, copying it into signHashMap so its entries are both signed
     * and sent.
     */
    public HashMap<String, String> tempSignHashMap = new HashMap<>();//需要签名,而且也需要发到服务器的参数
    public List<HttpFile> httpFiles;
    private String json;

    @Override
    public void clear() {
        // Also empties both signing maps so a reused instance does not carry old signed values
        // into the next sign.
        super.clear();
        signHashMap.clear();
        tempSignHashMap.clear();
    }

    @Override
    public Object put(String key, Object value) {
        // A null value is dropped and any existing value for the key stays, so the return here is
        // null rather than the previous mapping.
        if (value == null)return null;

        return super.put(key, value);
    }

    public void put(String key, int value) {
        // Ints are stored as their decimal string, e.g. 5 becomes "5", so the sign text and JSON
        // see the same form as string parameters.
        super.put(key, value + "");
    }


    @Override
    public void putAll(Map<? extends String, ? extends Object> map) {
        if (map == null || map.isEmpty())return;

        super.putAll(map);
    }

    public void putSignParam(String key, String value) {
        if (value == null)return;

        signHashMap.put(key, value);
    }

    public void putSignParams(Map<? extends String, ? extends String> map){
        if (map == null)return;

        signHashMap.putAll(map);
    }

    /**
     * 需要签名,而且也需要发到服务器的参数
     * @param key
     * @param value
     */
    public void putTempSignParam(String key, String value) {
        if (value == null)return;

        tempSignHashMap.put(key, value);
    }

    public String getJSON() {
        // Serializes on the first call and caches the result; later puts, including sign, are not
        // reflected until setJson resets or replaces the cached string.
        if (json == null)return json = new JSONObject(this).toString();

        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void calcMd5Sign(String md5Key) {
        // Nothing is signed or merged when the key is null or there are no sign parameters, even
        // if tempSignHashMap has entries.
        if (md5Key == null || signHashMap.size() < 1)return;

        if (tempSignHashMap != null && !tempSignHashMap.isEmpty()) {
            // The merge writes into signHashMap itself, so temp entries replace same-named sign
            // entries and are later copied into the request by putAll below.
            signHashMap.putAll(tempSignHashMap);//merger tempSignHashMap
        }

        int paramSize = signHashMap.size();//签名总数
        String keys[] = new String[paramSize];//将hash表中的key放入一个数组
        signHashMap.keySet().toArray(keys);
        // String natural order is case-sensitive: uppercase keys sort before lowercase, e.g. "Z"
        // before "a".
        Arrays.sort(keys);//将keys数组升序排序
        StringBuffer signTxt = new StringBuffer();//需要签名的文本
        String key = null;
        for (int i = 0; i < paramSize; i++) {//在map中依次取出排好序的元素
            key = keys[i];
            signTxt.append(key);
            signTxt.append("=");
            signTxt.append(signHashMap.get(key));
            if (i != paramSize - 1) {
                signTxt.append("&");
            }
        }
        String signContent = signTxt.toString();//不含密钥的签名文本,用于日志
        // The key follows the last value with no separator; for {b=2, a=1} and key K the hashed
        // text is a=1&b=2K.
        signTxt.append(md5Key);
        String sign = Convert.MD5EncodeToHex(signTxt.toString());
        Log.d(TAG, "signTxt:" + signContent);
        Log.d(TAG, "sign:" + sign);
        // In a fresh map sign is inserted before the signed parameters and serializes first; keys
        // already present keep their earlier position and only get new values.
        put("sign", sign);
        putAll(signHashMap);//merger paramsList
    }

    public void calcMd5SignForSynoOrder(String md5Key) {
        // Only checks that some sign parameter exists; any of the nine named fields that is
        // missing is appended as the text null. Fields go in the fixed order below, not sorted,
        // and tempSignHashMap is not merged.
        if (md5Key == null || signHashMap.size() < 1)return;

        StringBuffer stringBuffer = new StringBuffer();
//    参数名  参数值
//        商户代码  mchntCd
//        微信公众号  appId
//        微信openId  openId
//        终端号  termId
//        订单号  orderNo
//        商户订单号  mchntOrderNo
//        订单类型  orderType
//        交易金额  tradeAmt
//        交易状态  payState
//        signature公式:
//        Str=mchntCd=值&appId=值&openId=值&termId=值&orderNo=值&mchntOrderNo=值&orderType=值&tradeAmt=值&payState=值 +商户秘钥（mchntKey);
//        signature=byte2hex(md5(Str))
        stringBuffer.append("mchntCd");
        stringBuffer.append("=");
        stringBuffer.append(signHashMap.get("mchntCd"));
        stringBuffer.append("&");

        stringBuffer.append("appId");
        stringBuffer.append("=");
        stringBuffer.append(signHashMap.get("appId"));
        stringBuffer.append("&");

        stringBuffer.append("openId");
        stringBuffer.append("=");
        stringBuffer.append(signHashMap.get("openId"));

        stringBuffer.append("&");
        stringBuffer.append("termId");
        stringBuffer.append("=");
        stringBuffer.append(signHashMap.get("termId"));

        stringBuffer.append("&");
        stringBuffer.append("orderNo");
        stringBuffer.append("=");
        stringBuffer.append(signHashMap.get("orderNo"));

        stringBuffer.append("&");
        stringBuffer.append("mchntOrderNo");
        stringBuffer.append("=");
        stringBuffer.append(signHashMap.get("mchntOrderNo"));

        stringBuffer.append("&");
        stringBuffer.append("orderType");
        stringBuffer.append("=");
        stringBuffer.append(signHashMap.get("orderType"));

        stringBuffer.append("&");
        stringBuffer.append("tradeAmt");
        stringBuffer.append("=");
        stringBuffer.append(signHashMap.get("tradeAmt"));

        stringBuffer.append("&");
        stringBuffer.append("payState");
        stringBuffer.append("=");
        stringBuffer.append(signHashMap.get("payState"));

        String signContent = stringBuffer.toString();//不含密钥的签名文本,用于日志
        stringBuffer.append(md5Key);


        byte[] md5Bytes = Convert.MD5Encode(stringBuffer.toString());
        StringBuffer hexValue = new StringBuffer("");
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking with 0xff turns the signed byte into 0..255, e.g. -1 becomes 255 and is
            // written as ff; values under 16 get a leading zero so each byte is exactly two
            // lowercase hex digits.
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }

        String sign = hexValue.toString();
        Log.d(TAG, "sync signTxt:" + signContent);
        Log.d(TAG, "sign:" + sign);
        put("sign", sign);
        putAll(signHashMap);//merger paramsList
    }

    public void calcMacSign(String macKey) {
        // Builds the same sorted a=1&b=2 text as calcMd5Sign but appends nothing; the key goes to
        // MacEcbUtils.getMac with the text encoded as UTF-8, and tempSignHashMap is not merged.
        if (macKey == null || signHashMap.size() < 1)return;

        int paramSize = signHashMap.size();//签名总数
        String keys[] = new String[paramSize];//将hash表中的key放入一个数组
        signHashMap.keySet().toArray(keys);
        Arrays.sort(keys);//将keys数组升序排序
        StringBuffer signTxt = new StringBuffer();//需要签名的文本
        String key = null;
        for (int i = 0; i < paramSize; i++) {//在map中依次取出排好序的元素
            key = keys[i];
            signTxt.append(key);
            signTxt.append("=");
            signTxt.append(signHashMap.get(key));
            if (i != paramSize - 1) {
                signTxt.append("&");// 最后一个不需要
            }
        }
        String sign = MacEcbUtils.getMac(macKey, signTxt.toString(), "utf-8");//签名
        put("sign", sign);
        putAll(signHashMap);//merger paramsList
    }

    public void calcSign(String signKey) {
        // Signs the map's own entries in insertion order, unsorted, with values in their toString
        // form; an existing sign entry is included in the text and then overwritten. There is no
        // early return, so an empty map hashes just the key.
        int paramSize = size();//签名总数
        String keys[] = new String[paramSize];//将hash表中的key放入一个数组
        keySet().toArray(keys);
        StringBuffer signTxt = new StringBuffer();//需要签名的文本
        String key = null;
        for (int i = 0; i < paramSize; i++) {//在map中依次取出元素
            key = keys[i];
            signTxt.append(key);
            signTxt.append("=");
            signTxt.append(get(key));
            if (i != paramSize - 1) {
                signTxt.append("&");
            }
        }
        String signContent = signTxt.toString();//不含密钥的签名文本,用于日志
        signTxt.append(signKey);
        String sign = Convert.MD5EncodeToHex(signTxt.toString());
        Log.d(TAG, "signTxt:" + signContent);
        Log.d(TAG, "sign:" + sign);
        // Unlike the other sign methods, signHashMap is not merged here.
        put("sign", sign);
    }
}
