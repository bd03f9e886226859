/*
 * Shows a member's times-card list and, when opened for a pending order, lets the user pick cards
 * and returns the chosen set to the caller. toThereForPayOrder creates a new companion-level
 * MutableLiveData, observes it with the caller's lifecycle, and passes the order number and
 * already chosen card ids as extras. onCreate reads the model and the selection flag, loads and
 * parses the order, then inflates the layout. initViews fills the list and wires the submit and
 * title-back buttons, which post the selection to that LiveData before finishing. onDestroy clears
 * the holder once the screen is finishing.
 */
package com.talvatia.pay.saas.activity.vip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.databinding.ActivityTmCardListBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.OrderModel
import com.talvatia.pay.saas.model.vip.CustomerModel
import com.talvatia.pay.saas.model.vip.TMCardModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.vip.VipTimesCardListView
import kotlin.jvm.JvmStatic

class VipTmCardListActivity : BaseActivity() {
    var vipModel: CustomerModel? = null

    /** 是否加油业务*/
    private var isGasBusi = false
    protected var timesCardListView: VipTimesCardListView? = null

    companion object{
        const val INTENT_VIP_SELECT_CARD = "vip_select_card"
        const val INTENT_VIP_SELECT_TM_CARDS = "vip_selected_tm_cards"
        /**
         * 待支付订单的订单号
         * */
        const val INTENT_VIP_SELECT_ORDER = "vip_order"

        /**
         * Held in the companion so the launching screen and this activity share it; every post
         * uses ?., so nothing is delivered while it is null.
         */
        private var liveData: MutableLiveData<MutableSet<TMCardModel>>? = null

        @JvmStatic
        fun toThere(activity: Activity, model: CustomerModel, canSelect: Boolean){
            Intent().apply {
                setClass(activity, VipTmCardListActivity::class.java)
                putExtra("_model", model)
                putExtra(INTENT_VIP_SELECT_CARD, canSelect)
                activity.startActivity(this)
            }
        }

        /**
         * @param selectSet 已经选择了的产品
         * */
        @JvmStatic
        fun toThereForPayOrder(activity: Activity, model: CustomerModel, orderModel: OrderModel, selectSet: Set<TMCardModel>, observer: Observer<MutableSet<TMCardModel>>){
            Intent().apply {
                setClass(activity, VipTmCardListActivity::class.java)
                putExtra("_model", model)
                putExtra(INTENT_VIP_SELECT_ORDER, orderModel.orderNo)
                // Starts a fresh holder so no selection left from an earlier launch reaches the
                // new observer.
                liveData = MutableLiveData()
                // The observer is attached only when the caller is a LifecycleOwner; otherwise the
                // posted selection reaches no one.
                if(activity is LifecycleOwner){
                    liveData?.observe(activity, observer)
                }
                // Only ids travel in the Intent: cards with timesCardId 3 and 7 become [3, 7],
                // which initViews gives to the list view as the default selection.
                val array = ArrayList<Int>().apply {
                    selectSet.forEach {
                        add(it.timesCardId)
                    }
                }
                putIntegerArrayListExtra(INTENT_VIP_SELECT_TM_CARDS, array)

                // Pay-order launches always enable selection, so onCreate goes on to load the
                // order.
                putExtra(INTENT_VIP_SELECT_CARD, true)

                activity.startActivity(this)
            }
        }
    }

    private var canSelectCard: Boolean = false
    private var orderModel: OrderModel? = null
    lateinit var binding: ActivityTmCardListBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws if the base model is not a CustomerModel.
        vipModel = model as CustomerModel
        canSelectCard = intent.getBooleanExtra(INTENT_VIP_SELECT_CARD, false)
        super.onCreate(savedInstanceState)

        if(intent.hasExtra(INTENT_VIP_SELECT_ORDER)){
            if (canSelectCard) {
                // The order number was stored as a Long, so it is read back as one, with 0 when
                // absent. If no order is found, the return skips inflating the layout.
                val orderNo = intent.getLongExtra(INTENT_VIP_SELECT_ORDER, 0)
                orderModel = SqliteProductManager.getInstance().findOrder(orderNo)
                orderModel?.apply {
                    parseWithJSON()
                }
                if(orderModel == null){
                    AppInfoUtils.toast("订单有误！")
                    finish()
                    return
                }
            }
        }

        // Falls back to non-gas wording when there is no user model.
        isGasBusi = LoginCtrl.getInstance().userModel?.isBusiGas ?: false

        binding = ActivityTmCardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Drops the shared LiveData once this screen is finishing so it does not outlive it; the next
     * toThereForPayOrder creates a new one.
     */
    override fun onDestroy() {
        // Only a real finish clears it; a recreation for a configuration change keeps the holder
        // so the new instance can still post.
        if (isFinishing) {
            liveData = null
        }
        super.onDestroy()
    }

    /**
     * 有底部按钮的
     * 返回选择的限次部分的产品
     * */
    override fun initViews() {
        val selectTmCards = intent.getIntegerArrayListExtra(INTENT_VIP_SELECT_TM_CARDS)

        binding.titleBaseView.setLeftClickListener { finish() }
        if (isGasBusi) {
            binding.titleBaseView.setTitle("我的油卡")
        } else {
            binding.titleBaseView.setTitle("我的次卡")
        }


        timesCardListView = binding.cardListView
        timesCardListView?.setDefaulData(selectTmCards)
        // Both !! throw if the member model was not set in onCreate.
        timesCardListView?.setData(vipModel!!, orderModel, vipModel!!.userTimesCardList, canSelectCard)
        // Submit appears only when selecting against a loaded order, because only then does an
        // observer expect a result.
        if(canSelectCard && orderModel != null){
            binding.sumbitBtn.visibility = View.VISIBLE
            binding.btnFl.visibility = View.VISIBLE
            binding.sumbitBtn.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // postValue delivers later on the main thread, and LiveData passes it on only
                // while the caller's lifecycle is at least started.
                liveData?.postValue(timesCardListView?.selectCards)
                finish()
            }
        }
        // Replaces the listener set above, so leaving through the title bar in order mode also
        // returns the current selection.
        binding.titleBaseView.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setLeftClickListener
            }
            if(canSelectCard && orderModel != null){
                liveData?.postValue(timesCardListView?.selectCards)
            }
            finish()
        }
    }
}
