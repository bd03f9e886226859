/*
 * Holds one order for the cashier app and turns its raw JSON into the numbers, product lists and
 * display rows the screens and printers read. `setJson` stores the text and runs `parseWithJSON`.
 * That method reads many fields from the JSON and sorts the products into confirmed, unconfirmed
 * and deleted groups while counting them. It then builds `priceList` and `pricePckList`: product
 * rows first, then title and amount rows. Fields the parse does not read from the JSON, such as
 * `orderState`, `payType`, `orderType`, `discountType` and the main amounts, must be set before it
 * runs, because its branches depend on them. `checkGoodsUpdate` runs after a parse: it compares
 * `detailList` with the product JSON last saved through `SqliteProductManager`, and saves the
 * current list when it finds added or newly deleted dishes.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Identity is the order number: `getId` returns `orderNo` and `equals` matches two instances with
 * the same `orderNo`.
 */
public class OrderModel extends DBBaseModel {
    /**
     * Recomputed in each parse as the sum of `getTotalDisAmt()` over the non-deleted products in
     * `detailList`.
     */
    @Expose(deserialize = false,serialize = false)
    private long goodsDisAmt;
    private long guestsCount;
    private String channelType;
    private long orderNo;
    private String userMemo;
    private String mealCode;
    private String isMealOrder;//是否是堂食订单 1：堂食 0：非堂食
    private long couponAmt;
    private long shopId;
    /**
     * Shown as its own negative discount row only when it is greater than zero.
     */
    private long fullMinusAmt;
    private long mchntExpressCost; //商户扣除运费
    private long memberDayDisAmt;
    private long integralDeductionAmt;
    /**
     * Read from the JSON; `getOrderInAmt` returns it instead of the displayed pay amount for
     * third-channel orders.
     */
    @Expose(deserialize = false,serialize = false)
    private long thirdMchntIncome;
    /**
     * Overwritten from the JSON on every parse. An empty value makes `isThirdOrder` false whatever
     * the channel type is.
     */
    @Expose(deserialize = false,serialize = false)
    private String thirdOrderNo;//第三方收集的订单号
    private long integral;
    private Date crtTm;
    /**
     * Only filled by `parseWithJSON`, from `crtTm`; it stays at its previous value if formatting
     * throws.
     */
    @Expose(deserialize = false,serialize = false)
    private String crtTmStr;
    private String finshTm;
    private String recUpdTm;
    /**
     * Parsed from `recUpdTm` in the same try block as `crtTmStr`, so a failure while formatting
     * `crtTm` also skips this parse.
     */
    @Expose(deserialize = false,serialize = false)
    private Date recUpdTmDate;
    private String payDeadlineTm;
    private String cashierId;
    private String payType;
    /**
     * The getter turns null or empty into "00", but `parseWithJSON` reads the field directly and
     * treats both "" and "00" as no discount.
     */
    private String discountType = "";
    private String discountTypeExtra = "";
    private long payAmt;
    private long orderAmt;
    private long orderDisAmt;
    private long couponId;
    @Expose(deserialize = false,serialize = false)
    private long cashierDisId;
    @Expose(deserialize = false,serialize = false)
    private String cashierDisName;
    /**
     * For non-third orders in state "01" or "00", `displayPayAmt` returns this value; it is also
     * subtracted from `orderDisAmt` to get the discount amount in the price list.
     */
    private long cashierDisAmt;
    /**
     * Filled with `optDouble`, which gives NaN when the key is missing from the JSON.
     */
    @Expose(deserialize = false,serialize = false)
    private double cashierDiscount;
    @Expose(deserialize = false,serialize = false)
    private long cashReceivedAmt;//现金收现
    /**
     * Recomputed in each parse: 0 for a split payment, otherwise cash received minus
     * `cashierDisAmt`. The value can be negative.
     */
    @Expose(deserialize = false,serialize = false)
    private long changeAmt;//找零
    /**
     * With the default "1", `isCellSending` is false and `isCanExpressCancel` is true.
     */
    private String expressState = "1";
    private String payTm = ""; //支付时间
    private long expressAmt;
    @Expose(deserialize = false,serialize = false)
    private long payAmtExtra = 0L;
    @Expose(deserialize = false,serialize = false)
    private String payTypeExtra = "";
    /**
     * After a parse this holds the confirmed, non-deleted products first, then the deleted ones
     * appended at the end.
     */
    @Expose(deserialize = false,serialize = false)
    private List<OrderProductModel> detailList;
    private String orderState;
    private String orderType;
    private String orderCancelReason = "";
    private String actionId;
    private String termName;
    private String tmTalvatiaId;
    /**
     * Set at the end of a successful parse to the size of `noConfirmDetailList` when the order can
     * be paid, otherwise to 0.
     */
    private long notConfirmDishCount = 0L;//不是已确认的菜品数量
    private String commentState = "";
    private String accountMemo;
    private String isAccountOrder = "0";//1 是挂账   0不是挂账
    private String memberNickName = "";
    private String memberPhone = "";
    @Expose(deserialize = false,serialize = false)
    private String deliverTm;
    @Expose(deserialize = false,serialize = false)
    private String orderVersion;
    @Expose(deserialize = false,serialize = false)
    private String isPrintSettleList;
    @Expose(deserialize = false,serialize = false)
    private String mqttSendState;
    /**
     * Added as a points suffix to the member-discount label in the price list when it is greater
     * than zero.
     */
    private long memberPoints = 0L;
    private long userBalance = 0L;
    @Expose(deserialize = false,serialize = false)
    private String contactMobile;
    /**
     * Parsed with a default of -1 when the key is absent, so a missing value and a zero value both
     * add no row.
     */
    @Expose(deserialize = false,serialize = false)
    private long timesCardDisAmt = 0L;
    @Expose(deserialize = false,serialize = false)
    private String mealTm = "";
    private String expressCompany = "";
    private boolean isOffline;//是否是脱机单
    @Expose(deserialize = false,serialize = false)
    private long platHongBao = 0L;
    @Expose(deserialize = false,serialize = false)
    private long memberLevelDisAmt;
    @Expose(deserialize = false,serialize = false)
    private long memberPriceDisAmt;
    /**
     * Expected to hold the text of a JSON array. Each element becomes a negative discount row.
     */
    @Expose(deserialize = false,serialize = false)
    String unionPayPromotionDetail;
    @Expose(deserialize = false,serialize = false)
    private String mealConfirmChannel = "";
    @Expose(deserialize = false,serialize = false)
    private String tableTalvatiaId = "";
    @Expose(deserialize = false,serialize = false)
    private String tableTermName = "";
    /**
     * True only when the JSON value is exactly the string "1".
     */
    @Expose(deserialize = false,serialize = false)
    private boolean hasReverse;
    @Expose(deserialize = false,serialize = false)
    private String reverseTm;
    @Expose(deserialize = false,serialize = false)
    private String refundTm;
    @Expose(deserialize = false,serialize = false)
    private String openid = "";
    @Expose(deserialize = false,serialize = false)
    private String commentLevel = "";

