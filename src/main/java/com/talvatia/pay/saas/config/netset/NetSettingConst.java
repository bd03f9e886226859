/*
 * Holds the setting codes exchanged with a server, plus the option lists, default settings tree
 * and two-way code maps used to show and translate those settings. Each getter builds its static
 * list or map on the first call and returns that same cached instance afterwards, so every caller
 * shares one object. getInitConfigData builds the default tree from the option lists, the
 * business-type flags and the ticket config in SSConfigManager. getConfigJson serializes that tree
 * once with Gson. NetToNative maps turn a server value into a RadioModel, and NativeToNet maps
 * turn a RadioModel key back into the server value.
 */
package com.talvatia.pay.saas.config.netset;

import android.util.ArrayMap;

import com.talvatia.pay.saas.config.SSConfigManager;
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
 * @ 描述：系统接口接口常量
 */
public class NetSettingConst {


    public static boolean isCustomMealCode = true;//取餐码是否支持自定义
    public static boolean isHasClearZeroPermission = true;//是否有消零权限

    /**
     * These business-type flags are public and mutable, and other code must set them before the
     * first call to getInitConfigData. That method reads isRetailBusi, isLightBusi, isBarBusi and
     * isHeavyBusi only while it first builds the cached tree. Changing a flag afterwards has no
     * effect on the list or on the JSON that getConfigJson has already produced.
     */
    public static boolean isHeavyBusi;//是否是重餐饮
    public static boolean isLightBusi;//是否是轻餐饮
    public static boolean isBarBusi;//是否是酒水
    public static boolean isRetailBusi;//是否是零售
    /**
     * Read only on the first build of the settings tree. When true, the scan-then-query checkbox
     * is created but never added to the product section, so that key is missing from the default
     * tree and its JSON.
     */
    public static boolean isPad;//是否是pad


    /**
     * Interface fields are implicitly public static final. The three states are numbered 1 to 3,
     * so no state uses 0, and a zero value does not match any of them.
     */
    public interface UploadState {
        int NOT_UPLOAD = 1;//未上传
        int UPLOADING = 2;//上传中
        int UPLOADED = 3;//已上传
    }

    /**
     * Codes 0 to 6 name the kinds of settings rows, and COUNT equals the number of those seven
     * codes. Any new row kind needs a new code below COUNT and COUNT raised by one, or a consumer
     * that sizes its types by COUNT will not know the new kind.
     */
    public interface ItemType {
        int TITLE = 0;//标题
        int TITLE_TEXT = 1;//文本
        int TITLE_CHECK = 2;//条目选择
        int TITLE_CHECK_VAL = 3;//条目选择带输入
        int TITLE_RADIO = 4;//条目选择单选
        int TITLE_INPUT = 5;//条目输入
        int EMPTY = 6;//空
        int COUNT = 7;
    }

    /**
     * In the default tree NUMBER is used for decimal inputs such as the 1.5 mm label line gap and
     * the money and percent limits. NUMBER_INTEGER is used for every print-count input, and TEXT
     * for the four editable order-type names.
     */
    public interface InputType {
        int IP = 1;//ip
        int NUMBER = 2;//数字（小数）
        int TEXT = 3;//text
        int NUMBER_INTEGER = 4;//数字（整数）
    }

    /**
     * Each TitleRadioItem in the default tree stores one of these codes in radioType, which tells
     * which option list its radioModel came from. Each option list below passes key strings that
     * start with the matching three-digit code and end in a three-digit index. For example,
     * CLEAR_POINT_TYPE is 011 and its options run from 011001 to 011006.
     */
    public interface RadioType {
        String CURRENCY = "001";//货币符号
        String NET = "002";//网络接入方式
        String PRODUCT_INVAIL_NOTIFY = "003";//商品已售讯息提醒条数
        String DECIMAL_AFTER_COUNT = "004";//小数后位数
        String NOTIFY_SPACE_SECOND = "005";//重复提醒间隔时间
        String COLUNM = "006";//主界面每行拥有的列数
        String SHOW_PIC_TYPE = "007";//主界面商品是否展示图标
        String PRINT_WIDTH = "008";//热敏打印机票据宽度
        String DEPTH = "009";//价签纸张高度
        String PLAY_PIC_PERIOD = "010";//	轮播图片的间隔时间
        String CLEAR_POINT_TYPE = "011";//	抹掉小数点
        String CALL_NUM_TYPE = "012";//	叫号
        String PAY_SUC_TIMER = "013";//	延迟关闭支付结果弹框
        String PRICE_TAG_TYPE = "014";//	标签打印尺寸
        String PRICE_TAG_PRINT_DIRECTION = "015";//	标签打印方向
        String PRICE_TAG_OFFSET = "016";//	标签偏移
        String REFUND_RULE = "017";//	退款规则
        String VOICE_BROADCAST_NUM = "018";//语音播报次数
    }

    /**
     * Top-level codes name the settings sections. Every item key in a nested interface starts with
     * its section's three digits and adds three more. For example, GENERAL is 001 and IMPREST is
     * 001002. Members of an interface are implicitly public and static, so these nested interfaces
     * can be reached from any class without a public modifier.
     */
    public interface SystemConfigType {

        String GENERAL = "001";//通用设置
        String PRODUCT = "002"; //商品设置
        String TICKET = "003";//小票打印设置
        String LABEL = "004";//标签打印设置
        String DEVICE = "005";//设备设置
        String SCREEN = "006";//副屏广告设置
        String ACCOUNT_SET = "007";//账户设置
        String ABOUT_US = "008";//关于
        String SHOP = "009";// 门店设置
        String DESK = "010";// 桌台设置
        String FAQ = "011";// FAQ

        /**
         * All keys here start with the GENERAL code 001. They are used as itemKey values in the
         * general section, and some are also used in the shop section, such as the voice
         * broadcast, call number and clear point radios.
         */
        interface GeneralConfigType {
            String IMPREST = "001002";//找零账户

            String OPEN_QUICK_PAY = "001013";//开启快速收银

            String CURRENCY = "001001";//货币符号
            String DECIMAL_AFTER_COUNT = "001004";//小数后位数
            String CLEAR_POINT_TYPE = "001011";//	抹掉小数点
            String CALL_NUM_TYPE = "001012";//叫号次数
            String TOTAL_DEVIATION = "001007";//	整单折扣
            String DISCOUNT_DEVIATION = "001008";//整单最低折扣
            String SINGLE_TOTAL_DEVIATION = "001009";//	单品折扣
            String SINGLE_DISCOUNT_DEVIATION = "001010";//	单品最低折扣
            String PRODUCT_INVAIL_NOTIFY = "001006";//商品已售讯息提醒条数
            String NOTIFY_SPACE_SECOND = "001005";//重复提醒间隔时间
            String PAY_SUC_TIMER = "001014";//	延迟关闭支付结果弹框
            String IS_RETAIL_AUTO_PAY = "001015";//是否是零售自助收银
            String IS_ORDER_INPUT_PEOPLE_NUMBER = "001016";//下单是否输入就餐人数
            String VOICE_BROADCAST_NUM = "001018";//语音播报次数
            String SHOW_SUCTION_CODE = "001017";//副屏主扫二维码展示吸粉码
            String SHOW_EATIN_OR_TAKEOUT_ON_ORDER = "001019";//下单页面显示堂食/外带
            String PACKING_BOX_AMT = "001020";//打包盒金额
        }

        /**
         * Keys share the PRODUCT prefix 002. GROSS_WEIGHT has sub-keys that add three more digits
         * below it.
         */
        interface ProductConfigType {
            String SCALE_SWITCH = "002008";//	电子秤自动加购开关
            String RETAIL_LEFT_WIDTH = "002009";//零售主界面左侧宽度
            String COLUNM = "002001";//主界面每行拥有的列数
            String CART_WIDTH = "002002";//购物车
            String SHOW_PIC_TYPE = "002003";//主界面商品是否展示图标
            String PRODUCT_SAME_ONE = "002004";//主界面是否相同商品合并
            String SCAN_SHOW_INFO = "002005";//扫码后是否查询详情
            String SHOW_STOCK_COUNT = "002006";//商品是否显示存量
            String TYPE_PRODUCT_COUNT = "002007";//类目是否显示商品数量
            String GROSS_WEIGHT = "002010";//多数量控制

            /**
             * Nine-digit keys made from GROSS_WEIGHT 002010 followed by a three-digit index. They
             * follow the same pattern as OrderTypeCustomInputModelKey, where such keys go into
             * InputModel.key so that the inputs of one row can be told apart.
             */
            interface GrossWeightInputModelKey {
                String GROSS_WEIGHT_ITEM_1 = "002010001";
                String GROSS_WEIGHT_ITEM_2 = "002010002";
                String GROSS_WEIGHT_ITEM_3 = "002010003";
            }
        }

        /**
         * Keys share the TICKET prefix 003. The default tree uses the print-count keys for integer
         * inputs and most of the others for checkbox rows.
         */
        interface TicketConfigType {
            String PRINT_COUNT = "003001";//打印张数
            String PRINT_WIDTH = "003002";//打印纸张宽度
            String QRCODE = "003006";//默认二维码类型
            String DEPTH = "003005";//纸张高度
            String BEEP = "003004";
            String PRINT_LOG = "003003";//票据打印记录
            String EXPRESS_RECEIPT_PRINT_COUNT = "003009";//快递单打印次数
            String LABEL_PRINT_COUNT = "003007";//标签打印张数
            String MINI_PROGRAM_PRINT_COUNT = "003010";//小程序单打印次数
            String CANCEL_PRINT_RECEIPT = "003008";//  撤单打印单据
            String PRINT_CUSTOMER_TICKET = "003011";//打印客单
            String PRINT_BACK_TICKET = "003012";//打印后厨单
            String BUZZER = "003013";//蜂鸣器开关
            String PRINT_ALL_TICKET = "003014";//打印所有收银机的结账单
            String FORCE_PRINT = "003015";//强制补打（如遇到频繁补打，可关闭此功能）
            String VIP_CHARGE_PRINT_COUNT = "003016";//VIP充值单打印张数
            String ORDER_TYPE_CUSTOM = "003017";//订单类型自定义
            String PRINT_REFUND_NOTE = "003018";//是否打印退款单
            String PRINT_BACK_ORDER_FULL_NAME = "003019";//后厨打印 是否仅打印全名
            String CUSTOMER_ORDER_PRINT_COUNT = "003020";//客单打印张数
            String SHIFT_PRINT_COUNT = "003021";//交接班打印

            /**
             * These keys are written to InputModel.key for the four text inputs of the
             * ORDER_TYPE_CUSTOM row. All four inputs share one itemKey, so this key is the only
             * thing that tells them apart. Each key is ORDER_TYPE_CUSTOM 003017 followed by 001 to
             * 004.
             */
            interface OrderTypeCustomInputModelKey {
                String INPUT_MODE_EAT_IN = "003017001";//小程序自取
                String INPUT_MODE_TAKE_OUT = "003017002";//小程序外卖
                String INPUT_MODE_CASHIER_AUTO = "003017003";//收银机堂食点餐
                String INPUT_MODE_CASH_OUT = "003017004";//收银机外带
            }
        }

