/*
 * Screen offering two routes to product creation: tapping the card opens the manual add screen,
 * while the AI entry first asks DataManager for today's menu recognition count and only then picks
 * the next screen. The AI path is asynchronous, so the choice happens inside the OnDataListener
 * callback. That callback opens a hint screen, opens the type-selection screen, or shows a limit
 * toast.
 */
package com.talvatia.pay.saas.activity.ai

import android.os.Bundle
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.activity.AddNewProductActivity
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityCreateProductSelectBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.SharedPreferencesUtil

/**
 * 创建商品选择页面
 */
class CreateProductNavigationActivity : BaseActivity() {

    lateinit var binding: ActivityCreateProductSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateProductSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Uses binding, so it relies on onCreate having assigned it first; both listeners drop taps
     * that ClickUtils reports as fast repeats.
     */
    override fun initViews() {
        binding.cardView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(AddNewProductActivity::class.java)
        }
        binding.aiCreateProductTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            DataManager.getInstance().recognizeMenuTimes(object : OnDataListener<Int> {
                override fun callBack(status: HttpStatus<Int>) {
                    status.apply {
                        if (success) {
                            // obj is the count already used today: 9 still lets the user through,
                            // while 10 or more shows the daily-limit toast.
                            if (obj < 10) {
                                // The flag defaults to true when nothing has been stored, so the
                                // hint screen keeps appearing until something saves false under
                                // this key.
                                val needAiHint = SharedPreferencesUtil.get(
                                    "need_ai_hint",
                                    true
                                )
                                if (needAiHint) {
                                    // 展示提示框
                                    startActivity(AiHintActivity::class.java)
                                } else {
                                    startActivity(AiSetecltProductTypeActivity::class.java)
                                }
                            } else {
                                AppInfoUtils.toast("每日可识别10次，今日次数已用完。")
                            }
                        } else {
                            AppInfoUtils.toast(msg)
                        }
                    }
                }
            })
        }
    }

}
