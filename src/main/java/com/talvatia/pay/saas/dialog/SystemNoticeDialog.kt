/*
 * Shows a notice dialog whose text is read from content each time the dialog is shown, so content
 * set after onCreate still appears, and tv_i_konw closes it.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.talvatia.pay.saas.R

class SystemNoticeDialog(context: Context) : BaseDialog(context) {

    var content: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_system_notice)
        findViewById<TextView>(R.id.tv_i_konw)?.setOnClickListener {
            dismiss()
        }

        setOnShowListener {
            val tv = findViewById<TextView>(R.id.contentTv);
            tv?.setText(content)
        };
    }
}