        /**
         * Base device codes such as 005001 take a suffix such as _usb, _net or _in to name a
         * connection variant. The exception is LABEL_NET, which is its own code 005003 and takes
         * the _net and _table suffixes.
         */
        interface DeviceConfigType {
            String TICKET = "005001";//热敏打印机
            String TICKET_USE = "005001_usb";//热敏打印机
            String TICKET_NET = "005001_net";//热敏打印机
            String TICKET_IN = "005001_in";//热敏打印机
            String LABEL = "005002";//标签打印机
            String LABEL_USE = "005002_usb";//标签打印机
            String LABEL_NET = "005003";//标签打印机
            String LABEL_NET_USE = "005003_net";//标签打印机
            String LABEL_NET_TABLE = "005003_table";//标签打印机TABLE
            String WEIGHT = "005004";//电子称
            String WEIGHT_USE = "005004_usb";//电子称
            String TSPL = "005005";//tspl打印机
            String TSPL_USE = "005005_usb";//tspl打印机
            String CASH_SET = "005006";//	钱箱设置
            String CHECK_CAMERA = "005007";//摄像头管理
        }

        /**
         * Keys share the SHOP prefix 009. The default shop section turns most of them into
         * checkboxes. The two meal-code keys become numeric inputs with defaults of 001 and 999.
         */
        interface ShopConfigType {
            /*自动完成小程序订单*/
            String AUTO_COMPLETE = "009001";
            /*美团外卖自动接单*/
            String MT_AUTO_ORDER = "009010";
            /*饿了么外卖自动接单*/
            String ELM_AUTO_ORDER = "009011";
            /*小程序自动接单*/
            String MINI_WX_AUTO_ORDER = "009007";
            /*小程序自取*/
            String MINI_EAT_IN_STATE = "009012";
            /*小程序外卖*/
            String MINI_TAKE_OUT = "009013";
            /*收银机堂食订单完成*/
            String CASHIER_AUTO_COMPLETE = "009009";
            /*退点餐后是否标记取餐号*/
            String ORDER_REFUND_MARK = "009008";
            /*打开小程序提醒功能*/
            String NEW_ORDER_VOICE_PLAY = "009005";
            /*收银机金额语音播报*/
            String MONEY_VOICE_PLAY = "009004";
            /*取餐号编号开始*/
            String MEAL_CODE_START = "009002";
            /*取餐号编号结束*/
            String MEAL_CODE_END = "009003";
            //下单是否选择收银员
            String CHOOSE_CASHIER = "009014";
            //取酒/取物需要验证码
            String FETCH_GOODS_NEED_SMS = "009015";
        }

        /**
         * Keys share the LABEL prefix 004. The default label section uses all ten: inputs for the
         * start point, gap, size and print count, a checkbox for backward feed, and radios for
         * type, direction and offset.
         */
        interface LabelPrintConfigType {
            String PRICE_TAG_TYPE = "004007";//标签打印尺寸
            String PRICE_TAG_OFFSET = "004009";//	标签偏移
            String PRICE_TAG_PRINT_DIRECTION = "004008";//	标签打印方向
            String POINT_X = "004001";//打印起始点 横向
            String POINT_Y = "004002";//打印起始点
            String GAP = "004003";//行间隔
            String WIDTH = "004004";//标签宽度
            String HEIGHT = "004005";//标签高度
            String BACK_PRINT = "004006";//	向后出纸
            String MARK_PRINT_COUNT = "004010";//	标签出纸
        }

        /**
         * Keys share the SCREEN prefix 006. The default screen section uses only PLAY_AD and
         * PLAY_PIC_PERIOD.
         */
        interface ScreenConfigType {
            String PLAY_AD = "006001";//播放广告
            String PLAY_VIDEO = "006002";//播放视频
            String VICE_SCREEN_AD = "006006";//副屏幕广告
            String PLAY_PIC = "006003";//播放图片
            String PLAY_PIC_PERIOD = "006005";//广告图片切换时间
            String PLAY_AUDIO = "006004";//播放音频
            String STATIONARY_SHOP_CART = "006007";//副屏静止购物车
        }

        /**
         * Keys share the DESK prefix 010. They back the desk section's column radio, left-width
         * input and per-area count checkbox.
         */
        interface DeskConfigType {
            String COLUNM = "010001";//桌台设置每行列数
            String CART_WIDTH = "010002";//左侧宽度
            String TYPE_DESK_COUNT = "010007";//大区是否显示桌台数量
        }

        /**
         * Uses the FAQ prefix 011. It does not appear in the default settings tree.
         */
        interface FAQConfigType {
            String NET_WORK = "011001";//网络接入帮助
        }
    }


    /**
     * The same three widths appear as the values of the PRINT_WIDTH options and as the server-side
     * keys of the print-width map, so a width read from a server lines up with these constants.
     */
    public static interface TicketWidth {
        int WIDTH_58 = 58;
        int WIDTH_76 = 76;
        int WIDTH_80 = 80;
    }

    /**
     * These numbers match the values stored in the SHOW_PIC_TYPE options: no picture -1, large 2,
     * medium 1, small 0. An option's value can therefore be compared directly with these
     * constants.
     */
    public static interface ProductPicType {
        int BIG = 2;
        int MIDDLE = 1;
        int SAMLL = 0;
        int NONE = -1;
    }

    //货币符号
    private static List<RadioModel> CURRENCY_SYMBOL;

    /**
     * The list holds a single entry, so index 0 is the only valid position. The settings tree and
     * both currency maps read that index. Like every option list here, the returned list is
     * shared, so adding to it changes what all later callers see.
     */
    public static List<RadioModel> getCurrencySymbols() {
        if (CURRENCY_SYMBOL == null) {
            CURRENCY_SYMBOL = new ArrayList<>();
            CURRENCY_SYMBOL.add(new RadioModel("￥", "001001", "￥"));
        }
        return CURRENCY_SYMBOL;
    }


    //网络
    private static List<RadioModel> NET_TYPE;

    /**
     * Builds four network-type options with two-argument RadioModel constructors. Unlike most
     * lists here, no NetToNative or NativeToNet map exists for it.
     */
    public static List<RadioModel> getNetTypes() {
        if (NET_TYPE == null) {
            NET_TYPE = new ArrayList<>();
            NET_TYPE.add(new RadioModel("WIFI", "002001"));
            NET_TYPE.add(new RadioModel("3G移动", "002002"));
            NET_TYPE.add(new RadioModel("3G联通/电信", "002003"));
            NET_TYPE.add(new RadioModel("4G", "002004"));
        }
        return NET_TYPE;
    }


    //小数点后位数
    private static List<RadioModel> DECIMAL_AFTER_COUNT;

    /**
     * Index 0 holds 2 decimal places and index 1 holds 3. Both the default decimal radio and the
     * decimal maps depend on this order, so reordering the list changes the default and the
     * translation at once.
     */
    public static List<RadioModel> getDecimalAfterCounts() {
        if (DECIMAL_AFTER_COUNT == null) {
            DECIMAL_AFTER_COUNT = new ArrayList<>();
            DECIMAL_AFTER_COUNT.add(new RadioModel("2", "004001", 2));
            DECIMAL_AFTER_COUNT.add(new RadioModel("3", "004002", 3));
        }
        return DECIMAL_AFTER_COUNT;
    }

    //抹零方式
    private static List<RadioModel> CLEAR_POINT_TYPE;

    /**
     * The six clear-point options, such as rounding down to the yuan, rounding to the yuan or
     * rounding up to the jiao, carry two-digit strings 00 to 05 in list order. The clear-point
     * maps use these same codes as server values, and index i pairs with code 0i.
     */
    public static List<RadioModel> getClearPointTypes() {
        if (CLEAR_POINT_TYPE == null) {
            CLEAR_POINT_TYPE = new ArrayList<>();
            CLEAR_POINT_TYPE.add(new RadioModel("抹零到元", "011001", "00"));
            CLEAR_POINT_TYPE.add(new RadioModel("四舍五入到元", "011002", "01"));
            CLEAR_POINT_TYPE.add(new RadioModel("进位到元", "011003", "02"));
            CLEAR_POINT_TYPE.add(new RadioModel("抹零到角", "011004", "03"));
            CLEAR_POINT_TYPE.add(new RadioModel("进位到角", "011005", "04"));
            CLEAR_POINT_TYPE.add(new RadioModel("四舍五入到角", "011006", "05"));

        }
        return CLEAR_POINT_TYPE;
    }


    //退款规则
    private static List<RadioModel> REFUND_RULE_TYPE;

    /**
     * Three refund rules carry codes 00, 01 and 02 in list order, and the refund-rule maps rely on
     * that positional match. The third rule's label begins with 分钟内可退 ("refundable within
     * minutes") and carries a trailing empty string, presumably filled in with a minute count
     * elsewhere.
     */
    public static List<RadioModel> getRefundRules() {
        if (REFUND_RULE_TYPE == null) {
            REFUND_RULE_TYPE = new ArrayList<>();
            REFUND_RULE_TYPE.add(new RadioModel("订单完成后不可退", "017001", "00", ""));
            REFUND_RULE_TYPE.add(new RadioModel("随时可退", "017002", "01", ""));
            REFUND_RULE_TYPE.add(new RadioModel("分钟内可退", "017003", "02", ""));

        }
        return REFUND_RULE_TYPE;
    }

    //叫号次数
    private static List<RadioModel> CALL_NUM_TYPE;

    /**
     * Indices 0 to 5 hold call counts 0 to 5, so index equals count. This lets the call-number map
     * use the same integer for both. The default settings use index 0, which is no call.
     */
    public static List<RadioModel> getCallNumTypes() {
        if (CALL_NUM_TYPE == null) {
            CALL_NUM_TYPE = new ArrayList<>();
            CALL_NUM_TYPE.add(new RadioModel("不叫号", "012001", 0));
            CALL_NUM_TYPE.add(new RadioModel("一次", "012002", 1));
            CALL_NUM_TYPE.add(new RadioModel("两次", "012003", 2));
            CALL_NUM_TYPE.add(new RadioModel("三次", "012004", 3));
            CALL_NUM_TYPE.add(new RadioModel("四次", "012005", 4));
            CALL_NUM_TYPE.add(new RadioModel("五次", "012006", 5));

        }
        return CALL_NUM_TYPE;
    }

    //语音播报次数
    private static List<RadioModel> VOICE_BROADCAST_NUM;

    /**
     * Built like the call-number list: index equals the number of broadcasts, from 0 for none up
     * to 5. The shop section's default uses index 1, which is a single broadcast.
     */
    public static List<RadioModel> getVoiceBroadcastNum() {
        if (VOICE_BROADCAST_NUM == null) {
            VOICE_BROADCAST_NUM = new ArrayList<>();
            VOICE_BROADCAST_NUM.add(new RadioModel("不播报", "018001", 0));
            VOICE_BROADCAST_NUM.add(new RadioModel("一次", "018002", 1));
            VOICE_BROADCAST_NUM.add(new RadioModel("两次", "018003", 2));
            VOICE_BROADCAST_NUM.add(new RadioModel("三次", "018004", 3));
            VOICE_BROADCAST_NUM.add(new RadioModel("四次", "018005", 4));
            VOICE_BROADCAST_NUM.add(new RadioModel("五次", "018006", 5));

        }
        return VOICE_BROADCAST_NUM;
    }

    //支付成功弹框时间
    private static List<RadioModel> PAY_SUC_TIMER;

    /**
     * Index equals the delay in seconds, from 0 to 5. The general section's default is index 3, a
     * three-second delay before the pay-success dialog closes.
     */
    public static List<RadioModel> getPaySucTimerList() {
        if (PAY_SUC_TIMER == null) {
            PAY_SUC_TIMER = new ArrayList<>();
            PAY_SUC_TIMER.add(new RadioModel("不延迟", "013001", 0));
            PAY_SUC_TIMER.add(new RadioModel("1秒", "013002", 1));
            PAY_SUC_TIMER.add(new RadioModel("2秒", "013003", 2));
            PAY_SUC_TIMER.add(new RadioModel("3秒", "013004", 3));
            PAY_SUC_TIMER.add(new RadioModel("4秒", "013005", 4));
            PAY_SUC_TIMER.add(new RadioModel("5秒", "013006", 5));
        }
        return PAY_SUC_TIMER;
    }

