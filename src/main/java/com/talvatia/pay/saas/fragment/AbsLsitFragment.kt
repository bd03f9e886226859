package com.talvatia.pay.saas.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.saas.databinding.LayoutAbsListViewBinding
import com.talvatia.pay.saas.model.FuncMenuViewModel
import com.talvatia.pay.saas.views.NoDataView
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider
import com.talvatia.pay.ui.adapter.FyAdapter
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.utils.RecyclerViewUitl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base for fragments that show a function-menu list in a pull-to-refresh view. Subclasses bind the
 * layout in initAbsBinding and rebuild itemLists in refreshUI, and finshRefresh copies itemLists
 * into the adapter.
 */
abstract class AbsLsitFragment : BaseFragment() {
    var mdivider: RecycleViewDivider? = null
    var viewModel: FuncMenuViewModel? = null
    /**
     * Runs on every change of the shared view model's data. The emitted Int is ignored, and the
     * isAlive check skips rebuilding once the fragment is no longer live.
     */
    var observer = Observer<Int> {
        if (!isAlive) return@Observer
        refreshUI()
    }
    protected var adapter: FyAdapter? = null
    /**
     * These are the items finshRefresh hands to the adapter. While the list is empty, initView
     * schedules a first load.
     */
    protected var itemLists: MutableList<FyDataItem<*, *>> = ArrayList()
    var absBinding: LayoutAbsListViewBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The adapter is created before initView, so initView only attaches it when the list has
        // none yet.
        adapter = FyAdapter(context)
        mdivider = RecycleViewDivider(mContext, 1, 29, 0)
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to the activity shares one FuncMenuViewModel instance with every
        // fragment of that activity that uses this provider.
        viewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(FuncMenuViewModel::class.java)
    }

    override fun initView() {
        initAbsBinding()
        absBinding?.loaddingView?.contentLoading?.visibility = View.VISIBLE
        // With the activity as lifecycle owner, this observer outlives the fragment's view, so
        // onDestroyView removes it explicitly.
        viewModel?.data?.observe(requireActivity(), observer)
        RecyclerViewUitl.setVertcal(absBinding?.funcRw)
        absBinding?.let {
            it.funcRw?.let { rw ->
                mdivider?.let { decoration ->
                    if (rw.itemDecorationCount == 0) {
                        rw.addItemDecoration(decoration)
                    }
                }
            }
        }

        if (absBinding?.funcRw?.adapter == null) {
            absBinding?.funcRw?.adapter = adapter
        }

        absBinding?.srf?.setOnRefreshListener(onRefreshListener)
        absBinding?.emptyDataView?.setListener(object : NoDataView.NoViewClickListener {
            override fun btnClick() {
                viewModel?.loadFuncMenuDatas()
            }
        })
        if (itemLists.isEmpty()) {
            // The first load runs 300 ms later, and only when nothing has been loaded yet.
            absBinding?.srf?.postDelayed({
                viewModel?.loadFuncMenuDatas()
            }, 300)
        }
        absBinding?.srf?.setEnableLoadMore(false)
    }

    var onRefreshListener: OnRefreshListener = object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // The pull indicator closes after 1000 ms whether or not the load has completed.
            absBinding?.srf?.finishRefresh(1000)
            viewModel?.loadFuncMenuDatas()
        }
    }

    abstract fun initAbsBinding()
    /**
     * Hides the loading spinner, stops both indicators and replaces the adapter contents with
     * itemLists. It then shows emptyDataView and hides funcRw when the adapter has zero items, or
     * the reverse otherwise.
     */
    fun finshRefresh() {
        absBinding?.loaddingView?.contentLoading?.visibility = View.GONE
        absBinding?.srf?.finishRefresh()
        absBinding?.srf?.finishLoadMore()
        adapter?.clearItems()
        adapter?.addItems(itemLists, true)
        if (adapter?.itemCount == 0) {
            absBinding?.emptyDataView?.visibility = View.VISIBLE
            absBinding?.funcRw?.visibility = View.GONE
        } else {
            absBinding?.funcRw?.visibility = View.VISIBLE
            absBinding?.emptyDataView?.visibility = View.GONE
        }
    }


    abstract fun refreshUI()


    override fun onPause() {
        // Ends any running refresh animation before the fragment pauses.
        absBinding?.srf?.finishRefresh()
        super.onPause()
    }

    override fun onDestroyView() {
        viewModel?.data?.removeObserver(observer)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        // Only REFRESH_USER_DATA triggers a reload, using the same 300 ms delay as the first load.
        if (message?.what == MessageType.REFRESH_USER_DATA) {
            absBinding?.srf?.postDelayed({
                viewModel?.loadFuncMenuDatas()
            }, 300)
        }
    }

}
