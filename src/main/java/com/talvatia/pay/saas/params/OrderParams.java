/*
 * Holds one order as a mutable data object: order-level fields (type, memos, table, discount and
 * paid amounts, payment types) plus detailList, the ordered goods as ProductParam items. Each item
 * can carry specList entries (ProductSpecParam) and pkgOptionGoodsList entries
 * (PkgOptionGoodsParams), and each package entry carries its own PkgOptionSpecParams specs, so a
 * package nests its goods and their spec options two levels below the order. GroupPayReqData
 * bundles a pay type, a flag and its own DiscountParams list for group payment. Apart from
 * constructors, the only method with logic beyond get or set is ProductParam.setCashierDisPrice,
 * which derives isGoodsDiscount from goodsPrice, so the order in which those two are set matters.
 * specialMchntType is read from LoginCtrl once, each time an OrderParams is constructed.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.login.LoginCtrl;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 *
 */
public class OrderParams extends BaseParams {

    /**
     * Group payment data whose only constructor requires payType and groupPayInExtra, so there is
     * no no-argument form to call from code.
     */
    public static class GroupPayReqData {
        public GroupPayReqData(String payType, boolean groupPayInExtra) {
            this.payType = payType;
            this.groupPayInExtra = groupPayInExtra;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public boolean isGroupPayInExtra() {
            return groupPayInExtra;
        }

        public void setGroupPayInExtra(boolean groupPayInExtra) {
            this.groupPayInExtra = groupPayInExtra;
        }

        public String payType;
        public boolean groupPayInExtra;

        public List<DiscountParams> getCashierDisList() {
            return cashierDisList;
        }

        public void setCashierDisList(List<DiscountParams> cashierDisList) {
            this.cashierDisList = cashierDisList;
        }

        /**
         * Left null by the constructor, unlike the order-level cashierDisList which starts empty;
         * callers must set it or check for null before iterating.
         */
        public List<DiscountParams> cashierDisList;

    }

    /**
     * 套餐规格商品实体 用来显示
     */
    public static class PkgOptionSpecParams extends ProductSpecParam {
        /**
         * Adds only a display name to the inherited spec ids, prices and flags; nothing here
         * builds detailName from specName or specDetailDesc.
         */
        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public String detailName;
    }

    /**
     * 套餐内商品实体
     */
    public static class PkgOptionGoodsParams {


        /**
         * Leaves both ids at 0, with an empty spec list and one copy; the two-argument form sets
         * only the two ids and keeps the other defaults.
         */
        public PkgOptionGoodsParams() {

        }

        public PkgOptionGoodsParams(long goodsId, long goodsPkgeRelateId) {
            this.goodsId = goodsId;
            this.goodsPkgeRelateId = goodsPkgeRelateId;
        }

        public long goodsId; // 商品id
        public long goodsPkgeRelateId;// 套餐组关联关系id
        /**
         * Starts as an empty list so specs can be added without a null check; setOptionSpecList
         * stores the caller's list object itself, so later changes to that list show through here.
         */
        public List<PkgOptionSpecParams> optionSpecList = new ArrayList<>(); // 商品规格
        /**
         * Whole fen only: an extra charge of 3.50 is stored as 350, and no fraction of a fen can
         * be held.
         */
        public long pkgGoodsExtraPrice; // 加价，分
        /**
         * A double so fractional counts such as 0.5 fit; a new entry counts as one copy.
         */
        public double pkgGoodsCopies = 1; // 商品份数
        private String thirdDetailNo = "";//第三方菜单编号
        private long detailNo = 0;//多终端菜单编号


        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public long getGoodsPkgeRelateId() {
            return goodsPkgeRelateId;
        }

        public void setGoodsPkgeRelateId(long goodsPkgeRelateId) {
            this.goodsPkgeRelateId = goodsPkgeRelateId;
        }

        public List<PkgOptionSpecParams> getOptionSpecList() {
            return optionSpecList;
        }

        public void setOptionSpecList(List<PkgOptionSpecParams> optionSpecList) {
            this.optionSpecList = optionSpecList;
        }

