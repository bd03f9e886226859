/*
 * Holds the option tables, the default settings tree and the code constants for the settings
 * screens, all as static state on one class. Each option list of RadioModel entries feeds two
 * things. getInitConfigData picks default values from it, and a pair of lookup maps turns a plain
 * value into its option and an option's key back into that value. getInitConfigData assembles
 * seven titled sections of check, input and radio items, and getConfigJson serialises that tree
 * once with Gson and caches the string. Every cached list and map is created on its first call,
 * and later calls return that same instance, so a change a caller makes to it is seen by every
 * later caller.
 */
package com.talvatia.pay.saas.config;

import android.util.ArrayMap;

import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.DeskConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.GeneralConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.LabelPrintConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.ProductConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.ScreenConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.ShopConfigType;
import com.talvatia.pay.saas.config.SettingConst.SystemConfigType.TicketConfigType;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so the class works as a namespace and no shown member needs an instance.
 */
public class SettingConst {
    /**
     * Plain int constants, so a stored value outside 1 to 3 matches none of them.
     */
    public interface UploadState {
        int NOT_UPLOAD = 1;//未同步
        int UPLOADING = 2;//正在同步
        int UPLOADED = 3;//已同步
    }

    /**
     * Widths are whole millimetres as plain ints. Only 58 and 80 appear in getPrintWidths and the
     * print-width maps, so a stored 76 finds no option and getNetToNativePrintWidth returns null
     * for it.
     */
    public interface TicketWidth{
        int WIDTH_58 = 58;
        int WIDTH_80 = 80;
        int WIDTH_76 = 76;
    }
    /**
     * Backing field for getNetTypes. It stays null until the first call builds the list.
     */
    private static List<RadioModel> NET_TYPE;
    /**
     * Process-wide mode flags that start false and hold whatever other code assigns them.
     */
    public static boolean isHeavyBusi = false;//是否重餐
    public static boolean isPad = false;//是否pad
    public static boolean isBarBusi = false;//是否酒吧
    public static boolean isGasBusi = false;//是否加油
    public static boolean isNewGasBusi = false;//新加油模式
    /**
     * 网络类型
     * */
    public static List<RadioModel> getNetTypes(){
        // Built on the first call only. Later calls return the same list, so adding to or removing
        // from it changes the options for every caller; the same rule holds for every lazily built
        // list and map below.
        if (NET_TYPE == null){
            NET_TYPE = new ArrayList<>();
            NET_TYPE.add(new RadioModel("WIFI", "002001"));
            NET_TYPE.add(new RadioModel("3G移动", "002002"));
            NET_TYPE.add(new RadioModel("3G联通/电信", "002003"));
            NET_TYPE.add(new RadioModel("4G", "002004"));
        }
        return NET_TYPE;
    }

    //小数点位数
    private static List<RadioModel> DECIMAL_AFTER_COUNT;
    /**
     * The third argument is the digit count as an int, 2 or 3, the same numbers
     * getNetToNativeDecimal uses as keys.
     */
    public static List<RadioModel> getDecimalAfterCounts(){
        if (DECIMAL_AFTER_COUNT == null){
            DECIMAL_AFTER_COUNT = new ArrayList<>();
            DECIMAL_AFTER_COUNT.add(new RadioModel("2", "004001" , 2));
            DECIMAL_AFTER_COUNT.add(new RadioModel("3", "004002" , 3));
        }
        return DECIMAL_AFTER_COUNT;
    }

    //抹零方式
    private static List<RadioModel> CLEAR_POINT_TYPE;
    /**
     * The third argument here is a String code, "00", "01" or "02", which are the keys
     * getNetToNativeClearPoint uses, unlike the int values in most other tables.
     */
    public static List<RadioModel> getClearPointTypes(){
        if (CLEAR_POINT_TYPE == null){
            CLEAR_POINT_TYPE = new ArrayList<>();
            CLEAR_POINT_TYPE.add(new RadioModel("抹零到元", "011001","00"));
            CLEAR_POINT_TYPE.add(new RadioModel("四舍五入到元", "011002","01"));
            CLEAR_POINT_TYPE.add(new RadioModel("进位到元", "011003","02"));
        }
        return CLEAR_POINT_TYPE;
    }

    //叫号次数
    private static List<RadioModel> CALL_NUM_TYPE;
    /**
     * Six options whose int value equals the number of calls, 0 to 5. Each option's index equals
     * its value, which is why getNetToNativeCallNum can map key n straight to
     * CALL_NUM_TYPE.get(n).
     */
    public static List<RadioModel> getCallNumTypes(){
        if (CALL_NUM_TYPE == null){
            CALL_NUM_TYPE = new ArrayList<>();
            CALL_NUM_TYPE.add(new RadioModel("不叫号", "012001",0));
            CALL_NUM_TYPE.add(new RadioModel("一次", "012002",1));
            CALL_NUM_TYPE.add(new RadioModel("两次", "012003",2));
            CALL_NUM_TYPE.add(new RadioModel("三次", "012004",3));
            CALL_NUM_TYPE.add(new RadioModel("四次", "012005",4));
            CALL_NUM_TYPE.add(new RadioModel("五次", "012006",5));
        }
        return CALL_NUM_TYPE;
    }

    //通知时间间隔
    private static List<RadioModel> NOTIFY_SPACE_SECOND;
    /**
     * The first option carries -1 rather than 0, yet the lookup maps treat it as value 0. The
     * other four carry their minute counts of 1, 2, 5 and 10, so position and value differ from
     * index 3 on.
     */
    public static List<RadioModel> getNotifySpaceSeconds(){
        if (NOTIFY_SPACE_SECOND == null){
            NOTIFY_SPACE_SECOND = new ArrayList<>();
            NOTIFY_SPACE_SECOND.add(new RadioModel("不重复提醒", "005001",-1));
            NOTIFY_SPACE_SECOND.add(new RadioModel("1分钟", "005002",1));
            NOTIFY_SPACE_SECOND.add(new RadioModel("2分钟", "005003",2));
            NOTIFY_SPACE_SECOND.add(new RadioModel("5分钟", "005004",5));
            NOTIFY_SPACE_SECOND.add(new RadioModel("10分钟", "005005",10));
        }
        return NOTIFY_SPACE_SECOND;
    }

