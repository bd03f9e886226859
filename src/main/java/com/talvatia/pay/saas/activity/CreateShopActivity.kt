/*
 * Runs the shop registration screen: it collects a shop name, phone number, business model,
 * recommendation code and SMS code, checks them, and sends them to DataManager.registerShop.
 * Typing a 6-character recommendation code schedules a Handler message one second later, which
 * calls getNameByInviteCode. The lookup result is stored in remdeCodePair, and it decides whether
 * the create button is enabled and whether the SMS layout is shown. On a successful registration
 * the returned RegisterModel is posted to the companion liveData, and the screen finishes. Callers
 * launch the screen through toThere so that their observer is attached before the post.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityCreateShopBinding
import com.talvatia.pay.saas.fragment.member.GetRecommendationCodeFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.RegisterModel
import com.talvatia.pay.saas.utils.AnimatorUtils
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils

/**
 * 立即创建店铺
 */
class CreateShopActivity : BaseActivity() {
    lateinit var binding: ActivityCreateShopBinding

    companion object {
        /**
         * Shared across instances. It is replaced on every toThere call and again in onDestroy
         * when finishing, so createShop always posts to the instance the latest caller observes.
         */
        var liveData = MutableLiveData<RegisterModel>()
        val REGISTER_PHONE = "intent_register_mobile"
        /**
         * Creates a fresh LiveData bound to the caller's lifecycle before starting the screen. The
         * observer fires once, with the RegisterModel, after registration succeeds.
         */
        fun toThere(
            activity: AppCompatActivity,
            mobile: String = "",
            observer: Observer<RegisterModel>
        ) {
            val intent = Intent()
            intent.putExtra(REGISTER_PHONE, mobile)
            intent.setClass(activity, CreateShopActivity::class.java)
            liveData = MutableLiveData<RegisterModel>()
            liveData.observe(activity, observer)
            activity.startActivity(intent)
        }
    }

    var fragment: GetRecommendationCodeFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateShopBinding.inflate(layoutInflater)
        // toThere always puts this extra, so the value is the passed mobile. The default empty
        // string leaves the phone field blank.
        val registerPhone = intent.getStringExtra(REGISTER_PHONE).toString()

