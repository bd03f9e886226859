/*
 * Provides the shared screen for browsing, searching and picking products by category: a category
 * list on one side, the products of the chosen category in the main list, and a search mode that
 * swaps the main layout for a results layout while the search field has focus. Categories are
 * loaded on a background coroutine, which posts UPDATE_PRODUCT_TYPE to the main-thread handler;
 * the handler fills the category adapter and selects the first category through
 * onProductTypeClick, loadDataList and loadProductListAndRefresh. Search text is debounced by
 * re-posting SEARCH_PRODUCTS, which runs searchProduct; searchProduct then posts
 * SEARCH_UPDATE_PRODUCT to refresh the results view. Browsing, paging and search all share one
 * productQueryParams object, and the isActive/isLoadPending pair serializes product loads.
 * EventBus events for product updates, sell-outs and cart changes re-run these loads or refresh
 * the adapters; registration happens in initView and unregistration in onDestroyView.
 */
package com.talvatia.pay.saas.fragment.product

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.ProductInfoActivity
import com.talvatia.pay.saas.activity.stock.StockReturnConfrimActivity
import com.talvatia.pay.saas.adapter.ProductAdapter
import com.talvatia.pay.saas.adapter.ProductTypeAdapter
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.constants.AppConst.ShopCartScenes
import com.talvatia.pay.saas.databinding.FragmentProductListBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.listener.OnItemMultiClickListener
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.manager.ShopCartManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.message.ShopCartMessage
import com.talvatia.pay.saas.model.CartActionModel
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AnimatorUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.Logger
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView
import com.talvatia.pay.ui.tab.top.FyTabTopInfo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.DialogInterface
import android.util.Log
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.activity.ConfirmDishsActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.OnCancelReasonListener
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.message.BooleanMessage
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.views.NoDataView
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the click listener for both the category adapter and the two product adapters.
 * Subclasses can override loadProductTypeList, loadProductList, clearData and syncProduct to
 * change where data comes from or what clearing does.
 */
