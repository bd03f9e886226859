/*
 * Fixed-point arithmetic helpers built on BigDecimal for amounts, counts, percentages and unit
 * conversion. Most methods convert doubles with BigDecimal.valueOf, compute, then truncate toward
 * zero with MODEL to a fixed scale before returning a double or long. Several treat a zero divisor
 * or empty text as 0 instead of throwing.
 */
package com.talvatia.pay.saas.amount;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * @Description 金额计算辅助类
 */
public class AmtHelps {

    /**
     * Decimal places kept by the dividing helpers that use it.
     */
    public final static int AMT_POINT_COUNT = 4;
    public final static int PRE_POINT_COUNT = 6;
    /**
     * ROUND_DOWN truncates toward zero, so 2.3339 kept to three places is 2.333 and -2.3339 is
     * -2.333.
     */
    public final static int MODEL = BigDecimal.ROUND_DOWN;

    /**
     * @Description 空值或无效输入按0处理
     */
    public static String checkNullAmt(String amt) {
        String useValue = "0";
        if (TextUtils.isEmpty(amt)) {
            return useValue;
        }
        // A full-width "。" is taken as a decimal point; other non-numeric text is returned as is,
        // so callers that build a BigDecimal from it throw NumberFormatException.
        amt = amt.trim().replace("。", ".");
        if (amt.length() < 1 || amt.equals(".")) {
            amt = "0";
        }

        return amt;
    }

    public static BigDecimal strToAmt(String amt) {
        amt = checkNullAmt(amt);
        // Scales by 100, so "12.34" becomes 1234.00, the unit ProductAmtCale keeps its amounts in.
        return new BigDecimal(amt).multiply(BigDecimal.valueOf(100));
    }

    public static double calcGoodsCount(long inCount, long outCount) {
        if (outCount == 0) {
            return 0;
        }
        BigDecimal bIn = BigDecimal.valueOf(inCount);
        BigDecimal bOut = BigDecimal.valueOf(outCount);
        // 7 in over 3 out gives 2.333; a zero divisor returns 0.
        return bIn.divide(bOut, 3, MODEL).doubleValue();
    }

    public static double pkgProductTotalCount(double pkgNum, double unitNum, double unitCout) {
        BigDecimal bNum = BigDecimal.valueOf(pkgNum);
        BigDecimal bUnit = BigDecimal.valueOf(unitNum);
        BigDecimal bCounry = BigDecimal.valueOf(unitCout);
        // The product is truncated to three places: 1.5 × 2 × 0.3333 = 0.9999 becomes 0.999.
        BigDecimal total = bNum.multiply(bUnit).multiply(bCounry).setScale(3, MODEL);
        return total.doubleValue();
    }

    /**
     * @Description 单位换算用乘法
     */
    public static BigDecimal getConverNumByMultiply(BigDecimal value, double num) {
        return value.multiply(BigDecimal.valueOf(num));
    }

    /**
     * @Description 单位换算用除法
     */
    public static BigDecimal getConverAmtByDevide(BigDecimal large, BigDecimal sigle) {
        // A zero or negative divisor returns 0; otherwise the quotient keeps four places,
        // truncated.
        if (sigle.doubleValue() <= 0) {
            return BigDecimal.ZERO;
        }
        return large.divide(sigle, AMT_POINT_COUNT, MODEL);
    }

    public static BigDecimal preAmt(long amt, double pre) {
        BigDecimal bAmt = BigDecimal.valueOf(amt);
        // 100 percent returns the amount unchanged; otherwise 1999 at 85 gives 1999 × 0.850 =
        // 1699.15, truncated to 1699.
        if (pre == 100) {
            return bAmt;
        }

        BigDecimal bPre = BigDecimal.valueOf(pre);
        BigDecimal preAmt = bPre.divide(BigDecimal.valueOf(100));
        BigDecimal outAmt = bAmt.multiply(preAmt).setScale(0, MODEL);

        return outAmt;
    }

    public static BigDecimal preAmt(BigDecimal amt, BigDecimal pre) {
        // Same truncated whole result as the long overload, but with no shortcut for 100.
        BigDecimal preAmt = pre.divide(BigDecimal.valueOf(100));
        BigDecimal outAmt = amt.multiply(preAmt).setScale(0, MODEL);

        return outAmt;
    }

