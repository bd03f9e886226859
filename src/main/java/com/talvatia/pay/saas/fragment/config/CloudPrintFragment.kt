/*
 * Lists the user's cloud printers in a pull-to-refresh list and lets each row be tested, edited,
 * deleted or configured, with a button to add a new printer. Loading runs through the refresh
 * layout: onResume and a successful delete call autoRefresh, whose listener runs loadCloudPrinter,
 * which refills the shared list from DataManager and notifies the adapter. The adapter holds the
 * same list instance, so the list is changed in place. Until initView binds the view, binding is
 * null and every refresh call does nothing.
 */
package com.talvatia.pay.saas.fragment.config

import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.EditOrCreateCloudPrinterActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentCloudPrintBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.io.Serializable
import java.util.ArrayList

/**
 * 云打印
 */
class CloudPrintFragment : BaseFragment() {

    /**
     * Handed to the adapter by reference; loadCloudPrinter clears and refills it in place, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    var list: MutableList<CloudPrinterInfoModel> = ArrayList<CloudPrinterInfoModel>()
    var adapter: QuickAdapter<CloudPrinterInfoModel>? = null

    var binding: FragmentCloudPrintBinding? = null

    override fun contentViewId(): Any {
        return R.layout.fragment_cloud_print
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made in the edit or create screen show on return;
        // autoRefresh fires the listener set in initView.
        binding?.srf?.autoRefresh()
    }

    override fun initView() {
        binding = FragmentCloudPrintBinding.bind(mRootView)
        RecyclerViewUitl.setVertcal(binding?.printRw)
        adapter = object : QuickAdapter<CloudPrinterInfoModel>(list) {

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.time_cloud_printer
            }

            // Status is compared with one fixed online string; any other value, null included,
            // shows as not connected. Listeners are set again on each bind, so a recycled row acts
            // on its current model, not the one it showed before.
            override fun convert(h: VH?, data: CloudPrinterInfoModel, position: Int) {
                h?.setText(R.id.printStatusItemNameTv, data.getShowName())
                h?.setText(R.id.printerSnTv, data.tmSerialNo)
                val connectTv: TextView? = h?.getView(R.id.printStatusItemIsConnectTv)
                if ("在线" == data.getStatus()) {
                    connectTv?.text = "已连接"
                    connectTv?.isSelected = true
                } else {
                    connectTv?.text = "未连接"
                    connectTv?.isSelected = false
                }
                val testTv: TextView? = h?.getView(R.id.printerTestTv)
                testTv?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Returns early when the click guard reports a repeat tap, so a quick
                        // double press sends one test print.
                        if (ClickUtils.isFastDoubleClick()) return
                        actionTestPrint(data)
                    }
                })
                val editTv: TextView? = h?.getView(R.id.printerEditTv)
                editTv?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (ClickUtils.isFastDoubleClick()) return
                        // Opens the editor with this row's model as the extra; the cast throws at
                        // runtime if the model is not Serializable.
                        startActivity(EditOrCreateCloudPrinterActivity::class.java, data as Serializable)
                    }
                })
                val deleteTv: TextView? = h?.getView(R.id.printerDeleteTv)
                deleteTv?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (ClickUtils.isFastDoubleClick()) return
                        var dialog = CommomDialog(activity, "确实删除当前云打印机吗？")
                        dialog.setPositiveButton("确认")
                            .setNegativeButton("取消");
                        dialog.setListener(object : CommomDialog.OnCloseListener {
                            // Deletion runs only on confirm; the dialog is dismissed in both
                            // cases.
                            override fun onClick(dialog: Dialog, confirm: Boolean) {
                                if (confirm) {
                                    actionDelete(data)
                                }
                                dialog.dismiss()
                            }
                        })
                        dialog.show()
                    }
                })
                val settingTv: TextView? = h?.getView(R.id.printerSettingTv)
                settingTv?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (ClickUtils.isFastDoubleClick()) return
                        //打开设置
                        DialogUtils.showCloudPrintDialog(activity, data)
                    }
                })
            }
        }
        binding?.printRw?.adapter = adapter
        binding?.addCloudPrintTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick()) return
                //开启添加打印机
                startActivity(EditOrCreateCloudPrinterActivity::class.java)
            }
        })
        // Load more is turned off below, so only refresh events reach this listener and
        // loadCloudPrinter.
        binding?.srf?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                loadCloudPrinter()
            }
        })
        binding?.srf?.setEnableLoadMore(false)
    }

    //测试打印
    fun actionTestPrint(data: CloudPrinterInfoModel) {
        // The request carries only the printer id; the server message is toasted whatever the
        // outcome.
        DataManager.getInstance().testCloudPrint(data.getTmTalvatiaId(), object :
            OnDataListener<List<CloudPrinterInfoModel>> {
            override fun callBack(status: HttpStatus<List<CloudPrinterInfoModel>>?) {
                AppInfoUtils.toast(status?.msg)
            }
        })
    }

    //删除
    fun actionDelete(data: CloudPrinterInfoModel) {
        DataManager.getInstance().deleteCloudPrinter(
            data.getTmTalvatiaId(),
            data.getUserCd(),
            data.tmSerialNo,
            object : OnDataListener<List<CloudPrinterInfoModel>> {
                override fun callBack(status: HttpStatus<List<CloudPrinterInfoModel>>?) {
                    // On success the list is reloaded from the server instead of dropping the row
                    // locally; the message is toasted either way.
                    if (status?.success!!) {
                        binding?.srf?.autoRefresh()
                    }
                    AppInfoUtils.toast(status?.msg)
                }
            })
    }

    fun loadCloudPrinter() {
        DataManager.getInstance()
            .getCloudPrinterList(object : OnDataListener<List<CloudPrinterInfoModel>> {
                override fun callBack(status: HttpStatus<List<CloudPrinterInfoModel>>?) {
                    // Clearing before the success check means a failed request leaves the list
                    // empty, which then shows the no-data view.
                    list.clear()
                    if (status?.success!!) {
                        list.addAll(status?.obj!!)
                    } else {
                        AppInfoUtils.toast(status?.msg)
                    }
                    // Closes the loading dialog held by ActivityManager whether or not the request
                    // succeeded.
                    ActivityManager.getInstance().dismissDialog()
                    // An empty result, such as zero printers or a failed load, hides the recycler
                    // and shows the no-data view.
                    if (list.isEmpty()) {
                        binding?.printRw?.visibility = View.GONE
                        binding?.noDataView?.visibility = View.VISIBLE
                    } else {
                        binding?.noDataView?.visibility = View.GONE
                        binding?.printRw?.visibility = View.VISIBLE
                    }
                    adapter?.notifyDataSetChanged()
                    // Stops the refresh indicator started by autoRefresh or a pull; finishLoadMore
                    // is called too even though load more is off.
                    binding?.srf?.finishRefresh()
                    binding?.srf?.finishLoadMore()
                }
            })
    }

}
