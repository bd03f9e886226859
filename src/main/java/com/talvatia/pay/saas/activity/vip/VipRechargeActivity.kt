/*
 * Runs the recharge screen for one member's stored-value balance. The member, the fixed-amount
 * rules and an ordered map of rule types arrive as intent extras. initData turns the map keys into
 * tabs ("01" fixed amount, "02" proportional, "03" manual input), and updateRechargeUI shows the
 * one input view that matches currentRuleModel. On confirm, confirmAction checks the input for the
 * active rule, fills the shared params and printModel, builds an order number and sends the
 * request by barcode, main-scan, scan, cash or another pay type. After a result, printTicket
 * updates the balance from the response, resets the screen to the first tab and prints the ticket.
 */
package com.talvatia.pay.saas.activity.vip

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talvatia.pay.baselibrary.LanguageUtils
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.config.utils.ConfigResHelper
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.ChooseListDialog
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.PromoterModel
import com.talvatia.pay.saas.model.RechargePrintModel
import com.talvatia.pay.saas.model.RechargeRes
import com.talvatia.pay.saas.model.RechargeRuleModel
import com.talvatia.pay.saas.model.vip.CustomerModel
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.views.CustomPopWindow
import com.talvatia.pay.saas.views.MemberInfoUView
import com.talvatia.pay.saas.views.vip.VipBiliChargeView
import com.talvatia.pay.saas.views.vip.VipDefineChargeView
import com.talvatia.pay.saas.views.vip.VipFixedAmtRechargeView
import java.io.Serializable

/**
 * params, printModel, confirmBtn, payTypeView, vipModel, tmpBarCode and the callbacks are
 * inherited from BaseVipBuyActivity. This class fills them in and reads them back.
 */
class VipRechargeActivity : BaseVipBuyActivity<RechargePrintModel>() {


    /**
     * Shows the member's details. It is refreshed in initData and again in printTicket after the
     * balance changes.
     */
    private var memberInfoView: MemberInfoUView? = null

    /**
     * Holds the chosen promoter. Its text is the promoter name and its tag is the promoter number;
     * confirmAction reads the tag into params.promoterNo.
     */
    private var promoterTv: TextView? = null
    private var promoterLy: View? = null
    /**
     * Created by selectPromoter and dismissed when a row is clicked in handleScreenListView.
     */
    var promoterPopWindow: CustomPopWindow? = null

    private var vipFixedAmtRechargeView: VipFixedAmtRechargeView? = null
    private var tabLayout: SegmentTabLayout? = null
    private var biliRechargeView: VipBiliChargeView? = null
    private var defineChargeView: VipDefineChargeView? = null

    /**
     * Key order gives the tab order and the order of keys read back in selectTabData. The value of
     * the first key becomes the starting currentRuleModel. The key for fixed-amount rules maps to
     * null when the map comes from loadMerRule.
     */
    private var mRechargeTypeMap: Map<String, RechargeRuleModel>? = null
    /**
     * The fixed-amount rules, handed to vipFixedAmtRechargeView when the "01" key is present.
     */
    private var mRechargeRuleModels: MutableList<RechargeRuleModel> = mutableListOf()

    /**
     * The rule confirmAction charges against. Null means the fixed-amount tab with no amount
     * picked yet, and confirmAction then asks the user to select an amount.
     */
    private var currentRuleModel: RechargeRuleModel? = null
    private var proportionRechargeRuleModel: RechargeRuleModel? = null//按比例充值规则
    private var manualInputRuleModel: RechargeRuleModel? = null  //手动输入

    /**
     * Set on every pay path in confirmAction: true only for cash, false for barcode, scan,
     * main-scan and other pay types.
     */
    private var isCashRecharge: Boolean = true
    /**
     * Order number and amount of the last confirmed recharge, written in confirmAction just before
     * the pay request goes out.
     */
    private var curOrderNo: String? = null
    private var curOrderAmt: Long = 0L
    /**
     * Filled by loadPromoterList and offered in the promoter choose dialog.
     */
    private val promoterModelList: MutableList<PromoterModel> = mutableListOf()

