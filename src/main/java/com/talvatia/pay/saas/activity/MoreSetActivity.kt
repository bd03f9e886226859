/*
 * Shows one settings page, chosen from the "type" extra or the route action, by placing a single
 * fragment in the container and setting the title. On each resume, after 200 ms, it copies project
 * and user flags into PadConfigManager and reloads the top-level config item for the page. It then
 * pushes that item's children to the list fragment. Tapping a list item opens a device page, a
 * radio dialog or an input dialog, and their callbacks refresh the list against currentTitleItem.
 * Sync buttons start product, shop or desk sync. Leaving a config page first uploads the system
 * config and finishes only when the upload reports back.
 */
package com.talvatia.pay.saas.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.device.PadConfigManager
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.CfgFirstItemAdapter
import com.talvatia.pay.saas.config.SettingConst
import com.talvatia.pay.saas.config.item.BaseItem
import com.talvatia.pay.saas.config.item.TitleInputItem
import com.talvatia.pay.saas.config.item.TitleItem
import com.talvatia.pay.saas.config.item.TitleRadioItem
import com.talvatia.pay.saas.config.item.childitem.InputModel
import com.talvatia.pay.saas.config.item.childitem.RadioModel
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.config.AboutUsFragment
import com.talvatia.pay.saas.fragment.config.AccountSetFragment
import com.talvatia.pay.saas.fragment.config.FirstLevelConfigFragment
import com.talvatia.pay.saas.fragment.config.InputFragment
import com.talvatia.pay.saas.fragment.config.RadioFragment
import com.talvatia.pay.saas.fragment.config.TicketConfigFragment
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.manager.SystemConfigSyncManager
import com.talvatia.pay.saas.model.DeskAreaModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.ClickUtils

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

/**
 * 更多设置
 */
@Route(path = "/setting/activity")
class MoreSetActivity : BaseActivity(), SettingConst.SystemConfigType {
    /**
     * Read in initView, which runs after FyRoute.inject in onCreate. When it equals one of four
     * menu function names, it overrides nowType, even a value already taken from the "type" extra.
     */
    @JvmField
    var routeAction: String? = ""

    /**
     * initView creates only the fragments that the chosen page needs; the rest stay null, so every
     * call made through them with ?. does nothing on pages that lack them.
     */
    private var firstLevelConfigFragment: FirstLevelConfigFragment? = null
    private var accountSetFragment: AccountSetFragment? = null
    private var aboutUsFragment: AboutUsFragment? = null
    private var ticketConfigFragment: TicketConfigFragment? = null
    /**
     * Created on first need, then reused for later dialogs so its dismiss listener is attached
     * only once.
     */
    private var inputFragment: InputFragment? = null
    /**
     * Created on first need, then reused, so its click listener is attached only once.
     */
    private var radioFragment: RadioFragment? = null
    /**
     * Top-level config item for the current page, reloaded in initData on every resume and passed
     * to dialogs and list updates as their parent. It stays null on the about-us and account
     * pages.
     */
    private var currentTitleItem: TitleItem? = null

    override fun initViews() {
    }

    var backIv: ImageView? = null
    var titleTv: TextView? = null
    var titleBarRl: View? = null
    /**
     * Set when an upload starts so that repeated back presses don't start another; cleared again
     * in onStart.
     */
    var isUploading: Boolean = false
    /**
     * The default holds when there is no "type" extra and no matching route action. If the extra
     * exists but is null, this becomes "", which initView treats as the account page.
     */
    var nowType: String = "TYPE_ABOUT_US"
    override fun onStart() {
        super.onStart()
        isUploading = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FyRoute.inject(this)

        setContentView(R.layout.activity_more_set)
        // Must run before setListener, which attaches listeners to firstLevelConfigFragment; that
        // fragment exists only after initView has built it.
        initView()
        //判断是否是POS项目
        if (LMAppConfig.isPosProjectForMoblie()) {
            val loginCtrl = LoginCtrl.getInstance()
            if (loginCtrl.userModel != null) {
                if (!loginCtrl.userModel.isCashierRole()) {
                    titleBarRl?.setBackgroundColor(Color.WHITE)
                    titleTv?.setTextColor(ContextCompat.getColor(this, R.color.color_c12))
                    backIv?.setImageResource(R.mipmap.icon_black_back_1)
                    HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
                }
            }
        }
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from DeviceInfoActivity or a dialog's effects
        // reloads the list.
        initData()
    }

