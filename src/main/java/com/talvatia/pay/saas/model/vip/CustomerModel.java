/*
 * Holds one member's profile, level, points, balance and coupon data, and turns the raw flag codes
 * into display text and yes/no answers for payment screens. Display getters take the first
 * non-empty of several fields, such as real name before user name, or offline card number before
 * pre-opened card number, and fall back to "--" or "". Several getters write their default back
 * into the field when it is null or empty, so later reads of that field, and of getAddress, see
 * the default. For balance payment, isBalancePayNeedVerify asks for an SMS code when verifyType is
 * "sms", and otherwise asks for a password when hasUserPwd finds one has been set.
 */
package com.talvatia.pay.saas.model.vip;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.model.CustomerLabelModel;
import com.talvatia.pay.saas.model.DBBaseModel;

import java.util.ArrayList;
import java.util.List;

public class CustomerModel extends DBBaseModel {
    private String userName;// 昵称
    private String realName;// 真实姓名
    private String imgUrl;// 头像地址
    /**
     * The location and contact fields start as "" so display code gets text, not null, until a
     * setter stores null; the country, province and city getters turn null back into "".
     */
    private String userBirth = "";// 生日
    private String phone = "";// 手机号
    private String sex = "";// 性别
    private String country = "";// 国家
    private String province = "";// 省份
    private String city = "";// 城市
    private String levelValue;// 等级值
    private String levelName = "";// 等级名称
    /**
     * Only a positive value counts: hasMemberPiceUsePoints and getMemberPriceDisTxt both test
     * memberPoints > 0.
     */
    private long memberPoints;// 所需会员积分
    private String promoterNo;// 推广员编号
    private String noticeMsg;// 公告文字内容
    /**
     * Compared as the exact string "3600" in getShowLevelTime; any other non-empty value is shown
     * as a date text.
     */
    private String expTime;// 会员等级有效期，3600表示永久有效
    /**
     * Only read by hasUserPwd, and only when verifyType is empty, "pwd" or "undefined".
     */
    private String pwdFlag;// 该会员是否设置过支付密码 00：支付密码都没设置过 01：已设置过
    private long balance = 0;// 余额
    private String verifyType;// 余额支付验证类型：pwd:密码支付，sms：短信验证码支付
    /**
     * Starts at "1", so isCanUseCoupon is true until the field is set otherwise.
     */
    private String balanceCouponFlag = "1";// 卡余额支付是否使用优惠券: 0不可使用, 1可使用
    private String wechatAliCouponFlag = "0";// 微信，支付包，银联扫码支付是否使用优惠券: 0不可使用, 1可使用
    private String selectDisType;
    private List<CouponModel> canUseCouponList;// 可使用的卡券列表
    private List<CouponModel> cannotUseCouponList;// 已过期和不可使用的卡券列表
    private int couponSum;// 优惠券数量
    private String preCardNo;// 预开卡号
    private String registTime;// 注册时间
    /**
     * Boxed Long fields start at 0L; setDecutPoint must not be given null, since getDecutPoint
     * unboxes decutPoint to long.
     */
    private Long lockPoint = 0L;// 锁定积分
    private Long decutPoint = 0L;// 可抵扣的积分数量
    private Long totalPoint = 0L;// 可用积分
    private Long decutAmt = 0L;//可抵扣的金额 单位：分
    private String appId;// 平台公众号appid
    /**
     * isVirtualUserType tests only for "02"; any other value, including null, counts as an
     * ordinary user.
     */
    private String userType = "01";// 用户类型是否为虚拟用户，01：普通用户 02：虚拟用户
    private long memberLevelDisAmt;//会员等级可获得的优惠金额
    private long memberPriceDisAmt;//会员定价实际所需支付的金额
    private String offlineCardNo = "";//线下送等级时候的卡号
    private String unionPayFlag = "0";// 银联扫码支付标志 0：不可使用 1：可使用
    private String memberDayFlag = "0";//会员日活动标志 0：不可使用 1：可使用
    private long memberDayDisAmt;//会员日可优惠金额
    private long fixedDiscount = 100;
    /**
     * Starts as "", so isCanUseExtraDecut stays false until the field holds exactly "00".
     */
    private String extraDecutFlag = "";//余额卡支付可抵扣积分或余额, 00：可使用
    private String openId;//微信openId
    private List<CustomerLabelModel> labelList;//用户标签
    private List<TMCardModel> userTimesCardList;//会员次卡列表
    private boolean yfkBarPay;
    private long decutRuleItg;// 满X换Y规则的积分
    private long decutRuleAmt;// 满X换Y规则的抵扣金额

