/*
 * Binds a title and a list of menu models into one adapter row drawn by a ShopKeeperFuncView,
 * which getItemView creates and onBindData fills.
 */
package com.talvatia.pay.saas.fragment.workspace

import android.view.View
import android.view.ViewGroup

import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.views.ShopKeeperFuncView
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder
import com.talvatia.pay.saas.adapter.QuickAdapter

class ShopKeeperFuncItem(var title: String?, var list: List<FuncMenuModel>) :
    FyDataItem<List<FuncMenuModel>, FyViewHolder>(list) {
    var adapter: QuickAdapter<FuncMenuModel>? = null

    override fun getItemView(parent: ViewGroup): View {
        return ShopKeeperFuncView(parent.context)
    }

    override fun onBindData(holder: FyViewHolder, position: Int) {
        val view = holder.view as ShopKeeperFuncView
        // Title and list are read on every bind, so reassigning either var takes effect the next
        // time the row is bound.
        view.setData(title, list)
    }

}