        public long getPkgGoodsExtraPrice() {
            return pkgGoodsExtraPrice;
        }

        public void setPkgGoodsExtraPrice(long pkgGoodsExtraPrice) {
            this.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
        }

        public double getPkgGoodsCopies() {
            return pkgGoodsCopies;
        }

        public void setPkgGoodsCopies(double pkgGoodsCopies) {
            this.pkgGoodsCopies = pkgGoodsCopies;
        }

        public String getThirdDetailNo() {
            return thirdDetailNo;
        }

        public void setThirdDetailNo(String thirdDetailNo) {
            this.thirdDetailNo = thirdDetailNo;
        }

        public long getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(long detailNo) {
            this.detailNo = detailNo;
        }
    }

    /**
     * 商品规格实体
     */
    public static class ProductSpecParam {

        /**
         * The no-argument constructor leaves both ids at 0 and the name, description and type
         * strings null, while detailTempId and isUpPackagePrice keep their preset values.
         */
        public ProductSpecParam() {
        }

        public ProductSpecParam(long specId, long specDetailId) {
            this.specId = specId;
            this.specDetailId = specDetailId;
        }

        public long getSpecId() {
            return specId;
        }

        public void setSpecId(long specId) {
            this.specId = specId;
        }

        public long getSpecDetailId() {
            return specDetailId;
        }

        public void setSpecDetailId(long specDetailId) {
            this.specDetailId = specDetailId;
        }

        public long specId; //规格id
        public long specDetailId; //规格选项id
        public String specName; //规格名称
        public String specDetailDesc; //规格选项名称
        public String specType;//规格类型
        public long detailTempId = 0;//临时菜品编号
        public long detailExtraPrice;//规格选项加价
        /**
         * A string flag, not a boolean, so callers must compare it with equals rather than test it
         * as a condition.
         */
        public String isUpPackagePrice = "1";//是否加入套餐总价

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public String getSpecDetailDesc() {
            return specDetailDesc;
        }

        public void setSpecDetailDesc(String specDetailDesc) {
            this.specDetailDesc = specDetailDesc;
        }

        public String getSpecType() {
            return specType;
        }

        public void setSpecType(String specType) {
            this.specType = specType;
        }

        public long getDetailTempId() {
            return detailTempId;
        }

        public void setDetailTempId(long detailTempId) {
            this.detailTempId = detailTempId;
        }

        public long getDetailExtraPrice() {
            return detailExtraPrice;
        }

        public void setDetailExtraPrice(long detailExtraPrice) {
            this.detailExtraPrice = detailExtraPrice;
        }

        public String getIsUpPackagePrice() {
            return isUpPackagePrice;
        }

        public void setIsUpPackagePrice(String isUpPackagePrice) {
            this.isUpPackagePrice = isUpPackagePrice;
        }
    }

    /**
     * 订单商品实体
     */
    public static class ProductParam {

        /**
         * One ordered line item. Quantities are doubles and prices are longs, several of them in
         * fen; specs and package options hang off specList and pkgOptionGoodsList. Many fields are
         * public and some of them, such as parendId, goodsName, cashierDiscount and isWeighGoods,
         * have no accessor, so they are only reachable through the field.
         */
        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsEmployeeCommission() {
            return goodsEmployeeCommission;
        }

        public void setGoodsEmployeeCommission(String goodsEmployeeCommission) {
            this.goodsEmployeeCommission = goodsEmployeeCommission;
        }

        public String getIsDishConfirm() {
            return isDishConfirm;
        }

        public void setIsDishConfirm(String isDishConfirm) {
            this.isDishConfirm = isDishConfirm;
        }

        public String getIsOprByPad() {
            return isOprByPad;
        }

        public void setIsOprByPad(String isOprByPad) {
            this.isOprByPad = isOprByPad;
        }

        /**
         * Read-only accessor: there is no setGoodsNumber, so the quantity is written through the
         * public goodsNumber field.
         */
        public double getGoodsNumber() {
            return goodsNumber;
        }

