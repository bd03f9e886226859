/*
 * Shows one hint row driven by a ShouldCompleteInfo. The adapter gets a TextHintView from
 * getItemView, and each bind restyles that view and passes the info on to it.
 */
package com.talvatia.pay.saas.fragment.workspace

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.ShouldCompleteInfo
import com.talvatia.pay.saas.views.TextHintView
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder

/**
 * Passes no data to FyDataItem, so everything the row shows comes from completeInfo.
 */
class FuncSupplementItem(var completeInfo: ShouldCompleteInfo) : FyDataItem<Any?, FyViewHolder>() {

    override fun getItemView(parent: ViewGroup): View {
        return TextHintView(parent.context)
    }

    override fun onBindData(holder: FyViewHolder, position: Int) {
        val textHintView = holder.view as TextHintView
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and is
        // as tall as its text; the params are replaced on every bind.
        textHintView.layoutParams = ViewGroup.LayoutParams(-1, -2)
        textHintView.setPadding(
            ViewHelps.dipToPx(10f),
            ViewHelps.dipToPx(10f), ViewHelps.dipToPx(10f), ViewHelps.dipToPx(10f)
        )
        textHintView.setTextColor(
            ContextCompat.getColor(
                textHintView.context,
                R.color.color_c11
            )
        )
        textHintView.checkIncomePartStaus(completeInfo)
    }
}
