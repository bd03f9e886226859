/*
 * Message of type SHOP_CART that carries a scene type code and a goods id, both set only in the
 * constructor.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class ShopCartMessage extends BaseMessage {
    public int sceneType;
    public long goodsId;
    public ShopCartMessage(int sceneType,long goodsId){
        what = MessageType.SHOP_CART;
        this.sceneType=sceneType;
        this.goodsId=goodsId;
    }
}
