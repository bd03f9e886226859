/*
 * Wraps a mutable list of DataItemModel as one adapter row drawn by a MainDataShowView. onBindData
 * passes the item's current list to the view, so changes made to dataItemModels show on the next
 * bind.
 */
package com.talvatia.pay.saas.fragment.workspace

import android.view.View
import android.view.ViewGroup

import com.talvatia.pay.saas.model.DataItemModel
import com.talvatia.pay.saas.views.MainDataShowView
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder

class MainPagerDataItem(var dataItemModels: MutableList<DataItemModel>) :
    FyDataItem<List<DataItemModel>, FyViewHolder>(dataItemModels) {

    override fun getItemView(parent: ViewGroup): View {
        return MainDataShowView(parent.context)
    }

    override fun onBindData(holder: FyViewHolder, position: Int) {
        val view = holder.view as MainDataShowView
        view.setData(dataItemModels)
    }

}