    //价签类型
    private static List<RadioModel> PRICE_TAG_TYPE;

    /**
     * Three label sizes stored with values 0 to 2 in list order. The label section defaults to
     * index 0, the 70mm by 38mm size. No translation map exists for this list.
     */
    public static List<RadioModel> getPriceTagTypeList() {
        if (PRICE_TAG_TYPE == null) {
            PRICE_TAG_TYPE = new ArrayList<>();
            PRICE_TAG_TYPE.add(new RadioModel("70mm*38mm", "014001", 0));
            PRICE_TAG_TYPE.add(new RadioModel("95mm*38mm", "014002", 1));
            PRICE_TAG_TYPE.add(new RadioModel("78mm*35mm", "014003", 2));
        }
        return PRICE_TAG_TYPE;
    }

    //价签打印方向
    private static List<RadioModel> PRICE_TAG_PRINT_DIRECTION;

    /**
     * Two directions, forward with value 0 and reverse with value 1. The label section defaults to
     * forward.
     */
    public static List<RadioModel> getPriceTagPrintDirectionList() {
        if (PRICE_TAG_PRINT_DIRECTION == null) {
            PRICE_TAG_PRINT_DIRECTION = new ArrayList<>();
            PRICE_TAG_PRINT_DIRECTION.add(new RadioModel("正向", "015001", 0));
            PRICE_TAG_PRINT_DIRECTION.add(new RadioModel("反向", "015002", 1));
        }
        return PRICE_TAG_PRINT_DIRECTION;
    }

    //价签垂直偏移
    private static List<RadioModel> PRICE_TAG_OFFSET;

    /**
     * Thirteen entries for offsets from -6 mm to +6 mm in 1 mm steps, stored in ascending order.
     * Each entry's index is its offset plus 6, which is the rule getPriceTagOffsetListIndex relies
     * on.
     */
    public static List<RadioModel> getPriceTagOffsetList() {
        if (PRICE_TAG_OFFSET == null) {
            PRICE_TAG_OFFSET = new ArrayList<>();
            PRICE_TAG_OFFSET.add(new RadioModel("-6mm", "016001", -6));
            PRICE_TAG_OFFSET.add(new RadioModel("-5mm", "016002", -5));
            PRICE_TAG_OFFSET.add(new RadioModel("-4mm", "016003", -4));
            PRICE_TAG_OFFSET.add(new RadioModel("-3mm", "016004", -3));
            PRICE_TAG_OFFSET.add(new RadioModel("-2mm", "016005", -2));
            PRICE_TAG_OFFSET.add(new RadioModel("-1mm", "016006", -1));
            PRICE_TAG_OFFSET.add(new RadioModel("0mm", "016007", 0));
            PRICE_TAG_OFFSET.add(new RadioModel("1mm", "016008", 1));
            PRICE_TAG_OFFSET.add(new RadioModel("2mm", "016009", 2));
            PRICE_TAG_OFFSET.add(new RadioModel("3mm", "016010", 3));
            PRICE_TAG_OFFSET.add(new RadioModel("4mm", "016011", 4));
            PRICE_TAG_OFFSET.add(new RadioModel("5mm", "016012", 5));
            PRICE_TAG_OFFSET.add(new RadioModel("6mm", "016013", 6));
        }
        return PRICE_TAG_OFFSET;
    }


    // 偏移量（-6 ~ 6）转为列表下标，越界时返回 0
    public static int getPriceTagOffsetListIndex(int index) {
        // Shifts the offset range -6..6 onto list indices 0..12. For example, an offset of -6
        // gives index 0, 0 gives 6 and 6 gives 12. An offset of 7 gives 13, which is past the end,
        // so it falls back to 0, the -6mm entry. So does -7, which gives -1.
        int temp = 6 + index;
        // Reads the field directly instead of going through its getter, so getPriceTagOffsetList
        // must have run at least once before this is called.
        if (temp >= PRICE_TAG_OFFSET.size() || temp < 0) {
            temp = 0;
        }
        return temp;
    }

    //	商品已售/售空/下架讯息提醒
    private static List<RadioModel> NOTIFY_SPACE_SECOND;

    /**
     * The first entry, no repeat reminder, stores -1. The others store minutes of 1, 2, 5 and 10.
     * The notice maps use 0 as the server value for that first entry, not its stored -1.
     */
    public static List<RadioModel> getNotifySpaceSeconds() {
        if (NOTIFY_SPACE_SECOND == null) {
            NOTIFY_SPACE_SECOND = new ArrayList<>();
            NOTIFY_SPACE_SECOND.add(new RadioModel("不重复提醒", "005001", -1));
            NOTIFY_SPACE_SECOND.add(new RadioModel("1分钟", "005002", 1));
            NOTIFY_SPACE_SECOND.add(new RadioModel("2分钟", "005003", 2));
            NOTIFY_SPACE_SECOND.add(new RadioModel("5分钟", "005004", 5));
            NOTIFY_SPACE_SECOND.add(new RadioModel("10分钟", "005005", 10));

        }
        return NOTIFY_SPACE_SECOND;
    }

    //	 商品已售/售空/下架讯息提醒条数
    private static List<RadioModel> PRODUCT_INVAIL_NOTIFY;

