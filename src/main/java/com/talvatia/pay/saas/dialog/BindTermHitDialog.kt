/*
 * Asks the user to confirm or acknowledge a terminal binding, choosing the prompt and buttons from
 * the server error code in termModelInfo. Content is filled in an OnShowListener, so each show
 * reads the current termModelInfo, while the cancel and close listeners are attached once in
 * onCreate. Confirming reports the chosen target through bindTermCallBack.continueBind and then
 * dismisses, while cancel and close only dismiss.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talvatia.pay.saas.databinding.DialogBindTremHintBinding
import com.talvatia.pay.saas.model.BindTermIndoModel
import com.talvatia.pay.saas.utils.ClickUtils

/**
 * termModelInfo and bindTermCallBack are vars, so a caller can replace them before the dialog is
 * shown again and the new values apply on that show.
 */
class BindTermHitDialog(
    context: Context,
    var termModelInfo: BindTermIndoModel,
    var bindTermCallBack: BindTermCallBack,
) : BaseDialog(context) {

    /**
     * Null until onCreate inflates it, so every later access goes through safe calls.
     */
    var binding: DialogBindTremHintBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBindTremHintBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // This runs on every show, after onCreate, so the views exist here. A code that matches no
        // branch keeps the layout's own hint and button text and sets no confirm listener.
        setOnShowListener {
            binding?.oldTremInfo?.text = termModelInfo.getOldMchntInfo()
            binding?.newTremInfo?.text = termModelInfo.getNewMchntInfo()
            // The server error code decides which binding the user is asked to confirm
            when (termModelInfo.errorCode) {
                "SAAS100002" -> {
                    binding?.hintTv?.text = """该终端未绑定过商户，是否确认定
                                                         绑到此商户下"""
                    binding?.cancelBtn?.text = "取消"
                    binding?.sumbitBtn?.text = "确认"
                    binding?.sumbitBtn?.visibility =View.VISIBLE
                    binding?.sumbitBtn?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // A true result means the tap came too soon after the last one, so it
                            // is dropped and continueBind is not sent twice.
                            if (ClickUtils.isFastDoubleClick()) {
                                return
                            }
                            // Merchant binding sends bindToMer true and bindToShop false, the same
                            // pair used for SAAS100003.
                            bindTermCallBack.continueBind(this@BindTermHitDialog, bindToMer = true, false)
                            dismiss()
                        }
                    })
                }

                "SAAS100001" -> {
                    binding?.hintTv?.text = """该终端未绑定过门店，是否确认定
                                                         绑到此门店下"""
                    binding?.cancelBtn?.text = "取消"
                    binding?.sumbitBtn?.text = "确认"
                    binding?.sumbitBtn?.visibility =View.VISIBLE
                    binding?.sumbitBtn?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (ClickUtils.isFastDoubleClick()) {
                                return
                            }
                            // Store binding is the reverse pair: bindToMer false, bindToShop true.
                            bindTermCallBack.continueBind(this@BindTermHitDialog, bindToMer = false, true)
                            dismiss()
                        }
                    })
                }

                "SAAS100003" -> {
                    binding?.hintTv?.text = "当前设备终端已绑定过商户，是否确认切换到新商户下"
                    binding?.cancelBtn?.text = "取消"
                    binding?.sumbitBtn?.text = "确认"
                    binding?.sumbitBtn?.visibility =View.VISIBLE
                    binding?.sumbitBtn?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (ClickUtils.isFastDoubleClick()) {
                                return
                            }
                            bindTermCallBack.continueBind(this@BindTermHitDialog, bindToMer = true, false)
                            dismiss()
                        }
                    })
                }

                "SAAS100006" -> {
                    binding?.hintTv?.text = "该终端不属于您名下，无法切换"
                    binding?.cancelBtn?.text = "知道了"
                    // With the submit button hidden, only the cancel button remains.
                    binding?.sumbitBtn?.visibility =View.GONE
                }
            }
        }

        // Cancel and close never call back, so the caller gets no signal when the user declines.
        binding?.cancelBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }

        })
        binding?.closeIv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }

        })

    }

    /**
     * The dialog is passed in so the implementer can refer to it. In each call made here, exactly
     * one of the two flags is true.
     */
    interface BindTermCallBack {
        fun continueBind(dialog: BaseDialog, bindToMer: Boolean, bindToShop: Boolean)
    }
}
