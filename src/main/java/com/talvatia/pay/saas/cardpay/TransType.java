/*
 * Defines integer codes for the card terminal's transaction types. It also converts between a
 * code, its Chinese display name and a dotted title string. GetType maps a name to a code by exact
 * string comparison, GetName maps a code back to a name, and GetTitle maps a code to a label such
 * as "4.3", falling back to the code's own digits. The three methods share only the constants
 * declared here and keep no state, so they can be called in any order. GetType and GetName keep
 * separate name tables, so a round trip holds only where both use the same string.
 */
package com.talvatia.pay.saas.cardpay;

/**
 * Fields of an interface are implicitly public, static and final, so every value below is a
 * compile-time constant that can label a switch case. All 37 values are distinct, and giving two
 * of them the same number would make the switches in Utils fail to compile with a duplicate case
 * label. The inline Chinese comments give each code's meaning, but the text Utils uses can differ
 * from them, as it does for 12.
 */
public interface TransType {
    final static int SIGN_IN = 1;                   // 签到
    final static int SIGN_OUT = 2;                  // 签退
    final static int BANK_PAY = 21;                 // 消费
    final static int BANK_REFUND = 22;              // 消费撤销
    final static int BANK_REFUND_PART = 23;         // 退货
    final static int PRE_PAY_FOR_BANK = 31;         // 预授权
    final static int PRE_PAY_CANCEL_FOR_BANK = 32;              // 预授权撤销
    final static int PRE_PAY_FINISH_FOR_BANK = 33;              // 预授权完成(请求)
    final static int PRE_PAY_FINISH_CANCEL_FOR_BANK = 34;       // 预授权完成撤销
    final static int BANK_QUERY_BALANCE = 24;       // 余额查询
    final static int ALIPAY_PAY = 41;               // 支付宝消费
    final static int ALIPAY_RERUND = 42;            // 支付宝退款
    final static int ALIPAY_QUERY_LAST = 43;        // 支付宝末笔查询
    final static int WX_PAY = 51;                   // 微信消费
    final static int WX_REFUND = 52;                // 微信退款
    final static int WX_QUERY_LAST = 53;            // 微信末笔查询
    final static int TRANS_QUERY = 71;              // 查询数据
    final static int UNION_CODE_PAY = 81;           // 银联二维码消费
    final static int DCC_PAY = 91;                  // DCC消费
    final static int SCAN_REFUND_FOR_SUPPORT = 102; // 扫码退款外调
    final static int SCAN_CODE = 111;               // 扫码
    final static int SCAN_CODE_PAY = 112;               // 扫一扫
    final static int SETTLE = 3;                    // 结算
    final static int SETTLE_NET = 400;              // 联机结算
    final static int SYSTEM_MANAGER = 4;            // 系统管理
    final static int TERM_PARAMS = 5;               // 终端参数
    final static int PRINT_ORDER_FREE = 11;         // 打印任意一笔
    final static int PRINT_ORDER_LAST = 12;         // 打印末笔
    final static int PRINT_DIY = 13;         // 自定义打印
    final static int SCAN_PAY = 201;                // 扫码支付
    final static int SCAN_REFUND = 202;             // 扫码退款
    final static int SCAN_QUERY_LAST = 203;         // 扫码查询末笔
    final static int AIDL_PRINT_DIY = 600;         // aidl打印
    final static int AIDL_M1 = 601;         // m1卡读卡
    final static int ORDER_QUERY = 61;              // 订单号查询
    final static int ORDER_QUERY_FOR_PAY_FAIL = 62;              // 消费失败查询
    final static int ORDER_QUERY_LAST = 63;              // 消费末笔查询