    public boolean isYfkBarPay() {
        return yfkBarPay;
    }

    public String getWechatAliCouponFlag() {
        return wechatAliCouponFlag;
    }

    public void setWechatAliCouponFlag(String wechatAliCouponFlag) {
        this.wechatAliCouponFlag = wechatAliCouponFlag;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Example: realName "" and userName "Amy" gives "Amy"; if both are null or empty the result is
     * "--".
     */
    public String getShowName() {
        if (!TextUtils.isEmpty(realName)) {
            return realName;
        } else if (!TextUtils.isEmpty(userName)) {
            return userName;
        } else {
            return "--";
        }
    }

    /**
     * Returns "" for a missing expiry so callers can append the result without a check; "3600"
     * shows as permanent, and anything else is wrapped as an expiry date.
     */
    public String getShowLevelTime() {
        if (TextUtils.isEmpty(expTime)) return "";

        if ("3600".equals(expTime)) {
            return "(永久有效)";
        } else {
            return "(有效期至：" + expTime + ")";
        }
    }

    /**
     * Same order as showCardNo, offline card number first and then pre-opened number, but the
     * empty result here is "--" instead of "".
     */
    public String getCardNum() {
        if (!TextUtils.isEmpty(offlineCardNo)) {
            return offlineCardNo;
        } else if (!TextUtils.isEmpty(preCardNo)) {
            return preCardNo;
        } else {
            return "--";
        }
    }

    public boolean isCanUseExtraDecut() {
        return "00".equals(extraDecutFlag);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUserBirth() {
        // A null or empty birthday is replaced in the field itself with "--", so the stored value
        // changes on the first read.
        if (this.userBirth == null || this.userBirth.length() < 1) {
            this.userBirth = ("--");
        }
        return userBirth;
    }

    public void setUserBirth(String userBirth) {
        this.userBirth = userBirth;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOfflineCardNo(String offlineCardNo) {
        this.offlineCardNo = offlineCardNo;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Returns "" when neither card number is set, for use where a placeholder would be wrong.
     */
    public String showCardNo() {
        if (!TextUtils.isEmpty(offlineCardNo)) {
            return offlineCardNo;
        } else if (!TextUtils.isEmpty(preCardNo)) {
            return preCardNo;
        } else {
            return "";
        }
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCountry() {
        // Null is replaced in the field, so getAddress never joins the text "null".
        if (this.country == null) {
            this.country = ("");
        }
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        if (this.province == null) {
            this.province = ("");
        }
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        if (this.city == null) {
            this.city = ("");
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(String levelValue) {
        this.levelValue = levelValue;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * A null total is stored back as 0L, so callers can unbox the result without a null check.
     */
    public Long getTotalPoint() {
        if (this.totalPoint == null) {
            this.totalPoint = (0L);
        }
        return totalPoint;
    }

    public void setTotalPoint(Long totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getPreCardNo() {
        return preCardNo;
    }

    public void setPreCardNo(String preCardNo) {
        this.preCardNo = preCardNo;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    /**
     * Joins the three parts with no separator; a null part adds nothing, because each getter turns
     * null into "".
     */
    public String getAddress() {
        return getCountry() + getProvince() + getCity();
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public Integer getCouponSum() {
        return couponSum;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    /**
     * The Integer is unboxed into an int field, so passing null throws NullPointerException.
     */
    public void setCouponSum(Integer couponSum) {
        this.couponSum = couponSum;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public Long getLockPoint() {
        return lockPoint;
    }

    public void setLockPoint(Long lockPoint) {
        this.lockPoint = lockPoint;
    }

    public long getDecutPoint() {
        return decutPoint;
    }


    public String getPromoterNo() {
        return promoterNo;
    }

    /**
     * Writes "--" into promoterNo when it is empty, so getPromoterNo returns "--" after this has
     * been called.
     */
    public String getPromoterNoTxt() {
        if (TextUtils.isEmpty(promoterNo)) {
            promoterNo = ("--");
        }
        return promoterNo;
    }

    public void setDecutPoint(Long decutPoint) {
        this.decutPoint = decutPoint;
    }

    public Long getDecutAmt() {
        return decutAmt;
    }

    public void setDecutAmt(Long decutAmt) {
        this.decutAmt = decutAmt;
    }

    public List<CouponModel> getCanUseCouponList() {
        return canUseCouponList;
    }

    /**
     * A password is needed only when the verify type is empty, "pwd" or "undefined" and pwdFlag is
     * "01". Example: verifyType "sms" gives false whatever pwdFlag is; verifyType null with
     * pwdFlag "01" gives true.
     */
    public boolean hasUserPwd() {
        if (TextUtils.isEmpty(getVerifyType()) || "pwd".equals(getVerifyType()) || "undefined".equals(getVerifyType())) {
            return "01".equals(pwdFlag);
        }
        return false;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public boolean isbalancePayNeedSmsCode() {
        return "sms".equals(getVerifyType());
    }

    /**
     * True for SMS verification, or for a password when hasUserPwd holds; a verifyType of "pwd"
     * with pwdFlag "00" needs neither.
     */
    public boolean isBalancePayNeedVerify() {
        return isbalancePayNeedSmsCode() || hasUserPwd();
    }

    public void setCanUseCouponList(List<CouponModel> canUseCouponList) {
        this.canUseCouponList = canUseCouponList;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public List<CouponModel> getCannotUseCouponList() {
        return cannotUseCouponList;
    }

    public void setCannotUseCouponList(List<CouponModel> cannotUseCouponList) {
        this.cannotUseCouponList = cannotUseCouponList;
    }

    public long getMemberPriceDisAmt() {
        return memberPriceDisAmt;
    }

    public void setMemberPriceDisAmt(long memberPriceDisAmt) {
        this.memberPriceDisAmt = memberPriceDisAmt;
    }

    public long getMemberLevelDisAmt() {
        return memberLevelDisAmt;
    }

    public void setMemberLevelDisAmt(long memberLevelDisAmt) {
        this.memberLevelDisAmt = memberLevelDisAmt;
    }

    public String getOfflineCardNo() {
        return offlineCardNo;
    }

    public String getSelectDisType() {
        return selectDisType;
    }

    public void setSelectDisType(String selectDisType) {
        this.selectDisType = selectDisType;
    }

    public List<CustomerLabelModel> getLabelList() {
        // A null list is replaced with a new empty list stored in the field, so items the caller
        // adds stay on the model.
        if (this.labelList == null) labelList = new ArrayList<>();
        return labelList;
    }

    @Override
    public long getId() {
        return 0;
    }

    public boolean isWeiChatAliUseCoupon() {
        return "1".equals(wechatAliCouponFlag);
    }

    public List<TMCardModel> getUserTimesCardList() {
        // Same lazy replacement as getLabelList: callers always get a list, never null, and it is
        // the one held by the model.
        if (userTimesCardList == null) {
            userTimesCardList = new ArrayList<>();
        }
        return userTimesCardList;
    }

    public void setUserTimesCardList(List<TMCardModel> userTimesCardList) {
        this.userTimesCardList = userTimesCardList;
    }

    /**
     * Picks the lookup key as phone first, then offline card number; the pre-opened card number is
     * never used, and "" is returned when neither is set.
     */
    public String getQueryTxt() {
        if (!TextUtils.isEmpty(phone)) {
            return phone;
        } else if (!TextUtils.isEmpty(offlineCardNo)) {
            return offlineCardNo;
        } else {
            return "";
        }
    }

    public boolean hasMemberPiceUsePoints() {
       return memberPoints>0;
    }

    /**
     * disAmt is added as given, so the caller formats it. Example: disAmt "5.00" with memberPoints
     * 200 gives "本次为您节省5.00元, 需抵扣200积分"; with memberPoints 0 only the first clause appears.
     */
    public String getMemberPriceDisTxt(String disAmt){
       StringBuilder builder=new StringBuilder();
       builder.append("本次为您节省"+disAmt+"元");
       if(memberPoints>0){
           builder.append(", 需抵扣"+memberPoints+"积分");
       }
       return builder.toString();
    }

    public boolean isCanUseCoupon() {
        return "1".equals(balanceCouponFlag);
    }

    public boolean isVirtualUserType() {
        return "02".equals(userType);
    }

    public boolean isCanApplyCustomerInfo() {
        // True as soon as any one of phone, offline card number or real name is empty; all three
        // must be set for it to be false.
        return TextUtils.isEmpty(phone)||TextUtils.isEmpty(offlineCardNo)||TextUtils.isEmpty(realName);
    }

    public long getMemberDayDisAmt() {
        return memberDayDisAmt;
    }

    public boolean isMemberDay(){
      // Needs both the flag "1" and a positive discount amount; a flag of "1" with an amount of 0
      // still counts as no member day.
      return "1".equals(memberDayFlag)&&memberDayDisAmt>0;
    }

    public long getDecutRuleItg() {
        return decutRuleItg;
    }

    public long getDecutRuleAmt() {
        return decutRuleAmt;
    }

    public boolean isCanUnionPay( ) {
        return "1".equals(unionPayFlag);
    }
}