    public static BigDecimal pctAmt(BigDecimal amt1, BigDecimal amt2) {
        // Any base whose whole part is 0 returns the ratio 1 (no discount). Otherwise it returns the
        // plain ratio to 4 decimals, for example 850 / 1000 gives 0.8500.
        if (amt1.longValue() == 0) {
            return BigDecimal.ONE;
        }
        return amt2.divide(amt1, AMT_POINT_COUNT, MODEL);
    }

    /**
     * 字符串转金额
     */
    public static BigDecimal strToBigDecimal(String amt) {
        amt = checkNullAmt(amt);
        return new BigDecimal(amt);
    }


    public static long goodsTotalAmt(long count, double price) {
        return goodsTotalAmt(BigDecimal.valueOf(count), price);
    }

    public static long goodsTotalAmt(double count, double price) {
        return goodsTotalAmt(BigDecimal.valueOf(count), price);
    }

    public static long goodsTotalAmt(BigDecimal count, double price) {
        BigDecimal bAmt = BigDecimal.valueOf(price);
        // A MathContext with precision 0 means unlimited precision, so the product is exact and
        // longValue then drops any fraction: count 3 at price 250.5 gives 751.5 and returns 751.
        BigDecimal rAmt = count.multiply(bAmt, new MathContext(0, RoundingMode.valueOf(BigDecimal.ROUND_HALF_DOWN)));

        return rAmt.longValue();
    }


    public static double kgToUnitCount(String unit, double kg) {
        double out = kg;
        if (unit != null && unit.length() > 0) {
            // Only "jin" (×2) and "g" (×1000) convert; null, empty or any other unit returns the
            // kilograms unchanged, e.g. 1.5 with "g" gives 1500.
            switch (unit) {
                case "jin":
                    out *= 2;
                    break;
                case "g":
                    out *= 1000;
                    break;
            }
        }
        return out;
    }


    public static double add(double src, double add) {
        // valueOf uses each double's shortest decimal form, so 0.1 + 0.2 returns 0.3 rather than
        // the binary sum.
        BigDecimal bAdd = BigDecimal.valueOf(add);
        BigDecimal src1 = BigDecimal.valueOf(src);
        BigDecimal endBigdecimal = src1.add(bAdd);
        return endBigdecimal.doubleValue();
    }

    public static double subtract(double src, double add) {
        BigDecimal bAdd = BigDecimal.valueOf(add);
        BigDecimal src1 = BigDecimal.valueOf(src);
        BigDecimal endBigdecimal = src1.subtract(bAdd);
        return endBigdecimal.doubleValue();
    }

    public static double multiply(double src, double add) {
        BigDecimal bAdd = BigDecimal.valueOf(add);
        BigDecimal src1 = BigDecimal.valueOf(src);
        BigDecimal endBigdecimal = src1.multiply(bAdd);
        return endBigdecimal.doubleValue();
    }

    public static double divide(double src, double divide) {
        // Dividing by 0 returns 0; otherwise 10 / 3 gives 3.3333, truncated at four places.
        if (divide == 0) {
            return 0;
        }
        BigDecimal bAdd = BigDecimal.valueOf(divide);
        BigDecimal src1 = BigDecimal.valueOf(src);
        BigDecimal endBigdecimal = src1.divide(bAdd, AMT_POINT_COUNT, MODEL);
        return endBigdecimal.doubleValue();
    }

    /**
     * @Description 计算单价
     */
    public static long calcGoodsPrice(long totalPrice, double unitCount) {
        BigDecimal bUnitCount = BigDecimal.valueOf(unitCount);
        BigDecimal bPrice = BigDecimal.valueOf(totalPrice);
        // Rounds half up to a whole number, so 1000 over 0.6 units gives 1666.67 and returns 1667;
        // a unitCount of 0 makes divide throw ArithmeticException.
        BigDecimal rPrice = bPrice.divide(bUnitCount, 0, BigDecimal.ROUND_HALF_UP);
        return rPrice.longValue();
    }

}
