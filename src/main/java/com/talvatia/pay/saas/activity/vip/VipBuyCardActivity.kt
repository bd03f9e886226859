/*
 * Runs the screen where a member buys a times card or, for gas businesses, a gas card paid through
 * a chosen charge rule. Picking a card in cardListView sets currentCardModel. A times card goes
 * straight to updateBottomUi. Any other card loads its charge rules through queryGasRuleInfo into
 * gasRuleModels, which ruleAdapter shows and whose tap sets gasRuleModel. updateBottomUi turns the
 * selection into the shown amounts and decides whether member balance payment is offered.
 * confirmAction validates the selection, fills VipBuyCardParams and the print model, and
 * dispatches by payment path. rechargeOrBuyAction submits the purchase, queryStatusAction polls
 * it, and printTicket prints the receipt.
 */
package com.talvatia.pay.saas.activity.vip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityVipBuyTmCardBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.InputScannerManager
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.model.PayTypeModel
import com.talvatia.pay.saas.model.RechargeRes
import com.talvatia.pay.saas.model.vip.CustomerModel
import com.talvatia.pay.saas.model.vip.GasRuleModel
import com.talvatia.pay.saas.model.vip.GasTimeCardInfoModel
import com.talvatia.pay.saas.model.vip.TMCardModel
import com.talvatia.pay.saas.model.vip.TimesCardRechargeModel
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.saas.views.vip.VipTimesCardListView

class VipBuyCardActivity : BaseVipBuyActivity<TimesCardRechargeModel>() {
    /**
     * Set from the logged-in user in onCreate. It picks the title, lets queryGasRuleInfo run, and
     * makes confirmAction require a charge rule for non-times cards.
     */
    private var isGasBusi = false
    private var discountAmtTv: TextView? = null
    private var realAmtTv: TextView? = null
    private var cardListView: VipTimesCardListView? = null
    /**
     * The single card chosen in the list. When it is null the payment area is hidden and
     * confirmAction refuses to proceed.
     */
    private var currentCardModel: TMCardModel? = null
    private var gasTimeCardInfoModel: GasTimeCardInfoModel? = null
    /**
     * Backing list handed to ruleAdapter. It is cleared and refilled in place before
     * notifyDataSetChanged, so it must stay the same list instance.
     */
    private val gasRuleModels: MutableList<GasRuleModel> = ArrayList()
    /**
     * The selected charge rule. It is reset to null when another card is picked and when rules
     * reload, so a rule from a previous card never reaches the order.
     */
    var gasRuleModel: GasRuleModel? = null
    var ruleAdapter: QuickAdapter<GasRuleModel>? = null
    /**
     * The member balance payment option. updateBottomUi adds it to payTypeView or removes it,
     * depending on whether the balance covers the amount.
     */
    var balanceModel = PayTypeModel("YFK", "会员支付")
    lateinit var binding: ActivityVipBuyTmCardBinding

    override fun getOrderFlag(): String {
        return "card"
    }

    override fun createPrintModel() {
        // A fresh receipt model. confirmAction and printTicket fill its fields before printing.
        this.printModel = TimesCardRechargeModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isGasBusi = LoginCtrl.getInstance().userModel.isBusiGas
        binding = ActivityVipBuyTmCardBinding.inflate(layoutInflater)
        setContentView(
            binding.root
        )
    }


