/*
 * Turns price pairs, order and desk codes, channels and promotions into display text. Unknown or
 * null codes mostly yield empty text, but getBusiStr echoes the code and configTypeStr falls back
 * to production. Price tags come from comparing the list price with the charged price.
 */
package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductPromotionModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 常量编码转显示文字
 */
public class ConstHelps {

    /**
     * 价格变动类型：0 原价 1 赠送 2 打折（改价）
     */
    public static int getAmtDisPriceType(long price, long disPrice) {
        // Checked first, so price 0 with disPrice 0 counts as original price, not a gift.
        if (price == disPrice) {
            return 0;
        }
        // A zero charge on a nonzero price is a gift; any other difference, higher or lower, is
        // type 2.
        if (disPrice == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * 价格标签：原价返回 null，赠送返回"赠"，打折返回如"8.5折"
     */
    public static String getAmtDisPriceTag(long price, long disPrice) {
        switch (getAmtDisPriceType(price, disPrice)) {
            case 0:
                return null;
            case 1:
                return "赠";
            default:
                // Guards the division below; a zero or negative price with a different charge
                // gives no tag.
                if (price <= 0) {
                    return null;
                }
                // Ten times the ratio, rounded half up to one decimal: price 1000 with disPrice
                // 850 gives 8500/1000 = 8.5, and disPrice 333 gives 3.33, rounded to 3.3.
                BigDecimal discount = BigDecimal.valueOf(disPrice * 10).divide(BigDecimal.valueOf(price), 1, RoundingMode.HALF_UP);
                // Trailing zeros are dropped, so 800 on 1000 gives 8.0, shown as "8折"; a charge
                // above price goes past ten, so 1200 gives "12折".
                return discount.stripTrailingZeros().toPlainString() + "折";
        }
    }

    /**
     * 折扣文字，如 85 -> "8.5折"，不打折不显示
     */
    public static String getAmtDiscount(double discount) {
        // Zero, negative and 100 or more all mean no discount text.
        if (discount <= 0 || discount >= 100) {
            return null;
        }
        return StringHelp.formatDiscountStr(discount);
    }

    /**
     * 赠送商品标记
     */
    public static String getFreeProductTag(OrderProductModel model) {
        // A line is tagged when its cashier price is zero on a nonzero goods price; null models
        // and all other lines get the empty string, never null.
        if (model != null && getAmtDisPriceType(model.getGoodsPrice(), model.getCashierDisPrice()) == 1) {
            return "【赠】";
        }
        return "";
    }

    public static boolean isBarBusiOrder(OrderModel orderModel) {
        return orderModel != null && orderModel.isBarPrint();
    }

    public static String getOrderStatusTx(OrderModel orderModel) {
        // A null state returns early because switching on null throws.
        if (orderModel == null || orderModel.getOrderState() == null) {
            return "";
        }
        switch (orderModel.getOrderState()) {
            case DataConstants.OrderStatus.WAIT_PAY:
                return "待支付";
            case DataConstants.OrderStatus.PAY_FINISH:
                return "已支付";
            case DataConstants.OrderStatus.WAIT_SEND:
                return "已接单";
            case DataConstants.OrderStatus.WAIT_RECEIVE:
                return "待收货";
            // Two states share the same completed label.
            case DataConstants.OrderStatus.RECEIVE_NOT_COMMENT:
            case DataConstants.OrderStatus.RECEIVE_COMMENT:
                return "已完成";
            case DataConstants.OrderStatus.CANCEL:
                return "已取消";
            case DataConstants.OrderStatus.PAY_NO_SUCCESS:
                return "支付未成功";
            case DataConstants.OrderStatus.ERROR:
                return "已撤单";
            case DataConstants.OrderStatus.BEFORE_ORDER:
                return "未下单";
            default:
                return "";
        }
    }

    /**
     * 经营模式
     */
    public static String getBusiStr(String busiModel) {
        if (busiModel == null) {
            return "";
        }
        switch (busiModel) {
            case "1":
                return "扫码点餐";
            case "2":
                return "先点餐后付款";
            case "3":
                return "先点餐后付款（新）";
            case "4":
                return "食堂/超市模式";
            case "5":
                return "零售模式";
            default:
                // Unknown codes are shown as they are, unlike the desk and channel lookups, which
                // return empty text.
                return busiModel;
        }
    }

    /**
     * 桌台状态：00 空闲 01 已开台 02 就餐中 03 待清台
     */
    public static String getDeskStateStr(String tableState) {
        if (tableState == null) {
            return "";
        }
        switch (tableState) {
            case "00":
                return "空闲";
            case "01":
                return "已开台";
            case "02":
                return "就餐中";
            case "03":
                return "待清台";
            default:
                return "";
        }
    }

    /**
     * 订单渠道
     */
    public static String getChannelTypeStr(String channelType) {
        if (channelType == null) {
            return "";
        }
        switch (channelType) {
            case "00":
                return "收银机";
            case "01":
                return "小程序";
            case "02":
                return "美团";
            case "03":
                return "饿了么";
            default:
                return "";
        }
    }

    /**
     * 下单方式：渠道 + 堂食/外卖
     */
    public static String getOrderTypeStr(String channelType, String orderType) {
        String channel = getChannelTypeStr(channelType);
        String type;
        // Any orderType other than CELL or SAAS, null included, counts as dine-in, since the
        // constant is the receiver of equals.
        if (DataConstants.OrderType.CELL.equals(orderType)) {
            type = "外卖";
        } else if (DataConstants.OrderType.SAAS.equals(orderType)) {
            type = "收银";
        } else {
            type = "堂食";
        }
        // An unknown channel gives the type alone; channel "01" with CELL yields "小程序外卖".
        return TextUtils.isEmpty(channel) ? type : channel + type;
    }

    public static String getPayTypeStr(String payType) {
        return DBConstHelps.getPayTypeStr(payType);
    }

    public static String getPayTypeStr(String payType, String channelType) {
        // Null or empty payType reads as unpaid before any lookup; other values go to the
        // one-argument lookup.
        if (TextUtils.isEmpty(payType)) {
            return "未支付";
        }
        return getPayTypeStr(payType);
    }

    /**
     * 促销信息；isMemo 为 true 时优先使用促销说明
     */
    public static String getPromotionInfoStr(ProductPromotionModel model, boolean isMemo) {
        if (model == null) {
            return "";
        }
        // A non-empty memo overrides the type text only when isMemo is set.
        if (isMemo && !TextUtils.isEmpty(model.getPromotionMemo())) {
            return model.getPromotionMemo();
        }
        // Null type is replaced so the string switch cannot throw.
        String type = model.getPromotionType() == null ? "" : model.getPromotionType();
        switch (type) {
            case ProductConst.PromotionType.BUY_N_DISCOUNT_M:
                // Text is built from the start count and gift count; the two count-based types
                // differ only in the words around the numbers.
                return "买" + StringHelp.formatDoubleCount(model.getDisStartNumber()) + "送" + StringHelp.formatDoubleCount(model.getGiftGoodsNumber());
            case ProductConst.PromotionType.BUY_A_GIFT_B:
                return "满" + StringHelp.formatDoubleCount(model.getDisStartNumber()) + "赠" + StringHelp.formatDoubleCount(model.getGiftGoodsNumber());
            case ProductConst.PromotionType.PROMOTION_DISCOUNT:
                return StringHelp.formatDiscountStr(model.getGoodsDiscount());
            case ProductConst.PromotionType.PROMOTION_PRICE:
                // The special price is formatted from getGoodsDisAmt by StringHelp.
                return "特价" + StringHelp.formatSymbolMoneyFen(model.getGoodsDisAmt());
            default:
                // Unknown types show the memo if present, else the generic promotion word.
                return TextUtils.isEmpty(model.getPromotionMemo()) ? "促销" : model.getPromotionMemo();
        }
    }

    public static String getProductPromotionStr(ProductModel productModel, ProductPromotionModel model) {
        // Text comes from the promotion alone, with the memo not preferred over the type text.
        return getPromotionInfoStr(model, false);
    }

    /**
     * 连接环境
     */
    public static String configTypeStr(int urlDataType) {
        switch (urlDataType) {
            case 1:
                return "UAT环境";
            case 2:
                return "测试环境";
            // Any value other than 1 or 2, including 0, maps to production.
            default:
                return "生产环境";
        }
    }
}
