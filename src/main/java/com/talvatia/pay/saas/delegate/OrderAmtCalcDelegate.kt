/*
 * Works out what an order still needs to pay, in whole minor-unit Long amounts, from several
 * discount sources. The sources are a fixed discount key, a manual discount, group-buy vouchers
 * and member balance plus member coupon. setAmt records the total and the part open to the fixed
 * discount, and the setters store each discount source. upgradeAmt then rebuilds every derived
 * amount in one pass. setCouponPayType splits voucher value against payAmtNoVipAndCouponPay as the
 * last upgradeAmt left it, and upgradeAmt reads back the per-voucher results, so the two calls
 * depend on each other's order. When orderModel is set and is not an unconfirmed heavy order, the
 * totals come from the order model instead.
 */
package com.talvatia.pay.saas.delegate

import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.models.DiscountItemModel
import com.talvatia.pay.saas.model.OrderModel
import com.talvatia.pay.saas.model.PayTypeModel
import com.talvatia.pay.saas.params.VipPayParams
import java.math.BigDecimal

class OrderAmtCalcDelegate {

    @JvmField
    var formRePay = false

    // 是否免费支付
    var isFreePay = false
    /**
     * When non-null, upgradeAmt takes its totals from this model, unless it is a heavy order that
     * isHeavyConfirmedOrder has not marked as confirmed.
     */
    @JvmField
    var orderModel: OrderModel? = null


    //  原始总金额
    var originAmt = 0L
        /**
         * Written only through setAmt.
         */
        private set
    //  限制使用会员优惠的实收金额 如商品标记不参与会员优惠
    var noCanDisOrderAmt: Long = 0
        /**
         * setAmt(amt) leaves this at 0, because the whole amount is treated as open to discount.
         */
        private set
    // 可参与折扣的订单金额
    private var canDisOrderAmt: Long = 0

    // 额外支付 金额
    @JvmField
    var extraPayAmt = 0L

    /** 会员余额与 - >折扣金额*/
    @JvmField
    var vipBalanceAndDisAmt = 0L


    /** 固定折扣 */
    private var discountItemModel: DiscountItemModel? = null
    /** 固定折扣 计算所得优惠金额*/
    var discountItemModelAmt: Long = 0

    /** 手动折扣 */
    var manualOrderDiscountAmt: Long = 0
        private set
    /**
     * 100.0 means no manual discount; upgradeAmt's free-pay path, clearAllDiscont and applying a
     * non-null fixed discount all reset it to 100.0.
     */
    private var manualOrderDiscounNum: Double = 100.0
    /** 红包 面值合计 */
    @JvmField
    var couponPayFaceAmt: Long = 0
    /** 红包 计算所得优惠金额 */
    @JvmField
    var couponPayRealAmt: Long = 0

    /** 展示的折扣总金额  红包抵用金额 计算在内  */
    @JvmField
    var showTotalDisAmt: Long = 0

    /** 不含会员优惠 扣除红包后金额 （满减,团购 -> 实收金额） */
    @JvmField
    var mPayAmtNoVip = 0L


    /**
     * Set by setCouponPayType once voucher face value covers the payable amount; neither
     * upgradeAmt nor clearAllDiscont resets it.
     */
    var selectPayType = ""
    /** 不含会员优惠 不减去红包 （满减,团购 -> 实收金额） */
    @JvmField
    var payAmtNoVipAndCouponPay = 0L

    /** 最终需支付金额 */
    @JvmField
    var needPayAmt: Long = 0L

    /** 会员支付参数*/
    var memPayParams: VipPayParams? = null
    fun getManualOrderDiscountNum(): Double {
        return manualOrderDiscounNum
    }

    /**
     * 获取 红包面值合计
     */
    fun getCouponFaceAmt(): Long {
        // Sums faceValue × selectCount over the selected vouchers, e.g. face 5000 × 2 gives 10000.
        // It returns 0 in free-pay mode, with no voucher model, with no discount, or with a null
        // list.
        var faceTotalAmt: Long = 0
        if (null != extPayModel && extPayModel!!.hasDiscount() && !isFreePay) {
            for (discountItemModel in extPayModel?.tmPaydiscountList ?: return 0L) {
                faceTotalAmt += discountItemModel.faceValue * discountItemModel.selectCount
            }
        }
        return faceTotalAmt
    }


