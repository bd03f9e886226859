/*
 * Formats an amount in fen as yuan with a currency symbol, through StringHelp.
 */
package com.talvatia.pay.saas.utils;

public class FormatUtils {

    /**
     * 分转为带货币符号的元
     */
    public static String formatSymbolMoneyFen(long fen) {
        return StringHelp.formatSymbolMoneyFen(fen);
    }
}
