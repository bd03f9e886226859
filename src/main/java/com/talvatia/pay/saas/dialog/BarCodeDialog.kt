/*
 * Shows a payment amount, a caption and a QR code built from a URL, in a dialog 90% of the screen
 * width wide. setData only stores the three values. The show listener set in onCreate renders them
 * each time the dialog appears, so setData must be called before show(). Every dismiss also calls
 * ActivityManager.dismissDialog().
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogBarcodeBinding
import com.talvatia.pay.saas.utils.QRCodeUtil
import com.talvatia.pay.saas.utils.StringHelp

class BarCodeDialog(context: Context) : Dialog(context, R.style.fullDialog) {

    lateinit var binding: DialogBarcodeBinding
    private var showAmt: Long = 0
    private var barCodeUrl = ""
    private var content = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        lp?.width = (ViewHelps.widthPs * 0.9).toInt()
        dialogWindow?.attributes = lp
        setCanceledOnTouchOutside(false)

        // Reading the fields here rather than in onCreate lets a reused dialog show new data on
        // each show().
        setOnShowListener {
            with(binding) {
                contentTv.text = content
                payAmtTv.text = StringHelp.formatSymbolMoneyFen(showAmt)
                // The bitmap is square, widthPs on each side, and is rebuilt on every show.
                barCodeIv.setImageBitmap(
                    QRCodeUtil.createQRCodeBitmap(
                        barCodeUrl,
                        ViewHelps.widthPs,
                        ViewHelps.widthPs
                    )
                )
            }
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
            // Drops the QR bitmap from the ImageView once the dialog is closed.
            binding.barCodeIv.setImageBitmap(null)
        }
    }

    fun setData(showAmt: Long, barCodeUrl: String, content: String) {
        this.showAmt = showAmt
        this.barCodeUrl = barCodeUrl
        this.content = content
    }

    override fun dismiss() {
        ActivityManager.getInstance().dismissDialog()
        super.dismiss()
    }
}