    override fun initViews() {
        super.initViews()

        // These two labels are looked up by id rather than through binding. They stay nullable, so
        // updateBottomUi writes them with safe calls.
        discountAmtTv = findViewById(R.id.discountAmtTv)
        realAmtTv = findViewById(R.id.realAmtTv)
        payTypeView = binding.payTypeView

        cardListView = binding.cardListView
        if (isGasBusi) {
            binding.titleBaseView.setTitle("购买油卡")
        } else {
            binding.titleBaseView.setTitle("购买次卡")
        }
        // Local copy so the nullable property can be smart-cast before filling the card list with
        // the member's card list.
        val vipModel = this.vipModel
        if (vipModel != null) {
            binding.cardListView.setData(vipModel, vipModel.userTimesCardList, true)
        }
        binding.titleBaseView.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        confirmBtn = findViewById(R.id.sumbitBtn)

        confirmBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Ignores rapid repeat taps so one purchase is not submitted twice.
                if (ClickUtils.isFastDoubleClick()) return
                confirmAction()
            }
        })

        if (cardListView != null) {
            // Only the first element of the selected set is used. An empty set clears the
            // selection.
            cardListView!!.listener = object : VipTimesCardListView.SelectCardCallback {
                override fun selectCard(set: Set<TMCardModel>, isBuyCard: Boolean) {
                    if (set.isEmpty()) {
                        currentCardModel = null
                    } else {
                        currentCardModel = set.iterator().next()
                        // Choosing a new card drops any rule picked for the previous card.
                        gasRuleModel = null
                    }
                    val cardModel = currentCardModel
                    if (cardModel != null) {
                        // Times cards have no charge rules, so the rule grid is hidden and the
                        // totals refresh at once. Other cards fetch rules, and the query callback
                        // refreshes the UI.
                        if (cardModel.isTimesCard) {
                            gasRuleModel = null
                            binding.cardRuleLl.visibility = View.GONE
                            updateBottomUi()
                        } else {
                            queryGasRuleInfo(
                                cardModel.timesCardId.toString() + ""
                            )
                        }
                    } else {
                        // With nothing selected the balance option is withdrawn and the amounts
                        // reset.
                        payTypeView?.addOrDeletePayType(balanceModel, false)
                        updateBottomUi()
                    }
                }
            }
        }

        // Rule tiles are laid out in a three-column grid with divider lines.
        RecyclerViewUitl.setGrid(binding.cadrRuleRw, 3)
        binding.cadrRuleRw.addItemDecoration(
            GridItemDecoration(
                this,
                ContextCompat.getDrawable(this, R.drawable.product_driver_line)
            )
        )
        ruleAdapter = object : QuickAdapter<GasRuleModel>(gasRuleModels) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_recharge_card
            }

            // Selection flags are reset first because item views are recycled. After that, only
            // the tile whose chargeRuleId matches gasRuleModel is highlighted.
            override fun convert(holder: QuickAdapter.VH, data: GasRuleModel, position: Int) {
                val rechagreTv = holder.getView<TextView>(R.id.rechagreTv)
                val giveTxtTv = holder.getView<TextView>(R.id.giveTxtTv)
                rechagreTv.text = StringHelp.formatMoneyFen(data.charge).toString() + "元"
                giveTxtTv.text = data.freeTxt
                rechagreTv.isSelected = false
                giveTxtTv.isSelected = false
                holder.itemView.isSelected = false

                var isSame = false
                gasRuleModel?.let {
                    isSame  = data. chargeRuleId == it. chargeRuleId

                    if (isSame) {
                        rechagreTv.isSelected = true
                        giveTxtTv.isSelected = true
                        holder.itemView.isSelected = true
                    }
                }

                // isSame is captured at bind time, so tapping the highlighted tile deselects it
                // and tapping any other tile selects it. The full notify then redraws every
                // highlight.
                holder.itemView.setOnClickListener {
                    gasRuleModel = if (isSame) {
                        null
                    }else {
                        data
                    }

                    updateBottomUi()
                    ruleAdapter?.notifyDataSetChanged()
                }
            }
        }
        binding.cadrRuleRw.adapter = ruleAdapter
    }

    /**
     * Left empty; the payment options here are driven by updateBottomUi instead.
     */
    override fun updatePayType() {

    }

    override fun onResume() {
        super.onResume()
        // Re-registers this screen as the scanner listener each time it returns to the foreground.
        InputScannerManager.getInstance().setOnScannerListener(this)
    }

    /**
     * Covers three cases: a times card, a gas card with or without a rule, and no card. For
     * example, a gas rule charge of 20000 fen with a balance of 15000 shows the 20000 amount,
     * hides nothing, and removes the balance option.
     */
    fun updateBottomUi() {
        var canUseBalance = false
        if (currentCardModel != null) {
            if (currentCardModel!!.isTimesCard) {
                realAmtTv?.text = StringHelp.formatSymbolMoneyFen(currentCardModel!!.tmpPrice)
                discountAmtTv?.text = StringHelp.formatSymbolMoneyFen(currentCardModel!!.price)
                // Amounts are in fen. Balance 5000 against price 4500 offers balance payment;
                // against 5001 it is removed. The label shows tmpPrice, while confirmAction
                // charges price, so the balance is checked against price.
                val b = vipModel!!.balance >= currentCardModel!!.price
                payTypeView?.addOrDeletePayType(balanceModel, b)
                binding.payFl.visibility = View.VISIBLE
                canUseBalance = b
            } else {
                // Until a rule is tapped, the amount shows "--" and the payment area stays hidden.
                if (gasRuleModel == null) {
                    realAmtTv?.text = "--"
                    discountAmtTv?.text = ""
                    binding.payFl.visibility = View.GONE
                } else {
                    discountAmtTv?.text = ""
                    realAmtTv?.text = StringHelp.formatSymbolMoneyFen(gasRuleModel!!.charge)
                    val b = vipModel!!.balance >= gasRuleModel!!.charge
                    binding.payFl.visibility = View.VISIBLE
                    canUseBalance = b
                }
            }
        } else {
            realAmtTv?.text = "--"
            discountAmtTv?.text = "--"
            payTypeView?.addOrDeletePayType(balanceModel, false)
            binding.payFl.visibility = View.GONE
        }
        // This final call settles the balance option for every branch. canUseBalance stays false
        // unless an affordable amount was found above.
        payTypeView?.addOrDeletePayType(balanceModel, canUseBalance)

        // Posted with a 100 ms delay so the scroll runs after the visibility changes above have
        // been queued.
        binding.payFl.postDelayed({
            cardListView?.selectedItemToTop()
        }, 100)
    }

    /**
     * Each validation failure re-enables the confirm button before returning false.
     */
    override fun confirmAction(): Boolean {
        if (!super.confirmAction()) {
            confirmBtn?.isEnabled = true
            return false
        }
        var cardModel = currentCardModel
        if (cardModel == null) {
            confirmBtn?.isEnabled = true
            AppInfoUtils.toast("请选择要购买卡类型！！！")
            return false
        }
        // A gas business buying a non-times card must also have chosen a charge rule.
        if (gasRuleModel == null && isGasBusi && currentCardModel != null && !currentCardModel!!.isTimesCard
        ) {
            AppInfoUtils.toast("请选择油卡充卡规则！！！")
            confirmBtn?.isEnabled = true
            return false
        }

        // A new params object is built on every confirm, replacing the shared params field, so
        // values from an earlier attempt are not reused.
        params = BaseVipChargeParams.VipBuyCardParams()
        val vipBuyCardParams = params as BaseVipChargeParams.VipBuyCardParams
        val vipModel2 = vipModel
        val printModel = printModel
        printModel?.cardName = cardModel.cardName
        printModel?.vipName = vipModel2?.showName
        // For a gas card the order amount is the rule's charge and the free amount comes from the
        // rule. For a times card the price is used and also sent as cardAmt.
        if (cardModel.isGasCard) {
            printModel?.freeAmt = StringHelp.formatSymbolMoneyFen(gasRuleModel!!.free)
            printModel?.orderAmt = gasRuleModel?.charge
            printModel?.isTimesCard = false
        } else {
            printModel?.orderAmt = cardModel.price
            printModel?.freeAmt = ""
            printModel?.isTimesCard = true
            vipBuyCardParams.cardAmt = cardModel.price
        }
        printModel?.phone = vipModel2?.phone
        vipBuyCardParams.timesCardId = cardModel.timesCardId
        vipBuyCardParams.userCardId = cardModel.userCardId
        vipBuyCardParams.openId = vipModel2?.openId
        // chargeRuleId is only set when a rule has been chosen.
        if (gasRuleModel != null) {
            vipBuyCardParams.chargeRuleId = gasRuleModel!!.chargeRuleId
        }
        // A barcode already captured in tmpBarCode is submitted directly with an empty pay type.
        // It is then cleared so the next confirm does not reuse it.
        if (!TextUtils.isEmpty(tmpBarCode)) {
            vipBuyCardParams.barCode = tmpBarCode
            vipBuyCardParams.payType = ""
            rechargeOrBuyAction()
            tmpBarCode = ""
            return false
        }
        val payType = payTypeView?.currentPayType
        // Main-scan payment charges the card price for a times card and the rule charge otherwise.
        // For example, a times card priced 9900 sends orderAmt 9900 along with the member's
        // balance and the shop name.
        if (payType!!.isMainScanPay) { //主扫
            vipBuyCardParams.payType = ""
            val addAmt = if (cardModel.isTimesCard) {
                cardModel.price
            } else {
                gasRuleModel!!.charge
            }
            val params = CreateUrlForMainScanRechargeParams()
            params.type = "08"
            params.timesCardId = vipBuyCardParams.timesCardId.toString() + ""
            params.userCardId = vipBuyCardParams.userCardId.toString() + ""
            params.ruleId = vipBuyCardParams.chargeRuleId.toString() + ""
            params.shopName = LoginCtrl.getInstance().userModel.getShopName()
            params.openId = vipBuyCardParams.openId
            params.orderAmt = addAmt
            params.balance = vipModel2?.balance.toString() + ""
            toMainScan(params, addAmt)
            // The main-scan order number is copied into the receipt after toMainScan runs.
            printModel?.mchntOrderNo = vipBuyCardParams.mainScanOrderNo
        } else if (payType.isScanPay) {  //固码扫码
            vipBuyCardParams.payType = ""
            toScanCode()
        } else {
            // Cash payment sends the pay type "CASH" with an empty barcode and returns
            // immediately.
            if (payTypeView?.currentPayType?.isCashPay == true) {
                vipBuyCardParams.payType = "CASH"
                vipBuyCardParams.barCode = ""
                rechargeOrBuyAction()
                return true
            }
            // Every other option, including the balance option "YFK", sends its own payId.
            vipBuyCardParams.barCode = ""
            vipBuyCardParams.payType = payTypeView?.currentPayType?.payId
            rechargeOrBuyAction()
        }
        return true
    }

    override fun rechargeOrBuyAction() {
        super.rechargeOrBuyAction()
        // The order number is read after the super call and copied to the receipt. A blocking
        // "paying" dialog then stays up while goBuyCard reports to rehargeBuyCallBack.
        printModel?.mchntOrderNo = params?.mchntOrderNo
        ActivityManager.getInstance().showDialog("支付中...", false)
        DataManager.getInstance().goBuyCard(
            params as BaseVipChargeParams.VipBuyCardParams?,
            rehargeBuyCallBack as OnDataListener<HttpStatus<TimesCardRechargeModel>>
        )
    }

    override fun queryStatusAction(isMainScanQuery: Boolean) {
        super.queryStatusAction(isMainScanQuery)
        // Polls with the same params object, so it relies on a purchase having filled them first.
        DataManager.getInstance().buyCardQuery(
            params as BaseVipChargeParams.VipBuyCardParams?,
            queryStatusCallBack as OnDataListener<HttpStatus<TimesCardRechargeModel>>
        )
    }

    override fun printTicket(t: Any?) {
        // payTime defaults to the local current time. A response that parses as RechargeRes
        // overrides payName and payTime. A parse failure is only logged, and the receipt prints
        // with the defaults.
        val data = t?.toString() ?: ""
        printModel?.payTime = StringHelp.currentDateAndTime()
        if (!TextUtils.isEmpty(data)) {
            var res: RechargeRes? = null
            try {
                res = ObjectJsonMapper.parseJsonObject(data, RechargeRes::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (res != null) {
                if (!TextUtils.isEmpty(res.payName)) {
                    printModel?.payType = res.payName
                }
                if (!TextUtils.isEmpty(res.payTime)) {
                    printModel?.payTime = res.payTime
                }
            }
        }
        PrintManager.getInstance().printTimesCardRechargeInfo(printModel, false)
    }

    /**
     * 查询加油卡规则
     */
    private fun queryGasRuleInfo(timesCardId: String) {
        // Does nothing outside gas businesses.
        if (!isGasBusi) {
            return
        }
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().queryGasCardInfo(
            timesCardId, vipModel?.openId,
            object : OnDataListener<GasTimeCardInfoModel> {
                override fun callBack(status: HttpStatus<GasTimeCardInfoModel>) {
                    ActivityManager.getInstance().dismissDialog()
                    // The rule and the list are cleared whatever the outcome. On failure the list
                    // stays empty, the server message is toasted, and the rule area's visibility
                    // is left as it was.
                    gasRuleModel = null
                    gasRuleModels.clear()

                    if (status.success) {
                        gasTimeCardInfoModel = status.obj
                        if (gasTimeCardInfoModel != null) {
                            gasRuleModels.addAll(gasTimeCardInfoModel!!.chargeRuleList)
                        }
                        binding.cardRuleLl.visibility = View.VISIBLE
                    } else {
                        AppInfoUtils.toast(status.msg)
                    }
                    updateBottomUi()
                    ruleAdapter?.notifyDataSetChanged()
                }
            })
    }

    companion object {
        @JvmStatic
        fun toThere(activity: Activity, model: CustomerModel) {
            // Opens this screen with the customer stored under the "_model" extra.
            val intent = Intent()
            intent.setClass(activity, VipBuyCardActivity::class.java)
            intent.putExtra("_model", model)
            activity.startActivity(intent)
        }
    }
}