    /**
     * Both listeners are attached only on pages that created firstLevelConfigFragment.
     */
    private fun setListener() {
        //一级配置列表项目操作监听
        firstLevelConfigFragment?.setOnItemClickListener(object : CfgFirstItemAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, item: BaseItem<Any?>?) {
                // A null item from the adapter would throw here.
                showSecondDialog(item!!)
            }
        })
        //一级配置列表同步操作监听
        firstLevelConfigFragment?.setOnSyncBtnListener(object : FirstLevelConfigFragment.OnSyncBtnListener {
            override fun onSyncClick(item: TitleItem) {
                // These keys match the items initData loads for TYPE_GOODS ("002"), TYPE_SHOP
                // ("009") and TYPE_DESK ("010"); any other key is ignored.
                when (item.itemKey) {
                    "002" -> {
                        syncProduct()
                    }
                    "009" -> {
                        syncShopInfo()
                    }
                    "010" -> {
                        syncDeskInfo()
                    }
                }
            }
        })
    }

    /**
     * 根据不同的实体类型，现实不同的弹出界面
     */
    private fun showSecondDialog(data: BaseItem<*>) {
        // Type 1 opens device details for three keys, type 4 a radio choice and type 5 an input or
        // print-count choice; other types do nothing.
        when (data.itemType) {
            1 -> {
                when (data.itemKey) {
                    "005001" -> DeviceInfoActivity.actionStart(this, data.itemKey, data.title)
                    "005003_net"->DeviceInfoActivity.actionStart(this,data.itemKey,"后厨打印机")
                    "005cloud"->DeviceInfoActivity.actionStart(this,data.itemKey,"云打印机")
                    else -> toast("暂不支持")
                }
            }
            4 -> {
                if (data.itemKey == "002009") {
                    // Fast double taps are dropped so the bind dialog isn't opened twice.
                    if (ClickUtils.isFastDoubleClick()) return
                    DialogUtils.showBindGasGunDialog(getActivity())
                } else {
                    // Built lazily, so this call must come before radioFragment is used or the ?.
                    // calls would skip.
                    initRadioFragment()
                    radioFragment?.setData(data as TitleRadioItem<Any?>, currentTitleItem)
                    radioFragment?.show(getSupportFragmentManager(), "TITLE_RADIO")
                }
            }
            5 -> {
                when (data.itemKey) {
                    "003001",
                    "003009",
                    "003010",
                    "003016",
                    "003020",
                    "003021" -> {
                        // These input keys are edited as a print-count radio rather than as free
                        // text.
                        initRadioFragment()
                        val inputItem = data as TitleInputItem
                        // Example: a stored value of "3" gives position 3, "7" keeps 1 because
                        // only values up to 5 are taken, and "abc" throws, is logged and keeps 1.
                        var initPosition = 1
                        try {
                            val value: String = (inputItem.itemValue[0] as InputModel).value
                            val num = value.toInt()
                            if (num <= 5) initPosition = num
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                        val titleRadioItem = TitleRadioItem<Any>()
                        titleRadioItem.title = "打印张数"
                        // The key is always "003001" whichever of the six keys was tapped; the
                        // tapped input item is passed to setData alongside it.
                        titleRadioItem.itemKey = "003001"
                        titleRadioItem.radioType = "013"
                        // The preselected option is the entry of getPrintCounts() at initPosition.
                        titleRadioItem.radioModel = SettingConst.getPrintCounts()[initPosition]

                        radioFragment?.setData(titleRadioItem, inputItem, currentTitleItem)
                        radioFragment?.show(getSupportFragmentManager(), "TITLE_RADIO")
                    }
                    else -> {
                        initInputFragment()
                        inputFragment?.setData(data as TitleInputItem, currentTitleItem)
                        inputFragment?.show(getSupportFragmentManager(), "TITLE_INPUT")
                    }
                }
            }
        }
    }

    private fun initData() {
        // Handler() takes the main looper here because onResume runs on the main thread; the
        // refresh runs 200 ms after resume.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // Project flags are copied on each run, before getConfigItem is called below.
                PadConfigManager.isDeskProject = LMAppConfig.isDeskProject()
                PadConfigManager.isStockProject = LMAppConfig.isStockProject()
                PadConfigManager.isOilProject = LMAppConfig.isOilApp()
                PadConfigManager.isPadProject = LMAppConfig.isPadProject()
                PadConfigManager.isPhonePosProjectForMoblie = LMAppConfig.isPosProjectForMoblie()
                PadConfigManager.isPhonePosProject = LMAppConfig.isPhonePosProject()
                if (LoginCtrl.getInstance().userModel != null) {
                    PadConfigManager.busiModel = LoginCtrl.getInstance().userModel.busiModel
                    // Back printing is on only for phone POS builds whose user is a light or desk
                    // business. With no user, busiModel and isUseBackPrint keep their earlier
                    // values.
                    val useBackPrint =
                        if (LMAppConfig.isPhonePosProject())
                            (LoginCtrl.getInstance().userModel.isLightBusi || LoginCtrl.getInstance().userModel.isDeskBusi)
                        else false
                    PadConfigManager.isUseBackPrint = useBackPrint
                }
                // TYPE_ABOUT_US and unknown types leave currentTitleItem unchanged, so it stays
                // null for them.
                when (nowType) {
                    "TYPE_DESK" -> currentTitleItem =
                        PadConfigManager.getInstance().getConfigItem("010")
                    "TYPE_SHOP" -> currentTitleItem =
                        PadConfigManager.getInstance().getConfigItem("009")
                    "TYPE_GOODS" -> currentTitleItem =
                        PadConfigManager.getInstance().getConfigItem("002")
                    "TYPE_DEVICE" -> currentTitleItem =
                        PadConfigManager.getInstance().getConfigItem("005")
                    "TYPE_TICKET" -> currentTitleItem =
                        PadConfigManager.getInstance().getConfigItem("003")
                }
                //更新数据
                currentTitleItem?.let {
                    // The list gets the item's children together with the parent item.
                    firstLevelConfigFragment?.updata(it.itemValue, currentTitleItem)
                }
                // The ticket page doesn't use the list, so it gets its own resume hook.
                ticketConfigFragment?.onResumeCommon()
            }
        }, 200)
    }

    private fun initView() {
        backIv = findViewById(R.id.backIv)
        backIv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackAction()
            }
        })
        titleTv = findViewById(R.id.titleTv)
        titleBarRl = findViewById(R.id.titleBarRl)
        // The extra is read first, so a matching route action below takes precedence over it.
        if (intent.hasExtra("type")) {
            nowType = intent.getStringExtra("type") ?: ""
        }
        when {
            SupportFuncMenuModel.DEVICE_MANAGE.funcName == routeAction -> {
                nowType = "TYPE_DEVICE"
            }
            SupportFuncMenuModel.TICKETS_INFO_SETTING.funcName == routeAction -> {
                nowType = "TYPE_TICKET"
            }
            SupportFuncMenuModel.TAKE_TICKETS_SETTING.funcName == routeAction -> {
                nowType = "TYPE_SHOP"
            }
            SupportFuncMenuModel.PRODUCT_SHOW_SETTING.funcName == routeAction -> {
                nowType = "TYPE_GOODS"
            }
        }
        // One transaction replaces the container with exactly one fragment, chosen by nowType.
        val fragmentTransaction = getSupportFragmentManager().beginTransaction()
        when (nowType) {
            "TYPE_DESK" -> {
                firstLevelConfigFragment = FirstLevelConfigFragment()
                fragmentTransaction.replace(R.id.moreSetFragmentRl, firstLevelConfigFragment!!)
                titleTv?.text = "桌台设置"
            }
            "TYPE_SHOP" -> {
                firstLevelConfigFragment = FirstLevelConfigFragment()
                fragmentTransaction.replace(R.id.moreSetFragmentRl, firstLevelConfigFragment!!)
                titleTv?.text = "接单设置"
            }
            "TYPE_ABOUT_US" -> {
                aboutUsFragment = AboutUsFragment()
                fragmentTransaction.replace(R.id.moreSetFragmentRl, aboutUsFragment!!)
                titleTv?.text = "关于我们"
            }
            "TYPE_GOODS" -> {
                firstLevelConfigFragment = FirstLevelConfigFragment()
                fragmentTransaction.replace(R.id.moreSetFragmentRl, firstLevelConfigFragment!!)
                titleTv?.text = "商品设置"
            }
            "TYPE_DEVICE" -> {
                firstLevelConfigFragment = FirstLevelConfigFragment()
                fragmentTransaction.replace(R.id.moreSetFragmentRl, firstLevelConfigFragment!!)
                titleTv?.text = "设备管理"
            }
            "TYPE_TICKET" -> {
                ticketConfigFragment = TicketConfigFragment()
                fragmentTransaction.replace(R.id.moreSetFragmentRl, ticketConfigFragment!!)
                titleTv?.text = "小票信息设置"
            }
            else -> {
                accountSetFragment = AccountSetFragment()
                fragmentTransaction.replace(R.id.moreSetFragmentRl, accountSetFragment!!)
                titleTv?.text = "账号信息"
            }
        }
        // Allows the commit even after state was saved, at the cost that the change may be lost if
        // the activity is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun initRadioFragment() {
        // The click listener dismisses the dialog, then refreshes the list with the returned
        // item's children.
        if (null == radioFragment) {
            radioFragment = RadioFragment()
            radioFragment?.setOnRadioItemClickListener(object : RadioFragment.OnRadioItemClickListener {
                override fun onRadioItemClick(
                    item: TitleRadioItem<Any?>?,
                    model: RadioModel<Any?>?,
                    title: TitleItem
                ) {
                    radioFragment?.dismiss()
                    firstLevelConfigFragment?.updata(title.itemValue, currentTitleItem)
                }
            })
        }
    }

    private fun initInputFragment() {
        // The list is refreshed on every dismiss, whatever flag the dialog reports.
        if (null == inputFragment) {
            inputFragment = InputFragment()
            inputFragment?.setOnInputDismissListener(object : InputFragment.OnInputDismissListener {
                override fun onDismiss(flag: Boolean, item: TitleItem) {
                    firstLevelConfigFragment?.updata(item.itemValue, currentTitleItem)
                }
            })
        }
    }

    /**
     * Config-list pages (desk, shop, goods, device, ticket) don't use the base back handling. They
     * start an upload and return false, leaving finish() to the upload callback, while every other
     * page delegates to super.
     */
    override fun onBackAction(): Boolean {
        when (nowType) {
            "TYPE_DESK" -> {
            }
            "TYPE_SHOP" -> {
            }
            "TYPE_GOODS" -> {
            }
            "TYPE_DEVICE" -> {
            }
            "TYPE_TICKET" -> {
            }
            else -> return super.onBackAction()
        }
        // A back press while an upload is running starts nothing and just returns false.
        if (!isUploading) {
            systemConfigUpload()
            isUploading = true
        }
        return false
    }

    /**
     * Both outcomes finish the activity; only success posts BaseMessage(30) on the default
     * EventBus, and the failure message is ignored.
     */
    private fun systemConfigUpload() {
        SystemConfigSyncManager.getIntance().configUpload(object :
            SystemConfigSyncManager.OnUploadListener {
            override fun OnUploadSuccess() {
                EventBus.getDefault().post(BaseMessage(30))
                finish()
            }

            override fun OnUploadFail(msg: String) {
                finish()
            }
        })
    }

    private fun syncProduct() {
        val productSyncManager = ProductSyncManager.getInstance()
        // Refuses to start while a product sync is already running.
        if (productSyncManager.isSync) {
            toast("有商品正在同步中")
            return
        }
        // The callback ignores its result.
        DialogUtils.updateProduct(getActivity(), true, object : Callback<String?> {
            override fun onCallback(state: Boolean, hint: String?, msg: String?) {
            }
        })
    }

    private fun syncShopInfo() {
        // The loading dialog is shown before the request and dismissed in the callback on both
        // success and failure.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().syncShopInfo(
            false,
            true,
            false,
            object : OnDataListener<Any?> {
                override fun callBack(status: HttpStatus<Any?>) {
                    if (status.success) {
                        toast("同步门店数据成功！")
                    } else {
                        ActivityManager.getInstance().handleHttpError(status)
                    }
                    ActivityManager.getInstance().dismissDialog()
                }
            })
    }

    private fun syncDeskInfo() {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().loadDeskArea(true, object : OnDataListener<List<DeskAreaModel?>?> {
            override fun callBack(status: HttpStatus<List<DeskAreaModel?>?>) {
                if (status.success) {
                    // On success every desk is refreshed before the toast.
                    DeskStateManager.getInstance().refreshAllDesk(false)
                    toast("同步成功")
                } else {
                    ActivityManager.getInstance().handleHttpError(status)
                }
                ActivityManager.getInstance().dismissDialog()
            }
        })
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, type: String?) {
            val intent = Intent(context, MoreSetActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
