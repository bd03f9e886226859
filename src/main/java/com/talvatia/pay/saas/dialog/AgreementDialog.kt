/*
 * Shows a consent dialog that the user must get through before going on: they tick a checkbox and
 * agree, or decline and leave the app. The constructor inflates the layout, wires the click
 * listeners and fills the text. On phone-POS builds only, that text is a title and a summary whose
 * two policy titles are blue links that open AgreementWebActivity. Agreeing stores SH_AGREEMENT as
 * true, calls callback.agree() and dismisses the dialog. Declining exits the app through
 * ActivityManager. Back presses and outside touches are ignored, so the shown code closes the
 * dialog only through those two buttons.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.AgreementWebActivity
import com.talvatia.pay.saas.databinding.DialogAgreemntBinding
import com.talvatia.pay.saas.utils.AnimatorUtils
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.SharedPreferencesUtil

class AgreementDialog(context: Context) : Dialog(context, R.style.Dialog), View.OnClickListener {
    private val binding: DialogAgreemntBinding

    /**
     * If this is null, sumbit still saves the flag and dismisses the dialog, but notifies nobody.
     */
    var callback: AgreementCallback? = null

    interface AgreementCallback {
        fun agree()
    }

    init {
        binding = DialogAgreemntBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        initView()
    }


    /**
     * Leaves the layout's own texts in place unless LMAppConfig.isPhonePosProject() is true.
     */
    fun initData() {
        if (LMAppConfig.isPhonePosProject()) {
            val titlestr = SpannableString("温馨提示")
            binding.titleTv.setText(titlestr)

            val str1 = " 【掌中宝】隐私协议摘要：\n" +
                    "亲爱的用户，感谢您信任并使用掌中宝安卓版!"

            binding.content1.setText(str1)


            val contentstr =
                SpannableString("我们依据相关法律制定了《个人信息保护政策》和《用户协议》，请您在点击同意之前仔细阅读并充分理解相关条款，其中的重点条款已经为您标注，方便您了解自己的权力")
            val span = ForegroundColorSpan(Color.BLUE)
            // Offsets 11 to 21 cover the first bracketed title in contentstr and 22 to 28 the
            // second, brackets included; any change to the sentence means recounting them, and the
            // clickable spans below reuse the same ranges.
            contentstr.setSpan(span, 11, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            contentstr.setSpan(ForegroundColorSpan(Color.BLUE), 22, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            //实现了蓝色字体
            val privacyPolicy = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Ignores taps that arrive after the dialog has been dismissed.
                    if (isShowing == false) return
                    AgreementWebActivity.toThere(
                        AppUtils.unwrap(context),
                        FyRes.getString(R.string.privacy_policy_url), ""
                    )

                }
            }
            val userContent = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (isShowing == false) return
                    AgreementWebActivity.toThere(
                        AppUtils.unwrap(context),
                        FyRes.getString(R.string.user_agreement_url), ""
                    )
                }
            }

            contentstr.setSpan(privacyPolicy, 11, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentstr.setSpan(userContent, 22, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView would not pass taps on to the
            // ClickableSpans.
            binding.content2.movementMethod = LinkMovementMethod.getInstance()
            binding.content2.text = contentstr
        }
    }

    fun initView() {
        binding.submitBtn.setOnClickListener(this)
        binding.noArgeeBtn.setOnClickListener(this)
        binding.selectIv.setOnClickListener(this)
        binding.hintTv.setOnClickListener(this)
        initData()
    }

    override fun onClick(v: View?) {

        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            binding.submitBtn.id -> {
                sumbit()
            }

            binding.noArgeeBtn.id -> {
                ActivityManager.getInstance().exitApp()
            }

            // The checkbox state lives only in selectIv.isSelected, which sumbit reads; each tap
            // flips it.
            binding.selectIv.id, binding.hintTv.id, binding.tvAgree.id -> if (binding.selectIv.isSelected) {
                binding.selectIv.isSelected = false
            } else {
                binding.selectIv.isSelected = true
            }
        }
    }

    /**
     * Consuming the back key stops the user from closing the dialog without choosing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun sumbit() {
        // When the box is not ticked, it restarts a shake on the checkbox, shows a toast and
        // leaves the dialog open.
        if (!binding.selectIv.isSelected) {
            binding.selectIv.clearAnimation()
            binding.selectIv.setAnimation(AnimatorUtils.shakeAnimation(2))
            AppInfoUtils.toast("您还没有同意隐私协议!")
            return
        }
        // Records consent under SH_AGREEMENT before the callback runs and the dialog closes.
        SharedPreferencesUtil.put(SH_AGREEMENT, true)
        callback?.agree()
        dismiss()
    }


    companion object {
        val SH_AGREEMENT = "sh_agreement"
    }
}