    /**
     * Fifteen entries for reminder counts 1 to 15, built with two-argument RadioModel
     * constructors. Entry i holds count i+1, which is the offset the product-invalid maps use.
     */
    public static List<RadioModel> getProductInvailNotifys() {
        if (PRODUCT_INVAIL_NOTIFY == null) {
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

    //	 主界面每行拥有的列数（商品）
    private static List<RadioModel> COLUNM;

    /**
     * Column counts from 2 to 6 sit at indices 0 to 4, so a count n is at index n-2. The product
     * section defaults to index 0, which is 2 columns, and the desk section to index 4, which is 6
     * columns.
     */
    public static List<RadioModel> getColunmNums() {
        if (COLUNM == null) {
            COLUNM = new ArrayList<>();
            COLUNM.add(new RadioModel("2", "006001", 2));
            COLUNM.add(new RadioModel("3", "006002", 3));
            COLUNM.add(new RadioModel("4", "006003", 4));
            COLUNM.add(new RadioModel("5", "006004", 5));
            COLUNM.add(new RadioModel("6", "006005", 6));
        }
        return COLUNM;
    }


    //	主界面商品是否展示图标
    private static List<RadioModel> SHOW_PIC_TYPE;

    /**
     * The list order is none, large, medium, small. That order does not follow the values -1, 2,
     * 1, 0, so code must look up by key or value, not by index arithmetic. The show-pic maps pair
     * server codes 00 to 03 with this list order.
     */
    public static List<RadioModel> getShowPicTypes() {
        if (SHOW_PIC_TYPE == null) {
            SHOW_PIC_TYPE = new ArrayList<>();
            SHOW_PIC_TYPE.add(new RadioModel("无图", "007001", -1));
            SHOW_PIC_TYPE.add(new RadioModel("大图", "007002", 2));
            SHOW_PIC_TYPE.add(new RadioModel("中图", "007003", 1));
            SHOW_PIC_TYPE.add(new RadioModel("小图", "007004", 0));

        }
        return SHOW_PIC_TYPE;
    }

    //	热敏打印机票据宽度
    private static List<RadioModel> PRINT_WIDTH;

    /**
     * The three widths match TicketWidth. Index 0, 58mm, is the default ticket width in the
     * settings tree.
     */
    public static List<RadioModel> getPrintWidths() {
        if (PRINT_WIDTH == null) {
            PRINT_WIDTH = new ArrayList<>();
            PRINT_WIDTH.add(new RadioModel("58mm", "008001", 58));
            PRINT_WIDTH.add(new RadioModel("76mm", "008002", 76));
            PRINT_WIDTH.add(new RadioModel("80mm", "008003", 80));

        }
        return PRINT_WIDTH;
    }

    //	价签纸张高度
    private static List<RadioModel> DEPTH;

    /**
     * Depth values 1 to 6 sit at indices 0 to 5. The depth maps use the same numbers as strings on
     * the server side.
     */
    public static final List<RadioModel> getDepths() {
        if (DEPTH == null) {
            DEPTH = new ArrayList<>();
            DEPTH.add(new RadioModel("1", "009001", 1));
            DEPTH.add(new RadioModel("2", "009002", 2));
            DEPTH.add(new RadioModel("3", "009003", 3));
            DEPTH.add(new RadioModel("4", "009004", 4));
            DEPTH.add(new RadioModel("5", "009005", 5));
            DEPTH.add(new RadioModel("6", "009006", 6));

        }
        return DEPTH;
    }


    //	轮播图片的间隔时间
    private static List<RadioModel> PLAY_PIC_PERIOD;

    /**
     * Seven carousel intervals from 5 to 120 seconds. The settings tree reaches this list through
     * the play-pic-period map, where server value 90 points to the 90s entry at index 5.
     */
    public static final List<RadioModel> getPlayPicPeriods() {
        if (PLAY_PIC_PERIOD == null) {
            PLAY_PIC_PERIOD = new ArrayList<>();
            PLAY_PIC_PERIOD.add(new RadioModel("5s", "010001", 5));
            PLAY_PIC_PERIOD.add(new RadioModel("10s", "010002", 10));
            PLAY_PIC_PERIOD.add(new RadioModel("15s", "010003", 15));
            PLAY_PIC_PERIOD.add(new RadioModel("30s", "010004", 30));
            PLAY_PIC_PERIOD.add(new RadioModel("60s", "010005", 60));
            PLAY_PIC_PERIOD.add(new RadioModel("90s", "010006", 90));
            PLAY_PIC_PERIOD.add(new RadioModel("120s", "010007", 120));
        }
        return PLAY_PIC_PERIOD;
    }

    /**
     * Cached default settings tree, built by the first call to getInitConfigData. It is never
     * cleared in this class, so its contents reflect the flags and ticket config at that moment.
     */
    private static List<TitleItem> INIT_CONFIG_DATA;
    /**
     * Cached Gson output of the settings tree. It is set once by getConfigJson and kept after
     * that.
     */
    private static String CONFIG_JSON;

    /**
     * Builds the default settings tree once and returns the same list object on every later call.
     * The first call needs the business-type flags set and SSConfigManager ready, because the
     * customer, recharge and shift print counts come from its ticket config and that read sits
     * outside any try block. Callers that edit returned items change them for every later caller,
     * and for the JSON if getConfigJson has not yet run.
     */
    public static List<TitleItem> getInitConfigData() {
        if (INIT_CONFIG_DATA == null) {
            INIT_CONFIG_DATA = new ArrayList<>();

            TitleItem titleItem = new TitleItem("通用设置", SystemConfigType.GENERAL);//通用设置
            // Only the general section sets selector to true, which marks it apart from the other
            // six sections added at the end.
            titleItem.selector = true;

            TitleCheckItem vice = new TitleCheckItem("副屏主扫二维码展示吸粉码",
                    SystemConfigType.GeneralConfigType.SHOW_SUCTION_CODE, false);

            titleItem.itemValue.add(vice);

            // The retail self-checkout checkbox is added only for retail businesses, so the
            // general section's item count depends on which flags were set at the first build.
            if (isRetailBusi) {
                TitleCheckItem autoPay = new TitleCheckItem("零售自助收银",
                        SystemConfigType.GeneralConfigType.IS_RETAIL_AUTO_PAY, false);
                titleItem.itemValue.add(autoPay);
            }

            // Light-service businesses get three extra general items in this order: the dine-in or
            // takeaway checkbox, the packing-box amount input and the quick-pay checkbox.
            if (isLightBusi) {
                TitleCheckItem box = new TitleCheckItem("下单选择堂食/外带",
                        SystemConfigType.GeneralConfigType.SHOW_EATIN_OR_TAKEOUT_ON_ORDER, true);

                titleItem.itemValue.add(box);

                // Unlike the discount inputs below, this row sets showableUI and leaves onOff
                // unset. Its single input holds a decimal amount in yuan, starting at 0.
                TitleInputItem amtInput = new TitleInputItem();
                amtInput.title = "打包盒金额";
                amtInput.showableUI = true;
                amtInput.itemKey = SystemConfigType.GeneralConfigType.PACKING_BOX_AMT;

                List<InputModel> amtModels = new ArrayList<>();
                InputModel amtModel = new InputModel("打包盒金额",
                        "0", "元", NetSettingConst.InputType.NUMBER);
                amtModel.showable = true;
                amtModels.add(amtModel);
                amtInput.itemValue = amtModels;
                titleItem.itemValue.add(amtInput);


                TitleCheckItem quick = new TitleCheckItem("是否开启快速收银",
                        SystemConfigType.GeneralConfigType.OPEN_QUICK_PAY, false);
                titleItem.itemValue.add(quick);

            }

            // The default is index 3 of the pay-success list, the 3-second delay. The radioType
            // code 013 ties the item to that list, and the itemKey 001014 files it under general
            // settings.
            TitleRadioItem timerItem = new TitleRadioItem();
            timerItem.title = "支付成功后延迟关闭弹框";
            timerItem.radioModel = getPaySucTimerList().get(3);
            timerItem.radioType = NetSettingConst.RadioType.PAY_SUC_TIMER;
            timerItem.itemKey = SystemConfigType.GeneralConfigType.PAY_SUC_TIMER;
            titleItem.itemValue.add(timerItem);


            TitleRadioItem curr = new TitleRadioItem();
            curr.radioType = NetSettingConst.RadioType.CURRENCY;
            curr.itemKey = SystemConfigType.GeneralConfigType.CURRENCY;
            // Index 0 is the only currency entry, so this always gets the single symbol option.
            curr.radioModel = getCurrencySymbols().get(0);
            curr.title = "货币符号";
            titleItem.itemValue.add(curr);

            TitleRadioItem decimalItem = new TitleRadioItem();
            decimalItem.title = "小数点位数";
            // Defaults to 2 decimal places, the first entry of the decimal list.
            decimalItem.radioModel = getDecimalAfterCounts().get(0);
            decimalItem.radioType = NetSettingConst.RadioType.DECIMAL_AFTER_COUNT;
            decimalItem.itemKey = SystemConfigType.GeneralConfigType.DECIMAL_AFTER_COUNT;
            titleItem.itemValue.add(decimalItem);


            // The four discount-limit rows start with onOff false. Each has one decimal input
            // defaulting to 0, in yuan for the amount limits and in percent for the
            // minimum-discount rows.
            TitleInputItem totalRebat = new TitleInputItem();
            totalRebat.title = "整单折扣限额";
            totalRebat.onOff = false;
            totalRebat.itemKey = SystemConfigType.GeneralConfigType.TOTAL_DEVIATION;
            List<InputModel> totalRebatInput = new ArrayList<>();
            InputModel totalRebatModel = new InputModel("整单折扣限额",
                    "0", "元", NetSettingConst.InputType.NUMBER);
            totalRebatModel.showable = true;
            totalRebatInput.add(totalRebatModel);
            totalRebat.itemValue = totalRebatInput;
            titleItem.itemValue.add(totalRebat);

            TitleInputItem totalDis = new TitleInputItem();
            totalDis.title = "整单最低折扣";
            totalDis.onOff = false;
            totalDis.itemKey = SystemConfigType.GeneralConfigType.DISCOUNT_DEVIATION;
            List<InputModel> totalDisInput = new ArrayList<>();
            InputModel totalDisModel = new InputModel("整单最低折扣",
                    "0", "%", NetSettingConst.InputType.NUMBER);
            totalDisModel.showable = true;
            totalDisInput.add(totalDisModel);
            totalDis.itemValue = totalDisInput;
            titleItem.itemValue.add(totalDis);


            TitleInputItem singleRebat = new TitleInputItem();
            singleRebat.title = "单品折扣限额";
            singleRebat.onOff = false;
            singleRebat.itemKey = SystemConfigType.GeneralConfigType.SINGLE_TOTAL_DEVIATION;
            List<InputModel> singleRebatInput = new ArrayList<>();
            InputModel singleRebatModel = new InputModel("单品折扣限额",
                    "0", "元", NetSettingConst.InputType.NUMBER);
            singleRebatModel.showable = true;
            singleRebatInput.add(singleRebatModel);
            singleRebat.itemValue = singleRebatInput;
            titleItem.itemValue.add(singleRebat);

            TitleInputItem singleDis = new TitleInputItem();
            singleDis.title = "单品最低折扣";
            singleDis.onOff = false;
            singleDis.itemKey = SystemConfigType.GeneralConfigType.SINGLE_DISCOUNT_DEVIATION;
            List<InputModel> singleDisInput = new ArrayList<>();
            InputModel singleDisModel = new InputModel("单品最低折扣",
                    "0", "%", NetSettingConst.InputType.NUMBER);
            singleDisModel.showable = true;
            singleDisInput.add(singleDisModel);
            singleDis.itemValue = singleDisInput;
            titleItem.itemValue.add(singleDis);


            //门店设置
            TitleItem titleItem10 = new TitleItem("门店设置", SystemConfigType.SHOP);
            // This condition holds whenever any of the four business flags is set. With all four
            // false, the pickup-code checkbox is left out of the shop section.
            if (isBarBusi || isLightBusi || isRetailBusi || isHeavyBusi) {
                TitleCheckItem check0 = new TitleCheckItem("取酒/取物需要验证码",
                        SystemConfigType.ShopConfigType.FETCH_GOODS_NEED_SMS, true);
                titleItem10.itemValue.add(check0);
            }

            TitleCheckItem check5 = new TitleCheckItem("收银机堂食订单自动完成",
                    SystemConfigType.ShopConfigType.CASHIER_AUTO_COMPLETE, false);
            titleItem10.itemValue.add(check5);

            TitleCheckItem check1 = new TitleCheckItem("小程序堂食订单自动完成",
                    SystemConfigType.ShopConfigType.AUTO_COMPLETE, false);
            titleItem10.itemValue.add(check1);


            TitleCheckItem check6 = new TitleCheckItem("小程序订单自动接单",
                    SystemConfigType.ShopConfigType.MINI_WX_AUTO_ORDER, true);
            titleItem10.itemValue.add(check6);

            TitleCheckItem check2 = new TitleCheckItem("美团外卖自动接单",
                    SystemConfigType.ShopConfigType.MT_AUTO_ORDER, true);
            titleItem10.itemValue.add(check2);

            TitleCheckItem check3 = new TitleCheckItem("饿了么外卖自动接单",
                    SystemConfigType.ShopConfigType.ELM_AUTO_ORDER, true);
            titleItem10.itemValue.add(check3);


            // The start and end meal-code inputs default to the strings 001 and 999. They use the
            // decimal NUMBER input type, not NUMBER_INTEGER.
            TitleInputItem mealStartInput = new TitleInputItem();
            mealStartInput.title = "取餐码开始";
            mealStartInput.itemKey = SystemConfigType.ShopConfigType.MEAL_CODE_START;
            List<InputModel> mealStartInputs = new ArrayList<>();
            InputModel startModel = new InputModel("取餐码开始",
                    "001", "", NetSettingConst.InputType.NUMBER);
            startModel.showable = true;
            mealStartInputs.add(startModel);
            mealStartInput.itemValue = mealStartInputs;
            titleItem10.itemValue.add(mealStartInput);


            TitleInputItem mealEndInput = new TitleInputItem();
            mealEndInput.title = "取餐码结束";
            mealEndInput.itemKey = SystemConfigType.ShopConfigType.MEAL_CODE_END;
            List<InputModel> mealEndInputs = new ArrayList<>();
            InputModel endModel = new InputModel("取餐码结束",
                    "999", "", NetSettingConst.InputType.NUMBER);
            endModel.showable = true;
            mealEndInputs.add(endModel);
            mealEndInput.itemValue = mealEndInputs;
            titleItem10.itemValue.add(mealEndInput);


            TitleCheckItem check7 = new TitleCheckItem("收银机金额语音播报",
                    SystemConfigType.ShopConfigType.MONEY_VOICE_PLAY, true);
            titleItem10.itemValue.add(check7);

            TitleCheckItem check8 = new TitleCheckItem("小程序新订单语音播报",
                    SystemConfigType.ShopConfigType.NEW_ORDER_VOICE_PLAY, true);
            titleItem10.itemValue.add(check8);


            TitleRadioItem vocieCountRadio = new TitleRadioItem();
            vocieCountRadio.title = "语音播报次数";
            // Index 1 of the voice list is one broadcast. The item sits in the shop section, but
            // its itemKey is the general-settings key 001018.
            vocieCountRadio.radioModel = getVoiceBroadcastNum().get(1);
            vocieCountRadio.radioType = NetSettingConst.RadioType.VOICE_BROADCAST_NUM;
            vocieCountRadio.itemKey = SystemConfigType.GeneralConfigType.VOICE_BROADCAST_NUM;
            titleItem10.itemValue.add(vocieCountRadio);


            TitleRadioItem callNumRadio = new TitleRadioItem();
            callNumRadio.title = "叫号次数";
            // The call-number map holds key 0 from its own construction, so this lookup yields the
            // no-call entry and the null fallback does not run with the shown map.
            callNumRadio.radioModel = getNetToNativeCallNum().get(0);
            if (callNumRadio.radioModel == null) {
                callNumRadio.radioModel = getCallNumTypes().get(0);
            }
            callNumRadio.radioType = NetSettingConst.RadioType.CALL_NUM_TYPE;
            callNumRadio.itemKey = SystemConfigType.GeneralConfigType.CALL_NUM_TYPE;
            titleItem10.itemValue.add(callNumRadio);


            TitleRadioItem clearZeroRadio = new TitleRadioItem();
            clearZeroRadio.title = "抹零方式";
            // The clear-point map holds code 00, so the default becomes the first clear-point
            // option, rounding down to the yuan, and the null check is not reached with the shown
            // map.
            clearZeroRadio.radioModel = getNetToNativeClearPoint().get("00");
            if (clearZeroRadio.radioModel == null) {
                clearZeroRadio.radioModel = getDecimalAfterCounts().get(0);
            }
            clearZeroRadio.radioType = NetSettingConst.RadioType.CLEAR_POINT_TYPE;
            clearZeroRadio.itemKey = SystemConfigType.GeneralConfigType.CLEAR_POINT_TYPE;
            titleItem10.itemValue.add(clearZeroRadio);

            // The self-pickup and takeout checkboxes appear only when the business is neither
            // heavy catering nor a bar. For example, a retail-only business gets both, and a bar
            // gets neither.
            if ((!isHeavyBusi) && (!isBarBusi)) {
                TitleCheckItem check4 = new TitleCheckItem("小程序自取",
                        SystemConfigType.ShopConfigType.MINI_EAT_IN_STATE, true);
                titleItem10.itemValue.add(check4);

                TitleCheckItem check10 = new TitleCheckItem("小程序外卖",
                        SystemConfigType.ShopConfigType.MINI_TAKE_OUT, true);
                titleItem10.itemValue.add(check10);
            }

            TitleCheckItem check9 = new TitleCheckItem("下单是否选择收银员",
                    SystemConfigType.ShopConfigType.CHOOSE_CASHIER, false);
            titleItem10.itemValue.add(check9);


            //桌台设置

            TitleItem titleItem9 = new TitleItem("桌台设置", SystemConfigType.DESK);

            TitleRadioItem secondLevelColunm = new TitleRadioItem();
            secondLevelColunm.title = "单行显示桌台数量";
            secondLevelColunm.itemKey = SystemConfigType.DeskConfigType.COLUNM;
            secondLevelColunm.radioType = NetSettingConst.RadioType.COLUNM;
            // Index 4 of the column list is 6 per row. The desk radio reuses the COLUNM radio type
            // with its own desk itemKey.
            secondLevelColunm.radioModel = NetSettingConst.getColunmNums().get(4);

            titleItem9.itemValue.add(secondLevelColunm);

            TitleInputItem secondLevelCartItem = new TitleInputItem();
            secondLevelCartItem.title = "桌台左侧宽度";
            secondLevelCartItem.itemKey = SystemConfigType.DeskConfigType.CART_WIDTH;
            List<InputModel> secondLevelCartInput = new ArrayList<>();
            InputModel secondLevelCartWidthModel = new InputModel("宽度",
                    "36", "%", NetSettingConst.InputType.NUMBER);
            secondLevelCartWidthModel.showable = true;
            secondLevelCartInput.add(secondLevelCartWidthModel);
            secondLevelCartItem.itemValue = secondLevelCartInput;
            titleItem9.itemValue.add(secondLevelCartItem);

            TitleCheckItem tableItem = new TitleCheckItem("在区域上显示桌台数量",
                    SystemConfigType.DeskConfigType.TYPE_DESK_COUNT, true);

            titleItem9.itemValue.add(tableItem);


            //商品设置
            TitleItem titleItem2 = new TitleItem("商品设置", SystemConfigType.PRODUCT);


            TitleRadioItem colunmRaduo = new TitleRadioItem();
            colunmRaduo.title = "单行显示商品数量";
            colunmRaduo.itemKey = SystemConfigType.ProductConfigType.COLUNM;
            colunmRaduo.radioType = NetSettingConst.RadioType.COLUNM;
            // The product grid defaults to index 0 of the same shared column list, which is 2 per
            // row.
            colunmRaduo.radioModel = NetSettingConst.getColunmNums().get(0);
            titleItem2.itemValue.add(colunmRaduo);


            //零售主界面左侧宽度
            TitleInputItem retailCartItem = new TitleInputItem();
            retailCartItem.title = "零售主界面左侧宽度";
            retailCartItem.itemKey = SystemConfigType.ProductConfigType.RETAIL_LEFT_WIDTH;
            List<InputModel> retailCartInput = new ArrayList<>();
            InputModel retailCartWidthModel = new InputModel("宽度",
                    "55", "%", NetSettingConst.InputType.NUMBER);
            retailCartWidthModel.showable = true;
            retailCartInput.add(retailCartWidthModel);
            retailCartItem.itemValue = retailCartInput;
            titleItem2.itemValue.add(retailCartItem);

            TitleInputItem cartItem = new TitleInputItem();
            cartItem.title = "购物车左侧宽度";
            cartItem.itemKey = SystemConfigType.ProductConfigType.CART_WIDTH;
            List<InputModel> cartInput = new ArrayList<>();
            InputModel cartWidthModel = new InputModel("宽度",
                    "25", "%", NetSettingConst.InputType.NUMBER);
            cartWidthModel.showable = true;
            cartInput.add(cartWidthModel);
            cartItem.itemValue = cartInput;
            titleItem2.itemValue.add(cartItem);

            TitleRadioItem picRaduo = new TitleRadioItem();
            picRaduo.title = "主界面商品展示";
            picRaduo.itemKey = SystemConfigType.ProductConfigType.SHOW_PIC_TYPE;
            // Index 0 of the show-pic list is the no-picture option, with value -1, matching
            // ProductPicType.NONE.
            picRaduo.radioModel = NetSettingConst.getShowPicTypes().get(0);
            picRaduo.radioType = NetSettingConst.RadioType.SHOW_PIC_TYPE;
            titleItem2.itemValue.add(picRaduo);

            TitleCheckItem isSamePro = new TitleCheckItem("销售列表合并相同商品",
                    SystemConfigType.ProductConfigType.PRODUCT_SAME_ONE, true);
            titleItem2.itemValue.add(isSamePro);


            TitleCheckItem scanQueryCheck = new TitleCheckItem("扫码后查询详情",
                    SystemConfigType.ProductConfigType.SCAN_SHOW_INFO, false);
            // The checkbox is always constructed but added only when isPad is false, so pad builds
            // leave the SCAN_SHOW_INFO key out of the tree.
            if (!isPad) {
                titleItem2.itemValue.add(scanQueryCheck);
            }


            TitleCheckItem countCheck = new TitleCheckItem("显示商品库存",
                    SystemConfigType.ProductConfigType.SHOW_STOCK_COUNT, true);
            titleItem2.itemValue.add(countCheck);

            TitleCheckItem countCheck1 = new TitleCheckItem("在类目上显示商品数量",
                    SystemConfigType.ProductConfigType.TYPE_PRODUCT_COUNT, true);
            titleItem2.itemValue.add(countCheck1);

            TitleCheckItem autoIncCheck = new TitleCheckItem("电子秤自动加购开关",
                    SystemConfigType.ProductConfigType.SCALE_SWITCH, false);
            titleItem2.itemValue.add(autoIncCheck);

            //小票信息设置

            TitleItem titleItem3 = new TitleItem("小票信息设置", SystemConfigType.TICKET);

            TitleInputItem settItem = new TitleInputItem();
            settItem.title = "结账单/预结单";
            settItem.itemKey = SystemConfigType.TicketConfigType.PRINT_COUNT;
            List<InputModel> settInputs = new ArrayList<>();
            InputModel settModel = new InputModel("结账单/预结单",
                    "1", "张", NetSettingConst.InputType.NUMBER_INTEGER);
            settModel.showable = true;
            settInputs.add(settModel);
            settItem.itemValue = settInputs;
            titleItem3.itemValue.add(settItem);


            TitleInputItem miniItem = new TitleInputItem();
            miniItem.title = "小程序订单";
            miniItem.itemKey = SystemConfigType.TicketConfigType.MINI_PROGRAM_PRINT_COUNT;
            List<InputModel> miniInputs = new ArrayList<>();
            InputModel miniModel = new InputModel("小程序订单",
                    "1", "张", NetSettingConst.InputType.NUMBER_INTEGER);
            miniModel.showable = true;
            miniInputs.add(miniModel);
            miniItem.itemValue = miniInputs;
            titleItem3.itemValue.add(miniItem);

            TitleInputItem thirdItem = new TitleInputItem();
            thirdItem.title = "三方外卖订单";
            thirdItem.itemKey = SystemConfigType.TicketConfigType.EXPRESS_RECEIPT_PRINT_COUNT;
            List<InputModel> thirdInputs = new ArrayList<>();
            InputModel thirdModel = new InputModel("三方外卖订单",
                    "1", "张", NetSettingConst.InputType.NUMBER_INTEGER);
            thirdModel.showable = true;
            thirdInputs.add(thirdModel);
            thirdItem.itemValue = thirdInputs;
            titleItem3.itemValue.add(thirdItem);

            TitleInputItem clientItem = new TitleInputItem();
            clientItem.title = "客单";
            clientItem.itemKey = SystemConfigType.TicketConfigType.CUSTOMER_ORDER_PRINT_COUNT;
            List<InputModel> clientInputs = new ArrayList<>();

            // The default count is read from SSConfigManager at build time and turned into a
            // string by concatenating it with an empty string. It is frozen in the cached tree
            // after the first call.
            String clientCount = SSConfigManager.getInstance().getTicketConfig().getCustomerPintCount() + "";
            InputModel clientModel = new InputModel("客单",
                    clientCount, "张", NetSettingConst.InputType.NUMBER_INTEGER);
            clientModel.showable = true;
            clientInputs.add(clientModel);
            clientItem.itemValue = clientInputs;
            titleItem3.itemValue.add(clientItem);


            TitleInputItem vipItem = new TitleInputItem();
            vipItem.title = "充值单";
            vipItem.itemKey = SystemConfigType.TicketConfigType.VIP_CHARGE_PRINT_COUNT;
            List<InputModel> vipInputs = new ArrayList<>();

            // Reads the same ticket-config getter as the customer row above, so at build time this
            // row starts with the same count.
            String vipCount = SSConfigManager.getInstance().getTicketConfig().getCustomerPintCount() + "";
            InputModel vipModel = new InputModel("充值单",
                    vipCount, "张", NetSettingConst.InputType.NUMBER_INTEGER);
            vipModel.showable = true;
            vipInputs.add(vipModel);
            vipItem.itemValue = vipInputs;
            titleItem3.itemValue.add(vipItem);


            TitleInputItem shiftItem = new TitleInputItem();
            shiftItem.title = "交接班";
            shiftItem.itemKey = SystemConfigType.TicketConfigType.SHIFT_PRINT_COUNT;
            List<InputModel> shiftInputs = new ArrayList<>();

            String shiftCount = SSConfigManager.getInstance().getTicketConfig().getCustomerPintCount() + "";
            InputModel shiftModel = new InputModel("交接班",
                    shiftCount, "张", NetSettingConst.InputType.NUMBER_INTEGER);
            shiftModel.showable = true;
            shiftInputs.add(shiftModel);
            shiftItem.itemValue = shiftInputs;
            titleItem3.itemValue.add(shiftItem);

            TitleRadioItem printWidthRadio = new TitleRadioItem();
            printWidthRadio.title = "打印纸张宽度";
            printWidthRadio.itemKey = SystemConfigType.TicketConfigType.PRINT_WIDTH;
            printWidthRadio.radioType = NetSettingConst.RadioType.PRINT_WIDTH;
            printWidthRadio.radioModel = NetSettingConst.getPrintWidths().get(0);
            titleItem3.itemValue.add(printWidthRadio);

            TitleCheckItem backCheck = new TitleCheckItem("撤单打印退菜单",
                    SystemConfigType.TicketConfigType.CANCEL_PRINT_RECEIPT, false);
            titleItem3.itemValue.add(backCheck);

            TitleCheckItem printCustomerTicketCheck = new TitleCheckItem("打印客单",
                    SystemConfigType.TicketConfigType.PRINT_CUSTOMER_TICKET, true);
            titleItem3.itemValue.add(printCustomerTicketCheck);

            TitleCheckItem printBackTicketCheck = new TitleCheckItem("打印后厨单",
                    SystemConfigType.TicketConfigType.PRINT_BACK_TICKET, true);
            titleItem3.itemValue.add(printBackTicketCheck);

            TitleCheckItem printBuzzerOpenTicketCheck = new TitleCheckItem("蜂鸣器开关",
                    SystemConfigType.TicketConfigType.BUZZER, true);
            titleItem3.itemValue.add(printBuzzerOpenTicketCheck);

            TitleCheckItem printForceTicketCheck = new TitleCheckItem("强制补打（如遇到频繁补打，可关闭此功能）",
                    SystemConfigType.TicketConfigType.FORCE_PRINT, true);
            titleItem3.itemValue.add(printForceTicketCheck);

            TitleCheckItem printAllTicketCheck = new TitleCheckItem("打印所有收银机的结账单",
                    SystemConfigType.TicketConfigType.PRINT_ALL_TICKET, false);
            titleItem3.itemValue.add(printAllTicketCheck);

            // Any exception inside this block is printed and swallowed. Ticket items already added
            // in the block stay, the later ones are skipped, and the ticket section is still
            // returned in the tree.
            try {
                TitleCheckItem printRefund = new TitleCheckItem("是否打印退款单",
                        SystemConfigType.TicketConfigType.PRINT_REFUND_NOTE, true);
                titleItem3.itemValue.add(printRefund);

                TitleInputItem customType = new TitleInputItem();
                customType.title = "订单类型自定义";
                customType.itemKey = SystemConfigType.TicketConfigType.ORDER_TYPE_CUSTOM;
                List<InputModel> customInput = new ArrayList<>();
                InputModel ordModelEatIn = new InputModel("小程序自取",
                        "小程序自取", "", NetSettingConst.InputType.TEXT);
                // All four order-type inputs share the ORDER_TYPE_CUSTOM itemKey, so each is given
                // its own nine-digit key. Each also starts with its label text as its default
                // value.
                ordModelEatIn.key = SystemConfigType.TicketConfigType.OrderTypeCustomInputModelKey.INPUT_MODE_EAT_IN;
                ordModelEatIn.showable = true;
                customInput.add(ordModelEatIn);

                InputModel ordModelTakeOut = new InputModel("小程序外卖",
                        "小程序外卖", "", NetSettingConst.InputType.TEXT);
                ordModelTakeOut.key = SystemConfigType.TicketConfigType.OrderTypeCustomInputModelKey.INPUT_MODE_TAKE_OUT;
                ordModelTakeOut.showable = true;
                customInput.add(ordModelTakeOut);

                InputModel ordModelCashNormal = new InputModel("收银机堂食",
                        "收银机堂食", "", NetSettingConst.InputType.TEXT);
                ordModelCashNormal.key = SystemConfigType.TicketConfigType.OrderTypeCustomInputModelKey.INPUT_MODE_CASHIER_AUTO;
                ordModelCashNormal.showable = true;
                customInput.add(ordModelCashNormal);

                InputModel ordModelCashAfter = new InputModel("收银机外带",
                        "收银机外带", "", NetSettingConst.InputType.TEXT);
                ordModelCashAfter.key = SystemConfigType.TicketConfigType.OrderTypeCustomInputModelKey.INPUT_MODE_CASH_OUT;
                ordModelCashAfter.showable = true;
                customInput.add(ordModelCashAfter);
                customType.itemValue = customInput;
                titleItem3.itemValue.add(customType);

            } catch (Exception e) {
                // Prints the stack trace and lets the build continue with the label section.
                e.printStackTrace();
            }


            TitleItem titleItem4 = new TitleItem("标签打印设置", SystemConfigType.LABEL);

            TitleInputItem markCountInput = new TitleInputItem();
            markCountInput.title = "下单标签打印张数";
            markCountInput.itemKey = SystemConfigType.LabelPrintConfigType.MARK_PRINT_COUNT;
            List<InputModel> markCountInputs = new ArrayList<>();
            InputModel markCountModel = new InputModel("下单标签打印张数",
                    "1", "张", NetSettingConst.InputType.NUMBER_INTEGER);
            markCountModel.showable = true;
            markCountInputs.add(markCountModel);
            markCountInput.itemValue = markCountInputs;
            titleItem4.itemValue.add(markCountInput);


            TitleInputItem point = new TitleInputItem();
            point.title = "左起始点";
            point.itemKey = SystemConfigType.LabelPrintConfigType.POINT_X;
            List<InputModel> pointInput = new ArrayList<>();
            InputModel model = new InputModel("左起始点",
                    "10", "mm", NetSettingConst.InputType.NUMBER);
            model.showable = true;
            pointInput.add(model);
            point.itemValue = pointInput;
            titleItem4.itemValue.add(point);

            TitleInputItem pointY = new TitleInputItem();
            pointY.title = "上起始点";
            pointY.itemKey = SystemConfigType.LabelPrintConfigType.POINT_Y;
            List<InputModel> pointYInput = new ArrayList<>();
            InputModel modelY = new InputModel("上起始点",
                    "10", "mm", NetSettingConst.InputType.NUMBER);
            modelY.showable = true;
            pointYInput.add(modelY);
            pointY.itemValue = pointYInput;
            titleItem4.itemValue.add(pointY);

            TitleInputItem gap = new TitleInputItem();
            gap.title = "行间隔";
            gap.itemKey = SystemConfigType.LabelPrintConfigType.GAP;
            List<InputModel> gapInput = new ArrayList<>();
            InputModel gapModel = new InputModel("行间隔",
                    "1.5", "mm", NetSettingConst.InputType.NUMBER);
            gapModel.showable = true;
            gapInput.add(gapModel);
            gap.itemValue = gapInput;
            titleItem4.itemValue.add(gap);

            TitleInputItem widthLabel = new TitleInputItem();
            widthLabel.title = "标签宽度";
            widthLabel.itemKey = SystemConfigType.LabelPrintConfigType.WIDTH;
            List<InputModel> width = new ArrayList<>();
            InputModel modelWith = new InputModel("标签宽度",
                    "40", "mm", NetSettingConst.InputType.NUMBER);
            modelWith.showable = true;
            width.add(modelWith);
            widthLabel.itemValue = width;
            titleItem4.itemValue.add(widthLabel);


            TitleInputItem depthLabel = new TitleInputItem();
            depthLabel.title = "标签高度";
            depthLabel.itemKey = SystemConfigType.LabelPrintConfigType.HEIGHT;
            List<InputModel> depth = new ArrayList<>();
            InputModel modelDepth = new InputModel("标签高度",
                    "30", "mm", NetSettingConst.InputType.NUMBER);
            modelDepth.showable = true;
            depth.add(modelDepth);
            depthLabel.itemValue = depth;
            titleItem4.itemValue.add(depthLabel);


            TitleCheckItem printCheck = new TitleCheckItem("向后出纸",
                    SystemConfigType.LabelPrintConfigType.BACK_PRINT, false);
            titleItem4.itemValue.add(printCheck);

            TitleRadioItem priceTagTypeItem = new TitleRadioItem();
            priceTagTypeItem.title = "价签类型";
            priceTagTypeItem.radioModel = getPriceTagTypeList().get(0);
            priceTagTypeItem.radioType = NetSettingConst.RadioType.PRICE_TAG_TYPE;
            priceTagTypeItem.itemKey = SystemConfigType.LabelPrintConfigType.PRICE_TAG_TYPE;
            titleItem4.itemValue.add(priceTagTypeItem);

            TitleRadioItem priceTagPrintDirectionItem = new TitleRadioItem();
            priceTagPrintDirectionItem.title = "价签出纸方向";
            priceTagPrintDirectionItem.radioModel = getPriceTagPrintDirectionList().get(0);
            priceTagPrintDirectionItem.radioType = NetSettingConst.RadioType.PRICE_TAG_PRINT_DIRECTION;
            priceTagPrintDirectionItem.itemKey = SystemConfigType.LabelPrintConfigType.PRICE_TAG_PRINT_DIRECTION;
            titleItem4.itemValue.add(priceTagPrintDirectionItem);

            TitleRadioItem priceTagOffsetItem = new TitleRadioItem();
            priceTagOffsetItem.title = "价签垂直偏移";
            // Index 6 of the offset list is the 0mm entry, which is offset 0 plus 6, the same
            // arithmetic getPriceTagOffsetListIndex uses.
            priceTagOffsetItem.radioModel = getPriceTagOffsetList().get(6);
            priceTagOffsetItem.radioType = NetSettingConst.RadioType.PRICE_TAG_OFFSET;
            priceTagOffsetItem.itemKey = SystemConfigType.LabelPrintConfigType.PRICE_TAG_OFFSET;
            titleItem4.itemValue.add(priceTagOffsetItem);


            //副屏
            TitleItem titleItem6 = new TitleItem("副屏设置", SystemConfigType.SCREEN);

            TitleCheckItem adCheck = new TitleCheckItem("开启广告",
                    SystemConfigType.ScreenConfigType.PLAY_AD, true);
            titleItem6.itemValue.add(adCheck);

            TitleRadioItem playPicRadio = new TitleRadioItem();
            playPicRadio.title = "广告图片切换时间";
            playPicRadio.itemKey = SystemConfigType.ScreenConfigType.PLAY_PIC_PERIOD;
            playPicRadio.radioType = NetSettingConst.RadioType.PLAY_PIC_PERIOD;
            // The play-pic map is keyed by seconds, not index, so key 5 picks the 5s entry at list
            // index 0. Only a missing key would trigger the fallback below.
            playPicRadio.radioModel = NetSettingConst.getNetToNativePlayPicPeriod().get(5);
            if (playPicRadio.radioModel == null) {
                playPicRadio.radioModel = getPlayPicPeriods().get(0);
            }
            titleItem6.itemValue.add(playPicRadio);

            // Sections are appended in a fixed order: general, shop, desk, product, ticket, label,
            // screen. Anything that walks the list by position depends on this order.
            INIT_CONFIG_DATA.add(titleItem);
            INIT_CONFIG_DATA.add(titleItem10);
            INIT_CONFIG_DATA.add(titleItem9);
            INIT_CONFIG_DATA.add(titleItem2);
            INIT_CONFIG_DATA.add(titleItem3);
            INIT_CONFIG_DATA.add(titleItem4);
            INIT_CONFIG_DATA.add(titleItem6);
        }
        return INIT_CONFIG_DATA;
    }

    /**
     * Serializes the settings tree with Gson on the first call and returns the cached string after
     * that. synchronized keeps two threads on this method from building and assigning the JSON at
     * the same moment. Edits to the tree made after this first call do not appear in the returned
     * string.
     */
    public static synchronized String getConfigJson() {
        if (CONFIG_JSON == null) {
            CONFIG_JSON = new Gson().toJson(getInitConfigData());
        }

        return CONFIG_JSON;
    }

    //----------------------------------------映射关系-------------------------------------------------


    //货币符号
    private static Map<String, RadioModel> NET_TO_NATIVE_CURR;
    private static Map<String, String> NATIVE_TO_NET_CURR;

    /**
     * Maps the server currency code CNY to the one currency option. Any other code looks up as
     * null. The first getCurrencySymbols call makes sure the list exists. The later calls return
     * the same cached list.
     */
    public static Map<String, RadioModel> getNetToNativeCurr() {
        if (NET_TO_NATIVE_CURR == null) {
            getCurrencySymbols();
            NET_TO_NATIVE_CURR = new HashMap<>();
            NET_TO_NATIVE_CURR.put("CNY", getCurrencySymbols().get(0));
        }
        return NET_TO_NATIVE_CURR;
    }

    /**
     * The inverse of the map above, turning the currency option's key back into CNY. Both maps
     * hold the same RadioModel object, so a round trip from CNY to the model and back yields CNY.
     */
    public static Map<String, String> getNativeToNetCurr() {
        if (NATIVE_TO_NET_CURR == null) {
            getCurrencySymbols();
            NATIVE_TO_NET_CURR = new HashMap<>();
            NATIVE_TO_NET_CURR.put(getCurrencySymbols().get(0).key, "CNY");
        }
        return NATIVE_TO_NET_CURR;
    }

    //小数点后的位数
    private static Map<Integer, RadioModel> NET_TO_NATIVE_DECIMAL;
    private static Map<String, Integer> NATIVE_TO_NET_DECIMAL;

    /**
     * Translates a server decimal-place count into its option. 2 gives the first entry and 3 the
     * second. Any other count, such as 4, gives null.
     */
    public static Map<Integer, RadioModel> getNetToNativeDecimal() {
        if (NET_TO_NATIVE_DECIMAL == null) {
            getDecimalAfterCounts();
            NET_TO_NATIVE_DECIMAL = new HashMap<>();
            NET_TO_NATIVE_DECIMAL.put(2, getDecimalAfterCounts().get(0));
            NET_TO_NATIVE_DECIMAL.put(3, getDecimalAfterCounts().get(1));

        }
        return NET_TO_NATIVE_DECIMAL;
    }

    /**
     * The inverse of the decimal map. For a selected option key it returns 2 or 3, the values a
     * server expects. An unknown key gives null, and unboxing that into an int throws.
     */
    public static Map<String, Integer> getNativeToNetDecimal() {
        if (NATIVE_TO_NET_DECIMAL == null) {
            getDecimalAfterCounts();
            NATIVE_TO_NET_DECIMAL = new HashMap<>();
            NATIVE_TO_NET_DECIMAL.put(getDecimalAfterCounts().get(0).key, 2);
            NATIVE_TO_NET_DECIMAL.put(getDecimalAfterCounts().get(1).key, 3);

        }
        return NATIVE_TO_NET_DECIMAL;
    }


    //抹零方式
    private static Map<String, RadioModel> NET_TO_NATIVE_CLEAR_POINT;
    private static Map<String, String> NATIVE_TO_NET_CLEAR_POINT;

    /**
     * Keys the six clear-point options by server codes 00 to 05 in list order. For example, 03
     * yields the fourth option. The settings tree uses 00 here for its default.
     */
    public static Map<String, RadioModel> getNetToNativeClearPoint() {
        if (NET_TO_NATIVE_CLEAR_POINT == null) {
            getClearPointTypes();
            NET_TO_NATIVE_CLEAR_POINT = new HashMap<>();
            NET_TO_NATIVE_CLEAR_POINT.put("00", getClearPointTypes().get(0));
            NET_TO_NATIVE_CLEAR_POINT.put("01", getClearPointTypes().get(1));
            NET_TO_NATIVE_CLEAR_POINT.put("02", getClearPointTypes().get(2));
            NET_TO_NATIVE_CLEAR_POINT.put("03", getClearPointTypes().get(3));
            NET_TO_NATIVE_CLEAR_POINT.put("04", getClearPointTypes().get(4));
            NET_TO_NATIVE_CLEAR_POINT.put("05", getClearPointTypes().get(5));

        }
        return NET_TO_NATIVE_CLEAR_POINT;
    }

    /**
     * Turns a clear-point option key back into its two-digit server code. Each of the six keys
     * pairs with the code at the same index, so the two maps are exact inverses.
     */
    public static Map<String, String> getNativeToNetClearPoint() {
        if (NATIVE_TO_NET_CLEAR_POINT == null) {
            getClearPointTypes();
            NATIVE_TO_NET_CLEAR_POINT = new HashMap<>();
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(0).key, "00");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(1).key, "01");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(2).key, "02");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(3).key, "03");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(4).key, "04");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(5).key, "05");

        }
        return NATIVE_TO_NET_CLEAR_POINT;
    }


    //退款规则
    private static Map<String, RadioModel> NET_TO_NATIVE_REFUND_RULE;
    private static Map<String, String> NATIVE_TO_NET_REFUND_RULE;

    /**
     * Server refund-rule codes 00, 01 and 02 pick the three rules in list order. A code outside
     * that set gives null.
     */
    public static Map<String, RadioModel> getNetToNativeRefundRule() {
        if (NET_TO_NATIVE_REFUND_RULE == null) {
            getRefundRules();
            NET_TO_NATIVE_REFUND_RULE = new HashMap<>();
            NET_TO_NATIVE_REFUND_RULE.put("00", getRefundRules().get(0));
            NET_TO_NATIVE_REFUND_RULE.put("01", getRefundRules().get(1));
            NET_TO_NATIVE_REFUND_RULE.put("02", getRefundRules().get(2));
        }
        return NET_TO_NATIVE_REFUND_RULE;
    }

    /**
     * The inverse of the refund-rule map. An option key from getRefundRules comes back as its
     * two-digit code.
     */
    public static Map<String, String> getNativeToNetRefundRule() {
        if (NATIVE_TO_NET_REFUND_RULE == null) {
            getRefundRules();
            NATIVE_TO_NET_REFUND_RULE = new HashMap<>();
            NATIVE_TO_NET_REFUND_RULE.put(getRefundRules().get(0).key, "00");
            NATIVE_TO_NET_REFUND_RULE.put(getRefundRules().get(1).key, "01");
            NATIVE_TO_NET_REFUND_RULE.put(getRefundRules().get(2).key, "02");
        }
        return NATIVE_TO_NET_REFUND_RULE;
    }


    //叫号次数
    private static Map<Integer, RadioModel> NET_TO_NATIVE_CALL_NUM;
    private static Map<String, Integer> NATIVE_TO_NET_CALL_NUM;

    /**
     * Server call counts 0 to 5 map to the same list index. For example, 3 gives the three-calls
     * option. The settings tree reads key 0 from here for its default.
     */
    public static Map<Integer, RadioModel> getNetToNativeCallNum() {
        if (NET_TO_NATIVE_CALL_NUM == null) {
            getCallNumTypes();
            NET_TO_NATIVE_CALL_NUM = new HashMap<>();
            NET_TO_NATIVE_CALL_NUM.put(0, getCallNumTypes().get(0));
            NET_TO_NATIVE_CALL_NUM.put(1, getCallNumTypes().get(1));
            NET_TO_NATIVE_CALL_NUM.put(2, getCallNumTypes().get(2));
            NET_TO_NATIVE_CALL_NUM.put(3, getCallNumTypes().get(3));
            NET_TO_NATIVE_CALL_NUM.put(4, getCallNumTypes().get(4));
            NET_TO_NATIVE_CALL_NUM.put(5, getCallNumTypes().get(5));

        }
        return NET_TO_NATIVE_CALL_NUM;
    }

    /**
     * Turns a selected call-count option key back into the integer 0 to 5. Because index equals
     * count, the value equals the option's position in the list.
     */
    public static Map<String, Integer> getNativeToNetCallNum() {
        if (NATIVE_TO_NET_CALL_NUM == null) {
            getCallNumTypes();
            NATIVE_TO_NET_CALL_NUM = new HashMap<>();
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(0).key, 0);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(1).key, 1);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(2).key, 2);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(3).key, 3);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(4).key, 4);
            NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(5).key, 5);

        }
        return NATIVE_TO_NET_CALL_NUM;
    }


    //语音播报次数
    private static Map<Integer, RadioModel> NET_TO_NATIVE_VOICE_BROADCAST_NUM;
    private static Map<String, Integer> NATIVE_TO_NET_VOICE_BROADCAST_NUM;

    /**
     * Built like the call-number map: server counts 0 to 5 select list indices 0 to 5. Counts
     * above 5 give null.
     */
    public static Map<Integer, RadioModel> getNetToNativeVoiceBroadcastNum() {
        if (NET_TO_NATIVE_VOICE_BROADCAST_NUM == null) {
            getVoiceBroadcastNum();
            NET_TO_NATIVE_VOICE_BROADCAST_NUM = new HashMap<>();
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(0, getVoiceBroadcastNum().get(0));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(1, getVoiceBroadcastNum().get(1));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(2, getVoiceBroadcastNum().get(2));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(3, getVoiceBroadcastNum().get(3));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(4, getVoiceBroadcastNum().get(4));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(5, getVoiceBroadcastNum().get(5));

        }
        return NET_TO_NATIVE_VOICE_BROADCAST_NUM;
    }

    /**
     * The inverse voice map. An option key returns the broadcast count that a server stores.
     */
    public static Map<String, Integer> getNativeToNetVoiceBroadcastNum() {
        if (NATIVE_TO_NET_VOICE_BROADCAST_NUM == null) {
            getVoiceBroadcastNum();
            NATIVE_TO_NET_VOICE_BROADCAST_NUM = new HashMap<>();
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(0).key, 0);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(1).key, 1);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(2).key, 2);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(3).key, 3);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(4).key, 4);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(getVoiceBroadcastNum().get(5).key, 5);

        }
        return NATIVE_TO_NET_VOICE_BROADCAST_NUM;
    }

    //支付成功后关闭弹框
    private static Map<Integer, RadioModel> NET_TO_NATIVE_PAY_SUC_TIMER;
    private static Map<String, Integer> NATIVE_TO_NET_PAY_SUC_TIMER;

    /**
     * Server delays 0 to 5 seconds map to the pay-success options at the same index. For example,
     * 3 gives the 3-second entry, the general section's default.
     */
    public static Map<Integer, RadioModel> getNetToNativePaySucTimer() {
        if (NET_TO_NATIVE_PAY_SUC_TIMER == null) {
            getPaySucTimerList();
            NET_TO_NATIVE_PAY_SUC_TIMER = new HashMap<>();
            NET_TO_NATIVE_PAY_SUC_TIMER.put(0, getPaySucTimerList().get(0));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(1, getPaySucTimerList().get(1));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(2, getPaySucTimerList().get(2));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(3, getPaySucTimerList().get(3));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(4, getPaySucTimerList().get(4));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(5, getPaySucTimerList().get(5));

        }
        return NET_TO_NATIVE_PAY_SUC_TIMER;
    }

    /**
     * The inverse of the delay map. A selected option key gives back its delay in seconds, from 0
     * to 5.
     */
    public static Map<String, Integer> getNativeToNetPaySucTimer() {
        if (NATIVE_TO_NET_PAY_SUC_TIMER == null) {
            getPaySucTimerList();
            NATIVE_TO_NET_PAY_SUC_TIMER = new HashMap<>();
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(0).key, 0);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(1).key, 1);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(2).key, 2);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(3).key, 3);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(4).key, 4);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(getPaySucTimerList().get(5).key, 5);

        }
        return NATIVE_TO_NET_PAY_SUC_TIMER;
    }

    // 商品已售/售空/下架讯息提醒
    private static Map<Integer, RadioModel> NET_TO_NATIVE_NOTICE;
    private static Map<String, Integer> NATIVE_TO_NET_NOTICE;

    public static Map<Integer, RadioModel> getNetToNativeNotice() {
        if (NET_TO_NATIVE_NOTICE == null) {
            NET_TO_NATIVE_NOTICE = new HashMap<>();
            // The rest of this block reads NOTIFY_SPACE_SECOND directly, so this call has to stay
            // before those reads. Without it the field could still be null and get(0) would throw.
            getNotifySpaceSeconds();
            // Server value 0 maps to the first entry, even though that entry's own stored number
            // is -1. The other keys, 1, 2, 5 and 10, equal the minute values of entries 1 to 4.
            NET_TO_NATIVE_NOTICE.put(0, NOTIFY_SPACE_SECOND.get(0));
            NET_TO_NATIVE_NOTICE.put(1, NOTIFY_SPACE_SECOND.get(1));
            NET_TO_NATIVE_NOTICE.put(2, NOTIFY_SPACE_SECOND.get(2));
            NET_TO_NATIVE_NOTICE.put(5, NOTIFY_SPACE_SECOND.get(3));
            NET_TO_NATIVE_NOTICE.put(10, NOTIFY_SPACE_SECOND.get(4));

        }
        return NET_TO_NATIVE_NOTICE;
    }

    /**
     * The inverse reminder map. The no-repeat option key returns 0, and the others return their
     * minute counts, so the pair round-trips each of the five entries.
     */
    public static Map<String, Integer> getNativeToNetNotice() {
        if (NATIVE_TO_NET_NOTICE == null) {
            NATIVE_TO_NET_NOTICE = new HashMap<>();
            getNotifySpaceSeconds();
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(0).key, 0);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(1).key, 1);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(2).key, 2);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(3).key, 5);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(4).key, 10);

        }
        return NATIVE_TO_NET_NOTICE;
    }

    // 商品已售/售空/下架讯息提醒条数
    private static Map<Integer, RadioModel> NET_TO_NATIVE_PRODUCT_INVAIL;
    private static Map<String, Integer> NATIVE_TO_NET__PRODUCT_INVAIL;

    /**
     * Server counts 1 to 15 map to list index count minus 1. For example, 7 gives index 6, whose
     * label is 7. Zero or counts above 15 give null.
     */
    public static Map<Integer, RadioModel> getNetToNativeProductInvail() {
        if (NET_TO_NATIVE_PRODUCT_INVAIL == null) {
            NET_TO_NATIVE_PRODUCT_INVAIL = new HashMap<>();
            // Placed before the direct field reads below, which would otherwise find
            // PRODUCT_INVAIL_NOTIFY still null on a first call.
            getProductInvailNotifys();
            NET_TO_NATIVE_PRODUCT_INVAIL.put(1, PRODUCT_INVAIL_NOTIFY.get(0));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(2, PRODUCT_INVAIL_NOTIFY.get(1));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(3, PRODUCT_INVAIL_NOTIFY.get(2));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(4, PRODUCT_INVAIL_NOTIFY.get(3));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(5, PRODUCT_INVAIL_NOTIFY.get(4));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(6, PRODUCT_INVAIL_NOTIFY.get(5));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(7, PRODUCT_INVAIL_NOTIFY.get(6));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(8, PRODUCT_INVAIL_NOTIFY.get(7));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(9, PRODUCT_INVAIL_NOTIFY.get(8));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(10, PRODUCT_INVAIL_NOTIFY.get(9));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(11, PRODUCT_INVAIL_NOTIFY.get(10));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(12, PRODUCT_INVAIL_NOTIFY.get(11));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(13, PRODUCT_INVAIL_NOTIFY.get(12));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(14, PRODUCT_INVAIL_NOTIFY.get(13));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(15, PRODUCT_INVAIL_NOTIFY.get(14));

        }
        return NET_TO_NATIVE_PRODUCT_INVAIL;
    }

    /**
     * The inverse reminder-count map. Option key i returns i+1, from 1 to 15. The field name has a
     * double underscore and is used exactly as written in this method.
     */
    public static Map<String, Integer> getNativeToNetProductInvail() {
        if (NATIVE_TO_NET__PRODUCT_INVAIL == null) {
            NATIVE_TO_NET__PRODUCT_INVAIL = new HashMap<>();
            getProductInvailNotifys();
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(0).key, 1);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(1).key, 2);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(2).key, 3);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(3).key, 4);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(4).key, 5);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(5).key, 6);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(6).key, 7);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(7).key, 8);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(8).key, 9);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(9).key, 10);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(10).key, 11);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(11).key, 12);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(12).key, 13);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(13).key, 14);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(14).key, 15);

        }
        return NATIVE_TO_NET__PRODUCT_INVAIL;
    }

    //主界面商品展示
    private static Map<String, RadioModel> NET_TO_NATIVE_SHOW_PIC_TYPE;
    private static Map<String, String> NATIVE_TO_NET_SHOW_PIC_TYPE;

    /**
     * Server codes 00 to 03 select none, large, medium and small in list order. For example, 02
     * yields the medium option, whose value is 1.
     */
    public static Map<String, RadioModel> getNetToNativeShowPicType() {
        if (NET_TO_NATIVE_SHOW_PIC_TYPE == null) {
            NET_TO_NATIVE_SHOW_PIC_TYPE = new HashMap<>();
            // Must run before the SHOW_PIC_TYPE field is read directly on the next lines.
            getShowPicTypes();
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("00", SHOW_PIC_TYPE.get(0));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("01", SHOW_PIC_TYPE.get(1));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("02", SHOW_PIC_TYPE.get(2));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("03", SHOW_PIC_TYPE.get(3));
        }
        return NET_TO_NATIVE_SHOW_PIC_TYPE;
    }

    /**
     * The inverse show-pic map. An option key gives back its two-digit server code, matching the
     * forward map position by position.
     */
    public static Map<String, String> getNativeToNetShowPicType() {
        if (NATIVE_TO_NET_SHOW_PIC_TYPE == null) {
            NATIVE_TO_NET_SHOW_PIC_TYPE = new HashMap<>();
            getShowPicTypes();
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(0).key, "00");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(1).key, "01");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(2).key, "02");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(3).key, "03");
        }
        return NATIVE_TO_NET_SHOW_PIC_TYPE;
    }

    //热敏打印机票据宽度
    private static Map<Integer, RadioModel> NET_TO_NATIVE_PRINT_WIDTH;
    private static Map<String, Integer> NATIVE_TO_NET_PRINT_WIDTH;

    /**
     * Server widths 58, 76 and 80 select the options at indices 0, 1 and 2. For example, 80 yields
     * the 80mm option. Other widths give null.
     */
    public static Map<Integer, RadioModel> getNetToNativePrintWidth() {
        if (NET_TO_NATIVE_PRINT_WIDTH == null) {
            NET_TO_NATIVE_PRINT_WIDTH = new HashMap<>();
            // Fills PRINT_WIDTH before the direct field reads that follow.
            getPrintWidths();
            NET_TO_NATIVE_PRINT_WIDTH.put(58, PRINT_WIDTH.get(0));
            NET_TO_NATIVE_PRINT_WIDTH.put(76, PRINT_WIDTH.get(1));
            NET_TO_NATIVE_PRINT_WIDTH.put(80, PRINT_WIDTH.get(2));
        }
        return NET_TO_NATIVE_PRINT_WIDTH;
    }

    /**
     * The inverse width map. An option key returns the millimetre width that the forward map was
     * keyed by.
     */
    public static Map<String, Integer> getNativeToNetPrintWidth() {
        if (NATIVE_TO_NET_PRINT_WIDTH == null) {
            NATIVE_TO_NET_PRINT_WIDTH = new HashMap<>();
            getPrintWidths();
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(0).key, 58);
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(1).key, 76);
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(2).key, 80);
        }
        return NATIVE_TO_NET_PRINT_WIDTH;
    }


    //	价签纸张高度
    private static Map<String, RadioModel> NET_TO_NATIVE_DEPTH;
    private static Map<String, String> NATIVE_TO_NET_DEPTH;

    /**
     * Server depths are strings 1 to 6 and pick list indices 0 to 5. An integer key would not
     * match, because Map.get compares keys with equals.
     */
    public static Map<String, RadioModel> getNetToNativeDepth() {
        if (NET_TO_NATIVE_DEPTH == null) {
            getDepths();
            // Uses Android's ArrayMap, which keeps entries in sorted arrays and is a full Map.
            // Lookups by string key behave the same as with the HashMap used for the inverse map.
            NET_TO_NATIVE_DEPTH = new ArrayMap<>();
            NET_TO_NATIVE_DEPTH.put("1", DEPTH.get(0));
            NET_TO_NATIVE_DEPTH.put("2", DEPTH.get(1));
            NET_TO_NATIVE_DEPTH.put("3", DEPTH.get(2));
            NET_TO_NATIVE_DEPTH.put("4", DEPTH.get(3));
            NET_TO_NATIVE_DEPTH.put("5", DEPTH.get(4));
            NET_TO_NATIVE_DEPTH.put("6", DEPTH.get(5));
        }
        return NET_TO_NATIVE_DEPTH;
    }

    /**
     * The inverse depth map. An option key gives back the depth as a string, from 1 to 6.
     */
    public static Map<String, String> getNativeToNetDepth() {
        if (NATIVE_TO_NET_DEPTH == null) {
            getDepths();
            NATIVE_TO_NET_DEPTH = new HashMap<>();
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(0).key, "1");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(1).key, "2");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(2).key, "3");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(3).key, "4");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(4).key, "5");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(5).key, "6");
        }
        return NATIVE_TO_NET_DEPTH;
    }

    //	轮播图片的间隔时间
    private static Map<Integer, RadioModel> NET_TO_NATIVE_PLAY_PIC_PERIOD;
    private static Map<String, Integer> NATIVE_TO_NET_PLAY_PIC_PERIOD;

    /**
     * Keyed by seconds, not by list position. 5 gives index 0 and 90 gives index 5. The settings
     * tree's default lookup with key 5 therefore yields the 5s option. A value such as 45 gives
     * null.
     */
    public static Map<Integer, RadioModel> getNetToNativePlayPicPeriod() {
        if (NET_TO_NATIVE_PLAY_PIC_PERIOD == null) {
            // Fills PLAY_PIC_PERIOD before the direct field reads below.
            getPlayPicPeriods();
            NET_TO_NATIVE_PLAY_PIC_PERIOD = new HashMap<>();
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(5, PLAY_PIC_PERIOD.get(0));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(10, PLAY_PIC_PERIOD.get(1));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(15, PLAY_PIC_PERIOD.get(2));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(30, PLAY_PIC_PERIOD.get(3));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(60, PLAY_PIC_PERIOD.get(4));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(90, PLAY_PIC_PERIOD.get(5));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(120, PLAY_PIC_PERIOD.get(6));
        }
        return NET_TO_NATIVE_PLAY_PIC_PERIOD;
    }

    /**
     * The inverse interval map. An option key returns its seconds value, so the 120s option key
     * gives 120.
     */
    public static Map<String, Integer> getNativeToNetPlayPicPeriod() {
        if (NATIVE_TO_NET_PLAY_PIC_PERIOD == null) {
            getPlayPicPeriods();
            NATIVE_TO_NET_PLAY_PIC_PERIOD = new HashMap<>();
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(0).key, 5);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(1).key, 10);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(2).key, 15);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(3).key, 30);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(4).key, 60);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(5).key, 90);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(6).key, 120);
        }
        return NATIVE_TO_NET_PLAY_PIC_PERIOD;
    }

    //	 主界面每行拥有的列数（商品）
    private static Map<Integer, RadioModel> NET_TO_NATIVE_COLUNM;
    private static Map<String, Integer> NATIVE_TO_NET_COLUNM;

    /**
     * Server column counts 2 to 6 map to list index count minus 2. For example, 6 gives index 4,
     * the same entry the desk section uses as its default.
     */
    public static Map<Integer, RadioModel> getNetToNativeColunm() {
        if (NET_TO_NATIVE_COLUNM == null) {
            // The direct COLUNM reads below depend on this call having built the list.
            getColunmNums();
            NET_TO_NATIVE_COLUNM = new HashMap<>();
            NET_TO_NATIVE_COLUNM.put(2, COLUNM.get(0));
            NET_TO_NATIVE_COLUNM.put(3, COLUNM.get(1));
            NET_TO_NATIVE_COLUNM.put(4, COLUNM.get(2));
            NET_TO_NATIVE_COLUNM.put(5, COLUNM.get(3));
            NET_TO_NATIVE_COLUNM.put(6, COLUNM.get(4));
        }
        return NET_TO_NATIVE_COLUNM;
    }

    /**
     * The inverse column map. An option key returns its column count from 2 to 6, and the desk and
     * product radios share these keys because both use the same list.
     */
    public static Map<String, Integer> getNativeToNetColunm() {
        if (NATIVE_TO_NET_COLUNM == null) {
            getColunmNums();
            NATIVE_TO_NET_COLUNM = new HashMap<>();
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(0).key, 2);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(1).key, 3);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(2).key, 4);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(3).key, 5);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(4).key, 6);
        }
        return NATIVE_TO_NET_COLUNM;
    }

}