    //下架大于天数通知
    private static List<RadioModel> PRODUCT_INVAIL_NOTIFY;
    /**
     * Fifteen day counts built with the two-argument constructor, so no int value is attached. The
     * day number exists only in the label and in the lookup maps, where day n sits at index n - 1.
     */
    public static List<RadioModel> getProductInvailNotifys(){
        if (PRODUCT_INVAIL_NOTIFY == null){
            PRODUCT_INVAIL_NOTIFY = new ArrayList<>();
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("1", "003001"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("2", "003002"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("3", "003003"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("4", "003004"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("5", "003005"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("6", "003006"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("7", "003007"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("8", "003008"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("9", "003009"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("10", "003010"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("11", "003011"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("12", "003012"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("13", "003013"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("14", "003014"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("15", "003015"));
        }
        return PRODUCT_INVAIL_NOTIFY;
    }

    //货币符号
    private static List<RadioModel> CURRENCY_SYMBOL;
    /**
     * Only one option exists, so both currency maps hold a single entry and get(0) always yields
     * this symbol.
     */
    public static List<RadioModel> getCurrencySymbols(){
        if (CURRENCY_SYMBOL == null){
            CURRENCY_SYMBOL = new ArrayList<>();
            CURRENCY_SYMBOL.add(new RadioModel("￥", "001001","￥"));
        }
        return CURRENCY_SYMBOL;
    }

    //单行显示台数数量
    private static List<RadioModel> COLUNM;
    /**
     * Five column counts from 2 to 6, each also passed as the int value. Index i holds count i +
     * 2, so the get(1) default chosen in getInitConfigData is 3 columns.
     */
    public static List<RadioModel> getColunmNums(){
        if (COLUNM == null){
            COLUNM = new ArrayList<>();
            COLUNM.add(new RadioModel("2", "006001",2));
            COLUNM.add(new RadioModel("3", "006002",3));
            COLUNM.add(new RadioModel("4", "006003",4));
            COLUNM.add(new RadioModel("5", "006004",5));
            COLUNM.add(new RadioModel("6", "006005",6));
        }
        return COLUNM;
    }

    //打印数量
    private static List<RadioModel> PRINT_COUNT;
    /**
     * Six counts from 0 to 5 with index equal to count. The ticket print counts in
     * getInitConfigData are integer input items, not radio items built from this list.
     */
    public static List<RadioModel> getPrintCounts(){
        if (PRINT_COUNT == null){
            PRINT_COUNT = new ArrayList<>();
            PRINT_COUNT.add(new RadioModel("0", "013000",0));
            PRINT_COUNT.add(new RadioModel("1", "013001",1));
            PRINT_COUNT.add(new RadioModel("2", "013002",2));
            PRINT_COUNT.add(new RadioModel("3", "013003",3));
            PRINT_COUNT.add(new RadioModel("4", "013004",4));
            PRINT_COUNT.add(new RadioModel("5", "013005",5));
        }
        return PRINT_COUNT;
    }

    //商品展示方式
    private static List<RadioModel> SHOW_PIC_TYPE;
    /**
     * 商品展示类型
     * */
    public interface ProductPicType{
        int NONE = -1;
        int SAMLL = 0;
    }
    /**
     * Two options only. The lookup maps pair the first with server code "00" and the second with
     * "03".
     */
    public static List<RadioModel> getShowPicTypes(){
        if (SHOW_PIC_TYPE == null){
            SHOW_PIC_TYPE = new ArrayList<>();
            SHOW_PIC_TYPE.add(new RadioModel("无图", "007001",ProductPicType.NONE));
            SHOW_PIC_TYPE.add(new RadioModel("有图", "007004",ProductPicType.SAMLL));
        }
        return SHOW_PIC_TYPE;
    }

    //打印宽度
    private static List<RadioModel> PRINT_WIDTH;
    /**
     * The values come from TicketWidth, so a width read from an option can be compared with
     * WIDTH_58 or WIDTH_80 directly.
     */
    public static List<RadioModel> getPrintWidths(){
        if (PRINT_WIDTH == null){
            PRINT_WIDTH = new ArrayList<>();
            PRINT_WIDTH.add(new RadioModel("58mm", "008001",TicketWidth.WIDTH_58));
            PRINT_WIDTH.add(new RadioModel("80mm", "008002",TicketWidth.WIDTH_80));
        }
        return PRINT_WIDTH;
    }

    //刻字深度
    private static List<RadioModel> DEPTH;
    /**
     * Six depth levels from 1 to 6. The lookup maps key them by the digit as a String, "1" to "6",
     * not as an int.
     */
    public static final List<RadioModel> getDepths(){
        if (DEPTH == null){
            DEPTH = new ArrayList<>();
            DEPTH.add(new RadioModel("1", "009001",1));
            DEPTH.add(new RadioModel("2", "009002",2));
            DEPTH.add(new RadioModel("3", "009003",3));
            DEPTH.add(new RadioModel("4", "009004",4));
            DEPTH.add(new RadioModel("5", "009005",5));
            DEPTH.add(new RadioModel("6", "009006",6));
        }
        return DEPTH;
    }

    //广告图片切换时间
    private static List<RadioModel> PLAY_PIC_PERIOD;
    /**
     * Seven periods in seconds from 5 to 120. Each value also serves as the Integer key in
     * getNetToNativePlayPicPeriod, so key 5 means the 5s option at index 0, while index 5 holds
     * 90s.
     */
    public static final List<RadioModel> getPlayPicPeriods(){
        if (PLAY_PIC_PERIOD == null){
            PLAY_PIC_PERIOD = new ArrayList<>();
            PLAY_PIC_PERIOD.add(new RadioModel("5s", "010001",5));
            PLAY_PIC_PERIOD.add(new RadioModel("10s", "010002",10));
            PLAY_PIC_PERIOD.add(new RadioModel("15s", "010003",15));
            PLAY_PIC_PERIOD.add(new RadioModel("30s", "010004",30));
            PLAY_PIC_PERIOD.add(new RadioModel("60s", "010005",60));
            PLAY_PIC_PERIOD.add(new RadioModel("90s", "010006",90));
            PLAY_PIC_PERIOD.add(new RadioModel("120s", "010007",120));
        }
        return PLAY_PIC_PERIOD;
    }

    /**
     * The settings tree built once by getInitConfigData and serialised by getConfigJson. A caller
     * that mutates it changes the tree every later call sees, but not a JSON string that is
     * already cached.
     */
    private static List<TitleItem> INIT_CONFIG_DATA;
    public static List<TitleItem> getInitConfigData() {
        // Builds seven sections. Each is a TitleItem whose itemValue list receives check, input or
        // radio items in display order. Radio defaults are taken from the option lists themselves,
        // so an item's radioModel is the very object held in that list and in the matching
        // net-to-native map.
        if (INIT_CONFIG_DATA == null){
            INIT_CONFIG_DATA = new ArrayList<>();

            //通用设置
            TitleItem generalTitle = new TitleItem("通用设置",SystemConfigType.GENERAL);
            // Only the general section sets selector; the other six keep whatever the TitleItem
            // constructor gives them.
            generalTitle.selector = true;
            //货币符号
            TitleRadioItem currencyItem = new TitleRadioItem();
            currencyItem.radioType = RadioType.CURRENCY;
            currencyItem.itemKey = GeneralConfigType.CURRENCY;
            currencyItem.radioModel = getCurrencySymbols().get(0);
            currencyItem.title = "货币符号";
            generalTitle.itemValue.add(currencyItem);
            //小数点位数
            TitleRadioItem decimalItem = new TitleRadioItem();
            decimalItem.title = "小数点位数";
            // Index 0 is the two-digit option, so a fresh tree defaults to 2 decimal places.
            decimalItem.radioModel = getDecimalAfterCounts().get(0);
            decimalItem.radioType = RadioType.DECIMAL_AFTER_COUNT;
            decimalItem.itemKey = GeneralConfigType.DECIMAL_AFTER_COUNT;
            generalTitle.itemValue.add(decimalItem);

            //整单折扣限额
            TitleInputItem wholeDiscountLimitItem = new TitleInputItem();
            wholeDiscountLimitItem.title = "整单折扣限额";
            // The four discount limits set onOff to false explicitly. Later input items leave
            // onOff at whatever TitleInputItem starts with.
            wholeDiscountLimitItem.onOff = false;
            wholeDiscountLimitItem.itemKey = GeneralConfigType.TOTAL_DEVIATION;
            List<InputModel> wholeDiscountLimitModels = new ArrayList<>();
            // All four discount inputs are seeded with "0". Two use the unit "元" and two use "%",
            // with item keys 001007 to 001010 in that order.
            InputModel wholeDiscountLimitModel = new InputModel("整单折扣限额","0","元", SettingConst.InputType.NUMBER);
            wholeDiscountLimitModel.showable = true;
            wholeDiscountLimitModels.add(wholeDiscountLimitModel);
            wholeDiscountLimitItem.itemValue = wholeDiscountLimitModels;
            generalTitle.itemValue.add(wholeDiscountLimitItem);

            //整单最低折扣
            TitleInputItem wholeMinDiscountItem = new TitleInputItem();
            wholeMinDiscountItem.title = "整单最低折扣";
            wholeMinDiscountItem.onOff = false;
            wholeMinDiscountItem.itemKey = GeneralConfigType.DISCOUNT_DEVIATION;
            List<InputModel> wholeMinDiscountModels = new ArrayList<>();
            InputModel wholeMinDiscountModel = new InputModel("整单最低折扣","0","%", SettingConst.InputType.NUMBER);
            wholeMinDiscountModel.showable = true;
            wholeMinDiscountModels.add(wholeMinDiscountModel);
            wholeMinDiscountItem.itemValue = wholeMinDiscountModels;
            generalTitle.itemValue.add(wholeMinDiscountItem);

            //单品折扣限额
            TitleInputItem itemDiscountLimitItem = new TitleInputItem();
            itemDiscountLimitItem.title = "单品折扣限额";
            itemDiscountLimitItem.onOff = false;
            itemDiscountLimitItem.itemKey = GeneralConfigType.SINGLE_TOTAL_DEVIATION;
            List<InputModel> itemDiscountLimitModels = new ArrayList<>();
            InputModel itemDiscountLimitModel = new InputModel("单品折扣限额","0","元", SettingConst.InputType.NUMBER);
            itemDiscountLimitModel.showable = true;
            itemDiscountLimitModels.add(itemDiscountLimitModel);
            itemDiscountLimitItem.itemValue = itemDiscountLimitModels;
            generalTitle.itemValue.add(itemDiscountLimitItem);

            //单品最低折扣
            TitleInputItem itemMinDiscountItem = new TitleInputItem();
            itemMinDiscountItem.title = "单品最低折扣";
            itemMinDiscountItem.onOff = false;
            itemMinDiscountItem.itemKey = GeneralConfigType.SINGLE_DISCOUNT_DEVIATION;
            List<InputModel> itemMinDiscountModels = new ArrayList<>();
            InputModel itemMinDiscountModel = new InputModel("单品最低折扣","0","%", SettingConst.InputType.NUMBER);
            itemMinDiscountModel.showable = true;
            itemMinDiscountModels.add(itemMinDiscountModel);
            itemMinDiscountItem.itemValue = itemMinDiscountModels;
            generalTitle.itemValue.add(itemMinDiscountItem);

            //门店设置
            TitleItem shopTitle = new TitleItem("门店设置",SystemConfigType.SHOP);

            // Every check item in the shop section passes true as its third argument. The
            // cancel-print and back-print items further down pass false.
            TitleCheckItem cashierAutoItem = new TitleCheckItem("收银机堂食订单自动完成",ShopConfigType.CASHIER_AUTO_COMPLETE,true);
            shopTitle.itemValue.add(cashierAutoItem);

            TitleCheckItem miniAutoItem = new TitleCheckItem("小程序堂食订单自动完成",ShopConfigType.AUTO_COMPLETE,true);
            shopTitle.itemValue.add(miniAutoItem);

            TitleCheckItem miniOrderAutoItem = new TitleCheckItem("小程序订单自动接单",ShopConfigType.MINI_WX_AUTO_ORDER,true);
            shopTitle.itemValue.add(miniOrderAutoItem);

            TitleCheckItem mtAutoItem = new TitleCheckItem("美团外卖自动接单",ShopConfigType.MT_AUTO_ORDER,true);
            shopTitle.itemValue.add(mtAutoItem);

            TitleCheckItem elmAutoItem = new TitleCheckItem("饿了么外卖自动接单",ShopConfigType.ELM_AUTO_ORDER,true);
            shopTitle.itemValue.add(elmAutoItem);

            TitleInputItem mealStartItem = new TitleInputItem();
            mealStartItem.title = "取餐码开始";
            mealStartItem.itemKey = ShopConfigType.MEAL_CODE_START;
            List<InputModel> mealStartModels = new ArrayList<>();
            // The start and end codes are seeded as the strings "001" and "999". Being strings,
            // the leading zeros of "001" are kept as written.
            InputModel mealStartModel = new InputModel("取餐码开始","001","",SettingConst.InputType.NUMBER);
            mealStartModel.showable = true;
            mealStartModels.add(mealStartModel);
            mealStartItem.itemValue = mealStartModels;
            shopTitle.itemValue.add(mealStartItem);

            TitleInputItem mealEndItem = new TitleInputItem();
            mealEndItem.title = "取餐码结束";
            mealEndItem.itemKey = ShopConfigType.MEAL_CODE_END;
            List<InputModel> mealEndModels = new ArrayList<>();
            InputModel mealEndModel = new InputModel("取餐码结束","999","",SettingConst.InputType.NUMBER);
            mealEndModel.showable = true;
            mealEndModels.add(mealEndModel);
            mealEndItem.itemValue = mealEndModels;
            shopTitle.itemValue.add(mealEndItem);

            TitleCheckItem moneyVoiceItem = new TitleCheckItem("收银机金额语音播报",ShopConfigType.MONEY_VOICE_PLAY,true);
            shopTitle.itemValue.add(moneyVoiceItem);

            TitleCheckItem newOrderVoiceItem = new TitleCheckItem("小程序新订单语音播报",ShopConfigType.NEW_ORDER_VOICE_PLAY,true);
            shopTitle.itemValue.add(newOrderVoiceItem);

            //叫号次数
            TitleRadioItem callNumItem = new TitleRadioItem();
            callNumItem.title = "叫号次数";
            // get(0) is a lookup by the Integer key 0, not a list index. Key 0 maps to
            // CALL_NUM_TYPE.get(0), the no-call option, and the null check below would fall back
            // to that same first option.
            callNumItem.radioModel = getNetToNativeCallNum().get(0);
            if (callNumItem.radioModel == null){
                callNumItem.radioModel = getCallNumTypes().get(0);
            }
            callNumItem.radioType = RadioType.CALL_NUM_TYPE;
            // The key comes from GeneralConfigType even though the item sits in the shop section,
            // so code that searches the tree by this key finds it under the shop title.
            callNumItem.itemKey = GeneralConfigType.CALL_NUM_TYPE;
            shopTitle.itemValue.add(callNumItem);

            //抹零方式
            TitleRadioItem clearPointItem = new TitleRadioItem();
            clearPointItem.title = "抹零方式";
            // A lookup by server code "00", which returns CLEAR_POINT_TYPE.get(0), the first
            // clear-point option.
            clearPointItem.radioModel = getNetToNativeClearPoint().get("00");
            if (clearPointItem.radioModel == null){
                clearPointItem.radioModel = getDecimalAfterCounts().get(0);
            }
            clearPointItem.radioType = RadioType.CLEAR_POINT_TYPE;
            clearPointItem.itemKey = GeneralConfigType.CLEAR_POINT_TYPE;
            shopTitle.itemValue.add(clearPointItem);

            //桌台设置
            TitleItem deskTitle = new TitleItem("桌台设置",SystemConfigType.DESK);
            //单行显示台数数量
            TitleRadioItem deskColunm = new TitleRadioItem();
            deskColunm.title = "单行显示桌台数量";
            deskColunm.itemKey = DeskConfigType.COLUNM;
            deskColunm.radioType = RadioType.COLUNM;
            // Index 1 of the column list holds 3, so the desk grid defaults to three per row.
            deskColunm.radioModel = getColunmNums().get(1);
            deskTitle.itemValue.add(deskColunm);

            //商品设置
            TitleItem goodTitle = new TitleItem("商品设置",SystemConfigType.PRODUCT);
            //主界面商品展示
            TitleRadioItem showPicType = new TitleRadioItem();
            showPicType.title = "主界面商品展示";
            showPicType.itemKey = ProductConfigType.SHOW_PIC_TYPE;
            // Index 0 is the no-picture option, whose value is ProductPicType.NONE.
            showPicType.radioModel = getShowPicTypes().get(0);
            showPicType.radioType = RadioType.SHOW_PIC_TYPE;
            goodTitle.itemValue.add(showPicType);
            // Both product check items pass true as their third argument.
            TitleCheckItem checkItem = new TitleCheckItem("在类目上显示商品数量",ProductConfigType.TYPE_PRODUCT_COUNT,true);
            goodTitle.itemValue.add(checkItem);
            //商品同名合并
            TitleCheckItem productSameOne = new TitleCheckItem("销售列表合并相同商品",ProductConfigType.PRODUCT_SAME_ONE,true);
            goodTitle.itemValue.add(productSameOne);
            //小票设置
            TitleItem ticketTitle = new TitleItem("小票信息设置", SystemConfigType.TICKET);
            //打印数量
            TitleInputItem printCount = new TitleInputItem();
            printCount.title = "结账单/预结单";
            printCount.itemKey = TicketConfigType.PRINT_COUNT;
            List<InputModel> printCountModels = new ArrayList<>();
            InputModel count = new InputModel("结账单/预结单","1","张", SettingConst.InputType.NUMBER_INTEGER);
            count.showable = true;
            printCountModels.add(count);
            printCount.itemValue = printCountModels;
            ticketTitle.itemValue.add(printCount);

            //小程序打印数量
            TitleInputItem miniOrderPrint = new TitleInputItem();
            miniOrderPrint.title = "小程序订单";
            miniOrderPrint.itemKey = TicketConfigType.MINI_PROGRAM_PRINT_COUNT;
            List<InputModel> miniOrderPrintModels = new ArrayList<>();
            InputModel miniOrderPrintModel = new InputModel("小程序订单","1","张",SettingConst.InputType.NUMBER_INTEGER);
            miniOrderPrintModel.showable = true;
            miniOrderPrintModels.add(miniOrderPrintModel);
            miniOrderPrint.itemValue = miniOrderPrintModels;
            ticketTitle.itemValue.add(miniOrderPrint);

            //第三方外卖打印数量
            TitleInputItem thirdOrderPrint = new TitleInputItem();
            thirdOrderPrint.title = "三方外卖订单";
            thirdOrderPrint.itemKey = TicketConfigType.EXPRESS_RECEIPT_PRINT_COUNT;
            List<InputModel> thirdOrderPrintModels = new ArrayList<>();
            InputModel thirdOrderPrintModel = new InputModel("三方外卖订单","1","张",SettingConst.InputType.NUMBER_INTEGER);
            thirdOrderPrintModel.showable = true;
            thirdOrderPrintModels.add(thirdOrderPrintModel);
            thirdOrderPrint.itemValue = thirdOrderPrintModels;
            ticketTitle.itemValue.add(thirdOrderPrint);

            //打印客单打印数量
            TitleInputItem customerPrint = new TitleInputItem();
            customerPrint.title = "客单";
            customerPrint.itemKey = TicketConfigType.PRINT_CUSTOMER_TICKET_COUNT;
            List<InputModel> customerPrintModels = new ArrayList<>();
            InputModel customerPrintModel = new InputModel("客单","1","张",SettingConst.InputType.NUMBER_INTEGER);
            customerPrintModel.showable = true;
            customerPrintModels.add(customerPrintModel);
            customerPrint.itemValue = customerPrintModels;
            ticketTitle.itemValue.add(customerPrint);
            //充值单打印数量
            TitleInputItem vipChargePrint = new TitleInputItem();
            vipChargePrint.title = "充值单";
            vipChargePrint.itemKey = TicketConfigType.PRINT_VIP_CHARGE_COUNT;
            List<InputModel> vipChargePrintModels = new ArrayList<>();
            InputModel vipChargePrintModel = new InputModel("充值单","1","张",SettingConst.InputType.NUMBER_INTEGER);
            vipChargePrintModel.showable = true;
            vipChargePrintModels.add(vipChargePrintModel);
            vipChargePrint.itemValue = vipChargePrintModels;
            ticketTitle.itemValue.add(vipChargePrint);

            //打印交接班打印数量
            TitleInputItem printShiftTicket = new TitleInputItem();
            printShiftTicket.title = "交接班";
            printShiftTicket.itemKey = TicketConfigType.PRINT_SHIFT_TICKET_COUNT;
            List<InputModel> printShiftTicketModels = new ArrayList<>();
            InputModel printShiftTicketModel = new InputModel("交接班","1","张",SettingConst.InputType.NUMBER_INTEGER);
            printShiftTicketModel.showable = true;
            printShiftTicketModels.add(printShiftTicketModel);
            printShiftTicket.itemValue = printShiftTicketModels;
            ticketTitle.itemValue.add(printShiftTicket);

            //打印宽度
            TitleRadioItem printWidthItem = new TitleRadioItem();
            printWidthItem.title = "打印纸张宽度";
            printWidthItem.itemKey = TicketConfigType.PRINT_WIDTH;
            printWidthItem.radioType = RadioType.PRINT_WIDTH;
            // Index 0 is the 58mm option.
            printWidthItem.radioModel = getPrintWidths().get(0);
            ticketTitle.itemValue.add(printWidthItem);

            //撤单打印退菜单
            TitleCheckItem cancelPrintItem = new TitleCheckItem("撤单打印退菜单",TicketConfigType.CANCEL_PRINT_RECEIPT,false);
            ticketTitle.itemValue.add(cancelPrintItem);

            //打印客单、打印后厨单、蜂鸣器开关：创建但不加入列表
            TitleCheckItem printCustomerTicket = new TitleCheckItem("打印客单",TicketConfigType.PRINT_CUSTOMER_TICKET,true);
            TitleCheckItem printBackTicket = new TitleCheckItem("打印后厨单",TicketConfigType.PRINT_BACK_TICKET,true);
            TitleCheckItem buzzerItem = new TitleCheckItem("蜂鸣器开关",TicketConfigType.BUZZER,true);

            //标签打印设置
            TitleItem labelTitle = new TitleItem("标签打印设置", SystemConfigType.LABEL);
            //左起标签
            TitleInputItem pointX = new TitleInputItem();
            pointX.title = "左起始点";
            pointX.itemKey = LabelPrintConfigType.POINT_X;
            List<InputModel> pointXModels = new ArrayList<>();
            InputModel pointXModel = new InputModel("左起始点","10","mm", SettingConst.InputType.NUMBER);
            pointXModel.showable = true;
            pointXModels.add(pointXModel);
            pointX.itemValue = pointXModels;
            labelTitle.itemValue.add(pointX);

            //上起标签
            TitleInputItem pointY = new TitleInputItem();
            pointY.title = "上起始点";
            pointY.itemKey = LabelPrintConfigType.POINT_Y;
            List<InputModel> pointYModels = new ArrayList<>();
            InputModel pointYModel = new InputModel("上起始点","10","mm", SettingConst.InputType.NUMBER);
            pointYModel.showable = true;
            pointYModels.add(pointYModel);
            pointY.itemValue = pointYModels;
            labelTitle.itemValue.add(pointY);

            //行间隙
            TitleInputItem gap = new TitleInputItem();
            gap.title = "行间隙";
            gap.itemKey = LabelPrintConfigType.GAP;
            List<InputModel> gapModels = new ArrayList<>();
            InputModel gapModel = new InputModel("行间隙","1.5","mm", SettingConst.InputType.NUMBER);
            gapModel.showable = true;
            gapModels.add(gapModel);
            gap.itemValue = gapModels;
            labelTitle.itemValue.add(gap);

            //标签宽度
            TitleInputItem width = new TitleInputItem();
            width.title = "标签宽度";
            width.itemKey = LabelPrintConfigType.WIDTH;
            List<InputModel> widthModels = new ArrayList<>();
            InputModel widthModel = new InputModel("标签宽度","40","mm", SettingConst.InputType.NUMBER);
            widthModel.showable = true;
            widthModels.add(widthModel);
            width.itemValue = widthModels;
            labelTitle.itemValue.add(width);

            //标签高度
            TitleInputItem height = new TitleInputItem();
            height.title = "标签高度";
            height.itemKey = LabelPrintConfigType.HEIGHT;
            List<InputModel> heightModels = new ArrayList<>();
            InputModel heightModel = new InputModel("标签高度","30","mm", SettingConst.InputType.NUMBER);
            heightModel.showable = true;
            heightModels.add(heightModel);
            height.itemValue = heightModels;
            labelTitle.itemValue.add(height);

            //向后出纸
            TitleCheckItem backPrint = new TitleCheckItem("向后出纸",LabelPrintConfigType.BACK_PRINT,false);
            labelTitle.itemValue.add(backPrint);

            //副屏设置
            TitleItem screenTitle = new TitleItem("副屏设置", SystemConfigType.SCREEN);

            //开启广告
            TitleCheckItem adItem = new TitleCheckItem("开启广告",ScreenConfigType.PLAY_AD,true);
            screenTitle.itemValue.add(adItem);

            //播放间隔
            TitleRadioItem playPeriodItem = new TitleRadioItem();
            playPeriodItem.title = "广告图片切换时间";
            playPeriodItem.itemKey = ScreenConfigType.PLAY_PIC_PERIOD;
            playPeriodItem.radioType = RadioType.PLAY_PIC_PERIOD;
            // get(5) is a lookup by the Integer key 5 seconds, not by index, so it returns
            // PLAY_PIC_PERIOD.get(0), the 5s option; index 5 would be 90s. The fallback below,
            // index 0, is that same 5s option.
            playPeriodItem.radioModel = getNetToNativePlayPicPeriod().get(5);
            if (playPeriodItem.radioModel == null){
                playPeriodItem.radioModel = getPlayPicPeriods().get(0);
            }
            screenTitle.itemValue.add(playPeriodItem);

            // The order of these adds fixes the order of the returned list: general, shop, desk,
            // product, ticket, label, screen.
            INIT_CONFIG_DATA.add(generalTitle);
            INIT_CONFIG_DATA.add(shopTitle);
            INIT_CONFIG_DATA.add(deskTitle);
            INIT_CONFIG_DATA.add(goodTitle);
            INIT_CONFIG_DATA.add(ticketTitle);
            INIT_CONFIG_DATA.add(labelTitle);
            INIT_CONFIG_DATA.add(screenTitle);
        }
        return INIT_CONFIG_DATA;
    }

    private static String CONFIG_JSON;
    /**
     * Declared synchronized, so concurrent first calls to this method serialise the tree only
     * once. It calls getInitConfigData itself, so no setup is needed first. Because the string is
     * cached, later changes to the list from getInitConfigData never reach the JSON.
     */
    public synchronized static String getConfigJson(){
        if (CONFIG_JSON == null){
            CONFIG_JSON = new Gson().toJson(getInitConfigData());
        }
        return CONFIG_JSON;
    }

    /**
     * 货币对照表
     * */
    private static Map<String, RadioModel> NET_TO_NATIVE_CURR;
    public static Map<String, RadioModel> getNetToNativeCurr(){
        if (NET_TO_NATIVE_CURR == null){
            // Called only to fill CURRENCY_SYMBOL, because the put below reads the field directly.
            // Without this call, building this map before the list exists would throw a
            // NullPointerException.
            getCurrencySymbols();
            NET_TO_NATIVE_CURR = new HashMap<>();
            // The only entry. "CNY" yields the single currency option, and any other code returns
            // null.
            NET_TO_NATIVE_CURR.put("CNY",CURRENCY_SYMBOL.get(0));
        }
        return NET_TO_NATIVE_CURR;
    }

    private static Map<String, String> NATIVE_TO_NET_CURR;
    public static Map<String, String> getNativeToNetCurr(){
        if (NATIVE_TO_NET_CURR == null){
            getCurrencySymbols();
            NATIVE_TO_NET_CURR = new HashMap<>();
            // The inverse of getNetToNativeCurr: the currency option's key maps back to "CNY". As
            // in the forward map, the getter call above fills the field first.
            NATIVE_TO_NET_CURR.put(CURRENCY_SYMBOL.get(0).key,"CNY");
        }
        return NATIVE_TO_NET_CURR;
    }

    /**加油枪**/
    private static List<RadioModel> GAS_GUN_TIEM;
    public static void setGasGunItem(List<RadioModel> gunItems){
        // Stores the caller's list reference as it is. getGasGunItem returns null until this has
        // been called.
        GAS_GUN_TIEM = gunItems;
    }
    public static List<RadioModel> getGasGunItem(){
        return GAS_GUN_TIEM;
    }
    /**
     * 小数点位数对照表
     * */
    private static Map<Integer, RadioModel> NET_TO_NATIVE_DECIMAL;
    /**
     * Maps digit counts 2 and 3 to the two decimal options. Any other count, such as 4, returns
     * null, so a caller has to handle a missing entry.
     */
    public static Map<Integer, RadioModel> getNetToNativeDecimal(){
        if (NET_TO_NATIVE_DECIMAL == null){
            getDecimalAfterCounts();
            NET_TO_NATIVE_DECIMAL = new HashMap<>();
            NET_TO_NATIVE_DECIMAL.put(2,DECIMAL_AFTER_COUNT.get(0));
            NET_TO_NATIVE_DECIMAL.put(3,DECIMAL_AFTER_COUNT.get(1));
        }
        return NET_TO_NATIVE_DECIMAL;
    }

    private static Map<String, Integer> NATIVE_TO_NET_DECIMAL;
    /**
     * Runs in the reverse direction, from option key to 2 or 3. Its keys are Strings while the
     * forward map uses Integer keys, so the two maps can't stand in for each other.
     */
    public static Map<String, Integer> getNativeToNetDecimal(){
        if (NATIVE_TO_NET_DECIMAL == null){
            getDecimalAfterCounts();
            NATIVE_TO_NET_DECIMAL = new HashMap<>();
            NATIVE_TO_NET_DECIMAL.put(DECIMAL_AFTER_COUNT.get(0).key,2);
            NATIVE_TO_NET_DECIMAL.put(DECIMAL_AFTER_COUNT.get(1).key,3);
        }
        return NATIVE_TO_NET_DECIMAL;
    }

    /**抹零方式*/
    private static Map<String, RadioModel> NET_TO_NATIVE_CLEAR_POINT;
    /**
     * Server codes "00", "01" and "02" map to list indexes 0, 1 and 2. The getter call above fills
     * CLEAR_POINT_TYPE before it is read.
     */
    public static Map<String, RadioModel> getNetToNativeClearPoint(){
        if (NET_TO_NATIVE_CLEAR_POINT == null){
            getClearPointTypes();
            NET_TO_NATIVE_CLEAR_POINT = new HashMap<>();
            NET_TO_NATIVE_CLEAR_POINT.put("00",CLEAR_POINT_TYPE.get(0));
            NET_TO_NATIVE_CLEAR_POINT.put("01",CLEAR_POINT_TYPE.get(1));
            NET_TO_NATIVE_CLEAR_POINT.put("02",CLEAR_POINT_TYPE.get(2));
        }
        return NET_TO_NATIVE_CLEAR_POINT;
    }

    private static Map<String, String> NATIVE_TO_NET_CLEAR_POINT;
    /**
     * The reverse of the clear-point map. Each option's key maps back to its two-digit code, so
     * "00" survives a round trip through both maps.
     */
    public static Map<String, String> getNativeToNetClearPoint(){
        if (NATIVE_TO_NET_CLEAR_POINT == null){
            getClearPointTypes();
            NATIVE_TO_NET_CLEAR_POINT = new HashMap<>();
            NATIVE_TO_NET_CLEAR_POINT.put(CLEAR_POINT_TYPE.get(0).key,"00");
            NATIVE_TO_NET_CLEAR_POINT.put(CLEAR_POINT_TYPE.get(1).key,"01");
            NATIVE_TO_NET_CLEAR_POINT.put(CLEAR_POINT_TYPE.get(2).key,"02");
        }
        return NATIVE_TO_NET_CLEAR_POINT;
    }

    /**叫号次数*/
    private static Map<Integer, RadioModel> NET_TO_NATIVE_CALL_NUM;
    /**
     * An Integer n from 0 to 5 maps to CALL_NUM_TYPE.get(n); for example, a server value of 3
     * yields the option whose value is 3. Values below 0 or above 5 return null.
     */
    public static Map<Integer, RadioModel> getNetToNativeCallNum(){
        if (NET_TO_NATIVE_CALL_NUM == null){
            getCallNumTypes();
            NET_TO_NATIVE_CALL_NUM = new HashMap<>();
            NET_TO_NATIVE_CALL_NUM.put(0,CALL_NUM_TYPE.get(0));
            NET_TO_NATIVE_CALL_NUM.put(1,CALL_NUM_TYPE.get(1));
            NET_TO_NATIVE_CALL_NUM.put(2,CALL_NUM_TYPE.get(2));
            NET_TO_NATIVE_CALL_NUM.put(3,CALL_NUM_TYPE.get(3));
            NET_TO_NATIVE_CALL_NUM.put(4,CALL_NUM_TYPE.get(4));
            NET_TO_NATIVE_CALL_NUM.put(5,CALL_NUM_TYPE.get(5));
        }
        return NET_TO_NATIVE_CALL_NUM;
    }

    private static Map<String, Integer> NATIVE_TO_NET_CALL_NUM;
    /**
     * The option key at index n maps back to n, so a round trip through both call-count maps
     * returns the original value from 0 to 5.
     */
    public static Map<String, Integer> getNativeToNetCallNum(){
        if (NATIVE_TO_NET_CALL_NUM == null){
            getCallNumTypes();
            NATIVE_TO_NET_CALL_NUM = new HashMap<>();
            NATIVE_TO_NET_CALL_NUM.put(CALL_NUM_TYPE.get(0).key,0);
            NATIVE_TO_NET_CALL_NUM.put(CALL_NUM_TYPE.get(1).key,1);
            NATIVE_TO_NET_CALL_NUM.put(CALL_NUM_TYPE.get(2).key,2);
            NATIVE_TO_NET_CALL_NUM.put(CALL_NUM_TYPE.get(3).key,3);
            NATIVE_TO_NET_CALL_NUM.put(CALL_NUM_TYPE.get(4).key,4);
            NATIVE_TO_NET_CALL_NUM.put(CALL_NUM_TYPE.get(5).key,5);
        }
        return NATIVE_TO_NET_CALL_NUM;
    }

    /**通知时间间隔*/
    private static Map<Integer, RadioModel> NET_TO_NATIVE_NOTICE;
    /**
     * The empty map is created before getNotifySpaceSeconds fills the list; all that matters is
     * that the list exists before the puts. Key 0 maps to the first option even though that option
     * stores -1. Keys 5 and 10 map to indexes 3 and 4, so here the key is not the index.
     */
    public static Map<Integer, RadioModel> getNetToNativeNotice(){
        if (NET_TO_NATIVE_NOTICE == null){
            NET_TO_NATIVE_NOTICE = new HashMap<>();
            getNotifySpaceSeconds();
            NET_TO_NATIVE_NOTICE.put(0,NOTIFY_SPACE_SECOND.get(0));
            NET_TO_NATIVE_NOTICE.put(1,NOTIFY_SPACE_SECOND.get(1));
            NET_TO_NATIVE_NOTICE.put(2,NOTIFY_SPACE_SECOND.get(2));
            NET_TO_NATIVE_NOTICE.put(5,NOTIFY_SPACE_SECOND.get(3));
            NET_TO_NATIVE_NOTICE.put(10,NOTIFY_SPACE_SECOND.get(4));
        }
        return NET_TO_NATIVE_NOTICE;
    }

    private static Map<String, Integer> NATIVE_TO_NET_NOTICE;
    /**
     * In the reverse direction, the no-repeat option's key gives 0, not its stored -1. The
     * 5-minute option's key gives 5.
     */
    public static Map<String, Integer> getNativeToNetNotice(){
        if (NATIVE_TO_NET_NOTICE == null){
            NATIVE_TO_NET_NOTICE = new HashMap<>();
            getNotifySpaceSeconds();
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(0).key,0);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(1).key,1);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(2).key,2);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(3).key,5);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(4).key,10);
        }
        return NATIVE_TO_NET_NOTICE;
    }

    /**已下架超过通知*/
    private static Map<Integer, RadioModel> NET_TO_NATIVE_PRODUCT_INVAIL;
    /**
     * Day n from 1 to 15 maps to PRODUCT_INVAIL_NOTIFY.get(n - 1); for example, day 7 gives index
     * 6. Day 0 or day 16 returns null.
     */
    public static Map<Integer, RadioModel> getNetToNativeProductInvail(){
        if (NET_TO_NATIVE_PRODUCT_INVAIL == null){
            NET_TO_NATIVE_PRODUCT_INVAIL = new HashMap<>();
            getProductInvailNotifys();
            NET_TO_NATIVE_PRODUCT_INVAIL.put(1,PRODUCT_INVAIL_NOTIFY.get(0));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(2,PRODUCT_INVAIL_NOTIFY.get(1));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(3,PRODUCT_INVAIL_NOTIFY.get(2));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(4,PRODUCT_INVAIL_NOTIFY.get(3));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(5,PRODUCT_INVAIL_NOTIFY.get(4));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(6,PRODUCT_INVAIL_NOTIFY.get(5));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(7,PRODUCT_INVAIL_NOTIFY.get(6));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(8,PRODUCT_INVAIL_NOTIFY.get(7));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(9,PRODUCT_INVAIL_NOTIFY.get(8));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(10,PRODUCT_INVAIL_NOTIFY.get(9));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(11,PRODUCT_INVAIL_NOTIFY.get(10));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(12,PRODUCT_INVAIL_NOTIFY.get(11));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(13,PRODUCT_INVAIL_NOTIFY.get(12));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(14,PRODUCT_INVAIL_NOTIFY.get(13));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(15,PRODUCT_INVAIL_NOTIFY.get(14));
        }
        return NET_TO_NATIVE_PRODUCT_INVAIL;
    }

    private static Map<String, Integer> NATIVE_TO_NET__PRODUCT_INVAIL;
    /**
     * The reverse of the product map: the option at index i maps back to day i + 1, so the first
     * option gives 1 and the last gives 15.
     */
    public static Map<String, Integer> getNativeToNetProductInvail(){
        if (NATIVE_TO_NET__PRODUCT_INVAIL == null){
            NATIVE_TO_NET__PRODUCT_INVAIL = new HashMap<>();
            getProductInvailNotifys();
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(0).key,1);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(1).key,2);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(2).key,3);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(3).key,4);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(4).key,5);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(5).key,6);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(6).key,7);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(7).key,8);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(8).key,9);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(9).key,10);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(10).key,11);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(11).key,12);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(12).key,13);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(13).key,14);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(14).key,15);
        }
        return NATIVE_TO_NET__PRODUCT_INVAIL;
    }

    private static Map<String, RadioModel> NET_TO_NATIVE_SHOW_PIC_TYPE;
    /**
     * Server codes "00" and "03" map to the no-picture and picture options. Codes "01" and "02"
     * have no entry and return null.
     */
    public static Map<String, RadioModel> getNetToNativeShowPicType(){
        if (NET_TO_NATIVE_SHOW_PIC_TYPE == null){
            NET_TO_NATIVE_SHOW_PIC_TYPE = new HashMap<>();
            getShowPicTypes();
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("00",SHOW_PIC_TYPE.get(0));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("03",SHOW_PIC_TYPE.get(1));
        }
        return NET_TO_NATIVE_SHOW_PIC_TYPE;
    }
    private static Map<String, String> NATIVE_TO_NET_SHOW_PIC_TYPE;
    /**
     * The reverse of the show-picture map. It gives "00" or "03", never "01" or "02".
     */
    public static Map<String, String> getNativeToNetShowPicType(){
        if (NATIVE_TO_NET_SHOW_PIC_TYPE == null){
            NATIVE_TO_NET_SHOW_PIC_TYPE = new HashMap<>();
            getShowPicTypes();
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(0).key,"00");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(1).key,"03");
        }
        return NATIVE_TO_NET_SHOW_PIC_TYPE;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_PRINT_WIDTH;
    /**
     * Keyed by TicketWidth values: 58 gives the first option and 80 the second. 76 returns null
     * because no 76mm option exists.
     */
    public static Map<Integer, RadioModel> getNetToNativePrintWidth(){
        if (NET_TO_NATIVE_PRINT_WIDTH == null){
            NET_TO_NATIVE_PRINT_WIDTH = new HashMap<>();
            getPrintWidths();
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_58,PRINT_WIDTH.get(0));
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_80,PRINT_WIDTH.get(1));
        }
        return NET_TO_NATIVE_PRINT_WIDTH;
    }
    private static Map<String, Integer> NATIVE_TO_NET_PRINT_WIDTH;
    /**
     * The reverse of the print-width map. Each option's key gives back 58 or 80.
     */
    public static Map<String, Integer> getNativeToNetPrintWidth(){
        if (NATIVE_TO_NET_PRINT_WIDTH == null){
            NATIVE_TO_NET_PRINT_WIDTH = new HashMap<>();
            getPrintWidths();
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(0).key,TicketWidth.WIDTH_58);
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(1).key,TicketWidth.WIDTH_80);
        }
        return NATIVE_TO_NET_PRINT_WIDTH;
    }

    private static Map<String, RadioModel> NET_TO_NATIVE_DEPTH;
    /**
     * Android's ArrayMap stands behind the Map type here instead of HashMap, and callers see the
     * same Map lookups. Keys are Strings "1" to "6", so looking up the Integer 3 finds nothing and
     * returns null.
     */
    public static Map<String, RadioModel> getNetToNativeDepth(){
        if (NET_TO_NATIVE_DEPTH == null){
            getDepths();
            NET_TO_NATIVE_DEPTH = new ArrayMap<>();
            NET_TO_NATIVE_DEPTH.put("1",DEPTH.get(0));
            NET_TO_NATIVE_DEPTH.put("2",DEPTH.get(1));
            NET_TO_NATIVE_DEPTH.put("3",DEPTH.get(2));
            NET_TO_NATIVE_DEPTH.put("4",DEPTH.get(3));
            NET_TO_NATIVE_DEPTH.put("5",DEPTH.get(4));
            NET_TO_NATIVE_DEPTH.put("6",DEPTH.get(5));
        }
        return NET_TO_NATIVE_DEPTH;
    }
    private static Map<String, String> NATIVE_TO_NET_DEPTH;
    /**
     * The reverse of the depth map. Each option's key maps back to the digit as a String, "1" to
     * "6", matching the forward map's key type.
     */
    public static Map<String, String> getNativeToNetDepth(){
        if (NATIVE_TO_NET_DEPTH == null){
            getDepths();
            NATIVE_TO_NET_DEPTH = new HashMap<>();
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(0).key,"1");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(1).key,"2");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(2).key,"3");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(3).key,"4");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(4).key,"5");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(5).key,"6");
        }
        return NATIVE_TO_NET_DEPTH;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_PLAY_PIC_PERIOD;
    /**
     * The seconds 5, 10, 15, 30, 60, 90 and 120 map to indexes 0 to 6. For example, 60 gives the
     * 60s option at index 4, and an unlisted period such as 20 returns null.
     */
    public static Map<Integer, RadioModel> getNetToNativePlayPicPeriod(){
        if (NET_TO_NATIVE_PLAY_PIC_PERIOD == null){
            getPlayPicPeriods();
            NET_TO_NATIVE_PLAY_PIC_PERIOD = new HashMap<>();
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(5,PLAY_PIC_PERIOD.get(0));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(10,PLAY_PIC_PERIOD.get(1));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(15,PLAY_PIC_PERIOD.get(2));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(30,PLAY_PIC_PERIOD.get(3));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(60,PLAY_PIC_PERIOD.get(4));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(90,PLAY_PIC_PERIOD.get(5));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(120,PLAY_PIC_PERIOD.get(6));
        }
        return NET_TO_NATIVE_PLAY_PIC_PERIOD;
    }
    private static Map<String, Integer> NATIVE_TO_NET_PLAY_PIC_PERIOD;
    /**
     * The reverse of the play-period map. Each option's key gives back its period in seconds, so
     * the 90s option yields 90.
     */
    public static Map<String, Integer> getNativeToNetPlayPicPeriod(){
        if (NATIVE_TO_NET_PLAY_PIC_PERIOD == null){
            getPlayPicPeriods();
            NATIVE_TO_NET_PLAY_PIC_PERIOD = new HashMap<>();
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(0).key,5);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(1).key,10);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(2).key,15);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(3).key,30);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(4).key,60);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(5).key,90);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(6).key,120);
        }
        return NATIVE_TO_NET_PLAY_PIC_PERIOD;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_COLUNM;
    /**
     * A column count n from 2 to 6 maps to COLUNM.get(n - 2); for example, 4 gives index 2.
     */
    public static Map<Integer, RadioModel> getNetToNativeColunm(){
        if (NET_TO_NATIVE_COLUNM == null){
            getColunmNums();
            NET_TO_NATIVE_COLUNM = new HashMap<>();
            NET_TO_NATIVE_COLUNM.put(2,COLUNM.get(0));
            NET_TO_NATIVE_COLUNM.put(3,COLUNM.get(1));
            NET_TO_NATIVE_COLUNM.put(4,COLUNM.get(2));
            NET_TO_NATIVE_COLUNM.put(5,COLUNM.get(3));
            NET_TO_NATIVE_COLUNM.put(6,COLUNM.get(4));
        }
        return NET_TO_NATIVE_COLUNM;
    }

    private static Map<String, Integer> NATIVE_TO_NET_COLUNM;
    /**
     * The reverse of the column map: the option at index i maps back to count i + 2.
     */
    public static Map<String, Integer> getNativeToNetColunm(){
        if (NATIVE_TO_NET_COLUNM == null){
            getColunmNums();
            NATIVE_TO_NET_COLUNM = new HashMap<>();
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(0).key,2);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(1).key,3);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(2).key,4);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(3).key,5);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(4).key,6);
        }
        return NATIVE_TO_NET_COLUNM;
    }

    /**
     * Row-type codes for the settings list. The values 0 to 6 are each used exactly once, with
     * TITLE_RADIO at 4 and TITLE_INPUT at 5, and COUNT is 7, the number of distinct values above
     * it.
     */
    public interface ItemType{
        int TITLE = 0;
        int TITLE_TEXT = 1;
        int TITLE_CHECK = 2;
        int TITLE_CHECK_VAL = 3;
        int TITLE_INPUT = 5;
        int TITLE_RADIO = 4;
        int EMPTY = 6;
        int COUNT = 7;
    }

    /**
     * Three-digit section codes. Each nested interface below uses keys that start with its
     * section's code; for example, every TicketConfigType key begins with "003", matching TICKET.
     */
    public interface SystemConfigType{
        String GENERAL = "001";
        String PRODUCT = "002";
        String TICKET = "003";
        String LABEL = "004";
        String DEVICE = "005";
        String SCREEN = "006";
        String ACCOUNT_SET = "007";
        String ABOUT_US = "008";
        String SHOP = "009";
        String DESK = "010";

        /**
         * The ticket section of getInitConfigData uses PRINT_COUNT, MINI_PROGRAM_PRINT_COUNT,
         * EXPRESS_RECEIPT_PRINT_COUNT, PRINT_CUSTOMER_TICKET_COUNT, PRINT_VIP_CHARGE_COUNT,
         * PRINT_SHIFT_TICKET_COUNT, PRINT_WIDTH and CANCEL_PRINT_RECEIPT.
         */
        interface TicketConfigType{
            String PRINT_COUNT = "003001";
            String PRINT_WIDTH = "003002";
            String PRINT_LOG = "003003";
            String BEEP = "003004";
            String DEPTH = "003005";
            String QRCODE = "003006";
            String LABEL_PRINT_COUNT = "003007";
            String CANCEL_PRINT_RECEIPT = "003008";
            String EXPRESS_RECEIPT_PRINT_COUNT = "003009";
            String MINI_PROGRAM_PRINT_COUNT = "003010";
            String PRINT_CUSTOMER_TICKET = "003011";
            String PRINT_BACK_TICKET = "003012";
            String BUZZER = "003013";
            String PRINT_VIP_CHARGE_COUNT = "003016";
            String PRINT_CUSTOMER_TICKET_COUNT = "003020";
            String PRINT_SHIFT_TICKET_COUNT = "003021";
        }

        /**
         * COLUNM and CART_WIDTH here share names with DeskConfigType constants, but these start
         * with "002" and those with "010", so swapping the interfaces changes the key.
         */
        interface ProductConfigType{
            String COLUNM = "002001";
            String CART_WIDTH = "002002";
            String SHOW_PIC_TYPE = "002003";
            String PRODUCT_SAME_ONE = "002004";
            String SCAN_SHOW_INFO = "002005";
            String SHOW_STOCK_COUNT = "002006";
            String TYPE_PRODUCT_COUNT = "002007";
            String SCALE_SWITCH = "002008";
            String BIND_GAS_GUN = "002009";
        }
        interface DeskConfigType{
            String COLUNM = "010001";
            String CART_WIDTH = "010002";
            String TYPE_DESK_COUNT = "010007";
        }

        interface LabelPrintConfigType{
            String POINT_X = "004001";
            String POINT_Y = "004002";
            String GAP = "004003";
            String WIDTH = "004004";
            String HEIGHT = "004005";
            String BACK_PRINT = "004006";
        }

        /**
         * Several keys add a suffix such as "_usb", "_ble", "_in", "_net" or "_table" to a base
         * code. The variants therefore share a prefix such as "005001" but stay distinct strings,
         * so a match has to compare the whole key.
         */
        interface DeviceConfigType{
            String TICKET = "005001";
            String TICKET_CLOUD = "005cloud";
            String LABEL = "005002";
            String LABEL_NET = "005003";
            String LABEL_NET_TABLE = "005003_table";
            String WEIGHT = "005004";
            String TICKET_USE = "005001_usb";
            String LABEL_USE = "005002_usb";
            String LABEL_NET_USE = "005003_net";
            String WEIGHT_USE = "005004_usb";
            String TICKET_BLE = "005001_ble";
            String TICKET_IN = "005001_in";
            String TICKET_NET = "005001_net";
        }

        /**
         * Every key starts with "006". Only PLAY_AD and PLAY_PIC_PERIOD appear in the default
         * tree.
         */
        interface ScreenConfigType{
            String PLAY_AD = "006001";
            String VICE_SCREEN_AD = "006006";
            String PLAY_VIDEO = "006002";
            String PLAY_PIC = "006003";
            String PLAY_PIC_PERIOD = "006005";
            String PLAY_AUDIO = "006004";
            String STATIONARY_SHOP_CART = "006007";
        }
        /**
         * Every key starts with "009", and the constants are not listed in numeric order. Check
         * the string values, not their positions, before adding a new one.
         */
        interface ShopConfigType{
            String CASHIER_AUTO_COMPLETE = "009009";
            String AUTO_COMPLETE = "009001";
            String MINI_WX_AUTO_ORDER = "009007";
            String ORDER_REFUND_MARK = "009008";
            String MEAL_CODE_START = "009002";
            String MEAL_CODE_END = "009003";
            String MONEY_VOICE_PLAY = "009004";
            String NEW_ORDER_VOICE_PLAY = "009005";
            String QUERY_VIP_TO_PAY = "009016";
            String MT_AUTO_ORDER = "009010";
            String ELM_AUTO_ORDER = "009011";
            String CHOOSE_CASHIER = "009014";
            String FETCH_GOODS_NEED_SMS = "009015";
            String ORDER_PLAY_VOICE = "009017";
            String SMALL_ORDER_CALL_VOICE = "009018";
            String ORDER_PLAY_VOICE_DETAIL = "009019";
        }

        /**
         * Every key starts with "001". CALL_NUM_TYPE and CLEAR_POINT_TYPE are used by items in the
         * shop section of getInitConfigData.
         */
        interface GeneralConfigType{
            String CURRENCY = "001001";
            String IMPREST = "001002";
            String DECIMAL_AFTER_COUNT = "001004";
            String NOTIFY_SPACE_SECOND = "001005";
            String PRODUCT_INVAIL_NOTIFY = "001006";
            String TOTAL_DEVIATION = "001007";
            String DISCOUNT_DEVIATION = "001008";
            String SINGLE_TOTAL_DEVIATION = "001009";
            String SINGLE_DISCOUNT_DEVIATION = "001010";
            String CLEAR_POINT_TYPE = "001010";
            String CALL_NUM_TYPE = "001011";
        }
    }

    /**
     * Each code is the first three characters of the second constructor argument of every option
     * in the matching list. For example, PRINT_COUNT is "013" and the print-count options run from
     * "013000" to "013005". TitleRadioItem.radioType carries this code.
     */
    public interface RadioType{
        String CURRENCY = "001";
        String DECIMAL_AFTER_COUNT = "004";
        String NET = "002";
        String SHOW_PIC_TYPE = "007";
        String PRODUCT_INVAIL_NOTIFY = "003";
        String NOTIFY_SPACE_SECOND = "005";
        String COLUNM = "006";
        String PRINT_COUNT = "013";
        String PRINT_WIDTH = "008";
        String DEPTH = "009";
        String PLAY_PIC_PERIOD = "010";
        String CLEAR_POINT_TYPE = "011";
        String CALL_NUM_TYPE = "012";
    }

    /**
     * The values are not in declaration order: NUMBER is 2 and TEXT is 3. The discount limits and
     * label sizes use NUMBER, and the ticket print counts use NUMBER_INTEGER.
     */
    public interface InputType{
        int IP = 1;
        int TEXT = 3;
        int NUMBER = 2;
        int NUMBER_INTEGER = 4;
    }


}
