/*
 * Holds a member's profile, points balances, channels and coupons, with display helpers that turn
 * missing values into the placeholder "--". Many text fields start as "--". getRegisterStoreCode
 * and getBirthday also overwrite an empty or null value with "--" when it is read, so the field
 * itself changes after that first read.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>FMACustomerModel</p>
 * 会员信息model
 */
public class FMACustomerModel extends BaseModel {
    public String memberId;//  会员编号
    public String memberName = "--";//  会员名称
    public String nickName = "--";//  会员昵称
    public String mobile = "--";//  会员手机号码
    public String sexFlag = "--";//  会员性别标志：1-男 2-女
    public String email = "--";//  会员邮箱
    public String idCard = "--";//  证件号码
    private String birthday;//  生日
    /**
     * -1 marks an unset registration time; getRegisterTm checks for it before formatting.
     */
    private long registerTime = -1;//  注册日期
    public String photoUrl;//  头像url
    public long currentScore = 0;// 当前积分余额
    public long totalScore = 0;// 	累计积分
    public long usedScore = 0;//  累计消费积分
    /**
     * 注册门店
     */
    private String registerStoreCode = "--";
    public List<FMACustomerChannel> memberChannels = new ArrayList<>();
    public List<FMACouponModel> memberCoupons = new ArrayList<>();

    public boolean isGril() {
        return "2".equals(sexFlag);
    }

    public String getSexTxt() {
        // Codes other than "1" or "2", including null, read as "--".
        if ("2".equals(sexFlag)) {
            return "女";
        } else if ("1".equals(sexFlag)) {
            return "男";
        }
        return "--";
    }


    /**
     * 注册门店编号
     */
    public String getRegisterStoreCode() {
        if (TextUtils.isEmpty(registerStoreCode)) {
            registerStoreCode = "--";
        }
        return registerStoreCode;
    }

    public String getBirthday() {
        if (TextUtils.isEmpty(birthday)) {
            birthday = "--";
        }
        return birthday;
    }

    /**
     * @return 注册时间
     */
    public String getRegisterTm() {
        if (registerTime != -1) {
            return StringHelp.formatDateSDF10(registerTime);
        }
        return "--";
    }

}