    /**
     * Nested in an interface, this class is implicitly public and static, so callers reach it as
     * TransType.Utils without an instance, and final stops it being subclassed.
     */
    final class Utils {
        /**
         * Tests the name against each display string by calling equals on the literal, so a match
         * must be exact, character for character. A null name never throws and simply matches
         * nothing. Each literal is different, so the order of the branches does not change the
         * result; for example "扫码" and "扫码支付" are distinct whole strings and return 111 and 201.
         * The two AIDL codes, 600 and 601, have no branch and are never returned.
         */
        public static int GetType(String name) {
            // Zero is the result for any unrecognised or null name, and no constant uses 0, so
            // callers can treat it as not found.
            int Code = 0;
            if ("签到".equals(name)) {
                Code = SIGN_IN; // 签到
            } else if ("签退".equals(name)) {
                Code = SIGN_OUT; // 签退
            } else if ("微信银行卡结算".equals(name)) {
                Code = SETTLE; // 微信银行卡结算
            } else if ("消费".equals(name)) {
                Code = BANK_PAY; // 消费
            } else if ("消费撤销".equals(name)) {
                Code = BANK_REFUND; // 消费撤销
            } else if ("退货".equals(name)) {
                Code = BANK_REFUND_PART; // 退货
            } else if ("支付宝消费".equals(name)) {
                Code = ALIPAY_PAY; // 支付宝消费
            } else if ("支付宝退款".equals(name)) {
                Code = ALIPAY_RERUND; // 支付宝退款
            } else if ("支付宝末笔查询".equals(name)) {
                Code = ALIPAY_QUERY_LAST; // 支付宝末笔查询
            } else if ("微信消费".equals(name)) {
                Code = WX_PAY; // 微信消费
            } else if ("微信退款".equals(name)) {
                Code = WX_REFUND; // 微信退款
            } else if ("微信末笔查询".equals(name)) {
                Code = WX_QUERY_LAST; // 微信末笔查询
            } else if ("余额查询".equals(name)) {
                Code = BANK_QUERY_BALANCE; // 余额查询
            } else if ("查询数据".equals(name)) {
                Code = TRANS_QUERY; // 查询数据
            } else if ("打印任意一笔".equals(name)) {
                Code = PRINT_ORDER_FREE; // 打印任意一笔
            } else if ("预授权完成撤销".equals(name)) {
                Code = PRE_PAY_FINISH_CANCEL_FOR_BANK;
            } else if ("打印最后一笔".equals(name)) {
                Code = PRINT_ORDER_LAST; // 打印最后一笔
            } else if ("系统管理".equals(name)) {
                Code = SYSTEM_MANAGER; // 系统管理
            } else if ("终端参数".equals(name)) {
                Code = TERM_PARAMS; // 终端参数
            } else if ("预授权".equals(name)) {
                Code = PRE_PAY_FOR_BANK;
            } else if ("预授权撤销".equals(name)) {
                Code = PRE_PAY_CANCEL_FOR_BANK;
            } else if ("预授权完成（请求）".equals(name)) {
                Code = PRE_PAY_FINISH_FOR_BANK;
            } else if ("订单号查询".equals(name)) {
                Code = ORDER_QUERY;
            } else if ("消费失败查询".equals(name)) {
                Code = ORDER_QUERY_FOR_PAY_FAIL;
            } else if ("消费末笔查询".equals(name)) {
                Code = ORDER_QUERY_LAST;
            } else if ("银联二维码消费".equals(name)) {
                Code = UNION_CODE_PAY;
            } else if ("DCC消费".equals(name)) {
                Code = DCC_PAY;
            } else if ("扫码退款外调".equals(name)) {
                Code = SCAN_REFUND_FOR_SUPPORT;
            }else if ("扫码".equals(name)) {
                Code = SCAN_CODE;
            } else if ("自定义打印".equals(name)) {
                Code = PRINT_DIY;
            } else if ("扫码支付".equals(name)) {
                Code = SCAN_PAY;
            } else if ("扫码退款".equals(name)) {
                Code = SCAN_REFUND;
            } else if ("扫码单笔/末笔查询".equals(name)) {
                Code = SCAN_QUERY_LAST;
            } else if ("联机结算".equals(name)) {
                Code = SETTLE_NET;
            } else if ("扫一扫".equals(name)) {
                Code = SCAN_CODE_PAY;
            }

            // At most one branch assigns Code, so the value returned is either exactly one
            // constant or the initial 0.
            return Code;
        }

