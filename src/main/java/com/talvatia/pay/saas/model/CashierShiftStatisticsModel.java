/*
 * Holds one cashier shift's totals and its breakdowns: by payment method, discount, recharge,
 * times card, order channel and oil. Its getters turn these into display rows
 * (ShiftChangeItemModel, ShiftNewModel, ShiftStatisticsItemModel) for the shift report. Most
 * getters build a fresh list on every call from the public fields. getDiscountList and
 * getRechargeList build once, cache the result and write back into the model as they go:
 * discountAmt and discountCount are recomputed and rechargeTotalAmt absorbs otherRechargeTotalAmt.
 * Several getters also replace null source lists with empty ones and fill blank names with
 * defaults, so values read before and after those getters can differ. The public oil fields are
 * only filled once parseOilData has been called.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.StringHelp;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * description：班次统计接口数据
 */
public class CashierShiftStatisticsModel {
    /**
     * // 上班时间戳
     */
    public String loginTimeStr;
    /**
     * // 下班时间戳
     */
    public String logoutTimeStr;
    /**
     * // 总人数
     */
    public long totalGuestsCount;
    /**
     * // 人均消费
     */
    public long avgGuestsAmt;

    /**
     * // 总交易数
     */
    public long totalCount;
    /**
     * // 总应收
     */
    public long totalOrderDisAmt;
    /**
     * // 总实收
     */
    public long totalAmt;
    /**
     * // 总占比
     */
    public double totalRate;

    public long accountAmt;
    public long accountCount;
    public long fullOrderDisAmt;
    public long memberLevelTotalAmt;
    public long oilCardTotalAmt;
    public long timesCardTotalAmt;

    /**
     * // 折扣笔数
     */
    @Expose(deserialize = false, serialize = false)
    public long discountCount = 0;
    /**
     * // 折扣总金额
     */
    @Expose(deserialize = false, serialize = false)
    public long discountAmt = 0;
    /**
     * Discount amounts by source, read only by getDiscountList. Each of the first eight is added
     * to the discount total, and gets its own row, only when it is above zero. freeConsumeAmt is
     * taken whenever it is non-zero, so a negative value lowers discountAmt and still gets a row.
     */
    public long singleGoodsDisAmt;
    public long packagePriceDisAmt;
    public long memberPriceDisAmt;
    public long memberLevelDisAmt;
    public long couponAmt;
    public long integralDeductionAmt;
    public long thirdCouponAmt;
    public long memberDayDisAmt;
    public long freeConsumeAmt;
    /**
     * Cache for getDiscountList; null means the rows have not been built yet. The Expose flags set
     * to false keep it out of Gson reading and writing only when the Gson instance honours Expose
     * annotations.
     */
    @Expose(deserialize = false, serialize = false)
    private List<ShiftChangeItemModel<Long>> discountList = null;

    /**
     * // 退菜次数
     */
    public long refundCount;
    /**
     * // 退菜金额
     */
    public long refundAmt;
    /**
     * // 赠送次数
     */
    public long giftTotalCount;
    /**
     * Gift amount paired with otherGiftTotalCount. getRechargeList gives it a row only when it is
     * positive, while getNewRechargeData and getNewRechargeOneData add it to giftTotalAmt whatever
     * its sign.
     */
    private long otherGiftTotalAmt;
    /**
     * // 赠送金额
     */
    public long giftTotalAmt;
    /**
     * // 抹零金额
     */
    public long wipeZeroAmt;
    /*----------------------------充值汇总------------------------------*/
    /**
     * // 充值笔数
     */
    public long rechargeTotalCount;
    /**
     * // 充值金额
     */
    public long rechargeTotalAmt;
    /*----------------------------充值分类汇总------------------------------*/
    public List<RechargeStatisRspModel> rechargeStatisList;
    /*----------------------------折扣分类汇总------------------------------*/
    public List<GoodsDisStatisModel> goodsDisStatisList;
    /*----------------------------所有渠道分类汇总------------------------------*/
    public List<OrderChannelModel> orderChannelList;

    private long otherRechargeTotalAmt;//公众号充值总金额
    private long otherRechargeTotalCount;//公众号充值数量
    private long otherGiftTotalCount;//公众号赠送数量
    /*----------------------------计次卡购买分类汇总------------------------------*/
    public List<TimeCardModel> timesCardBuyList;//  计次卡购买明细
    public List<TimeCardModel> timesCardConsumeList;//  计次卡消费明细

    /**
     * // 现金笔数
     */
    public long cashCount;
    /**
     * // 现金金额
     */
    public long cashAmt;
    /**
     * // 现金占比
     */
    public double cashRate;
    /**
     * // 会员卡笔数
     */
    public long yfkCount;
    /**
     * // 会员卡金额
     */
    public long yfkAmt;
    /**
     * // 会员卡占比
     */
    public double yfkRate;
    /**
     * // 银行卡笔数
     */
    public long yhkCount;
    /**
     * // 银行卡金额
     */
    public long yhkAmt;
    /**
     * // 银行卡占比
     */
    public double yhkRate;
    /**
     * // 微信笔数
     */
    public long wechatCount;
    /**
     * // 微信金额
     */
    public long wechatAmt;
    /**
     * // 微信占比
     */
    public double wechatRate;
    /**
     * // 支付宝笔数
     */
    public long alipayCount;
    /**
     * // 支付宝金额
     */
    public long alipayAmt;
    /**
     * // 支付宝占比
     */
    public double alipayRate;
    /**
     * // 其它支付笔数
     */
    public long otherPayCount;
    /**
     * // 其它支付金额
     */
    public long otherPayAmt;
    /**
     * // 其它支付占比
     */
    public double otherPayRate;
    /**
     * When this list has at least one entry, every payment-method getter adds one row per entry in
     * place of the single aggregate row built from otherPayCount, otherPayAmt and otherPayRate. A
     * null or empty list falls back to that aggregate row.
     */
    public List<OtherPayModel> otherPayList;

