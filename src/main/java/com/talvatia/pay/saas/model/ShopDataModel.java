/*
 * Carries a shop's settings as one flat object: identity and contact details, feature switches
 * held as short code strings, payment capability booleans, and lists of menus, discounts, goods
 * and pay methods. There is no logic beyond accessors: each method reads or writes exactly one
 * field. Setters store what they are given, null included, and replace any default. Most strings
 * and every list start as null, while a few strings start empty or blank, so a reader has to cope
 * with null, empty and set values alike.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.dialog.models.DiscountItemModel;

import java.util.List;

public class ShopDataModel extends BaseModel {
    /**
     * These string fields, down to isRefundAudit, have no initial value and read as null until
     * set, so compare them as "1".equals(flag) rather than flag.equals("1") to avoid a
     * NullPointerException.
     */
    private String updateGoodsStock;//是否下单扣减库存
    private String eatInOpenTime;//店内订单是否启用明早提醒
    private String phoneQueryFlag;//商家开启手机号模糊查询（0是，1否
    private String takeOutOpenTime;//店外订单是否启用明早提醒
    /**
     * Held separately from termId; neither accessor reads or falls back to the other, so setting
     * one leaves the other unchanged.
     */
    private String defaultTermId;
    private String isMemberMobileFuzzy;//是否开启会员信息脱敏(0是，1否)
    private String isRefundAudit;//商家是否开启退单审核
    private String expressCompany;//配置的物流公司
    /**
     * Starts as an empty string rather than null, so before a value arrives both "1".equals and
     * "0".equals checks are false, and the switch reads as neither on nor off.
     */
    private String isMemberDiscount = "";//是否支付时打开会员折扣 1:打开，0：关闭
    private String clearTableModel;
    /**
     * Both opening-hours fields start empty, not null, and accept any string; no format check or
     * begin-before-end order is enforced here.
     */
    private String openHoursBegin = "";//营业开始时间
    private String openHoursEnd = "";//营业结束时间
    /**
     * Entries split on ';' and each entry on '|', so "A01|5;A02|3" gives id A01 with 5 and id A02
     * with 3; nothing in this class parses or validates that layout.
     */
    private String employeeCommission = "";//员工提成信息 “员工工号|员工提成;员工工号|员工提成”

    /**
     * Defaults to a single space, not an empty string, so isEmpty() is false until the value is
     * trimmed. Only a getter is declared for it.
     */
    private String busiModel = " ";//支持的经营模式IO
    private String chainFlag;//是否为连锁店的标记，0-否，1-是
    private String address;//餐厅地址
    /**
     * Starts empty like titu, and both are stored and returned as given.
     */
    private String gitu = "";//git授权码
    private String termId;//终端号
    private String shopName;//店名
    private String shopLogo;
    private String phone;//店长电话
    private String openCrmState;//开通CRM状态
    private String merType;
    private String receiptLogo;
    private String receiptAdUrl;//小票广告图片地址
    private String qrcodeUrl;
    private String titu = "";//titu计算授权码
    private String contacts = "";//联系人名字
    private String shopId;//店铺号
    private String merLogo;
    private String shopPwd = "";
    private String memberShareDiscount; // "0:翻台;1:分享"
    private String dishTicketSort; // 点菜单排序文案
    /**
     * These three payment switches start enabled, so a shop reads as accepting cash, scan and POS
     * payment until a setter turns one off.
     */
    private boolean isSupportCashPay = true;//是否支持现金支付
    private boolean isSupportScanPay = true;//是否支持扫码支付
    private boolean isSupportPosPay = true;//是否支持POS支付

    /**
     * The remaining booleans take Java's default false, so invoicing, meal-code reading, account
     * payment and zero wiping start disabled.
     */
    private boolean isSupportInvoice;//是否支持开发票功能 默认不支持
    private boolean isCustomMealCode;//是否支持默认读取餐号
    private boolean isSupportAccountPay;// 是否支持挂账
    private boolean isAutoZeroWiping;// 自动抹零功能开关

    /**
     * Every list field starts as null, and each getter returns the stored reference itself.
     * Callers must null-check, and any change they make to a returned list shows through this
     * object.
     */
    private List<String> permissionMenuList;
    private List<String> orderRemarkList;
    private List<String > shopSecondAdvertList;//广告图列表
    private List<VerifyMenuModel> shopMenuList;//菜单定时列表
    private List<DiscountItemModel> discountList;//商家优惠列表
    private List<DefGoodsInfo> defGoodsList;//常用商品列表
    private List<BusiTypeModel> supportBusiModelList;//支持的店铺功能列表
    private List<PaySupportModel> shopPayTypeList;//扫码支付信息

    public String getEmployeeCommission() {
        return employeeCommission;
    }

    public void setEmployeeCommission(String employeeCommission) {
        this.employeeCommission = employeeCommission;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getReceiptAdUrl() {
        return receiptAdUrl;
    }

    public void setReceiptAdUrl(String receiptAdUrl) {
        this.receiptAdUrl = receiptAdUrl;
    }

    public String getReceiptLogo() {
        return receiptLogo;
    }

    public void setReceiptLogo(String receiptLogo) {
        this.receiptLogo = receiptLogo;
    }

    public String getGitu() {
        return gitu;
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    public String getTitu() {
        return titu;
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }

    /**
     * Separate from shopPayTypeList, which holds PaySupportModel entries; the two are set and read
     * independently.
     */
    private List<PayTypeModel> payTypeList;

    public List<PayTypeModel> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeModel> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public List<DiscountItemModel> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountItemModel> discountList) {
        this.discountList = discountList;
    }

    public String getOpenCrmState() {
        return openCrmState;
    }

    public void setOpenCrmState(String openCrmState) {
        this.openCrmState = openCrmState;
    }

    public List<VerifyMenuModel> getShopMenuList() {
        return shopMenuList;
    }

    public void setShopMenuList(List<VerifyMenuModel> shopMenuList) {
        this.shopMenuList = shopMenuList;
    }

    /**
     * No matching setter is declared, so this reads as null unless the field is filled by other
     * means.
     */
    public List<String> getPermissionMenuList() {
        return permissionMenuList;
    }

    public String getShopPwd() {
        return shopPwd;
    }

    public void setShopPwd(String shopPwd) {
        this.shopPwd = shopPwd;
    }

    public String getDefaultTermId() {
        return defaultTermId;
    }

    public void setDefaultTermId(String defaultTermId) {
        this.defaultTermId = defaultTermId;
    }

    /**
     * This is a bean-style pair on a field named isSupportCashPay. Bean introspection sees the
     * property as supportCashPay, while field-based mapping sees isSupportCashPay. The other
     * is-prefixed booleans follow the same pattern.
     */
    public boolean isSupportCashPay() {
        return isSupportCashPay;
    }

    public void setSupportCashPay(boolean supportCashPay) {
        isSupportCashPay = supportCashPay;
    }

    public boolean isSupportScanPay() {
        return isSupportScanPay;
    }

    public void setSupportScanPay(boolean supportScanPay) {
        isSupportScanPay = supportScanPay;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    /**
     * Returns "" rather than null when never set, because of the field's initializer.
     */
    public String getIsMemberDiscount() {
        return isMemberDiscount;
    }

    public void setIsMemberDiscount(String isMemberDiscount) {
        this.isMemberDiscount = isMemberDiscount;
    }

    public boolean isCustomMealCode() {
        return isCustomMealCode;
    }

    public void setCustomMealCode(boolean customMealCode) {
        isCustomMealCode = customMealCode;
    }

    public List<String> getShopSecondAdvertList() {
        return shopSecondAdvertList;
    }

    public void setShopSecondAdvertList(List<String> shopSecondAdvertList) {
        this.shopSecondAdvertList = shopSecondAdvertList;
    }

    public List<String> getOrderRemarkList() {
        return orderRemarkList;
    }

    public void setOrderRemarkList(List<String> orderRemarkList) {
        this.orderRemarkList = orderRemarkList;
    }

    public boolean isSupportInvoice() {
        return isSupportInvoice;
    }

    public void setSupportInvoice(boolean supportInvoice) {
        isSupportInvoice = supportInvoice;
    }

    public List<DefGoodsInfo> getDefGoodsList() {
        return defGoodsList;
    }

    public void setDefGoodsList(List<DefGoodsInfo> defGoodsList) {
        this.defGoodsList = defGoodsList;
    }

    public String getClearTableModel() {
        return clearTableModel;
    }

    public void setClearTableModel(String clearTableModel) {
        this.clearTableModel = clearTableModel;
    }

    public List<BusiTypeModel> getSupportBusiModelList() {
        return supportBusiModelList;
    }

    public void setSupportBusiModelList(List<BusiTypeModel> supportBusiModelList) {
        this.supportBusiModelList = supportBusiModelList;
    }

    public boolean isSupportPosPay() {
        return isSupportPosPay;
    }

    public void setSupportPosPay(boolean supportPosPay) {
        isSupportPosPay = supportPosPay;
    }

    public List<PaySupportModel> getShopPayTypeList() {
        return shopPayTypeList;
    }

    public void setShopPayTypeList(List<PaySupportModel> shopPayTypeList) {
        this.shopPayTypeList = shopPayTypeList;
    }

    public boolean isAutoZeroWiping() {
        return isAutoZeroWiping;
    }

    public void setAutoZeroWiping(boolean autoZeroWiping) {
        isAutoZeroWiping = autoZeroWiping;
    }

    public String getDishTicketSort() {
        return dishTicketSort;
    }

    public void setDishTicketSort(String dishTicketSort) {
        this.dishTicketSort = dishTicketSort;
    }

    public String getMemberShareDiscount() {
        return memberShareDiscount;
    }

    public void setMemberShareDiscount(String memberShareDiscount) {
        this.memberShareDiscount = memberShareDiscount;
    }

    /**
     * Only a getter exists for this flag, and it returns null unless the field is filled by other
     * means.
     */
    public String getPhoneQueryFlag() {
        return phoneQueryFlag;
    }

    public boolean isSupportAccountPay() {
        return isSupportAccountPay;
    }

    public void setSupportAccountPay(boolean supportAccountPay) {
        isSupportAccountPay = supportAccountPay;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getChainFlag() {
        return chainFlag;
    }

    public void setChainFlag(String chainFlag) {
        this.chainFlag = chainFlag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpenHoursBegin() {
        return openHoursBegin;
    }

    public void setOpenHoursBegin(String openHoursBegin) {
        this.openHoursBegin = openHoursBegin;
    }

    public String getOpenHoursEnd() {
        return openHoursEnd;
    }

    public void setOpenHoursEnd(String openHoursEnd) {
        this.openHoursEnd = openHoursEnd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTermId() {
        return termId;
    }

    public String getBusiModel() {
        return busiModel;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getMerLogo() {
        return merLogo;
    }

    public void setMerLogo(String merLogo) {
        this.merLogo = merLogo;
    }

    /**
     * Like phoneQueryFlag, shopId has a getter but no setter in this class.
     */
    public String getShopId() {
        return shopId;
    }

    public String getEatInOpenTime() {
        return eatInOpenTime;
    }

    public void setEatInOpenTime(String eatInOpenTime) {
        this.eatInOpenTime = eatInOpenTime;
    }


    public String getTakeOutOpenTime() {
        return takeOutOpenTime;
    }

    public void setTakeOutOpenTime(String takeOutOpenTime) {
        this.takeOutOpenTime = takeOutOpenTime;
    }

    public String getUpdateGoodsStock() {
        return updateGoodsStock;
    }

    public void setUpdateGoodsStock(String updateGoodsStock) {
        this.updateGoodsStock = updateGoodsStock;
    }

    public String getIsMemberMobileFuzzy() {
        return isMemberMobileFuzzy;
    }

    public void setIsMemberMobileFuzzy(String isMemberMobileFuzzy) {
        this.isMemberMobileFuzzy = isMemberMobileFuzzy;
    }

    public String getIsRefundAudit() {
        return isRefundAudit;
    }

    public void setIsRefundAudit(String isRefundAudit) {
        this.isRefundAudit = isRefundAudit;
    }

    public String getMerType() {
        return merType;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }
}
