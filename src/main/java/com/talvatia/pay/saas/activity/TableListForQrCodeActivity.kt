/*
 * Shows the store's tables in a list so each one's QR code can be viewed, edited or generated in a
 * batch. onResume clears the rows and starts an automatic refresh, whose listener calls
 * loadTableList. loadTableList fills the shared list from the server, puts the local entry with
 * tableId 0L at the top and redraws the adapter. An event-bus message with what 49 also reloads
 * the list. Tapping a QR image shows the code dialog; only the 0L entry fetches its URL first.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityTablelListForQrCodeBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.scwang.smartrefresh.layout.api.RefreshLayout

import java.io.Serializable
import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/table/listForCode")
class TableListForQrCodeActivity : BaseActivity() {
    /**
     * The adapter and the batch-generate dialog are given this same list object, so it is only
     * cleared and refilled, never replaced, and each change needs notifyDataSetChanged.
     */
    var list: MutableList<TableInfoModel> = ArrayList()

    lateinit var binding: ActivityTablelListForQrCodeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FyRoute.inject(this)
        binding = ActivityTablelListForQrCodeBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())
    }

    override fun onResume() {
        super.onResume()
        // Old rows are cleared and redrawn before the reload, so stale tables are not shown while
        // autoRefresh calls the refresh listener set in initViews.
        list!!.clear()
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
        binding!!.smartRefreshLayout.autoRefresh()
    }

    var adapter: QuickAdapter<TableInfoModel>? = null
    /**
     * A local entry that is not part of the server list; loadTableList adds it at index 0 whenever
     * list.contains reports it missing.
     */
    var collectionQRCodeModel = TableInfoModel(0L, "收款码")
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        // Only message code 49 reloads the list; every other message goes just to the base
        // handler.
        if (message?.what == 49) {
            loadTableList()
        }
    }

    override fun initViews() {
        RecyclerViewUitl.setVertcal(binding!!.Rw)
        adapter = object : QuickAdapter<TableInfoModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_table_for_qr_code
            }

            override fun convert(holder: QuickAdapter.VH?, data: TableInfoModel, position: Int) {
                if (holder != null) {
                    holder.setText(R.id.tableNameTv, data.tableNm)
                }
                // Stays null when there is no holder, and the visibility changes below check for
                // that.
                val editQrcodeTv = if (holder != null) holder.getView<ImageView>(R.id.editQrcodeTv) else null
                if (holder != null) {
                    val qrCodeIv = holder.getView<ImageView>(R.id.qrCodeIv)
                    qrCodeIv?.setOnClickListener { v: View? ->
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        // The entry with tableId 0L has its URL fetched on every tap, and the
                        // result is stored in qrCodeUrl before the dialog opens; other tables go
                        // straight to the dialog with the model as it is.
                        if (data.tableId == 0L) {
                            ActivityManager.getInstance().showDialog()
                            DataManager.getInstance().getTableQRCodeUrl(data.tableId, "7",
                                object : OnDataListener<Any?> {
                                    override fun callBack(status: HttpStatus<Any?>) {
                                        // The progress dialog is closed before the success check,
                                        // so it goes away on failure too.
                                        ActivityManager.getInstance().dismissDialog()
                                        if (status.success) {
                                            // A successful response is expected to carry the URL
                                            // as a String, otherwise the cast throws.
                                            data.qrCodeUrl = status.obj as String
                                            DialogUtils.showTableCodeDialog(getActivity() as Activity?, data)
                                        } else {
                                            AppInfoUtils.toast(status.msg)
                                        }
                                    }
                                })
                        } else {
                            DialogUtils.showTableCodeDialog(getActivity() as Activity?, data)
                        }
                    }
                }
                // Both branches set the row click and icon state, because recycled rows keep the
                // listener and visibility of the table shown before. INVISIBLE keeps the icon's
                // space, so rows stay aligned.
                if (data.canEdit()) {
                    holder?.itemView?.setOnClickListener(View.OnClickListener { v: View? ->
                        if (ClickUtils.isFastDoubleClick()) {
                            return@OnClickListener
                        }
                        startActivity(EditTableQrCodeActivity::class.java, data as Serializable?)
                    })
                    if (editQrcodeTv != null) {
                        editQrcodeTv.visibility = View.VISIBLE
                    }
                } else {
                    holder?.itemView?.setOnClickListener(null)
                    if (editQrcodeTv != null) {
                        editQrcodeTv.visibility = View.INVISIBLE
                    }
                }
            }
        }
        binding!!.Rw.adapter = adapter
        binding!!.generateTableQrCodeBtn.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            //批量生成
            DialogUtils.showInputQrCodeDialog(getActivity() as Activity, list)
        }
        // Only pull-to-refresh reloads, because load-more is turned off.
        binding!!.smartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout? -> loadTableList() }
        binding!!.smartRefreshLayout.setEnableLoadMore(false)
    }

    private fun loadTableList() {
        DataManager.getInstance().getTableListForQRCode(object : OnDataListener<List<TableInfoModel>?> {
            override fun callBack(status: HttpStatus<List<TableInfoModel>?>) {
                // On failure the old rows stay and a toast shows the message; on success the
                // server list replaces them.
                if (status.success) {
                    list!!.clear()
                    list!!.addAll(status.obj!!)
                } else {
                    AppInfoUtils.toast(status.msg)
                }
                // This runs after either result, so a failed first load still leaves one row: the
                // 0L entry.
                if (!list!!.contains(collectionQRCodeModel)) {
                    list!!.add(0, collectionQRCodeModel)
                }
                if (list!!.isEmpty()) {
                    binding!!.noDataView.visibility = View.VISIBLE
                    binding!!.Rw.visibility = View.GONE
                } else {
                    // Scrolls back to the top so the newly loaded first row is visible.
                    binding!!.Rw.smoothScrollToPosition(0)
                    binding!!.noDataView.visibility = View.GONE
                    binding!!.Rw.visibility = View.VISIBLE
                }
                // Both indicators are finished, so the spinner stops whether an auto or a pull
                // refresh started the load.
                binding!!.smartRefreshLayout.finishLoadMore()
                binding!!.smartRefreshLayout.finishRefresh()
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }
            }
        })
    }
}
