/*
 * A click listener that calls VoiceSpeaker.speak with empty text and the single key customer_call,
 * and ignores rapid repeated clicks.
 */
package com.talvatia.pay.saas.activity

import android.view.View

import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.voice.VoiceSpeaker

object TestActivityClick9 : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        VoiceSpeaker.getInstance().speak("", listOf<String>("customer_call"))
    }
}
