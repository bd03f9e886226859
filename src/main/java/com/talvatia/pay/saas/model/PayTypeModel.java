/*
 * Describes one payment method offered at checkout and the coupon or discount lists tied to it.
 * Its identity for equality is payId plus payType, while most is... predicates classify it by
 * matching payId, types or srcThirdPay against fixed codes or the DataConstants lists. Discount
 * state lives in discountList, with tmPaydiscountList created on demand for methods that have
 * discounts, and resetDiscountSelect undoes selections made on discountList. isPayPoint is not a
 * pure check: for point methods it rewrites types and payId, so later predicates and equality see
 * "KPAY".
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PayTypeModel extends BaseModel{
    private String payType = null;
    public boolean check;//是否选中
    private String state;//是否启用
    private String payId;//支付id， 用于主动扫和客显交互
    private String payName;
    private int imgRsId = R.mipmap.pic_other_pay;
    private String srcThirdPay = "0";//01 富掌柜子平台十次券的支付  02 富掌柜子平台赠品券支付
    private List<DiscountItemModel> discountList;
    private String types = "00";//03 赠送只能是现金支付 或者 刷卡支付 01 券
    private List<DiscountItemModel> tmPaydiscountList;//树叶型收银是支持多个券支付的

    public boolean isCommondPay = false;//收银员选择，不是支付配置里面的
    public boolean disable = false;
    public boolean isEnable = true;//支付通道是否启用
    public int index = 0;//排序

    public PayTypeModel() {
    }

    public PayTypeModel(String payId, String title) {
        this.payId = payId;
        this.payName = title;
        this.imgRsId = this.imgRsId;
    }

    public PayTypeModel(String payId, String payName, int imgRsId) {
        this.payId = payId;
        this.payName = payName;
        this.imgRsId = imgRsId;
    }

    public int getImgRsId() {
        return imgRsId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setImgRsId(int imgRsId) {
        this.imgRsId = imgRsId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    public String getSrcThirdPay() {
        return srcThirdPay;
    }

    public void setSrcThirdPay(String srcThirdPay) {
        this.srcThirdPay = srcThirdPay;
    }

    /**
     * Enabled only when state is "01" and srcThirdPay is empty, "0" or one of the coupon codes;
     * for example state "01" with srcThirdPay "0" is enabled, while state "00" never is, whatever
     * srcThirdPay holds.
     */
    public boolean isEnable() {
        return !TextUtils.isEmpty(state) && "01".equals(state) &&
                (TextUtils.isEmpty(srcThirdPay) || "0".equals(srcThirdPay) || isPayGroupCoupon());
    }

    /**
     * 微信点单店鱼券 核销 作为支付方式
     *
     * @return
     */
    public boolean isPayGroupCoupon() {
        return DataConstants.SrcThirdPay.COUPON_LIST.contains(srcThirdPay);
    }

    public boolean isNotSupportPayGroupCoupon() {
        return DataConstants.SrcThirdPay.NOT_SUPPORT_COUPON_LIST.contains(srcThirdPay);
    }

    /**
     * Matches only "SCAN", whereas isScanPay below also accepts "scte".
     */
    public boolean isMainScanPay() {
        return "SCAN".equals(payId);
    }

    public boolean isScanPay() {
        return "SCAN".equals(payId) || "scte".equals(payId);
    }

    public boolean isFacePay() {
        return "FACE".equals(payId);
    }

    /**
     * 离线待支付
     * @return
     */
    public boolean isOnlineWaitPay(){
        return DataConstants.SSPayType.ONLINE_WAIT_PAY_LIST.contains(payId);
    }

    public boolean isCashPay() {
        return "CASH".equals(payId);
    }

    public boolean isCardPay() {
        return "BRUSHCARD".equals(payId);
    }

    public boolean isCreditPay() {
        return "account".equals(payId);
    }

    public boolean isPosPay() {
        return "YMSS".equals(payId);
    }

    public List<DiscountItemModel> getDiscountList() {
        return discountList;
    }

    public List<DiscountItemModel> getTmPaydiscountList() {
        // Created lazily only when hasDiscount is true, so a method with no discounts and no
        // coupon code still gets null here.
        if (tmPaydiscountList == null && hasDiscount()) {
            tmPaydiscountList = new ArrayList<>();
        }
        return tmPaydiscountList;
    }

    public void setTmPaydiscountList(List<DiscountItemModel> discountList) {
        this.tmPaydiscountList = discountList;
    }

    public void setDiscountList(List<DiscountItemModel> discountList) {
        this.discountList = discountList;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean hasDiscount() {
        // A coupon-code method counts as having a discount even when discountList is null or
        // empty.
        return (this.discountList != null && !this.discountList.isEmpty()) || isPayGroupCoupon();
    }


    public boolean isPayPoint() {
        // On a match both types and payId become "KPAY", which changes equals and hashCode, so an
        // instance already stored in a hash-based collection would afterwards be looked up under a
        // different hash.
        if (DataConstants.SrcThirdPay.POINT_LIST.contains(srcThirdPay)) {
            //K金是积分
            setTypes("KPAY");//目前只有树叶型收银支持积分
            setPayId("KPAY");
            return true;
        }
        return false;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getTypes() {
        return types;
    }

    /**
     * A separate copy of the recharge flag; "01" means supported, and a new instance starts as
     * supported.
     */
    public String supportRecharge = "01";

    public String getSupportRecharge() {
        return supportRecharge;
    }

    public void setSupportRecharge(String supportRecharge) {
        this.supportRecharge = supportRecharge;
    }

    public boolean isSupportRecharge() {
        return "01".equals(supportRecharge);
    }

    /**
     * 清除券的选择
     */
    public void resetDiscountSelect() {
        if (this.hasDiscount()) {
            if (this.discountList != null) {
                // Ordinary discounts keep their entries and only have their selected count and
                // computed amount zeroed; coupon-code methods drop the entries entirely, yet
                // hasDiscount stays true because it also checks the coupon code.
                if (!isPayGroupCoupon()) {
                    for (DiscountItemModel discountItemModel : discountList) {
                        discountItemModel.setSelectCount(0);
                        discountItemModel.calcDisAmt = 0;
                    }
                } else {
                    //微信券
                    discountList.clear();
                }
            }
        }
    }

    public boolean isCounponTypes() {
        return "01".equals(types);
    }

    public String getPayTitle() {
        return payName + "：";
    }

    public boolean isNormalDefinePayType() {
        // True only when both fields still hold their initial values, types "00" and srcThirdPay
        // "0".
        return "00".equals(PayTypeModel.this.types) && "0".equals(PayTypeModel.this.srcThirdPay);
    }

    public boolean isNormalPayType() {
        return "00".equals(PayTypeModel.this.types);
    }

    //免单支付不筛选
    public boolean isFreePayType() {
        return "03".equals(types);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PayTypeModel that = (PayTypeModel) o;
        // Only payId and payType take part, matching hashCode; two models with the same pair but
        // different names, states or discount lists are equal.
        return Objects.equals(payId, that.payId) && Objects.equals(payType, that.payType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(payId, payType);
    }
}