    companion object {
        // Extras key for the rule-type map. HANDLE_FIX_AMT_LIST below is the key for the
        // fixed-amount rule list.
        private const val HANDLE_TYPE_MAP = "handle_map"

        //集合是  定额充值、 固定金额类型
        private const val HANDLE_FIX_AMT_LIST = "handle_fix_amt"

        // Starts this screen with the member and rule data packed into extras. The list and map
        // are cast to Serializable, so their runtime classes must implement it. loadMerRule passes
        // an ArrayList and a LinkedHashMap, which do.
        @JvmStatic
        fun toThere(
            activity: Activity,
            model: CustomerModel?,
            fixAmtModels: List<RechargeRuleModel>,
            ruleModelMap: Map<String, RechargeRuleModel?>
        ) {
            val bundle = Bundle()
            bundle.putSerializable("_model", model)
            bundle.putSerializable(HANDLE_TYPE_MAP, ruleModelMap as Serializable)

            bundle.putSerializable(HANDLE_FIX_AMT_LIST, fixAmtModels as Serializable)
            val intent = Intent(activity, VipRechargeActivity::class.java)
            intent.putExtras(bundle)
            return activity.startActivity(intent)
        }
    }

    /**
     * Rebuilds the screen from the rule data in a new intent while keeping the member already
     * held. vipModel must have been set by onCreate, because it is dereferenced with !!.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val res = intent.extras
        val vipModel = this.vipModel!!
        // A member whose balance is exactly 0 counts as a first recharge.
        isFristRecharge = vipModel.balance == 0L
        mRechargeRuleModels =
            res?.getSerializable(HANDLE_FIX_AMT_LIST) as MutableList<RechargeRuleModel>
        mRechargeTypeMap =
            res!!.getSerializable(HANDLE_TYPE_MAP) as MutableMap<String, RechargeRuleModel>
        initData()
    }

    /**
     * The extras are read before setContentView and super.onCreate, so the rule data is in place
     * before the views are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val res = intent.extras
        FyRoute.inject(this)
        // The member may be absent. isFristRecharge is then false and vipModel stays null.
        vipModel = res?.getSerializable("_model") as CustomerModel?
        val vipModel = this.vipModel
        isFristRecharge = vipModel != null && vipModel.balance == 0L
        mRechargeRuleModels =
            res!!.getSerializable(HANDLE_FIX_AMT_LIST) as MutableList<RechargeRuleModel>
        mRechargeTypeMap = res.getSerializable(HANDLE_TYPE_MAP) as MutableMap<String, RechargeRuleModel>

        // initData runs after super.onCreate because it needs the views that initViews looks up.
        // For example, vipFixedAmtRechargeView is used with !! for the "01" key.
        setContentView(R.layout.activity_vip_recharge)
        super.onCreate(savedInstanceState)

        //设置固定金额充值的model
        initData()
        // The tab position is an index into the map's key order, the same order initData used for
        // the tab titles.
        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                selectTabData(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        titleBarLayout?.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * Creates fresh params each time, so a promoter or charge set on the previous params is
     * dropped. It then fills in the member's openId and balance plus the terminal number. For
     * example, map {"01": null, "02": biliRule} gives tabs [fixed title, proportional title],
     * currentRuleModel null, the fixed view visible and the tab bar shown.
     */
    private fun initData() {

        params = BaseVipChargeParams.VipChargeParams()
        this.params?.openId = vipModel?.openId
        this.params?.balance = vipModel?.balance
        this.params?.terminal = LMAppConfig.appSn

        //处理不同充值方式的显示以及固定金额类型的Model

        val scrollKeys = arrayOfNulls<String>(mRechargeTypeMap!!.size)
        (0 until mRechargeTypeMap!!.size).forEach {
            val key = mRechargeTypeMap!!.keys.toTypedArray()[it]
            if (it == 0) {
                // Only the first key's value seeds currentRuleModel. A later key sets only its own
                // view's rule.
                currentRuleModel = mRechargeTypeMap!![key]
            }
            val name = when (key) {
                "02" -> {
                    proportionRechargeRuleModel = mRechargeTypeMap!!["02"]
                    biliRechargeView?.setVipModel(
                        vipModel,
                        proportionRechargeRuleModel
                    )
                    LanguageUtils.getInstance().getString(R.string.vip_bili_recharge)
                }
                "01" -> {
                    vipFixedAmtRechargeView!!.setVipModel(vipModel, mRechargeRuleModels)
                    LanguageUtils.getInstance().getString(R.string.vip_gue_recharge)
                }
                "03" -> {
                    manualInputRuleModel = mRechargeTypeMap!!["03"]
                    defineChargeView?.setVipModel(vipModel, manualInputRuleModel)
                    LanguageUtils.getInstance().getString(R.string.vip_define_recharge)
                }
                else -> ""
            }
            scrollKeys[it] = name
        }
        // With a single rule type there is nothing to switch, so the tab bar is hidden but still
        // given its one title.
        if (mRechargeTypeMap!!.size > 1) {
            tabLayout?.visibility = View.VISIBLE
        } else {
            tabLayout?.visibility = View.GONE
        }
        tabLayout?.setTabData(scrollKeys)
        memberInfoView?.setModel(vipModel)
        updateRechargeUI()
    }

