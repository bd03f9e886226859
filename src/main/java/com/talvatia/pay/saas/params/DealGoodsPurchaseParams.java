package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理门店订货/物流单: 确认 取消 部分收货 拒收
 */
public class DealGoodsPurchaseParams extends BaseParams {
    public long purchaseOrderNo;//订货单号
    public String orderState;//处理后的状态
    public String orderCancelReason;//取消/拒收原因
    public boolean partPurchase;//部分收货
    public double cfmOrderCount;//确认数量合计
    public long orderAmt;//确认金额 分
    public List<DealGoodsDetail> detailList = new ArrayList<>();

    public static class DealGoodsDetail {
        public long detailsNo;//订单流水号
        public long goodsId;//商品ID
        public double cfmOrderGoodsCount;//确认数量
        public double incomePrice;//进货单价
        public String isShelfLife;//是否有保质期
        public String batchSsn;//批次号
        public double shelfLife;//保质期
        public String productDate;//生产日期
    }

    /**
     * 仓库出货的订货商品, 另有出货数量
     */
    public static class BookProductDetail extends DealGoodsDetail {
        public double issueGoodsCount;//出货数量
    }
}