        /**
         * Maps a code to its display text with a switch over the constants, which is the reverse
         * direction of GetType. Every constant has a case, including the two AIDL codes that
         * GetType cannot produce. Any other value, such as 0 from a failed lookup, leaves the
         * empty string.
         */
        public static String GetName(int Code) {
            // The empty string is the default for codes without a case, so the method never
            // returns null.
            String Name = "";

            switch (Code) {
                case SIGN_IN: // 签到
                    Name = "签到";
                    break;
                case SIGN_OUT: // 签退
                    Name = "签退";
                    break;
                case SETTLE: // 微信银行卡结算
                    Name = "微信银行卡结算";
                    break;
                case BANK_PAY: // 消费
                    Name = "消费";
                    break;
                case BANK_REFUND: // 消费撤销
                    Name = "消费撤销";
                    break;
                case BANK_REFUND_PART: // 退货
                    Name = "退货";
                    break;
                case ALIPAY_PAY: // 支付宝消费
                    Name = "支付宝消费";
                    break;
                case ALIPAY_RERUND: // 支付宝退款
                    Name = "支付宝退款";
                    break;
                case ALIPAY_QUERY_LAST: // 支付宝末笔查询
                    Name = "支付宝末笔查询";
                    break;
                case WX_PAY: // 微信消费
                    Name = "微信消费";
                    break;
                case WX_REFUND: // 微信退款
                    Name = "微信退款";
                    break;
                case WX_QUERY_LAST: // 微信末笔查询
                    Name = "微信末笔查询";
                    break;
                case BANK_QUERY_BALANCE: // 余额查询
                    Name = "余额查询";
                    break;
                case TRANS_QUERY: // 查询数据
                    Name = "查询数据";
                    break;
                case PRINT_ORDER_LAST: // 打印最后一笔
                    Name = "打印最后一笔";
                    break;
                case PRINT_ORDER_FREE: // 打印任意一笔
                    Name = "打印任意一笔";
                    break;
                case PRE_PAY_FINISH_CANCEL_FOR_BANK: // 预授权完成撤销
                    Name = "预授权完成撤销";
                    break;
                case SYSTEM_MANAGER: // 系统管理
                    Name = "系统管理";
                    break;
                case TERM_PARAMS: // 终端参数
                    Name = "终端参数";
                    break;
                case PRE_PAY_FOR_BANK: // 预授权
                    Name = "预授权";
                    break;
                case PRE_PAY_CANCEL_FOR_BANK: // 预授权撤销
                    Name = "预授权撤销";
                    break;
                case PRE_PAY_FINISH_FOR_BANK: // 预授权完成（请求）
                    Name = "预授权完成（请求）";
                    break;
                case ORDER_QUERY: // 订单号查询
                    Name = "订单号查询";
                    break;
                case ORDER_QUERY_FOR_PAY_FAIL: // 消费失败查询
                    // The text given for 62 is not the 消费失败查询 that GetType accepts, so
                    // GetType(GetName(62)) yields 0 rather than 62, and changing one of these two
                    // tables means checking the other.
                    Name = "单笔查询（联机）";
                    break;
                case ORDER_QUERY_LAST: // 消费末笔查询
                    Name = "消费末笔查询";
                    break;
                case UNION_CODE_PAY: // 银联二维码消费
                    Name = "银联二维码消费";
                    break;
                case DCC_PAY: // DCC消费
                    Name = "DCC消费";
                    break;
                case SCAN_REFUND_FOR_SUPPORT: // 扫码退款外调
                    Name = "扫码退款外调";
                    break;
                case SCAN_CODE: // 扫码
                    Name = "扫码";
                    break;
                case PRINT_DIY: // 自定义打印
                    Name = "自定义打印";
                    break;
                case SCAN_PAY: // 扫码支付
                    Name = "扫码支付";
                    break;
                case SCAN_REFUND: // 扫码退款
                    Name = "扫码退款";
                    break;
                case SCAN_QUERY_LAST: // 扫码单笔/末笔查询
                    Name = "扫码单笔/末笔查询";
                    break;
                case SETTLE_NET: // 联机结算
                    Name = "联机结算";
                    break;
                case SCAN_CODE_PAY:
                    Name = "扫一扫";
                    break;
                // The names for 600 and 601 exist only here, so no string passed to GetType
                // returns these codes.
                case AIDL_PRINT_DIY:
                    Name = "AIDL自定义打印";
                    break;
                case AIDL_M1:
                    Name = "M1卡读卡";
                    break;
            }

            return Name;
        }

