/*
 * Checks PromotionHelp.isDiscountItemSupport against discount items that Gson parses from JSON
 * built around today's date, so every case holds on whatever day it runs. An item with hasExpire
 * false passes despite a past end date, and a range ending today passes. Each of these fails: a
 * range that ended yesterday, one starting tomorrow, and a weekday list without today.
 */
package com.talvatia.pay.saas.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.talvatia.pay.dialog.models.DiscountItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** When a discount key (as the server sends it) may be used: dates inclusive, weekdays, whole-day hours. */
@RunWith(RobolectricTestRunner.class)
public class PromotionHelpTest {

    /**
     * Gives the date offset days from now, in the default time zone. The long constant keeps the
     * product from overflowing int; day(-1), for example, is yesterday.
     */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    private static boolean usable(String limits) {
        return PromotionHelp.isDiscountItemSupport(new Gson().fromJson(limits, DiscountItemModel.class));
    }

    @Test
    public void discountKeyIsUsableOnlyInsideItsDatesAndWeekdays() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar weekdays run 1 to 7. This maps 3 to 4 and 7 to 1, so other always names a day
        // other than today.
        int other = today % 7 + 1;
        assertTrue(usable("{\"hasExpire\":false,\"endTm\":\"" + day(-3) + "\"}"));
        // 结束日当天仍可用
        assertTrue(usable("{\"hasExpire\":true,\"startTm\":\"" + day(-1) + "\",\"endTm\":\"" + day(0)
                + "\",\"startHours\":\"0000\",\"endHours\":\"2359\",\"dayOfWeekArray\":[" + today + "]}"));
        assertFalse(usable("{\"hasExpire\":true,\"startTm\":\"" + day(-3) + "\",\"endTm\":\"" + day(-1) + "\"}"));
        assertFalse(usable("{\"hasExpire\":true,\"startTm\":\"" + day(1) + "\"}"));
        assertFalse(usable("{\"hasExpire\":true,\"dayOfWeekArray\":[" + other + "]}"));
    }
}
