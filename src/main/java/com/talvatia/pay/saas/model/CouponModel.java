/*
 * Holds a coupon's id, type, amounts, usage window and threshold rule, and builds the text shown
 * for it. limitContent gives the threshold text, showUseUntilTime gives the expiry plus any hour
 * or weekday limits, and getCouponTypeName gives the type label. Weekday digits in weekLimit
 * become labels through the days array. Equality and hashing use only couponId, so two coupons
 * with the same id count as one in sets and maps.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.StringHelp;

import java.util.Objects;

public class CouponModel extends BaseModel {

    /**
     * 优惠券id
     */
    private String couponId;

    /**
     * 使用状态
     */
    private String useState;

    private boolean isCanUse = true;

    /**
     * Indexed by weekday digit: 0 maps to "日", and 1 to 6 map to "一" through "六".
     */
    String[] days = new String[]{"日", "一", "二", "三", "四", "五", "六"};

    /**
     * 优惠券名字
     */
    private String couponName;

    /**
     * 券类型：00满减券、02单品兑换券、03阶梯券，其余为折扣券
     */
    private String favbType;

    /**
     * 优惠券金额优惠（折扣率）
     */
    private Long discount;

    /**
     * 优惠券数量
     */
    private Long couponFee;

    /**
     * 使用门槛值
     */
    private long orderAmt;

    //使用时段
    private String weekLimit;
    //使用开始时间
    private String useBeginTime;
    //使用结束时间
    private String useEndTime;

    /**
     * 使用截止时间
     */
    private String expTimeStr;

    //优惠券使用规则
    private String useCreateType = "01"; //01 订单金额，02 消费单品数量
    //消费单品数量
    private long createPer;


    /**
     * The threshold comes from createPer, read as an amount under rule 01 and as an item count
     * under rule 02. For example, rule 02 with createPer 5 yields "消费商品数量\n满5可用". A positive
     * createPer with any other rule yields an empty string, and a zero or negative one yields
     * "无门槛".
     */
    public String limitContent() {
        //单品兑换券 不显示描述
        if ("02".equals(favbType)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (createPer > 0) {
            if ("01".equals(useCreateType)) {
                sb.append("满");
                sb.append(StringHelp.formatMoneyFen(createPer));
                sb.append("元可用");
            } else if ("02".equals(useCreateType)) {
                sb.append("消费商品数量\n满");
                sb.append(createPer);
                sb.append("可用");
            }
        } else {
            sb.append("无门槛");
        }
        return sb.toString();
    }


    public boolean isCanUse() {
        return isCanUse;
    }

    public void setCanUse(boolean canUse) {
        isCanUse = canUse;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public Long getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(long couponFee) {
        this.couponFee = couponFee;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getExpTimeStr() {
        return expTimeStr;
    }

    public void setExpTimeStr(String expTimeStr) {
        this.expTimeStr = expTimeStr;
    }

    public String getUseState() {
        return useState;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }

    public String getFavbType() {
        return favbType;
    }

    public void setFavbType(String favbType) {
        this.favbType = favbType;
    }

    public Long getDiscount() {
        return discount;
    }

    public void setDiscount(Long discount) {
        this.discount = discount;
    }

    public String getUseBeginTime() {
        return useBeginTime;
    }

    public void setUseBeginTime(String useBeginTime) {
        this.useBeginTime = useBeginTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }


    /**
     * True only when both times are non-empty and are not the whole-day pair "0" and "24".
     */
    private boolean hasUseTime() {
        return !("0".equals(useBeginTime) && "24".equals(useEndTime))
                && !TextUtils.isEmpty(useBeginTime) && !TextUtils.isEmpty(useEndTime);
    }

    /**
     * A list of length 13, such as "0,1,2,3,4,5,6", covers all seven days and so counts as no
     * restriction.
     */
    private boolean hasUseDays() {
        return !TextUtils.isEmpty(weekLimit) && weekLimit.length() != 13;
    }

    //是否是单品兑换券
    public boolean isSingleProductCoupon() {
        return "02".equals(favbType);
    }

    /**
     * 显示可用时间
     */
    public String showUseUntilTime() {
        StringBuilder sb = new StringBuilder();
        sb.append("有效期至").append(expTimeStr);
        // When both limits apply, the hour-range line comes before the weekday line. With neither
        // limit, only the expiry line is returned.
        if (hasUseDays() && hasUseTime()) {
            //两个都有
            sb.append("\n").append("（仅限").append(useBeginTime).append("-").append(useEndTime).append("点使用）");
            sb.append("\n").append("(仅限").append(showLimitDayTxt()).append("使用）");
        } else if (hasUseTime()) {
            //显示时间
            sb.append("\n").append("(仅限").append(useBeginTime).append("-").append(useEndTime).append("点使用）");
        } else if (hasUseDays()) {
            //指定是星期几
            sb.append("\n").append("(仅限").append(showLimitDayTxt()).append("使用）");

        }
        return sb.toString();
    }

    /**
     * Needs weekLimit to be non-null and each comma-separated item to be an integer from 0 to 6;
     * otherwise parseInt or the array index throws. For example, "1,3,5" is replaced item by item
     * and becomes "周一,三,五 ", with a trailing space.
     */
    public String showLimitDayTxt() {
        StringBuilder sb = new StringBuilder();
        sb.append("周");
        String[] dayArr = weekLimit.split(",");
        String daysStr = weekLimit;
        for (String day : dayArr) {
            daysStr = daysStr.replace(day, days[Integer.parseInt(day)]);
        }
        sb.append(daysStr).append(" ");
        return sb.toString();
    }


    /**
     * favbType must be non-null, because switching on a null String throws. Any code other than
     * 00, 02 and 03 keeps the default discount label.
     */
    public String getCouponTypeName() {
        String typeName = "折扣券";
        switch (favbType) {
            case "00":
                typeName = "满减券";
                break;
            case "03":
                typeName = "阶梯券";
                break;
            case "02":
                typeName = "单品兑换券";
                break;

        }
        return typeName;
    }


    /**
     * Compares only couponId, which must be non-null on this object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CouponModel model = (CouponModel) o;
        return couponId.equals(model.couponId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(couponId);
    }
}