        /**
         * Gives each code a dotted label through a switch. The labels do not follow the numeric
         * order of the codes: for example, 21 gives "4.3" while 3 gives "4.8", so each label has
         * to be read from its own case.
         */
        public static String GetTitle(int Code) {
            // The default is the code's decimal text, so an unlisted code such as 0 returns "0"
            // and 999 returns "999", and unlike GetName the result is never empty.
            String Title = "" + Code;

            switch (Code) {
                case SIGN_IN: // 签到
                    Title = "4.1";
                    break;
                case SIGN_OUT: // 签退
                    Title = "4.2";
                    break;
                case SETTLE: // 微信银行卡结算
                    Title = "4.8";
                    break;
                case BANK_PAY: // 消费
                    Title = "4.3";
                    break;
                case BANK_REFUND: // 消费撤销
                    Title = "4.7";
                    break;
                case BANK_REFUND_PART: // 退货
                    Title = "4.9";
                    break;
                case ALIPAY_PAY: // 支付宝消费
                    Title = "4.4";
                    break;
                case ALIPAY_RERUND: // 支付宝退款
                    Title = "4.5";
                    break;
                case ALIPAY_QUERY_LAST: // 支付宝末笔查询
                    Title = "4.6";
                    break;
                case WX_PAY: // 微信消费
                    Title = "4.10";
                    break;
                case WX_REFUND: // 微信退款
                    Title = "4.11";
                    break;
                case WX_QUERY_LAST: // 微信末笔查询
                    Title = "4.12";
                    break;
                case BANK_QUERY_BALANCE: // 余额查询
                    Title = "4.13";
                    break;
                case TRANS_QUERY: // 查询数据
                    Title = "4.14";
                    break;
                case PRINT_ORDER_FREE: // 打印任意一笔
                    Title = "4.15";
                    break;
                case PRE_PAY_FINISH_CANCEL_FOR_BANK: // 预授权完成撤销
                    Title = "4.16";
                    break;
                case PRINT_ORDER_LAST: // 打印最后一笔
                    Title = "4.17";
                    break;
                case SYSTEM_MANAGER: // 系统管理
                    Title = "4.18";
                    break;
                case TERM_PARAMS: // 终端参数
                    Title = "4.19";
                    break;
                case PRE_PAY_FOR_BANK: // 预授权
                    Title = "4.20";
                    break;
                case PRE_PAY_CANCEL_FOR_BANK: // 预授权撤销
                    Title = "4.21";
                    break;
                case PRE_PAY_FINISH_FOR_BANK: // 预授权完成（请求）
                    Title = "4.22";
                    break;
                case ORDER_QUERY: // 订单号查询
                    Title = "4.23";
                    break;
                case ORDER_QUERY_FOR_PAY_FAIL: // 消费失败查询
                    Title = "4.24";
                    break;
                case ORDER_QUERY_LAST: // 消费末笔查询
                    Title = "4.25";
                    break;
                case UNION_CODE_PAY: // 银联二维码消费
                    Title = "4.26";
                    break;
                case DCC_PAY: // DCC消费
                    Title = "4.27";
                    break;
                case SCAN_REFUND_FOR_SUPPORT: // 扫码退款外调
                    Title = "4.28";
                    break;
                case SETTLE_NET: // 联机结算
                    Title = "4.29";
                    break;
                case SCAN_CODE: // 扫码
                    Title = "4.30";
                    break;
                case SCAN_CODE_PAY: // 扫一扫
                    Title = "4.31";
                    break;
                case SCAN_PAY: // 扫码支付
                    Title = "4.32";
                    break;
                case SCAN_REFUND: // 扫码退款
                    Title = "4.33";
                    break;
                case SCAN_QUERY_LAST: // 扫码单笔/末笔查询
                    Title = "4.34";
                    break;
                // Case 600 has no statements of its own and falls through, so it shares the label
                // "5" with code 13.
                case AIDL_PRINT_DIY: // aidl自定义打印
                case PRINT_DIY: // 自定义打印
                    Title = "5";
                    break;
                // Code 601 is the only one labelled "7".
                case AIDL_M1: // aidl m1卡读卡
                    Title = "7";
                    break;

            }

            // The switch has no default branch, so any code without a case keeps the decimal text
            // set at the start.
            return Title;
        }
    }
}
