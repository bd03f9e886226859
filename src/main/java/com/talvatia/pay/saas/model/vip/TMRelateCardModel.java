package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * 次卡关联的商品
 */
public class TMRelateCardModel extends BaseModel {
    public long goodsId;//商品id
    public String goodsName;//商品名称
    public long defaultTimes;//可用次数
    public long realPrice;//单次价格 分
    public boolean select = false;//本次是否使用
    public long selectNum = 0;//本次使用次数

    /**
     * 本次使用的金额: 次卡("00")按使用次数计算, 其它卡按全部次数计算
     */
    public long getTotalAmt(String cardType) {
        return "00".equals(cardType) ? realPrice * selectNum : realPrice * defaultTimes;
    }
}