        setContentView(binding.root)
        if (!TextUtils.isEmpty(registerPhone)) {
            binding.phoneEt.setText(registerPhone)
            binding.phoneEt.clearFocus()
        }
    }

    /**
     * Maps the spinner label to the business model code sent to the server. Labels must match the
     * spinner entries exactly, or createShop rejects the selection with the spinner prompt.
     */
    val busiModelMap = mapOf(
        "先结账后用餐" to "1", "先用餐后结账" to "2",
        "零售" to "5", "酒吧" to "3"
    )

    override fun initViews() {
        // Stays disabled until a recommendation code lookup succeeds in
        // showRecommemdationCodeHint.
        binding.immediateCreateShopBtn.isEnabled = false
        binding.agreeTitleTv.visibility = View.VISIBLE
        binding.agreeIv.isSelected = false;
        binding.agreeIv.visibility = View.VISIBLE;
        binding.agreeIv.setOnClickListener(this)
        val string = SpannableString("已阅读并同意《个人信息保护政策》和《用户协议》")
        val span = ForegroundColorSpan(Color.parseColor("#666666"))
        val span1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val res: Int = CustomApplicaiton.privacy_policy_url
                WebActivity.toThere(this@CreateShopActivity, FyRes.getString(res), "")
            }
        }
        val span2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val res: Int = CustomApplicaiton.user_agreement_url
                WebActivity.toThere(this@CreateShopActivity, FyRes.getString(res), "")
            }
        }
        // Offsets follow the text: "已阅读并同意" is 6 characters, so 6–16 covers the 10-character
        // 《个人信息保护政策》. "和" sits at 16, so 17–23 covers the 6-character 《用户协议》.
        string.setSpan(span, 6, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(span1, 6, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(span2, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        binding.agreeTitleTv.movementMethod = LinkMovementMethod.getInstance()
        binding.agreeTitleTv.text = string
        //短信验证码布局
        binding.smsCodeRl.visibility = View.GONE

        binding.immediateCreateShopBtn.setOnClickListener {
            // Ignores repeat taps that ClickUtils considers too fast, so one tap sends one
            // registration request.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            //立即创建服务店
            createShop()
        }
        binding.noRecommendationCodeTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Passes the currently typed phone number along. The reference is kept so onDestroy
            // can dismiss the dialog.
            fragment = GetRecommendationCodeFragment.newInstance(binding.phoneEt.text.toString())
            fragment?.show(supportFragmentManager, "rem")
        }

        // The SMS button takes the phone from this field, and after sending a code it provides the
        // bizId that createShop requires.
        binding.smsCodeBtn.setPhoneEt(binding.phoneEt)
        binding.agreeIv.setOnClickListener {

            binding.agreeIv.isSelected = !binding.agreeIv.isSelected;
        }
        //推荐码输满6位后延时1秒查询业务员
        binding.recommendationCodeEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(s: String?) {
                if (TextUtils.isEmpty(s)) {
                    return
                }
                // Removing pending messages before sending means only the last 6-character code is
                // looked up, for example after quick edits. Any other non-empty length cancels the
                // pending lookup, clears the pair and hides the hint. Empty text returns before
                // reaching this point and changes nothing.
                if (s?.length == 6) {
                    val msg = handle.obtainMessage()
                    msg.what = HANDLE_REMMCODE
                    msg.obj = s
                    handle.removeMessages(HANDLE_REMMCODE)
                    handle.sendMessageDelayed(msg, 1000);
                } else {
                    handle.removeMessages(HANDLE_REMMCODE)
                    showRecommemdationCodeHint(false, false)
                }
            }
        })
    }

    /**
     * 创建店铺
     */
    private fun createShop() {
        // Checks run in order: name, phone, business model, recommendation code, SMS code, then
        // agreement. The first failure shows a toast and stops.
        val nameStr = binding.nmEt.text.toString()
        if (TextUtils.isEmpty(nameStr)) {
            AppInfoUtils.toast(binding.nmEt.hint.toString())
            return;
        }
        val phoneStr = binding.phoneEt.text.toString()
        if (TextUtils.isEmpty(phoneStr)) {
            AppInfoUtils.toast(binding.phoneEt.hint.toString())
            return;
        }
        if (phoneStr.length != 11) {
            AppInfoUtils.toast("请输入11位手机号")
            return;
        }
        // Requires a leading 1 whose next digit is not 1 or 2. For example, "13800000000" passes,
        // while "12000000000" is rejected.
        if (!phoneStr.startsWith("1") || phoneStr.startsWith("11") || phoneStr.startsWith("12")) {
            AppInfoUtils.toast("请输入合法的手机号")
            return;
        }
        val str = binding.busiModelSp.selectedItem.toString()
        if (TextUtils.isEmpty(str) || !busiModelMap.containsKey(str)) {
            AppInfoUtils.toast(binding.busiModelSp.prompt.toString())
            return;
        }
        val busiModelStr = busiModelMap.get(str)

        val codeStr = binding.recommendationCodeEt.text.toString()
        if (TextUtils.isEmpty(codeStr)) {
            AppInfoUtils.toast(binding.recommendationCodeEt.hint.toString())
            return;
        }
        // The code counts as verified only if the lookup stored a pair with both parts non-empty.
        // Edits that change the length clear that pair.
        if (codeStr.length != 6 || remdeCodePair == null || TextUtils.isEmpty(remdeCodePair!!.first) || TextUtils.isEmpty(
                remdeCodePair!!.second
            )
        ) {
            AppInfoUtils.toast("请检查推荐码，是否正确！")
            return;
        }
        // The first element is also what the hint shows as the salesperson; the second is sent as
        // inviteId.
        val codeNumber = remdeCodePair!!.first
        val inviteId = remdeCodePair!!.second
        //短信验证码与绑定码
        val smsCode = binding.smsCodeEt.text.toString()
        // bizId comes from the SMS button after a code has been requested. It is checked for
        // emptiness just below.
        val bindingId = binding.smsCodeBtn.bizId
        if (TextUtils.isEmpty(smsCode)) {
            AppInfoUtils.toast(binding.smsCodeEt.hint.toString())
            return;
        }
        if (smsCode.length != 6) {
            AppInfoUtils.toast("请检查验证码，是否正确！")
            return;
        }
        if (TextUtils.isEmpty(binding.smsCodeBtn.bizId)) {
            AppInfoUtils.toast("验证码无效，请重新发送！");
            return;
        }
        // Checked last. It hides the keyboard and shakes the agreement row so the user notices the
        // unticked box.
        if (!binding.agreeIv.isSelected) {
            toast("请确认是否已阅读《个人信息保护政策》和《用户协议》")
            KeyboardUtils.hideInput(binding.phoneEt, this);
            binding.agreeLl.clearAnimation()
            binding.agreeLl.animation = AnimatorUtils.shakeAnimation(2)
            return;
        }
        // On success the server object is cast to RegisterModel, and the chosen business model and
        // SMS code are added before it is posted for the caller. On failure only the message is
        // shown, and the screen stays open.
        DataManager.getInstance().registerShop(
            phoneStr, bindingId, smsCode,
            busiModelStr, nameStr, codeStr, codeNumber, inviteId,
            object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>?) {
                    if (status != null && status.success) {
                        AppInfoUtils.toastWithIcon(status.msg, true)
                        //提交
                        val registerModel = status.obj as RegisterModel
                        registerModel.busiModel = busiModelStr
                        registerModel.smsCode = smsCode
                        liveData.postValue(registerModel)
                        finish()
                    } else {
                        AppInfoUtils.toastWithIcon(status?.msg, false)
                    }
                }

            })
    }

    /**
     * On success the pair is stored before showRecommemdationCodeHint runs, because the hint reads
     * remdeCodePair.first. On failure the hint is shown first and the pair is cleared afterwards.
     */
    private fun getNameByInviteCode(codeNumber: String) {
        DataManager.getInstance().getNameByInviteCode(codeNumber, object : OnDataListener<Any> {
            override fun callBack(status: HttpStatus<Any>?) {
                if (status!!.success) {
                    remdeCodePair = status.obj as Pair<String, String>
                    showRecommemdationCodeHint(true, true)
                } else {
                    showRecommemdationCodeHint(false, true)
                    remdeCodePair = null
                }
            }
        })
    }

    /**
     * 是否显示
     */
    private fun showRecommemdationCodeHint(isSuccess: Boolean, isShow: Boolean) {
        // With isShow set, the result also drives the create button and the SMS layout. With
        // isShow false, the hint and SMS layout are hidden and the pair is cleared, but the button
        // state is left as it was.
        if (isShow) {
            //显示
            var drawable = 0
            if (isSuccess) {
                //成功
                binding.immediateCreateShopBtn.isEnabled = true
                drawable = R.mipmap.recommendation_code_success
                binding.recommendationHintTv.text = "业务员：" + remdeCodePair?.first
                binding.smsCodeRl.visibility = View.VISIBLE
            } else {
                binding.immediateCreateShopBtn.isEnabled = false
                //失败
                drawable = R.mipmap.recommendation_code_fail
                binding.recommendationHintTv.text = "推荐码错误"
                binding.smsCodeRl.visibility = View.GONE
            }
            binding.recommendationHintTv.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
            binding.recommendationHintTv.visibility = View.VISIBLE
        } else {
            //隐藏验证码布局
            binding.smsCodeRl.visibility = View.GONE
            //隐藏
            remdeCodePair = null
            binding.recommendationHintTv.visibility = View.GONE
        }
    }

    val HANDLE_REMMCODE = 1

    /**
     * Built during construction on the main thread, so it uses the main looper. The delayed lookup
     * therefore starts on the UI thread.
     */
    val handle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                HANDLE_REMMCODE -> {
                    val codeNumber = msg.obj as String
                    getNameByInviteCode(codeNumber)
                }
            }
        }
    }
    /**
     * Set only by a successful lookup, and cleared on a failed lookup or when the code's length
     * changes. createShop refuses to register without it.
     */
    var remdeCodePair: Pair<String, String>? = null

    override fun onDestroy() {
        super.onDestroy()
        // The shared LiveData is reset only when really finishing, so a recreated screen, such as
        // after rotation, still posts to the caller's observer.
        if (isFinishing) liveData = MutableLiveData<RegisterModel>()
        // Releases the SMS button and dismisses any open recommendation dialog, so neither
        // outlives the activity.
        binding.smsCodeBtn.release()
        fragment?.dismissAllowingStateLoss()
        fragment = null
    }
}
