/*
 * Adds a cloud printer, or edits the one passed in the "_model" extra, by collecting its type,
 * name, serial number and a set of uses, then sending the result through DataManager. The type
 * spinner and the checkbox grid share state: the spinner position chooses which use map fills
 * printerUseList, and selectPrinterUse holds the checked names. On save, those names become a
 * comma-separated list of codes. In edit mode, initViews pre-selects the spinner and the
 * checkboxes from the model's tmTmsParam, and isFrist stops the spinner's first selection callback
 * from clearing them. Saving clones the existing model or builds a new one with defaults, writes
 * the form values into it and closes the screen soon after a successful reply.
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityEditCloudPrintBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl

class EditOrCreateCloudPrinterActivity : BaseActivity() {

    lateinit var binding: ActivityEditCloudPrintBinding

    /**
     * Null when creating a printer; otherwise the printer being edited, which is only read and
     * cloned, never written in place.
     */
    var model: CloudPrinterInfoModel? = null
    var isEdit: Boolean = false
    var printerUseAdapter: QuickAdapter<String>? = null
    val COULD_TICKET_PRINTER = "云打印票据机"
    val COULD_LABEL_PRINTER = "云打印标签机"
    var COULD_LABEL = "2"
    var COULD_TICKET = "0"
    var isFrist = true
    /**
     * mapOf keeps insertion order, so spinner position 0 is the ticket type ("0") and position 1
     * is the label type ("2"); initViews and createOdEdit both index by that position.
     */
    val printers = mapOf(COULD_TICKET_PRINTER to COULD_TICKET, COULD_LABEL_PRINTER to COULD_LABEL)

    //标签打印机type
    var DEFTAULT_LABE_MODEL = "GP-TD2270"

    //票据打印机type
    val DEFTAULT_TICKET_MODEL = "GP-4G"

    /**
     * Every key here also appears in ticketsUseMap with the same code, which lets createOdEdit
     * look up label uses in ticketsUseMap.
     */
    var labelUseMap = mutableMapOf("堂食后厨" to "0", "外卖后厨" to "2")
    var ticketsUseMap = mutableMapOf("堂食后厨" to "0", "结账单" to "1", "外卖后厨" to "2", "交接班小票" to "5")
    /**
     * The list the checkbox adapter shows. It starts with the ticket uses, and initViews and the
     * spinner listener replace its contents in place so the adapter keeps the same list object.
     */
    var printerUseList = ticketsUseMap.keys.toMutableList()
    /**
     * A LinkedHashSet, so the saved codes follow the order in which the boxes were checked, not
     * the order of the grid.
     */
    var selectPrinterUse = mutableSetOf<String>()


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The cast allows null, so a missing extra leads to create mode rather than a crash.
        model = intent.getSerializableExtra("_model") as CloudPrinterInfoModel?
        isEdit = (model != null)
        binding = ActivityEditCloudPrintBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        showMustText(binding.cloudPrintTypeTitleTv, "云打印机类型：")
        showMustText(binding.printerSnTitleTv, "打印机序列号：")
        showMustText(binding.printerUseTv, "打印机用途：")

        RecyclerViewUitl.setGrid(binding.printUseRw, 2)
        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            createOdEdit()
        }

        printerUseAdapter = object : QuickAdapter<String>(printerUseList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_check_zfx
            }

            override fun convert(holder: VH?, data: String, position: Int) {
                val box = holder?.itemView as AppCompatCheckBox
                box.text = data
                box.isChecked = selectPrinterUse.contains(data)
                box.setOnClickListener {
                    // add returns false when the name is already there, so a click toggles the
                    // name in and out of the set; notifyItemChanged then rebinds the box from the
                    // set.
                    if (!selectPrinterUse.add(data)) {
                        selectPrinterUse.remove(data)
                    }
                    notifyItemChanged(position)
                }
            }
        }
        binding.printUseRw.adapter = printerUseAdapter
        binding.printerSnHintTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            DialogUtils.showCloudPrinterDialog(activity)

        }

        binding.scanCodeIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            FyAbility.openHmsScanActivity(activity as AppCompatActivity, observer)
        }

        val adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, printers.keys.toTypedArray())
        binding.printTypeSpinner.adapter = adapter
        binding.printTypeSpinner.dropDownVerticalOffset = 100

        // Selections are rebuilt from stored codes. For example, tmTmsParam "0,5" on a ticket
        // printer checks "堂食后厨" and "交接班小票"; codes with no match in the map are ignored.
        if (isEdit) {
            printerUseList.clear()
            model?.apply {
                val tmTmsParams = tmTmsParam.split(",")
                if (isTicketPrinterType()) {
                    // The false argument skips the animation; the listener is attached later, so
                    // this selection alone does not clear the list.
                    binding.printTypeSpinner.setSelection(0, false)
                    for (tmTmsParam in tmTmsParams) {
                        val find = ticketsUseMap.filter { tmTmsParam == it.value }
                        selectPrinterUse.addAll(find.keys)
                    }
                    printerUseList.addAll(ticketsUseMap.keys)
                } else {
                    binding.printTypeSpinner.setSelection(1, false)
                    for (tmTmsParam in tmTmsParams) {
                        val find = labelUseMap.filter { tmTmsParam == it.value }
                        selectPrinterUse.addAll(find.keys)
                    }
                    printerUseList.addAll(labelUseMap.keys)
                }
                binding.printerNameEt.setText(tmNameCn)
                binding.printerSnEt.setText(tmSerialNo)
            }
        } else {//新增
            binding.printTypeSpinner.setSelection(0)
        }

        // Required after the list is cleared and refilled above, since the adapter was bound
        // before the edit branch changed its data.
        printerUseAdapter?.notifyDataSetChanged()

        binding.printTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner reports its initial selection once after the listener is set.
                // Skipping that first call keeps the uses loaded in edit mode; every later change
                // clears the checks and switches the list.
                if (isFrist) {
                    isFrist = false
                    return
                }
                printerUseList.clear()
                XLog.i("  onItemSelected 测试   ")
                selectPrinterUse.clear()
                if (position == 0) {
                    printerUseList.addAll(ticketsUseMap.keys)
                } else {
                    printerUseList.addAll(labelUseMap.keys)
                }
                printerUseAdapter?.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
    }

    fun createOdEdit() {

        val printerSn = binding.printerSnEt.text.toString()
        if (TextUtils.isEmpty(printerSn)) {
            AppInfoUtils.toast("请输入序列号！")
            return
        }
        ActivityManager.getInstance().showDialog()
        val printerName = binding.printerNameEt.text.toString()
        val selectedItemPosition = binding.printTypeSpinner.selectedItemPosition
        // Depends on the spinner entries and printers.values sharing the same order, so position 1
        // gives "2".
        val printType = printers.values.toMutableList()[selectedItemPosition]

        val printUse = StringBuilder()
        for (item in selectPrinterUse) {
            // getValue throws for a missing key; each name that can be in the set comes from one
            // of the two maps, and every label name exists in ticketsUseMap.
            val s = ticketsUseMap.getValue(item)
            if (!TextUtils.isEmpty(s)) {
                if (!TextUtils.isEmpty(printUse.toString())) {
                    printUse.append(",")
                }
                printUse.append(s)
            }
        }

        // Reached when no box is checked. The progress dialog is already showing, so it must be
        // dismissed before returning.
        if (TextUtils.isEmpty(printUse.toString())) {
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast("请勾选打印用途！")
            return
        }
        val model = if (isEdit) {
            model?.clone()?.apply {
                tmReserve1 = printType
                if (TextUtils.isEmpty(psamIssuer)) {
                    psamIssuer = "1,1,1,1,1"
                }
                // The type string is read from the original model, because the clone has its type
                // string cleared right after.
                if (!TextUtils.isEmpty(this@EditOrCreateCloudPrinterActivity.model?.getTmTypeStr())) {
                    tmType = this@EditOrCreateCloudPrinterActivity.model?.getTmTypeStr()!!
                } else {
                    tmType = "25"
                }
                setTmTypeStr(null)

            }
        } else {
            CloudPrinterInfoModel().apply {
                psamIssuer = "1,1,1,1,1"
                setTmTalvatiaId(null)
                setUserCd(null)
                tmReserve1 = printType
                tmType = "25"
                // Only new printers get a default tmReserve2, chosen by type: the label value for
                // "2", the ticket value otherwise. Edited printers keep the one from the clone.
                if (printType == COULD_LABEL) {
                    setTmReserve2(DEFTAULT_LABE_MODEL)
                } else {
                    setTmReserve2(DEFTAULT_TICKET_MODEL)

                }
            }
        }
        // Fills tmModel only when the clone or the new model has none, so an existing value is
        // kept.
        if (TextUtils.isEmpty(model?.tmModel)) {
            model?.tmModel = "HC-YDY-JB-ZDJ"
        }
        model?.apply {
            tmTmsParam = printUse.toString()
            tmNameCn = printerName
            tmSerialNo = printerSn
        }

        // The callback always dismisses the progress dialog and shows the server message, whether
        // or not the save succeeded.
        DataManager.getInstance().editOrCreateCloudPrint(model, OnDataListener<Any> { status ->
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(status.msg)
            if (status.success) {
                // The 500 ms delay leaves the toast visible for a moment before the screen
                // finishes.
                binding.saveBtn.postDelayed({
                    finish()
                }, 500)
            }

        })

    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideInput(binding.printerNameEt, this)
    }

    /**
     * Receives the scan result from FyAbility.openHmsScanActivity. An empty or null result leaves
     * the typed serial number untouched.
     */
    var observer: Observer<String> = object : Observer<String> {
        override fun onChanged(t: String?) {
            if (!TextUtils.isEmpty(t)) {
                binding.printerSnEt.setText(t)
            }
        }

    }

    private fun showMustText(tv: TextView, name: String) {
        val spannable: Spannable = SpannableString("*$name")
        // The span covers only index 0 to 1, so just the leading asterisk is red and the label
        // text keeps its normal colour.
        spannable.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = spannable
    }
}
