/*
 * Shows the logged-in user's current shop and role label, read from the LoginCtrl user model, and
 * opens the notice center or role selection when tapped. The constructor inflates the layout,
 * binds it, fills it once through refresh, wires the two click listeners and then copies the bound
 * child views into public fields for outside code. refresh reads the user model afresh on each
 * call, so callers run it again after the user changes; with no user model it leaves every view as
 * it was.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.NoticeCenterActivity
import com.talvatia.pay.saas.activity.SelectRoleActivity
import com.talvatia.pay.saas.databinding.ViewTopSelectShopBarBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.ClickUtils

class SelectShopTitleBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) :
        RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init; kept nullable, so every later access goes through safe calls.
     */
    private var binding: ViewTopSelectShopBarBinding? = null
    var noticeRl: View? = null
    var shopNameTv: TextView? = null
    var shopSelectTv: TextView? = null
    var roleTv: TextView? = null
    var noticeIv: ImageView? = null
    var redPointTv: View? = null


    init {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.view_top_select_shop_bar, this,)
        binding = ViewTopSelectShopBarBinding.bind(rootView)
        refresh()
        // The tap always opens the notice center; a fast double tap also re-reads the user model
        // first.
        binding?.noticeIv?.setOnClickListener {
            // 只有连点才会走刷新
            if (ClickUtils.isFastDoubleClick()){
                refresh()
            }
            context.startActivity(Intent(context, NoticeCenterActivity::class.java))
        }
        // A fast repeated tap is dropped so the role screen is not opened twice.
        binding?.roleTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            SelectRoleActivity.toThere(context, null, true)
        }
        noticeRl = binding?.noticeRl
        shopNameTv = binding?.shopNameTv
        shopSelectTv = binding?.shopSelectTv
        roleTv = binding?.roleTv
        noticeIv = binding?.noticeIv
        redPointTv = binding?.redPointTv


    }


    fun refresh() {
        var userModel = LoginCtrl.getInstance().userModel

        if (userModel != null) {
            // With no shop id, the selector shows the all-shops label only for users who may pick
            // a merchant-level role, otherwise a dash; shopNameTv keeps its old text here.
            if (TextUtils.isEmpty(userModel.shopId)) {
                if (userModel.canSelectMchntLevelRole()) {
                    binding?.shopSelectTv?.text = "全部门店"
                } else {
                    binding?.shopSelectTv?.text = "--"
                }


            } else {
                binding?.shopSelectTv?.text = userModel.shopName
                binding?.shopNameTv?.text = userModel.shopName
            }
            if (userModel.isShopeManger() || userModel.isSingleShop()) {
                binding?.roleTv?.visibility = VISIBLE
            } else {
                // INVISIBLE rather than GONE, so the label keeps its space in the bar.
                binding?.roleTv?.visibility = INVISIBLE
            }
            // Exactly one of the two shop texts is visible: the plain name for single-shop roles,
            // the selector otherwise.
            if (userModel.onlyOnShopRole()) {
                binding?.shopSelectTv?.visibility = INVISIBLE
                binding?.shopNameTv?.visibility = VISIBLE
            } else {
                binding?.shopSelectTv?.visibility = VISIBLE
                binding?.shopNameTv?.visibility = GONE
            }
            if (userModel.isRealCashierRole()) {
                binding?.roleTv?.text = "收银员"
            } else {
                binding?.roleTv?.text = "管理者"
            }
        }
    }


}
