/*
 * Holds receipt-printer settings: copy counts per ticket kind, paper width, darkness, on/off
 * switches for logo, QR code, beeper and ticket kinds, and custom order-type labels. It also fixes
 * text sizes and the millimetre-to-pixel rate as constants. It extends BaseConfig, but its
 * saveCofnig and loadConfig overrides have empty bodies, so values live only in the instance
 * fields. Setters store what they are given with no range checks.
 */
package com.talvatia.pay.saas.config.model;

/**
 * SIZE_ENGLISH is derived as SIZE_CHINESE / 2 = 24 / 2 = 12. MM_TO_PX turns millimetres into
 * pixels at 8 per millimetre.
 */
public class TicketPrintConfig extends BaseConfig {

    /**
     * 中文尺寸
     */
    public static final int SIZE_CHINESE = 24;
    /**
     * 英文尺寸
     */
    public static final int SIZE_ENGLISH = SIZE_CHINESE / 2;
    /**
     * 1毫米对应8像素
     */
    public static final int MM_TO_PX = 8;

    /*******************打印份数****************/
    private int printCount = 1;

    /*****************打印机纸张宽度 58或80**************/
    private int width=58;

    /****************打印logo**********************/
    private boolean printLogo =false;

    /***************打单**************************/
    private boolean beep =false;

    /***************加深 0~8 值越大打印的越深 不能为负 建议值为5 默认5*************************/
    private int depth=5;

    /***************是否打印二维码*************************/
    private boolean printQrcode=true;

    /******************取消订单是否打印小票*******************/
    private boolean cancelPrintReceipt =false;

    /*********************小程序打印份数*********************/
    private int miniAppPrintCount = 1;//小程序打印张数，从下单付款成功之后开始打印

    /*********************收银机会员充值打印份数*********************/
    private int vipChargePrintCount =1;   //收银机会员充值打印份数

    /*********************打印顾客联份数*********************/
    private int customerPintCount =1;   //顾客联打印份数

    /*********************交接班打印份数*********************/
    private int shiftPrintCount =1;   //交接班打印份数

    /********************打印顾客联**********************************/
    private boolean printCustomerTicket = true; // 打印顾客联 true开启  false不打印

    /********************打印后厨联**********************************/
    private boolean printBackTicket = true; // 打印后厨联 true开启  false不打印

    /*********************打印所有小票**********************/
    private boolean printAllTicket;//打印所有小票 true开启  false不打印 例如打印快递小票

    /*********************电子分账打印所有小票**********************/
    private int expressReceiptPrintCount; //电子分账订单打印小票张数，从下单付款成功之后开始打印

    /*********************打印蜂鸣器开关**********************/
    private boolean buzzerSwitch;

    /*********************强制打印**********************/
    private boolean forcePrint = true;

    /*********************自定义下单方式 小程序到店点餐**********************/
    private String orderTypeCustomMiniEatIn = "\u5c0f\u7a0b\u5e8f\u81ea\u53d6";

    /*********************自定义下单方式 小程序外卖**********************/
    private String orderTypeCustomMiniTakeOut = "\u5c0f\u7a0b\u5e8f\u5916\u5356";

    /*********************自定义下单方式 收银机堂食**********************/
    private String orderTypeCustomCashierAuto = "\u6536\u94f6\u673a\u5802\u98df";
    /*********************后厨联显示是否显示全名**********************/
    private boolean printBackOrderFullName = false;

    public int getPrintCount() {
        return printCount;
    }

    /**
     * Starts at 1; zero or a negative count is stored as given.
     */
    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    /**
     * Default 58. At MM_TO_PX that is 58 × 8 = 464 px, and 80 gives 640 px.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Any int is stored; nothing limits it to the 58 or 80 the field comment names.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isPrintLogo() {
        return printLogo;
    }

    public void setPrintLogo(boolean printLogo) {
        this.printLogo = printLogo;
    }

    public boolean isBeep() {
        return beep;
    }

    public void setBeep(boolean beep) {
        this.beep = beep;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * Not clamped: values outside 0–8 or below zero, which the field comment rules out, are kept
     * as passed. The default is 5.
     */
    public void setDepth(int depth) {
        this.depth = depth;
    }

    public boolean isPrintQrcode() {
        return printQrcode;
    }

