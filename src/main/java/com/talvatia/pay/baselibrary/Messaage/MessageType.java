package com.talvatia.pay.baselibrary.Messaage;

/**
 * Values for BaseMessage.what. They are grouped by feature, not ordered by number, so look through
 * the whole list before adding a value.
 */
public interface MessageType {

    int LOGOUT = 0; //EventBus 消息推送，退出登录
    int MAIN_HIDE_SPLASH = 1; //EventBus 消息推送，主页隐藏 Splash View
    int LOGIN = 2;  //EventBus 消息推送，登录页面，判断门店参数配置状态，是否成功登录
    int MODEL = 3;  //EventBus 消息推送, 启动页面，登录只有收银员，配药师，药师
    int MQTT_STATUS = 4; //EventBus 消息推送，判断MQTT状态

    int SHOP_CART = 6;  //购物车更新， 主页⬅购物车页面
    int SHOP_CART_CALC_DISCOUNT = 7;  //购物车计算折扣像， 主页⬅购物车页面
    int CONFIRM_ORDER = 8;  //购物车页面确认下单， 购物车页面⬅确认订单页面
    int NEW_ORDER = 9;  //添加新订单， 主页⬅购物车页面

    int WAIT_SCAN_PAY = 10;  //购物车对应支付二维码显示，主页⬅购物车页面
    int CANCEL_SCAN_PAY = 11;  //购物车对应支付二维码取消， 主页⬅购物车页面
    int CONFIG_SYNC_SUCCESS = 15;//配置同步成功
    int DEVICE_BIND_SUCCESS = 14;//设备已经绑定成功
    int ADD_CART_MODEl = 16;
    int DELETE_CART_MODEl = 17;

    int SEARCH_PRODUCT_SHOW = 12;  //显示搜索框，导航栏⬅主页  返回⬅搜索页面
    int SEARCH_PRODUCT_HIDE = 13;  //隐藏搜索框，导航栏⬅主页  删除⬅购物车页面

    int NETWORK_STATUS = 999;//网络状态发生变化
    int NO_PAPER = 1000; //打印机缺纸
    int NO_PAPER_LOCAL = 1001;//局域网打印机缺纸
    int READ_M1CARD = 1002;//读取m1card
   //设置
   int ORDER_ERROR_LIST = 43;
   int UPDATE_DESK = 20;
   int DESK_SELECT = 21;
   int UPDATE_DESK_INFO = 23;
   int DESK_UPDATE_LOCAL = 22;
   int UPDATE_DESK_TYPE_LIST = 24;
   int UPDATE_LOCAL_PRODUCT_COUNT = 19;
   int UPDATE_DESK_INFO_LIST = 25;
   int GOTO_ORDER_LIST = 44;
   int K12_PAY_OK_TIME = 45;
    int KEEP_WINE_SUCCESS=46;
    int SMALL_ORDER_CALL = 50; //呼叫
    int ADD_SELL_OUT_RPODUCT = 33; // 售罄改变
    int REQUEST_UPDATE_ALL_PRODUCT = 18;
    int REFRESH_USER_DATA = 53;
    int  WX_FACE_INIT = 38; //初始化微信
    int  WX_FACE_GET_AUTHFO = 39; //获取信息
    int  WX_FACE_GET_FACE_DATA = 40; //采集人脸
    int  WX_UPDATE_FACE_DATA_COMPLETE = 41; //采集人脸成功
    int  WX_INIT_FAIL = 42;
    /*-----------商品的修改，添加，搜索，删除-------------*/

    //删除商品，主页⬅商品修改页面
    int DELETE_PRODUCT = 54;
    //GoodsFrgment 带商城的功能必须要门店一致
    int FUNC_ACTION_NEED_HAS_SHOP = 55;
    int VIP_UPDATE = 48;
    int TICKET_PRINT_CAN_USE_NUM = 29; //票务打印可用 num
    int TOP_NOTIFY_MESSAGE = 35; //通知栏公用方法
    int UPDATE_CELL_COUNT = 31; //格子售货机打开货道 状态
    int SYNC_SHOP_DATA = 28;
    int BANNER_SETTING_UPDATE = 30;
    int PAY_SUCCESS = 52; //商城支付成功
    int  UPDATE_SELL_OUT_PRODUCT  = 34; //更新商品售罄状态
    int MSG_NOTICE = 51; //通知公告
    int SCAN_CODE_CONTINUOUS = 47; //连续扫码
    int SET_DEVICE_UNBIND_UPDATE = 32;// 设备解绑成功
    int GET_SHOP_INFO = 57;// 获取店铺信息

   /**
    * BleInfoMessage sets this value by default in its constructor.
    */
   int BLE_CONNECT = 58;// 蓝牙链接成功
   int BLE_DISCONNECT = 59;// 断开链接
   int BLE_WRITE= 56;// 开始打印
   int BLE_DATA= 60;
    int UPDATE_PRODUCT = 5;

    int UPDATE_TAB = 49;
    int PRINT_ALL_PRODUCTS = 26;
    int  VERIFY_SHOP_PWD = 27; //主页获取门店密码
    int A8_BAR_CODE_SCANNER = 61; //a8设备条形码扫描第一步，充当c8扫码
    int UPDATE_STOCK_PRODUCT = 36; //更新多库存商品
    /*-----------主页快捷修改商品-----------*/
    int UPDATE_MAIN_MENU = 37;   //编辑模式下修改类目， 主页⬅EditCatePopupWindow
}
