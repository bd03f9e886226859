/*
 * Member lookup result; getShowVipName shows realName when it is non-empty, otherwise userName,
 * which starts as "--".
 */
package com.talvatia.pay.saas.model.vip;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.BaseModel;

public class QueryShortPhoneVipInfoModel extends BaseModel {
    public String imgUrl = "";
    public String mchntCd = "";
    public String openId = "";
    public String phone = "";
    private String realName = "";
    private String userName = "--";

    public String getShowVipName() {
        if (!TextUtils.isEmpty(realName)) {
            return realName;
        } else {
            return userName;
        }
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
