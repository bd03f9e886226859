/*
 * Binds one home-screen function menu row: name, description, a rounded icon loaded through Glide,
 * and an action button that hands the item to FuncMenuManager.funcAction. The button and the
 * open-state label take turns according to data.isOpen. When CustomApplicaiton.shouldCompleteInfo
 * is set and the row's menuId is among the SMS supplement function ids, the completion status then
 * overrides that layout and rewrites the item's menuUrl. Rows are recycled, so each bind resets
 * the hint and restores the state label's text before any override runs.
 */
package com.talvatia.pay.saas.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder

/**
 * 首页功能菜单数据
 */
class ShopKeeperAdapter(list: MutableList<FuncMenuModel>, layoutid: Int) :
    BaseAdapter<FuncMenuModel>(list, layoutid) {
    /**
     * holder may be null, so every view is fetched with a safe call, and a write to a missing view
     * does nothing.
     */
    override fun bindItemView(position: Int, holder: BaseHolder<FuncMenuModel>?, data: FuncMenuModel) {
        val funcNameTv = holder?.getView<TextView>(R.id.funcNameTv)
        val menuDescTv = holder?.getView<TextView>(R.id.menuDescTv)
        val actionBtn = holder?.getView<TextView>(R.id.actionBtn)
        val iconIv = holder?.getView<ImageView>(R.id.iconIv)
        val hintTv = holder?.getView<TextView>(R.id.hintTv)
        val openStateTv = holder?.getView<TextView>(R.id.openStateTv)



        funcNameTv?.text = data.getFuncName()
        menuDescTv?.text = data.menuDesc
        actionBtn?.text = data.actionName

        iconIv?.apply {
            // Shows pic_new_smalls while loading and falls back to the item's cacheIconResID if
            // menuIcon fails to load, with 4-pixel rounded corners.
            GlideHelp.requestManager().load(data.menuIcon).error(data.cacheIconResID)
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(4))
                        .placeholder(R.mipmap.pic_new_smalls)
                ).into(this)
        }

        actionBtn?.setOnClickListener {
            //防暴推
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // If no context can be reached from the row, the click returns without acting.
            FuncMenuManager.funcAction(data, holder?.itemView?.context ?: return@setOnClickListener)
        }

        // Replaces the text assigned above, so an empty or null actionName ends up as the padded "
        // GO  " label.
        if (!TextUtils.isEmpty(data.actionName)) {
            actionBtn?.text = data.actionName
        } else {
            actionBtn?.text = "  GO  "
        }

        // Hidden on every bind so a recycled row does not keep a hint from status "0" or "3".
        hintTv?.visibility = View.GONE

        // The state label's layout text is kept in its tag so a reused row gets it back.
        openStateTv?.apply { if (tag == null) tag = text else text = tag as CharSequence }

        // An opened function shows only the state label, and any other function shows only the
        // button.
        if (data.isOpen) {
            actionBtn?.visibility = View.GONE
            openStateTv?.visibility = View.VISIBLE
        } else {
            openStateTv?.visibility = View.GONE
            actionBtn?.visibility = View.VISIBLE
        }

        //补全商户资料
        CustomApplicaiton.shouldCompleteInfo?.apply {
            //返回资料审核状态
            if (SupportFuncMenuModel.FUNC_SMS_SUPPLEMENT.funcIds.contains(data.menuId)) {
                // Uses the merchant code from shouldCompleteInfo unless it is empty, in which case
                // LMAppConfig.mchntCd is used. Because menuUrl is stored on the same data object
                // the click listener captures, a later tap passes the new URL to funcAction.
                val smsUrl = LMAppConfig.getIncomePartURL(
                    if (TextUtils.isEmpty(mchntCd))
                        LMAppConfig.mchntCd else
                        mchntCd, mobile
                )
                data.menuUrl = smsUrl

                //状态 0=未开始，1=审核中，2=已完成，3=已退回
                when (status) {
                    "0" -> {
                        actionBtn?.text = "补充资料"
                        hintTv?.text = "资料不齐全无法使用扫码收款，请补全资料。"
                        hintTv?.visibility = View.VISIBLE

                    }
                    "1" -> {
                        actionBtn?.visibility = View.GONE
                        openStateTv?.visibility = View.VISIBLE
                        openStateTv?.text = "审核中"

                    }
                    "2" -> {
                        actionBtn?.visibility = View.GONE
                        openStateTv?.visibility = View.VISIBLE
                        openStateTv?.text = "已完成"

                    }
                    "3" -> {
                        actionBtn?.text = "去修改"
                        hintTv?.text = "资料审核失败，请修改资料后再提交。"
                        hintTv?.visibility = View.VISIBLE
                    }
                    else -> {
                        actionBtn?.visibility = View.GONE
                    }
                }
            }
        }
    }


}
