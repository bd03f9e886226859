package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库 退货 调货 订货
 */
public class StockProductParams extends BaseParams {
    public String orderType;//单据类型
    public String orderState;//单据状态
    public String shopId;//门店号
    public Long transShopId;//调货/退货门店
    public long mftId;//供货商
    public long orderAmt;//金额 分
    public double orderCount;//数量
    public long advancePayment;//预付款 分
    public String isManualConfirm;//是否手动确认
    public String receivePhone;//收货电话
    public String receiveAddress;//收货地址
    public String remarks;//备注
    public String paidPic;//付款凭证图片 多张用,分隔
    public List<StockProduct> detailList = new ArrayList<>();

    public static class StockProduct {
        public long goodsId;
        public String goodsName;
        public String barCode;
        public String stockUnit;//库存单位
        public String goodsPurchaseUnit;//采购单位
        public String goodPurchaseType;//01-库存单位 02-采购单位
        public double goodsConvertScale;//换算比例
        public double incomeCount;//数量
        public double incomePrice;//单价
        public String isShelfLife;//是否效期商品
        public double shelfLife;//保质期
        public String productDate;//生产日期
        public String batchSsn;//批次号
        public long tmpGoodsId;//主规格商品id
        public double tmpGoodsCount;//主规格商品数量
    }
}
