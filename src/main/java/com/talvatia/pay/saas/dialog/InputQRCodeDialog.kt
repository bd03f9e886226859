/*
 * Collects a name for a new table, rejects empty names or names equal to an existing tableNm in
 * list, and asks DataManager to generate that table's QR code with the next serial number.
 * Submitting swaps the input group for a loading view and starts the request 500 ms later. On
 * success it posts BaseMessage(49), opens the table code dialog, reloads the desk list and closes.
 * On failure it restores the input and toasts the server message.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.DialogInputQrcodeNameBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils

/**
 * list holds the existing tables, and it drives both the duplicate-name hint and the serial
 * number.
 */
class InputQRCodeDialog(context: Context, var list: List<TableInfoModel>) : BaseDialog(context) {

    /**
     * Assigned in onCreate, and initView, generateTableQrCode and dismiss all read it, so they
     * must run after onCreate.
     */
    lateinit var binding: DialogInputQrcodeNameBinding

    // Consumes only Enter key events
    private val actionListener = TextView.OnEditorActionListener { v, actionId, event ->
        (event != null) && (event.keyCode == KeyEvent.KEYCODE_ENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogInputQrcodeNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val params = window?.attributes
        // Only the width is changed, to 90% of ViewHelps.widthPs, so a value of 1000 gives 900.
        params?.width = (ViewHelps.widthPs * 0.9).toInt()
        window?.attributes = params
        initView()
    }


    fun initView() {

        binding.sumbitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            KeyboardUtils.hideInput(binding.nameEt, context)
            val name = binding.nameEt.text.toString()
            if (TextUtils.isEmpty(name)) {
                AppInfoUtils.toast(binding.nameEt.hint.toString())
                return@setOnClickListener
            }

            // The text watcher below makes hintTv visible when the name matches an existing table,
            // so its text is shown instead of submitting.
            if (binding.hintTv.visibility == View.VISIBLE) {
                AppInfoUtils.toast(binding.hintTv.text.toString())
                return@setOnClickListener
            }

            // Next serial number after the last table's
            val sn = if (list.isNotEmpty()) {
                // Uses the last element, not the largest, so a last tableSn of 7 gives 8, while a
                // null tableSn or an empty list gives 0.
                list[list.size - 1].tableSn?.plus(1) ?: 0L
            } else 0L

            binding.loadingRl.visibility = View.VISIBLE
            binding.inputgp.visibility = View.GONE
            binding.inputgp.postDelayed(Runnable {
                generateTableQrCode(name, sn)
            }, 500)
        }

        binding.nameEt.setOnEditorActionListener(actionListener)
        binding.nameEt.addTextChangedListener(object : OnTextChangeListener() {

            override fun onTextChange(v: String) {
                // The match against each tableNm is exact and case-sensitive, and INVISIBLE rather
                // than GONE keeps the hint's layout space.
                if (!TextUtils.isEmpty(v)) {
                    for (item in list) {
                        if (TextUtils.equals(v, item.tableNm)) {
                            binding.hintTv.visibility = View.VISIBLE
                            return
                        }
                    }
                    binding.hintTv.visibility = View.INVISIBLE
                } else {
                    binding.hintTv.visibility = View.INVISIBLE
                }
            }
        })


        binding.closeIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }
    }

    fun generateTableQrCode(name: String, sn: Long) {

        DataManager.getInstance().generateQRCode(name, sn, object : OnDataListener<TableInfoModel> {
            override fun callBack(status: HttpStatus<TableInfoModel?>) {
                // Called before the result is checked, so it runs on both success and failure.
                ActivityManager.getInstance().dismissDialog()
                if (status.success) {
                    EventBusHelp.post(BaseMessage(49))
                    DialogUtils.showTableCodeDialog(AppUtils.unwrap(getContext()), status.obj)
                    DataManager.getInstance().loadDeskInfoList(null)
                    dismiss()
                } else {
                    // Undoes the loading state from the submit click so the name can be edited and
                    // sent again.
                    binding.loadingRl.visibility = View.GONE
                    binding.inputgp.visibility = View.VISIBLE
                    AppInfoUtils.toast(status.msg)
                }
            }

        })

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumed so these keys never close the dialog, leaving the close icon and a successful
        // request as the ways it closes here.
        if (keyCode == KeyEvent.KEYCODE_ESCAPE || keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }


    override fun dismiss() {
        // Runs on every dismiss path, including the close icon and a successful request.
        KeyboardUtils.hideInput(binding.nameEt, context)
        super.dismiss()
    }


}