        public long goodsId = 0;    //商品id
        public long parendId = 0;
        public String dishCashierId = "";   //菜品订餐营业员编码
        public String goodsUnit;//商品单位
        /**
         * A double so fractional quantities such as 1.5 fit.
         */
        public double goodsNumber;  //商品份数
        /**
         * setCashierDisPrice compares against this value, so set it before the discounted price.
         */
        public long goodsPrice; //商品原价，分
        public String goodsName; //商品名称
        public long goodsExtraPrice;    //加价，分
        public long goodsExtraDisPrice; //加价折扣后价，分
        public String goodsEmployeeCommission = "";    //商品提成 P按商品提成  O按订单提成  空不用提成
        /**
         * Starts at 100; no code here applies it to any price, and cashierDisPrice is stored
         * separately.
         */
        public double cashierDiscount = 100;  //收银折扣
        /**
         * Writing through setCashierDisPrice also updates isGoodsDiscount; assigning this public
         * field directly leaves the flag unchanged.
         */
        public long cashierDisPrice; //单商品收银折扣后价格
        public String calcModel = "0"; //计量模式
        public long prePackageedAmt = 0;//预包装商品重量，克为单位
        public String kitchenPrint = "1";//厨打类型
        public boolean confirmZero = false; //是否允许下单0元
        public String goodsDisName;// 商品折扣名称
        /**
         * Starts at 0, unlike cashierDiscount which starts at 100; the two are separate values and
         * nothing here links them.
         */
        public double goodsCashierDiscount = 0;// 商品折扣
        /**
         * setCashierDisPrice overwrites this each time it runs, replacing any value set earlier
         * through setGoodsDiscount or the field.
         */
        public boolean isGoodsDiscount = false;// 商品是否参与折扣
        private String printSerialNo = "";  //打印机序号1-5 ,0为不打印
        public String isWeighGoods;//是否是称重商品
        public String stockZhUnit;//中文单位
        private String dishState = "1"; //菜品状态
        private String dishUserMemo = "";   //用户备注
        private String dishCashierMemo = "";   //收银员备注
        private String disDiscountReason = "";   //折扣原因
        private String dishCancelReason = "";   //退菜原因
        private String isDishConfirm = "1";   //是否是订餐确认后的菜品 0未确认 1已确认
        public String dishPrintState = "0";//是否已经打印
        private String dishTalvatiaId = "";//条目菜品粉果id
        public String dishHasHurried = "0";//是否催菜
        public String dishHasFinish = "";//是否已经完成
        private String dishCrtTm = "";//点菜时间
        private String dishUpdTm = "";//菜品更新时间
        private String isOprByPad = "";//是否是Pad端操作
        /**
         * Starts empty; setSpecList stores the given list object itself, so outside changes to
         * that list appear here.
         */
        public List<ProductSpecParam> specList = new ArrayList<>();//规格条目
        /**
         * Same rule as specList: starts empty and the setter keeps the caller's list object.
         */
        public List<PkgOptionGoodsParams> pkgOptionGoodsList = new ArrayList<>();//套餐选项列表
        private String promotionId = "0";
        private String goodsPromotionWay = "2";//规则类型

        public long detailNo = 0;//多终端菜单编号
        public String thirdDetailNo = "";//第三方菜单编号
        public String scteCartNo = "";//会员扫码点单时的订单编号
        public String goodsBasket = "";//第三方预定开台
        public long detailVersion = 0;//多终端菜单版本号