    public void setPrintQrcode(boolean printQrcode) {
        this.printQrcode = printQrcode;
    }

    public int getMiniAppPrintCount() {
        return miniAppPrintCount;
    }

    public void setMiniAppPrintCount(int miniAppPrintCount) {
        this.miniAppPrintCount = miniAppPrintCount;
    }

    public boolean isCancelPrintReceipt() {
        return cancelPrintReceipt;
    }

    public void setCancelPrintReceipt(boolean cancelPrintReceipt) {
        this.cancelPrintReceipt = cancelPrintReceipt;
    }

    /**
     * Unlike the other copy counts, which start at 1, this one defaults to 0.
     */
    public int getExpressReceiptPrintCount() {
        return expressReceiptPrintCount;
    }

    public void setExpressReceiptPrintCount(int expressReceiptPrintCount) {
        this.expressReceiptPrintCount = expressReceiptPrintCount;
    }

    public boolean isPrintCustomerTicket() {
        return printCustomerTicket;
    }

    public void setPrintCustomerTicket(boolean printCustomerTicket) {
        this.printCustomerTicket = printCustomerTicket;
    }

    public boolean isPrintBackTicket() {
        return printBackTicket;
    }

    public void setPrintBackTicket(boolean printBackTicket) {
        this.printBackTicket = printBackTicket;
    }

    public boolean isBuzzerSwitch() {
        return buzzerSwitch;
    }

    public void setBuzzerSwitch(boolean buzzerSwitch) {
        this.buzzerSwitch = buzzerSwitch;
    }

    public boolean isPrintAllTicket() {
        return printAllTicket;
    }

    public void setPrintAllTicket(boolean printAllTicket) {
        this.printAllTicket = printAllTicket;
    }

    /**
     * Defaults to true, while beep and buzzerSwitch both start false.
     */
    public boolean isForcePrint() {
        return forcePrint;
    }

    public void setForcePrint(boolean forcePrint) {
        this.forcePrint = forcePrint;
    }

    public int getVipChargePrintCount() {
        return vipChargePrintCount;
    }

    public void setVipChargePrintCount(int vipChargePrintCount) {
        this.vipChargePrintCount = vipChargePrintCount;
    }

    /**
     * A count separate from printCount, also starting at 1.
     */
    public int getCustomerPintCount() {
        return customerPintCount;
    }

    public void setCustomerPintCount(int customerPintCount) {
        this.customerPintCount = customerPintCount;
    }

    public int getShiftPrintCount() {
        return shiftPrintCount;
    }

    public void setShiftPrintCount(int shiftPrintCount) {
        this.shiftPrintCount = shiftPrintCount;
    }

    /**
     * The default is a fixed escaped string literal; the setter below replaces it with any string,
     * null included.
     */
    public String getOrderTypeCustomMiniEatIn() {
        return orderTypeCustomMiniEatIn;
    }

    public void setOrderTypeCustomMiniEatIn(String orderTypeCustomMiniEatIn) {
        this.orderTypeCustomMiniEatIn = orderTypeCustomMiniEatIn;
    }

    public String getOrderTypeCustomMiniTakeOut() {
        return orderTypeCustomMiniTakeOut;
    }

    public void setOrderTypeCustomMiniTakeOut(String orderTypeCustomMiniTakeOut) {
        this.orderTypeCustomMiniTakeOut = orderTypeCustomMiniTakeOut;
    }

    public String getOrderTypeCustomCashierAuto() {
        return orderTypeCustomCashierAuto;
    }

    public void setOrderTypeCustomCashierAuto(String orderTypeCustomCashierAuto) {
        this.orderTypeCustomCashierAuto = orderTypeCustomCashierAuto;
    }

    /**
     * Starts false, so this flag is off until it is set.
     */
    public boolean isPrintBackOrderFullName() {
        return printBackOrderFullName;
    }

    public void setPrintBackOrderFullName(boolean printBackOrderFullName) {
        this.printBackOrderFullName = printBackOrderFullName;
    }

    /**
     * The body is empty, so a call changes none of the fields.
     */
    @Override
    protected void saveCofnig() {

    }

    /**
     * Also empty, so the fields keep their defaults or whatever setters last stored.
     */
    @Override
    protected void loadConfig() {

    }
}