    /**
     * Maps a tab position to its key and picks the matching rule. "02" and "03" also clear the
     * fixed-amount selection (-1). Any other key, such as "01", sets currentRuleModel to null, so
     * a fixed amount must be picked again.
     */
    private fun selectTabData(position: Int) {
        val key = mRechargeTypeMap!!.keys.toTypedArray()[position]
        when (key) {
            "02" -> {
                currentRuleModel = proportionRechargeRuleModel
                vipFixedAmtRechargeView?.setSelectIndex(-1)
            }
            "03" -> {
                currentRuleModel = manualInputRuleModel
                vipFixedAmtRechargeView?.setSelectIndex(-1)
            }
            else -> {
                currentRuleModel = null
            }
        }
        updateRechargeUI()
    }

    /**
     * Chooses exactly one of the three input views. A non-null rule of proportional type shows the
     * proportional view, any other non-null rule shows the manual-input view, and null shows the
     * fixed-amount view. The fixed view's selection listener sets currentRuleModel without calling
     * this method, so picking a fixed amount leaves the fixed view on screen.
     */
    private fun updateRechargeUI() {
        if (currentRuleModel != null) {
            //1、  有当前充值规则
            if (currentRuleModel!!.isBiLiType) {
                //1-1 按比例充值
                vipFixedAmtRechargeView?.visibility = View.GONE
                biliRechargeView?.visibility = View.VISIBLE
                defineChargeView?.visibility = View.GONE
            } else {
                //1-2 自定义金额充值
                vipFixedAmtRechargeView?.visibility = View.GONE
                biliRechargeView?.visibility = View.GONE
                defineChargeView?.visibility = View.VISIBLE
            }
        } else {
            //2 没有充值规则  固定金额充值
            vipFixedAmtRechargeView?.visibility = View.VISIBLE
            biliRechargeView?.visibility = View.GONE
            defineChargeView?.visibility = View.GONE
        }
    }

    /**
     * Same "Fy" prefix that confirmAction puts in front of the merchant order number.
     */
    override fun getOrderFlag(): String {
        return "Fy"
    }

    /**
     * Looks up the views, wires the two click targets and starts the asynchronous promoter list
     * load. The layout id chagreBtn is the confirm button.
     */
    override fun initViews() {
        vipFixedAmtRechargeView = findViewById(R.id.fixedAmtRechargeView)
        tabLayout = findViewById(R.id.tabLayout)
        biliRechargeView = findViewById(R.id.biliRechargeView)
        defineChargeView = findViewById(R.id.defineChargeView)
        promoterLy = findViewById(R.id.promoterLy)
        promoterTv = findViewById(R.id.promoterTv)
        confirmBtn = findViewById(R.id.chagreBtn)
        payTypeView = findViewById(R.id.payTypeView)
        memberInfoView = findViewById(R.id.memberInfoView)

        promoterLy?.setOnClickListener(this)
        confirmBtn?.setOnClickListener(this)

        loadPromoterList()
        // Picking a fixed amount makes that rule current. The rule may be null, in which case
        // confirmAction rejects the charge.
        vipFixedAmtRechargeView?.setSelectFixAmtRuleListener(object :
            VipFixedAmtRechargeView.SelectFixAmtRuleListener {
            override fun selectRule(model: RechargeRuleModel?) {
                currentRuleModel = model
            }
        })
    }

