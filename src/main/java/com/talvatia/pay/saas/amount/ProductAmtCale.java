/*
 * Keeps an order's product total, the amount to collect after discount and the discount percentage
 * in step, each as a BigDecimal with a matching display string. setProductAmt must come first: it
 * resets the percentage to 100 and works out the lowest payable amount from the shared general
 * config. After that, setting the percentage recomputes the amount, and setting the amount
 * recomputes the percentage.
 */
package com.talvatia.pay.saas.amount;

import android.util.Log;

import com.talvatia.pay.saas.config.netset.NetSSAppConfig;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;

public class ProductAmtCale {

    private BigDecimal productAmt = BigDecimal.ZERO;    //商品总价
    private BigDecimal discountPct;                     //折扣百分比

    /**
     * Amount still to pay after the discount, equal to productAmt at 100 percent; getDisAmt
     * returns the reduction itself.
     */
    private BigDecimal discountAmt = BigDecimal.ZERO;   //折扣金额
    private String productAmtStr;
    private String discountPctStr;
    private String discountAmtStr;

    public BigDecimal getProductAmt() {
        return productAmt;
    }

    public BigDecimal getDiscountPct() {
        return discountPct;
    }

    public BigDecimal getDiscountAmt() {
        return discountAmt;
    }

    public BigDecimal getMinPayAmt() {
        return minPayAmt;
    }

    /**
     * Null until setProductAmt has run, so getMaxDisAmt needs that call first.
     */
    private BigDecimal minPayAmt;                       //最低支付金额


    /**
     * Set once either config limit is switched on and never cleared within this class.
     */
    private boolean checkMaxAmt = false;

    public String getProductAmtStr() {
        return productAmtStr;
    }

    public String getDiscountPctStr() {
        return discountPctStr;
    }

    public String getDiscountAmtStr() {
        return discountAmtStr;
    }

    public void setProductAmt(BigDecimal productAmt) {
        this.productAmt = productAmt;
        discountAmt = productAmt;
        productAmtStr = StringHelp.formatMoneyFen(productAmt.longValue());
        discountAmtStr = productAmtStr;
        discountPctStr = "100";
        discountPct = BigDecimal.valueOf(100);
        calcMinAmt();
    }

    public void setDiscountPct(BigDecimal discountPct) {
        this.discountPct = discountPct;
        // The display string is the double form, so 85 shows as "85.0".
        discountPctStr = discountPct.doubleValue() + "";
        updateDisAmt();
    }

    public void setDiscountPctStr(String discountPctStr) {
        this.discountPctStr = discountPctStr.trim();
        discountPct = AmtHelps.strToBigDecimal(this.discountPctStr);
        updateDisAmt();
    }

    public void setDiscountAmt(BigDecimal discountAmt) {
       this.discountAmt = discountAmt;
        discountAmtStr = StringHelp.formatMoneyFen(discountAmt.longValue());
        updateDiscountPct();
    }

    public void setDiscountAmtStr(String discountAmtStr) {
        this.discountAmtStr = discountAmtStr.trim();
        // Text is scaled by 100 into the stored unit, so "85.00" becomes 8500.00.
        this.discountAmt = AmtHelps.strToAmt(this.discountAmtStr);
        updateDiscountPct();
    }

    /**
     * @Description 折扣百分比变化，更新折扣金额
     */
    private void updateDisAmt() {
        // Truncates to a whole unit: a total of 1999 at 85 percent gives 1699.
        discountAmt = AmtHelps.preAmt(productAmt, discountPct);
        discountAmtStr = StringHelp.formatMoneyFen(discountAmt.longValue());
    }

    /**
     * @Description 折扣金额变化更新折扣百分比
     */
    private void updateDiscountPct() {
        // A total under 1 gives 0 percent; otherwise 8500 of 10000 gives 0.8500 × 100 = 85.0000.
        if (productAmt.longValue() == 0) {
            discountPct = BigDecimal.ZERO;
        } else {
            discountPct = AmtHelps.pctAmt(productAmt, discountAmt).multiply(BigDecimal.valueOf(100));
        }
        discountPctStr = discountPct.doubleValue() + "";
    }

    /**
     * @Description 计算最低实收金额
     */
    private void calcMinAmt() {
        // Example: a total of 10000 with a lowest discount of 80 enabled gives a ratio of 0.2, so
        // up to 2000 may be taken off; an enabled limit of 500 caps that at 500 and minPayAmt
        // becomes 9500. With both switched off the cap is the total and minPayAmt is 0.
        BigDecimal mbDis = BigDecimal.valueOf(NetSSAppConfig.getGeneralConfig().getSingleLowestDis() / 100.0);
        if (!NetSSAppConfig.getGeneralConfig().getSingleLowestState()) {
            mbDis = BigDecimal.valueOf(0.0);
        }else{
            // 是否设置了优惠折扣
            checkMaxAmt = true;
        }
        BigDecimal mbNum = BigDecimal.ONE;
        BigDecimal disRatio = mbNum.subtract(mbDis);
        BigDecimal disAmt = disRatio.multiply(productAmt);
        Log.d("test", "-------" + NetSSAppConfig.getGeneralConfig().getSingleLimitDis());
        BigDecimal maxDis = BigDecimal.valueOf(NetSSAppConfig.getGeneralConfig().getSingleLimitDis());
        if (!NetSSAppConfig.getGeneralConfig().getSingleLimitState()) {
            maxDis =productAmt;
        }else{
            checkMaxAmt = true;
        }
        disAmt = disAmt.min(maxDis);
        minPayAmt = productAmt.subtract(disAmt);
    }

    public boolean isCheckMaxAmt() {
        return checkMaxAmt;
    }

    public long getMaxDisAmt() {
        // Largest reduction allowed, e.g. 10000 − 8000 = 2000.
        return productAmt.longValue() - minPayAmt.longValue();
    }

    public long getDisAmt() {
        return productAmt.longValue() - discountAmt.longValue();
    }
}
