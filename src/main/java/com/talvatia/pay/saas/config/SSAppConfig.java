/*
 * Turns the setting tree held by SSConfigManager into typed config objects that the rest of the
 * app reads through static getters. init loads the tree and fills the objects. After settings
 * change, updataAPPConfig copies the tree's current values in, while saveAppConfig only writes the
 * tree to storage. The config objects are static and shared: updataAPPConfig mutates them in
 * place, but clearData replaces them with fresh defaults.
 */
package com.talvatia.pay.saas.config;

import android.content.Context;

import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.DeskConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.GeneralConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.LabelPrintConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.ProductConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.ShopConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.TicketConfigType;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.model.DeviceConfig;
import com.talvatia.pay.saas.config.model.GeneralConfig;
import com.talvatia.pay.saas.config.model.LabelPrintConfig;
import com.talvatia.pay.saas.config.model.ProductConfig;
import com.talvatia.pay.saas.config.model.ShopConfig;
import com.talvatia.pay.saas.config.model.TableConfig;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;

import java.util.List;

/**
 * 应用设置：由 SSConfigManager 的设置树生成各类配置对象，updataAPPConfig 时刷新
 */
public class SSAppConfig {

    /**
     * Lazily created singleton with no state of its own, since all config objects are static
     * fields.
     */
    private static SSAppConfig instance;

    /**
     * Each object starts with its own defaults, which stay in force for any key the tree does not
     * hold.
     */
    private static GeneralConfig generalConfig = new GeneralConfig();
    private static ProductConfig productConfig = new ProductConfig();
    private static TicketPrintConfig ticketPrintConfig = new TicketPrintConfig();
    private static LabelPrintConfig labelPrintConfig = new LabelPrintConfig();
    private static ShopConfig shopConfig = new ShopConfig();
    private static TableConfig tableConfig = new TableConfig();
    private static DeviceConfig deviceConfig = new DeviceConfig();

    /**
     * synchronized so that two threads asking at the same moment cannot create two instances.
     */
    public static synchronized SSAppConfig getInstance() {
        if (instance == null) {
            instance = new SSAppConfig();
        }
        return instance;
    }

    public void init(Context context) {
        // The tree is loaded first so that the update below reads saved values laid over the
        // defaults.
        SSConfigManager.getInstance().loadConfig();
        updataAPPConfig();
    }

    public List<TitleItem> getConfigInfos() {
        return SSConfigManager.getInstance().getConfigItems();
    }

    /**
     * 登出时清空本地设置，配置恢复默认
     */
    public void clearData() {
        // Clearing the manager reloads its tree to defaults. The objects here are replaced rather
        // than refilled, so references taken from the getters before this call no longer match the
        // live config.
        SSConfigManager.getInstance().clear();
        generalConfig = new GeneralConfig();
        productConfig = new ProductConfig();
        ticketPrintConfig = new TicketPrintConfig();
        labelPrintConfig = new LabelPrintConfig();
        shopConfig = new ShopConfig();
        tableConfig = new TableConfig();
    }

    public static void saveAppConfig() {
        // Persists only the tree; the config objects are refreshed by updataAPPConfig, not by this
        // call.
        SSConfigManager.getInstance().saveConfig();
    }

