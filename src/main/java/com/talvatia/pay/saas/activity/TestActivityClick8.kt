/*
 * A click listener that has VoiceSpeaker announce a fixed service call for table A1, and ignores
 * rapid repeated clicks.
 */
package com.talvatia.pay.saas.activity

import android.view.View

import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.voice.VoiceSpeaker

object TestActivityClick8 : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        VoiceSpeaker.getInstance().speakCustomerCall("桌台【A1】呼叫服务，请立即处理！")
    }
}
