/*
 * A click listener that calls BaseMainActivity.toThere with the application object and 1.
 */
package com.talvatia.pay.saas.activity

import android.view.View

import com.talvatia.pay.saas.CustomApplicaiton

object TestActivityClick4 : View.OnClickListener {
    override fun onClick(v: View) {
        BaseMainActivity.toThere(CustomApplicaiton.applicaiton, 1)
    }
}