    /**
     * Taken from the JSON, but `isAddPointFlag` only reports it after its own openid, credit and
     * state checks.
     */
    @Expose(deserialize = false,serialize = false)
    private boolean addPointFlag = false;
    private String invoiceState = "0";
    private long invoiceAmt = 0L;

    //下面数据为无需传给后台的数据,本地自定义数据项需要加注解 @Expose(deserialize = false,serialize = false)(不解析，不导出json)
    @Expose(deserialize = false,serialize = false)
    private List<OrderProductModel> noConfirmDetailList;
    /**
     * Counts confirmed products whose `isWeighNoConfirm()` is true; reset to 0 at each parse.
     */
    @Expose(deserialize = false,serialize = false)
    private int noWeightCount;

    @Expose(deserialize = false,serialize = false)
    private String paySsn = "";

    public boolean isHasPckList() {
        return hasPckList;
    }

    public void setHasPckList(boolean hasPckList) {
        this.hasPckList = hasPckList;
    }

    @Expose(deserialize = false,serialize = false)
    private boolean hasPckList = true;

    public long getOrderNo() {
        return orderNo;
    }

    /**
     * Converts the number by string concatenation, so 123 becomes "123" and 0 becomes "0".
     */
    public String getOrderNoStr() {
        return "" + orderNo;
    }