    /**
     * 由设置树刷新配置对象
     */
    public static void updataAPPConfig() {
        // Every lookup passes the object's current value as the fallback, so a key missing from
        // the tree, or a value that fails to parse, leaves that field unchanged.
        SSConfigManager m = SSConfigManager.getInstance();

        generalConfig.setMoneySymbol(m.getString(GeneralConfigType.CURRENCY, generalConfig.getMoneySymbol()));
        // Numbers come back as double and the cast truncates them; a radio value of 2 gives 2.0
        // and then 2.
        generalConfig.setDecimalAfterCount((int) m.getNumber(GeneralConfigType.DECIMAL_AFTER_COUNT, generalConfig.getDecimalAfterCount()));
        // One key feeds two fields. For an input item, getBoolean returns its on/off switch and
        // getNumber parses its first input value, so the switch and the limit are stored together.
        generalConfig.setSingleLimitState(m.getBoolean(GeneralConfigType.SINGLE_TOTAL_DEVIATION, generalConfig.getSingleLimitState()));
        generalConfig.setSingleLimitDis(m.getNumber(GeneralConfigType.SINGLE_TOTAL_DEVIATION, generalConfig.getSingleLimitDis()));
        generalConfig.setSingleLowestState(m.getBoolean(GeneralConfigType.SINGLE_DISCOUNT_DEVIATION, generalConfig.getSingleLowestState()));
        generalConfig.setSingleLowestDis(m.getNumber(GeneralConfigType.SINGLE_DISCOUNT_DEVIATION, generalConfig.getSingleLowestDis()));

        productConfig.setShowPicType((int) m.getNumber(ProductConfigType.SHOW_PIC_TYPE, productConfig.getShowPicType()));
        productConfig.setTypeProductCount(m.getBoolean(ProductConfigType.TYPE_PRODUCT_COUNT, productConfig.isTypeProductCount()));
        productConfig.setShowCount(m.getBoolean(ProductConfigType.SHOW_STOCK_COUNT, productConfig.isShowCount()));

        tableConfig.setShowNum((int) m.getNumber(DeskConfigType.COLUNM, tableConfig.getShowNum()));
        tableConfig.setShowState(m.getBoolean(DeskConfigType.TYPE_DESK_COUNT, tableConfig.getShowState()));

        // Short local aliases; t, l and s refer to the same shared instances, not copies.
        TicketPrintConfig t = ticketPrintConfig;
        t.setPrintCount((int) m.getNumber(TicketConfigType.PRINT_COUNT, t.getPrintCount()));
        t.setWidth((int) m.getNumber(TicketConfigType.PRINT_WIDTH, t.getWidth()));
        t.setPrintLogo(m.getBoolean(TicketConfigType.PRINT_LOG, t.isPrintLogo()));
        t.setBeep(m.getBoolean(TicketConfigType.BEEP, t.isBeep()));
        t.setDepth((int) m.getNumber(TicketConfigType.DEPTH, t.getDepth()));
        t.setPrintQrcode(m.getBoolean(TicketConfigType.QRCODE, t.isPrintQrcode()));
        t.setCancelPrintReceipt(m.getBoolean(TicketConfigType.CANCEL_PRINT_RECEIPT, t.isCancelPrintReceipt()));
        t.setExpressReceiptPrintCount((int) m.getNumber(TicketConfigType.EXPRESS_RECEIPT_PRINT_COUNT, t.getExpressReceiptPrintCount()));
        t.setMiniAppPrintCount((int) m.getNumber(TicketConfigType.MINI_PROGRAM_PRINT_COUNT, t.getMiniAppPrintCount()));
        t.setPrintCustomerTicket(m.getBoolean(TicketConfigType.PRINT_CUSTOMER_TICKET, t.isPrintCustomerTicket()));
        t.setPrintBackTicket(m.getBoolean(TicketConfigType.PRINT_BACK_TICKET, t.isPrintBackTicket()));
        t.setBuzzerSwitch(m.getBoolean(TicketConfigType.BUZZER, t.isBuzzerSwitch()));
        t.setVipChargePrintCount((int) m.getNumber(TicketConfigType.PRINT_VIP_CHARGE_COUNT, t.getVipChargePrintCount()));
        t.setCustomerPintCount((int) m.getNumber(TicketConfigType.PRINT_CUSTOMER_TICKET_COUNT, t.getCustomerPintCount()));
        t.setShiftPrintCount((int) m.getNumber(TicketConfigType.PRINT_SHIFT_TICKET_COUNT, t.getShiftPrintCount()));

        LabelPrintConfig l = labelPrintConfig;
        // Label offsets, gap and size keep their double values, with no cast as the ticket fields
        // have.
        l.setPointX(m.getNumber(LabelPrintConfigType.POINT_X, l.getPointX()));
        l.setPointY(m.getNumber(LabelPrintConfigType.POINT_Y, l.getPointY()));
        l.setGap(m.getNumber(LabelPrintConfigType.GAP, l.getGap()));
        l.setWidth(m.getNumber(LabelPrintConfigType.WIDTH, l.getWidth()));
        l.setHeight(m.getNumber(LabelPrintConfigType.HEIGHT, l.getHeight()));
        l.setBackPrint(m.getBoolean(LabelPrintConfigType.BACK_PRINT, l.isBackPrint()));

        ShopConfig s = shopConfig;
        // Boolean settings parse the item's text with Boolean.parseBoolean, so anything other than
        // true in any letter case reads as false. Only a missing item or a null value falls back
        // to the current field.
        s.setCashierAutoComplete(m.getBoolean(ShopConfigType.CASHIER_AUTO_COMPLETE, s.isCashierAutoComplete()));
        s.setAutoComplete(m.getBoolean(ShopConfigType.AUTO_COMPLETE, s.isAutoComplete()));
        s.setAutoOrderWXMiNi(m.getBoolean(ShopConfigType.MINI_WX_AUTO_ORDER, s.isAutoOrderWXMiNi()));
        s.setAutoOrderMT(m.getBoolean(ShopConfigType.MT_AUTO_ORDER, s.isAutoOrderMT()));
        s.setAutoOrderELM(m.getBoolean(ShopConfigType.ELM_AUTO_ORDER, s.isAutoOrderELM()));
        s.setMealCodeStart((int) m.getNumber(ShopConfigType.MEAL_CODE_START, s.getMealCodeStart()));
        s.setMealCodeEnd((int) m.getNumber(ShopConfigType.MEAL_CODE_END, s.getMealCodeEnd()));
        s.setMoneyVoicePlay(m.getBoolean(ShopConfigType.MONEY_VOICE_PLAY, s.isMoneyVoicePlay()));
        s.setNewOrderVoicePlay(m.getBoolean(ShopConfigType.NEW_ORDER_VOICE_PLAY, s.isNewOrderVoicePlay()));
        s.setQueryVipToPay(m.getBoolean(ShopConfigType.QUERY_VIP_TO_PAY, s.isQueryVipToPay()));
        s.setChooseCashier(m.getBoolean(ShopConfigType.CHOOSE_CASHIER, s.isChooseCashier()));
        s.setFetchGoodsNeedSms(m.getBoolean(ShopConfigType.FETCH_GOODS_NEED_SMS, s.isFetchGoodsNeedSms()));
        s.setOrderVoicePlay(m.getBoolean(ShopConfigType.ORDER_PLAY_VOICE, s.isOrderVoicePlay()));
        s.setSmallCallServer(m.getBoolean(ShopConfigType.SMALL_ORDER_CALL_VOICE, s.isSmallCallServer()));
        s.setOrderVoicePlayDetail(m.getBoolean(ShopConfigType.ORDER_PLAY_VOICE_DETAIL, s.isOrderVoicePlayDetail()));
    }

    /**
     * Getters return the shared live objects; changing a returned object changes what every reader
     * sees until the next update or clearData.
     */
    public static GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public static ProductConfig getProductConfig() {
        return productConfig;
    }

    /**
     * SSConfigManager.getTicketConfig and getShopConfig hand out these same objects.
     */
    public static TicketPrintConfig getTicketPrintCfg() {
        return ticketPrintConfig;
    }

    public static LabelPrintConfig getLabelPrintCfg() {
        return labelPrintConfig;
    }

    public static ShopConfig getShopConfig() {
        return shopConfig;
    }

    public static TableConfig getTableConfig() {
        return tableConfig;
    }

    public static DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }
}
