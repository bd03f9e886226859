/*
 * Binds each SimpleProductModel into a row showing its name, a rounded image with a placeholder,
 * and its price with unit. It also tracks selected rows by goodsId in one set shared by all rows.
 * A click flips that id in the set and rebinds just that row, so the select icon always mirrors
 * the set.
 */
package com.talvatia.pay.saas.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.SimpleProductModel
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder

class WebProductAdapter(list: MutableList<SimpleProductModel>, layoutId: Int) : BaseAdapter<SimpleProductModel>(list, layoutId) {

    var options: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(8))
            .placeholder(R.mipmap.pic_new_smalls)

    /**
     * Keyed by goodsId rather than by position, so a selection stays with its product if rows
     * move.
     */
    var selectGoodsSet: MutableSet<Long> = mutableSetOf()

    override fun bindItemView(position: Int, holder: BaseHolder<SimpleProductModel>?, data: SimpleProductModel) {
        val productName: TextView? = holder?.getView(R.id.productNameTv)
        val productPicIv: ImageView? = holder?.getView(R.id.imgIv)
        val productPrice: TextView? = holder?.getView(R.id.priceAndUnitTv)
        val selectIv: ImageView? = holder?.getView(R.id.select_iv)

        productName?.text = data.goodsName
        // This is set both ways on every bind, so a recycled holder never keeps the previous row's
        // state.
        selectIv?.isSelected = selectGoodsSet.contains(data.goodsId)

        productPicIv?.let {
            GlideHelp.requestManager().load(data.getPicUrl()).apply(options).into(it)
        }

        productPrice?.text = data.getShowPriceAndUnit()

        // Toggle selection of this product on click
        holder?.itemView?.setOnClickListener {
            // add returns false when the id is already present, so one call both selects a new id
            // and detects an existing one, which is then removed.
            if (!selectGoodsSet.add(data.goodsId)) {
                selectGoodsSet.remove(data.goodsId)
            }
            notifyItemChanged(position)
        }
    }
}