    /**
     * Takes a boxed `Long` and unboxes it into the primitive field, so passing null throws
     * `NullPointerException`; the other `Long` setters behave the same way.
     */
    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    /**
     * Replaces a null name with "" and stores it, so later callers never see null from this
     * getter.
     */
    public String getTermName() {
        if (termName == null) {
            termName = "";
        }
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(Long orderAmt) {
        this.orderAmt = orderAmt;
    }

    private String thirdIsBaskets = "";

    public String getThirdIsBaskets() {
        return thirdIsBaskets;
    }

    public void setThirdIsBaskets(String thirdIsBaskets) {
        this.thirdIsBaskets = thirdIsBaskets;
    }

    public long getOrderDisAmt() {
        return orderDisAmt;
    }

    public void setOrderDisAmt(Long orderDisAmt) {
        this.orderDisAmt = orderDisAmt;
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public long getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(Long payAmt) {
        this.payAmt = payAmt;
    }

    public long getGuestsCount() {
        return guestsCount;
    }

    public void setGuestsCount(Long guestsCount) {
        this.guestsCount = guestsCount;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public String getMealCode() {
        if (mealCode == null) {
            mealCode = "";
        }
        return mealCode;
    }

    /**
     * Blanks the meal code only for a dine-in order (`isMealOrder` "1") whose `mealCode` is
     * "0000". For example, a takeaway order with code "12" still returns "12".
     */
    public String getMealCodeStr() {
        if (isHeavyOrder()&&isBarPrint()){
            return "";
        }
        return getMealCode();
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public long getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(Long couponAmt) {
        this.couponAmt = couponAmt;
    }

    public long getMemberDayDisAmt() {
        return memberDayDisAmt;
    }

    public void setMemberDayDisAmt(long memberDayDisAmt) {
        this.memberDayDisAmt = memberDayDisAmt;
    }

    public long getIntegralDeductionAmt() {
        return integralDeductionAmt;
    }

    public void setIntegralDeductionAmt(Long integralDeductionAmt) {
        this.integralDeductionAmt = integralDeductionAmt;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(Long integral) {
        this.integral = integral;
    }

    /**
     * Null until `parseWithJSON` has run at least once.
     */
    public String getCrtTmStr() {
        return crtTmStr;
    }

    public Date getCrtTm() {
        return crtTm;
    }

    public void setCrtTm(Date crtTm) {
        this.crtTm = crtTm;
    }

    public String getFinshTm() {
        return finshTm;
    }

    public void setFinshTm(String finshTm) {
        this.finshTm = finshTm;
    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public Date getRecUpdTmDate() {
        return recUpdTmDate;
    }

    public void setRecUpdTmDate(Date recUpdTmDate) {
        this.recUpdTmDate = recUpdTmDate;
    }

    public String getPayDeadlineTm() {
        return payDeadlineTm;
    }

    public void setPayDeadlineTm(String payDeadlineTm) {
        this.payDeadlineTm = payDeadlineTm;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt(Long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getChannelType() {
        if (channelType == null) {
            channelType = "";
        }
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    @Expose(deserialize = false,serialize = false)
    private OrderRefundApply orderRefundApply;
    public OrderRefundApply getOrderRefundApply() {
        return orderRefundApply;
    }

    public void setOrderRefundApply(OrderRefundApply orderRefundApply) {
        this.orderRefundApply = orderRefundApply;
    }

    public List<OrderProductModel> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderProductModel> detailList) {
        this.detailList = detailList;
    }

    /**
     * Raw order JSON. `setJson` stores it and then reparses, which rebuilds every derived field
     * and list.
     */
    @Expose(deserialize = false,serialize = false)
    private String json;
    public String getJson() {
        return json;
    }

    /**
     * Reparses right away, so fields the parse reads but does not take from the JSON must be set
     * before this call.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    /**
     * The raw `detailList` text from the last parse. `checkGoodsUpdate` saves it as the baseline
     * for later comparisons.
     */
    @Expose(deserialize = false,serialize = false)
    private String curGoodsListJSON = "";
    public String getCurGoodsListJSON() {
        return curGoodsListJSON;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    @Override
    public long getId() {
        return orderNo;
    }

    /**
     * 配送/外卖状态 8小程序已申请售后
     */
    public String getExpressState() {
        return expressState;
    }

    public void setExpressState(String expressState) {
        this.expressState = expressState;
    }

    public String getPayType() {
        if (payType == null) {
            payType = "";
        }
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Normalises a null or empty value to "00" and writes it back, so calling the getter changes
     * the field.
     */
    public String getDiscountType() {
        if (discountType == null || discountType.length() < 1) {
            discountType = "00";
        }
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountTypeExtra() {
        return discountTypeExtra;
    }

    public void setDiscountTypeExtra(String discountTypeExtra) {
        this.discountTypeExtra = discountTypeExtra;
    }

    public long getExpressAmt() {
        return expressAmt;
    }

    public void setExpressAmt(long expressAmt) {
        this.expressAmt = expressAmt;
    }

    public long getFullMinusAmt() {
        return fullMinusAmt;
    }

    public void setFullMinusAmt(long fullMinusAmt) {
        this.fullMinusAmt = fullMinusAmt;
    }

    public long getMchntExpressCost() {
        return mchntExpressCost;
    }

    public void setMchntExpressCost(long mchntExpressCost) {
        this.mchntExpressCost = mchntExpressCost;
    }

    /**
     * Rebuilt by each parse: the `detailList` products first, then memo, fee, discount,
     * settlement, payment and refund rows in that order.
     */
    @Expose(deserialize = false,serialize = false)
    private List<PriceModel> priceList = new ArrayList<>();

    public List<PriceModel> getPriceList() {
        return priceList;
    }
    public void setPriceList(List<PriceModel> list) {
        priceList = list;
    }

    /**
     * Same rows as `priceList`, except each package product is followed by its sub-items.
     * `getOrderProductModelById` searches this list.
     */
    @Expose(deserialize = false,serialize = false)
    private List<PriceModel> pricePckList = new ArrayList<>();

    public List<PriceModel> getPricePckList() {
        return pricePckList;
    }

    @Expose(deserialize = false,serialize = false)
    private boolean showProduct = false;

    public boolean isShowProduct() {
        return showProduct;
    }

    public void setShowProduct(boolean showProduct) {
        this.showProduct = showProduct;
    }

    @Expose(deserialize = false,serialize = false)
    private List<CellStatusModel> cellStatusList = new ArrayList<>();

    public List<CellStatusModel> getCellStatusList() {
        return cellStatusList;
    }
    public void setCellStatusList(List<CellStatusModel> list) {
        cellStatusList = list;
    }

    @Expose(deserialize = false,serialize = false)
    private boolean showCellStatus = false;

    public boolean isShowCellStatus() {
        return showCellStatus;
    }

    public void setShowCellStatus(boolean showCellStatus) {
        this.showCellStatus = showCellStatus;
    }

    @Expose(deserialize = false, serialize = false)
    private OrderAddressModel orderAddressInfo;

    public OrderAddressModel getOrderAddressInfo() {
        return orderAddressInfo;
    }

    public void setOrderAddressInfo(OrderAddressModel orderAddressInfo) {
        this.orderAddressInfo = orderAddressInfo;
    }

    @Expose(deserialize = false, serialize = false)
    private OrderCourierModel orderCourierInfo;

    public OrderCourierModel getOrderCourierInfo() {
        return orderCourierInfo;
    }

    public void setOrderCourierInfo(OrderCourierModel orderCourierInfo) {
        this.orderCourierInfo = orderCourierInfo;
    }

    public String getOrderCancelReason() {
        return orderCancelReason;
    }

    public void setOrderCancelReason(String orderCancelReason) {
        this.orderCancelReason = orderCancelReason;
    }

    /**
     * Number of labels to print for the confirmed products, counted during the parse.
     */
    @Expose(deserialize = false, serialize = false)
    private int labelProductCount;

    public int getLabelProductCount() {
        return labelProductCount;
    }

    public long getCashReceivedAmt() {
        return cashReceivedAmt;
    }

    public void setCashReceivedAmt(long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    public long getChangeAmt() {
        return changeAmt;
    }

    public void setChangeAmt(long changeAmt) {
        this.changeAmt = changeAmt;
    }

    @Expose(deserialize = false, serialize = false)
    private boolean pendingOrder;
    public boolean isPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(boolean pendingOrder) {
        this.pendingOrder = pendingOrder;
    }


    public String getPayTypeExtra() {
        return payTypeExtra;
    }

    public void setPayTypeExtra(String payTypeExtra) {
        this.payTypeExtra = payTypeExtra;
    }

    public long getPayAmtExtra() {
        return payAmtExtra;
    }

    public void setPayAmtExtra(long payAmtExtra) {
        this.payAmtExtra = payAmtExtra;
    }

    public String getThirdOrderNo() {
        if (thirdOrderNo == null) {
            thirdOrderNo = "";
        }
        return thirdOrderNo;
    }

    public String getDeliverTm() {
        return deliverTm;
    }

    public String getOrderVersion() {
        if (orderVersion == null) {
            orderVersion = "";
        }
        return orderVersion;
    }

    /**
     * Taken from the JSON; the getter returns "0" when it is empty.
     */
    @Expose(deserialize = false, serialize = false)
    private String isOrderLocked;

    public String getIsOrderLocked() {
        if (TextUtils.isEmpty(isOrderLocked)) {
            isOrderLocked = "0";//1：锁定中 0：未锁定
        }
        return isOrderLocked;
    }

    public void setIsOrderLocked(String isOrderLocked) {
        this.isOrderLocked = isOrderLocked;
    }

    public String getIsPrintSettleList() {
        return isPrintSettleList;
    }

    public void setIsPrintSettleList(String isPrintSettleList) {
        this.isPrintSettleList = isPrintSettleList;
    }

    public String getMqttSendState() {
        return mqttSendState;
    }

    public long getMemberLevelDisAmt() {
        return memberLevelDisAmt;
    }

    public long getMemberPriceDisAmt() {
        return memberPriceDisAmt;
    }

    public String getPayTm() {
        return payTm;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public long getInvoiceAmt() {
        return invoiceAmt;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    public void setInvoiceAmt(long invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public String getMealConfirmChannel() {
        return mealConfirmChannel;
    }

    /**
     * True only when the JSON value of "isPadConfirm" is "1".
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isPadConfirm;

    public boolean isPadConfirm() {
        return isPadConfirm;
    }

    public int getNoWeightCount() {
        return noWeightCount;
    }

    public long getProductDisAmt() {
        return productDisAmt;
    }

    public long getNotConfirmDishCount() {
        return notConfirmDishCount;
    }

    public void setNotConfirmDishCount(long notConfirmDishCount) {
        this.notConfirmDishCount = notConfirmDishCount;
    }

    public String getPaySsn() {
        return paySsn;
    }

    public String getCommentState() {
        return commentState;
    }

    public void setCommentState(String commentState) {
        this.commentState = commentState;
    }

    public List<OrderProductModel> getNoConfirmDetailList() {
        return noConfirmDetailList;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getAccountMemo() {
        return accountMemo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getIsAccountOrder() {
        return isAccountOrder;
    }

    public void setIsAccountOrder(String isAccountOrder) {
        this.isAccountOrder = isAccountOrder;
    }

    public long getMemberPoints() {
        return memberPoints;
    }

    public long getUserBalance() {
        return userBalance;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    public String getTableTermName() {
        return tableTermName;
    }

    /**
     * Runs in three stages: reset the derived lists and counters, read the JSON and sort the
     * products, then build the display rows. The row-building stage runs even when the JSON stage
     * throws, so it then works from whatever state the fields were left in.
     */
    @Override
    public void parseWithJSON() {
        try {
            // `crtTm` and `recUpdTm` come from elsewhere; any failure here is printed and the
            // parse continues.
            crtTmStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(crtTm);
            recUpdTmDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(recUpdTm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears the existing lists rather than replacing them, so code holding the list from
        // `getDetailList` sees the new contents.
        if (detailList == null) {
            detailList = new ArrayList<>();
        } else {
            detailList.clear();
        }
        notConfirmDishCount = 0;

        if (noConfirmDetailList == null) {
            noConfirmDetailList = new ArrayList<>();
        } else {
            noConfirmDetailList.clear();
        }

        // Counters are zeroed before the product loop so that a reparse does not add to the
        // previous totals.
        noWeightCount = 0;
        labelProductCount = 0;
        productCount = 0;
        refundProductCount = 0;
        isLabelProduct = false;
        // These three flags are taken before the JSON is read, so they reflect orderState and
        // thirdOrderNo as they stood before this parse. thirdOrderNo is overwritten from the JSON
        // further down, and only isRefund is recomputed afterwards.
        boolean payDone = !isNotPay();
        boolean isRefund = isRefundOrder();
        boolean canPay = isCanPay();

        try {
            // A null or malformed `json` throws here, which is caught below. The fields keep their
            // old values, `detailList` stays empty and only the row-building stage runs.
            JSONObject jsonObject = new JSONObject(json);

            accountMemo = jsonObject.optString("accountMemo");

            memberPoints = jsonObject.optLong("memberPoints");
            userBalance = jsonObject.optLong("userBalance");

            openid = jsonObject.optString("openid");
            cashReceivedAmt = jsonObject.optLong("cashReceivedAmt");
            cashierDiscount = jsonObject.optDouble("cashierDiscount");
            cashierDisId = jsonObject.optLong("cashierDisId");
            cashierDisName = jsonObject.optString("cashierDisName");
            payAmtExtra = jsonObject.optLong("payAmtExtra");
            payTypeExtra = jsonObject.optString("payTypeExtra");
            refundAmt = jsonObject.optLong("refundAmt");
            refundTm = jsonObject.optString("refundTm");

            thirdOrderNo = jsonObject.optString("thirdOrderNo");

            platHongBao = jsonObject.optLong("platHongBao");
            deliverTm = jsonObject.optString("deliverTm");
            thirdMchntIncome = jsonObject.optLong("thirdMchntIncome");
            orderVersion = jsonObject.optString("orderVersion");
            isOrderLocked = jsonObject.optString("isOrderLocked");
            commentLevel = jsonObject.optString("commentLevel");
            isPrintSettleList = jsonObject.optString("isPrintSettleList");
            contactMobile = jsonObject.optString("contactMobile");
            mqttSendState = jsonObject.optString("mqttSendState");

            memberLevelDisAmt = jsonObject.optLong("memberLevelDisAmt");
            memberPriceDisAmt = jsonObject.optLong("memberPriceDisAmt");
            unionPayPromotionDetail = jsonObject.optString("unionPayPromotionDetail");
            // The -1 default keeps a missing key from counting as a times-card discount in the `>
            // 0` checks.
            timesCardDisAmt = jsonObject.optLong("timesCardDisAmt", -1);
            mealTm = jsonObject.optString("mealTm");
            paySsn = jsonObject.optString("paySsn");
            addPointFlag = jsonObject.optBoolean("addPointFlag",false);
            hasReverse = "1".equals(jsonObject.optString("hasReverse"));
            reverseTm = jsonObject.optString("reverseTm");
            addPointFlag = jsonObject.optBoolean("addPointFlag",false);
            pendingOrder = jsonObject.optBoolean("pendingOrder");
            memberNickName = jsonObject.optString("memberNickName");
            memberPhone = jsonObject.optString("memberPhone");

            isPadConfirm = "1".equals(jsonObject.optString("isPadConfirm"));

            canChooseCustomDis = jsonObject.optBoolean("canChooseCustomDis");
            expressCompany = jsonObject.optString("expressCompany");
            mealConfirmChannel = jsonObject.optString("mealConfirmChannel");
            tableTalvatiaId = jsonObject.optString("tableTalvatiaId");
            tableTermName = jsonObject.optString("tableTermName");

            // The same "detailList" key is kept both as raw text, for the print baseline, and as
            // an array, for the loop below.
            curGoodsListJSON = jsonObject.optString("detailList");
            JSONArray array = jsonObject.optJSONArray("detailList");
            // Deleted products are held here so they can be appended after all live products at
            // the end of the loop.
            List<OrderProductModel> refundList = new ArrayList<>(10);

            // The refund application is replaced only when the key is present; otherwise the
            // object from an earlier parse is kept.
            if (jsonObject.has("orderRefundApply")) {
                String refundStr = jsonObject.optString("orderRefundApply");
                JSONObject refundObj = new JSONObject(refundStr);
                orderRefundApply = new OrderRefundApply();
                orderRefundApply.parseWithJSON(refundObj);
            }

            // If the JSON has no "detailList" array, `optJSONArray` returns null and `length()`
            // throws. The catch below then skips the address and courier parsing too.
            for (int i = 0; i < array.length(); i++) {
                OrderProductModel orderProductModel = new OrderProductModel();
                orderProductModel.parseWithJSON(array.optJSONObject(i));
                // Becomes true once a product named "餐盒费" appears on an order whose type is not
                // "02". Only this line assigns the field, so once true it stays true across later
                // parses.
                if (!hasCellPackage) {
                    hasCellPackage = "餐盒费".equals(orderProductModel.getGoodsName())&&!isCellOrder();
                }
                // Every product gets the payment status that was worked out before the JSON was
                // read.
                orderProductModel.setPayDone(payDone);
                // Unconfirmed dishes are kept only for payable orders and are left out of every
                // count, label and list below.
                if (!orderProductModel.isDishConfirm()) {
                    if (canPay) {//"01", "待付款"就要显示
                        noConfirmDetailList.add(orderProductModel);
                    }
                    continue;
                }
                if (orderProductModel.isWeighNoConfirm()) {
                    noWeightCount++;
                }

                // The product count includes deleted products, while `refundProductCount` adds
                // only the deleted ones. For example, 3 live plus 1 deleted gives 4 and 1.
                productCount += orderProductModel.getGoodsNumber();

                if (orderProductModel.isDelete()) {
                    refundProductCount += orderProductModel.getGoodsNumber();
                    refundList.add(orderProductModel);
                } else {
                    detailList.add(orderProductModel);
                }

                // For a package, labels are counted from its sub-items, and each sub-item takes
                // the package's cashier memo.
                if (orderProductModel.isPackage()) {
                    for (OrderProductModel model : orderProductModel.getPackageDetailList()) {
                        model.setDishCashierMemo(orderProductModel.getDishCashierMemo());

                        if (model.isPrintProduct()) {
                            // A weighed item needs one label; any other item needs its quantity
                            // rounded up. For example, 2.5 becomes 3 and 2 stays 2.
                            labelProductCount += model.isWeighGoods() ? 1 :
                                    (int) Math.ceil(model.getGoodsNumber());
                            if (!isLabelProduct) {
                                isLabelProduct = true;
                            }
                        }
                    }
                } else {
                    if (orderProductModel.isPrintProduct()) {
                        labelProductCount += orderProductModel.isWeighGoods() ? 1 :
                                (int) Math.ceil(orderProductModel.getGoodsNumber());
                        if (!isLabelProduct) {
                            isLabelProduct = true;
                        }
                    }
                }
            }

            detailList.addAll(refundList);
            // Uses `canPay` from before the JSON was read, the same flag that decided whether
            // `noConfirmDetailList` was filled.
            notConfirmDishCount = canPay ? noConfirmDetailList.size() : 0;
            if (orderAddressInfo == null) {
                orderAddressInfo = new OrderAddressModel();
            }
            // The address and courier objects are reused across parses and refilled from their
            // JSON sections.
            orderAddressInfo.parseWithJSON(jsonObject.optJSONObject("orderAddressInfo"));

            if (orderCourierInfo == null) {
                orderCourierInfo = new OrderCourierModel();
            }
            orderCourierInfo.parseWithJSON(jsonObject.optJSONObject("orderCourierInfo"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Row building starts here and does not depend on the JSON stage having succeeded.
        priceList.clear();
        pricePckList.clear();
        productDisAmt = 0;
        goodsDisAmt = 0;
        // Recomputed because `thirdOrderNo` may have changed during the JSON read, which changes
        // `isThirdOrder` and so `isRefundOrder`.
        isRefund = isRefundOrder();

        if (detailList != null && detailList.size() > 0) {
            // The product rows go first so that `subList(detailList.size(), ...)` at the end picks
            // out exactly the rows added after them.
            priceList.addAll(detailList);
            for (OrderProductModel gg : detailList) {
                pricePckList.add(gg);
                if (gg.isPackage()) {
                    pricePckList.addAll(gg.getPackageDetailList());
                }

                //退款菜品不计算折扣
                if (gg.isDelete()) {
                    continue;
                }
                // Deleted products add nothing. For example, `getTotalAmt` 1000 and
                // `getTotalDisAmt` 800 add 200 to `productDisAmt` and 800 to `goodsDisAmt`.
                productDisAmt += gg.getTotalAmt() - gg.getTotalDisAmt();
                goodsDisAmt += gg.getTotalDisAmt();
            }
        }

        // A memo row with smaller text and a top margin goes right after the products, but only
        // when the memo is non-empty.
        if (!TextUtils.isEmpty(userMemo)) {
            OrderDetailItemModel model = new OrderDetailItemModel("备注", userMemo,
                    R.color.color_666, R.color.color_333);
            model.contentSize = 12;
            model.titleSize = 12;
            model.topMargin = 20;
            priceList.add(model);
        }
        priceList.add(new PriceTitleModel("", 2));

        // The delivery fee row appears only for order type "02" with a positive `expressAmt`.
        if (isCellOrder() && expressAmt > 0L) {
            priceList.add(new PriceTitleModel("其他", 1));
            priceList.add(new OfferPriceModel("配送费", expressAmt));
        }

        // Same test as `isMorePay()`: a non-empty extra pay type together with a non-negative
        // extra amount.
        boolean morePay = payAmtExtra >= 0 && !TextUtils.isEmpty(payTypeExtra);
        long orderRealAmt = displayPayAmt();
        // 多支付时现金部分为实收减去另一种支付的金额
        long cashRealAmt = morePay ? orderRealAmt - payAmtExtra : cashReceivedAmt;

        // For example, with `orderDisAmt` 10000 and `cashierDisAmt` 9000, the discount is 1000. A
        // negative result adds no cashier-discount rows.
        long discountAmt = orderDisAmt - cashierDisAmt;
        if(morePay){
            changeAmt = 0L;
        }else {
            // For example, 10000 cash received against 9000 due gives 1000 change. Received less
            // than due gives a negative value, and the change row is then skipped.
            changeAmt = cashReceivedAmt - cashierDisAmt;
        }

        // The refund-detail rows appear only when `expressState` is "8", the state is not in
        // `thirdRefundStates`, and the refund application has at least one detail.
        if(orderRefundApply!=null && !orderRefundApply.getOrderRefundDetailList().isEmpty() && isCustomerCancel()){
            priceList.add(new PriceTitleModel("小程序退款详情", 2));
            priceList.addAll(orderRefundApply.getOrderRefundDetailList());
        }
        priceList.add(new OfferPriceModel("orderAmt", "订单金额", orderDisAmt));
        // The discount section is left out entirely for refund orders. Otherwise it appears when
        // any kind of discount is present; a discount type of "" or "00" counts as none.
        if(!isRefund&&(!TextUtils.isEmpty(discountType)&&!"00".equals(discountType) || fullMinusAmt > 0 || discountAmt > 0
                || timesCardDisAmt > 0 || !TextUtils.isEmpty(unionPayPromotionDetail)
                || (!TextUtils.isEmpty(discountTypeExtra) && !"00".equals(discountTypeExtra)))){
            priceList.add(new PriceTitleModel("优惠", 2));
            // The cashier discount is split into a per-product part and an order-level part. For
            // example, a discount of 1000 with `productDisAmt` 300 gives rows of -300 and -700.
            if (discountAmt > 0) {
                if (productDisAmt != 0) {
                    priceList.add(new OfferPriceModel("单品自定义折扣",
                            -productDisAmt, R.color.color_333,
                            R.color.order_discount_red_color));
                }

                if (discountAmt - productDisAmt != 0) {
                    // The order-level part uses the cashier discount name from the JSON, falling
                    // back to a fixed label when that name is null or empty.
                    if (cashierDisName != null && cashierDisName.length() > 0) {
                        priceList.add(new OfferPriceModel(cashierDisName,
                                -(discountAmt - productDisAmt), R.color.color_333,
                                R.color.order_discount_red_color));
                    } else {
                        priceList.add(new OfferPriceModel("订单自定义折扣",
                                -(discountAmt - productDisAmt), R.color.color_333,
                                R.color.order_discount_red_color));
                    }
                }
            }
            // The main and extra discount types each add their own rows, so an order can show two
            // of them.
            addDiscountType(discountType);
            addDiscountType(discountTypeExtra);

            if (timesCardDisAmt > 0) {
                priceList.add(new OfferPriceModel("次卡优惠", -timesCardDisAmt,
                        R.color.color_333, R.color.order_discount_red_color));
            }

            if (fullMinusAmt > 0) {
                priceList.add(new OfferPriceModel("满减优惠", -fullMinusAmt, R.color.color_333,
                        R.color.order_discount_red_color));
            }

            // A JSON error stops at the failing element; rows already added from earlier elements
            // stay in the list.
            if (!TextUtils.isEmpty(unionPayPromotionDetail)) {
                try {
                    JSONArray jsonArray = new JSONArray(unionPayPromotionDetail);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        UnionPayPromotionModel model = new UnionPayPromotionModel();
                        model.parseWithJSON(jsonObject);
                        priceList.add(new OfferPriceModel(model.n, -model.a, R.color.color_333,
                                R.color.order_discount_red_color));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        priceList.add(new PriceTitleModel("结算清单", 2));

        if (platHongBao > 0) {
            priceList.add(new OfferPriceModel("红包金额", platHongBao));
        }

        // For cash, the list shows the amount received, then the cash row and the change row when
        // they apply. Other pay types get a single row, labelled as due while the order is payable
        // and as received otherwise.
        if ("CASH".equals(payType)) {
            priceList.add(new OfferPriceModel("orderRealAmt", "订单实收金额", orderRealAmt));
            // The separate cash-received row is added only when cash was received, `payAmt` is not
            // zero, and the payment is not split.
            if (cashReceivedAmt > 0 && payAmt != 0 && !morePay) {
                priceList.add(new OfferPriceModel("cashRealAmt", "现金实收金额",
                        cashReceivedAmt));
            }

            if (changeAmt > 0) {
                priceList.add(new OfferPriceModel("现金找零金额", changeAmt));
            }
        } else if (canPay) {
            priceList.add(new OfferPriceModel("orderRealAmt", "应付金额", orderRealAmt));
        } else {
            priceList.add(new OfferPriceModel("orderRealAmt", "实收金额", orderRealAmt));
        }

        // A split payment shows both parts. The first part is named by its pay type only when the
        // order was already paid before this parse; otherwise it is labelled as the amount still
        // to pay.
        if (morePay) {
            priceList.add(new PriceTitleModel("payType", "支付方式", 2));

            if (!TextUtils.isEmpty(payType)&&payDone) {
                priceList.add(new OfferPriceModel("payType", DBConstHelps.getPayTypeStr
                        (payType), cashRealAmt));
            } else {
                priceList.add(new OfferPriceModel("payType", "待付金额", cashRealAmt));
            }

            priceList.add(new OfferPriceModel("payType",
                    DBConstHelps.getPayTypeStr(payTypeExtra),
                    payAmtExtra));

        } else if (!TextUtils.isEmpty(payType)&&payDone) {
            priceList.add(new PriceTitleModel("payType", "支付方式", 2));
            priceList.add(new OfferPriceModel("payType", DBConstHelps.getPayTypeStr
                    (payType), payAmt));
        }

        // For a third-channel order in state "00", the refund amount is the full `payAmt`,
        // replacing the value from the JSON.
        if(isThirdOrder() && "00".equals(orderState)){
            refundAmt = payAmt;
        }
        if(isRefund){
            priceList.add(new PriceTitleModel("退款清单", 2));
            priceList.add(new OfferPriceModel("退款金额", refundAmt));
        }

        // Appends the rows added after the products. For example, with 3 products and 9 rows in
        // `priceList`, rows 3 to 8 follow the expanded products.
        pricePckList.addAll(priceList.subList(detailList.size(), priceList.size()));
    }

    /**
     * Empty or unknown codes add nothing. Codes "01" and "02" always add a row, even for a zero
     * amount, while "03", "04" and "05" add one only when their amount is positive.
     */
    private void addDiscountType(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "01":
                priceList.add(new OfferPriceModel("积分抵扣", -integralDeductionAmt,
                        R.color.color_333, R.color.order_discount_red_color));
                break;
            case "02":
                priceList.add(new OfferPriceModel("优惠券抵扣", -couponAmt,
                        R.color.color_333, R.color.order_discount_red_color));
                break;
            case "05":
                if (memberDayDisAmt > 0) {
                    priceList.add(new OfferPriceModel("会员日优惠", -memberDayDisAmt,
                            R.color.color_333, R.color.order_discount_red_color));
                }
                break;
            case "03":
                if (memberLevelDisAmt > 0) {
                    priceList.add(new OfferPriceModel("会员等级优惠", -memberLevelDisAmt
                            , R.color.color_333, R.color.order_discount_red_color));
                }
                break;
            case "04":
                if (memberPriceDisAmt > 0) {
                    String jf = "";
                    // For example, 120 points give the label suffix "(积分:120)"; zero or negative
                    // points give no suffix.
                    if (memberPoints > 0) {
                        jf = "(积分:" + memberPoints + ")";
                    }
                    priceList.add(new OfferPriceModel("会员折扣优惠" + jf, -memberPriceDisAmt
                            , R.color.color_333, R.color.order_discount_red_color));
                }
                break;
        }

    }

    /**
     * Rebuilt in the parse as the sum of total amount minus total discount over the non-deleted
     * products.
     */
    @Expose(deserialize = false, serialize = false)
    private long productDisAmt = 0L;
    /**
     * Read from the JSON, then replaced by `payAmt` for third-channel orders in state "00".
     */
    @Expose(deserialize = false, serialize = false)
    private long refundAmt = 0L;
    @Expose(deserialize = false, serialize = false)
    private boolean hasCellPackage;

    /**
     * Needs a prior parse, because it reads `detailList`, `curGoodsListJSON` and `orderVersion`.
     * If the saved record's `getRecUpdTm()` equals `getOrderVersion()`, nothing is compared, the
     * list comes back empty and nothing is saved.
     */
    public List<ChangeOrderProductModel> checkGoodsUpdate() throws Exception {
        updateGoodsList.clear();

        OrderPrintModel orderPrintModel = SqliteProductManager.getInstance()
                .findOrderPrintModel(orderNo);

        boolean versionChange = orderPrintModel == null || !getOrderVersion().equals
                (orderPrintModel
                .getRecUpdTm());

        if (versionChange) {
            Map<Long, OrderProductModel> lastData = null;
            // The baseline map holds only the confirmed dishes from the last saved product JSON,
            // keyed by `getDetailNo()`.
            if (orderPrintModel != null&&orderPrintModel.getLastGoodsListJson().length()>0) {
                try {
                    JSONArray array = new JSONArray(orderPrintModel.getLastGoodsListJson());
                    if (array.length() > 0) {
                        lastData = new HashMap<>(array.length());
                    }
                    for (int i = 0; i < array.length(); i++) {
                        OrderProductModel orderProductModel = new OrderProductModel();
                        orderProductModel.parseWithJSON(array.optJSONObject(i));

                        if (orderProductModel.isDishConfirm()) {
                            lastData.put(orderProductModel.getDetailNo(), orderProductModel);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            updateGoods = false;
            if (lastData != null && lastData.size() > 0) {
                // A detail number missing from the baseline is reported with kind 1 unless it is
                // already print-marked. One that was live in the baseline but is now deleted is
                // reported with kind 2.
                for (OrderProductModel model : detailList) {
                    OrderProductModel lastModel = lastData.get(model.getDetailNo());
                    if (lastModel == null) {
                        if(!model.isDishPrintState()){
                            updateGoodsList.add(new ChangeOrderProductModel(model, 1));
                        }
                    } else {
                        if (!lastModel.isDelete() && model.isDelete()) {
                            updateGoodsList.add(new ChangeOrderProductModel(model, 2));
                        }
                    }
                }
            } else {
                // With no usable baseline, every dish in `detailList` that is not print-marked is
                // reported with kind 1, deleted ones included.
                for (OrderProductModel model : detailList) {
                    if(!model.isDishPrintState()){
                        updateGoodsList.add(new ChangeOrderProductModel(model, 1));
                    }
                }
            }
        }

        // The baseline is saved only when something was reported, so a version change with no
        // reportable difference leaves the old baseline and version in place.
        updateGoods = updateGoodsList.size() > 0;
        if (updateGoods) {
            if (orderPrintModel == null) {
                orderPrintModel = new OrderPrintModel(orderNo, curGoodsListJSON, orderVersion);
            } else {
                orderPrintModel.setLastGoodsListJson(curGoodsListJSON);
                orderPrintModel.setRecUpdTm(orderVersion);
            }
            SqliteProductManager.getInstance().saveOrUpdateOrderPrint(orderPrintModel);
        }
        XLog.d("对比本地变化的商品：" + versionChange + " 数量：" + updateGoodsList.size());
        // Returns the same field instance each time; it is cleared at the start of the next call.
        return updateGoodsList;
    }

    public boolean isUpdateGoods() {
        return updateGoods;
    }

    @Expose(deserialize = false, serialize = false)
    private boolean updateGoods = false;

    public double getProductCount() {
        return productCount;
    }

    @Expose(deserialize = false, serialize = false)
    private double productCount;

    public double getRefundProductCount() {
        return refundProductCount;
    }

    @Expose(deserialize = false, serialize = false)
    private double refundProductCount;

    @Expose(deserialize = false, serialize = false)
    private List<ChangeOrderProductModel> updateGoodsList = new ArrayList<>();

    @Expose(deserialize = false, serialize = false)
    private boolean isLabelProduct;

    @Expose(deserialize = false, serialize = false)
    public boolean needPrint;
    //已经提醒过声音
    @Expose(deserialize = false, serialize = false)
    public boolean newOrderVoice;

    /**
     * Order type "02" picks out the orders that get the delivery-fee row, the delivery tag and the
     * special handling of the container fee.
     */
    public boolean isCellOrder() {
        return "02".equals(orderType);
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getMealTm() {
        return mealTm;
    }

    /**
     * True when `expressState` is "8" and the order state is not one of the third-channel refund
     * states.
     */
    public boolean isCustomerCancel(){
        return !DataConstants.OrderStatus.thirdRefundStates.contains(orderState)&&"8".equals(expressState);
    }

    public boolean isHeavyOrder(){
        return "1".equals(isMealOrder);
    }

    @Expose(deserialize = false, serialize = false)
    public boolean useDeskPrint = false;

    @Expose(deserialize = false, serialize = false)
    public boolean usePadPrint = false;

    @Expose(deserialize = false, serialize = false)
    public boolean allTicketPrint = false;

    public String getTableTalvatiaId() {
        if (tableTalvatiaId == null) {
            tableTalvatiaId = "";
        }
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }


    /**
     * States "01" and "88" decide both the list of unconfirmed dishes and the labelling of the
     * amount row as due.
     */
    public boolean isCanPay() {
        return "01".equals(orderState) || "88".equals(orderState);
    }

    /**
     * The channel type must be "01" or "00", and card payment is excluded. States "99", "88", "00"
     * and "01" never allow a refund; "05" and "06" follow the shop setting; any other state allows
     * it.
     */
    public boolean isCanRefund() {
        boolean isT0OrT1 = "01".equals(channelType) || "00".equals(channelType);

        if (isT0OrT1) {
            if ("BRUSHCARD".equals(payType)) {
                return false;
            }
        } else {
            return false;
        }

        if ("99".equals(orderState) || "88".equals(orderState) || "00".equals(orderState)
                || "01".equals(orderState)) {
            return false;
        }
        if ("05".equals(orderState) || "06".equals(orderState)) {
            return SSAppConfig.getShopConfig().isOrderRefundMark();
        }

        return true;
    }

    /**
     * For example, a non-third order in state "01" shows `cashierDisAmt`, while a third-channel
     * order or one in state "05" shows `payAmt`.
     */
    public long displayPayAmt() {
        return (!isThirdOrder() && ("01".equals(orderState) || "00".equals
                (orderState))) ? cashierDisAmt : payAmt;
    }

    public boolean hasLabelProduct() {
        return isLabelProduct;
    }

    /**
     * Joins the address and the door number with a space. After any parse the address object
     * exists, so the empty-string branch applies only before the first parse.
     */
    public String getAddress() {
        if (orderAddressInfo != null) {
            return orderAddressInfo.getAddres() + " " + orderAddressInfo.getDoorNum();
        }
        return "";
    }

    public String getDistance() {
        return "0m";
    }

    /**
     * Any `expressState` other than "1" or "0", including "8", counts as sending.
     */
    public boolean isCellSending() {
        return !"1".equals(this.expressState) && !"0".equals(this.expressState);
    }

    /**
     * Evaluated as (type "02" and state "0") or state "1"; state "1" alone is enough for any order
     * type.
     */
    public boolean isCanExpressCancel() {
        return (this.isCellOrder() && "0".equals(this.getExpressState()))
                || "1".equals(this.getExpressState());
    }

    /**
     * True when there is no `openid`, the same condition `isAddPointFlag` requires before it can
     * return true.
     */
    public boolean isUseVIPDiscount() {
        return TextUtils.isEmpty(openid);
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    //订单已取消
    public boolean isCancelOrder() {
        return "00".equals(orderState);
    }

    /**
     * States "00", "01" and "88". The parse treats every other state as paid when it sets each
     * product's pay flag.
     */
    public boolean isNotPay(){
        return "00".equals(orderState)||"01".equals(orderState)||"88".equals(orderState);
    }

    public boolean isDoneOrder(){
        return "05".equals(orderState)||"06".equals(orderState);
    }
    public boolean isCanComplete(){
        return "02".equals(orderState)||"03".equals(orderState)||"04".equals(orderState);
    }

    public String showUserMemo() {
        return TextUtils.isEmpty(userMemo) ? "" : "备注：" + userMemo;
    }

    /**
     * Different order numbers fall back to `Object` equality, so only the same instance or the
     * same `orderNo` compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OrderModel) {
            OrderModel model = (OrderModel) obj;
            if (orderNo == model.getOrderNo()) {
                return true;
            }
        }
        return super.equals(obj);
    }

    public boolean getPendingOrder() {
        return pendingOrder;
    }

    /**
     * For example, a `cashierDisAmt` of 5000 minus a `payAmtExtra` of 2000 gives 3000.
     */
    public long getScanPay() {
        return getCashierDisAmt() - getPayAmtExtra();
    }

    public String getRefundTm() {
        return refundTm;
    }

    public void setRefundTm(String refundTm) {
        this.refundTm = refundTm;
    }

    public long getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(long refundAmt) {
        this.refundAmt = refundAmt;
    }

    /**
     * `&&` binds tighter than `||`, so this means dine-in and (state "88", or channel "00" with
     * state "01").
     */
    public boolean isPreOrder(){
        return isHeavyOrder()&&("88".equals(orderState)||"00".equals(mealConfirmChannel)&&"01".equals(orderState));
    }

    /**
     * Dine-in orders and orders with an empty `termName` use the table terminal name; other orders
     * use `termName`.
     */
    public String getDeskName(){
        return isHeavyOrder()||TextUtils.isEmpty(termName)?tableTermName:getTermName();
    }

    /**
     * Dine-in orders print the table terminal name; others print "#" plus the meal code, for
     * example "#12".
     */
    public String getPrintNo(){
        return isHeavyOrder()?tableTermName:"#"+getMealCode();
    }

    public String getIsMealOrder() {
        return isMealOrder;
    }

    public void setIsMealOrder(String isMealOrder) {
        this.isMealOrder = isMealOrder;
    }

    /**
     * Needs both a non-empty third-party order number and a channel type in `ThridChannels`.
     */
    public boolean isThirdOrder(){
        return !TextUtils.isEmpty(thirdOrderNo)&& DataConstants.ChannelType.ThridChannels.contains
                (getChannelType());
    }

    public boolean isFyThirdOrder(){
        return DataConstants.ChannelType.FyThirdChannels.contains(getChannelType());
    }

    public long getOrderInAmt(){
        return isThirdOrder()? thirdMchntIncome : displayPayAmt();
    }


    /**
     * Allowed when the order is not yet invoiced, shows at least 100, is paid and is not in state
     * "99". A partly refunded order is also allowed when the shown amount minus the refund exceeds
     * 100. For example, 5000 with 1000 refunded qualifies.
     */
    public boolean isCanDrawInvoice(){
        boolean dr = !"1".equals(invoiceState)&&displayPayAmt()>=100&&!isNotPay()&&!"99".equals(orderState);
        return (isPartRefundOrder() && displayPayAmt()-refundAmt > 100) || dr;
    }

    @Expose(deserialize = false,serialize = false)
    private boolean canChooseCustomDis;

    public String getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public boolean isCanAntiCheckout(){
        return isHeavyOrder()&&!isNotPay()&&!orderState.equals("99")&&!DataConstants.SSPayType.NOT_ANTI_CHECKOUT.contains(payType);
    }

    /**
     * Third-channel orders count as refunded when their state is in `thirdRefundStates`; all other
     * orders only in state "99".
     */
    public boolean isRefundOrder(){
        boolean isThirdRefund = isThirdOrder()&&DataConstants.OrderStatus.thirdRefundStates.contains(orderState);
        boolean isFyRefund = !isThirdOrder()&&"99".equals(orderState);
        return isThirdRefund||isFyRefund;
    }

    /**
     * A third-channel order with a refund amount that differs from the shown amount is partial
     * only if some product is deleted. Other orders are partial when the amounts differ and the
     * order is a refund.
     */
    public boolean isPartRefundOrder(){
        boolean amountDiffers =  refundAmt != displayPayAmt();
        if(amountDiffers&&isThirdOrder()){
            for (OrderProductModel model:detailList){
                if(model.isDelete()){
                    return true;
                }
            }
            return false;
        }
        return amountDiffers&&isRefundOrder();
    }

    public boolean hasNotConfirmDish(){
        return notConfirmDishCount>0;
    }

    public boolean isErrorAmt(){
        return "9".equals(commentState);
    }

    public boolean isMergeOrder(){
        return "8".equals(commentState);
    }

    /**
     * Searches `pricePckList` so that package sub-items are found as well. Every row of type
     * `TYPE_PRICE` is treated as an `OrderProductModel`.
     */
    public OrderProductModel getOrderProductModelById(long id){
        for (PriceModel cc:pricePckList){
            if(cc.getType()==PriceModel.TYPE_PRICE){
                OrderProductModel der = (OrderProductModel) cc;
                if(der.getDetailNo()==id){
                    return der;
                }
            }
        }
        return null;
    }

    public boolean isAntiCheckouted(){
        return hasReverse;
    }

    public boolean isCanChooseCustomDis(){
        return canChooseCustomDis;
    }


    /**
     * Tests the raw `mealCode` field, so a null code gives false without being replaced by "".
     */
    public boolean isBarPrint(){
        return "0000".equals(mealCode);
    }

    //是否是挂账订单，1 是挂账   0不是挂账
    public boolean isCreditOrder(){
        return "1".equals(isAccountOrder);
    }

    /**
     * A credit order counts as settled once `payType` is set to anything other than "account"; an
     * empty type or "account" means it is still waiting.
     */
    public boolean isCreditPayDone(){
        return "1".equals(isAccountOrder)&&!TextUtils.isEmpty(payType)&&!"account".equals(payType);
    }

    public boolean isCreditPayWait(){
        return "1".equals(isAccountOrder)&&(TextUtils.isEmpty(payType)||"account".equals(payType));
    }

    public boolean isHasCellPackage() {
        return hasCellPackage;
    }

    public boolean isThirdIsBasketsGroup(){
        return DataConstants.thirdIsBasketsType.GROUP_TYPES.contains(thirdIsBaskets);
    }

    public boolean isThirdIsBasketsBooking(){
        return DataConstants.thirdIsBasketsType.BOOKING_TYPES.contains(thirdIsBaskets);
    }

    //是否积分
    public boolean isAddPointFlag(){
        if(!TextUtils.isEmpty(openid)){
            return false;
        }

        if(isCreditPayWait()){
           return false;
        }

        if(isCanComplete()||isDoneOrder()){
            return addPointFlag;
        }

        return false;
    }

    //是否多支付
    public boolean isMorePay(){
        return payAmtExtra >= 0 && !TextUtils.isEmpty(payTypeExtra);
    }

    @Expose(deserialize = false,serialize = false)
    private boolean productAllDone = false;

    @Expose(deserialize = false,serialize = false)
    public boolean formOrderList = false;

    //是否是小程序申请退款
    public boolean isXiaoChengXuApplyRefund(){
        return "8".equals(expressState);
    }

    //是否是待审核退款
    public boolean isRefundWaitAudit(){
        // True when the state is in `canRefundStates` and the comment level is "08".
        return DataConstants.OrderStatus.canRefundStates.contains(orderState)&&"08".equals(commentLevel);
    }

    public boolean isVaildOrderNo(){
        return orderNo>100;
    }

    public boolean isOffline() {
        return isOffline;
    }

    /**
     * For example, a delivery order with meal code "12" gives "外卖 :#12". A non-dine-in order whose
     * memo mentions neither keyword gives "自取:" followed by the order number.
     */
    public String getOrderTagForUi(boolean withOrderNo){
        StringBuilder stringBuilder = new StringBuilder();
        if(isCellOrder()){
            stringBuilder.append("外卖");
            if(withOrderNo){
                if(!TextUtils.isEmpty(getMealCodeStr())){
                    stringBuilder.append(" :#");
                    stringBuilder.append(getMealCodeStr());
                }else {
                    stringBuilder.append(":");
                    stringBuilder.append(getOrderNoStr());
                }

            }
        }else {
            if(isHeavyOrder()){
                stringBuilder.append("堂食");
            }else {
                if(!TextUtils.isEmpty(getUserMemo())){
                    if(getUserMemo().contains("堂食")){
                        stringBuilder.append("堂食");
                    }else if(getUserMemo().contains("外带")){
                        stringBuilder.append("外带");
                    }else {
                        stringBuilder.append("自取");
                    }
                }else {
                    stringBuilder.append("自取");
                }
            }
            if(withOrderNo){
                stringBuilder.append(":");
                stringBuilder.append(getOrderNoStr());
            }
        }

        return stringBuilder.toString();
    }
}
