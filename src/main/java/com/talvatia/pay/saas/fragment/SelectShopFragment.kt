/*
 * Shows a shop picker in one of two modes: full screen inside an activity flow, or a centered
 * dialog. newInstance puts the mode and an optional route path into the arguments, and
 * onCreateView reads the mode to size the window. onViewCreated wires the listeners and both
 * adapters, then starts autoRefresh, which runs loadData to fill the grouped list and the flat
 * search list. Typing in the search box waits 800 ms before search runs, and it swaps between the
 * expandable grouped view and the filtered flat list. Every pick ends in selectShop, which either
 * opens SelectRoleActivity or rewrites the logged-in user's shop and dismisses.
 */
package com.talvatia.pay.saas.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.device.SSDeviceManager
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.SelectRoleActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.adapter.SelectShopAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentSelectShopBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SelectShopFragment : AppCompatDialogFragment() {
    lateinit var binding: FragmentSelectShopBinding
    lateinit var searchinding: IncludeSearchProductLayoutBinding

    /**
     * Groups for the expandable list. loadData clears and refills this same instance and then
     * notifies the adapter that was given it in onViewCreated.
     */
    var list: MutableList<ShopGroupModel> = mutableListOf()
    /**
     * Backing list for searchAdapter, which takes it in its constructor. search refills it in
     * place.
     */
    var searchList: MutableList<ShopInfoModel> = mutableListOf()
    /**
     * Flat list of every shop, taken from the Pair's first element in loadData. It is the only
     * source that search filters.
     */
    var originShopList: MutableList<ShopInfoModel> = mutableListOf()
    private var adpater: SelectShopAdapter? = null
    var searchAdapter: QuickAdapter<ShopInfoModel>? = null
    /**
     * True means full-screen activity mode. loadData also reads it, inverted, as its isAllIfo
     * flag.
     */
    var showInActicity: Boolean = true
    /**
     * An empty or null value means the merchant-level entry is chosen. Otherwise it is compared
     * with each row's shopId as a string.
     */
    var selectShopId: String? = ""

    companion object {
        private const val INTENT_ACTION = "INTENT_ACTION"
        private const val INTENT_SHOW_IN_ACTIVITY = "INTENT_SHOW_IN_ACTIVITY"

        @JvmOverloads
        fun newInstance(isInActivity: Boolean, routeBundle: Bundle? = null, actionPath: String = ""): SelectShopFragment {
            var bundle: Bundle? = routeBundle
            if (bundle == null) {
                bundle = Bundle()
            }
            bundle!!.putString(INTENT_ACTION, actionPath)
            bundle.putBoolean(INTENT_SHOW_IN_ACTIVITY, isInActivity)
            var fragment = SelectShopFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectShopBinding.inflate(layoutInflater)
        searchinding = binding.inclueSearch
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        // The `== true` test makes missing arguments count as dialog mode.
        showInActicity = arguments?.getBoolean(INTENT_SHOW_IN_ACTIVITY) == true
        if (showInActicity) {
            // -1 is MATCH_PARENT for both dimensions, so the window fills the screen.
            dialog?.window?.setLayout(-1, -1)
            binding.titleBar1.visibility = View.VISIBLE
            binding.titleTv.visibility = View.GONE
            binding.searchFl.visibility = View.VISIBLE
        } else {
            // Dialog mode sizes the window to 90% of ViewHelps' width and 80% of its height. The
            // search box is hidden, so searching happens only in activity mode.
            dialog?.window?.setLayout((ViewHelps.widthPs * 0.9).toInt(), (ViewHelps.heightPs * 0.8).toInt())
            binding.titleTv.visibility = View.VISIBLE
            binding.titleBar1.visibility = View.GONE
            binding.searchFl.visibility = View.GONE
            binding.root.setRadius(10f)
        }
        dialog?.window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    /**
     * Runs search for any message it receives. It serves as a debounce timer keyed on message 0.
     */
    var handler = @SuppressLint("HandlerLeak") object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            search()
        }
    }

    /**
     * With an empty key the grouped view is shown. Otherwise it keeps shops whose shopName
     * contains the key, case-sensitively: "Main" matches "Main St" but not "main st".
     */
    private fun search() {
        var key = searchinding.searchEt.text
        if (TextUtils.isEmpty(key)) {
            searchList.clear()
            binding.shopRw.visibility = View.GONE
            binding.expendRl.visibility = View.VISIBLE
        } else {
            binding.expendRl.visibility = View.GONE
            binding.shopRw.visibility = View.VISIBLE

            searchList.clear()
            searchList.addAll(originShopList.filter { it.shopName.contains(key) }.toMutableList())
        }
        // Both adapters are notified because searchList is cleared in both branches.
        adpater?.notifyDataSetChanged()
        searchAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finishes the host activity and clears the login flag, even when the picker is shown as a
        // dialog.
        binding.shopBackIv.setOnClickListener {
            activity?.finish()
            LoginCtrl.getInstance().isLogin = false
        }
        searchinding.searchEt.hint = "请输入门店名称"
        searchinding.searchEt.inputType = EditorInfo.TYPE_CLASS_TEXT
        searchinding.searchLayout.setBackgroundResource(R.drawable.bg_search_bg)
        searchinding.searchEt.addTextChangedListener(
                object : OnTextChangeListener() {
                    override fun onTextChange(text: String?) {
                        // Removing the pending message before posting a new one restarts the wait
                        // on each keystroke. Typing "abc" quickly runs search once, 800 ms after
                        // "c".
                        handler.removeMessages(0)
                        handler.sendEmptyMessageDelayed(0, 800)
                    }
                }
        )

        RecyclerViewUitl.setVertcal(binding.shopRw)
        binding.shopRw.addItemDecoration(RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 10, 0))
        adpater = SelectShopAdapter()
        adpater?.setList(list)
        binding.expandListView.setAdapter(adpater)
        // Returning true consumes group clicks, so taps cannot collapse groups. Together with
        // expandGroup in loadData, this keeps every group open.
        binding.expandListView.setOnGroupClickListener { parent, v, groupPosition, id -> true }
        // Both pull-to-refresh and the autoRefresh below go through loadData, so autoRefresh
        // performs the first load.
        binding.srf.setOnRefreshListener(OnRefreshListener { refreshLayout -> loadData() })
        binding.srf.autoRefresh()
        searchinding.searchDeleteIv.setOnClickListener {
            // Clearing the text fires the change listener, so the grouped view returns after the
            // 800 ms delay.
            searchinding.searchEt.setText("")
        }
        binding.mchntcdCv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Null stands for the merchant-level choice rather than a specific shop.
            selectShop(null)
        }
        binding.expandListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            if (!ClickUtils.isFastDoubleClick() && list != null && list.size > groupPosition) {
                list[groupPosition].groupItemInfoList.size
                var selectModel: ShopInfoModel = list.get(groupPosition).groupItemInfoList.get(childPosition)
                selectShop(selectModel)
            }
            return@setOnChildClickListener true
        }
        // Binds rows of the flat search results. Tapping a row selects that shop.
        searchAdapter = object : QuickAdapter<ShopInfoModel>(searchList) {
            override fun convert(holder: VH?, data: ShopInfoModel, position: Int) {
                var view = holder?.getView<View>(R.id.selectCl)
                holder?.setText(R.id.shopNameTv, data.shopName)
                holder?.setText(R.id.shopNmTv, "门店号：${data.shopId}")
                var selectIv = holder?.getView<ImageView>(R.id.selectIv)
                holder?.itemView?.setOnClickListener {
                    selectShop(data)
                }

                holder?.getView<ImageView>(R.id.shopIv)?.let {
                    GlideHelp.requestManager().load(data.shopLogo).fitCenter().placeholder(R.mipmap.icon_defaut_pic).into(it)
                }

                // When the current shop's row is bound, the merchant entry's check mark and
                // selection are cleared as well.
                if (selectShopId == data.shopId.toString()) {
                    selectIv?.visibility = View.VISIBLE
                    binding.selectIv.visibility = View.GONE
                    binding.mchntcdRL.isSelected = false
                    view?.isSelected = true
                } else {
                    selectIv?.visibility = View.GONE
                    view?.isSelected = false
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_sub_shop
            }
        }
        var userModel = LoginCtrl.getInstance().userModel
        GlideHelp.requestManager().load(userModel.merLogo).fitCenter().placeholder(R.mipmap.icon_defaut_pic).into(binding.mchntcdIv)

        // The merchant entry appears only for users allowed a merchant-level role. It starts
        // checked when the user has no shopId.
        if (userModel.canSelectMchntLevelRole()) {
            binding.mchntcdCv.visibility = View.VISIBLE
            binding.mchntcdTv.text = userModel.mchntName
            if (TextUtils.isEmpty(userModel.shopId)) {
                binding.selectIv.visibility = View.VISIBLE
                binding.mchntcdRL.isSelected = true
            } else {
                binding.selectIv.visibility = View.GONE
                binding.mchntcdRL.isSelected = false
            }
        } else {
            binding.mchntcdCv.visibility = View.GONE
            binding.mchntcdRL.isSelected = false
        }

        // The user's current shop seeds the selection for the grouped adapter and for
        // searchAdapter's row highlighting.
        selectShopId = userModel.shopId
        adpater?.setShopId(selectShopId)
        binding.shopRw.adapter = searchAdapter
    }

    internal fun selectShop(shopModel: ShopInfoModel?) {
        // A null model maps to "", which matches the merchant-level convention.
        if (shopModel == null) selectShopId = ""
        else selectShopId = shopModel.shopId.toString()
        adpater?.setShopId(selectShopId)

        //清除打印机缓存
        SSDeviceManager.getInstance().allPrintDeviceList?.clear()
        // Product data is cleared before switching, so nothing from the previous shop is kept.
        SqliteProductManager.getInstance().clearData()
        // Activity mode passes the choice on to SelectRoleActivity and leaves the user model
        // untouched here.
        if (showInActicity) {
            SelectRoleActivity.toThere(requireActivity(), shopModel, false)
        } else {
            var actionPath = arguments?.getString(INTENT_ACTION)
            var user = LoginCtrl.getInstance().userModel
            // A picked shop copies its id, name, code and ticket into the user. The merchant
            // choice nulls shopId and shopCode and blanks ticket and shopName.
            if (shopModel != null) {
                user.shopId = shopModel.shopId.toString()
                user.shopName = shopModel.shopName
                user.shopCode = shopModel.shopCode
                user.ticket = shopModel.ticket
            } else {
                user.shopId = null
                user.shopCode = null
                user.ticket = ""
                user.shopName = ""
            }
            LoginCtrl.getInstance().saveUserInfo()
            // Shop info is synced only when a specific shop was chosen.
            if (!TextUtils.isEmpty(user.shopId)) {
                DataManager.getInstance().syncShopInfo(true, false, null)
            }
            EventBusHelp.post(BaseMessage(MessageType.REFRESH_USER_DATA))
            // The dialog is dismissed before routing on. The original arguments, including any
            // route extras, are forwarded.
            dismiss()
            if (!TextUtils.isEmpty(actionPath)) FyRoute.startActivity(activity, actionPath!!, arguments)
        }
    }

    fun loadData() {
        var isAllIfo: Boolean
        // The full-info request is made only in dialog mode.
        isAllIfo = !showInActicity
        DataManager.getInstance().loadSPShopList(isAllIfo, OnDataListener<Any> { bean ->
            if (!isAdded) return@OnDataListener
            if (bean.success) {
                list.clear()
                originShopList.clear()
                val obj = bean.obj
                // The result is expected to be a Pair of flat shops and groups. Any other object
                // leaves both lists empty after the clears above.
                if (obj is Pair<*, *>) {
                    list.addAll(obj.second as Collection<ShopGroupModel>)
                    originShopList.addAll(obj.first as Collection<ShopInfoModel>)
                }
                adpater?.notifyDataSetChanged()
                for (i in list.indices) {
                    binding.expandListView.expandGroup(i)
                }
            } else {
                AppInfoUtils.toast(bean.msg)
            }
            // Refresh and load-more indicators are stopped on both success and failure.
            binding.srf.finishRefresh()
            binding.srf.finishLoadMore()
        })

    }
}
