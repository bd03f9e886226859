/*
 * Shows a titled block of function menu entries in a vertical RecyclerView. The adapter is built
 * once in init around the view's own mutable list, and setData refills that list in place and
 * notifies the adapter instead of creating a new one. Entries whose menu id belongs to the SMS
 * supplement function are kept only while CustomApplicaiton.shouldCompleteInfo is non-null.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.adapter.ShopKeeperAdapter
import com.talvatia.pay.saas.databinding.ItemShopKeeperServerBinding
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.RecyclerViewUitl

class ShopKeeperFuncView @JvmOverloads constructor(context:Context,attrs:AttributeSet?=null,defStyleAttr:Int=0): RelativeLayout(context,attrs,defStyleAttr){
    var title:String?=null
    /**
     * This is the object handed to the adapter in init, so it is cleared and refilled rather than
     * reassigned.
     */
    var list: MutableList<FuncMenuModel> = ArrayList()
    val options: RequestOptions =
        RequestOptions.bitmapTransform(RoundedCorners(4)).placeholder(R.mipmap.pic_new_smalls)
    var binding: ItemShopKeeperServerBinding
    var adapter: ShopKeeperAdapter?=null
    init {
        var mInflater=LayoutInflater.from(context)
        mInflater.inflate(R.layout.item_shop_keeper_server,this)
        binding=ItemShopKeeperServerBinding.bind(rootView)
        RecyclerViewUitl.setVertcal(binding.funcRw)
        adapter=ShopKeeperAdapter(list,R.layout.item_sub_keeper_func)
        binding.funcRw.adapter=adapter
    }



    /**
     * A null pList leaves the list empty; the title is applied even when null. Example: three
     * entries, one an SMS supplement entry, with shouldCompleteInfo null, show two rows.
     */
    fun setData(pTitle:String?, pList:List<FuncMenuModel>?){
        title=pTitle
        binding.menuTitleTv.text=pTitle
        list.clear()
        pList?.forEach{
            // SMS supplement entries are only listed when there is info to complete
            if (it.menuId in SupportFuncMenuModel.FUNC_SMS_SUPPLEMENT.funcIds){
                if(CustomApplicaiton.shouldCompleteInfo !=null){
                    list.add(it)
                }
            }else{
                list.add(it)
            }
        }
        adapter?.notifyDataSetChanged()
    }
}
