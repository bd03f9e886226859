/*
 * Pins AmtHelps' arithmetic with worked values: yuan strings parsed to fen, truncated totals,
 * counts and discounts, zero divisors giving zero, kilogram conversion and rounded unit prices.
 */
package com.talvatia.pay.saas.amount;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The amount rules that cart lines, stock quantities and unit conversion rest on. */
@RunWith(RobolectricTestRunner.class)
public class AmtHelpsTest {

    @Test
    public void emptyOrLoneDotAmountsCountAsZeroAndYuanBecomeFen() {
        assertEquals(0, AmtHelps.strToAmt(null).signum());
        assertEquals(0, AmtHelps.strToAmt(" . ").signum());
        // The full-width dot counts as a decimal point: 12.34 yuan times 100 gives 1234.00 fen.
        assertEquals(new BigDecimal("1234.00"), AmtHelps.strToAmt("12。34"));
    }

    @Test
    public void lineTotalsAndCountsAreTruncatedNotRounded() {
        // 3 × 1.5 = 4.5 is cut to 4, not rounded to 5.
        assertEquals(4, AmtHelps.goodsTotalAmt(3, 1.5));
        // Counts keep three places: 10 / 3 gives 3.333.
        assertEquals(3.333, AmtHelps.calcGoodsCount(10, 3), 0);
        assertEquals(0, AmtHelps.calcGoodsCount(10, 0), 0);
        assertEquals(0.3333, AmtHelps.divide(1, 3), 0);
        assertEquals(0, AmtHelps.divide(1, 0), 0);
    }

    @Test
    public void weighedUnitsConvertFromKilograms() {
        // 1.5 kg is 3 jin or 1500 g; a null unit leaves kilograms unchanged.
        assertEquals(3.0, AmtHelps.kgToUnitCount("jin", 1.5), 0);
        assertEquals(1500.0, AmtHelps.kgToUnitCount("g", 1.5), 0);
        assertEquals(1.5, AmtHelps.kgToUnitCount(null, 1.5), 0);
    }

    @Test
    public void discountedAmountsAreTruncatedAndUnitPricesRounded() {
        // 999 at 85% is 849.15, truncated to 849.
        assertEquals(849, AmtHelps.preAmt(999, 85).longValue());
        assertEquals(999, AmtHelps.preAmt(999, 100).longValue());
        // 比例：零基数按 1 (不打折)，与 850 / 1000 = 0.85 同一单位
        assertEquals(new BigDecimal("0.8500"), AmtHelps.pctAmt(BigDecimal.valueOf(1000), BigDecimal.valueOf(850)));
        assertEquals(0, AmtHelps.pctAmt(BigDecimal.ZERO, BigDecimal.TEN).compareTo(BigDecimal.ONE));
        // 2 × 12 × 0.50005 = 12.0012, cut to three places.
        assertEquals(12.001, AmtHelps.pkgProductTotalCount(2, 12, 0.50005), 0);
        // 2000 / 3 = 666.67 rounds up to 667.
        assertEquals(667, AmtHelps.calcGoodsPrice(2000, 3));
    }
}
