/*
 * Converts between millisecond timestamps and date strings in one of three fixed patterns, always
 * using the China locale and the default time zone. Each call creates its own SimpleDateFormat, so
 * no formatter is shared between threads.
 */
package com.talvatia.pay.saas.views.datepicker;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期与时间戳互转
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String DATE_FORMAT_PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * 时间戳转字符串
     *
     * @param isPreciseTime 是否带时分
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        // Seconds are never written; with isPreciseTime false, only year, month and day remain.
        return new SimpleDateFormat(isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD, Locale.CHINA).format(timestamp);
    }

    public static long str2Long(String dateStr, boolean isPreciseTime) {
        return str2Long(dateStr, isPreciseTime, false);
    }

    /**
     * 字符串转时间戳，无法解析时返回 0
     *
     * @param isPreciseTime 是否带时分
     * @param hasSecond     是否带秒
     */
    public static long str2Long(String dateStr, boolean isPreciseTime, boolean hasSecond) {
        // Null or empty input returns 0 without attempting a parse.
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        // hasSecond only matters when isPreciseTime is true.
        String pattern = !isPreciseTime ? DATE_FORMAT_PATTERN_YMD : hasSecond ? DATE_FORMAT_PATTERN_YMD_HMS : DATE_FORMAT_PATTERN_YMD_HM;
        try {
            // parse reads from the start of the string, so any trailing text after a full match is
            // ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
