/*
 * Base for filter options in the sales statistics, holding a display name plus check and gray
 * flags that subclasses inherit.
 */
package com.talvatia.pay.saas.model;

/**
 * 商品销售统计的筛选项(规格或分组)
 */
public abstract class BaseSalesCheckModel {
    private String specName;
    private boolean check;
    private boolean gray;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Delegates to setCheck(boolean); the SalesGoodsStatisModel argument is not read in this
     * class.
     */
    public void setCheck(SalesGoodsStatisModel model, boolean check) {
        setCheck(check);
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }
}
