package com.talvatia.pay.saas.activity.ai

import android.os.Bundle

import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.databinding.ActivityAiHintBinding
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.SharedPreferencesUtil

/**
 * ai识别菜品的弹框说明页面
 */
class AiHintActivity : BaseActivity() {
    lateinit var binding: ActivityAiHintBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiHintBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.iKnowBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Records under need_ai_hint that the explanation was acknowledged. This screen is not
            // finished here; the dish preview removes it after a successful save.
            SharedPreferencesUtil.put("need_ai_hint", false)
            startActivity(AiSetecltProductTypeActivity::class.java)
        }
    }
}