    /*--------------------------app菜品分类明细----------------------------------*/
    public SalesGoodsStatisModel shiftGoodsSpecData;

    /*--------------------------折算后菜品分类明细----------------------------------*/
    @Expose(deserialize = false, serialize = false) // 格式转换后的数据
    public List<SalesGoodsSpacModel> specDataList = null;
    public List<SalesGoodsSpacModel> tableDataList;

    /**
     * Returns 0 when the goods spec data is absent. The value reaches totalOilVarietyVolume only
     * through parseOilData.
     */
    public double getTotalOilVarietyVolume() {
        return shiftGoodsSpecData != null ? shiftGoodsSpecData.totalNumber : 0;
    }

    /**
     * Same fallback as the volume getter: no spec data gives 0.
     */
    public long getTotalOilVarietyAmount() {
        return shiftGoodsSpecData != null ? shiftGoodsSpecData.totalSaleAmt : 0;
    }

    /**
     * Oil gun totals, read only by getTotalOilGunVolume and getTotalOilGunAmount.
     */
    private OilResData oliResData;//油枪数据
    /**
     * Snapshot fields overwritten each time parseOilData runs. They do not follow later changes to
     * shiftGoodsSpecData or oliResData until it is called again.
     */
    public List<SalesGoodsSpacModel> oilVarietyList;
    public long totalOilVarietyAmount;
    public double totalOilVarietyVolume;
    public long totalOilGunAmount;
    public double totalOilGunVolume;

