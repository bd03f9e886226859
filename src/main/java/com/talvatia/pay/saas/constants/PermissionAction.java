/*
 * Lists permission-action codes as string constants. Most are six-digit numbers in the 5011xx
 * block, a few sit in 5012xx, 5013xx and 5017xx, and two menu-group keys are plain words.
 */
package com.talvatia.pay.saas.constants;

public interface PermissionAction {
    String PA_OPEN_CASH = "501101";

    String PA_HISTORY_ORDER = "501102";
    String PA_CHECK_STOCK = "501103";
    String PA_STOCK_QUERY = "501104";
    String PA_IN_STOCK = "501105";
    String PA_SHIFT_STOCK = "501106";
    String PA_RETURN_STOCK = "501107";
    String PA_LOGISTICS_MANAGE = "501108";
    String PA_PRODUCE = "501109";

    String PA_STRAP = "501110";
    String PA_DESK_CANCEL = "501111";
    String PA_DESK_LOCK = "501112";
    String PA_DESK_CANCEL_PRODUCT = "501113";

    String PA_DESK_DISTION = "501114";
    String PA_DESK_DISTION_CANCEL = "501115";
    String PA_DESK_READY_PRINT = "501116";
    String PA_ORDER_PAY = "501117";
    String PA_GO_ORDER_PAY = "501118";
    String PA_SHIFT_CHANGE = "501119";

    String PA_QUERY_SHOP_ORDER = "501120";
    String PA_SELL_OUT = "501121";
    String PA_ANTI_CHECJK_OUT = "501122";
    String PA_ORDER_REFUND = "501123";
    String PA_BOOK_PRODUCT = "501124";
    String PA_CHECK_HIDE = "501125";
    String PA_WAIT_ORDER_AMT = "501126";
    String PA_CLEAR_ZERO = "501127";
    String PA_STOCK_RETURN_CHAHGE_STOCK = "501128";
    String PA_CUSTOMER_RECHARGE_REFUND = "501129";
    String PA_CLEAR_TABLE = "501130";
    String PA_OPEN_TABLE = "501131";
    String PA_ADD_DISH_AND_ORDER = "501132";
    String ADD_PRODUCT = "501133";

    String EDIT_PRODUCT = "501134";
    String UNBIND_VIP_PHONE = "501135";
    String PA_RECHARGE = "501136";
    String PA_SHIFT_CHANGE_RECHARGE = "501137";
    String PA_STOCK_IN_SHOW_PRICE = "501138";
    String PA_VIP_MARK = "501139";
    String PA_STOCK_COUNT_SHOW = "501140";
    String PA_SELECT_CASHIER = "501141";
    /**
     * PA_FAST_CASH is 501146 rather than the next number after 501141, so the codes are not
     * contiguous and a new code needs checking against every existing constant to avoid a
     * duplicate.
     */
    String PA_FAST_CASH = "501146";

    String PA_SHOP_MANAGER="501701";

    String PA_VIP_REGISTER="501301" ;


    /**
     * Codes outside 5011xx share the same prefix, so a range test on the leading digits has to
     * allow for 501201, 501301 and 501701.
     */
    String PA_IN_STOCK_IMMEDIATE = "501201";


    // -------------权限分组
    String PA_MENU_PRODUCT_MANAGER="product_manager";
    /**
     * These group keys are words, not digits, so parsing permission values as numbers fails on
     * them.
     */
    String PA_MENU_TABLE_QR_CODE="table_qr_code";
}
