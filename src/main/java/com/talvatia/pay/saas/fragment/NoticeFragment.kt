/*
 * Shows a paged, pull-to-refresh list of messages and marks them read on the server. Refresh and
 * load-more both go through loadData, which fills the shared list that the adapter renders.
 * Tapping a row or the all-read button goes through messageRead. It sends the unread row ids and,
 * on success, updates readStatus in that same list before redrawing.
 */
package com.talvatia.pay.saas.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.NoticeDetailActivty
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentNoticeBinding
import com.talvatia.pay.saas.model.FyMessageModel
import com.talvatia.pay.saas.params.FyMessageParams
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet

class NoticeFragment : BaseFragment(){

    /**
     * Set in contentViewId, so every later access needs the view to have been inflated first.
     */
    lateinit var binding:FragmentNoticeBinding

    /**
     * The same instance is handed to the adapter, so loadData and messageRead change it in place
     * and then call notifyDataSetChanged; assigning a new list would leave the adapter drawing the
     * old one.
     */
    var list : MutableList<FyMessageModel> = ArrayList()
    /**
     * Holds the paging state; pageNum is the only field loadData changes.
     */
    var messageParams :FyMessageParams = FyMessageParams()
    var adapter: QuickAdapter<FyMessageModel>? = null

    override fun contentViewId(): Any {
        binding =  FragmentNoticeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title bar's left button finishes the host activity rather than only removing this
        // fragment.
        binding.includeTitleBarLayout.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                 activity?.finish()
            }
        })

        RecyclerViewUitl.setVertcal(binding.rw)
        binding.srf.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(false)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })

        binding.allReadTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
               // Double-tap guard: a second quick tap returns before any dialog is shown or
               // request is made.
               if (ClickUtils.isFastDoubleClick()){
                   return
               }
                // The dialog opened here is closed by messageRead on every path, including when no
                // row is unread and no request is sent.
                ActivityManager.getInstance().showDialog()
                messageRead(list)
            }
        })

        adapter = object : QuickAdapter<FyMessageModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_notice_center
            }

            override fun convert(holder: VH?, data: FyMessageModel?, position: Int) {

                var noticeTitleTv = holder?.getView(R.id.noticeTitleTv) as TextView?
                noticeTitleTv?.text = data?.title
                holder?.setText(R.id.dateTv,data?.createTime)
                holder?.setText(R.id.contentTv,data?.content)

                val readStatusView = holder?.getView<View>(R.id.readStatusView)
                // Read rows hide the unread marker and use color_c11; unread rows show it and use
                // color_c12.
                if (data?.isRead == true){
                    readStatusView?.visibility = View.GONE
                    noticeTitleTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_c11))
                }else{
                    readStatusView?.visibility = View.VISIBLE
                    noticeTitleTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_c12))
                }
                holder?.itemView?.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        if (ClickUtils.isFastDoubleClick()){
                             return
                        }
                        // The read request is sent and the detail screen opened at once, without
                        // waiting for the server reply; the row is handed over as a Serializable.
                        messageRead(Arrays.asList(data!!))
                        startActivity(NoticeDetailActivty::class.java, data as Serializable?)
                    }
                })
            }
        }
        binding.rw.adapter = adapter
        // autoRefresh triggers onRefresh, so the first page is loaded through loadData(false).
        binding.srf.autoRefresh()
    }

    /**
     * Refresh resets to page 1 and clears the list before the request, so the response replaces
     * the old rows; load-more bumps pageNum and appends. A failed response adds nothing, and a
     * failed load-more steps pageNum back so the same page is requested again.
     */
    private fun loadData(isLoadMore : Boolean){
        if (isLoadMore){
            messageParams.pageNum ++
        }else{
            list.clear()
            messageParams.pageNum = 1
        }
        DataManager.getInstance().getMessageList(messageParams,object :
            OnDataListener<List<FyMessageModel>> {
            override fun callBack(status: HttpStatus<List<FyMessageModel>>?) {
                if (status?.success == true){
                    list.addAll(status!!.obj)
                }else if (isLoadMore){
                    messageParams.pageNum --
                }
                // The empty view depends on the whole list, so a failed load-more over rows
                // already shown keeps the list visible.
                if (list.isEmpty()){
                    binding.noDataView.visibility = View.VISIBLE
                    binding.rw.visibility = View.GONE
                }else{
                    binding.rw.visibility = View.VISIBLE
                    binding.noDataView.visibility = View.GONE
                }
                // Both finish calls run whichever gesture started the load, so the indicator stops
                // on failure as well.
                binding.srf.finishLoadMore()
                binding.srf.finishRefresh()
                adapter?.notifyDataSetChanged()
            }
        })
    }

    // 将未读消息标记为已读
    fun messageRead(pList : List<FyMessageModel>){
        // Only unread rows are sent; e.g. all-read over 3 rows with 1 unread sends a single id,
        // and with none unread no request is made.
        var list = pList.filter { !it.isRead }
        if (list.isEmpty()){
            ActivityManager.getInstance().dismissDialog()
            return
        }
       // The set drops repeated rowIds while keeping the list's order.
       var rowIds = LinkedHashSet<Long>()
        list.forEach {
            rowIds.add(it.rowId)
        }
        DataManager.getInstance().readMessageList(rowIds, object :OnDataListener<Any>{
            override fun callBack(status: HttpStatus<Any>?) {
                if (status?.success == true){
                    rowIds.forEach {
                        val rowId = it.toLong()
                        // Qualified because the filtered local list above shadows the field; only
                        // the fragment's list is what the adapter draws.
                        this@NoticeFragment.list.forEach {
                            if (it.rowId == rowId){
                                it.readStatus = "01"
                            }
                        }
                    }
                   adapter?.notifyDataSetChanged()
                }
                // Runs on success and failure alike, so the dialog is closed after every reply.
                ActivityManager.getInstance().dismissDialog()
            }
        })
    }

}