        public long getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(long goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public long getCashierDisPrice() {
            return cashierDisPrice;
        }

        /**
         * Stores the discounted unit price and sets isGoodsDiscount to whether it differs from
         * goodsPrice. With goodsPrice 1000, a value of 800 sets the flag and 1000 clears it; since
         * only inequality is tested, 1200 also sets it. goodsPrice is read at this moment, so it
         * must already be set; changing goodsPrice later leaves the flag as it was.
         */
        public void setCashierDisPrice(long cashierDisPrice) {
            this.cashierDisPrice = cashierDisPrice;
            if (cashierDisPrice != goodsPrice) {
                setGoodsDiscount(true);
            } else {
                setGoodsDiscount(false);
            }
        }

        public boolean isGoodsDiscount() {
            return isGoodsDiscount;
        }

        public void setGoodsDiscount(boolean goodsDiscount) {
            isGoodsDiscount = goodsDiscount;
        }

        public double getGoodsCashierDiscount() {
            return goodsCashierDiscount;
        }

        public void setGoodsCashierDiscount(double goodsCashierDiscount) {
            this.goodsCashierDiscount = goodsCashierDiscount;
        }

        public String getDishState() {
            return dishState;
        }

        public void setDishState(String dishState) {
            this.dishState = dishState;
        }

        public String getDishUserMemo() {
            return dishUserMemo;
        }

        public void setDishUserMemo(String dishUserMemo) {
            this.dishUserMemo = dishUserMemo;
        }

        public String getDishCashierMemo() {
            return dishCashierMemo;
        }

        public void setDishCashierMemo(String dishCashierMemo) {
            this.dishCashierMemo = dishCashierMemo;
        }

        public String getDisDiscountReason() {
            return disDiscountReason;
        }

        public String getDishCancelReason() {
            return dishCancelReason;
        }

        public void setDishCancelReason(String dishCancelReason) {
            this.dishCancelReason = dishCancelReason;
        }

        public void setDisDiscountReason(String disDiscountReason) {
            this.disDiscountReason = disDiscountReason;
        }

        public List<ProductSpecParam> getSpecList() {
            return specList;
        }

        /**
         * Write-only accessor: there is no getter, so stockZhUnit is read through its public
         * field.
         */
        public void setStockZhUnit(String stockZhUnit) {
            this.stockZhUnit = stockZhUnit;
        }

        /**
         * Write-only accessor like setStockZhUnit; goodsUnit is read through its public field.
         */
        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public void setSpecList(List<ProductSpecParam> specList) {
            this.specList = specList;
        }

        public String getPrintSerialNo() {
            return printSerialNo;
        }

        public void setPrintSerialNo(String printSerialNo) {
            this.printSerialNo = printSerialNo;
        }

        public String getDishTalvatiaId() {
            return dishTalvatiaId;
        }

        public void setDishTalvatiaId(String dishTalvatiaId) {
            this.dishTalvatiaId = dishTalvatiaId;
        }

        public String getDishCrtTm() {
            return dishCrtTm;
        }

        public void setDishCrtTm(String dishCrtTm) {
            this.dishCrtTm = dishCrtTm;
        }

        public String getDishUpdTm() {
            return dishUpdTm;
        }

        public void setDishUpdTm(String dishUpdTm) {
            this.dishUpdTm = dishUpdTm;
        }

        public long getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(long detailNo) {
            this.detailNo = detailNo;
        }

        public String getThirdDetailNo() {
            return thirdDetailNo;
        }

        public void setThirdDetailNo(String thirdDetailNo) {
            this.thirdDetailNo = thirdDetailNo;
        }

        public String getScteCartNo() {
            return scteCartNo;
        }

        public void setScteCartNo(String scteCartNo) {
            this.scteCartNo = scteCartNo;
        }

        public long getDetailVersion() {
            return detailVersion;
        }

        public void setDetailVersion(long detailVersion) {
            this.detailVersion = detailVersion;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public String getGoodsPromotionWay() {
            return goodsPromotionWay;
        }

        public void setGoodsPromotionWay(String goodsPromotionWay) {
            this.goodsPromotionWay = goodsPromotionWay;
        }

        public List<PkgOptionGoodsParams> getPkgOptionGoodsList() {
            return pkgOptionGoodsList;
        }

        public void setPkgOptionGoodsList(List<PkgOptionGoodsParams> pkgOptionGoodsList) {
            this.pkgOptionGoodsList = pkgOptionGoodsList;
        }

        public String getDishHasHurried() {
            return dishHasHurried;
        }

        public void setDishHasHurried(String dishHasHurried) {
            this.dishHasHurried = dishHasHurried;
        }

        public boolean isConfirmZero() {
            return confirmZero;
        }

        public void setConfirmZero(boolean confirmZero) {
            this.confirmZero = confirmZero;
        }

        public String getCalcModel() {
            return calcModel;
        }

        public void setCalcModel(String calcModel) {
            this.calcModel = calcModel;
        }

        public long getPrePackageedAmt() {
            return prePackageedAmt;
        }

        public void setPrePackageedAmt(long prePackageedAmt) {
            this.prePackageedAmt = prePackageedAmt;
        }

        public String getKitchenPrint() {
            return kitchenPrint;
        }

        public void setKitchenPrint(String kitchenPrint) {
            this.kitchenPrint = kitchenPrint;
        }

        public String getDishPrintState() {
            return dishPrintState;
        }

        public void setDishPrintState(String dishPrintState) {
            this.dishPrintState = dishPrintState;
        }

        public String getDishHasFinish() {
            return dishHasFinish;
        }

        public void setDishHasFinish(String dishHasFinish) {
            this.dishHasFinish = dishHasFinish;
        }

        public String getDishCashierId() {
            return dishCashierId;
        }

        public void setDishCashierId(String dishCashierId) {
            this.dishCashierId = dishCashierId;
        }

        public long getGoodsExtraPrice() {
            return goodsExtraPrice;
        }

        public void setGoodsExtraPrice(long goodsExtraPrice) {
            this.goodsExtraPrice = goodsExtraPrice;
        }

        public long getGoodsExtraDisPrice() {
            return goodsExtraDisPrice;
        }

        public void setGoodsExtraDisPrice(long goodsExtraDisPrice) {
            this.goodsExtraDisPrice = goodsExtraDisPrice;
        }

    }

    /**
     * There is no setter, so code in this class never changes it from its preset value.
     */
    private String orderType = "03";
    private String userMemo = "";//用户备注
    private String accountMemo = "";//快速下单备注
    private String thirdOrderNo = "";//第三方外卖平台订单号
    private String parentOrderNo = "";//父订单号

    public String getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    private String appOpenId = "";
    private long cashierDisAmt = 0;//收银折扣金额
    /**
     * Set through two overloads, one taking long and one taking Long; getCashReceivedAmt returns
     * it boxed.
     */
    private long cashReceivedAmt = 0;//实收金额(分)
    private double cashierDiscount = 100;//收银折扣

    public boolean isPrintConfirmTicket() {
        return printConfirmTicket;
    }

    public void setPrintConfirmTicket(boolean printConfirmTicket) {
        this.printConfirmTicket = printConfirmTicket;
    }

    private boolean printConfirmTicket = false;//是否打印预结单（开启预结单）
    @Expose(serialize = false, deserialize = false)
    public boolean pendingOrder = false;// （本地挂单方式保存，完成后清除，不用于服务器）
    public boolean doNotPrint = false;// 不打印
    public boolean isQueryCustomer = false;//是否查询客户
    public boolean isCreditPay = false;//信用支付
    private long orderDisAmt = 0;//整单折扣金额
    private long notInDiscountAmt; //不参与折扣的商品总金额
    /**
     * Runs on every construction, so each new OrderParams takes the merchant type from LoginCtrl's
     * user model at that moment; there is no getter or setter, and later changes to the login
     * state do not reach an existing instance.
     */
    private String specialMchntType = LoginCtrl.getInstance().getUserModel().getSpecialMchntType();//商家类型
    public List<ProductParam> detailList = new ArrayList<>();//商品信息

    private long orderNo = 0; // 订单号

    private boolean isPreOrder = false; // 是否是预订单

    private String tableTalvatiaId = ""; // 桌号ID
    private String tableTermName = ""; // 桌号名称
    private long guestsCount = 0; // 用餐就餐人数
    private String tableState = ""; // 桌号状态

    private boolean isMealOrder = false; // 是否是餐厅版订单
    private String isOrderLocked = ""; // 是否是已结账订单不可修改
    private String isPrintSettleList = ""; // 是否已打印结账单
    private String mealCode = ""; // 就餐号
    private long wipeZeroAmt = 0; // 抹零金额
    private String tmOrderCashierId = ""; // 下单收银员id
    /**
     * Null until setGroupPayReqData is called, so readers must check for null.
     */
    private GroupPayReqData groupPayReqData; //团购多商品付款

    public String getOrderType() {
        return orderType;
    }

    public void setMealOrder(boolean mealOrder) {
        isMealOrder = mealOrder;
    }

    public boolean isMealOrder() {
        return isMealOrder;
    }

    public String getPayTypeExtra() {
        return payTypeExtra;
    }

    public void setPayTypeExtra(String payTypeExtra) {
        this.payTypeExtra = payTypeExtra;
    }

    /**
     * A call with a primitive long matches this overload exactly and is chosen over the Long
     * version.
     */
    public void setCashReceivedAmt(long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public long getPayAmtExtra() {
        return payAmtExtra;
    }

    public void setPayAmtExtra(long payAmtExtra) {
        this.payAmtExtra = payAmtExtra;
    }

    /**
     * The order holds one main pay type and one extra pay type, with an amount for the extra one
     * only.
     */
    private String payType = "";
    private String payTypeExtra = "";
    private long payAmtExtra = 0;

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    /**
     * Takes a boxed Long and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setCashierDisAmt(Long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public long getNotInDiscountAmt() {
        return notInDiscountAmt;
    }

    public void setNotInDiscountAmt(long notInDiscountAmt) {
        this.notInDiscountAmt = notInDiscountAmt;
    }

    public List<ProductParam> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<ProductParam> detailList) {
        this.detailList = detailList;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getCashReceivedAmt() {
        return cashReceivedAmt;
    }

    /**
     * Boxed overload; unboxing throws NullPointerException when null is passed, so a possibly null
     * value must be checked first.
     */
    public void setCashReceivedAmt(Long cashReceivedAmt) {
        this.cashReceivedAmt = cashReceivedAmt;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public void setCashierDiscount(double cashierDiscount) {
        this.cashierDiscount = cashierDiscount;
    }

    public List<DiscountParams> getCashierDisList() {
        return cashierDisList;
    }

    public void setCashierDisList(List<DiscountParams> cashierDisList) {
        this.cashierDisList = cashierDisList;
    }

    /**
     * Starts empty, so it can be iterated without a null check unless a setter replaces it with
     * null.
     */
    private List<DiscountParams> cashierDisList = new ArrayList<>();//折扣列表

    /**
     * pendingOrder is also public, so these accessors and direct field access reach the same
     * value.
     */
    public boolean isPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(boolean pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getTableState() {
        return tableState;
    }

    public void setTableState(String tableState) {
        this.tableState = tableState;
    }

    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    public long getGuestsCount() {
        return guestsCount;
    }

    public void setGuestsCount(long guestsCount) {
        this.guestsCount = guestsCount;
    }

    public String getIsOrderLocked() {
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

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }

    public GroupPayReqData getGroupPayReqData() {
        return groupPayReqData;
    }

    public void setGroupPayReqData(GroupPayReqData groupPayReqData) {
        this.groupPayReqData = groupPayReqData;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    /**
     * These accessor names drop the tm prefix of tmOrderCashierId; search for both names when
     * tracing this value.
     */
    public String getOrderCashierId() {
        return tmOrderCashierId;
    }

    public void setOrderCashierId(String tmOrderCashierId) {
        this.tmOrderCashierId = tmOrderCashierId;
    }

    public long getOrderDisAmt() {
        return orderDisAmt;
    }

    public void setOrderDisAmt(long orderDisAmt) {
        this.orderDisAmt = orderDisAmt;
    }

    public boolean isDoNotPrint() {
        return doNotPrint;
    }

    public void setDoNotPrint(boolean doNotPrint) {
        this.doNotPrint = doNotPrint;
    }

    public String getAccountMemo() {
        return accountMemo;
    }

    public void setAccountMemo(String accountMemo) {
        this.accountMemo = accountMemo;
    }
}