abstract class BaseProductTypeFragmentTestNew : BaseProductFragment(),
    ProductTypeAdapter.OnProductTypeClickListener,
    OnItemMultiClickListener {
    /**
     * Null until initView binds mRootView, so every view access goes through a safe call and does
     * nothing before binding.
     */
    protected var binding: FragmentProductListBinding? = null
    protected var productTypeAdapter: ProductTypeAdapter? = null
    protected var searchAdapter: ProductAdapter? = null
    protected var productAdapter: ProductAdapter? = null
    protected var keyBoardDialog: KeyBoardDialog? = null
    /**
     * Index of the selected category in productTypelList. loadData moves it by one in DB mode, and
     * loadDataList does nothing but finish the refresh when it is not below the list size.
     */
    protected var productTypeIndex = 0
    /**
     * Read from the logged-in user in initView. Together with mDeskModel and its table state, it
     * decides whether the hand action button is shown.
     */
    protected var isDeskBusi = false
    private var productTypeLayoutManager: LinearLayoutManager? = null
    internal var productLayoutManager: LinearLayoutManager? = null
    /**
     * Row view of the most recent simple click. A SHOP_CART event uses it as the start point of
     * the add animation and then clears it.
     */
    private var animationView: View? = null
    /**
     * Supplies the title in onResumeCommon, the table state checks in initView and orderCancel,
     * and the argument to deskCancel. It is set to null after a successful desk cancel.
     */
    protected var mDeskModel: DeskInfoModel? = null

    private val UPDATE_UI = 1
    private val SEARCH_UPDATE_PRODUCT = 3
    /**
     * Posted 100 ms late by loadProductTypesAndRefresh, with any pending copy removed first, so
     * only the newest category load updates the UI.
     */
    internal val UPDATE_PRODUCT_TYPE = 2
    /**
     * Carries the search text in msg.obj. Each sender removes pending copies before posting, so a
     * burst of edits leads to one search for the last text.
     */
    private val SEARCH_PRODUCTS = 4
    /**
     * Besides guarding loadDataList, it is read in initView to decide whether the progress dialog
     * is shown before categories load.
     */
    internal var isActive = false
    /**
     * Set when loadDataList is called during a running load. loadProductListAndRefresh consumes it
     * once, so several requests made during one load collapse into a single rerun that uses the
     * latest productTypeIndex and typeId.
     */
    private var isLoadPending = false
    /**
     * Claimed with compareAndSet in loadProductTypes and released 200 ms after the category UI
     * update is posted. Calls made while it is held are dropped, not queued.
     */
    var isLoadType: AtomicBoolean = AtomicBoolean(false)
    /**
     * Replaced only inside withContext(Dispatchers.Main), and read by the handler and loadDataList
     * on the main thread.
     */
    protected var productTypelList: MutableList<ProductTypeModel> = mutableListOf()
    /**
     * The same list is given to productAdapter in initRecyclerView; the fragment mutates it and
     * then calls notifyDataSetChanged.
     */
    var productList: MutableList<ProductModel> = mutableListOf()
    /**
     * Given to searchAdapter in initRecyclerView. It is cleared when a search starts and filled
     * when the query returns.
     */
    protected var searchProductList: MutableList<ProductModel> = mutableListOf()
    /**
     * Tab list for the sub-type bar, rebuilt in loadDataList each time a category is selected.
     */
    private val subTypeList: MutableList<FyTabTopInfo<*>> = ArrayList()

    /**
     * 购物车商品列表
     */
    protected var cartProductModels: List<CartProductModel>? = ShopCartManager.getInstance().productList

    /**
     * 购物车动作列表
     */
    var cartActionList: MutableList<CartActionModel> = ArrayList(2)

    // 是否显示价格
    protected var showPrice = (AppPermissionHelps.actionCheckPermission("501138"))

    /**
     * Created in initView. Category loads set type and clear the search text, searchProduct sets
     * type 0, and loadData or onProductTypeClick adjust pageIndex.
     */
    protected var productQueryParams: ProductQueryParams? = null

    /**
     * Category id used by the next product query. It comes from the selected category in
     * loadDataList, or from the tab object when a sub-type tab is picked.
     */
    internal var typeId: Long = 0
    /**
     * When true, loadDataList skips category selection and typeId reset, so a sub-type id chosen
     * in the tab bar survives. Category clicks, loadData and cancelSelect reset it.
     */
    private var isSelectSubType = false

    /**
     * In the ordering scene, a category is left out of the list when this list is non-empty and
     * does not contain the category's typeId. An empty list keeps every category.
     */
    protected var areaTypes: MutableList<Long> = ArrayList()
    /**
     * True makes pull gestures step between categories and clears the product list before every
     * load. False makes them page within one category, keeps earlier pages on load-more, and makes
     * the no-data button reload categories instead of syncing.
     */
    protected var dataFormDB = true

    /**
     * Bound to the main looper, so background coroutines hand their UI work to the main thread
     * through it. The callback returns true for every message, marking each one handled.
     */
    var handler: Handler? = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            // Runs once the category list has been replaced on the main thread.
            UPDATE_PRODUCT_TYPE -> {
                run {
                    run {
                        productTypeAdapter?.setDataList(productTypelList)
                    }
                }
                ActivityManager.getInstance().dismissDialog()

                // Selects the first category. With an empty list, loadDataList sees index 0 >=
                // size 0 and only dismisses the dialog and finishes the refresh.
                onProductTypeClick(0)
                // With no categories, the empty view gets the longer text and its button, and the
                // category list is hidden. Otherwise it gets the short text without the button;
                // loadProductListAndRefresh later hides it when products are found.
                if (productTypelList.isEmpty()) {
                    binding?.emptyGoodsDataView?.setNoDataTv("无商品数据，请先创建商品或同步商品数据试试")
                    binding?.productTypeListView?.visibility = View.GONE
                    binding?.emptyGoodsDataView?.setBtnVisibility(View.VISIBLE)
                    binding?.emptyGoodsDataView?.visibility = View.VISIBLE
                } else {
                    binding?.emptyGoodsDataView?.setNoDataTv("暂无数据！")
                    binding?.emptyGoodsDataView?.setBtnVisibility(View.GONE)
                    binding?.emptyGoodsDataView?.visibility = View.VISIBLE
                    binding?.productTypeListView?.visibility = View.VISIBLE
                }

                // Both refresh states are finished, because either pull gesture can lead here.
                binding?.srf?.finishRefresh()
                binding?.srf?.finishLoadMore()
            }

            // Runs after searchProduct has appended the new results to searchProductList.
            SEARCH_UPDATE_PRODUCT -> {
                run {
                    searchAdapter?.notifyDataSetChanged()
                }

                binding?.apply {
                    productGridView.scrollToPosition(0)
                    // The search empty view is visible exactly when the finished search returned
                    // nothing.
                    searchEmptyVew.setVisibility(if (searchProductList.isEmpty()) View.VISIBLE else View.GONE)
                }
                ActivityManager.getInstance().dismissDialog()
                binding?.srf?.finishRefresh()
                binding?.srf?.finishLoadMore()
            }

            // A debounced search request; the text was captured when the message was posted, not
            // read now.
            SEARCH_PRODUCTS -> {
                val searchText = msg.obj as String
                searchProduct(searchText)
            }

            else -> {}
        }
        true
    })

    /**
     * Focus on the search field switches the screen between browse and search mode, showing or
     * hiding the keyboard and swapping the two layouts.
     */
    var changeListener: View.OnFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, b: Boolean) {
            if (b) {
                KeyboardUtils.showInput(
                    binding?.searchEt,
                    getMainActivity()
                )
            } else {
                KeyboardUtils.hideInput(
                    binding?.searchEt,
                    getMainActivity()
                )
            }
            binding?.apply {
                mainProductLy.setVisibility(if (b) View.GONE else View.VISIBLE)
                searchProductLy.setVisibility(if (b) View.VISIBLE else View.GONE)
            }
            // Clearing the text on focus loss is ignored by onTextChangeListener, because the
            // search layout is already GONE and the field is unfocused. On focus gain, the clear
            // posts a debounced search for the empty text.
            binding?.searchEt?.setText("")
        }
    }

    var onTextChangeListener: OnTextChangeListener = object : OnTextChangeListener() {
        override fun onTextChange(text: String) {
            // Skips text changes made outside search mode, such as the clear done when focus
            // leaves the field.
            if (binding?.searchProductLy?.getVisibility() == View.GONE && binding?.searchEt?.isFocused() == false) {
                return
            }
            // Debounce example: typing "a", "ab" and "abc" less than 500 ms apart removes the
            // first two messages, so only "abc" is searched, 500 ms after the last edit.
            handler?.removeMessages(SEARCH_PRODUCTS)
            val message = handler?.obtainMessage()
            message?.let {
                it.what = SEARCH_PRODUCTS
            }

            message?.let {
                it.obj = binding?.searchEt?.getText().toString()
            }
            handler?.sendMessageDelayed(message!!, 500)
        }
    }

    override fun contentViewId(): Any = R.layout.fragment_product_list

    /**
     * Sets up, in order, the binding, user flags, query params, the search field, the lists, the
     * category load, the desk action button and the refresh listener. The lists must exist before
     * the category load posts its UI update.
     */
    override fun initView() {
        binding = FragmentProductListBinding.bind(mRootView)
        val loginCtrl = LoginCtrl.getInstance()
        val userModel: UserModel = loginCtrl.userModel
        isDeskBusi = userModel.isDeskBusi()

        // The query params take this fragment's scene type. pageIndex starts at 0 here, but
        // onProductTypeClick sets it to 1 before the first product query.
        val queryParams = ProductQueryParams()
        queryParams.sceneType = getScenesType()
        productQueryParams = queryParams
        productQueryParams?.pageIndex = 0
        binding?.searchEmptyVew?.visibility = View.GONE
        binding?.backBtn?.setOnClickListener(this)
        // Paired with the unregister in onDestroyView.
        EventBusHelp.register(this)

        // SHOP_CART events are later filtered against the same scene type value given here.
        ShopCartManager.getInstance().setSceneType(getScenesType())
        // Focus is cleared before the focus listener is attached, so the screen starts in browse
        // mode without triggering the layout swap.
        binding?.searchEt?.clearFocus()
        binding?.searchEt?.onFocusChangeListener = changeListener
        binding?.searchEt?.addTextChangedListener(onTextChangeListener)
        binding?.searchEt?.setOnKeyListener(KeyListener())
        binding?.searchEt?.hint = "请输入名称/首字母/编号"

        initRecyclerView()

        // 显示进度对话框
        if (isActive)
            ActivityManager.getInstance().showDialog()

        loadProductTypes()

        // The hand action button appears only for desk business with a desk whose table state is
        // "01". In that case the scan icon becomes INVISIBLE and keeps its space instead of
        // collapsing.
        if (isDeskBusi && mDeskModel != null && "01" == mDeskModel!!.getTableState()) {
            loadCartAction()
            requireView().findViewById<RelativeLayout>(R.id.handIv)?.setVisibility(View.VISIBLE)
            requireView().findViewById<RelativeLayout>(R.id.handIv)?.setOnClickListener(this)
            binding?.scanIv?.visibility = View.INVISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.handIv)?.setVisibility(View.GONE)
        }
        // With auto load-more off, the next category or page loads only on an explicit pull-up. A
        // pull-down loads the previous category or the first page.
        binding?.srf?.setEnableAutoLoadMore(false)
        binding?.srf?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })

        // 去同步商品点击
        binding?.emptyGoodsDataView?.setListener(NoDataClickListener())
    }

    /**
     * Rebuilt on each call, so repeated calls do not duplicate actions. Action 501111 is the only
     * one considered, and it is added only when its permission check passes.
     */
    private fun loadCartAction() {
        cartActionList.clear()
        addCartAction(cartActionList, "501111")
    }

    private fun addCartAction(list: MutableList<CartActionModel>, actionId: String) {
        if (AppPermissionHelps.actionCheckPermission(actionId)) {
            val model: CartActionModel = CartActionModel.getCartActionModel(actionId)
            list.add(model)
        }
    }

    /**
     * Builds three lists: categories, search results and products. Both product adapters report
     * clicks to this fragment, and handelProductItemClick picks the source list by search-field
     * focus.
     */
    private fun initRecyclerView() {

        productTypeLayoutManager = LinearLayoutManager(requireActivity())
        binding?.productTypeListView?.setLayoutManager(productTypeLayoutManager)

        productTypeAdapter = ProductTypeAdapter(getScenesType())
        binding?.productTypeListView?.setAdapter(productTypeAdapter)

        productTypeAdapter?.setOnPositionClickListener(this)

        RecyclerViewUitl.setVertcal(binding?.searchListView)
        binding?.searchListView?.addItemDecoration(
            RecycleViewDivider(
                requireContext(),
                0
            )
        )

        binding?.searchListView?.apply {
            searchAdapter = ProductAdapter(requireContext(), getScenesType())
            setAdapter(searchAdapter)
        }
        searchAdapter?.setDataList(searchProductList)
        searchAdapter?.setOnItemClickListener(this)

        productLayoutManager = LinearLayoutManager(requireActivity())
        binding?.productGridView?.setLayoutManager(productLayoutManager)

        binding?.productGridView?.addItemDecoration(RecycleViewDivider(requireContext(), 0))
        productAdapter = ProductAdapter(requireContext(), getScenesType())
        binding?.productGridView?.setAdapter(productAdapter)
        productAdapter?.setOnItemClickListener(this)
        productAdapter?.setDataList(productList)

        binding?.productGridView?.setFocusable(false)
        binding?.productGridView?.setFocusableInTouchMode(false)
        // Picking the tab that is already current does nothing. Otherwise the tab's id becomes
        // typeId and isSelectSubType stops loadDataList from overwriting it with the category id.
        binding?.expandView?.setListener(object : FyExpandTopTabView.OnTabSelectListener {
            override fun tabSelect(indo: FyTabTopInfo<*>) {

                val typeId = indo.`object`  as Long
                if (typeId == this@BaseProductTypeFragmentTestNew.typeId) {
                    return
                }
                this@BaseProductTypeFragmentTestNew.typeId = typeId
                isSelectSubType = true
                loadDataList()
            }

            // Clearing the sub-type selection reloads the whole category, and loadDataList
            // recomputes typeId from the selected category.
            override fun cancelSelect() {
                isSelectSubType = false
                loadDataList()
            }
        })
    }

    /**
     * DB mode example: with 5 categories at index 4, load-more stops because 5 <= 4 + 1; at index
     * 2 it moves to 3. A refresh at index 0 stops; at index 3 it moves to 2. Otherwise load-more
     * adds one to pageIndex and refresh resets it to 1.
     */
    private fun loadData(isLoadMore: Boolean) {
        isSelectSubType = false
        if (dataFormDB) {
            if (isLoadMore) {
                if (productTypelList.size <= productTypeIndex + 1) {
                    binding?.srf?.finishRefresh()
                    binding?.srf?.finishLoadMore()
                    return
                }
                productTypeIndex++
            } else {
                if (productTypeIndex == 0) {
                    binding?.srf?.finishRefresh()
                    binding?.srf?.finishLoadMore()
                    return
                }
                productTypeIndex--
            }

        } else {

            // The type and search text set here are set again by loadProductListAndRefresh before
            // the query runs.
            productQueryParams?.let {
                it.type = typeId!!
                it.seachText = ""
                if (isLoadMore) {
                    it.pageIndex = it.pageIndex + 1
                } else {
                    it.pageIndex = 1
                }
            }
        }
        loadDataList()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (id == R.id.backBtn) {
            XLog.i("  backBtn  1111    ")
            // A fast double tap on back is ignored.
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            XLog.i("  backBtn   2222  ")
            onBackAction()
        } else if (id == R.id.search_delete_fl) {
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            val searchText = binding?.searchEt?.getText()
            // The delete button does nothing when the search text is already empty.
            if (TextUtils.isEmpty(searchText.toString())) return
            KeyboardUtils.hideInput(binding?.searchEt, requireContext())
            binding?.searchEt?.setText("")
        } else if (id == R.id.handIv) {
            this.showActionDialog()
        }
    }

    /**
     * Only enabled actions are offered. When none are enabled, no dialog is shown.
     */
    private fun showActionDialog() {
        if (cartActionList.isEmpty()) return
        val enableList: MutableList<CartActionModel> = java.util.ArrayList(cartActionList.size)
        for (model in cartActionList) {
            if (model.enable) enableList.add(model)
        }
        if (enableList.isEmpty()) return
        DialogUtils.showOrderActionsDialog(
            getMainActivity() as android.app.Activity, enableList
        ) { model -> doWorkAction(model) }
    }

    /**
     * enable is checked again, because the dialog passes back the chosen model. Action 501111 is
     * the only handled id, and it opens the desk-cancel flow.
     */
    private fun doWorkAction(model: CartActionModel) {
        if (!model.enable) return
        val actionId = model.actionId
        if (actionId == null) return
        when (actionId) {
            "501111" -> orderCancel(null)

        }
    }

    /**
     * 取消开台
     */
    private fun orderCancel(msg: String?) {
        var msg = msg
        // With no message given, the prompt wording depends on whether the table state is "01".
        // The table name is inserted in both cases.
        if (msg == null) {
            if ("01" == mDeskModel?.getTableState()) msg =
                "【" + mDeskModel?.getTableNm() + "】桌台已开台，您确定撤销开台吗？" else msg =
                "【" + mDeskModel?.getTableNm() + "】桌台已经在就餐中，您确定撤销当前桌台吗？"
        }
        // Reasons come from the desk_cancel_ransons string array. The chosen one reaches
        // CancelReasonListener, which sends the cancel request.
        val array = resources.getStringArray(R.array.desk_cancel_ransons)
        DialogUtils.showCancelReasonDialog(
            getMainActivity() as android.app.Activity, msg,
            array,
            CancelReasonListener()
        )
    }

    /**
     * In search mode, back only clears focus, which makes changeListener switch back to browse
     * mode, and returns false. Otherwise it returns true.
     */
    override fun onBackAction(): Boolean {
        if (binding?.searchEt != null && binding?.searchEt?.isFocused() == true) {
            binding?.searchEt?.clearFocus()
            return false
        }
        return true
    }

    override fun onDestroyView() {
        EventBusHelp.unregister(this)
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, so the adapters and the handler can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        XLog.i("   MessageType : " + message.what + "  估清的 : 34")
        when (message.what) {
            MessageType.UPDATE_PRODUCT -> {
                // PRODUCT_MANAGER ignores product-update notifications.
                if (getScenesType() == ShopCartScenes.PRODUCT_MANAGER) {
                    return
                }
                // Reloads the current category from page 1 and drops any sub-type selection.
                onProductTypeClick(productTypeIndex)
                XLog.i("  商品更新通知 ： 5")
                // When search mode is open, the current text is searched again after the usual 500
                // ms debounce.
                if (binding?.searchProductLy?.getVisibility() == View.VISIBLE) {
                    handler?.removeMessages(SEARCH_PRODUCTS)
                    val msg = handler?.obtainMessage()
                    msg?.let {
                        it.what = SEARCH_PRODUCTS
                    }

                    msg?.let {
                        it.obj = binding?.searchEt?.getText().toString()
                    }
                    handler?.sendMessageDelayed(msg!!, 500)
                }
            }

            MessageType.SHOP_CART -> {
                // SHOP_CART is always cast to ShopCartMessage here. Messages for another scene type
                // are ignored.
                val msgModel = message as ShopCartMessage
                if (msgModel.sceneType != getScenesType()) return
                // The add-to-cart animation starts from the row stored by the last onItemClick and
                // plays only in ORDER_PRODUCT_SCENES.
                if (msgModel.sceneType == ShopCartScenes.ORDER_PRODUCT_SCENES) {
                    AnimatorUtils.playParabolicAnimation(
                        animationView,
                        binding?.noView,
                        binding?.rootView,
                        R.mipmap.icon_add
                    )
                }
                // Cleared even when no animation played, so a later cart change not caused by a
                // click does not start from an old row.
                animationView = null
                if (binding?.searchProductLy?.getVisibility() == View.VISIBLE) {
                    searchAdapter?.notifyDataSetChanged()
                }

                // In search mode, clearing a non-empty text goes through onTextChangeListener and
                // posts a new debounced search.
                if (!TextUtils.isEmpty(binding?.searchEt?.getText().toString())) {
                    binding?.searchEt?.setText("")
                }
                // The category adapter is refreshed too, since categories may show cart
                // quantities.
                productTypeAdapter?.notifyDataSetChanged()
                productAdapter?.notifyDataSetChanged()
            }

            MessageType.UPDATE_SELL_OUT_PRODUCT -> {
                // A sell-out change reloads the current category the same way as a product update.
                onProductTypeClick(productTypeIndex)
                if (binding?.searchProductLy?.getVisibility() == View.VISIBLE) {
                    handler?.removeMessages(SEARCH_PRODUCTS)
                    val msg = handler?.obtainMessage()
                    msg?.let {
                        it.what = SEARCH_PRODUCTS
                    }

                    msg?.let {
                        it.obj = binding?.searchEt?.getText().toString()
                    }
                    // UPDATE_SELL_OUT_PRODUCT re-runs the search after only 100 ms instead of the usual 500 ms.
                    handler?.sendMessageDelayed(msg!!, 100)
                }
            }
        }
    }

    /**
     * 获取大类
     */
    internal fun loadProductTypes() {
        // Only the caller that flips the flag from false to true loads. The list is cleared and
        // the adapter notified on the calling thread, and the query runs on Dispatchers.Default.
        if (isLoadType.compareAndSet(false, true)) {
            productTypelList.clear()
            if (productTypeAdapter != null) {
                productTypeAdapter?.notifyDataSetChanged()
            }
            lifecycleScope.launch(Dispatchers.Default) {
                loadProductTypesAndRefresh()
            }
        }
    }

    /**
     * 获取商品
     *
     * @param searchText
     */
    @Synchronized
    protected fun searchProduct(searchText: String?) {
        // Runs from the handler on the main thread. A search posted before the user left search
        // mode is dropped here.
        if (binding?.searchProductLy?.getVisibility() != View.VISIBLE) return
        if (!searchProductList.isEmpty()) {
            searchProductList.clear()
            searchAdapter?.notifyDataSetChanged()
        }

        // lifecycleScope launches on the main dispatcher, so the results are appended on the main
        // thread after loadProductList returns.
        lifecycleScope.launch {
            // This is the same params object used for category browsing. The search overwrites
            // type with 0, the search text and pageIndex with 1. Later browsing loads set type
            // and clear the search text again before querying.
            val queryParams = this@BaseProductTypeFragmentTestNew.productQueryParams
            queryParams?.let {
                it.type = 0
                it.seachText = searchText
                it.pageIndex = 1
            }

            // The results are appended to the fields' list; the previous results were cleared
            // before launching.
            val searchProductList = loadProductList(queryParams!!)
            this@BaseProductTypeFragmentTestNew.searchProductList.addAll(
                searchProductList
            )
            handler?.sendEmptyMessage(SEARCH_UPDATE_PRODUCT)
        }
    }

    /**
     * Each resume refreshes the title with the desk's table name when a desk is set.
     */
    override fun onResumeCommon() {
        super.onResumeCommon()
        if (mDeskModel != null) {
            binding?.titleTv?.setText(mDeskModel?.getTableNm())
        }
    }

    /**
     * Empties the whole shopping cart; subclasses may extend this.
     */
    protected open fun clearData() {
        ShopCartManager.getInstance().clearProducts()
    }

    /**
     * A category click always restarts at page 1 and drops any sub-type selection before loading.
     */
    override fun onProductTypeClick(position: Int) {
        productTypeIndex = position
        isSelectSubType = false
        productQueryParams?.pageIndex = 1
        loadDataList()
    }

    private fun loadDataList() {
        // Example: with 3 categories, index 3 is out of range, so the load ends by dismissing the
        // dialog and finishing the refresh, and the isActive guard is never taken.
        if (productTypeIndex >= productTypelList.size) {
            ActivityManager.getInstance().dismissDialog()
            binding?.srf?.finishRefresh()
            binding?.srf?.finishLoadMore()
            return
        }

        // isActive works as an in-progress guard. While it is true, a later category, sub-type
        // or paging request is held and run once the current load finishes, so it must be reset
        // to false then.
        if (this.isActive) {
            // The pending flag keeps no request details; the rerun reads productTypeIndex and
            // typeId when it starts.
            isLoadPending = true
            return
        }
        Logger.d("获取商品列表数据")
        this.isActive = true

        if (!isSelectSubType) {
            // The category list scrolls to the new index unless the adapter reports no current
            // selection (-1).
            if (productTypeAdapter == null || productTypeAdapter?.getSelectIndex() != -1) {
                productTypeLayoutManager?.smoothScrollToPosition(
                    binding?.productTypeListView,
                    RecyclerView.State(),
                    productTypeIndex
                )
            }
            productTypeAdapter?.setSelectIndex(productTypeIndex)

            val model = productTypelList.get(productTypeIndex)
            // Sub-type tabs are rebuilt from scratch for every category selection.
            subTypeList.clear()
            // Sub-type tabs appear only for ORDER_PRODUCT_SCENES, and only when the category has DB
            // sub-types. Each tab carries its typeId as the tab object.
            if (getScenesType() == ShopCartScenes.ORDER_PRODUCT_SCENES && !model.dbSubTypeList.isEmpty()) {
                binding?.expandView?.setVisibility(View.VISIBLE)
                for (subTypeModel in model.getDbSubTypeList()) {
                    val tab = FyTabTopInfo.getDefaulInstance(subTypeModel.typeName)
                    tab.`object` = subTypeModel.typeId
                    subTypeList.add(tab)
                }
            } else {
                binding?.expandView?.setVisibility(View.GONE)
            }
            binding?.expandView?.setData(subTypeList)

            // typeId becomes the selected category's id, replacing any sub-type id from an earlier
            // selection.
            this.typeId = 0L
            if (productTypeIndex >= 0) {
                this.typeId = productTypelList.get(productTypeIndex).typeId
            }
        }

        // In DB mode, or when loading page 1, the current list is emptied before loading. Each
        // category then replaces the previous one.
        if ((dataFormDB || productQueryParams?.pageIndex == 1) && !productList.isEmpty()) {
            productList.clear()
            productAdapter?.notifyDataSetChanged()
        }
        // 加载当前分类的商品
        lifecycleScope.launch {
            // Runs on the main dispatcher. It appends to productList, which was cleared above
            // where needed.
            loadProductListAndRefresh()
        }
    }

    override fun onItemClick(position: Int, view: View) {
        // Stored before handling so the cart event that may follow can animate from this row.
        animationView = view
        handelProductItemClick(ClickProductAction.SIMPLE_CILICK, position)
    }

    override fun onItemLongClick(position: Int) {
        handelProductItemClick(ClickProductAction.LONG_CLICK, position)
    }

    override fun onItemDeleteOrAddClick(position: Int, isDelete: Boolean) {
        handelProductItemClick(ClickProductAction.DEVICE_OR_ADD_CLICK, position, isDelete)
    }

    override fun onItemInputCountClick(position: Int) {
        handelProductItemClick(ClickProductAction.INPUT_COUNT, position)
    }

    /**
     * Clicks are resolved against the search results while the search field is focused, and
     * against the category products otherwise. A position outside the current list is ignored,
     * which covers a list that changed after the row was bound.
     */
    private fun handelProductItemClick(
        action: ClickProductAction,
        position: Int,
        isDelete: Boolean = false
    ) {
        var productModel: ProductModel?
        if (binding?.searchEt?.isFocused() == true) {
            if (position >= searchProductList.size) return
            // Selecting a search result hides the keyboard but keeps search mode.
            KeyboardUtils.hideInput(binding?.searchEt, getMainActivity())
            productModel = searchProductList.get(position)
        } else {
            if (position >= productList.size) return
            productModel = productList.get(position)
        }

        when (action) {
            ClickProductAction.LONG_CLICK -> {
                onLongClickModel(productModel, position)
            }

            ClickProductAction.SIMPLE_CILICK -> {
                ProductInfoActivity.isShowProductInfo = false
                onClickModel(productModel)
            }

            // Plus and minus buttons share onClickModel with the simple click, passing isDelete to
            // tell them apart.
            ClickProductAction.DEVICE_OR_ADD_CLICK -> onClickModel(productModel, isDelete)
            ClickProductAction.INPUT_COUNT -> showInputDialog(productModel)
        }
    }

    /**
     * One KeyBoardDialog is created lazily and reused. It shows the product name, the product's
     * current cart count, and a maximum equal to the stock count unless the product is marked
     * oversold, in which case an empty string is passed.
     */
    private fun showInputDialog(model: ProductModel) {
        val shopCartNum =
            ShopCartManager.getInstance().getCountByProductId(model.getId())

        if (keyBoardDialog == null) {
            keyBoardDialog = KeyBoardDialog(mContext as android.app.Activity)


        }
        keyBoardDialog?.let {
            it.changeSceneType(SceneType.RETURN_PRODUCT).creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(model.goodsName)
                .setSecondTitleLeftBottomNum("" + shopCartNum.toString())
                .showSecondTitleRightLayout(
                    true
                ).setEtFirstSelected(true)
                .setTvSecondTitleRithtTop("")
                .showSecondTitleRightLayout(!StockReturnConfrimActivity.isStore && showPrice).setMaxNumber(
                    if (!model.isOverSold()) StringHelp.formatDoubleCount(model.getGoodsCount()) else ""
                )
                .hideSoftInputMethod()
                .setConfirmClickListener(object : KeyBoardDialog.OnKeyBoardClickListener {
                    override fun onClick(dialog: KeyBoardDialog) {
                        // An empty amount changes nothing; a non-empty amount is converted with
                        // AmtHelps to a double and passed to onClickModelForInputNum. The dialog
                        // closes in both cases.
                        val amount: String = dialog.getSecondTitleLeftBottomNum()
                        if (!TextUtils.isEmpty(amount)) {
                            val value = AmtHelps.strToBigDecimal(amount).toDouble()
                            onClickModelForInputNum(model, value)
                        }
                        dialog.dismissWithAnimation()
                    }
                }).showWithDialog()
        }
    }

    /**
     * On a back key-down, onBackAction runs and false is returned whatever onBackAction decided.
     * Every other key and action returns true.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    onBackAction()
                    return false
                }
            }
        }
        return true
    }

    /**
     * By default, categories come from SQLite for scene type argument 0 and the current query
     * params.
     */
    open suspend fun loadProductTypeList(): List<ProductTypeModel> {
        return SqliteProductManager.getInstance()
            .findProductTypesWithSceneType(0, productQueryParams)

    }

    /**
     * Default product source for browsing and search; subclasses can replace it.
     */
    open suspend fun loadProductList(queryParams: ProductQueryParams): List<ProductModel> {
        return SqliteProductManager.getInstance().findProducts(queryParams)
    }
    /**
     * Pending messages and delayed runnables are dropped and the handler is nulled, so later
     * handler?. calls from finishing coroutines do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    private enum class ClickProductAction {
        SIMPLE_CILICK,
        LONG_CLICK,
        DEVICE_OR_ADD_CLICK,
        INPUT_COUNT
    }

    /**
     * Refuses to start while a sync is running. Otherwise it opens the update dialog, and its
     * callback reloads the categories whatever state it reports.
     */
    open fun syncProduct() {
        val productSyncManager =
            ProductSyncManager.getInstance()
        if (productSyncManager.isSync()) {
            toast("有商品正在同步中")
            return
        }
        DialogUtils.updateProduct(
            getMainActivity(),
            true,
            object : com.talvatia.pay.saas.listener.Callback<String?> {
                override fun onCallback(
                    state: Boolean,
                    hint: String?,
                    msg: kotlin.String?
                ) {
                    loadProductTypes()
                }
            })
    }

    private inner class NoDataClickListener : NoDataView.NoViewClickListener {


        /**
         * Acts only while the category list is empty. DB mode first syncs shop info and continues
         * in SyncCallback; otherwise it reloads categories directly.
         */
        override fun btnClick() {
            if (productTypelList.isEmpty()) {

                ActivityManager.getInstance().showDialog()

                if (dataFormDB) {
                    DataManager.getInstance().syncShopInfo(false,true,SyncCallback())
                } else {
                    loadProductTypes()
                }
            }
        }
    }

    /**
     * 重新加载商品分类
     */
    private suspend fun loadProductTypesAndRefresh() {
        // Runs on Dispatchers.Default; only the list swap moves to the main thread.
        val allProductTypeList = ArrayList<ProductTypeModel>()
        val datas = loadProductTypeList()
        if (datas!=null){
            allProductTypeList.addAll(datas)
        }
        if (getScenesType() == ShopCartScenes.ORDER_PRODUCT_SCENES) {
            /**
             * 统计各分类在购物车中的商品数量
             */
            val tempList = ArrayList<ProductTypeModel>()
            // When there are no categories but a temporary product exists, a "--" placeholder with
            // typeId 0 is added. Its count of -1 is overwritten by the counting loop below, and it
            // is dropped if areaTypes is non-empty and lacks 0.
            if (allProductTypeList.isEmpty() && SqliteProductManager.getInstance().findTempProduct() != null) {

                val typeModel = ProductTypeModel()
                typeModel.typeName = "--"
                typeModel.productCount = -1.0
                typeModel.typeId = 0
                typeModel.pid = 0
                allProductTypeList.add(typeModel)
            }

            /**
             * 获取购物车的商品
             */
            val shopList=ArrayList<CartProductModel>()
            // The cart is copied into a local list, so counting does not iterate the manager's
            // list directly.
            shopList.addAll(ShopCartManager.getInstance().productList)

            for (productTypeModel in allProductTypeList) {
                if (areaTypes.isNotEmpty() && !areaTypes.contains(productTypeModel.typeId)) {
                    continue
                }
                productTypeModel.productCount = 0.0
                productTypeModel.isShowCount = false
                var t = 0.0
                for (pro in shopList) {
                    if (pro.productModel.typeIdArray==null){
                        continue
                    }
                    // A cart line counts toward a category when any entry of its typeIdArray
                    // equals the category's id; the break counts it once. Example: a line with
                    // count 2 and typeIdArray [3, 7] adds 2 to the category whose id is 7.
                    for (ptyid in pro.productModel.typeIdArray) {
                        if (ptyid == productTypeModel.id) {
                            t += pro.count
                            break
                        }
                    }
                }
                productTypeModel.productCount = t
                tempList.add(productTypeModel)
            }
            shopList.clear()
            withContext(Dispatchers.Main) {
                productTypelList.clear()
                productTypelList.addAll(tempList)
            }
        } else {
            withContext(Dispatchers.Main) {
                productTypelList.clear()
                productTypelList.addAll(allProductTypeList)
            }
        }
        // The UI update comes 100 ms later and the load flag is released 200 ms later, so a new
        // category load cannot begin before this result is shown.
        handler?.removeMessages(UPDATE_PRODUCT_TYPE)
        handler?.sendEmptyMessageDelayed(UPDATE_PRODUCT_TYPE,100)
        handler?.postDelayed({
            isLoadType.set(false)
        }, 200)

    }

    /**
     * 加载商品并刷新
     */
    private suspend fun loadProductListAndRefresh() {
        // Type and search text are set again here, undoing any overrides made by searchProduct on
        // the shared params.
        productQueryParams!!.type = typeId
        productQueryParams!!.seachText = ""
        productList.addAll(loadProductList(productQueryParams!!))
        // The guard is released only after the results are appended. A pending request then reruns
        // loadDataList and skips this UI update, leaving the screen refresh to the rerun.
        isActive = false
        if (isLoadPending) {
            isLoadPending = false
            loadDataList()
            return
        }
        // The screen update waits 100 ms on the handler and is dropped if the fragment has been
        // destroyed.
        handler?.postDelayed({
            ActivityManager.getInstance().dismissDialog()
            // Only DB mode scrolls back to the top; paging mode keeps the position so an appended
            // page stays in view.
            if (dataFormDB) {
                productLayoutManager?.smoothScrollToPosition(binding?.productGridView, RecyclerView.State(), 0)
            }

            // An empty result hides the product list and shows the empty view, whose text and
            // button the category update set earlier.
            if (productList.isEmpty()) {
                binding?.productGridView?.visibility = View.GONE
                binding?.emptyGoodsDataView?.visibility = View.VISIBLE
            } else {
                binding?.productGridView?.visibility = View.VISIBLE
                binding?.emptyGoodsDataView?.visibility = View.GONE
            }

            productAdapter?.notifyDataSetChanged()
            binding?.srf?.finishRefresh()
            binding?.srf?.finishLoadMore()
        }, 100)
    }



    /**
     * On success, it continues to syncProduct, which opens the product update dialog and reloads
     * categories. On failure, it shows the server message. The progress dialog is dismissed in
     * both cases.
     */
    private inner class SyncCallback : OnDataListener<Any?> {

        override fun callBack(status: HttpStatus<Any?>?) {
            if (status!!.success) {
                syncProduct()
                ActivityManager.getInstance().dismissDialog()
            }else{
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(status!!.msg)
            }
        }
    }

    /**
     * On success, the reason dialog is closed, ignoring any exception, and the desk is cleared. An
     * UPDATE_DESK message is posted, ConfirmDishsActivity is removed and the hosting activity
     * finishes. Failures go to ActivityManager's HTTP error handling.
     */
    private inner class DeskCancelCallback(val dialogInterface: DialogInterface?) : OnDataListener<Any?> {

        override fun callBack(status: HttpStatus<Any?>?) {
            if (status!!.success) {
                try {
                    dialogInterface?.dismiss()
                } catch (e: Exception) {

                }

                Log.d(TAG, "重餐回到主界面")
                mDeskModel = null
                DeskStateManager.getInstance().setListenerDeskInfo(null)
                EventBus.getDefault().post(BooleanMessage(MessageType.UPDATE_DESK, true))
                ActivityManager.getInstance().removeActivity(ConfirmDishsActivity::class.java)
                getMainActivity().finish()
            }else{
                ActivityManager.getInstance().handleHttpError(status)
            }
        }
    }

    private inner class CancelReasonListener : OnCancelReasonListener {

        /**
         * The chosen reason and the dialog are passed on so the dialog can be closed once the
         * cancel succeeds.
         */
        override fun onDialogClick(vale: String?, di: DialogInterface?) {
            DataManager.getInstance().deskCancel(mDeskModel, vale, DeskCancelCallback(di))
        }
    }



    private class KeyListener : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Enter and focus keys are consumed here, so the search field does not act on them.
            // Other keys are logged and passed on.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_FOCUS) {
                return true
            }else{
                XLog.i(" kxyu_e  onKey  : " + keyCode + "  " + event?.action)
            }
            return false
        }
    }
}
