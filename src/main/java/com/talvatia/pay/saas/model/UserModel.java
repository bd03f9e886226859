/*
 * Holds a merchant's shop profile on top of the parent user model, filled in one step by
 * setShopDataModel from a ShopDataModel, and derives display text and business-mode checks from
 * it. Several getters replace a null field with an empty string or list and store it, so later
 * calls return the same object. The business model code read through getBusiModel drives the
 * light, heavy, bar, desk, retail and gas tests. Those tests in turn shape the permission menu
 * list and the auto-clear-desk flag. The permission and shop menu lists are refilled in place, so
 * a list a caller already holds sees each reload.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.AppConst;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserModel extends SPUserModel {

    private String   mchntCd;           // 商户编号
    private String   phone;             // 商户电话
    private String   merLogo;           // 商户LOGO
    private String   shopLogo;
    private String   mchntName;          // 商户名称
    private String   shopId;
    private String   shopCode;
    private String   shopName;           // 店铺名称
    private String   address;            // 店铺地址
    private boolean storeHouse;         // 库存管理
    private String   openHoursBegin = "";     // 开门时间
    private String   openHoursEnd = "";       // 关门时间
    private String   qrcodeUrl;          // 店铺二维码URL
    private String   merType;             // 商户类型：psbc，邮储银行
    private String   openCrmState;
    private boolean  openedCrm;
    private List<DefGoodsInfo> defGoodsList;
    private List<DiscountItemModel> discountList;
    private String eatInOpenTime;//堂食授权时间
    private String takeOutOpenTime;//外卖授权时间
    private List<String> shopSecondAdvertList;
    /**
     * Taken from the app config when the object is built; setAppSn can replace it later.
     */
    private String appSn = LMAppConfig.appSn;               //App编号
    private String gitu = "";                // 经度
    private String titu = "";                // 纬度
    /**
     * Starts as a single space, which matches none of the mode codes tested below, so every mode
     * check is false until a shop model is loaded, except in the oil app where getBusiModel forces
     * "11".
     */
    private String busiModel = " ";           //轻商模式 重商模式	1：轻商模式  2：重商模式
    private String cashierId;           //收银员id
    private String termId;              //终端号
    private String defaultVersion; // 默认的版本
    private String shopPwd = "";//店铺密码
    private String phoneQueryFlag;//是否支持手机号查询 1：支持 其他：不支持
    /**
     * Created non-null; setShopDataModel clears and refills this same list object rather than
     * replacing it.
     */
    private List<String> permissionMenuList = new ArrayList<>();
    private String ticket;

    private String wxOrgId;
    private List<VerifyMenuModel> shopMenuList;// 门店菜单
    private String                defaultTermId;//默认终端号
    private String contacts ="";//联系人信息
    private String expressCompany;
    private String isMemberDiscount="";//是否支持会员折扣 1：支持；其他：不支持
    private boolean isCustomMealCode;//自定义餐码
    private List<BusiTypeModel> supportBusiModelList;
    private boolean isSupportCashPay=true;//支持现金支付
    private boolean isSupportScanPay=true;//支持扫码支付
    private boolean isSupportPosPay=true;//支持刷卡支付
    private boolean isSupportInvoice;//是否支持发票
    private List<PaySupportModel> shopPayTypeList;
    private List<String> orderRemarkList;   // 订单备注集
    private boolean cloudFlag;
    private boolean isSupportAccountPay;//是否支持记账支付
    private String employeeCommission = "";
    private String dishTicketSort;//菜品排序规则 01：按菜品排序
    private boolean isAutoClearDesk=true;    //是否自动清台 true 自动清台 false 不自动清台
    private boolean isAutoZeroWiping=false;    //是否自动抹零
    private String specialMchntType = "";//商户特殊类型
    private boolean memberShareDiscount;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getEmployeeCommission() {
        return employeeCommission;
    }

    public void setEmployeeCommission(String employeeCommission) {
        this.employeeCommission = employeeCommission;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getMerLogo() {
        return merLogo;
    }

    public void setMerLogo(String merLogo) {
        this.merLogo = merLogo;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getMchntName() {
        return mchntName;
    }

    public void setMchntName(String mchntName) {
        this.mchntName = mchntName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    /**
     * Null and empty names both display as "--"; the field itself is left unchanged.
     */
    public String getShopName() {
        if(TextUtils.isEmpty(shopName)){
            return "--";
        }
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * A null address is replaced by "" and stored, so callers never get null; getTermId,
     * getReceiptLogo, getPhone, getQrcodeUrl, getReceiptAdUrl and getDefaultTermId follow the same
     * pattern.
     */
    public String getAddress() {
        if (address == null) {
            address = "";
        }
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

    /**
     * Null reads as "0", otherwise the stored text is trimmed, so " 120.15 " gives "120.15"; an
     * empty value stays empty rather than becoming "0".
     */
    public String getGitu() {
        return gitu == null ? "0" : gitu.trim();
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    /**
     * Same rule as getGitu.
     */
    public String getTitu() {
        return titu == null ? "0" : titu.trim();
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }


    public String getAppSn() {
        return appSn;
    }


    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }


    public String getDefaultVersion() {
        return defaultVersion;
    }

    public void setDefaultVersion(String defaultVersion) {
        this.defaultVersion = defaultVersion;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }


    /**
     * Because null becomes "" here, isDefaultDevice can call endsWith on the result without a null
     * check.
     */
    public String getTermId() {
        if(termId == null){
            termId = "";
        }
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }


    private String receiptLogo;


    public String getReceiptLogo() {
        if (receiptLogo == null)
            receiptLogo = "";
        return receiptLogo;
    }

    public void setReceiptLogo(String receiptLogo) {
        this.receiptLogo = receiptLogo;
    }


    public List<DiscountItemModel> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountItemModel> discountList) {
        this.discountList = discountList;
    }


    public String getPhone() {
        if (phone == null) {
            phone = "";
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public String getQrcodeUrl() {
        if (qrcodeUrl == null) {
            qrcodeUrl = "";
        }
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getReceiptAdUrl() {
        if (receiptAdUrl == null)
            receiptAdUrl = "";
        return receiptAdUrl;
    }

    public void setReceiptAdUrl(String receiptAdUrl) {
        this.receiptAdUrl = receiptAdUrl;
    }

    private String receiptAdUrl;

    public String openHours() {
        String openTime = "";
        // Only when both times are empty does this give the all-day text. Otherwise a time shorter
        // than four characters is shown as given, and a null one as empty. For example, "0930" and
        // "2200" give "09:30 ~ 22:00".
        if (TextUtils.isEmpty(openHoursBegin) && TextUtils.isEmpty(openHoursEnd)) {
            openTime = "全天营业";
        } else {
            openTime = formatOpenHour(openHoursBegin) + " ~ " + formatOpenHour(openHoursEnd);
        }

        return openTime;
    }

    /**
     * Only the first four characters are used, so a longer value such as "093000" still gives
     * "09:30".
     */
    private static String formatOpenHour(String time) {
        if (time == null) {
            return "";
        }
        if (time.length() < 4) {
            return time;
        }
        return time.substring(0, 2) + ":" + time.substring(2, 4);
    }

    private List<PayTypeModel> payTypeList;

    public List<PayTypeModel> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeModel> payTypeList) {
        this.payTypeList = payTypeList;
    }

    /**
     * Runs three adjustments on the stored list once per load, guarded by
     * isHandlePermissionMenuList, and edits the list in place, so the changes persist for every
     * later caller and for any reference already handed out.
     */
    public List<String> getPermissionMenuList() {
        if(permissionMenuList==null){
            permissionMenuList = new ArrayList<>();
        }
        if(permissionMenuList!=null&&!isHandlePermissionMenuList){
            // 501103 is kept only alongside 501125: if 501103 is present without 501125 it is
            // removed, and if neither is present 501125 is added. So ["501103"] becomes [] while
            // [] becomes ["501125"].
            if(permissionMenuList.contains("501103")||permissionMenuList.contains("501125")){
                if(permissionMenuList.contains("501103")&&!permissionMenuList.contains("501125")){
                    permissionMenuList.remove("501103");
                }
            } else {
                permissionMenuList.add("501125");
            }
            // product_manager follows isBusiGas: added once for modes "6" and "11", removed for
            // every other mode; the contains check keeps it from being duplicated.
            if(isBusiGas()){
                if(!permissionMenuList.contains("product_manager")){
                    permissionMenuList.add("product_manager");
                }
            } else {
                permissionMenuList.remove("product_manager");
            }
            // table_qr_code is removed in light and desk modes and added, without duplication, in
            // all others, including the retail and gas modes.
            if(isLightBusi()||isDeskBusi()){
                permissionMenuList.remove("table_qr_code");
            } else {
                if (!permissionMenuList.contains("table_qr_code")) {
                    permissionMenuList.add("table_qr_code");
                }
            }
            // Set only after all three adjustments so later calls skip them; setShopDataModel
            // resets it when a loaded model brings a new list.
            isHandlePermissionMenuList = true;
        }
        //角色类型为0、4、5时不显示权限菜单
        if("0".equals(getRoleType())||"4".equals(getRoleType())||"5".equals(getRoleType())){
            permissionMenuList.clear();
        }
        return permissionMenuList;
    }


    public boolean isStoreHouse() {
        return storeHouse;
    }



    public String getWxOrgId() {
        return wxOrgId;
    }

    private boolean isHandlePermissionMenuList;

    public void setPermissionMenuList(List<String> permissionMenuList) {
        this.permissionMenuList = permissionMenuList;
    }

    public List<PaySupportModel> getShopPayTypeList() {
        return shopPayTypeList;
    }

    public String getOpenCrmState() {
        return openCrmState;
    }

    public void setOpenCrmState(String openCrmState) {
        this.openCrmState = openCrmState;
    }

    public boolean hasShopLogo() {
        return !TextUtils.isEmpty(receiptLogo) && receiptLogo.length() > 0;
    }


    public String getMerType() {
        return merType;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }

    public boolean isSubMnOpenCRM() {
        return "01".equals(openCrmState); // 子商户支持积分功能
    }

    public boolean isOpenCRM() {
        return openedCrm;
    }

    /**
     * True when either the sub-merchant CRM state is "01" or the opened-CRM flag is set.
     */
    public boolean isCanUsePoint() {
        // 是否支持积分功能
        return isSubMnOpenCRM() || isOpenCRM();
    }

    public void setOpenedCrm(boolean openedCrm) {
        this.openedCrm = openedCrm;
    }

    /**
     * In the oil app the field is overwritten with "11" on every read, whatever the loaded shop
     * model said, so isBusiNewGas, isBusiGas and isRetailBusi all hold there.
     */
    public String getBusiModel() {
        if(LMAppConfig.isOilApp()){
            busiModel = "11";
        }
        return busiModel;
    }

    public void setBusiModel(String busiModel) {
        this.busiModel = busiModel;
    }

    /**
     * Null becomes "" and is stored; callers never see null.
     */
    public String getShopPwd() {
        if(TextUtils.isEmpty(shopPwd)){
            shopPwd = "";
        }
        return shopPwd;
    }

    /**
     * Null or empty contacts show as "--" without changing the field.
     */
    public String getContacts() {
        if(TextUtils.isEmpty(contacts)){
            return "--";
        }
        return contacts;
    }

    public void setShopPwd(String shopPwd) {
        this.shopPwd = shopPwd;
    }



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

    public boolean isSupportPosPay() {
        return isSupportPosPay;
    }

    public void setSupportPosPay(boolean supportPosPay) {
        isSupportPosPay = supportPosPay;
    }

    public String getDefaultTermId() {
        if(defaultTermId == null){
            defaultTermId = "";
        }
        return defaultTermId;
    }

    public List<VerifyMenuModel> getShopMenuList() {
        if (shopMenuList == null) {
            this.shopMenuList = new ArrayList<>(10);
        }
        return shopMenuList;
    }

    public void setShopMenuList(List<VerifyMenuModel> shopMenuList) {
        this.shopMenuList = shopMenuList;
    }

    public void setDefaultTermId(String defaultTermId) {
        this.defaultTermId = defaultTermId;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }
    public String getIsMemberDiscount() {
        return isMemberDiscount;
    }

    public void setIsMemberDiscount(String isMemberDiscount) {
        this.isMemberDiscount = isMemberDiscount;
    }

    public List<String> getOrderRemarkList() {
        return orderRemarkList;
    }

    public void setOrderRemarkList(List<String> orderRemarkList) {
        this.orderRemarkList = orderRemarkList;
    }

    public boolean isCustomMealCode() {
        return isCustomMealCode;
    }

    public boolean isSupportInvoice() {
        return isSupportInvoice;
    }

    public void setSupportInvoice(boolean supportInvoice) {
        isSupportInvoice = supportInvoice;
    }
    public List<String> getShopSecondAdvertList() {
        if(shopSecondAdvertList==null){
            shopSecondAdvertList = new ArrayList<>();
        }
        return shopSecondAdvertList;
    }
    public List<DefGoodsInfo> getDefGoodsList(){
        return defGoodsList;
    }

    /**
     * 商家是否自配送
     * @return
     */
    public boolean isSelfDistribution(){
        return "02".equals(expressCompany);
    }
    /**
     * A null or empty default terminal never matches; otherwise it is a suffix test, so termId
     * "T0081234" with default "1234" counts as the default device.
     */
    public boolean isDefaultDevice(){
        if(TextUtils.isEmpty(defaultTermId)){
            return false;
        }
        return getTermId().endsWith(defaultTermId);
    }

    /**
     * 是否重商模式
     * @return
     */
    public boolean isHeavyBusi() {
        return "2".equals(getBusiModel());
    }

    public boolean isBarBusi() {
        return "3".equals(getBusiModel());
    }

    public boolean isLightBusi() {
        return "1".equals(getBusiModel());
    }
    public boolean isShowMemberPrice(){
        return "1".equals(isMemberDiscount);
    }

    /**
     * Returns false regardless of any field.
     */
    public boolean isMultiPay(){
        return false;
    }


    /**
     * Copies the shop profile field by field; a null model leaves every field unchanged.
     * Synchronized on this instance so two loads cannot interleave their writes.
     */
    public synchronized void setShopDataModel(ShopDataModel model) {

        if (model == null)
            return;
        setPhone(model.getPhone());
        setShopName(model.getShopName());
        setAddress(model.getAddress());
        setOpenHoursBegin(model.getOpenHoursBegin());
        setOpenHoursEnd(model.getOpenHoursEnd());
        setQrcodeUrl(model.getQrcodeUrl());
        setChainFlag(model.getChainFlag());
        setMerLogo(model.getMerLogo());
        setReceiptLogo(model.getReceiptLogo());
        setReceiptAdUrl(model.getReceiptAdUrl());
        setShopName(model.getShopName());
        setDiscountList(model.getDiscountList());
        setPayTypeList(model.getPayTypeList());
        setOpenCrmState(model.getOpenCrmState());
        setDefaultTermId(model.getDefaultTermId());
        setMerType(model.getMerType());
        setRefundAudit(model.getIsRefundAudit());
        setShopPwd(model.getShopPwd());
        setEatInOpenTime(model.getEatInOpenTime());
        setTakeOutOpenTime(model.getTakeOutOpenTime());
        // These flags are assigned directly, so a model reporting false turns off the defaults of
        // true.
        isSupportCashPay = model.isSupportCashPay();
        // Stored as returned; getSupportBusiModelList later removes and inserts entries in this
        // same list object.
        supportBusiModelList = model.getSupportBusiModelList();
        isSupportScanPay = model.isSupportScanPay();
        isSupportPosPay = model.isSupportPosPay();
        expressCompany = model.getExpressCompany();
        isMemberDiscount = model.getIsMemberDiscount();
        orderRemarkList = model.getOrderRemarkList();
        isCustomMealCode = model.isCustomMealCode();
        shopSecondAdvertList = model.getShopSecondAdvertList();
        phoneQueryFlag = model.getPhoneQueryFlag();
        isSupportInvoice = model.isSupportInvoice();
        shopPayTypeList = model.getShopPayTypeList();
        setEmployeeCommission(model.getEmployeeCommission());
        setMemberMobileFuzzy(model.getIsMemberMobileFuzzy());
        defGoodsList = model.getDefGoodsList();
        discountList = model.getDiscountList();


        // busiModel must be assigned before the desk check below, because isDeskBusi reads it
        // through getBusiModel; otherwise the clear-table rule would follow the previously loaded
        // mode.
        busiModel = model.getBusiModel();
        shopPayTypeList = model.getShopPayTypeList();
        // 桌台模式下清台模式为2时不自动清台
        if (isDeskBusi()) {
            isAutoClearDesk = !"2".equals(model.getClearTableModel());
        }else{
            // Outside desk modes auto clear is always on, whatever clear-table model the shop has.
            isAutoClearDesk = true;
        }
        isAutoZeroWiping = model.isAutoZeroWiping();
        dishTicketSort = model.getDishTicketSort();
        isSupportAccountPay = model.isSupportAccountPay();
        // Only the text "1" turns shared member discount on; null or any other value turns it off.
        memberShareDiscount = "1".equals(model.getMemberShareDiscount());
        // Clearing through the getter first runs the one-time adjustment on the old entries if it
        // is still pending, then empties the same list; resetting the flag after addAll makes the
        // adjustments rerun on the loaded entries at the next read.
        getPermissionMenuList().clear();
        if(model.getPermissionMenuList()!=null) {
            getPermissionMenuList().addAll(model.getPermissionMenuList());
            isHandlePermissionMenuList = false;
        }
        // The shop menu list is refilled in place the same way.
        getShopMenuList().clear();
        if(model.getShopMenuList()!=null) {
            getShopMenuList().addAll(model.getShopMenuList());
        }
        //单店默认追加的权限菜单
        if(isSingleShop()) {
            // When the model brought a list, this first add goes through getPermissionMenuList
            // with the flag just reset, so the adjustments run on the loaded entries before 501106
            // and 501124 are appended; neither is checked for duplicates.
            getPermissionMenuList().add("501106");
            getPermissionMenuList().add("501124");
        }
    }

    public boolean isCloudFlag() {
        return cloudFlag;
    }

    public void setCloudFlag(boolean cloudFlag) {
        this.cloudFlag = cloudFlag;
    }

    public boolean isSupportAccountPay() {
        return isSupportAccountPay;
    }

    public String getDishTicketSort() {
        return dishTicketSort;
    }

    public boolean isAutoClearDesk() {
        return isAutoClearDesk;
    }

    /**
     * 重商 或 酒吧，或餐饮项目
     *
     * @return
     */
    public boolean isDeskBusi() {
        return isHeavyBusi() || isBarBusi() || LMAppConfig.isDeskProject();
    }

    public boolean isFMA() {
        return "01".equals(specialMchntType);
    }

    public String getSpecialMchntType() {
        return specialMchntType;
    }

    /**
     * 是否零售业
     * @return
     */
    public boolean isRetailBusi(){
        // Mode codes "5", "6" and "11" count as retail, the last two through isBusiGas.
        return "5".equals(getBusiModel()) || isBusiGas();
    }

    /**
     * 是否加油机
     * @return
     */
    public boolean isBusiGas(){
        return "6".equals(getBusiModel())||isBusiNewGas();
    }

    /**
     * 是否新加油机
     * @return
     */
    public boolean isBusiNewGas(){
        return "11".equals(getBusiModel());
    }

    public boolean isDishTicketSortByGoods(){
        return "01".equals(dishTicketSort);
    }

    public boolean isPhoneQueryFlag(){
        return "1".equals(phoneQueryFlag);
    }

    /**
     * 是否零售业且开启零售自动支付
     * @return
     */
    public boolean isCustomerBusi() {
        return isRetailBusi() && SSAppConfig.getGeneralConfig().isRetailAutoPay();
    }

    public boolean isShowStore(){
        return "1".equals(getUpdateGoodsStock());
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

    /**
     * Filters the stored list in place on each call. Entries with an icon below 1 are dropped, the
     * type "1" entry is remembered and kept, and entries whose type is in the other-light list are
     * dropped. If any of those were dropped and no type "1" entry was seen, one is inserted at the
     * front. For types ["2", X] with X in that list, the result is ["1", "2"]. A second call finds
     * the inserted entry and changes nothing; a null list is replaced by a stored empty one.
     */
    public List<BusiTypeModel> getSupportBusiModelList() {
        boolean isNeedAddIcon = false;
        BusiTypeModel tempTypeModel = null;
        if (supportBusiModelList != null) {
            for (Iterator<BusiTypeModel> iterator = supportBusiModelList.iterator();iterator.hasNext() ; ) {
                BusiTypeModel model = iterator.next();
                //过滤掉icon为0的
                if(model.getIcon()<1){
                    iterator.remove();
                    continue;
                }
                // Continuing here means a type "1" entry is never removed by the other-light check
                // below.
                if("1".equals(model.getBusiModelType())){
                    tempTypeModel = model;
                    continue;
                }
                if (AppConst.BusiModel.Companion.getOTHERLIGHT_BUSI_LIST().contains(model.getBusiModelType())) {
                    isNeedAddIcon = true;
                    iterator.remove();
                }
            }
            //轻商放在第一个
            if (isNeedAddIcon && tempTypeModel == null) {
                BusiTypeModel busiTypeModel = new BusiTypeModel("先结账后用餐", "1");
                busiTypeModel.setIcon(R.mipmap.busi_model_qingcan);
                supportBusiModelList.add(0, busiTypeModel);
            }
        } else {
            supportBusiModelList = new ArrayList<>();
        }
        return supportBusiModelList;
    }

    /**
     * Reads the inherited refund-audit value set by setShopDataModel; only "1" means audit is
     * required.
     */
    public boolean isOrderRefundAudit(){
        return "1".equals(isRefundAudit());
    }

    /**
     * 会员是否模糊匹配
     * @return
     */
    public boolean isVipMobileFuzzy(){
        return "01".equals(isMemberMobileFuzzy());
    }

    public boolean isMerTypeHzg(){
        return "psbc".equals(merType);
    }

}
