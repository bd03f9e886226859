/*
 * Edits a member's name, physical card number and payment password, starting from a CustomerModel
 * passed in the launching Intent. onCreate reads the model, and initViews fills the form from it,
 * hiding the original-password row when the member has no password and the forgot-password link
 * when there is no phone. Submitting checks each enabled field in turn, stops with a toast at the
 * first failure, and sends the request only when something changed. A successful response updates
 * the local model, posts a VipUpdateMessage on the EventBus and closes the screen.
 */
package com.talvatia.pay.saas.activity.vip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivtyChangeVipInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.message.VipUpdateMessage
import com.talvatia.pay.saas.model.vip.CustomerModel
import com.talvatia.pay.saas.params.UpdateMemberInfoParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import org.greenrobot.eventbus.EventBus

class ChangeVipInfoActivity : BaseActivity() {

    companion object{

        /**
         * Starts this screen with the member stored under the "_model" extra, so CustomerModel
         * must be a type that Intent.putExtra accepts.
         */
        fun toThere(act :Activity , model : CustomerModel){
            val intent = Intent()
            intent.setClass(act , ChangeVipInfoActivity::class.java)
            intent.putExtra("_model" , model)
            act.startActivity(intent)
        }
    }
    lateinit var binding : ActivtyChangeVipInfoBinding
    /**
     * Member being edited; the success callback writes the new phone or card number back into this
     * same object.
     */
    var vipModel :CustomerModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivtyChangeVipInfoBinding.inflate(layoutInflater)
        // If getModel returns null the activity is finished, but onCreate still goes on to set the
        // content view.
        vipModel = getModel() as CustomerModel?
        if(vipModel == null){
            finish()
        }
        setContentView(binding.root)
    }
    override fun initViews() {
       binding.titleBaseView.setLeftClickListener {
           KeyboardUtils.hideInput(binding.nameEt, this)
           finish()
       }
        binding.phoneEt.setText(vipModel?.phone)
        // The phone is shown but read-only, so submitUpdateInfo skips the phone checks and sends
        // params.phone as an empty string.
        binding.phoneEt.isEnabled = false
        if(TextUtils.isEmpty(vipModel?.phone)){
            binding.forgetPwdTv.visibility = View.GONE
        }
        binding.nameEt.setText(vipModel?.realName)
        binding.cardNoEt.setText(vipModel?.offlineCardNo)
        // Only a member who already has a payment password must type the original one.
        binding.originPwdLL.visibility = if(vipModel!!.hasUserPwd()) View.VISIBLE else View.GONE
        binding.forgetPwdTv.setOnClickListener(this)
        binding.cancelTextview.setOnClickListener(this)
        binding.subitTextView.setOnClickListener(this)
    }

    /**
     * Clicks are matched by identity against the bound views. Submit and forgot-password ignore a
     * tap that ClickUtils reports as a fast double click.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if(v == binding.cancelTextview){
            finish()
        }else if(v == binding.subitTextView){
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            KeyboardUtils.hideInput(binding.nameEt, this)
            submitUpdateInfo()
        }else if(v == binding.forgetPwdTv){
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            DialogUtils.showForgetMemberDialog(this, vipModel)
        }
    }

    override fun onDestroy() {
        // Hides the soft keyboard tied to nameEt before the activity is torn down.
        KeyboardUtils.hideInput(binding.nameEt, this)
        super.onDestroy()
    }

    private fun submitUpdateInfo() {
        val phone = binding.phoneEt.text.toString()
        val cardNo = binding.cardNoEt.text.toString()
        val name = binding.nameEt.text.toString()
        // Set when any editable field differs from what the member already has
        var hasChange = false
        if(binding.cardNoEt.isEnabled){
            // An empty card number counts as a change only when the member already had one, that
            // is, when it is being cleared.
            if(TextUtils.isEmpty(cardNo)) {
                hasChange = !TextUtils.isEmpty(vipModel?.offlineCardNo)
            }else{
                // Card rules are checked in order: a number that StringHelp.isDigit accepts may
                // not be 11 long, one with a letter may be at most 10 long, and no card may be 17
                // long. A 17-character number is refused whatever it contains.
                if(StringHelp.isDigit(cardNo) && cardNo.length == 11){
                    AppInfoUtils.toast("实体卡号长度不能等于"+cardNo.length)
                    return
                }
                if(StringHelp.hasLetter(cardNo) && cardNo.length > 10){
                    AppInfoUtils.toast("实体卡号包含字母，长度不能大于10")
                    return
                }
                if(cardNo.length == 17){
                    AppInfoUtils.toast("实体卡号长度不能等于"+cardNo.length)
                    return
                }
                if(!TextUtils.equals(cardNo, vipModel?.offlineCardNo)){
                    hasChange = true
                }
            }
        }
        if (binding.phoneEt.isEnabled) {
            if(!TextUtils.isEmpty(phone)) {
                // A phone is accepted only when it has at least 11 characters and starts with 1.
                // Any accepted non-empty phone counts as a change.
                if (phone.length < 11 || phone[0] != '1') {
                    AppInfoUtils.toast("请输入正确手机号码")
                    return
                }
                hasChange = true
            }
        }
        if(binding.nameEt.isEnabled){
            if(!TextUtils.equals(binding.nameEt.text.toString(), vipModel?.realName)){
                hasChange = true
            }
        }
        var newPwd = binding.newPwdEt.text.toString()
        val originPwd = binding.originPwdEt.text.toString()
        val confirmPwd = binding.confirmPwdEt.text.toString()
        // Password rules apply only once any of the three boxes has text. Otherwise newPwd is
        // cleared so that no new password is sent.
        if(!TextUtils.isEmpty(newPwd) || !TextUtils.isEmpty(originPwd) || !TextUtils.isEmpty(confirmPwd)){
            if(vipModel!!.hasUserPwd()){
                if(TextUtils.isEmpty(originPwd)){
                    AppInfoUtils.toast(binding.originPwdEt.getHint().toString())
                    return;
                }else if(originPwd.length < 6){
                    AppInfoUtils.toast("原会员支付密码不能小于6位")
                    return;
                }
            }
            if(TextUtils.isEmpty(newPwd)){
                AppInfoUtils.toast(binding.newPwdEt.getHint().toString())
                return;
            }else if(newPwd.length < 6){
                AppInfoUtils.toast("会员支付密码不小于6位")
                return;
            }
            if(TextUtils.isEmpty(confirmPwd)){
                AppInfoUtils.toast("请再次输入会员支付密码")
                return;
            }else if(!TextUtils.equals(newPwd , confirmPwd)){
                AppInfoUtils.toast("输入密码不一致，请确认")
                return;
            }
            hasChange = true
        }else{
            newPwd = ""
        }
        // If nothing changed, the request is not sent.
        if(!hasChange){
            AppInfoUtils.toast("没有会员信息要更新！")
            return
        }
        val params = UpdateMemberInfoParams("")
        // Fields that are disabled are sent as empty strings.
        params.phone = if(binding.phoneEt.isEnabled) phone else "";
        params.userName = if(!binding.nameEt.isEnabled) "" else name
        params.offlineCardNo = if(binding.cardNoEt.isEnabled) cardNo else "";
        params.openId = vipModel?.openId
        // Passwords are Base64 encoded with the DEFAULT flags, which wrap lines and end the output
        // with a newline.
        params.pwd = Base64.encodeToString(newPwd.toByteArray(), Base64.DEFAULT)
        params.pwdSure = Base64.encodeToString(confirmPwd.toByteArray(), Base64.DEFAULT)
        // The old password is sent only for a member who has one, matching the visibility of
        // originPwdLL.
        params.oldPwd = if(vipModel!!.hasUserPwd()) Base64.encodeToString(originPwd.toByteArray(), Base64.DEFAULT) else  ""
        // Shows the shared progress dialog. The callback dismisses it after either outcome.
        ActivityManager.getInstance().showDialog("" , true)
        DataManager.getInstance().applementMemInfo(params , "" , "" , object : OnDataListener<Any>{
            override fun callBack(status: HttpStatus<Any>?) {
                if(status!!.success){
                    var modifyCardOrPhone = ""
                    // Phone takes priority. Because phone holds the member's existing number, a
                    // member with a phone reports that number even when only the card changed. The
                    // card number is used only when phone is empty.
                    if(!TextUtils.isEmpty(phone)){
                        modifyCardOrPhone = phone;
                        vipModel?.phone = phone;
                    }else if(!TextUtils.isEmpty(cardNo)){
                        modifyCardOrPhone = cardNo;
                        vipModel?.offlineCardNo = cardNo;
                    }
                    // Listeners receive the phone or card number, or an empty string when both are
                    // empty.
                    EventBus.getDefault().post(VipUpdateMessage(modifyCardOrPhone))
                    finish()
                }else{
                    // On failure the screen stays open and shows the server's message.
                    AppInfoUtils.toast(status.msg)
                }
                ActivityManager.getInstance().dismissDialog()
            }
        })
    }
}
