/*
 * Binds a titled list of menu models into one adapter row. getItemView builds a MainFuncView for
 * the parent's context, and onBindData hands the item's current title and list to that view.
 */
package com.talvatia.pay.saas.fragment.workspace

import android.view.View
import android.view.ViewGroup

import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.views.MainFuncView
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder

class FuncMenuItem(var title: String?, var list: List<FuncMenuModel>) :
    FyDataItem<List<FuncMenuModel>, FyViewHolder>(list) {

    override fun getItemView(parent: ViewGroup): View {
        return MainFuncView(parent.context)
    }

    override fun onBindData(holder: FyViewHolder, position: Int) {
        val context = holder.itemView.context
        val view = holder.itemView as MainFuncView
        view.setData(title, list)
    }

}
