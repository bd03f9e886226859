/*
 * Carries one logistics order (purchase, return, transfer or stock order, as set by orderType)
 * with its goods lines. Helpers map the type and state codes to display text and decide which
 * actions apply to the current user. Several checks read global state: the logged-in user from
 * LoginCtrl and the current shop id in LMAppConfig. isHasChangeCount walks detailList to see
 * whether any line's entered count differs from its reference count, and isScanInStock chooses
 * which comparison it makes.
 */
package com.talvatia.pay.saas.model;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class LogisticsManageOrderModel extends BaseModel {
	
	/**
	 * 订单编号
	 */
	public long orderNo;
	/**
	 * 订单商户编号
	 */
	public String loginId;
	/**
	 * 商户订货门店id
	 */
	public long shopId;
	/**
	 * 所属商户号
	 */
	public String mchntCd;
	/**
	 * 订单类型 进货单:01 退货单:02 调货单:03 订货单:05
	 */
	public String orderType;
	/**
	 * 订单总金额
	 */
	public double orderAmt = 0;
	/**
	 * 订单总商品数量
	 */
	public double orderCount;
	/**
	 * 订单创建日期
	 */
	public String crtTm;
	/**
	 * 订单完成时间
	 */
	public String finshTm;
	/**
	 * 订单完成日期
	 */
	public String finshDate;
	/**
	 * 订单状态
	 */
	public String orderState;
	/**
	 * 订单取消原因
	 */
	public String orderCancelReason;
	/**
	 * 订单送货地址
	 */
	public String orderAddr;
	/**
	 * 订单联系电话
	 */
	public String orderPhone;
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
	public String shopName;

	public long transShopId;// 商户来源门店id
	public String transShopName;// 商户来源门店名称

	public long advancePayment;//预付款
	public double cfmOrderCount;


	public long mftId;// 出货/到货方供应商编号
	public String mftName = "";

	/**
	 * 凭证图片，多张以逗号分隔
	 */

	private String paidPic = "";

	public String getRemarks() {
		return remarks==null?"":remarks;
	}

	private String remarks;

	public boolean hasPaidPic() {
		return !TextUtils.isEmpty(paidPic);
	}

	public String[] getPaidPicList() {
		// Returns null rather than an empty array when no picture is stored. Otherwise e.g.
		// "a.jpg,b.jpg" yields two entries, and String.split drops trailing empty entries.
		if (!hasPaidPic()) return null;
		String[] paidPicAry = paidPic.split(",");
		return paidPicAry;
	}

	/**
	 * 待确认入库列表 是否需要手动审核标志
	 */
	public String isManualConfirm;
	public String applyId;// 审核申请id
	public String approveId;// 审核状态id 已同意 ： 02
						// 已拒绝 ： 03
						// 审核中 ： 01
	

	/**
	 * 部分采购
	 */
	public boolean partPurchase = false;
	
	/**
	 * 订单商品明细
	 */
	public List<LogistiscManageGoodsModel> detailList;

	@Override
	public String toString() {
		return "LogisticsManageOrderModel{" +
				"orderNo=" + orderNo +
				", loginId='" + loginId + '\'' +
				", shopId=" + shopId +
				", mchntCd='" + mchntCd + '\'' +
				", orderType='" + orderType + '\'' +
				", orderAmt=" + orderAmt +
				", orderCount=" + orderCount +
				", crtTm='" + crtTm + '\'' +
				", finshTm='" + finshTm + '\'' +
				", finshDate='" + finshDate + '\'' +
				", orderState='" + orderState + '\'' +
				", orderCancelReason='" + orderCancelReason + '\'' +
				", orderAddr='" + orderAddr + '\'' +
				", orderPhone='" + orderPhone + '\'' +
				", updateTime='" + updateTime + '\'' +
				", reserve1='" + reserve1 + '\'' +
				", reserve2='" + reserve2 + '\'' +
				", reserve3='" + reserve3 + '\'' +
				", mftId=" + mftId +
				", detailList=" + detailList +
				", transShopId" + transShopId +
				'}';
	}

	public String receiveAddress;

	public String receivePhone;

	public boolean isScanInStock = false;
	
	public void setScanInStock(boolean isScanInStock) {
		this.isScanInStock  = isScanInStock;
	}

	public boolean isShiftProductsBill() {
		// equals is called on orderType here and in the next two checks, so orderType must be set
		// before they run.
		return orderType.equals("03");
	}

	public boolean isReturnProductOrder() {
		return orderType.equals("02");
	}

	public boolean isBookProduct() {
		return orderType.equals("05");
	}

	/**
	 * <p>
	 *     判断仓库，是否是已发货，派车单
	 * </p>
	 */
	public boolean isStoreHouseBookStatusIs_19_Or_12() {
		// Needs a logged-in user from the LoginCtrl singleton. Returns true only for a store-house
		// user viewing a stock order (05) in state 19 or 12.
		boolean isStoreUser = LoginCtrl.getInstance().getUserModel().isStoreHouse();
		boolean isBookProduct = isBookProduct();
		if (isStoreUser && isBookProduct && ("19".equals(orderState) || "12".equals(orderState))) {
			//显示已发货  派车单
			return true;
		}
		return false;
	}

	public SpannableString getTotalAmtTxt(){
		StringBuffer sb = new StringBuffer("总价：");
		String amtTxt = StringHelp.formatMoneyFen(orderAmt);
		sb.append(amtTxt).append(" 元");
		SpannableString sp = new SpannableString(sb.toString());
		ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
		// The span starts at 3, the length of the "总价：" prefix, so only the amount is red and the
		// trailing unit is not; e.g. an amount text of length 5 colours indices 3 to 8.
		sp.setSpan(span, 3, 3+amtTxt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return sp;
	}

	public String getOrderStateTxt() {
		String txt = "";
		// A null orderState makes this switch throw. Codes with no case, such as "16" or "21",
		// leave the empty string, and 17 and 19 share one label.
		switch (orderState){
			case "01":
				txt="待供货商确认出货";
				break;
			case "02":
				txt="待确认进货";
				break;
			case "03":
				txt="拒绝出货";
				break;
			case "04":
				txt="已完成进货";
				break;
			case "05":
				txt="拒绝进货";
				break;
			case "06":
				txt="已完成退货";
				break;
			case "07":
				txt="待确认调货";
				break;
			case "08":
				txt="已完成调货";
				break;
			case "09":
				txt="门店拒绝出货";
				break;
			case "10":
				txt="已取消";
				break;
			case "11":
				txt="待门店确认调货";
				break;
			case "12":
				txt="待确认订货";
				break;
			case "13":
				txt="已完成订货";
				break;
			case "14":
				txt="拒绝订货";
				break;
			case "15":
				txt="待门店确认订货";
				break;
			case "17":
				txt="待仓库审核";
				break;
			case  "18":
				txt="拒绝退货";
				break;
			case  "19":
				txt="待仓库审核";
				break;
			case  "20":
				txt="待供应商审核";
				break;
			case  "22":
				txt="待初审";
				break;
		}
		return txt;
	}

	public boolean isTransShopCheckShift(){
		// True for state 07 when the current shop is the source shop. isSelfShopCheckShift makes
		// the opposite pairing: state 11 when the current shop is not the source.
		return "07".equals(orderState) && isTransShopId();
	}

	public boolean isSelfShopCheckShift(){
		return "11".equals(orderState) && !isTransShopId();
	}

	public boolean isTransShopId(){
		// Compares as strings: transShopId 1024 becomes "1024", so the configured shopId must be
		// in the same plain decimal form.
		return LMAppConfig.shopId.equals(String.valueOf(transShopId));
	}


	public boolean isHasChangeCount() {
		return isHasChangeCount(isScanInStock);
	}

	public boolean isHasChangeCount(boolean scanInStock) {
		// Returns at the first differing line, and an empty list gives false. Counts are doubles
		// compared exactly, so 1.0 against 1.0000001 counts as changed.
		for (LogistiscManageGoodsModel model : detailList) {
			// In scan mode any nonzero entered count is a change. Otherwise state 15 compares
			// against issueGoodsCount and every other state compares against cfmOrderGoodsCount.
			if (scanInStock) {
				if (model.tmpCfmOrderGoodsCount != 0) {
					return true;
				}
			} else {
				if("15".equals(orderState)){
                    /*
                    待门店确认订货
                     */
					if (model.tmpCfmOrderGoodsCount != model.issueGoodsCount) {
						return true;
					}
				}else{
					if (model.tmpCfmOrderGoodsCount != model.cfmOrderGoodsCount) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public String getOrderName() {
		String txt = "";
		// Types with no case, such as 04, yield an empty string.
		switch (orderType){
			case "01":
				txt="进货单";
				break;
			case "02":
				txt="退货单";
				break;
			case "03":
				txt="调货单";
				break;
			case "05":
				txt="订货单";
				break;
		}
		return txt;
	}
}
