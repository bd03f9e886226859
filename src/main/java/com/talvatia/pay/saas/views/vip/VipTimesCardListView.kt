/*
 * A LinearLayout that lists a member's cards in a RecyclerView in one of three modes: buying a
 * card (single choice from the merchant's cards), paying an order (multi-choice from the cards
 * usable for that order), or plain display. setData picks the mode, resets the list and selection,
 * and either fills the list directly or starts a load whose callback fills cardList, toggles the
 * empty view and applies selections. In pay mode, handleOrderProductCount must run before the load
 * so that timeCardUsedMap holds the order's per-product quantities. handleCurrentCheck then shares
 * those quantities out across the chosen cards. The adapter reads selectCards on every bind, so
 * each selection change ends with notifyDataSetChanged, and buy-mode choices are reported through
 * listener.
 */
package com.talvatia.pay.saas.views.vip

import android.content.Context
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ViewVipTimesCardListBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.OrderModel
import com.talvatia.pay.saas.model.vip.CustomerModel
import com.talvatia.pay.saas.model.vip.TMCardModel
import com.talvatia.pay.saas.model.vip.UserCardModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.ui.relecyclerViewGrallery.CardAdapterHelper
import com.talvatia.pay.ui.relecyclerViewGrallery.CardScaleHelper

class VipTimesCardListView : LinearLayout {
    /**
     * Built once in initView over cardList; cardList is only cleared and refilled in place, never
     * reassigned, and each refill is followed by notifyDataSetChanged.
     */
    internal var adapter: QuickAdapter<TMCardModel>? = null
    internal var cardList: MutableList<TMCardModel> = ArrayList()
    /**
     * Insertion-ordered set of chosen cards; convert marks a row selected via contains, so
     * TMCardModel equality decides which rows look checked. handleCurrentCheck replaces its whole
     * content on each call.
     */
    internal var selectCards: LinkedHashSet<TMCardModel> = LinkedHashSet()//会员选择的支付
    /**
     * Set to the tapped row's bind-time position in buy mode and to -1 when a selected times card
     * is tapped again; selectedItemToTop scrolls to it.
     */
    var selectedIndex: Int = 0//商品购买时选中的次卡
    /**
     * Maps a product's relateGoodsId to the total units the order needs deducted. It is filled by
     * handleOrderProductCount and only read through a clone in handleCurrentCheck, so it keeps the
     * order totals between calls.
     */
    private var timeCardUsedMap: LongSparseArray<Long>? = LongSparseArray<Long>()//订单商品对应的扣减次数
    /**
     * Read once in the constructor from the logged-in user; false when there is no user model.
     */
    private var isGasBusi: Boolean = false
    /**
     * Comes from the buy_card XML attribute (default false) and must be set before initView, which
     * picks orientation, labels and row behaviour from it; changing it later does not redo that
     * setup.
     */
    var forBuyCard: Boolean = false
    /**
     * timesCardId values that loadTimeCardList auto-checks once the usable cards arrive; only
     * replaced by setDefaulData.
     */
    var defautList: MutableList<Int> = arrayListOf()
    /**
     * Created lazily by either "more" button, shared by both, and dismissed and cleared in
     * onDetachedFromWindow.
     */
    var commonDialog: CommomDialog? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * isGasBusi and forBuyCard are assigned before initView because initView branches on both.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val loginRespModel = LoginCtrl.getInstance().userModel
        this.isGasBusi = if (loginRespModel == null) false else loginRespModel.isBusiGas()

        defautList = mutableListOf()


