/*
 * Gives each thread its own SimpleDateFormat for three fixed patterns, created on the first get
 * from that thread, so callers can share the getters without locking.
 */
package com.talvatia.pay.saas.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * SimpleDateFormat 非线程安全，每个线程缓存一份
 */
public class DateFormatCacher {

    /**
     * Callers must not change the returned format's pattern or time zone, because that thread
     * reuses the same object on later calls.
     */
    private static final ThreadLocal<SimpleDateFormat> YYYY_MM_dd_HHmmss = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            // Locale.CHINA fixes the digits and separators whatever the device locale is.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }
    };

    private static final ThreadLocal<SimpleDateFormat> SDF10 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }
    };

    private static final ThreadLocal<SimpleDateFormat> MM_dd_HHmmss = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
        }
    };

    public static SimpleDateFormat getYYYY_MM_dd_HHmmss() {
        return YYYY_MM_dd_HHmmss.get();
    }

    public static SimpleDateFormat getSDF10() {
        return SDF10.get();
    }

    public static SimpleDateFormat getMM_dd_HHmmss() {
        return MM_dd_HHmmss.get();
    }
}
