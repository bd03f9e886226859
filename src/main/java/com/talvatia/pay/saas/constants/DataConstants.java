/*
 * Collects the fixed codes the program compares against: two-digit strings for pay types, order,
 * desk and print states, cart action codes, setting keys and small ints for print and ticket
 * kinds. Enums pair a constant with display text or a request parameter. Lists group codes so a
 * caller can test membership with contains instead of chaining equals checks. There is no state
 * besides these static fields, and no call order; PayModel.getPayModel is the only method, and it
 * returns a fresh list on each call.
 */
package com.talvatia.pay.saas.constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every field here is implicitly public static final and every nested interface or enum is
 * implicitly static, so callers read DataConstants.X.Y directly. The arrays and the
 * ArrayList-backed lists are still mutable and shared by all readers, so an add, remove or element
 * write anywhere changes them for everyone. Lists built with Arrays.asList alone allow set but
 * throw UnsupportedOperationException on add or remove.
 */
public interface DataConstants {
    /*防重复点击标记*/
    int KEY_NO_DOUBLE_CLICK = 999;
    int ORDER_PAY_TIME_OUT = 15;
    /*字母索引*/
    String[] LETTER = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};

    /*** 微信客服呼叫 */
    interface FyContentType {
        /**
         * The only code in this group; comparisons must use String.equals, since "01" also appears
         * as a value in many other groups.
         */
        String WX_CUSTOMER_CALL = "01";
    }
    /**
     * Values are strings, so "999" is matched by equals, not by number; it is the only three-digit
     * code beside the two-digit "00" to "03".
     */
    interface PayTypes {
        /*普通下单模式*/
        String NORMAL = "00";
        /*团购券下单模式*/
        String GROUP_COUPON_PAY = "01";
        /*挂账模式*/
        String ACCOUNT_PAY = "02";
        /*免单模式*/
        String FREE_TYPE="03";
        /*开关柜模式 商品指令*/
        String COMMOND_PAY = "999";
    }

    /*支付模式*/
    enum PayModel {
        /**
         * The first constructor argument becomes the public name field and the second becomes
         * content.
         */
        ONLINNE("在线","(Win版及旧版富掌柜收银请选择此)"),
        OFFLINR("离线","(安卓版富掌柜收银4.1.0以上版本请选择此)");
        /**
         * This field is separate from Enum.name(): ONLINNE.name is "在线" while ONLINNE.name()
         * returns "ONLINNE". Being public and non-final, assigning it changes the label for every
         * user of the constant.
         */
        public String name;
        public String content;

        PayModel(String name,String content){
            this.name = name;
            this.content = content;
        }

        /**
         * Returns a new ArrayList each call, in declaration order ONLINNE then OFFLINR, so a
         * caller may add, remove or sort the result without affecting other callers.
         */
        public static List<PayModel> getPayModel(){
            return new ArrayList<>(Arrays.asList(ONLINNE, OFFLINR));
        }
    }

    /**
     * ordinal() follows declaration order, OrderCancel 0 through CancelAgree 4, so inserting a
     * constant in the middle shifts every later ordinal.
     */
    enum CancelType {
        /*订单取消*/
        OrderCancel,
        /*订单退款*/
        OrderRefund,
        /*物流取消*/
        ExpressCancel,
        /*订单拒绝*/
        CancelReject,
        /*订单同意*/
        CancelAgree
    }

    enum ShiftChangeType {
        /**
         * The "\n" in the label splits it over two lines wherever the text is rendered; param is
         * null here, so code reading param must handle null for LOCAL_QUERY.
         */
        LOCAL_QUERY("本机\n查询",null),
        /**
         * Only this constant carries a non-null param, "01".
         */
        SHOP_QUERY("门店\n查询","01");
        public String name;
        public String param;
        ShiftChangeType(String name,String param){
            this.name = name;
            this.param = param;
        }
    }

    /**
     * Each constant pairs a display ticketName with a lowercase voiceName key; both fields are
     * public and non-final.
     */
    enum AdmissionTicketType {
        STUDENNT_TICKET("学生票","student_ticket"),
        SENIOR_TICKET("老人票","senior_ticket"),
        ADULT_TICKET("成人票","adult_ticket"),
        CHILDREN_TICKET("儿童票","children_ticket");
        public String ticketName;
        public String voiceName;

        AdmissionTicketType(String ticketName,String voiceName){
            this.ticketName = ticketName;
            this.voiceName = voiceName;
        }
    }

    /**
     * These codes "01" and "02" never equal the "11" and "12" of StrapCheckStatus, so a status
     * value tells which of the two sets it came from.
     */
    interface StockCheckStatus {
        /*待确认*/
        String WAIT_CONFIRM = "01";
        /*不确认*/
        String NO_CONFIRM = "02";
    }

    interface StrapCheckStatus {
        /*待确认*/
        String STRAP_WAIT_CONFIRM = "11";
        /*不确认*/
        String STRAP_NO_CONFIRM = "12";
    }

    /**
     * Single-digit strings "7", "8" and "9"; "7".equals("07") is false, so padded values do not
     * match.
     */
    interface CommentState {
        /*反结账*/
        String ANTI_CHECKOUT = "7";
        /*合单*/
        String ORDER_MERGE = "8";
        /*金额异常*/
        String ERROR_AMT = "9";
    }

    /*自动接单*/
    interface AutoOrder {
        /**
         * Same "0"/"1" pair as OnOff, while YesNO uses "00"/"01"; a "1" therefore never equals
         * YesNO.YES.
         */
        String OFF = "0";
        String ON = "1";
    }

    /*开关*/
    interface OnOff {
        String OFF = "0";
        String ON = "1";
    }

    /*是否*/
    interface YesNO {
        /*否*/
        String NO = "00";
        /*是*/
        String YES = "01";
    }

    /*次卡类型*/
    interface TimesCardType {
        /*次卡*/
        String TIMES = "00";
        /*汽油*/
        String PETROL = "01";
        /*柴油*/
        String DIESEL = "02";
        /*天然气*/
        String NATURAL_GAS = "03";

    }

    /**
     * 对齐方式
     */
    interface AlignmentMode {
        /*未设置*/
        String NO_SET = "00";
        /*左对齐*/
        String LEFT = "01";
        /*中对齐*/
        String CENTER = "02";
        /*右对齐*/
        String RIGHT = "03";
    }

    /*购物车操作*/
    interface CartAction {

        /***产品加急**/
        String PRODUCT_EXPEDTED = "ca_1";
        /*** 换桌 */
        String ORDER_CHANGE_DESK = "ca_6";
        /*** 补打 */
        String ORDER_PRINT_REPLENISH = "ca_4";
        /*** 客户联 */
        String ORDER_PRINT_CUSTOMER = "ca_3";
        /*** 打印变更商品 */
        String ORDER_PRINT_CHANGE_PRODUCT = "ca_9";
        /*** 划菜 */
        String ORDER_DISH_FINSH = "ca_13";
        /*产品改台*/
        String ORDER_PRODUCT_CHANGE_TABLE = "ca_2";
        /*加菜不打印*/
        String ORDER_PRODUCT_ADD_NO_PRINT = "ca_10";
        /*整单备注*/
        String ORDER_REMARK = "ca_11";
        /*拆单*/
        String PRODUCT_SPLIT = "ca_12";
        /*订单合并*/
        String ORDER_MERGE = "ca_7";
        /*加单不打印*/
        String CREATE_ORDER_NOT_PRINT = "ca_14";
        /*批量操作*/
        String BATCH_OPERATE = "ca_16";
        /*取消批量操作*/
        String CANCEL_BATCH_OPERATE = "ca_17";
        /*叫服务*/
        String BACTH_WAIT_CALL = "ca_18";
        /*选择收银员点击按钮*/
        String SELECT_CASHIER = "ca_19";
        /*快速翻台克隆*/
        String DESK_CLONE = "ca_20";

        /**更多**/
        String MORE = "ca_15";
        /*** 封台 */
        String ORDER_LOCK = "501112";
        /*** 取消订单 */
        String ORDER_CANCEL = "501111";
        /**
         * 操作名前缀
         **/
        String PRE_NAME = "ca_";
        /**
         * 产品取消
         **/
        String PRODUCT_CANCEL = "501113";
        /**
         * 产品折扣
         **/
        String PRODUCT_DISCOUNT = "501114";
        /**
         * 产品撤销折扣
         **/
        String PRODUCT_CANCEL_DISCOUNT = "501115";
        /**
         * 订单打印
         **/
        String ORDER_PRINT = "501116";
        /**
         * 结束打印
         **/
        String ORDER_PRINT_END_PRINT = "ca_5";
        /**
         * 桌台异常更新
         **/
        String DESK_ERRER_UPDATE = "ca_8";

        /*批量操作时不可用的操作*/
        List<String> batchNotOperateActions = new ArrayList<>(Arrays.asList(
                PRODUCT_CANCEL,
                ORDER_MERGE,
                ORDER_PRODUCT_ADD_NO_PRINT,
                PRODUCT_DISCOUNT,
                PRODUCT_CANCEL_DISCOUNT,
                PRODUCT_SPLIT,
                ORDER_REMARK,
                BACTH_WAIT_CALL,
                ORDER_PRINT,
                ORDER_DISH_FINSH,
                ORDER_CANCEL,
                ORDER_CHANGE_DESK,
                ORDER_PRINT_CUSTOMER,
                ORDER_LOCK,
                MORE,
                SELECT_CASHIER
        ));
        /*单品操作菜单*/
        List<String> simpleProductAction = new ArrayList<>(Arrays.asList(
                PRODUCT_CANCEL,
                PRODUCT_EXPEDTED,
                ORDER_PRODUCT_CHANGE_TABLE,
                PRODUCT_DISCOUNT,
                PRODUCT_CANCEL_DISCOUNT,
                PRODUCT_SPLIT,
                ORDER_DISH_FINSH
        ));
        /*新加菜品操作*/
        List<String> newProductAction = Arrays.asList(
                ORDER_PRODUCT_ADD_NO_PRINT,
                SELECT_CASHIER
        );
        List<String> simplePackageAction = new ArrayList<>(Arrays.asList(
                PRODUCT_CANCEL,
                PRODUCT_EXPEDTED,
                MORE,
                ORDER_PRODUCT_CHANGE_TABLE
        ));
        /*计时商品操作*/
        List<String> timeProductAction = new ArrayList<>(Arrays.asList(
                PRODUCT_CANCEL,
                PRODUCT_EXPEDTED,
                ORDER_PRODUCT_CHANGE_TABLE,
                PRODUCT_SPLIT,
                PRODUCT_DISCOUNT,
                PRODUCT_CANCEL_DISCOUNT,
                ORDER_DISH_FINSH,
                MORE));
        /*封台相关操作*/
        List<String> lockAction = new ArrayList<>(Arrays.asList(
                PRODUCT_CANCEL,
                ORDER_PRODUCT_CHANGE_TABLE,
                PRODUCT_DISCOUNT,
                PRODUCT_CANCEL_DISCOUNT,
                ORDER_CANCEL,
                ORDER_CHANGE_DESK,
                ORDER_MERGE,
                ORDER_PRODUCT_ADD_NO_PRINT,
                ORDER_REMARK,
                ORDER_DISH_FINSH,
                PRODUCT_SPLIT,
                SELECT_CASHIER
        ));
        /*清台操作*/
        List<String> clearDeskAction = new ArrayList<>(Arrays.asList(
                ORDER_PRINT_CUSTOMER
        ));

        /*划菜状态操作*/
        List<String> dishStatusfinshAction = new ArrayList<>(Arrays.asList(
                ORDER_DISH_FINSH,
                PRODUCT_EXPEDTED
        ));

    }

    /**
     * 产品长按操作
     */
    interface ProductLongClickAction {
        /*产品信息*/
        String PRODUCT_INFO = "5011211";

        /*售完*/
        String SELL_OUT = "501121";

    }

    /**
     * Values are the raw keys used to store settings; LABEL_PRINT_MODE maps to "label_mode" rather
     * than a name built from the constant, so lookups must go through the constant, not a
     * spelled-out key.
     */
    interface SettingKey {
        /*新订单提示音*/
        String ORDER_SOUND = "order_sound";
        String ORDER_LISTENER = "order_listener";
        /*应用版本*/
        String APP_VERSION = "app_version";

        String PRINT_STATUS = "print_status";

        String PRINT_VERSION = "print_version";
        String PRINT_MODE = "print_mode";
        String LABEL_PRINT_MODE = "label_mode";


    }

    /**
     * 快递公司
     */
    interface ExpressCompany {
        /*达达*/
        String DADA = "01";
        /*自配送*/
        String SELF = "02";
        /*餐道*/
        String CANDAO = "03";
        /**
         * "04" is not in SUPPORT_MCHNT_EXPRESS_COST, which holds only "01"; that list is
         * fixed-size, so add throws.
         */
        String PEISONGBAO = "04";
        /*可以在商户端使用的物流*/
        List<String> SUPPORT_MCHNT_EXPRESS_COST = Arrays.asList(
                DADA
        );
    }

    /*订单接收类型*/
    enum OrderReceiveType {
        /*等待支付的订单*/
        WAIT_PAY,
        /*未支付的订单*/
        PENDING_ORDER,
        /*新订单*/
        NEW_ORDER,
        /*快递单未生单成功*/
        EXPRESS_NOT_ORDER,
        /*配送中订单*/
        EXPRESS_SENDING,
        /*已完成订单*/
        FINISH,
        /*异常订单*/
        ERROR,
        /*已取消订单*/
        CANCEL
    }

    /*外卖订单状态*/
    interface CellStatus {

        /*订单状态：默认*/
        String DEFAULT = "0";

        /*订单状态：等待处理*/
        String WAIT_ORDER = "1";

        /*订单状态：已接单*/
        String WAIT_RECEIVE = "2";

        /*订单状态：配送中*/
        String SENDING = "3";

        /*订单状态：已完成*/
        String FINISH = "4";

        /*订单状态：驳回或取消*/
        String ERROR = "9";
        /*订单状态：申请退款*/
        String APPLY_REFUND = "8";
        /*订单状态：退款*/
        String REFUND = "7";
        /*订单状态：拒绝接单*/
        String REJECT = "6";
        /*订单状态：用户取消订单*/
        String CUSTOMER_CANCEL = "8";
        /**
         * Holds "3", "4", "9" and "8"; for example contains("2") is false and contains("3") is
         * true. It is fixed-size.
         */
        List<String> takeOutisOut = Arrays.asList(SENDING,FINISH,ERROR,CUSTOMER_CANCEL);

    }

    /**
     * Codes are not in flow order: CANCEL is "00", PAY_NO_SUCCESS "77", BEFORE_ORDER "88" and
     * ERROR "99", so compare by equality, never by string or numeric ordering.
     */
    interface OrderStatus {
        /*订单状态：等待支付*/
        String WAIT_PAY = "01";
        /*订单状态：支付完成*/
        String PAY_FINISH = "02";
        /*订单状态：支付未成功*/
        String PAY_NO_SUCCESS = "77";
        /*订单状态：已接单，待配送*/
        String WAIT_SEND = "03";
        /*用户确认收货*/
        String WAIT_RECEIVE = "04";
        /*订单状态：接收待评价*/
        String RECEIVE_NOT_COMMENT = "05";
        /*订单状态：用户已评价*/
        String RECEIVE_COMMENT = "06";
        /*订单状态：已取消*/
        String CANCEL = "00";
        /*订单状态：异常*/
        String ERROR = "99";
        /*订单状态：订单下单前操作状态*/
        String BEFORE_ORDER = "88";
        /**
         * Holds "00" and "99"; it shares no code with canRefundStates, so no status is in both.
         */
        List<String> thirdRefundStates = Arrays.asList(
                CANCEL, ERROR
        );
        /**
         * Holds "02" through "05"; WAIT_PAY "01", RECEIVE_COMMENT "06" and PAY_NO_SUCCESS "77"
         * fall in neither refund list.
         */
        List<String> canRefundStates = Arrays.asList(
                PAY_FINISH,
                WAIT_SEND,
                WAIT_RECEIVE,
                RECEIVE_NOT_COMMENT
        );
    }

    /**
     * OUT_FOOD is a four-digit "1002" while the rest are two-digit, so length checks on these
     * codes do not hold for it.
     */
    interface OrderDealType {
        /*接单*/
        String GET_ORDER = "01";
        /*呼叫配送*/
        String CALL_SEND_CELL = "02";
        /*送达*/
        String FINISH = "03";
        /*取消*/
        String CANCEL = "00";
        /*出餐*/
        String OUT_FOOD = "1002";
    }

    /**
     * The numbering does not follow declaration order: SHOP "01", SAAS "03", CELL "02".
     */
    interface OrderType {
        /*小程序商户直接下的单*/
        String SHOP = "01";
        /*SaaS 订单*/
        String SAAS = "03";
        /*平台订单*/
        String CELL = "02";
    }

   interface RefundSupport{
       /*不支持退款*/
       String UNSUPPORT = "00";
       /*支持退款*/
       String SUPPORT = "01";
   }

   /**
    * Two codes, "01" and "02".
    */
   interface GoodPurchaseType{
       String STOCK = "01";
       String PURCHASE = "02";
   }

    /**
     * String codes "00" to "05"; OrderDiscountType below uses ints instead, so values from the two
     * groups cannot be compared directly.
     */
    interface DiscountType{
        /*折扣类型空*/
        String NONE = "00";
        /*积分折扣*/
        String INTEGRAL= "01";
        /*优惠券*/
        String COUPON = "02";
        /*会员等级折扣*/
        String MEMBER_LEVEL = "03";
        /*会员折扣*/
        String MEMBER_DISCOUNT = "04";
        /*会员日折扣*/
        String MEMBER_DAY_DISCOUNT = "05";
    }

  interface CommentLevel{
      /*好评*/
      String GOOD = "01";

      /*中评*/
      String MIDDLE = "02";

      /*差评*/
      String BAD = "03";
  }

  /**
   * Int source markers 1 and 2; 0 is not defined here.
   */
  interface QueryFromType{
      int MQTT = 1;
      int QUERY = 2;
  }

  /**
   * Ints 0 to 3 in declaration order.
   */
  interface OrderDiscountType{
      /*折扣钥匙*/
      int ODT_KEY = 0;
      /*团购优惠券*/
      int ODT_GROUP_COUPAN = 1;
      /*抹零*/
      int ODT_CLEAR_ZERO = 2;
      /*商品折扣*/
      int ODT_CASHIER = 3 ;
  }

  /**
   * Three string states "0", "1", "2".
   */
  interface MqttState{
        String NO_SEND = "0";
        String SEND_NO_SUC = "1";
        String SEND_SUC = "2";
  }

  interface PhoneMqttType{
        int Ticket = 1;
  }

    /**
     * Codes skip from "1" to "8", so "2" through "7" have no constant.
     */
    interface InvoiceState{
        String NONE = "0";
        String INVOICE_SUC = "1";
        String INVOICE_PROGRESS = "8";
        String INVOICE_FAILED = "9";
  }

  interface SupportRechargePay{
        String NOT_SUPPORT = "00";
        String SUPPORT = "01";
  }

  interface PayMethodType{
  }

  /**
   * Three yuan codes then three jiao codes, but the orders differ: ROUNDING "01" precedes ADD "02"
   * for yuan, while ADD "04" precedes ROUNDING "05" for jiao, so no fixed offset maps one group
   * onto the other.
   */
  interface ZeroClearType{
        String CLEAR_YUAN_POINT = "00";
        String CLEAR_YUAN_ROUNDING = "01";
        String CLEAR_YUAN_ADD = "02";
        String CLEAR_JIAO_POINT = "03";
        String CLEAR_JIAO_ADD= "04";
        String CLEAR_JIAO_ROUNDING = "05";
  }

  /**
   * "0", "1", "2" in the order the names suggest progress; compared as strings.
   */
  interface PrintState{
        String NONE = "0";
        String PRINTING = "1";
        String DONE = "2";
  }


  /**
   * Ints 0 to 3; TicketType and TicketDeviceType reuse the same small ints, so an int alone does
   * not say which group it belongs to.
   */
  interface PrintType{
        int ORDER_TICKET = 0;
        int ORDER_EAT_TICKET = 1;
        int ORDER_LABEL = 2;
        int ORDER_TICKET_REFUND = 3;
  }

  interface SpeakType{
      int PAY_SPEAK = 0;
      int REFUND_SPEAK = 1;
  }

  /**
   * Non-empty codes run "01" through "10", two digits each.
   */
  interface TicketTemplateType{
      String NONE = "";
      String LABEL = "01";
      String TICKET_CUSTOMER = "02";
      String TICKET_MAKE = "03";
      String TICKET_REFUND = "04";
      String TICKET_ADD_MAKE = "05";
      String TICKET_HURRY = "06";
      String TICKET_ORDER = "07";
      String TICKET_CHANGE_DESK = "08";
      String TICKET_SHIFT_CHANGE = "09";
      String TICKET_MEMBER_RECHARGE = "10";
  }

  /**
   * Four cut codes "00" to "03".
   */
  interface PrintCutType{
      String ONE_ORDER_CUT = "00";
      String ONE_PRODUCT_CUT = "01";
      String ONE_GRUOP_CUT = "02";
      String ONE_UNIT_CUT = "03";
  }

  interface  ShiftLogoutType{
        String SHIFT_CHANGE = "1";
        String SET_LOGOUT = "2";
  }

  /**
   * Codes "01" to "05" besides HIDE.
   */
  interface PrintFontSize{
        String HIDE = "";
        String NORMAL = "01";
        String BIG = "02";
        String MAX_BIG = "03";
        String WIDHT_2X = "04";
        String HEIGHT_2X = "05";
  }

  interface QueryShopOrder{
        String SHOP = "01";
        String Cashier = "";
  }

  /**
   * Single-digit strings "0" to "4".
   */
  interface PrintDeviceType{
        String TYPE_SHOP_BACK = "0";
        String TYPE_ORDER_OVER = "1";
        String TYPE_CELL_BACK = "2";
        String TYPE_ORDER_WAIT_PAY = "3";
        String TYPE_CUSTOMER = "4";
  }

  /**
   * Three codes "01" to "03".
   */
  interface ErrorOrderType{
        String MORE_PAY = "01";
        String OVER_PAY_AMT = "02";
        String LESS_PAY_AMT = "03";
  }

  /**
   * ALL is 0; the other kinds are 1 to 3.
   */
  interface TicketType{
        int ALL = 0;
        int SP_LIST = 1;
        int TICKET = 2;
        int BACK_KITCHEN = 3;
  }

  interface TicketDeviceType{
        int IN_TICKET = 0;
        int USB_TICKET = 1;
        int NETWORK_TICKET = 2;
  }

  /**
   * Failures take even values and successes odd ones: SEND 0/1, PRINT 2/3, RSP 4/5, so for these
   * six value % 2 == 1 is a success.
   */
  interface CmdPrintState{
        int SEND_FAILED = 0;
        int SEND_SUCCESS = 1;
        int PRINT_FAILED = 2;
        int PRINT_SUCCESS = 3;
        int RSP_FAILED = 4;
        int RSP_SUCCESS = 5;
  }
  /**
   * Back codes run "0" to "3" and front codes are "5", "6", "7" and "99"; "4" has no constant, and
   * "99" is matched as a string, not a number.
   */
  interface CouldPrintType{
        String BACK_MAKE_TICKET = "0";
        String BACK_ADD_TICKET = "1";
        String BACK_REFUND_TICKET = "2";
        String BACK_HURRY_TICKET = "3";
        String FRONT_REFUND_TICKET = "99";

        String FRONT_ADVANCE_TICKET = "6";
        String FRONT_CUSTOMER_TICKET = "5";
        String FRONT_PAY_TICKET = "7";
  }

  /*充值规则类型*/
  interface RechargeRuleType{
        /*固定金额*/
        String FIX_AMT = "01";
        /*按比例*/
        String PROPORTION = "02";
        /*手动输入*/
        String MANUL_INPUT = "03";
  }

  /**
   * Ints 0 to 4; DELETE lacks the DISPRICE_ prefix but continues the same sequence.
   */
  interface DisPriceType{
        /*原价*/
        int DISPRICE_NONE = 0;
        /*明细：免单*/
        int DISPRICE_FREE = 1;
        /*明细：折扣*/
        int DISPRICE_DISCOUNT = 2;
        /*明细：高价*/
        int DISPRICE_HIGH = 3;
        /*明细：删除*/
        int  DELETE = 4;
  }

  /**
   * 0 and 1 distinguish scan input from keyboard input.
   */
  interface CheckInputType{
        int SCAN_ADD_ONE  = 0;
        int KEYBOARD_ADD = 1;
  }

  /**
   * Only "03" and "06" are defined.
   */
  interface VerifyType{
        String VERIFY_PWD = "03";
        String SHOP_CONFIRM = "06";
  }

  /**
   * Four states "0" to "3" in declaration order.
   */
  interface INCOME_PARTS_STUTAS{
        /*未进件*/
        String NO_INCOME_PARTS = "0";
        /*进件中*/
        String INCOMING_PARTS = "1";
        /*进件成功*/
        String SUCCESS = "2";
        /*驳回*/
        String REJECT = "3";
  }

  /**
   * Codes "01" through "08" with one per remark kind.
   */
  interface RemarkType{
        /*订单备注*/
        String  ORDER_REMARK = "01";
        /*退款备注*/
        String REFUND_REMARK = "02";
        /*退菜备注*/
        String RETURN_DISH_REMARK = "03";
        /*盘点备注*/
        String STARP_REMARK = "04";
        /*入库单备注*/
        String STOCK_IN_BOOK_REMARK = "05";
        /*出库退货备注*/
        String STOCK_RETURN_REMARK = "06";
        /*折扣原因*/
        String DISCOUNT_DISH_REASON = "07";
        /*废单备注*/
        String CANCEL_ORDER = "08";
  }

  /**
   * The codes act as two flags: GROUP_TYPES holds "1" and "3", BOOKING_TYPES holds "2" and "3". So
   * "3" is in both lists and "0" in neither.
   */
  interface  thirdIsBasketsType{
        String NO_GROUP_NO_BOOKING  = "0";
        String GROUP_NO_BOOKING   = "1";
        String NO_GROUP_BOOKING   = "2";
        String GROUP_BOOKING   = "3";
        /*团购*/
        List<String> GROUP_TYPES = Arrays.asList(
                GROUP_NO_BOOKING,
                GROUP_BOOKING
        );
        /*预订*/
        List<String> BOOKING_TYPES = Arrays.asList(
                NO_GROUP_BOOKING,
                GROUP_BOOKING
        );
  }

  /**
   * NONE is "999", outside the "00" to "03" range of the real types.
   */
  interface FavbType{
        String NONE = "999";
        /*满减/满返*/
        String FULL_REDUCTION = "00";
        /*单品打折*/
        String DISCONET = "01";
        /*单品降价*/
        String SINGLE_DISCONENT = "02";
        /*阶梯价*/
        String STAIR_INFO = "03";
  }

  /**
   * Single-digit codes "0" to "7". COUPON_LIST and NOT_SUPPORT_COUPON_LIST overlap on "4" and "5",
   * while "2" is only in the latter and NORMAL "0" is in no list.
   */
  interface SrcThirdPay{
        String KOUBEI_COUPON = "5";
        String ELE_PAY = "1";
        String MEITUNA_PAY = "2";
        String MEITUNA_COUPON = "3";
        String DOUYIN_COUPON = "7";
        String HAITUAN_COUPON = "4";
        String UNICOM_POINT = "6";
        String NORMAL = "0";
        /*优惠券*/
        List<String> COUPON_LIST = Arrays.asList(MEITUNA_COUPON,HAITUAN_COUPON,KOUBEI_COUPON,DOUYIN_COUPON);

        /*用来判断是否是积分使用*/
        List<String> POINT_LIST = Arrays.asList(UNICOM_POINT);

        /*不支持优惠券的来源*/
        List<String> NOT_SUPPORT_COUPON_LIST = Arrays.asList(KOUBEI_COUPON,UNICOM_POINT,HAITUAN_COUPON,MEITUNA_PAY,ELE_PAY);

  }

  /**
   * Codes "01" to "03"; the constant names are in mixed case.
   */
  interface WarningType{
        /*未生单成功*/
        String ExpressNoOrder = "01";
        /*支付后未接单*/
        String OrderNoConfirm = "02";
        /*订单异常*/
        String OrderError = "03";
  }

  /**
   * ordinal() runs 0 to 2 in declaration order; the trailing comma is allowed by the language.
   */
  enum SCREEN_PRODUCT{
      ALL_PRODUCT,
      NO_MARERIAL,
      RAW_MARERIAL,
  }

  /**
   * The three channel lists below are disjoint and together cover all seven codes: "02", "03",
   * "04" in ThridChannels, "01", "00" in FyChannels, "05", "06" in FyThirdChannels.
   */
  interface ChannelType{
        /*SaaS*/
        String CHANNEL_SAAS = "01";
        /*饿了么*/
        String CHANNEL_ELE = "02";
        /*美团*/
        String CHANNEL_MEITUAN = "03";
        String CHANNEL_JBP = "04";
        /*其它三方下单*/
        String CHANNEL_OTHER_APP = "05";

        String CHANNEL_FMA = "06";
        /*微信小程序*/
        String CHANNEL_WX_APP = "00";

       /*三方渠道*/
       List<String> ThridChannels = Arrays.asList(CHANNEL_ELE,CHANNEL_MEITUAN,CHANNEL_JBP);

        /*富友渠道*/
       List<String> FyChannels = Arrays.asList(CHANNEL_SAAS,CHANNEL_WX_APP);
       /**
        * Fixed-size list of "05" and "06".
        */
       List<String> FyThirdChannels = Arrays.asList(CHANNEL_OTHER_APP,CHANNEL_FMA);
    }

  /**
   * Codes run "01" to "22" with no constant for "16" or "21". WAIT_CHECK_BOOK_PRODUCT "12" and
   * BOOK_WAIT_REVIEW "22" share a description but are different codes.
   */
  interface LogistiscManageOrderState{
        /*待商家审核*/
        String WAIT_TRADER_CHECK = "01";
        /*待门店确认入库*/
        String WAIT_CHECK_IN_STOCK = "02";
        /*商家驳回调度*/
        String REJECT_DISPATCH = "03";
        /*完成*/
        String COMPLETE_FINISH = "04";
        /*门店驳回，不入库*/
        String REJECT_STOCK = "05";
        /*退货完成*/
        String RETURN_FINISH = "06";
        /*已审核出库，待确认*/
        String WAIT_SHIFT = "07";
        /*出库完成*/
        String COMPLETE_SHIFT = "08";
        /*出库到门店驳回*/
        String REJECT_OUT_TO_SHOP = "09";
        /*取消*/
        String CANCEL = "10";
        /*待门店确认*/
        String WAIT_CHECK_SHIFT = "11";
        /*订货待审核*/
        String WAIT_CHECK_BOOK_PRODUCT = "12";
        /*订货完成*/
        String COMPLETE_BOOK_PRODUCT = "13";
        /*订货驳回*/
        String REJECT_BOOK_PRODUCT = "14";
        /*订货待门店确认*/
        String WAIT_SHOP_CHECK_BOOK_PRODUCT = "15";
        /*退货待仓库确认*/
        String WAIT_STORE_CHECK_RETURN_PRODUCT = "17";
        /*退货驳回*/
        String REJECT_RETURN_PRODUCT = "18";
        /*订货待仓库审核*/
        String BOOK_WAIT_STORE_CHECK = "19";
        /*退货待审核*/
        String RETURN_WAIT_CHECK = "20";
        /*订货待审核*/
        String BOOK_WAIT_REVIEW = "22";
  }

  interface InStockMethod{
        String IN_STORE = "0";
        String APPLY_STORE = "1";
  }

  /**
   * Each code names how an amount or price is derived from the other two values.
   */
  interface ProductAmtCalc{
        /*单价*数量*/
        String COUNT_MULTIPLY_PRICE = "0";
        /*总金额/数量*/
        String TOTAL_AMT_DIV_COUNT = "1";
        /*总金额/单价*/
        String TOTAL_AMT_DIV_PRICE = "2";
        String TOTAL_AMT_DISCOUNT = "3";

        /**
         * Every code in this group except "0".
         */
        List<String> PRE_AMT_LIST = Arrays.asList(
                TOTAL_AMT_DIV_COUNT,
                TOTAL_AMT_DIV_PRICE,
                TOTAL_AMT_DISCOUNT
        );
  }

  /**
   * NORMAL is "00"; the active states follow as "01" to "04".
   */
  interface DeskState{
        String NORMAL = "00";
        /*点餐*/
        String WORK_ORDER = "01";
        /*用餐*/
        String WORK_EAT = "02";
        /*异常*/
        String ERROR = "03";
        /*已结账待清台*/
        String WAIT_CLEAR = "04";
  }

  /**
   * Ints 1 to 3 with no 0.
   */
  interface DBTicketAction{
        int MAKE_UP = 1;
        int PRINT_LIST = 2;
        int CENTER_RSP_STATE= 3;
  }
    /**
     * String.equals is case-sensitive, so CREDIT_PAY "account" and GO_PAY_ACTIVITY "scte" match
     * only in lower case, while the other codes are upper case.
     */
    interface SSPayType{

        /**FY 现金 */
        String CASH_PAY = "CASH";
        /**富友 人脸*/
        String FACE_PAY = "FACE";
        /**富友 刷卡*/
        String BRUSHCARD = "BRUSHCARD";
        /**富友 POS */
        String POS_PAY = "YMSS";
        /**富友 挂账 */
        String CREDIT_PAY = "account";
        /* 微信刷卡方式*/
        String Wachat ="LETPAY";
        /*微信付款码*/
        String SCAN_WX_PAY = "WECHAT";
        String SCAN_WX_JS_PAY = "JSAPI";

        String SCAN_ALIPAY_PAY = "ALIPAY";
        String SCAN_ALIPAY_JS_PAY = "FWC";
        /*富友付款码*/
        String SCAN_SCAN_TALVATIA = "YFK";
        /**
         * 富友 扫码
         */
        String SCAN_PAY = "SCAN";

        String QQ_PAY = "QQ";
        /*微信门店*/
        String Wechat_SHOP = "WXTSLET";
        /*微信外卖*/
        String Wechat_EXPRESS = "WXWMLET";
        /*云闪付*/
        String UPAY_PAY = "UNIONPAY";

        String APPLE_PAY = "APPLEPAY";

        String WECHAT_K12 = "WECHAT_K12";
        /*数字人民币*/
        String DITGIT_RMB = "DIGICCY";
        String POINT_UNICOM = "KPAY";
        /*计次卡*/
        String TC_PAY = "TC";
        /*福利卡*/
        String GC_PAY = "GC";
        String DC_PAY = "DC";

        String BEST_PAY = "BESTPAY";
        String NC_PAY = "NC";
        String YQK_PAY = "YQK";

        String GO_PAY_ACTIVITY = "scte";

        /**
         * 不支持部分退款的支付方式
         */
        List<String> NO_PART_REFUND_PAYLIST = Arrays.asList(
                TC_PAY,
                GC_PAY,DC_PAY,NC_PAY
        );
        //扫码支付方式列表
        List<String> SCAN_PAY_LIST = new ArrayList<>(Arrays.asList(
                SCAN_WX_PAY,SCAN_WX_JS_PAY
                ,SCAN_ALIPAY_PAY
                ,SCAN_ALIPAY_JS_PAY
                ,SCAN_SCAN_TALVATIA
                ,Wachat
                ,Wechat_SHOP
                ,Wechat_EXPRESS
                ,UPAY_PAY,APPLE_PAY,BEST_PAY));
        /**
         * 不支持反结账的支付方式
         */
        List<String> NOT_ANTI_CHECKOUT = new ArrayList<>(Arrays.asList(
                POS_PAY,BRUSHCARD
        ));

        /**
         * Same three codes as ONLINE_WAIT_PAY_LIST, but this one is a separate growable ArrayList;
         * changes to one never reach the other.
         */
        List<String> PAY_LOOP_RESULT_LIST = new ArrayList<>(Arrays.asList(
                SCAN_PAY,FACE_PAY,POS_PAY
        ));

        /**
         * Fixed-size, so add or remove throws UnsupportedOperationException.
         */
        List<String> ONLINE_WAIT_PAY_LIST = Arrays.asList(
                SCAN_PAY,FACE_PAY,POS_PAY
        );


        /**
         * 不能与会员支付同时使用的支付方式
         */
        List<String> PAY_NOT_WITH_MEMBER_PAY = new ArrayList<String>(Arrays.asList(
                SCAN_PAY,
                FACE_PAY,
                POS_PAY,
                BRUSHCARD,
                CREDIT_PAY
        ));
        /**
         * 支持会员优惠的支付方式
         */
        List<String> PAY_SUPPORT_VIP_DISCOUNT = new ArrayList<String>(Arrays.asList(
                GO_PAY_ACTIVITY,
                CASH_PAY
        ));
        /**
         * 非收入不支持的支付方式
         */
        List<String> NON_INCOME_NO_SUPPORT = new ArrayList<String>(Arrays.asList(
                SCAN_PAY,
                FACE_PAY,
                GO_PAY_ACTIVITY,
                POS_PAY,//POS支付
                BRUSHCARD //刷卡
                ));

        /**
         * Holds "SCAN", "FACE" and "account".
         */
        List<String> FAST_PAY_LIST_NOT_SUPPORT = new ArrayList<String>(Arrays.asList(
                SCAN_PAY,FACE_PAY,CREDIT_PAY
        ));

    }

    interface Texts{
        /**
         * "X" and "x" are separate entries, so an equals check against the array matches either
         * case. The array itself is writable by any caller.
         */
        String[] NO_SPEC_NAME = {"无","X","x"};
    }

    /**
     * Each name ends with its own code, for example DIRECT_02 is "02".
     */
    interface ShopType{
        /*其他*/
        String OTHER_00 = "00";
        /*加盟*/
        String JION_01 = "01";
        /*直营*/
        String DIRECT_02 = "02";
        /*仓储*/
        String STOCK_03 = "03";
        /*合作*/
        String COOPERATE_04 = "04";
        /*托管*/
        String TRUSTEENSHIP_05 = "05";
        /*工厂*/
        String WORKSHOP_06 = "06";

    }

  /**
   * The public modifier is implied for an interface member; two codes "00" and "01".
   */
  public interface DishTicketSortType{
        String SORT_BY_ORDER = "00";
        String SORT_BY_GOODS = "01";
  }

    /**
     * Values are the literal display texts, so a comparison against them depends on the exact
     * characters.
     */
    public interface orderUiTag{
        /*堂食*/
        String EAT_IN = "堂食";
        /*外带*/
        String TAKE_OUT = "外带";
        /*自取*/
        String SEFT_TAKE  = "自取";
        String CELL_TAKE_OUT = "外卖";
    }
}
