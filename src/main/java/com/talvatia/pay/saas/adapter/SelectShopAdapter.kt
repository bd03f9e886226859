/*
 * Feeds an expandable list of shop groups: each group shows its name as a title, and each child
 * row shows one shop's name, number and logo. A check mark goes on the shop whose id matches
 * selectShopId, or the logged-in user's shopId when none is chosen. setList and setShopId replace
 * the state and refresh the list. Every row view is inflated anew and convertView is never reused.
 */
package com.talvatia.pay.saas.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.utils.GlideHelp

class SelectShopAdapter : BaseExpandableListAdapter() {
    /**
     * When null, the check mark falls back to the logged-in user's shopId; setShopId changes it
     * and also refreshes.
     */
    var selectShopId: String? = null

    private var list: List<ShopGroupModel>? = null
    fun setList(list: List<ShopGroupModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
       return list?.size ?: 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Returns 0 before setList is called; after that, groupPosition must be in range.
        return if (list == null) 0 else list?.get(groupPosition)!!.groupItemInfoList.size
    }

    override fun getGroup(groupPosition: Int): Any? {
      return list?.get(groupPosition)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
       return list?.get(groupPosition)?.groupItemInfoList?.get(childPosition)
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
      // Child ids are the shop's shopId while group ids are only positions; hasStableIds returns
      // false for both.
      return if (list == null) 0 else list?.get(groupPosition)!!.groupItemInfoList[childPosition].shopId
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        // The root of item_shop_group_title must itself be a TextView, or the cast below throws.
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_group_title, parent, false)
        val tv = rootView as TextView
        val model = list?.get(groupPosition)
        model?.let {
            tv.text = it.groupName
        }
        return tv
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val rootView = LayoutInflater.from(parent?.context).inflate(R.layout.item_sub_shop, parent, false)
        val shopNameTv = rootView.findViewById<TextView>(R.id.shopNameTv)
        val shopUserTv = rootView.findViewById<TextView>(R.id.shopNmTv)
        val shopIv = rootView.findViewById<ImageView>(R.id.shopIv)
        val selectIv: ImageView? = rootView.findViewById<ImageView>(R.id.selectIv)
        val selectCl = rootView.findViewById<View>(R.id.selectCl)
        // Unlike the counts, this assumes setList has already run, and the !! throws if the list
        // is null.
        val model = list!![groupPosition].groupItemInfoList[childPosition]
        shopNameTv?.text = model.shopName
        shopUserTv?.text = "门店号：${model.shopId}"
        // The check mark follows the chosen shopId, or else the logged-in user's shopId, compared as text
        // against the model's shopId. If neither is set, the row keeps its layout defaults.
        val userModel = LoginCtrl.getInstance().userModel
        val markedShopId = selectShopId ?: userModel?.shopId
        markedShopId?.let {
            if (it != null) {
                if (it == model.shopId.toString()) {
                    selectIv?.visibility = View.VISIBLE
                    selectCl?.isSelected = true
                } else {
                    selectIv?.visibility = View.GONE
                    selectCl?.isSelected = false
                }
            }
        }
        // The placeholder image shows until the shop logo loads, and the logo is scaled with
        // fitCenter.
        GlideHelp.requestManager().load(model.shopLogo).fitCenter().placeholder(R.mipmap.icon_defaut_pic).into(shopIv)
        return rootView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Passing null returns the check mark to the logged-in user's shop.
     */
    fun setShopId(shopId: String?) {
        selectShopId = shopId
        notifyDataSetChanged()
    }

    override fun isEmpty(): Boolean {
        return super.isEmpty()
    }

    /**
     * The text view is looked up once in init; setData writes the type's typeName and leaves the
     * text unchanged for a null model.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shopNameTv: TextView

        fun setData(typeModel: ProductTypeModel?) {
            if (typeModel == null) {
                return
            }
            shopNameTv.text = typeModel.typeName
        }

        init {
            shopNameTv = itemView.findViewById<View>(R.id.shopNameTv) as TextView
        }
    }
}
