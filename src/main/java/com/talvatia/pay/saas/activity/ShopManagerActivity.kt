/*
 * Shows one shop's details, reloading them from DataManager each time the screen resumes: onResume
 * calls getShopInfo, whose callback stores the result in shopDataModel and calls updateData to
 * fill every view. The open/closed switch is not saved when toggled. On back, onBackAction
 * compares it with the loaded isOpen and either posts a GET_SHOP_INFO message and closes, or
 * writes openState and sends the model through updateShopInfo. shopDataModel is the state that
 * loading, drawing, editing and saving all read.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityShopManagerBinding
import com.talvatia.pay.saas.model.ShopSimpleInfoModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils

import org.greenrobot.eventbus.EventBus

@Route(path = "/shop/manage")
class ShopManagerActivity : BaseActivity() {

    lateinit var binding: ActivityShopManagerBinding

    /**
     * Stays null until the first successful load. A later failed load leaves the previous value in
     * place.
     */
    var shopDataModel: ShopSimpleInfoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FyRoute.inject(this)
        binding = ActivityShopManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun getShopInfo() {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance()
            .getShopInfo(object : OnDataListener<Any?> {
                override fun callBack(status: HttpStatus<Any?>?) {
                    // updateData runs on both paths, so the loading dialog opened above is always
                    // dismissed. After a failure it redraws the old data, or blanks if nothing was
                    // ever loaded.
                    if (status != null && status.success) {
                        // The cast assumes a successful status carries a ShopSimpleInfoModel in
                        // obj. Any other value makes the cast throw.
                        shopDataModel = status.obj as ShopSimpleInfoModel
                    } else {
                        AppInfoUtils.toast(status?.msg)
                    }
                    updateData()
                }
            })
    }

    override fun onResume() {
        super.onResume()

        // Fetching here rather than in onCreate means coming back from another screen, such as the
        // edit screen, shows fresh data.
        getShopInfo()
    }

    fun updateData() {
        ActivityManager.getInstance().dismissDialog()
        binding.shopNameTv.text = shopDataModel?.shopName
        binding.shopSiteTv.text = shopDataModel?.address

        // Clearing first is required because updateData runs on every resume. Without it the time
        // rows would pile up with each reload.
        binding.eatInLl.removeAllViews()
        val eatInTimeList: Array<String>? = shopDataModel?.eatInOpenTimeList
        // A null list shows a single "--" row. An empty array adds no rows at all, so the section
        // is left blank.
        if (eatInTimeList != null) {
            for (i in eatInTimeList.indices) {
                val content: String = eatInTimeList[i]
                val tv = generateTextView(content, i)
                binding.eatInLl.addView(tv)
            }
        }else{
            val tv = generateTextView("--", 0)
            binding.eatInLl.addView(tv)
        }

        binding.takeOutLl.removeAllViews()
        val takeOutTimeList: Array<String>? = shopDataModel?.takeOutOpenTimeList
        if (takeOutTimeList != null) {
            for (i in takeOutTimeList.indices) {
                val content: String = takeOutTimeList[i]
                val tv = generateTextView(content, i)
                binding.takeOutLl.addView(tv)
            }
        }else{
            val tv = generateTextView("--", 0)
            binding.takeOutLl.addView(tv)
        }

        // With no model loaded the switch shows closed.
        binding.shopRunSw.isChecked = shopDataModel?.isOpen ?: false

        // Each channel label is shown only when its check returns true. A null model hides all
        // three.
        binding.sellChannelXCXTangTv.visibility= if(shopDataModel?.isSellByEatIn() == true)View.VISIBLE else View.GONE
        binding.sellChannelXCXWaiMaiTv.visibility= if(shopDataModel?.canSellByTakeOut() == true)View.VISIBLE else View.GONE
        binding.sellChannelCasiherTv.visibility= if(shopDataModel?.canSellByCashierApp() == true)View.VISIBLE else View.GONE

        binding.shopContracterTv.text=shopDataModel?.contacts
        binding.shopPhoneTv.text=shopDataModel?.phone

        // Placeholder and error both use the default icon, so a missing or failed logo still shows
        // that icon.
        val option: RequestOptions =
            RequestOptions().dontAnimate().fitCenter()
                .placeholder(R.mipmap.icon_defaut_pic) //占位背景
                .error(R.mipmap.icon_defaut_pic) //加载错误背景
        Glide.with(CustomApplicaiton.applicaiton)
            .load(shopDataModel?.shopLogo)
            .apply(option)
            .into(binding.shopImgIv)

        binding.shopModelTv.text= ConstHelps.getBusiStr(shopDataModel?.busiModel)
    }

    /**
     * Builds one time row. Index 0 gets no layout params, so the container's defaults apply. Every
     * later row gets full width, wrapped height and a 10dp top margin that separates it from the
     * row above.
     */
    private fun generateTextView(content: String, index: Int): TextView {
        val view = TextView(this)
        if (index != 0) {
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, ViewHelps.dipToPx(10f), 0, 0)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            view.layoutParams = layoutParams
        }
        view.setLines(1)
        view.setBackgroundResource(0)
        view.includeFontPadding = false
        val paint: TextPaint = view.paint
        paint.isFakeBoldText = false
        view.gravity = Gravity.CENTER
        view.text = content
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        view.setTextColor(ContextCompat.getColor(this, R.color.color_c12))
        return view
    }


    override fun initViews() {
            binding.editShopTv.setOnClickListener {
                // Ignores a tap that follows the previous one too quickly.
                if (ClickUtils.isFastDoubleClick()){
                    return@setOnClickListener
                }
                // Does nothing until a model has been loaded.
                shopDataModel?.let {
                    EditShopInfoActivity.toThere(activity,it)
                }
            }
    }


    /**
     * Returns true on every path.
     */
    override fun onBackAction(): Boolean {
        val runState=binding.shopRunSw.isChecked
        // With a null model, isOpen is null and never equals the switch's Boolean, so the else
        // branch runs. There openState is skipped and finish() is called with no message posted.
        if (runState==shopDataModel?.isOpen) {
            EventBus.getDefault().post(BaseMessage(MessageType.GET_SHOP_INFO))
            finish()
        }else {
            // Example: the loaded isOpen is false and the switch is now on, so openState becomes
            // "01" and the model is sent for saving.
            shopDataModel?.openState = if (binding.shopRunSw.isChecked) "01" else "00"
            shopDataModel?.let { updateShopInfo(it) } ?: finish()

        }

        return true
    }

    private fun updateShopInfo(shopModel: ShopSimpleInfoModel) {
        DataManager.getInstance().updateShopInfo(shopModel, object : OnDataListener<Any?> {
            override fun callBack(status: HttpStatus<Any?>?) {
                // This runs once the update call returns. The screen closes only when the update
                // succeeded; otherwise a message is shown and the screen stays open.
                ActivityManager.getInstance().dismissDialog()
                if (status == null || !status.success) {
                    AppInfoUtils.toast(status?.msg)
                    return
                }
                EventBus.getDefault().post(BaseMessage(MessageType.GET_SHOP_INFO))
                // Closing waits one second, run through the switch view's handler, after the
                // message is posted.
                binding.shopRunSw.postDelayed({
                    finish()
                }, 1000)
            }
        })
    }

}
