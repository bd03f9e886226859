package com.talvatia.pay.saas.params;

/**
 * 自制商品生产(按配方扣原料加成品库存)
 */
public class MakeProductParams extends BaseParams {
    public long goodsId;//成品商品id
    public double makeCount;//生产数量
    public String remark;//备注
}
