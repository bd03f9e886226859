/*
 * Builds log lines for a network ping check. getStartOrEndStr writes a header of the form "#" +
 * MD5 + "_" + fields + "_" + timeE, where the fields are appSn, cashier id, network type, ip and
 * timeS joined by "_", and the MD5 covers those fields only, not timeE. getPingStr writes one "*"
 * line per attempt. Both methods reuse one StringBuffer and are synchronized so concurrent calls
 * do not interleave their text in it.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.device.utils.NetworkUtils;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.Convert;

public class PingIpModel {
    public String ip;
    public long timeS;
    public long timeE;

    private StringBuffer stringBuffer;


    public synchronized String getStartOrEndStr() {
        if (stringBuffer == null) {
            stringBuffer = new StringBuffer();
        }
        stringBuffer.setLength(0);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        StringBuffer sb = new StringBuffer();
        sb.append(LMAppConfig.appSn).append("_")
                .append(userModel.getCashierId())
                .append("_").append(getNetworkType())
                .append("_").append(ip).append("_").append(timeS);

        String md5 = Convert.MD5EncodeToHex(sb.toString());
        stringBuffer.append("#").append(md5).append("_").append(sb).append("_").append(timeE).append("\n");
        return stringBuffer.toString();
    }

    public String getNetworkType() {
        // Concatenating with "" turns a null address into the text "null", which is why the checks
        // below compare with "null" as well as with empty.
        String ethip = NetworkUtils.getEthIP() + "";
        String wifi = NetworkUtils.getWifiIP() + "";
        boolean isEth = !TextUtils.isEmpty(ethip) && !"null".equals(ethip);
        boolean isWifi = !TextUtils.isEmpty(wifi) && !"null".equals(wifi);
        // Both interfaces up gives "WIFI/ETH"; neither gives the literal text "null".
        if (isEth && isWifi) {
            return "WIFI/ETH";
        } else if (isWifi) {
            return "WIFI";
        } else if (isEth) {
            return "ETH";
        }
        return "null";
    }

    private String getCurIp() {
        String ethip = NetworkUtils.getEthIP() + "";
        String wifi = NetworkUtils.getWifiIP() + "";
        String ip = "";
        if (!TextUtils.isEmpty(ethip) && !"null".equals(ethip)) {
            ip = ethip;
        }
        if (!TextUtils.isEmpty(wifi) && !"null".equals(wifi)) {
            ip = wifi;
        }
        if (TextUtils.isEmpty(ip)) {
            ip = "203.0.113.10";
        }
        return ip;
    }

    public synchronized String getPingStr(int time, boolean isSuccess, double timeSee) {
        if (stringBuffer == null) {
            stringBuffer = new StringBuffer();
        }
        stringBuffer.setLength(0);
        String result;
        if (isSuccess) {
            result = "Y";
        } else {
            result = "N";
        }
        // For example attempt 3, successful, 12.5 gives "\n*3_Y_12.5\n".
        stringBuffer.append("\n*").append(time).append("_").append(result).append("_").append(timeSee).append("\n");
        return stringBuffer.toString();
    }
}
