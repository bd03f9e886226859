/*
 * Lets the logged-in user choose between a manager role and a cashier role, optionally for a given
 * shop, and then opens the main screen in a fresh task. Callers use toThere, which passes the shop
 * model and a from-home flag as extras that initViews reads back. Each role button writes the
 * choice and any shop fields into the user model held by LoginCtrl and saves it. toMain then drops
 * SelectShopActivity, requests a shop sync when a shop id is present, and removes the old main
 * screen if this screen was opened from home.
 */
package com.talvatia.pay.saas.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivitySelectRoleBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.model.UserModel

class SelectRoleActivity : BaseActivity() {
    lateinit var binding : ActivitySelectRoleBinding
    var shopModel : ShopInfoModel? = null
    var fromHomePage = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectRoleBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        setContentView(binding.root)
    }

    override fun initViews() {
        // A missing extra yields null, so the shop fields on the user model are left as they were.
        shopModel = intent.getSerializableExtra("_model") as ShopInfoModel?
        fromHomePage = intent.getBooleanExtra(INTENT_FROM_HOME_PAGER, false)
        val userModel = LoginCtrl.getInstance().userModel
        // Returning here leaves every button without a listener, including the back button,
        // because those listeners are set further down.
        if (userModel == null){
            toast("登陆信息有误，请重新登录！！")
            return
        }
        // When this is true, the cashier card is disabled, so only the manager path can be taken.
        if (userModel.canSelectMchntLevelRole()){
            binding.cashierCv.isEnabled = false
        }
        // Check marks show the current role only when the screen is reopened from home; otherwise
        // the layout's default visibility stays.
        if(fromHomePage){
            if (userModel.isRealCashierRole()){
                binding.selectCashierIv.visibility = View.VISIBLE
                binding.selectManagerIv.visibility = View.GONE
            }else{
                binding.selectCashierIv.visibility = View.GONE
                binding.selectManagerIv.visibility = View.VISIBLE
            }

        }
        binding.seleclRoleIvBackIv.setOnClickListener {
            finish()
        }
        // The model is stored back in LoginCtrl and saved before navigating, so the new main
        // screen starts from the saved role and shop.
        binding.managerCv.setOnClickListener {
            userModel.isCashierRoleForLoacl = false
            shopModel?.let {
                userModel.shopId = it.shopId.toString()
                userModel.shopName = it.shopName
                userModel.shopCode = it.shopCode
                userModel.ticket = it.ticket
            }
            LoginCtrl.getInstance().userModel = userModel
            LoginCtrl.getInstance().saveUserInfo()
            // For example, a shop model with shopId 12 sets shopId to "12", which is non-empty, so
            // a shop sync is requested.
            toMain(!TextUtils.isEmpty(userModel.shopId))
        }

        // This mirrors the manager handler, except that the local cashier flag is set to true.
        binding.cashierCv.setOnClickListener {
            userModel.isCashierRoleForLoacl = true
            shopModel?.let {
                userModel.shopId = it.shopId.toString()
                userModel.shopName = it.shopName
                userModel.shopCode = it.shopCode
                userModel.ticket = it.ticket
            }
            LoginCtrl.getInstance().userModel = userModel
            LoginCtrl.getInstance().saveUserInfo()
            toMain(!TextUtils.isEmpty(userModel.shopId))
        }
    }
    private fun toMain(loadShopData:Boolean){
        CustomApplicaiton.applicaiton.startNotification()
        val intent = Intent(this, AppGlobals.mainAct)
        // NEW_TASK with CLEAR_TASK starts the main screen as the root of a new task and clears the
        // current one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        ActivityManager.getInstance().removeActivity(SelectShopActivity::class.java)
        finish()
        if (loadShopData){
            DataManager.getInstance().syncShopInfo(true, false, null)
        }
        if (fromHomePage){
            ActivityManager.getInstance().removeActivity(AppGlobals.mainAct)
        }
    }

    companion object{
        const val INTENT_FROM_HOME_PAGER = "intent_from_pager"
        /**
         * The shop extra is added only when shopModel is non-null, which matches the nullable cast
         * in initViews.
         */
        fun toThere(activity:Context,shopModel:ShopInfoModel?,fromMainPage:Boolean){
            val intent = Intent(activity, SelectRoleActivity::class.java)
            intent.putExtra(INTENT_FROM_HOME_PAGER,fromMainPage)
            shopModel?.let {
                intent.putExtra("_model", shopModel)
            }
            activity.startActivity(intent)
        }
    }
}