    /**
     * Returns the nested spec list itself, not a copy, so changes to the result also change
     * shiftGoodsSpecData. When either level is null a new empty list is returned, never null.
     */
    public List<SalesGoodsSpacModel> getOilVarietyList() {
        if (shiftGoodsSpecData != null && shiftGoodsSpecData.specDataList != null) {
            return shiftGoodsSpecData.specDataList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Both the holder and its boxed totalNumber are checked before doubleValue is called, so a
     * missing volume reads as 0.
     */
    public double getTotalOilGunVolume() {
        return oliResData != null && oliResData.totalNumber != null ? oliResData.totalNumber.doubleValue() : 0;
    }

    /**
     * Returns 0 when there is no oil gun data.
     */
    public long getTotalOilGunAmount() {
        return oliResData != null ? oliResData.totalPayAmt : 0;
    }

    /**
     * Copies the five values computed by the oil getters into the public snapshot fields. Call it
     * after shiftGoodsSpecData and oliResData are set and before anything reads oilVarietyList or
     * the oil totals.
     */
    public void parseOilData() {
        oilVarietyList = getOilVarietyList();
        totalOilVarietyAmount = getTotalOilVarietyAmount();
        totalOilVarietyVolume = getTotalOilVarietyVolume();
        totalOilGunVolume = getTotalOilGunVolume();
        totalOilGunAmount = getTotalOilGunAmount();
    }


    /*---------------------------------------------实收汇总------------------------------------------------*/
    public List<ShiftChangeItemModel<Long>> getAmtList() {
        // Builds the received-amount rows: the five fixed methods, then either one row per
        // otherPayList entry or one aggregate other-payment row. Each row carries totalAmt as its
        // total and AMT_TYPE. Example: with two otherPayList entries the list has seven rows; with
        // the list null or empty it has six.
        List<ShiftChangeItemModel<Long>> list = new ArrayList<>();
        list.add(new ShiftChangeItemModel<Long>("现金", cashAmt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("会员卡", yfkAmt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("银行卡", yhkAmt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("微信", wechatAmt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("支付宝", alipayAmt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
        if (otherPayList != null && otherPayList.size() > 0) {
            for (int i = 0; i < otherPayList.size(); i++) {
                OtherPayModel otherPayModel = otherPayList.get(i);
                list.add(new ShiftChangeItemModel<Long>(otherPayModel.payName, otherPayModel.totalAmt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
            }
        } else {
            list.add(new ShiftChangeItemModel<Long>("其它支付", otherPayAmt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
        }
        // The final order comes from ShiftChangeItemModel's own compareTo, not from the order in
        // which rows were added.
        Collections.sort(list);
        return list;
    }


    /*---------------------------------------------笔数汇总------------------------------------------------*/
    public List<ShiftChangeItemModel<Long>> getCountList() {
        // Same row set as getAmtList but with transaction counts, totalCount as the total and
        // ORDER_TYPE. Other-payment entries supply their own totalCount.
        List<ShiftChangeItemModel<Long>> list = new ArrayList<>();
        list.add(new ShiftChangeItemModel<Long>("现金", cashCount, totalCount, ShiftChangeItemModel.ORDER_TYPE));
        list.add(new ShiftChangeItemModel<Long>("会员卡", yfkCount, totalCount, ShiftChangeItemModel.ORDER_TYPE));
        list.add(new ShiftChangeItemModel<Long>("银行卡", yhkCount, totalCount, ShiftChangeItemModel.ORDER_TYPE));
        list.add(new ShiftChangeItemModel<Long>("微信", wechatCount, totalCount, ShiftChangeItemModel.ORDER_TYPE));
        list.add(new ShiftChangeItemModel<Long>("支付宝", alipayCount, totalCount, ShiftChangeItemModel.ORDER_TYPE));
        if (otherPayList != null && otherPayList.size() > 0) {
            for (int i = 0; i < otherPayList.size(); i++) {
                OtherPayModel otherPayModel = otherPayList.get(i);
                list.add(new ShiftChangeItemModel<Long>(otherPayModel.payName, otherPayModel.totalCount, totalCount, ShiftChangeItemModel.ORDER_TYPE));
            }
        } else {
            list.add(new ShiftChangeItemModel<Long>("其它支付", otherPayCount, totalCount, ShiftChangeItemModel.ORDER_TYPE));
        }
        Collections.sort(list);
        return list;
    }

    /*-------------------------------------------占比汇总--------------------------------------------------*/
    public List<ShiftChangeItemModel<Double>> getRateList() {
        // Same row set with rates as Double values, totalRate as the total and RATE_TYPE, ordered
        // by the model's natural ordering.
        List<ShiftChangeItemModel<Double>> charges = new ArrayList<>();
        charges.add(new ShiftChangeItemModel<Double>("现金", cashRate, totalRate, ShiftChangeItemModel.RATE_TYPE));
        charges.add(new ShiftChangeItemModel<Double>("会员卡", yfkRate, totalRate, ShiftChangeItemModel.RATE_TYPE));
        charges.add(new ShiftChangeItemModel<Double>("银行卡", yhkRate, totalRate, ShiftChangeItemModel.RATE_TYPE));
        charges.add(new ShiftChangeItemModel<Double>("微信", wechatRate, totalRate, ShiftChangeItemModel.RATE_TYPE));
        charges.add(new ShiftChangeItemModel<Double>("支付宝", alipayRate, totalRate, ShiftChangeItemModel.RATE_TYPE));
        if (otherPayList != null && otherPayList.size() > 0) {
            for (int i = 0; i < otherPayList.size(); i++) {
                OtherPayModel otherPayModel = otherPayList.get(i);
                charges.add(new ShiftChangeItemModel<Double>(otherPayModel.payName, otherPayModel.totalRate, totalRate, ShiftChangeItemModel.RATE_TYPE));
            }
        } else {
            charges.add(new ShiftChangeItemModel<Double>("其它支付", otherPayRate, totalRate, ShiftChangeItemModel.RATE_TYPE));
        }
        Collections.sort(charges);
        return charges;
    }

/*---------------------------------------------------新版收款汇总------------------------------------------------*/

    public List<ShiftNewModel> getNewShiftData() {
        // Puts count, amount and rate for each method into a single ShiftNewModel row instead of
        // three separate lists. The same other-payment rule applies, and the rows are ordered by
        // ShiftNewModel's natural ordering.
        List<ShiftNewModel> charges = new ArrayList<>();
        charges.add(new ShiftNewModel("现金", cashCount, cashAmt, cashRate));
        charges.add(new ShiftNewModel("会员卡", yfkCount, yfkAmt, yfkRate));
        charges.add(new ShiftNewModel("银行卡", yhkCount, yhkAmt, yhkRate));
        charges.add(new ShiftNewModel("微信", wechatCount, wechatAmt, wechatRate));
        charges.add(new ShiftNewModel("支付宝", alipayCount, alipayAmt, alipayRate));
        if (otherPayList != null && otherPayList.size() > 0) {
            for (int i = 0; i < otherPayList.size(); i++) {
                OtherPayModel otherPayModel = otherPayList.get(i);
                charges.add(new ShiftNewModel(otherPayModel.payName, otherPayModel.totalCount, otherPayModel.totalAmt, otherPayModel.totalRate));
            }
        } else {
            charges.add(new ShiftNewModel("其它支付", otherPayCount, otherPayAmt, otherPayRate));
        }
        Collections.sort(charges);
        return charges;
    }

    /**
     * @return 多渠道汇总
     */
    public List<ShiftNewModel> getNewShiftTotalData() {
        // Maps each channel code to a display name. Codes the switch does not match, including
        // EATIN and TAKEOUT used by getChannelEatInModel and getChannelTakeOutModel, leave the
        // name unset. Unlike the per-channel lists further down, a channel absent from
        // orderChannelList produces no row, and a code listed twice produces two rows.
        List<ShiftNewModel> goodsDisStatisModels = new ArrayList<>();
        if (orderChannelList != null) {
            for (OrderChannelModel disStatis : orderChannelList) {
                ShiftNewModel disNewModel = new ShiftNewModel();
                switch (disStatis.getChannelType()) {
                    case "EATIN_CASHIER":
                        disNewModel.setName("收银机");
                        break;
                    case "EATIN_SCTE":
                        disNewModel.setName("小程序自取");
                        break;
                    case "TAKEOUT_MEITUAN":
                        disNewModel.setName("美团外卖");
                        break;
                    case "TAKEOUT_ELEME":
                        disNewModel.setName("饿了么");
                        break;
                    case "TAKEOUT_SCTE":
                        disNewModel.setName("小程序外卖");
                        break;
                    default:
                        break;
                }
                // TextUtils.isEmpty treats both null and an empty string as empty, so any entry
                // the switch did not name is dropped here.
                if (!TextUtils.isEmpty(disNewModel.getName())) {
                    disNewModel.setOriginalPrice(disStatis.getTotalOrderDisAmt());
                    disNewModel.setCount(disStatis.getTotalCount());
                    disNewModel.setAmt(disStatis.getTotalReceivedAmt());
                    disNewModel.setPiecePrice(disStatis.getAvgOrderAmt());
                    disNewModel.setDiscountPrice(disStatis.getTotalDiscountAmt());
                    goodsDisStatisModels.add(disNewModel);
                }
            }
        }
        Collections.sort(goodsDisStatisModels);
        return goodsDisStatisModels;
    }

/*-----------------------------------------收款汇总布局２量列----------------------------------------------*/

    public List<ShiftStatisticsItemModel<Long>> getHorizontalArrangeList() {
        // Rows for the two-column layout, each carrying count, amount and rate for one method,
        // with the same other-payment rule.
        List<ShiftStatisticsItemModel<Long>> shiftStatisticsItemModels = new ArrayList<>();
        shiftStatisticsItemModels.add(new ShiftStatisticsItemModel<Long>("现金", cashCount, cashAmt, cashRate));
        shiftStatisticsItemModels.add(new ShiftStatisticsItemModel<Long>("会员卡", yfkCount, yfkAmt, yfkRate));
        shiftStatisticsItemModels.add(new ShiftStatisticsItemModel<Long>("银行卡", yhkCount, yhkAmt, yhkRate));
        shiftStatisticsItemModels.add(new ShiftStatisticsItemModel<Long>("微信", wechatCount, wechatAmt, wechatRate));
        shiftStatisticsItemModels.add(new ShiftStatisticsItemModel<Long>("支付宝", alipayCount, alipayAmt, alipayRate));
        if (otherPayList != null && otherPayList.size() > 0) {
            for (int i = 0; i < otherPayList.size(); i++) {
                OtherPayModel otherPayModel = otherPayList.get(i);
                shiftStatisticsItemModels.add(new ShiftStatisticsItemModel<Long>(otherPayModel.payName, otherPayModel.totalCount, otherPayModel.totalAmt, otherPayModel.totalRate));
            }
        } else {
            shiftStatisticsItemModels.add(new ShiftStatisticsItemModel<Long>("其它支付", otherPayCount, otherPayAmt, otherPayRate));
        }
        Collections.sort(shiftStatisticsItemModels);
        // The total row is appended after sorting, so it always ends the list whatever order the
        // method rows take.
        shiftStatisticsItemModels.add(new ShiftStatisticsItemModel<Long>("总计", totalCount, totalAmt, totalRate));
        return shiftStatisticsItemModels;
    }


    /*-----------------------------------------------所有有大项折扣分类---------------------------*/
    public List<ShiftChangeItemModel<Long>> getDiscountList() {
        // Builds the discount rows once and caches them in discountList. Later calls skip the
        // build and only re-sort, so changes to the source fields after the first call are not
        // reflected. The build also resets and recomputes discountAmt and discountCount.
        if (discountList == null) {
            discountList = new ArrayList<>();
            // The running sums restart from zero on the build only; later calls leave them as they
            // are.
            discountAmt = 0;
            discountCount = 0;
            // With goodsDisStatisList null the whole block is skipped. The list stays empty and
            // discountAmt and discountCount stay 0, even if individual discount fields are
            // positive.
            if (goodsDisStatisList != null) {
                for (GoodsDisStatisModel disStatis : goodsDisStatisList) {
                    // discountCount sums usage counts from goodsDisStatisList only; the amount
                    // fields below add to discountAmt but never to the count.
                    discountCount += disStatis.getTotalDisNum();
                    discountAmt += disStatis.getTotalDisAmt();
                    // Blank names are replaced in place, so the GoodsDisStatisModel objects in the
                    // received list are changed as well.
                    if (StringHelp.isEmpty(disStatis.getCashierDiscountName())) {
                        disStatis.setCashierDiscountName("收银员折扣");
                    }
                }
                // All amounts are summed before any row is made because every row takes the final
                // discountAmt as its total. Example: singleGoodsDisAmt 500, couponAmt 300 and one
                // goodsDisStatis entry with 2 uses worth 200 give discountCount 2 and discountAmt
                // 1000. That yields rows of 500, 300 and 200, each against 1000.
                if (singleGoodsDisAmt > 0) {
                    discountAmt += singleGoodsDisAmt;
                }
                if (packagePriceDisAmt > 0) {
                    discountAmt += packagePriceDisAmt;
                }
                if (memberPriceDisAmt > 0) {
                    discountAmt += memberPriceDisAmt;
                }
                if (memberLevelDisAmt > 0) {
                    discountAmt += memberLevelDisAmt;
                }
                if (couponAmt > 0) {
                    discountAmt += couponAmt;
                }
                if (integralDeductionAmt > 0) {
                    discountAmt += integralDeductionAmt;
                }
                if (thirdCouponAmt > 0) {
                    discountAmt += thirdCouponAmt;
                }
                if (memberDayDisAmt > 0) {
                    discountAmt += memberDayDisAmt;
                }
                // Non-zero rather than positive: a negative freeConsumeAmt is added too and so
                // reduces the total.
                if (freeConsumeAmt != 0) {
                    discountAmt += freeConsumeAmt;
                }

                if (singleGoodsDisAmt > 0) {
                    discountList.add(new ShiftChangeItemModel<Long>("单品折让金额", singleGoodsDisAmt, discountAmt, ShiftChangeItemModel.AMT_TYPE));
                }
                if (packagePriceDisAmt > 0) {
                    discountList.add(new ShiftChangeItemModel<Long>("套餐优惠金额", packagePriceDisAmt, discountAmt, ShiftChangeItemModel.AMT_TYPE));
                }
                if (memberPriceDisAmt > 0) {
                    discountList.add(new ShiftChangeItemModel<Long>("会员价优惠金额", memberPriceDisAmt, discountAmt, ShiftChangeItemModel.AMT_TYPE));
                }
                if (memberLevelDisAmt > 0) {
                    discountList.add(new ShiftChangeItemModel<Long>("会员等级优惠金额", memberLevelDisAmt, discountAmt, ShiftChangeItemModel.AMT_TYPE));
                }
                if (couponAmt > 0) {
                    discountList.add(new ShiftChangeItemModel<Long>("优惠券优惠金额", couponAmt, discountAmt, ShiftChangeItemModel.AMT_TYPE));
                }
                if (integralDeductionAmt > 0) {
                    discountList.add(new ShiftChangeItemModel<Long>("积分优惠金额", integralDeductionAmt, discountAmt, ShiftChangeItemModel.AMT_TYPE));
                }
                if (thirdCouponAmt > 0) {
                    discountList.add(new ShiftChangeItemModel<Long>("第三方外卖优惠金额", thirdCouponAmt, discountAmt, ShiftChangeItemModel.AMT_TYPE));
                }
                if (memberDayDisAmt > 0) {
                    discountList.add(new ShiftChangeItemModel<Long>("会员日优惠金额", memberDayDisAmt, discountAmt, ShiftChangeItemModel.AMT_TYPE));
                }

                if (freeConsumeAmt != 0) {
                    discountList.add(new ShiftChangeItemModel<Long>("总会员卡赠送账户消费金额", freeConsumeAmt, discountAmt, ShiftChangeItemModel.AMT_TYPE));
                }

                // Entries from goodsDisStatisList are added last, but the sort below reorders all
                // rows by amount.
                for (GoodsDisStatisModel disStatis : goodsDisStatisList) {
                    switch (disStatis.getCashierDiscountName()) {
                        // These two names are shown without a usage count. Every other name gets a
                        // count suffix, such as 收银员折扣(x2) for a blank name used twice.
                        case "订单自定义折扣":
                        case "抹零金额":
                            discountList.add(new ShiftChangeItemModel<Long>(disStatis.getCashierDiscountName(), disStatis.getTotalDisAmt(), discountAmt, ShiftChangeItemModel.AMT_TYPE));
                            break;
                        default:
                            discountList.add(new ShiftChangeItemModel<Long>(disStatis.getCashierDiscountName() + "(x" + disStatis.getTotalDisNum() + ")", disStatis.getTotalDisAmt(), discountAmt, ShiftChangeItemModel.AMT_TYPE));
                            break;
                    }
                }
            }
        }
        // Runs on every call, in place on the cached list, largest amount first. Collections.sort
        // is stable, so rows with equal amounts keep their insertion order. Every caller gets the
        // same list object.
        Collections.sort(discountList, new Comparator<ShiftChangeItemModel<Long>>() {
            @Override
            public int compare(ShiftChangeItemModel<Long> cashierShiftChargeModel, ShiftChangeItemModel<Long> other) {
                long diff = cashierShiftChargeModel.num - other.num;
                if (diff > 0) {
                    return -1;
                } else if (diff < 0) {
                    return 1;
                } else {
                    return 0; //相等为0
                }
            }
        });
        return discountList;
    }

    /**
     * Flattens the discount rows into name and amount pairs in the same order. If the discount
     * rows have not been built yet, calling this builds them and recomputes discountAmt and
     * discountCount.
     */
    public List<ShiftNewModel> getNewDisData() {
        List<ShiftChangeItemModel<Long>> tmpData = getDiscountList();
        List<ShiftNewModel> newData = new ArrayList<>();
        for (ShiftChangeItemModel<Long> value : tmpData) {
            newData.add(new ShiftNewModel(value.name, value.num));
        }
        return newData;
    }

    /*-----------------------------------------------所有有充值分类汇总---------------------------*/

    @Expose(deserialize = false, serialize = false)
    private List<ShiftChangeItemModel<Long>> rechargeList = null;

    /**
     * Builds the recharge rows once and caches them in rechargeList; later calls only re-sort. The
     * build changes the model: a null rechargeStatisList becomes an empty list, blank pay names
     * become CASH, and rechargeTotalAmt grows by otherRechargeTotalAmt.
     */
    public List<ShiftChangeItemModel<Long>> getRechargeList() {
        if (rechargeList == null) {
            rechargeList = new ArrayList<>();
            // After this replacement the null check that follows always passes.
            if (rechargeStatisList == null) {
                rechargeStatisList = new ArrayList<>();
            }
            if (rechargeStatisList != null) {
                for (RechargeStatisRspModel disStatis : rechargeStatisList) {
                    if (StringHelp.isEmpty(disStatis.getPayName())) {
                        disStatis.setPayName("CASH");
                    }
                }
                // Because of the cache this happens at most once per instance, but it changes
                // rechargeTotalAmt for every later reader. Example: rechargeTotalAmt 10000 and
                // otherRechargeTotalAmt 2000 with count 3 make rechargeTotalAmt 12000, plus a row
                // 公众号充值金额(x3) worth 2000 against 12000.
                if (otherRechargeTotalAmt > 0) {
                    rechargeTotalAmt += otherRechargeTotalAmt;
                }
                if (otherRechargeTotalAmt > 0) {
                    rechargeList.add(new ShiftChangeItemModel<Long>("公众号充值金额(x" + otherRechargeTotalCount + ")", otherRechargeTotalAmt, rechargeTotalAmt, ShiftChangeItemModel.AMT_TYPE));
                }
                // Neither gift amount is added to rechargeTotalAmt; only otherRechargeTotalAmt is.
                // The gift rows are still measured against that total.
                if (otherGiftTotalAmt > 0) {
                    rechargeList.add(new ShiftChangeItemModel<Long>("公众号赠送金额(x" + otherGiftTotalCount + ")", otherGiftTotalAmt, rechargeTotalAmt, ShiftChangeItemModel.AMT_TYPE));
                }
                if (giftTotalAmt > 0) {
                    rechargeList.add(new ShiftChangeItemModel<Long>("充值赠送金额", giftTotalAmt, rechargeTotalAmt, ShiftChangeItemModel.AMT_TYPE));
                }
                // Each pay-method row shows its usage count in the label, for example CASH(x4).
                for (RechargeStatisRspModel disStatis : rechargeStatisList) {
                    rechargeList.add(new ShiftChangeItemModel<Long>(disStatis.getPayName() + "(x" + disStatis.getTotalCount() + ")", disStatis.getTotalAmt(), rechargeTotalAmt, ShiftChangeItemModel.AMT_TYPE));
                }
            }
        }
        // Same stable, in-place, largest-first sort as the discount list.
        Collections.sort(rechargeList, new Comparator<ShiftChangeItemModel<Long>>() {
            @Override
            public int compare(ShiftChangeItemModel<Long> cashierShiftChargeModel, ShiftChangeItemModel<Long> other) {
                long diff = cashierShiftChargeModel.num - other.num;
                if (diff > 0) {
                    return -1;
                } else if (diff < 0) {
                    return 1;
                } else {
                    return 0; //相等为0
                }
            }
        });
        return rechargeList;
    }

    /**
     * Produces a single summary row holding the formatted recharge total, a combined count and a
     * combined gift amount. The count starts from rechargeTotalCount and adds giftTotalCount,
     * otherRechargeTotalCount and otherGiftTotalCount only where each is positive. Example: 5, 2,
     * 0 and 1 give 8; a negative extra count is skipped rather than subtracted.
     */
    public List<ShiftNewModel> getNewRechargeData() {
        List<ShiftNewModel> newRechargeModels = new ArrayList<>();
        long totalCountS = rechargeTotalCount;
        if (giftTotalCount > 0) {
            totalCountS += giftTotalCount;
        }
        if (otherRechargeTotalCount > 0) {
            totalCountS += otherRechargeTotalCount;
        }
        if (otherGiftTotalCount > 0) {
            totalCountS += otherGiftTotalCount;
        }

        // rechargeTotalAmt is read as it stands, so it includes otherRechargeTotalAmt only if
        // getRechargeList has already run on this instance.
        String rechargeAmt = "" + StringHelp.formatMoneyFen(rechargeTotalAmt);
        // Unlike the counts, both gift amounts are added whatever their sign.
        long giftAmt = this.giftTotalAmt + otherGiftTotalAmt;
        ShiftNewModel newRechargeModel = new ShiftNewModel(rechargeAmt, totalCountS, giftAmt);
        newRechargeModels.add(newRechargeModel);
        return newRechargeModels;
    }

    /**
     * Same computation as getNewRechargeData, but it returns the row itself and formats the amount
     * with formatSymbolMoneyFen. rechargeTotalAmt depends on getRechargeList in the same way.
     */
    public ShiftNewModel getNewRechargeOneData() {
        long totalCountS = rechargeTotalCount;
        if (giftTotalCount > 0) {
            totalCountS += giftTotalCount;
        }
        if (otherRechargeTotalCount > 0) {
            totalCountS += otherRechargeTotalCount;
        }
        if (otherGiftTotalCount > 0) {
            totalCountS += otherGiftTotalCount;
        }
        String rechargeAmt = "" + StringHelp.formatSymbolMoneyFen(rechargeTotalAmt);
        long giftAmt = this.giftTotalAmt + otherGiftTotalAmt;
        ShiftNewModel newRechargeModel = new ShiftNewModel(rechargeAmt, totalCountS, giftAmt);
        return newRechargeModel;
    }

    /**
     * Builds one row per recharge pay method with name, count and amount, fresh on each call and
     * not cached. Like getRechargeList, it replaces a null rechargeStatisList with an empty list
     * and fills blank pay names with CASH, changing the model.
     */
    public List<ShiftNewModel> getNewRechargeDetailData() {
        List<ShiftNewModel> newRechargeModels = new ArrayList<>();
        if (rechargeStatisList == null) {
            rechargeStatisList = new ArrayList<>();
        }
        if (rechargeStatisList != null) {
            for (RechargeStatisRspModel disStatis : rechargeStatisList) {
                if (StringHelp.isEmpty(disStatis.getPayName())) {
                    disStatis.setPayName("CASH");
                }
            }
            for (RechargeStatisRspModel disStatis : rechargeStatisList) {
                ShiftNewModel newRechargeModel = new ShiftNewModel(disStatis.getPayName(),
                        disStatis.getTotalCount(),
                        disStatis.getTotalAmt());
                newRechargeModels.add(newRechargeModel);
            }
        }
        // Largest ShiftNewModel.amt first; ties keep their order.
        Collections.sort(newRechargeModels, new Comparator<ShiftNewModel>() {
            @Override
            public int compare(ShiftNewModel cashierShiftChargeModel, ShiftNewModel other) {
                long diff = cashierShiftChargeModel.amt - other.amt;
                if (diff > 0) {
                    return -1;
                } else if (diff < 0) {
                    return 1;
                } else {
                    return 0; //相等为0
                }
            }
        });
        return newRechargeModels;
    }

    /**
     * 新版次卡信息统计
     */
    public List<ShiftNewModel> getNewTimecardConsumeDetailData() {
        // Maps each times-card consume entry to a row of card name, trade count and trade amount,
        // in the order received and without sorting. A null list is replaced on the model by an
        // empty one and yields an empty result.
        List<ShiftNewModel> newRechargeModels = new ArrayList<>();
        if (timesCardConsumeList == null) {
            timesCardConsumeList = new ArrayList<>();
        }
        if (timesCardConsumeList != null && timesCardConsumeList.size() > 0) {
            for (TimeCardModel model : timesCardConsumeList) {
                ShiftNewModel newRechargeModel = new ShiftNewModel(model.cardName,
                        model.tradeCount,
                        model.tradeAmt);
                newRechargeModels.add(newRechargeModel);
            }
        }
        return newRechargeModels;
    }

    /**
     * Same mapping for times-card purchases, with the same null replacement on timesCardBuyList.
     */
    public List<ShiftNewModel> getNewTimecardBuyDetailData() {
        List<ShiftNewModel> newRechargeModels = new ArrayList<>();
        if (timesCardBuyList == null) {
            timesCardBuyList = new ArrayList<>();
        }
        if (timesCardBuyList != null && timesCardBuyList.size() > 0) {
            for (TimeCardModel model : timesCardBuyList) {
                ShiftNewModel newRechargeModel = new ShiftNewModel(model.cardName,
                        model.tradeCount,
                        model.tradeAmt);
                newRechargeModels.add(newRechargeModel);
            }
        }
        return newRechargeModels;
    }


    /*-----------------------------------------------所有渠道应收汇总---------------------------*/
    public List<ShiftChangeItemModel<Long>> getChannelOriginlAmtList() {
        // Receivable amount per channel, each against totalOrderDisAmt. There are always five
        // rows, one per known code, with 0 for any channel missing from orderChannelList. Other
        // codes are ignored, and a code that appears twice keeps the later entry's value.
        List<ShiftChangeItemModel<Long>> list = new ArrayList<>();
        long eatInOriginlAmt = 0;
        long takeOutOriginlAmt = 0;
        long elmOriginlAmt = 0;
        long meituanOriginlAmt = 0;
        long eatScteOriginlAmt = 0;
        if (orderChannelList != null) {
            for (OrderChannelModel disStatis : orderChannelList) {
                switch (disStatis.getChannelType()) {
                    case "EATIN_CASHIER":
                        eatInOriginlAmt = disStatis.getTotalOrderDisAmt();
                        break;
                    case "EATIN_SCTE":
                        // The local names do not follow the codes: EATIN_SCTE lands in
                        // takeOutOriginlAmt and is labelled 小程序自取, while TAKEOUT_SCTE lands in
                        // eatScteOriginlAmt and is labelled 小程序外卖.
                        takeOutOriginlAmt = disStatis.getTotalOrderDisAmt();
                        break;
                    case "TAKEOUT_MEITUAN":
                        meituanOriginlAmt = disStatis.getTotalOrderDisAmt();
                        break;
                    case "TAKEOUT_ELEME":
                        elmOriginlAmt = disStatis.getTotalOrderDisAmt();
                        break;
                    case "TAKEOUT_SCTE":
                        eatScteOriginlAmt = disStatis.getTotalOrderDisAmt();
                        break;
                    default:
                        break;
                }
            }
        }
        list.add(new ShiftChangeItemModel<Long>("收银机", eatInOriginlAmt, totalOrderDisAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("小程序自取", takeOutOriginlAmt, totalOrderDisAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("小程序外卖", eatScteOriginlAmt, totalOrderDisAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("饿了么", elmOriginlAmt, totalOrderDisAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("美团外卖", meituanOriginlAmt, totalOrderDisAmt, ShiftChangeItemModel.AMT_TYPE));
        Collections.sort(list);
        return list;
    }

    /*-----------------------------------------------所有渠道笔数汇总---------------------------*/
    public List<ShiftChangeItemModel<Long>> getChannelCountList() {
        // Order counts per channel against totalCount, with the same five-row shape, zero defaults
        // and later-entry-wins rule as the receivable list.
        List<ShiftChangeItemModel<Long>> list = new ArrayList<>();
        long eatInOrderCount = 0;
        long takeOutOrderCount = 0;
        long elmOrderCount = 0;
        long eatScteOrderCount = 0;
        long meituanOrderCount = 0;
        if (orderChannelList != null) {
            for (OrderChannelModel disStatis : orderChannelList) {
                switch (disStatis.getChannelType()) {
                    case "EATIN_CASHIER":
                        eatInOrderCount = disStatis.getTotalCount();
                        break;
                    case "EATIN_SCTE":
                        // EATIN_SCTE goes into takeOutOrderCount and is labelled 小程序自取 below.
                        takeOutOrderCount = disStatis.getTotalCount();
                        break;
                    case "TAKEOUT_MEITUAN":
                        meituanOrderCount = disStatis.getTotalCount();
                        break;
                    case "TAKEOUT_ELEME":
                        elmOrderCount = disStatis.getTotalCount();
                        break;
                    case "TAKEOUT_SCTE":
                        eatScteOrderCount = disStatis.getTotalCount();
                        break;
                    default:
                        break;
                }
            }
        }
        list.add(new ShiftChangeItemModel<Long>("收银机", eatInOrderCount, totalCount, ShiftChangeItemModel.ORDER_TYPE));
        list.add(new ShiftChangeItemModel<Long>("小程序自取", takeOutOrderCount, totalCount, ShiftChangeItemModel.ORDER_TYPE));
        list.add(new ShiftChangeItemModel<Long>("小程序外卖", eatScteOrderCount, totalCount, ShiftChangeItemModel.ORDER_TYPE));
        list.add(new ShiftChangeItemModel<Long>("饿了么", elmOrderCount, totalCount, ShiftChangeItemModel.ORDER_TYPE));
        list.add(new ShiftChangeItemModel<Long>("美团外卖", meituanOrderCount, totalCount, ShiftChangeItemModel.ORDER_TYPE));
        Collections.sort(list);
        return list;
    }
    /*-----------------------------------------------所有渠道实收汇总---------------------------*/

    public List<ShiftChangeItemModel<Long>> getChannelSaleAmtList() {
        // Received amounts per channel against totalAmt, with the same five-row shape and zero
        // defaults.
        List<ShiftChangeItemModel<Long>> list = new ArrayList<>();
        long eatInOrderAmt = 0;
        long takeOutOrderAmt = 0;
        long elmOrderAmt = 0;
        long eatSCteOrderAmt = 0;
        long meituanOrderAmt = 0;
        if (orderChannelList != null) {
            for (OrderChannelModel disStatis : orderChannelList) {
                switch (disStatis.getChannelType()) {
                    case "EATIN_CASHIER":
                        eatInOrderAmt = disStatis.getTotalReceivedAmt();
                        break;
                    case "EATIN_SCTE":
                        takeOutOrderAmt = disStatis.getTotalReceivedAmt();
                        break;
                    case "TAKEOUT_MEITUAN":
                        meituanOrderAmt = disStatis.getTotalReceivedAmt();
                        break;
                    case "TAKEOUT_ELEME":
                        elmOrderAmt = disStatis.getTotalReceivedAmt();
                        break;
                    case "TAKEOUT_SCTE":
                        eatSCteOrderAmt = disStatis.getTotalReceivedAmt();
                        break;
                    default:
                        break;
                }
            }
        }
        list.add(new ShiftChangeItemModel<Long>("收银机", eatInOrderAmt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("小程序自取", takeOutOrderAmt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("小程序外卖", eatSCteOrderAmt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("饿了么", elmOrderAmt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("美团外卖", meituanOrderAmt, totalAmt, ShiftChangeItemModel.AMT_TYPE));
        Collections.sort(list);
        return list;
    }

    /*-----------------------------------------------所有渠道均价汇总---------------------------*/
    public List<ShiftChangeItemModel<Long>> getChannelAvgList() {
        // Average order amount per channel, each set against an overall average computed here
        // rather than read from avgGuestsAmt.
        List<ShiftChangeItemModel<Long>> list = new ArrayList<>();
        long avgTotalOrderAmt = 0;
        try {
            // Long division truncates: totalAmt 10050 over totalCount 4 gives 2512. A totalCount
            // of 0 throws ArithmeticException, which is caught and printed, leaving the overall
            // average at 0.
            avgTotalOrderAmt = totalAmt / totalCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long eatInAvgAmt = 0;
        long takeOutAvgAmt = 0;
        long elmAvgAmt = 0;
        long eatSCteAvgAmt = 0;
        long meituanAvgAmt = 0;
        if (orderChannelList != null) {
            for (OrderChannelModel disStatis : orderChannelList) {
                switch (disStatis.getChannelType()) {
                    case "EATIN_CASHIER":
                        eatInAvgAmt = disStatis.getAvgOrderAmt();
                        break;
                    case "EATIN_SCTE":
                        takeOutAvgAmt = disStatis.getAvgOrderAmt();
                        break;
                    case "TAKEOUT_MEITUAN":
                        meituanAvgAmt = disStatis.getAvgOrderAmt();
                        break;
                    case "TAKEOUT_ELEME":
                        elmAvgAmt = disStatis.getAvgOrderAmt();
                        break;
                    case "TAKEOUT_SCTE":
                        eatSCteAvgAmt = disStatis.getAvgOrderAmt();
                        break;
                    default:
                        break;
                }
            }
        }
        list.add(new ShiftChangeItemModel<Long>("收银机", eatInAvgAmt, avgTotalOrderAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("小程序自取", takeOutAvgAmt, avgTotalOrderAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("小程序外卖", eatSCteAvgAmt, avgTotalOrderAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("饿了么", elmAvgAmt, avgTotalOrderAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("美团外卖", meituanAvgAmt, avgTotalOrderAmt, ShiftChangeItemModel.AMT_TYPE));
        Collections.sort(list);
        return list;
    }

    /*-----------------------------------------------所有渠道折扣汇总---------------------------*/
    public List<ShiftChangeItemModel<Long>> getChannelDiscountList() {
        // Discount per channel; the overall total is derived here as receivable minus received
        // rather than summed from the channels.
        List<ShiftChangeItemModel<Long>> list = new ArrayList<>();
        // Example: totalOrderDisAmt 12000 and totalAmt 10000 give 2000. If received exceeds
        // receivable, the total goes negative.
        long totalChannelDiscountAmt = totalOrderDisAmt - totalAmt;
        long eatInDiscount = 0;
        long takeOutDiscount = 0;
        long elmDiscount = 0;
        long eatSCteDiscount = 0;
        long meituanDiscount = 0;
        if (orderChannelList != null) {
            for (OrderChannelModel disStatis : orderChannelList) {
                switch (disStatis.getChannelType()) {
                    case "EATIN_CASHIER":
                        eatInDiscount = disStatis.getTotalDiscountAmt();
                        break;
                    case "EATIN_SCTE":
                        takeOutDiscount = disStatis.getTotalDiscountAmt();
                        break;
                    case "TAKEOUT_MEITUAN":
                        meituanDiscount = disStatis.getTotalDiscountAmt();
                        break;
                    case "TAKEOUT_ELEME":
                        elmDiscount = disStatis.getTotalDiscountAmt();
                        break;
                    case "TAKEOUT_SCTE":
                        eatSCteDiscount = disStatis.getTotalDiscountAmt();
                        break;
                    default:
                        break;
                }
            }
        }
        list.add(new ShiftChangeItemModel<Long>("收银机", eatInDiscount, totalChannelDiscountAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("小程序自取", takeOutDiscount, totalChannelDiscountAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("小程序外卖", eatSCteDiscount, totalChannelDiscountAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("饿了么", elmDiscount, totalChannelDiscountAmt, ShiftChangeItemModel.AMT_TYPE));
        list.add(new ShiftChangeItemModel<Long>("美团外卖", meituanDiscount, totalChannelDiscountAmt, ShiftChangeItemModel.AMT_TYPE));
        Collections.sort(list);
        return list;
    }

    /**
     * Returns the first entry whose code is EATIN, as the list element itself, so edits to it
     * change orderChannelList. When none matches or the list is null it returns a new empty
     * OrderChannelModel, never null.
     */
    public OrderChannelModel getChannelEatInModel() {
        OrderChannelModel allOrderChannelModel = new OrderChannelModel();
        if (orderChannelList != null) {
            for (OrderChannelModel disStatis : orderChannelList) {
                switch (disStatis.getChannelType()) {
                    case "EATIN":
                        return disStatis;
                    default:
                        break;
                }
            }
        }
        return allOrderChannelModel;
    }

    /**
     * Same lookup for the TAKEOUT code, with the same fallback to a new empty model.
     */
    public OrderChannelModel getChannelTakeOutModel() {
        OrderChannelModel allOrderChannelModel = new OrderChannelModel();
        if (orderChannelList != null) {
            for (OrderChannelModel disStatis : orderChannelList) {
                switch (disStatis.getChannelType()) {
                    case "TAKEOUT":
                        return disStatis;
                    default:
                        break;
                }
            }
        }
        return allOrderChannelModel;
    }

}
