/*
 * Shows the merchant's onboarding review status as a one-line banner. getIncomePartStatus asks
 * DataManager for single-shop users, and the callback passes the result to checkIncomePartStaus,
 * which picks one of four renderers by the status codes "0" to "3". mobile and mchntCd are kept as
 * fields because the link spans and the preference key read them later. A SharedPreferences
 * boolean under FALG + mobile records that the user closed the success banner; every other state
 * removes it so a later success is shown again.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.WebActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShouldCompleteInfo
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.SharedPreferencesUtil
import com.talvatia.pay.ui.TextView.CommonClickableSpan
import com.talvatia.pay.baselibrary.util.FyRes

class TextHintView : AppCompatTextView {
    /**
     * Prefix of the preference key; the full key is this prefix plus the merchant mobile.
     */
    private var FALG = "imcome_part_"
    private var mobile = ""
    private var mchntCd = ""

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        val paint = getPaint()
        paint.isAntiAlias = true
        // The banner starts hidden, with a placeholder text, until a status arrives and a renderer
        // makes it visible.
        text = " "
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        visibility = GONE
        compoundDrawablePadding = ViewHelps.dipToPx(8f)
    }

    fun getIncomePartStatus() {
        val userModel: UserModel? = LoginCtrl.getInstance().getUserModel()
        // Users who are not single-shop skip the query and may always use scanning; for
        // single-shop users only the success state enables it here.
        if (userModel != null && userModel.isSingleShop()) {
            DataManager.getInstance()
                .isShouldCompleteInfo(userModel.mobile, object : OnDataListener<Any?> {
                    override fun callBack(status: HttpStatus<Any?>) {
                        if (status.success) {
                            // A failed request leaves the banner as it was; a successful one is
                            // expected to carry a ShouldCompleteInfo in obj.
                            checkIncomePartStaus(status.obj as ShouldCompleteInfo)
                        }
                    }
                })
        } else {
            LMAppConfig.isCanUseScan = true
        }
    }

    /**
     * 检查入驻状态
     */
    fun checkIncomePartStaus(shouldCompleteInfo: ShouldCompleteInfo?) {
        if (shouldCompleteInfo != null) {
            mobile = shouldCompleteInfo.mobile
            mchntCd = shouldCompleteInfo.mchntCd
            if (TextUtils.isEmpty(mchntCd)) {
                // Falls back to the app-wide merchant code when the response carries none, so the
                // edit link still has a merchant.
                mchntCd = LMAppConfig.mchntCd
            }

            // Clears the success state's dismiss listener so taps on the other banners do nothing
            // outside their link spans.
            setOnClickListener(null)
            when (shouldCompleteInfo.status) {
                "0" -> CompleteInformationHint()
                "1" -> {
                    // "资料审核中"
                    auditinformation()
                }

                "2" -> {
                    success()
                }

                "3" -> {
                    //审核失败
                    auditFail()
                }

                else -> {
                    visibility = GONE
                }
            }
        } else {
            visibility = GONE
        }
    }

    fun auditFail() {
        // LinkMovementMethod is needed for the ClickableSpan below to receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        val string = SpannableString("资料审核失败，请修改资料后再提交。点击去修改")
        val span: CommonClickableSpan =
            object : CommonClickableSpan(context, FyRes.getColor(R.color.member_coupon_text_red)) {
                override fun onClick(widget: View) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return
                    }
                    WebActivity.toThere(
                        AppUtils.unwrap(context),
                        LMAppConfig.getIncomePartURL(mchntCd, mobile),
                        ""
                    )
                }
            }
        setBackgroundResource(R.drawable.bg_txt_hint_fail)

        // Indices 17 to 22 cover the last five characters, the link text after the full stop.
        // Editing the message means updating these indices, and an end past the text length makes
        // setSpan throw.
        string.setSpan(span, 17, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.recommendation_code_fail, 0, 0, 0)
        setText(string)
        visibility = VISIBLE
        //刷新页面时检查缓存值出来关闭

        SharedPreferencesUtil.remove(FALG + mobile)
    }


    fun CompleteInformationHint() {
        movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps the tapped link from flashing a selection colour.
        this.setHighlightColor(Color.TRANSPARENT)

        val string = SpannableString("资料不齐全无法使用扫码收款，请补全资料。")
        val span: CommonClickableSpan =
            object : CommonClickableSpan(context, FyRes.getColor(R.color.fast_cashier_orange)) {
                override fun onClick(widget: View) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return
                    }
                    WebActivity.toThere(
                        AppUtils.unwrap(context),
                        LMAppConfig.getIncomePartURL(mchntCd, mobile),
                        ""
                    )
                }
            }
        setBackgroundResource(R.drawable.bg_txt_hint_care)

        // Indices 15 to 20 cover the last five characters of the message, from just after the
        // request to complete the data through the final full stop.
        string.setSpan(span, 15, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_hint, 0, 0, 0)
        setText(string)
        visibility = VISIBLE

        //刷新页面时检查缓存值出来关闭
        SharedPreferencesUtil.remove(FALG + mobile)
    }

    /**
     * 审核中
     */
    fun auditinformation() {
        // The pending state has no link and no click action.
        setText("资料审核中。")
        setBackgroundResource(R.drawable.bg_txt_hint_care)
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_hint, 0, 0, 0)
        visibility = VISIBLE
        //刷新页面时检查缓存值出来关闭
        SharedPreferencesUtil.remove(FALG + mobile)
    }

    /**
     * 成功
     */
    fun success() {
        setText("资料成功通过审核。")
        setBackgroundResource(R.drawable.bg_txt_hint_success)
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.mipmap.recommendation_code_success,
            0,
            R.mipmap.icon_small_cha,
            0
        )
        // With no mobile there is no key to check, so visibility is left as it was. Otherwise the
        // stored flag defaults to true, so the banner shows until the user has closed it.
        if (!TextUtils.isEmpty(mobile)) {
            //SP 是否显示
            visibility = if (SharedPreferencesUtil.get(FALG + mobile, true) as Boolean) {
                VISIBLE
            } else {
                GONE
            }
        }
        // Only the success state sets isCanUseScan here; states 0, 1 and 3 leave it unchanged.
        LMAppConfig.isCanUseScan = true
        // Tapping anywhere on the success banner hides it and stores false under the key, so later
        // refreshes for this mobile keep it hidden.
        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                visibility = GONE
                SharedPreferencesUtil.put(FALG + mobile, false)
            }
        })
    }
}
