/*
 * A click listener whose onClick is empty, so clicks on its view have no effect.
 */
package com.talvatia.pay.saas.activity

import android.view.View

object TestActivityClick6 : View.OnClickListener {
    override fun onClick(v: View) {

    }
}
