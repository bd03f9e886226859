/*
 * Describes one goods line in a logistics order: product, price, ordered, confirmed, gift and
 * issued counts, shelf-life data and batch. tmpCfmOrderGoodsCount is filled during stock intake,
 * and LogisticsManageOrderModel.isHasChangeCount compares it against cfmOrderGoodsCount or
 * issueGoodsCount.
 */
package com.talvatia.pay.saas.model;

public class LogistiscManageGoodsModel extends BaseModel {
	/**
	 * 明细编号
	 */
	public int detailsNo;
	/**
	 * 订单编号
	 */
	public int orderNo;
	/**
	 * 商户订货门店id
	 */
	public int shopId;
	/**
	 * 所属商户号
	 */
	public String mchntCd;
	/**
	 * 商品id
	 */
	public int goodsId;
	/**
	 * 商品名称
	 */
	public String goodsName;
	/**
	 * 商品价格
	 */
	public double incomePrice;
	/**
	 * 商品数量
	 */
	public double incomeCount;
	/**
	 * 单位
	 */
	public String stockUnit;
	/**
	 * 商家确定数量 出货商家
	 */
	public double cfmOrderGoodsCount;
	/**
	 * 创建时间
	 */
	public String createTime;
	/**
	 * 更新时间
	 */
	public String updateTime;
	/**
	 * 保留字段1
	 */
	public String reserve1;
	/**
	 * 保留字段2
	 */
	public String reserve2;
	/**
	 * 保留字段3
	 */
	public String reserve3;
	/**
	 * 单品赠送数量
	 */
	public double giftCount;

	public String isShelfLife;//  是否效期商品

	public double shelfLife;//  效期天数

	public String productDate;//  出产日期

	public String barCode;//商品条形码
	public String batchSsn;//商品批次号

	public String goodPurchaseType;

	@Override
	public String toString() {
		// Labels incomeCount as goodsCount and stockUnit as goodsUnit, so log output uses those
		// names.
		return "LogistiscManageGoodsModel{" +
				"detailsNo=" + detailsNo +
				", orderNo=" + orderNo +
				", shopId=" + shopId +
				", mchntCd='" + mchntCd + '\'' +
				", goodsId=" + goodsId +
				", goodsName='" + goodsName + '\'' +
				", incomePrice=" + incomePrice +
				", goodsCount=" + incomeCount +
				", goodsUnit='" + stockUnit + '\'' +
				", cfmOrderGoodsCount=" + cfmOrderGoodsCount +
				", createTime='" + createTime + '\'' +
				", updateTime='" + updateTime + '\'' +
				", reserve1='" + reserve1 + '\'' +
				", reserve2='" + reserve2 + '\'' +
				", reserve3='" + reserve3 + '\'' +
				", giftCount=" + giftCount +
				'}';
	}

	/**
	 * 调货入库 需要填充的字段
	 */
	public double tmpCfmOrderGoodsCount;//暂存填入的订货库存数

	public double goodsConvertScale;//出货方箱转换比例

	public double wayGoodsCount;

	/**
	 * Reference count used when the order is in state 15 to decide whether the entered counts
	 * changed.
	 */
	public double issueGoodsCount;//出货数

	/**
	 * 调货入库 需要填充的字段End
	 */

	public boolean hasShelfLife(){
		// Only the exact string "1" counts as a shelf-life item; null or any other value gives
		// false.
		return "1".equals(isShelfLife);
	}
}
