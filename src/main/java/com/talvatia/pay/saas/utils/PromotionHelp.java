/*
 * Checks the validity of product promotions, product sale windows and discount keys against the
 * device's current time. Each of the three entry checks, when the model has an expiry, tests a
 * date range, then the allowed weekdays, then a time-of-day rule, and returns false at the first
 * test that fails. A model without an expiry always passes. The helpers treat empty date and hour
 * bounds as open and return false when parsing fails.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.saas.model.ProductExpireModel;
import com.talvatia.pay.saas.model.ProductPromotionModel;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 商品优惠、销售时间及折扣键位的有效期判断
 */
public final class PromotionHelp {

    private static final String TAG = "PromotionHelp";

    /**
     * Appended to bare dates so that a start date covers its whole first day from midnight and an
     * end date runs to the last second of its day.
     */
    public static final String START_TIME = " 00:00:00";
    public static final String END_TIME = " 23:59:59";


    /**
     * An empty start or end leaves that side unbounded. The start is inclusive, but the end is
     * compared strictly, so the check already fails at exactly 23:59:59 of the end date. An
     * unparsable date is caught and gives false.
     */
    public static boolean isDateBetween(String startDate, String endDate) {
        try {
            Date nowDate = new Date(System.currentTimeMillis());
            boolean hasStartDate = true, hasEndDate = true;
            if (!TextUtils.isEmpty(startDate)) {
                Date start = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(startDate + START_TIME);
                hasStartDate = nowDate.compareTo(start) >= 0;
            }
            if (!TextUtils.isEmpty(endDate)) {
                Date end = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endDate + END_TIME);
                hasEndDate = nowDate.compareTo(end) < 0;
            }
            return hasStartDate && hasEndDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each entry is a range such as 09:00-11:30, which becomes 0900 and 1130 once the colons are
     * stripped. The first range that contains the current time returns true, and entries that do
     * not split into exactly two parts are skipped. A null or empty list gives false, and an
     * exception from any entry ends the loop with false.
     */
    public static boolean isTimeBetween(List<String> timeList) {
        if (timeList == null || timeList.size() < 1) {
            return false;
        }
        try {
            for (String timeStr : timeList) {
                timeStr = timeStr.replace(":", "");
                String[] times = timeStr.split("-");
                if (times != null && times.length == 2) {
                    if (isTimeBetween(times[0], times[1])) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares hours and minutes in HHmm form, with both bounds inclusive to the minute. An empty
     * value, a start of 0000 or an end of 2359 leaves that side open. Example: start 0930, end
     * 1130, now 09:45; hour 9 equals 9 and 45 >= 30, and 9 < 11, so the result is true. A start
     * later than the end matches no time, because both sides must hold. Values shorter than four
     * digits throw and give false.
     */
    public static boolean isTimeBetween(String startTime, String endTime) {
        try {
            String nowTime = DateUtil.getCurrentDate("HHmm");

            Integer nowHH = Integer.parseInt(nowTime.substring(0, 2));
            Integer nowmm = Integer.parseInt(nowTime.substring(2, 4));
            boolean hasStart = true, hasEnd = true;
            if (!TextUtils.isEmpty(startTime) && !"0000".equals(startTime)) {
                Integer start_HH = Integer.parseInt(startTime.substring(0, 2));
                Integer stsart_mm = Integer.parseInt(startTime.substring(2, 4));

                hasStart = nowHH.intValue() > start_HH.intValue() || nowHH == start_HH && nowmm >= stsart_mm;
            }
            if (!TextUtils.isEmpty(endTime) && !"2359".equals(endTime)) {
                Integer end_HH = Integer.parseInt(endTime.substring(0, 2));
                Integer end_mm = Integer.parseInt(endTime.substring(2, 4));
                hasEnd = nowHH.intValue() < end_HH.intValue() || nowHH == end_HH && nowmm <= end_mm;
            }
            return hasStart && hasEnd;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses Calendar numbering, Sunday 1 through Saturday 7, so the list must hold values in that
     * form. A null or empty list allows every day.
     */
    public static boolean isWeekDay(List<Integer> dayOfWeekArray) {
        if (dayOfWeekArray == null || dayOfWeekArray.size() < 1) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeekArray.contains(week);
    }

    /**
     * Promotion hours are a single start and end pair, checked by the two-string time helper.
     */
    public static boolean isProductSupport(ProductPromotionModel promotionModel) {
        if (promotionModel.isHasExpire()) {
            if (!isDateBetween(promotionModel.getStartTm(), promotionModel.getEndTm())) {
                Log.d(TAG, "商品优惠不在指定日期范围内");
                return false;
            }
            if (!isWeekDay(promotionModel.getDayOfWeekArray())) {
                Log.d(TAG, "商品优惠不在指定星期范围内");
                return false;
            }
            if (!isTimeBetween(promotionModel.getStartHours(), promotionModel.getEndHours())) {
                Log.d(TAG, "商品优惠不在指定时间范围内");
                return false;
            }
        }
        return true;
    }

    /**
     * 商品销售有效期
     */
    public static boolean isProductExpire(ProductExpireModel promotionModel) {
        // Returns true while the product may be sold, which is the sense isCanBuy relies on. Hours
        // come from the list of ranges, so an expiring window with an empty hour list fails here.
        if (promotionModel.isHasExpire()) {
            if (!isDateBetween(promotionModel.getStartTm(), promotionModel.getEndTm())) {
                Log.d(TAG, "商品销售时间不在指定日期范围内");
                return false;
            }
            if (!isWeekDay(promotionModel.getDayOfWeekArray())) {
                Log.d(TAG, "商品销售时间不在指定星期范围内");
                return false;
            }
            if (!isTimeBetween(promotionModel.getMoreHoursList())) {
                Log.d(TAG, "商品销售时间不在指定时间范围内");
                return false;
            }
        }
        return true;
    }

    /**
     * 折扣键位优惠有效期
     */
    public static boolean isDiscountItemSupport(DiscountItemModel promotionModel) {
        // Same order of checks as product promotions, with a single start and end hour pair.
        if (promotionModel.isHasExpire()) {
            if (!isDateBetween(promotionModel.getStartTm(), promotionModel.getEndTm())) {
                Log.d(TAG, "折扣键位优惠不在指定日期范围内");
                return false;
            }
            if (!isWeekDay(promotionModel.getDayOfWeekArray())) {
                Log.d(TAG, "折扣键位优惠不在指定星期范围内");
                return false;
            }
            if (!isTimeBetween(promotionModel.getStartHours(), promotionModel.getEndHours())) {
                Log.d(TAG, "折扣键位优惠不在指定时间范围内");
                return false;
            }
        }
        return true;
    }

}
