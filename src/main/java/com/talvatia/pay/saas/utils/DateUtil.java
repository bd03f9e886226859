/*
 * Formats the current date and shifts dates with Calendar; the yyyy-MM-dd results use the cached
 * per-thread format.
 */
package com.talvatia.pay.saas.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getCurrentDate(String pattern) {
        // A new formatter is created on each call, so any pattern can be used.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getCurrentDate2() {
        return DateFormatCacher.getSDF10().format(new Date());
    }

    /**
     * 昨天 yyyy-MM-dd
     */
    public static String getYesterdayDate() {
        return DateFormatCacher.getSDF10().format(updateTime(new Date(), Calendar.DATE, -1));
    }

    /**
     * 在 date 的 field 字段上加 amount
     */
    public static Date updateTime(Date date, int field, int amount) {
        // Calendar.add carries over into larger units, so adding -1 day to March 1 gives the last
        // day of February.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