    /**
     * Both click targets ignore fast repeated taps through ClickUtils.isFastDoubleClick.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.promoterLy -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }

                // Opens a choice list of promoterModelList. On confirm the first checked item's
                // name goes into promoterTv's text and its number into the tag. Cancelling or
                // confirming with nothing checked keeps the previous choice.
                val chooseListDialog = ChooseListDialog(this)
                chooseListDialog.setPositiveButton("确认")
                chooseListDialog.setListener(object : ChooseListDialog.OnCloseListener {
                    override fun onClick(
                        dialog: Dialog?,
                        confirm: Boolean,
                        checks: List<KeyValueModel>
                    ) {

                        if (confirm) {
                            dialog?.dismiss()
                            if (checks.isNotEmpty()) {
                                // The checked items come from the list passed to setChooseList
                                // below, which holds only PromoterModel items.
                                val keyValueModel = checks[0] as PromoterModel
                                promoterTv!!.text = keyValueModel.promoterName
                                promoterTv!!.tag = keyValueModel.promoterNo
                            }
                        }
                    }
                })
                // The dialog title reuses the promoter field's hint text.
                chooseListDialog.setTitle(promoterTv!!.hint.toString())
                chooseListDialog.setChooseList(promoterModelList as List<KeyValueModel>)
                chooseListDialog.show()
            }
            R.id.chagreBtn -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                confirmAction()
            }
        }
    }

    /**
     * On success, replaces promoterModelList with the server list and hides the promoter row when
     * the list is empty. On failure the list and the row are left as they were.
     */
    private fun loadPromoterList() {
        DataManager.getInstance().loadShopPromoterList(object :
            OnDataListener<MutableList<PromoterModel>> {
            override fun callBack(status: HttpStatus<MutableList<PromoterModel>>) {
                if (status.success) {
                    promoterModelList.clear()
                    promoterModelList.addAll(status.obj)
                    promoterLy!!.visibility =
                        if (promoterModelList.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        })
    }


    /**
     * Shows the promoter list as a drop-down under view, as wide as view. Its height is 40dp per
     * row, capped at 4 rows; for example, 6 promoters give 160dp and the rest scroll.
     */
    private fun selectPromoter(view: View, modelList: MutableList<PromoterModel>) {
        val inflate =
            LayoutInflater.from(this@VipRechargeActivity).inflate(R.layout.pop_more_list, null)
        handleScreenListView(inflate, modelList)
        val width = view.measuredWidth

        promoterPopWindow = CustomPopWindow.PopupWindowBuilder(this@VipRechargeActivity)
            .setView(inflate)
            .setFocusable(false)
            .size(
                width, ViewHelps.dipToPx(40f) * if (modelList.size > 4) 4 else modelList.size
            ) // 显示大小
            .create()
            .showAsDropDown(view, 0, 2)
        if (promoterPopWindow != null) {
            promoterPopWindow!!.popupWindow?.setOnDismissListener {
            }
        }
    }

    /**
     * Binds the promoter list to the pop-up. The row whose number equals params.promoterNo is
     * highlighted and shows its check mark.
     */
    private fun handleScreenListView(contentView: View, allList: MutableList<PromoterModel>) {

        val recyclerView: RecyclerView = contentView.findViewById(R.id.recyclerView)
        val manager = LinearLayoutManager(this@VipRechargeActivity)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager

        val vipAdapterUtil: QuickAdapter<PromoterModel> =
            object : QuickAdapter<PromoterModel>(allList) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_select_prome
                }

                override fun convert(holder: VH, data: PromoterModel?, position: Int) {

                    holder.setText(R.id.txtTv, data?.promoterName)
                    val selectIv: ImageView = holder.getView(R.id.selectIv)
                    if (data?.promoterNo == this@VipRechargeActivity.params?.promoterNo) {
                        selectIv.visibility = View.VISIBLE
                        holder.itemView
                            .setBackgroundColor(ContextCompat.getColor(baseContext, R.color.welcome_bg))
                    } else {
                        holder.itemView
                            .setBackgroundColor(ContextCompat.getColor(baseContext, R.color.main_bg))
                        selectIv.visibility = View.INVISIBLE
                    }
                    // Clicking the selected promoter clears params.promoterNo and the text;
                    // clicking another selects it. Either way the pop-up closes. This path writes
                    // params directly rather than promoterTv's tag, and confirmAction overwrites
                    // params.promoterNo whenever the tag is set.
                    holder.itemView.setOnClickListener {
                        if (TextUtils.equals(data?.promoterNo, this@VipRechargeActivity.params?.promoterNo)) {
                            this@VipRechargeActivity.params?.promoterNo = ""
                            promoterTv!!.setText("")
                        } else {
                            this@VipRechargeActivity.params?.promoterNo = data?.promoterNo
                            promoterTv!!.setText(data?.promoterName)
                        }
                        promoterPopWindow!!.dissmiss()

                    }
                }
            }
        recyclerView.adapter = vipAdapterUtil

    }

    //充值入口
    override fun confirmAction(): Boolean {
        // Recharge entry point. It stops if the base check fails, and each rejecting path enables
        // confirmBtn again before returning false.
        val continuePay = super.confirmAction()
        if (!continuePay) {
            confirmBtn!!.isEnabled = true
            return false
        }
        // initData always stores a VipChargeParams, so this cast holds once initData has run.
        val params: BaseVipChargeParams.VipChargeParams =
            this.params as BaseVipChargeParams.VipChargeParams

        // suAmt becomes the order amount: the typed amount for proportional or manual input, or
        // the rule's charge for a fixed amount. Gift amount and points start at 0 so that only the
        // manual-input path sends them.
        var suAmt = 0L
        params.freeAmt = 0L
        params.freePoint = 0L
        // A fixed-amount rule, or no rule at all, falls through to the fixed-amount branch.
        if (currentRuleModel != null && !currentRuleModel!!.isFixedAmountType) {
            if (currentRuleModel!!.isBiLiType) {
                //按比例充值  判断参数
                val inputEtStr = biliRechargeView!!.getBiliInputEt().text.toString()
                if (TextUtils.isEmpty(inputEtStr)) {
                    AppInfoUtils.toast(
                        ConfigResHelper.getString(R.string.vip_toast_please_intput_recharge_amt)
                    )
                    confirmBtn!!.isEnabled = true
                    return false
                }
                // Empty input and amounts of 0 or less are rejected before anything is written to
                // params.
                val money = AmtHelps.strToAmt(inputEtStr).toLong()
                if (money <= 0) {
                    AppInfoUtils.toast(
                        ConfigResHelper.getString(R.string.vip_toast_recharge_amt_over_zero)
                    )
                    confirmBtn!!.isEnabled = true
                    return false
                }
                params.chargeAmt = money
                suAmt = params.chargeAmt
                if (printModel != null) {
                    printModel!!.charge = money
                }
                if (printModel != null) {
                    // The gift amount and points for proportional rules are computed by the rule
                    // and used only on the ticket; params.freeAmt and freePoint stay 0.
                    printModel!!.free = currentRuleModel!!.getCulFree(money)
                }
                if (printModel != null) {
                    printModel!!.freePoint = currentRuleModel!!.getCulFreePoint(money)
                }
                if (printModel != null) {
                    // Expected balance on the ticket. For example, balance 1000 with a charge of
                    // 5000 and a computed gift of 500 gives 6500.
                    printModel!!.curMoney =
                        vipModel!!.balance + currentRuleModel!!.getCulFree(money) + money
                }

            } else {
                //自定义金额  判断参数
                val inputAmt = defineChargeView!!.getInputAmt()
                // Gift amount and points are optional here. Blank fields count as 0 and, unlike
                // the proportional path, are sent in params.
                val freeAmt = defineChargeView!!.getFreeAmt()
                val freePoint = defineChargeView!!.getFreePoint()
                if (TextUtils.isEmpty(inputAmt)) {
                    AppInfoUtils.toast(
                        ConfigResHelper.getString(R.string.vip_toast_please_intput_recharge_amt)
                    )
                    confirmBtn!!.isEnabled = true
                    return false
                }


                val amt = AmtHelps.strToAmt(inputAmt).toLong()
                if (amt <= 0) {
                    AppInfoUtils.toast(
                        ConfigResHelper.getString(R.string.vip_toast_recharge_amt_over_zero)
                    )
                    confirmBtn!!.isEnabled = true
                    return false
                }

                //输入的 赠送金额 和赠送积分
                val srcFreeAmt =
                    if (TextUtils.isEmpty(freeAmt)) 0L else
                        AmtHelps.strToAmt(freeAmt).toLong()
                val srcFreePoint =
                    if (TextUtils.isEmpty(freePoint)) 0L else
                        AmtHelps.strToBigDecimal(freePoint).toLong()

                params.chargeAmt = amt
                //----------   设置 自定义时候的赠送积分和赠送金额-------------------------------//
                params.freeAmt = srcFreeAmt
                params.freePoint = srcFreePoint
                //----------   设置 自定义时候的赠送积分和赠送金额-------------------------------//
                suAmt = params.chargeAmt
                if (printModel != null) {
                    printModel!!.charge = amt
                }
                if (printModel != null) {
                    printModel!!.free = srcFreeAmt
                }
                if (printModel != null) {
                    printModel!!.freePoint = srcFreePoint
                }
                if (printModel != null) {
                    // For example, balance 1000 plus gift 200 plus charge 5000 gives 6200 on the
                    // ticket.
                    printModel!!.curMoney = vipModel!!.balance + srcFreeAmt + amt
                }
            }
        } else {
            //固定金额充值
            if (currentRuleModel == null) {
                // Reached when the fixed-amount tab is active and no amount has been picked.
                AppInfoUtils.toast(
                    ConfigResHelper.getString(R.string.vip_toast_please_select_recharge_amt)
                )
                confirmBtn!!.isEnabled = true
                return false
            }
            params.ruleId = currentRuleModel!!.id
            // The fixed rule's own charge, gift and points fill the ticket; no typed amount is
            // involved.
            suAmt = currentRuleModel!!.charge
            if (printModel != null) {
                printModel!!.charge = currentRuleModel!!.charge
            }
            if (printModel != null) {
                printModel!!.free = currentRuleModel!!.free
            }
            if (printModel != null) {
                printModel!!.freePoint = currentRuleModel!!.freePoint
            }
            if (printModel != null) {
                printModel!!.curMoney = (vipModel!!.balance + currentRuleModel!!.charge
                        + currentRuleModel!!.free)
            }
        }
        // currentRuleModel is non-null on every path that gets here, so the rule id is sent for
        // all three rule kinds.
        params.ruleId = currentRuleModel!!.id
        //会员信息   printModel 添加 会员手机号、会员卡号
        if (printModel != null) {
            printModel!!.phone = vipModel!!.phone.toString() + ""
        }
        if (printModel != null) {
            printModel!!.cardNo = vipModel!!.offlineCardNo
        }


        //2-1  处理导购员信息
        var promoterNo: String? = null
        // The tag is set only by the promoter choose dialog. When present it overrides
        // params.promoterNo, including a value set from the pop-up list.
        if (promoterTv?.tag != null) {
            params.promoterNo =
                "" + promoterTv?.tag.toString()
        }

        // 2-2 如果没有选择、使用会员的推荐人编号
        if (TextUtils.isEmpty(promoterNo)) {
            // The ticket's promoter starts as the member's promoterNo. printTicket later replaces
            // it with the shown promoter text, falling back to promoterNoTxt.
            promoterNo = vipModel!!.promoterNo
            if (printModel != null) {
                printModel!!.promoter = promoterNo
            }
        }

        if (printModel != null) { //printModel  添加姓名
            printModel!!.name = "" + vipModel!!.showName
        }

        // printModel  添加 门店名称
        if (printModel != null) {
            printModel!!.shop = "" + LoginCtrl.getInstance().userModel.shopName
        }

        //生成订单号参数
        val currentTime = System.currentTimeMillis()
        // Order number = "Fy" + millisecond time + terminal id, cut to 30 characters. With a
        // 13-digit time the prefix takes 15 characters, so only the first 15 characters of a
        // longer termId are kept.
        val orderId = "Fy" + currentTime + LoginCtrl.getInstance().userModel.termId
        //判断位数，如果大于30 则截取前30
        var MchntOrderNo = if (orderId.length > 30) orderId.substring(0, 30) else orderId
        curOrderNo = MchntOrderNo
        curOrderAmt = suAmt
        // queryStatusAction uses this number unless it is asked about a main-scan order.
        this.params!!.mchntOrderNo = MchntOrderNo
        // A pending barcode is paid at once with an empty payType, then cleared so the next
        // confirm does not reuse it. The method returns false even though rechargeOrBuyAction has
        // been started.
        if (!TextUtils.isEmpty(tmpBarCode)) {
            params.barCode = tmpBarCode
            params.payType = ""
            isCashRecharge = false
            rechargeOrBuyAction()
            tmpBarCode = ""
            confirmBtn!!.isEnabled = true
            return false
        }
        val currentPayType = payTypeView!!.getCurrentPayType()
        // No pay type chosen, or one without a payId, is rejected before any request.
        if (currentPayType == null || TextUtils.isEmpty(currentPayType.payId)) {
            confirmBtn!!.isEnabled = true
          AppInfoUtils.toast(ConfigResHelper.getString(R.string.vip_toast_please_recharge_type))
            return false
        } else {
            // Main scan builds a separate request carrying the amount, rule, balance, promoter and
            // gift values. Its order number comes from generateOrderNo, not from mchntOrderNo.
            // toMainScan then takes over instead of rechargeOrBuyAction.
            if (currentPayType.isMainScanPay) {
                params.payType = ""
                printModel!!.payType = "扫码支付"
                params.payType = ""
                isCashRecharge = false
                val createUrlForMainScanRechargeParams = CreateUrlForMainScanRechargeParams()
                createUrlForMainScanRechargeParams.type = "00"
                createUrlForMainScanRechargeParams.ruleId = "" + params.ruleId
                createUrlForMainScanRechargeParams.balance = "" + params.balance
                createUrlForMainScanRechargeParams.shopName = LoginCtrl.getInstance().userModel.shopName
                createUrlForMainScanRechargeParams.orderAmt = suAmt
                createUrlForMainScanRechargeParams.openId = params.openId
                createUrlForMainScanRechargeParams.orderNo = generateOrderNo()
                createUrlForMainScanRechargeParams.promoterNo = params.promoterNo
                createUrlForMainScanRechargeParams.free = "" + params.freeAmt
                createUrlForMainScanRechargeParams.freePoint = "" + params.freePoint
                toMainScan(createUrlForMainScanRechargeParams, suAmt)
            } else if (currentPayType.isScanPay) {
                if (printModel != null) {
                    printModel!!.payType = ConfigResHelper.getString(R.string.vip_scan_code_pay)
                }
                params.payType = ""
                isCashRecharge = false
                toScanCode()
            } else if (currentPayType.isCashPay) {
                if (printModel != null) {
                    printModel!!.payType =  ConfigResHelper.getString(R.string.vip_cash_pay)
                }
                // Cash sends payType "CASH" with an empty barcode, so a stale barcode is not sent.
                params.payType = "CASH"
                params.barCode = ""
                isCashRecharge = true
                rechargeOrBuyAction()
            } else {
                // Any other pay type is sent by its payId, and the ticket shows its payName.
                if (printModel != null) {
                    printModel!!.payType = currentPayType.payName
                }
                params.payType = currentPayType.payId
                params.barCode = ""
                isCashRecharge = false
                rechargeOrBuyAction()
            }
        }
        return true
    }


    override fun updatePayType() {

    }


    /**
     * Fetches the member's rules and reopens this screen with them. An empty or null list finishes
     * the screen, and a failed call shows the server message.
     */
    fun loadMerRule() {


        if (vipModel == null) {
            return
        }
        DataManager.getInstance().getMerRule(vipModel!!.openId, object :
            OnDataListener<MutableList<RechargeRuleModel>> {
            override fun callBack(status: HttpStatus<MutableList<RechargeRuleModel>>) {
                if (status.success) {
                    val data = status.obj
                    if (data == null || data.isEmpty()) {
                        finish()
                        return
                    }
                    if (null != data && data.isNotEmpty()) {
                        val ruleTypeMaps: MutableMap<String, RechargeRuleModel?> =
                            LinkedHashMap()
                        val fixedAmountList: MutableList<RechargeRuleModel> = arrayListOf()
                        // Fixed-amount rules are collected in reverse arrival order and leave a
                        // null entry under their type. Other rules map by type, and a later rule
                        // of the same type replaces an earlier one. LinkedHashMap keeps first-seen
                        // key order, which becomes the tab order. For example, rules fixA,
                        // biliRule and fixB in that order give the list [fixB, fixA] and the map
                        // {fixed type: null, proportional type: biliRule}.
                        try {
                            for (value in data) {
                                if (value.isFixedAmountType) {
                                    fixedAmountList.add(0, value)
                                    ruleTypeMaps[value.ruleType] = null
                                } else {
                                    ruleTypeMaps[value.ruleType] = value
                                }
                            }
                        } catch (e: Exception) {
                            // An exception stops the grouping partway, but the screen is still
                            // relaunched with whatever was collected.
                            e.printStackTrace()
                        }
                        VipRechargeActivity.toThere(
                            this@VipRechargeActivity,
                            vipModel,
                            fixedAmountList,
                            ruleTypeMaps
                        )
                    }
                } else {
                    AppInfoUtils.toast(status.msg)
                }
            }
        })

    }

    /**
     * Each call gives a fresh ticket model, so values from an earlier recharge do not carry over
     * into it.
     */
    override fun createPrintModel() {
        printModel = RechargePrintModel()
    }

    /**
     * Finishes a successful recharge. The result string is parsed as RechargeRes; a parse failure
     * or empty result leaves the balance and ticket fields as confirmAction set them. The print
     * time defaults to now unless the response carries payTime.
     */
    override fun printTicket(objResult: Any?) {
        //拿会员余额更新（加上赠送金额）
        val result = if (objResult == null) "" else objResult.toString()
        printModel!!.time = StringHelp.currentDateAndTime()
        if (!TextUtils.isEmpty(result)) {
            var rechargeRes: RechargeRes? = null
            try {
                rechargeRes = ObjectJsonMapper.parseJsonObject(result, RechargeRes::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (rechargeRes != null) {
                // For main-scan orders the response balance is added to the current balance;
                // otherwise it replaces it. For example, balance 1000 with a main-scan response of
                // 6000 gives 7000, and a non-main-scan response of 7000 also gives 7000.
                if (this.params?.isUseMainScan == true) {
                    if (vipModel != null) vipModel!!.setBalance((if (vipModel != null) vipModel!!.balance + rechargeRes.balance else null)!!)
                } else if (vipModel != null) {
                    vipModel!!.setBalance(rechargeRes.balance)
                }
                // The ticket's expected balance is replaced by the member's updated balance only
                // when the response balance is above 0.
                if (rechargeRes.balance > 0L) {
                    if (printModel != null)
                        printModel!!.curMoney = vipModel!!.balance
                }
                if (!TextUtils.isEmpty(rechargeRes.payName)) {
                    if (printModel != null)
                        printModel!!.payType = rechargeRes.payName
                }
                if (!TextUtils.isEmpty(rechargeRes.payTime)) {
                    if (printModel != null)
                        printModel!!.time = rechargeRes.payTime
                }
            }
        }
        if (printModel != null)
            // The ticket shows the promoter name currently displayed, or the member's
            // promoterNoTxt when that text is empty.
            printModel!!.promoter = promoterTv?.text.toString()
        if (TextUtils.isEmpty(printModel?.promoter)) {
            if (printModel != null)
                printModel!!.promoter = vipModel?.promoterNoTxt
        }
        // Resets the inputs and returns to the first tab for the next recharge. promoterTv keeps
        // its text and tag, so the chosen promoter carries over.
        vipFixedAmtRechargeView?.setSelectIndex(-1)
        defineChargeView?.clearView()
        biliRechargeView?.clearView()
        payTypeView?.getCurrentPayType()
        currentRuleModel = null
        tabLayout?.currentTab = 0
        selectTabData(0)
        memberInfoView?.setModel(vipModel)
        // Refreshes params with the updated balance, because initData is not rerun here.
        this.params?.openId = vipModel?.openId
        this.params?.balance = vipModel?.balance
        this.params?.terminal = LMAppConfig.appSn

        PrintManager.getInstance().printRechargeInfo(printModel)
    }

    /**
     * A main-scan order is queried by params.mainScanOrderNo, any other order by mchntOrderNo. The
     * result goes to queryStatusCallBack.
     */
    override fun queryStatusAction(isQueryMainScan: Boolean) {
        super.queryStatusAction(isQueryMainScan)
        val orderNo =
            if (isQueryMainScan) this.params?.mainScanOrderNo else this.params?.mchntOrderNo
        DataManager.getInstance().rechargeQuery(
            orderNo, this.params?.openId, queryStatusCallBack
        )
    }

    /**
     * Shows a non-cancelable progress dialog, then sends the filled params. The result is handled
     * by rehargeBuyCallBack.
     */
    override fun rechargeOrBuyAction() {
        super.rechargeOrBuyAction()
        ActivityManager.getInstance().showDialog("充值中...", false)
        DataManager.getInstance().rechagrePay(this.params as BaseVipChargeParams.VipChargeParams?, rehargeBuyCallBack)
    }

}