    /**
     * 获取 红包 实际抵用金额合计
     * */
    fun getCouponRealPayAmt(): Long {
        // Sums the capped per-voucher amounts that setCouponPayType wrote into calcDisAmt, so it
        // is only current after that call.
        var faceTotalAmt: Long = 0
        if (null != extPayModel && extPayModel!!.hasDiscount() && !isFreePay) {
            for (discountItemModel in extPayModel?.tmPaydiscountList ?: return 0L) {
                faceTotalAmt += discountItemModel.calcDisAmt
            }
        }
        return faceTotalAmt
    }

    /**
     * 获取 红包 实际支付金额合计
     */
    fun getCouponActlAmt(): Long {
        // Sums what was actually paid for the vouchers (actualReceipts × selectCount); upgradeAmt
        // uses it as extraPayAmt.
        var actlTotalAmt = 0L
        if (null != extPayModel && extPayModel!!.hasDiscount() && !isFreePay) {
            for (discountItemModel in extPayModel?.tmPaydiscountList ?: return 0L) {
                actlTotalAmt += discountItemModel.actualReceipts * discountItemModel.selectCount
            }
        }
        return actlTotalAmt
    }


    /**
     * Stores both values as given, with no range check and no recalculation; upgradeAmt must run
     * afterwards.
     */
    fun setManualDiscountInfo(discountAmt: Long, discountNum: Double) {
        this.manualOrderDiscountAmt = discountAmt
        this.manualOrderDiscounNum = discountNum
    }

    /** 会员余额与优惠金额之和 */
    fun getVIPBalanceAndDiscountAmt(): Long {
        // Returns 0 when no member parameters are set.
        memPayParams?.let {
            return it.balance + it.couponAmt
        }
        return 0L
    }

    fun getVipDisCountAmt(): Long {
        memPayParams?.let {
            return it.couponAmt
        }
        return 0L
    }


    /**
     * Zeroes every derived field first, so each path starts from a clean state. In free-pay mode
     * it also drops every discount input and returns with needPayAmt left at 0.
     */
    fun upgradeAmt() {
        showTotalDisAmt = 0L
        vipBalanceAndDisAmt = 0L
        couponPayFaceAmt = 0L
        couponPayRealAmt = 0L
        mPayAmtNoVip = 0L
        payAmtNoVipAndCouponPay = 0L
        extraPayAmt = 0L
        needPayAmt = 0L
        if (isFreePay) {
            discountItemModelAmt = 0L
            manualOrderDiscounNum = 100.0
            manualOrderDiscountAmt = 0L
            updateDisCount(null)
            setCouponPayType(null)
            memPayParams = null
            return
        }
        // Recomputes the fixed discount against the current canDisOrderAmt; a non-null model also
        // wipes any manual discount.
        updateDisCount(discountItemModel)
        //  抵用金额
        couponPayRealAmt = getCouponRealPayAmt()
        couponPayFaceAmt = getCouponFaceAmt()
        vipBalanceAndDisAmt = getVIPBalanceAndDiscountAmt()
        if (extPayModel != null) {
            //  额外支付
            extraPayAmt = if (extPayModel!!.hasDiscount()) {
                getCouponActlAmt()
            } else {
                0L
            }
        } else {
            // With no voucher model the getters already return 0, so these assignments only
            // restate that.
            couponPayFaceAmt = 0L
            couponPayRealAmt = 0L
        }
        // Local path example: originAmt 10000, fixed discount 1000, voucher real 3000, extra 2500,
        // member 500. That gives showTotalDisAmt 1500, payAmtNoVipAndCouponPay 9000, mPayAmtNoVip
        // 6000 and needPayAmt 5500.
        needPayAmt = orderModel?.let {
            val scanPay: Long
            if (it.isHeavyOrder()) {
                if (!isHeavyConfirmedOrder) {
                    // 需支付金额 <br> （满减, 团购 -> 实收金额 - 固定折扣 - 手动折扣) ->  会员价 ->  红包
                    //  折扣总金额  红包抵用金额 计算在内
                    showTotalDisAmt =
                        manualOrderDiscountAmt + discountItemModelAmt + (couponPayRealAmt - extraPayAmt)
                    // 订单金额
                    payAmtNoVipAndCouponPay = originAmt - manualOrderDiscountAmt - discountItemModelAmt
                    // 扣除红包的支付金额
                    mPayAmtNoVip = payAmtNoVipAndCouponPay - couponPayRealAmt
                    scanPay = mPayAmtNoVip - getVIPBalanceAndDiscountAmt()
                } else {
                    // For a confirmed heavy order, the amounts come from the order model;
                    // payAmtExtra replaces the extraPayAmt computed above.
                    payAmtNoVipAndCouponPay = it.cashierDisAmt
                    extraPayAmt = it.payAmtExtra
                    mPayAmtNoVip = it.scanPay
                    showTotalDisAmt = it.goodsDisAmt - it.cashierDisAmt
                    scanPay = it.scanPay - getVIPBalanceAndDiscountAmt()
                }
            } else {
                // Non-heavy orders use the same order-model fields as confirmed heavy orders.
                payAmtNoVipAndCouponPay = it.cashierDisAmt
                extraPayAmt = it.payAmtExtra
                mPayAmtNoVip = it.scanPay
                showTotalDisAmt = it.goodsDisAmt - it.cashierDisAmt
                scanPay = it.scanPay - getVIPBalanceAndDiscountAmt()
            }
            scanPay
        } ?: run {
            //  折扣总金额  红包抵用金额 计算在内
            showTotalDisAmt = manualOrderDiscountAmt + discountItemModelAmt + (couponPayRealAmt - extraPayAmt)
            // 需支付金额 <br> （满减, 团购 -> 实收金额 - 固定折扣 - 手动折扣) ->  会员价 ->  红包
            payAmtNoVipAndCouponPay =
                originAmt - (manualOrderDiscountAmt + discountItemModelAmt)
            //  扣除红包的支付金额
            mPayAmtNoVip = payAmtNoVipAndCouponPay - couponPayRealAmt
            return@run mPayAmtNoVip - getVIPBalanceAndDiscountAmt()
        }
        // Only the final amount is clamped at 0; intermediate fields such as mPayAmtNoVip may stay
        // negative.
        if (needPayAmt < 0) {
            needPayAmt = 0
        }
        XLog.i(
            "\n needPayAmt : $needPayAmt" +
                    "\n showTotalDisAmt : $showTotalDisAmt" +
                    "\n  不包含会员优惠 mPayAmtNoVip :  $mPayAmtNoVip" +
                    "\n 不减去会员优惠/余额，团购券 订单金额payAmtNoVipAndCouponPay: $payAmtNoVipAndCouponPay" +
                    "\n  额外支付 extraPayAmt : $extraPayAmt 面值 couponPayFaceAmt : $couponPayFaceAmt 实际面值 couponPayRealAmt : $couponPayRealAmt" +
                    "\n  会员余额 vipBalanceAndDisAmt : $vipBalanceAndDisAmt  自定义折扣 manualOrderDiscountAmt : $manualOrderDiscountAmt  折扣键位 discountItemModelAmt : $discountItemModelAmt"
        )
    }