        binding = ViewVipTimesCardListBinding.bind(inflate(context, R.layout.view_vip_times_card_list, this))
        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.VipTimesCardListView)
        this.forBuyCard = typedArray.getBoolean(R.styleable.VipTimesCardListView_buy_card, false)
        typedArray.recycle()
        initView()
    }

    lateinit var binding: ViewVipTimesCardListBinding

    /**
     * Creates a fresh LinearLayoutManager on every call, keeps it in layoutManager and applies the
     * orientation; a null RecyclerView leaves everything unchanged.
     */
    private fun setLinearLayoutManager(rv: RecyclerView?, orientation: Int) {
        if (rv == null) {
            return
        }
        layoutManager = LinearLayoutManager(rv.context);

        if (layoutManager != null) {
            layoutManager!!.orientation = orientation
        }
        rv.layoutManager = layoutManager
    }

    var layoutManager: LinearLayoutManager? = null
    /**
     * Only the gas-business buy case gets a horizontal list with CardScaleHelper starting at item
     * 0 and a non-null CardAdapterHelper; every other case gets a vertical list, so the adapter's
     * helper hooks below run only in that one case. The empty-view text and title use the card
     * label chosen here.
     */
    fun initView() {
        var mCardAdapterHelper: CardAdapterHelper? = null
        var remainWheel = if (isGasBusi) "油卡" else "次卡"
        if (isGasBusi) {
            if (forBuyCard) {
                mCardAdapterHelper = CardAdapterHelper()
                val mCardScaleHelper = CardScaleHelper()
                mCardScaleHelper.currentItemPos = 0
                mCardScaleHelper.attachToRecyclerView(binding!!.tmCardRw)
                RecyclerViewUitl.setHorizontal(binding!!.tmCardRw)

                binding!!.tmCardRw.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            mCardScaleHelper.currentItemPos
                            cardList.size
                        }
                    }
                })
            } else {
                RecyclerViewUitl.setVertcal(binding!!.tmCardRw)
            }
        } else {
            RecyclerViewUitl.setVertcal(binding!!.tmCardRw)
            remainWheel = "次卡"
        }

        (binding!!.emptyDataView).setNoDataTv(if (forBuyCard) "暂无可购买$remainWheel" else "暂无数据")

        (binding!!.buyCardTitleTv).text = "选择${remainWheel}类型："
        adapter = object : QuickAdapter<TMCardModel>(cardList) {
            override fun getLayoutId(type: Int): Int {
                return R.layout.item_vip_time_card_info
            }

            // mCardAdapterHelper is captured from initView, so it is null outside the gas buy case
            // and this call is skipped.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val vh = VH.get(parent, getLayoutId(viewType))
                mCardAdapterHelper?.onCreateViewHolder(parent, vh.itemView)
                return vh
            }

            override fun onBindViewHolder(holder: VH, position: Int) {
                mCardAdapterHelper?.onBindViewHolder(holder.itemView, position, itemCount)
                super.onBindViewHolder(holder, position)
            }

            // Builds the limit text in sb by mode and attaches the click handlers; row state is
            // fully recomputed here on each bind.
            override fun convert(holder: VH, data: TMCardModel, position: Int) {
                holder.setText(R.id.tmCardNmTv, data.cardName)
                holder.setText(R.id.validDateTv, data.showUseUntilTime())
                val selectIv = holder.getView<ImageView>(R.id.selectIv)
                val supporRl = holder.getView<View>(R.id.supporRl)
                holder.setText(R.id.supportShopTv, data.shopName)

                holder.setText(R.id.supportProductTv, data.goodsName)

                val sb = StringBuilder()
                // Checked state comes only from selectCards, which is why every selection change
                // must be followed by notifyDataSetChanged.
                selectIv.isSelected = selectCards.contains(data);
                // Buy mode overwrites the validity text with canUseTxt and shows the price
                // formatted from fen.
                if (forBuyCard) {
                    holder.setText(R.id.validDateTv, "有效期：${data.canUseTxt}")

                    sb.append(StringHelp.formatSymbolMoneyFen(data.price))
                    selectIv.visibility = View.VISIBLE
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (ClickUtils.isFastDoubleClick()) {
                                return
                            }
                            // position is the one captured when the row was bound.
                            selectedIndex = position
                            selectTMCard(data)
                        }
                    })
                } else if (canSelect) {
                    //mult select model
                    selectIv.visibility = View.VISIBLE
                    if (data.isTimesCard) {
                        if (data.totalUsableTimes <= 0) {
                            sb.append("不限")
                        } else {
                            sb.append(data.totalUsableTimes)
                        }
                        sb.append("次")
                    } else {
                        sb.append(StringHelp.formatSymbolMoneyFen(data.totalUsableTimes))
                    }
                    if (data.productUseTimes > 0) {
                        sb.append("（已使用").append(data.productUseTimes).append("次）")
                    }
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (ClickUtils.isFastDoubleClick()) {
                                return
                            }
                            // Tapping toggles: an unselected card is checked, a selected one is
                            // unchecked.
                            if (!selectCards.contains(data)) {
                                handleCurrentCheck(data, true)
                            } else {
                                handleCurrentCheck(data, false)
                            }

                        }
                    })
                    supporRl.visibility = View.GONE
                } else {
                    // Display mode: a times card with timesLimitFlag 0 reads as unlimited whatever
                    // its totalUsableTimes; otherwise the count is shown with "次可用".
                    if (data.isTimesCard) {
                        if (data.timesLimitFlag == 0) {
                            sb.append("不限次数")
                        } else {
                            sb.append(data.totalUsableTimes)
                            sb.append("次可用")
                        }
                    } else {
                        sb.append(StringHelp.formatSymbolMoneyFen(data.totalUsableTimes))
                    }
                    selectIv.visibility = View.GONE
                }
                holder.setText(R.id.tmCardLimitTv, sb.toString())
                val moreShopRv = holder.getView<TextView>(R.id.moreShopRv)
                // Both "more" buttons reuse commonDialog and only change its title and content
                // before showing it.
                moreShopRv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return
                        }
                        if (commonDialog == null) {
                            commonDialog = CommomDialog(binding.getRoot().getContext())
                            commonDialog?.setCanceledOnTouchOutside(true);
                        }
                        commonDialog?.setContent(data.shopName);
                        commonDialog?.setTitle("支持门店");
                        commonDialog?.show();
                    }
                })

                val moreProductRv = holder.getView<TextView>(R.id.moreProductRv)
                moreProductRv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return
                        }
                        if (commonDialog == null) {
                            commonDialog = CommomDialog(binding.getRoot().getContext())
                            commonDialog?.setCanceledOnTouchOutside(true);
                        }
                        commonDialog?.setContent(data.goodsName);
                        commonDialog?.setTitle("适用商品");
                        commonDialog?.show();
                    }
                })
            }
        }
        binding.tmCardRw.adapter = adapter
    }

    fun selectedItemToTop() {
        // Casts the list's layout manager to LinearLayoutManager; both orientation paths in
        // initView are expected to leave one installed.
        RecyclerViewUitl.MoveToPosition(binding.tmCardRw.getLayoutManager() as LinearLayoutManager, binding.tmCardRw, selectedIndex)
    }

    /**
     * 商品选择/购买次卡
     *
     */
    fun selectTMCard(model: TMCardModel) {
        // Buy mode keeps at most one card: tapping a new card replaces the selection; tapping the
        // selected times card clears it and sets selectedIndex to -1; tapping the selected
        // non-times card returns early, so the listener is not called.
        if (forBuyCard) {
            if (selectCards.contains(model)) {
                if (!model.isTimesCard) {
                    return
                } else {
                    selectedIndex = -1
                    selectCards.clear()
                }
            } else {
                selectCards.clear()
                selectCards.add(model)
            }
            adapter?.notifyDataSetChanged()
        }
        // Outside buy mode the selection is untouched here, but the listener still receives the
        // current set.
        listener?.selectCard(selectCards, forBuyCard)
    }


    fun setDefaulData(list: MutableList<Int>?) {
        // A null or empty list keeps the previous defaults instead of clearing them.
        if (list != null && list.isNotEmpty()) {
            defautList.clear()
            defautList.addAll(list)
        }
    }

    var listener: SelectCardCallback? = null
    /**
     * Same as the full overload with no order.
     */
    fun setData(vipModel: CustomerModel, list: List<TMCardModel>, forPayOrder: Boolean = false) {
        setData(vipModel, null, list, forPayOrder)
    }

    var vipModel: CustomerModel? = null
    /**
     * Clears the list and selection, then canSelect follows forPayOrder except in buy mode, where
     * it is forced true. Buy and pay modes ignore list and load their own data. In pay mode
     * handleOrderProductCount must come before loadTimeCardList so the deduction totals exist when
     * defaults are auto-checked. Only display mode uses list directly.
     */
    fun setData(vipModel: CustomerModel, orderModel: OrderModel?, list: List<TMCardModel>, forPayOrder: Boolean = false) {
        this.vipModel = vipModel
        cardList.clear()
        selectCards.clear()
        this.canSelect = forPayOrder
        if (forBuyCard) {
            this.canSelect = true
            binding.buyCardTitleTv.visibility = View.GONE
            loadMerCardList()
        } else {
            if (forPayOrder) {
                this.orderModel = orderModel
                handleOrderProductCount()
                loadTimeCardList()
                binding.buyCardTitleTv.visibility = View.VISIBLE
            } else {
                cardList.addAll(list)
                adapter?.notifyDataSetChanged()
                if (cardList.isEmpty()) {
                    binding.emptyDataView.visibility = View.VISIBLE
                    binding.tmCardRw.visibility = View.GONE
                } else {
                    binding.emptyDataView.visibility = View.GONE
                    binding.tmCardRw.visibility = View.VISIBLE
                }
                binding.buyCardTitleTv.visibility = View.GONE
            }
        }
    }

    var orderModel: OrderModel? = null

    /**
     * Fetches with type "01" for gas businesses and "00" otherwise. On success, price is copied
     * into tmpPrice and the first card is auto-selected, which in buy mode selects it and notifies
     * the listener. On failure recordCtrlList stays null, so the empty view shows.
     */
    private fun loadMerCardList() {
        val typeWheel = if (isGasBusi) "01" else "00"
        DataManager.getInstance().getMerCardList(typeWheel, vipModel?.openId, object : OnDataListener<List<TMCardModel>> {
            override fun callBack(status: HttpStatus<List<TMCardModel>>) {
                var recordCtrlList: MutableList<TMCardModel>? = null
                if (status.success) {
                    recordCtrlList = status.obj as MutableList<TMCardModel>
                    cardList.clear()
                    recordCtrlList?.forEach {
                        it.tmpPrice = it.price
                        cardList.add(it)
                    }
                    if (cardList.isNotEmpty())
                        selectTMCard(cardList.first())
                }
                adapter?.notifyDataSetChanged()
                if (recordCtrlList == null || recordCtrlList.isEmpty()) {
                    binding.emptyDataView.visibility = View.VISIBLE
                    binding.tmCardRw.visibility = View.GONE
                } else {
                    binding.emptyDataView.visibility = View.GONE
                    binding.tmCardRw.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * 获取符合条件的次卡
     */
    fun loadTimeCardList() {
        ActivityManager.getInstance().showDialog()
        // Needs setData to have stored a vipModel first; the order number may be null when no
        // order was given.
        DataManager.getInstance().getUserCardList(orderModel?.getOrderNoStr(), vipModel!!.openId, object : OnDataListener<Any?> {
            override fun callBack(status: HttpStatus<Any?>?) {
                // List and selection are cleared even when the request failed, so a failure ends
                // in the empty view.
                cardList.clear()
                selectCards.clear()
                val tmList: MutableList<TMCardModel> = ArrayList()
                if (status != null && status.success) {
                    val data = status.obj as UserCardModel
                    data.usableCardList.forEach {
                        cardList.add(it)
                        // A card is queued for auto-check when its timesCardId matches any default
                        // id; break stops duplicate defaults from queuing it twice.
                        for (one in defautList) {
                            if (one == it.timesCardId) {
                                tmList.add(it)
                                break
                            }
                        }
                    }
                }

                adapter?.notifyDataSetChanged()
                if (cardList.isEmpty()) {
                    binding.emptyDataView.visibility = View.VISIBLE
                    binding.tmCardRw.visibility = View.GONE
                } else {
                    ActivityManager.getInstance().showDialog()
                    binding.emptyDataView.visibility = View.GONE
                    binding.tmCardRw.visibility = View.VISIBLE
                    // Queued default cards are checked one by one 500 ms later, and each
                    // handleCurrentCheck call reshares the order totals from scratch.
                    binding.tmCardRw.postDelayed(object : Runnable {
                        override fun run() {
                            tmList.forEach {
                                handleCurrentCheck(it, true)
                            }
                        }

                    }, 500)
                }
                ActivityManager.getInstance().dismissDialog()
            }
        })
    }

    /**
     * 处理订单商品实际的自动扣减次数
     */
    fun handleOrderProductCount() {
        // Starts from an empty map; with no order it stays empty, so no card later gets a
        // deduction.
        timeCardUsedMap?.clear()
        if (orderModel == null) {
            return
        }
        orderModel!!.getDetailList().forEach {
            // Deleted lines and lines with zero or negative quantity add nothing.
            if (it.isDelete() || it.goodsNumber <= 0) return@forEach
            // Quantity is floored, so 2.7 becomes 2; for goods whose name ends with a pump suffix,
            // the pay amount truncated to a long is used instead.
            var count = Math.floor(it.goodsNumber).toLong()
            if (it.goodsName.endsWith("号油枪") || it.goodsName.endsWith("号枪")) {
                count = it.getGoodsPayAmt().toLong()
            }
            // Lines whose product is not found in the local SQLite store are skipped.
            val product = SqliteProductManager.getInstance().findProductSimple(it.goodsId)
            if (product != null) {
                XLog.i("会员次卡    订单商品  ： ${product.goodsName}  商品ID： ${product.relateGoodsId} GoodsPayAmt : ${it.getGoodsPayAmt()}  count : $count")
                // Lines sharing a relateGoodsId add up: quantities 2 and 3 give 5.
                if (timeCardUsedMap?.indexOfKey(product.relateGoodsId!!)!! > -1) {
                    count += timeCardUsedMap?.get(product.relateGoodsId!!)!!
                }
                timeCardUsedMap?.put(product.relateGoodsId!!, count)
            }
        }
    }

    /**
     * 选中或取消选中一个次卡
     */
    fun handleCurrentCheck(currtModel: TMCardModel?, check: Boolean) {
        // Works on a clone so the order totals survive for the next call. Checking a times card
        // gives it first claim: each linked product with defaultTimes > 0 takes min(remaining,
        // defaultTimes), for example remaining 5 and defaultTimes 3 gives selectNum 3 and leaves
        // 2. The cards already selected then share what is left.
        val tmpMap = timeCardUsedMap!!.clone()
        val selectList: MutableSet<TMCardModel> = HashSet()
        if (currtModel!!.isTimesCard) {
            currtModel.allSelect(check)
            if (check) {
                currtModel.cardRelateList.forEach {
                    if (it.defaultTimes <= 0) return@forEach
                    it.select = check
                    val productId = it.goodsId
                    XLog.i(" 会员次卡   次卡名称 ${currtModel.cardName}  ${currtModel.timesCardId}   defaultTimes :    ${it.defaultTimes}  商品ID： $productId  tmpMap : $tmpMap")
                    if (tmpMap.indexOfKey(productId) > -1) {
                        val used = Math.min(tmpMap.get(productId)!!, it.defaultTimes)
                        var count = tmpMap.get(productId)!! - used
                        it.selectNum = used
                        tmpMap.put(productId, count)
                    }
                }
                selectList.add(currtModel)
            } else {
                XLog.i(" 会员次卡 111 选择商品数：  ${selectCards.size}")
                // Unchecking removes the card first, so the remaining cards are reshared from the
                // full order totals.
                selectCards.remove(currtModel)
                XLog.i(" 会员次卡 222 选择商品数：  ${selectCards.size}")
            }

            // When checking, the new card is not yet in selectCards, so this loop reshares only
            // among the earlier cards.
            selectCards.forEach() { cardModel ->
                var hasSelect = false
                if (cardModel.isTimesCard) {
                    cardModel.cardRelateList.forEach goodsEnd@{

                        // Products with defaultTimes <= 0 are skipped unless already marked
                        // selected.
                        if (it.defaultTimes <= 0 && !it.select) return@goodsEnd

                        val productId = it.goodsId
                        if (tmpMap.indexOfKey(productId) > -1) {
                            val count: Long = tmpMap.get(productId)!!
                            if (count > 0) {
                                val leftCount: Long
                                // With count 2 and defaultTimes 3, selectNum becomes 2 and the
                                // product's remainder drops to 0; products with nothing left are
                                // unselected.
                                if (count >= it.defaultTimes) {
                                    leftCount = count - it.defaultTimes
                                    it.selectNum = it.defaultTimes
                                } else {
                                    leftCount = 0
                                    it.selectNum = count
                                }
                                tmpMap.put(productId, leftCount)
                                it.select = true
                                hasSelect = true
                            } else {
                                it.selectNum = 0;
                                it.select = false;
                            }
                        } else {
                            it.selectNum = 0;
                            it.select = false;
                        }
                    }
                }
                // An earlier card stays selected only if at least one of its products still
                // received a positive count; the others drop out of the selection.
                if (hasSelect) {
                    selectList.add(cardModel)
                }
            }
        } else {
            // A non-times card replaces the whole selection, times cards included: checked leaves
            // only it, unchecked leaves nothing.
            selectList.clear()
            if (check) {
                selectList.add(currtModel)
            }
        }
        selectCards.clear()
        selectCards.addAll(selectList)
        adapter?.notifyDataSetChanged()

    }

    /**
     * Returns the same set instance the view keeps changing, not a snapshot.
     */
    fun getSelectedTmCards(): Set<TMCardModel> {
        return selectCards
    }


    var canSelect: Boolean = false

    interface SelectCardCallback {
        /**
         * Receives the current selection and whether the view is in buy mode.
         */
        fun selectCard(selectCards: Set<TMCardModel>, isBuyCard: Boolean)
    }

    /**
     * Dismisses the shared dialog so it does not outlive the view; the next "more" tap creates a
     * new one.
     */
    override fun onDetachedFromWindow() {
        if (commonDialog != null) {
            commonDialog?.dismiss()
            commonDialog = null
        }
        super.onDetachedFromWindow()
    }
}
