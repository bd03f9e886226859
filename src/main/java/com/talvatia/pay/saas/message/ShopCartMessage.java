package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class ShopCartMessage extends BaseMessage {
    public int sceneType;
    public long goodsId;
    /**
     * Uses what code 6.
     */
    public ShopCartMessage(int sceneType,long goodsId){
        what = 6;
        this.sceneType=sceneType;
        this.goodsId=goodsId;
    }
}