    /**
     * amt is the full order, nonCanDisAmt is the part excluded from member discounts, and
     * canDisOrderAmt is the base for the fixed discount. The three are not checked against each
     * other.
     */
    fun setAmt(amt: Long, nonCanDisAmt: Long, canDisOrderAmt: Long) {
        this.originAmt = amt
        this.canDisOrderAmt = canDisOrderAmt
        noCanDisOrderAmt = nonCanDisAmt
    }

    fun setAmt(amt: Long) {
        setAmt(amt, 0, amt)
    }

    /**
     * 保存折扣信息
     */
    fun setDiscountItemModel(dic: DiscountItemModel?) {
        // A null model zeroes its amount at once; a non-null model's amount is only computed
        // later, by updateDisCount or upgradeAmt.
        if (dic == null) {
            discountItemModelAmt = 0
        }
        discountItemModel = dic
    }

    /**
     * 获取折扣信息
     */
    fun getDiscountItemModel(): DiscountItemModel? {
        return discountItemModel
    }

    /**
     * 更新固定折扣
     */
    fun updateDisCount(dic: DiscountItemModel?) {
        discountItemModel = dic
        val canDisOrderAmt = this.canDisOrderAmt
        discountItemModelAmt = 0L
        var discountedAmt = BigDecimal.ZERO
        discountItemModel?.let { dic ->
            setManualDiscountInfo(0L, 100.0)
            // Types 01/03 subtract disAmt. Types 02/04 multiply by disPrice/100, cut to 4
            // decimals: with 12345 and disPrice 60 the result is 7407, so the discount is 4938.
            val discountAmt = BigDecimal.valueOf(canDisOrderAmt)
            when (dic.disType) {
                "01" -> {
                    // 直接减去优惠金额
                    discountedAmt = discountAmt.subtract(BigDecimal.valueOf(dic.disAmt))
                }
                "02" -> {
                    // 乘以折扣比例
                    discountedAmt = discountAmt.multiply(dic.disPrice.divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_DOWN))
                }
                "03" -> {
                    // 直接减去优惠金额
                    discountedAmt = discountAmt.subtract(BigDecimal.valueOf(dic.disAmt))
                }
                "04" -> {
                    // 乘以折扣比例
                    // disPrice 为 折扣的剩余百分比 如: disPrice = 60 为打6折
                    discountedAmt = discountAmt.multiply(dic.disPrice.divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_DOWN))
                }
            }
            // 折后金额向下取整，不大于 0 时按 0 计算
            discountedAmt = BigDecimal.valueOf(Math.floor(discountedAmt.toDouble()))
            // The result is written into the passed model itself. A discounted amount at or below
            // 0 counts as 0, so the discount never exceeds canDisOrderAmt: 3000 with disAmt 5000
            // gives 3000.
            dic.calcDisAmt = canDisOrderAmt - (if (discountedAmt.toLong() <= 0L) BigDecimal.ZERO else discountedAmt).toLong()
            discountItemModelAmt += dic.calcDisAmt
        }
    }

    /**
     * 当前选中支付方式的优惠信息
     */
    var extPayModel: PayTypeModel? = null
        private set

    /**
     * 计算各个折扣的实际额度
     */
    fun setCouponPayType(paymodel: PayTypeModel?) {
        // Vouchers consume the remaining amount in list order, each taking the smaller of its face
        // total and what is left. From 8000, a voucher worth 5000 takes 5000, the next one takes
        // 3000, and any later ones take 0.
        var totalFaceValue = 0L
        if (paymodel != null && paymodel.hasDiscount()) {
            var totalDiscammt = payAmtNoVipAndCouponPay
            paymodel.tmPaydiscountList?.takeIf { it.isNotEmpty() }?.let {
                for (couponPayModel in it) {
                    val totalFaceValueItem = couponPayModel.faceValue * couponPayModel.selectCount
                    totalFaceValue += totalFaceValueItem
                    val actualDisCount = couponPayModel.actualReceipts * couponPayModel.selectCount
                    //  抵用后剩余的金额
                    val tempDisCount = totalDiscammt - totalFaceValueItem
                    //  余额不足 只做部分抵用
                    if (tempDisCount < 0) {
                        couponPayModel.calcDisAmt = totalDiscammt
                        totalDiscammt = 0L
                    } else {
                        couponPayModel.calcDisAmt = totalFaceValueItem
                        totalDiscammt = tempDisCount
                    }
                }
            }
            if (totalFaceValue >= payAmtNoVipAndCouponPay) {
                selectPayType = paymodel.payId
            }
            XLog.i("团购券计算 11  ： ${paymodel.tmPaydiscountList.toString()} faceTotalAmt :  $totalFaceValue  payAmt : $payAmtNoVipAndCouponPay")
        }
        // Stored even when null or without discount; upgradeAmt reads it through the coupon
        // getters.
        extPayModel = paymodel
    }

    /**
     * 团购券最大可享用的张数
     */
    fun getMaxGroupDiscountCount(model: DiscountItemModel): Int {
        // Leaving free-pay mode forces a recalculation, so payFee reflects the real amount rather
        // than 0.
        if (isFreePay) {
            isFreePay = false
            upgradeAmt()
        }
        val payFee = payAmtNoVipAndCouponPay
        return if (payFee > 0) {
            if (model.faceValue == 0L) {
                return 0
            }
            // Ceiling division: 9000 over face 5000 gives 2. The zero-face check above keeps it
            // from dividing by zero.
            val maxCount = BigDecimal.valueOf(payFee)
                .divide(BigDecimal.valueOf(model.faceValue), 0, BigDecimal.ROUND_UP)
                .toInt()
            if (maxCount < 0) {
                0
            } else {
                maxCount
            }
        } else {
            0
        }
    }


    /**
     * Only resets inputs; derived amounts stay stale until upgradeAmt runs again.
     */
    fun clearAllDiscont() {
        manualOrderDiscounNum = 100.0
        manualOrderDiscountAmt = 0L
        updateDisCount(null)
        setCouponPayType(null)
        memPayParams = null
        isFreePay = false
    }

    /**
     * Read only by upgradeAmt, and only for heavy orders; while false, their amounts are computed
     * locally.
     */
    var isHeavyConfirmedOrder = false
}
