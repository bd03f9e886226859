/*
 * Shows how many count cards a member holds, as the number followed by 张, in a row inflated from
 * view_vip_time_carf; callers pass a CustomerModel to setData.
 */
package com.talvatia.pay.saas.views.vip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ViewVipTimeCarfBinding
import com.talvatia.pay.saas.model.vip.CustomerModel

class ItemVipTimesCardView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    var binding: ViewVipTimeCarfBinding

    init {
        // The layout is inflated with this view as parent, so binding wraps child views already
        // attached to this LinearLayout.
        binding = ViewVipTimeCarfBinding.bind(
                View.inflate(context, R.layout.view_vip_time_carf, this)
        )
    }

    /**
     * 显示会员次卡数量
     *
     * @param vipModel
     */
    fun setData(vipModel: CustomerModel, hasOrder: Boolean) {

        // A null or empty card list shows 0张; a list of three cards shows 3张.
        if (vipModel.userTimesCardList == null || vipModel.userTimesCardList.isEmpty()) {
            binding.content.text = "0张"
            return
        }
        binding.content.text = vipModel.userTimesCardList.size.toString() + "张"
    }
}
