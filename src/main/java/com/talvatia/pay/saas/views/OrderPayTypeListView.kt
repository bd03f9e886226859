/*
 * A LinearLayout view that lists the payment methods for an order and writes the user's choice
 * into a shared OrderAmtCalcDelegate. loadPayType copies DataManager's pay type list into
 * payTypeModels, filtering it by the delegate's order state. showPayType then filters
 * payTypeModels again into tmpPayTypeModels, which is the list the adapter displays and the list
 * click positions index into. A tap on a plain method sets delegate.selectPayType. A tap on a
 * method with discounts opens a coupon dialog, stores its result in that model's tmPaydiscountList
 * and passes the model to delegate.setCouponPayType. delegate must be assigned before initData,
 * because showPayType dereferences it with !!.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.models.DiscountItemModel
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.PayTypeAdapter
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.delegate.OrderAmtCalcDelegate
import com.talvatia.pay.saas.dialog.DiscountListDialog
import com.talvatia.pay.saas.dialog.PayCouponDialog
import com.talvatia.pay.saas.listener.OnItemClickListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.PayTypeModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl

class OrderPayTypeListView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {
    var textHintView: TextHintView? = null
    var payTypeRw: RecyclerView? = null
    var adapter: PayTypeAdapter? = null
    var delegate: OrderAmtCalcDelegate? = null
    /**
     * Holds every pay type loadPayType accepted for this order; showPayType reads it and never
     * changes its membership.
     */
    val payTypeModels: MutableList<PayTypeModel> = ArrayList()
    /**
     * The visible subset rebuilt by showPayType; it is handed to the adapter in initView, and
     * click positions refer to its indices.
     */
    val tmpPayTypeModels: MutableList<PayTypeModel> = ArrayList()
    /**
     * Stays true unless the user is single-shop, in which case LMAppConfig decides; when false,
     * NON_INCOME_NO_SUPPORT types are shown disabled and "scte" is never auto-selected.
     */
    var isCanScan: Boolean = true

    var onSelectPayListener: OnSelectPayListener? = null

    interface OnSelectPayListener {
        fun onSelect(isPayCoupon: Boolean)
    }

    // Must be initialized before initView() attaches it to the adapter
    var onItemClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(position: Int, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
            // Ignores a position left stale after tmpPayTypeModels was rebuilt.
            if (position >= tmpPayTypeModels.size || tmpPayTypeModels.size <= 0) {
                return
            }
            val pM = tmpPayTypeModels.get(position)
            // A method with discounts never becomes selectPayType directly; it opens a dialog, and
            // the fast-click check stops a second dialog from opening.
            if (pM.hasDiscount()) {
                if(ClickUtils.isFastDoubleClick()){
                    return
                }
                showDiscountDialog(pM)
                delegate?.isFreePay = (false)
                return
            }
            // Every tap on a plain method clears free pay first; only the free-pay branch below
            // can turn it back on.
            delegate?.isFreePay = (false)

            // Credit pay drops any coupon pay type before it is selected.
            if (pM.isCreditPay) {
                this@OrderPayTypeListView.delegate?.setCouponPayType(null)
                this@OrderPayTypeListView.delegate?.selectPayType = pM.payId
            } else if (pM.isFreePayType) {
                //免单 按钮
                if (pM.payId == this@OrderPayTypeListView.delegate?.selectPayType) {
                    this@OrderPayTypeListView.delegate?.selectPayType = ""
                    this@OrderPayTypeListView.delegate?.isFreePay = (false)
                } else {
                    this@OrderPayTypeListView.delegate?.clearAllDiscont()
                    this@OrderPayTypeListView.delegate?.isFreePay = (true)
                    this@OrderPayTypeListView.delegate?.selectPayType = pM.payId
                }
            } else {
            this@OrderPayTypeListView.delegate?.selectPayType = pM.payId
            }
            // false tells the listener that a plain method was chosen; this view does not redraw
            // itself here.
            if (onSelectPayListener != null) {
                onSelectPayListener!!.onSelect(false)
            }
        }
    }


    init {
        // isCanScan must be settled before initView and before any loadPayType run, because both
        // the default selection and showPayType read it.
        if (LoginCtrl.getInstance().userModel?.isSingleShop() == true) {
            isCanScan = LMAppConfig.isCanUseScan
        }
        this.initView()
    }

    /**
     * Public entry point that starts loading; the delegate and its orderModel should already be
     * set.
     */
    fun initData() {
        loadPayType()
    }

    //选择使用团购
    private fun showDiscountDialog(pM: PayTypeModel) {
        // Point pay is rejected with a toast before any state changes.
        if (pM.isPayPoint) {
            AppInfoUtils.toast("暂不支持！！！")
            return
        }
        val payId = pM.payId

        // Tapping the method already held as extPayModel acts as a deselect: the coupon pay type
        // is dropped and the listener is still told a coupon path was taken.
        if (payId == (this.delegate?.extPayModel?.payId)
        ) {
            this.delegate?.setCouponPayType(null)
            if (this.onSelectPayListener != null) {
                onSelectPayListener?.onSelect(true)
            }
            return
        }
        // Group coupons are verified in PayCouponDialog; a null or empty result leaves all state
        // untouched.
        if (pM.isPayGroupCoupon) {
            val dialog = PayCouponDialog(AppUtils.unwrap(context))
            dialog.setSrcPayType(pM.srcThirdPay)
            dialog.setOnGroupCouponListener(object : PayCouponDialog.OnGroupCouponListener {
                override fun onCouponVerifyDone(list: MutableList<DiscountItemModel>?) {
                    if (list == null||list.isEmpty()) {
                        return
                    }
                    delegate?.selectPayType = ""
                    pM.tmPaydiscountList.clear()
                    pM.tmPaydiscountList.addAll(list)
                    XLog.i(" 团购验券 ：  " + pM.tmPaydiscountList.toString())
                    this@OrderPayTypeListView.delegate?.setCouponPayType(pM)
                    if (onSelectPayListener != null) {
                        onSelectPayListener!!.onSelect(true)
                    }
                }
            })
            // Free pay is switched off and amounts are recalculated before originAmt is read, so
            // the dialog sees the non-free amount; without a delegate the dialog is never shown.
            this.delegate?.let {
                if (it.isFreePay) {
                    it.isFreePay = false
                    it.upgradeAmt()
                }

                dialog.setOrderPayAmt("", it.originAmt, pM.tmPaydiscountList)

                dialog.show()

            }

            return
        }
        // Only discounts with a positive face value are offered; tempCount starts from selectCount
        // so the dialog edits a working count, and maxCount comes from the delegate, where !!
        // throws if no delegate is set.
        val list = mutableListOf<DiscountItemModel>()
        for (item in pM.discountList) {
            if (item.getFaceValue() <= 0) {
                continue
            }
            item.tempCount = item.selectCount
            item.maxCount = delegate?.getMaxGroupDiscountCount(item)!!
            list.add(item)
        }
        if (list.isEmpty()) {
            AppInfoUtils.toast("该支付方式下团购券不可用")
            return
        }

        //团购券
        val dialog: DiscountListDialog =
            DiscountListDialog(AppUtils.unwrap(context), list)
        // The dialog asks isCanAddDisItem before each count change; onDiscountList commits the
        // same way as the group coupon path, but with no empty-list check.
        dialog.setOnDiscountListener(object : DiscountListDialog.OnDiscountListener {
            override fun onDiscountWillClick(
                model: DiscountItemModel,
                beforCount: Int,
                afterCount: Int
            ): Boolean {
                return isCanAddDisItem(model, beforCount, afterCount)
            }

            override fun onDiscountWillList(
                selectList: List<DiscountItemModel>,
                model: DiscountItemModel,
                beforCount: Int,
                afterCount: Int
            ): Boolean {
                return isCanAddDisItem(selectList, model, beforCount, afterCount)
            }

            override fun onDiscountList(discountItemList: List<DiscountItemModel>, isUnDisKey: Boolean) {
                delegate?.selectPayType = ""
                pM.tmPaydiscountList.clear()
                pM.tmPaydiscountList.addAll(discountItemList)
                XLog.i(" 团购验券 ：  " + pM.tmPaydiscountList.toString())
                this@OrderPayTypeListView.delegate?.setCouponPayType(pM)
                if (onSelectPayListener != null) {
                    onSelectPayListener!!.onSelect(true)
                }
            }
        })
        dialog.show()
    }


    /**
     * Passing a null selectList makes the "05" check use only beforCount of this one model.
     */
    fun isCanAddDisItem(model: DiscountItemModel, beforCount: Int, afterCount: Int): Boolean {
        return isCanAddDisItem(null, model, beforCount, afterCount)
    }

    /**
     * Returns false to veto a count increase; a decrease or an unchanged count always passes.
     */
    fun isCanAddDisItem(
        selectList: List<DiscountItemModel>?,
        model: DiscountItemModel,
        beforCount: Int,
        afterCount: Int
    ): Boolean {
        when (model.disType) {
            "05" -> {
                // For "05", the face value already selected is summed. For example, a selectList
                // holding one item with tempCount 2 and faceValue 5000 gives 10000; against
                // mPayAmtNoVip 12000 another increase is allowed, but at 15000 it would be
                // refused.
                if (afterCount - beforCount > 0) {
                    //判断下面值是否已经全部使用
                    var amt = 0L
                    selectList?.let {
                        for (disItem in selectList) {
                            amt += disItem.tempCount * disItem.faceValue
                        }
                    }?:let {
                        //未勾选
                        amt = beforCount * model.faceValue
                    }
                    if (amt >= (delegate?.mPayAmtNoVip!!)) {
                        return false
                    }
                }
            }

            else -> {
                // For every other type, any increase is refused once originAmt is zero or below.
                if (afterCount - beforCount > 0 && delegate?.originAmt!! <= 0) {
                    return false
                }
            }
        }
        return true
    }




    /**
     * Fetches coupons already bound to the order and attaches them to a group-coupon pay model;
     * heavy orders and orders whose isVaildOrderNo is true are skipped.
     */
    fun queryPayCouponList() {
        if (this.delegate?.orderModel != null) {
            if (this.delegate?.orderModel?.isHeavyOrder == true) {
                return
            }
        }
        if (this.delegate?.orderModel != null) {
            if (this.delegate?.orderModel?.isVaildOrderNo == true) {
                return
            }
            DataManager.getInstance().payTypesCouponListByOrder(
                this.delegate?.orderModel?.getOrderNoStr() + "",
                "",
                object : OnDataListener<Any> {
                    override fun callBack(status: HttpStatus<Any>) {
                        if (status.success) {
                            val list =
                                status.obj as MutableList<DiscountItemModel>?
                            if (list?.isNotEmpty() == true) {
                                // Only the first returned item's srcThirdPay picks the target, and
                                // the first group-coupon model with that srcThirdPay wins.
                                val srcPayType = list[0].srcThirdPay
                                var payModel: PayTypeModel? = null
                                for (p in payTypeModels) {
                                    if (p.isPayGroupCoupon) {
                                        if (p.srcThirdPay == srcPayType) {
                                            payModel = p
                                            break
                                        }
                                    }
                                }
                                // The list is stored on the model only; nothing here calls
                                // showPayType or notifies the adapter.
                                if (payModel != null) {
                                    payModel.tmPaydiscountList?.clear()
                                    payModel.tmPaydiscountList?.addAll(list)
                                    payModel.setDiscountList(list)
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * The host is expected to forward its resume to this method so the hint view can refresh its
     * status.
     */
    fun onResume() {
        if (this.textHintView != null) {
            textHintView?.getIncomePartStatus()
        }
    }

    private fun initView() {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // findViewById can locate them.
        LayoutInflater.from(getContext())
            .inflate(R.layout.view_pay_type_list, this, true)
        textHintView = findViewById(R.id.textHintView)
        payTypeRw = findViewById(R.id.payTypeRw)
        RecyclerViewUitl.setVertcal(payTypeRw)
        val adapter = PayTypeAdapter()
        this.adapter = adapter
        payTypeRw?.setAdapter(adapter)
        adapter?.setDataList(tmpPayTypeModels)
        adapter?.setOnItemClickListener(onItemClickListener)
        payTypeRw?.setNestedScrollingEnabled(false)
        payTypeRw?.setHasFixedSize(true)
    }

    /**
     * Resets the selection and rebuilds payTypeModels; the default selection goes to the first
     * accepted method in list order that is either "scte" while scanning is allowed or cash.
     */
    private  fun loadPayType() {
        payTypeModels.clear()
        tmpPayTypeModels.clear()
        this.delegate?.selectPayType = ""
        for (p in DataManager.getInstance().payTypeList) {
            // A re-payment keeps only methods flagged isCommondPay.
            if ( this.delegate?.formRePay==true&&!p.isCommondPay) {
                continue
            }
            if ( this.delegate?.orderModel != null) {
                if (this.delegate?.orderModel?.isCreditPayWait == true) {
                    if (p.isCreditPay) {
                        continue
                    }
                }
            }
            if (TextUtils.isEmpty(delegate?.selectPayType)) {
                if ("scte" == p.getPayType() && isCanScan) {
                    delegate?.selectPayType = "scte"
                }
                if (p.isCashPay) {
                    delegate?.selectPayType = "CASH"
                }
            }
            // Discount selections left from an earlier order are cleared before the model is
            // reused.
            if (p.tmPaydiscountList != null) {
                p.tmPaydiscountList?.clear()
            }
            payTypeModels.add(p)
        }
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
        // showPayType needs payTypeModels complete; the coupon query runs afterwards, and its
        // result only changes models.
        showPayType()

        queryPayCouponList()
    }

    /**
     * onlySupportCashPay is true when nothing is left to pay and either a coupon pay type is set
     * or free pay is off. For example, with needPayAmt 0, no extPayModel and isFreePay false, only
     * cash is listed and it is selected as CASH.
     */
    @Synchronized
    fun showPayType() {
        tmpPayTypeModels.clear()
        val memParams = delegate?.memPayParams
        val isOnCashKey = (delegate?.extPayModel != null)
        val onlySupportCashPay =
            (isOnCashKey || !delegate?.isFreePay!!) && delegate!!.needPayAmt <= 0
        XLog.i("  支付方式  onlySupportCashPay : " + onlySupportCashPay + "  选择的支付方式： " + delegate?.selectPayType)
        for (p in payTypeModels) {
            p.check = false
            p.isEnable = true
            // Scan-dependent methods stay visible but disabled, and they skip every other rule.
            if (!isCanScan && DataConstants.SSPayType.NON_INCOME_NO_SUPPORT.contains(p.getPayType())) {
                p.isEnable=false
                tmpPayTypeModels.add(p)
                continue
            }
            if (!p.hasDiscount()) {
                // While a coupon pay type is active, only isCommondPay plain methods remain.
                if (isOnCashKey && !p.isCommondPay) {
                    continue
                }
                if (onlySupportCashPay && !isOnCashKey) {
                    if (p.isCashPay) {
                        tmpPayTypeModels.add(p)
                        delegate?.selectPayType = "CASH"
                        p.check = (true)
                    }
                    continue
                }
                // Member rules: a mix recharge allows only "scte" and cash; discount or times-card
                // payment drops the excluded types; any other member payment shows everything.
                if (memParams != null) {
                    if (memParams.isMixRechargePay()) {
                            if (("scte" == p.getPayType() || p.isCashPay)) {
                                tmpPayTypeModels.add(p)
                            }
                    } else if (memParams.isUseDicount() || memParams.isTimesCardPay()) {
                        // The empty branch means the method is hidden: with a member discount,
                        // PAY_NOT_WITH_MEMBER_PAY types are excluded, and so is "scte" when
                        // isCanWXPayWithDis is false.
                        if (p.isEnable && memParams.isUseDicount() && (DataConstants.SSPayType.PAY_NOT_WITH_MEMBER_PAY.contains(p.getPayType() ) || ( "scte" == p.getPayType() && !memParams.isCanWXPayWithDis))) {
                        } else {
                            tmpPayTypeModels.add(p)
                        }
                    } else {
                        tmpPayTypeModels.add(p)
                    }
                } else {
                    tmpPayTypeModels.add(p)
                    XLog.i("  支付方式 没有选会员这 ")
                }
            } else {
                // Without a coupon pay type, discount methods are listed with their selections
                // reset, and only when no member is chosen.
                if (delegate?.extPayModel == null) {
                    if (delegate?.memPayParams == null) {
                        p.resetDiscountSelect()
                        tmpPayTypeModels.add(p)
                    }
                    continue
                }
                // With a coupon pay type set, only the matching discount method survives, and it
                // is shown checked.
                if (!delegate?.extPayModel?.payId.equals(p.payId)) {
                    //不符合支付方式
                    p.resetDiscountSelect()
                    continue
                }
                if (delegate?.memPayParams == null) {
                    if (delegate?.isHeavyConfirmedOrder == true) {
                        p.isEnable=false
                    }
                } else {
                    p.isEnable=false
                }
                // When nothing is left to pay, the list collapses to the coupon method alone,
                // which becomes the selection.
                if (onlySupportCashPay) {
                    tmpPayTypeModels.clear()
                    delegate?.selectPayType = p.payId
                    p.check = (true)
                    tmpPayTypeModels.add(p)
                    break
                } else {
                    p.check = (true)
                    tmpPayTypeModels.add(p)
                }
            }
        }
        // isFreePay is derived again from scratch: the first displayed entry whose payId matches
        // selectPayType is checked, and free pay is on only if that entry is the free-pay type.
        delegate?.isFreePay = (false)
        for (p in tmpPayTypeModels) {
            if (p.payId.equals(delegate?.selectPayType)) {
                p.check = (true)
                if (p.isFreePayType) {
                    delegate?.isFreePay = true
                }
                break
            }
        }

        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }


}
