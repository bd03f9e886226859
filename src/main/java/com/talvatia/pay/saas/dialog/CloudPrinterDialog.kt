/*
 * Shows the fixed dialog_could_printer layout with no data of its own, and its closeTv, if the
 * layout has one, just dismisses the dialog.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talvatia.pay.saas.R

class CloudPrinterDialog(context: Context) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_could_printer)
        findViewById<TextView>(R.id.closeTv)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }

        })
    }
}
