/*
 * Holds the app's function menu in memory and opens functions by route. hanleMenuData sorts a
 * server menu list into funcMap, with one list per key of MenuId.menuTitleMap, records the
 * accepted ids in allFuncIDSet and then posts SYNC_SHOP_DATA; clearData empties both. funcAction
 * reads a model's action and URL, which hanleMenuData may have rewritten, and starts that route
 * with a Bundle. All state lives in this singleton, so each hanleMenuData run replaces what the
 * previous one built.
 */
package com.talvatia.pay.saas.manager

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.MenuId
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object FuncMenuManager {
    /**
     * Bundle key under which funcAction passes the menu id to the screen it starts.
     */
    val FUNC_ID = "intent_func_id"
    /**
     * Guards hanleMenuData: a call made while another run holds it true returns at once, without
     * touching the maps or posting an event.
     */
    var handling = AtomicBoolean(false)
    /**
     * Ids accepted by the last run, in insertion order, including TAB_DATA_HTML and notice-center
     * ids that get no entry in funcMap.
     */
    var allFuncIDSet: MutableSet<Long> = LinkedHashSet()
    var funcMap: ConcurrentHashMap<Long, MutableList<FuncMenuModel>> = ConcurrentHashMap()
    /**
     * One shared instance appended to the common-function list on every run, so each rebuilt list
     * holds this same object.
     */
    var moreFuncModel = FuncMenuModel(SupportFuncMenuModel.MORE.funcName);

    init {
        moreFuncModel.menuId = MenuId.MORE_ID
        moreFuncModel.cacheIconResID = SupportFuncMenuModel.MORE.cacheIconId
        moreFuncModel.action = SupportFuncMenuModel.MORE.action
        moreFuncModel.actionName = "跳转到工作台"
    }

    /**
     * Builds a model that holds only the name and action, then sends it through the same checks as
     * a menu item.
     */
    fun funcAction(supportfuncM: SupportFuncMenuModel, context: Context) {
        val func = FuncMenuModel(supportfuncM.funcName)
        func.action = supportfuncM.action
        funcAction(func, context)
    }

    fun funcAction(funcM: FuncMenuModel, context: Context) {
        // Without a logged-in user, a toast is shown and nothing opens.
        val userModel: UserModel? = LoginCtrl.getInstance().userModel
        if (userModel == null) {
            AppInfoUtils.toast("请重新登录！")
            return
        }
        XLog.i(
            "  功能跳转 " + funcM.getFuncName() + "   " + funcM.menuId + "  "
                    + funcM.action
        )
        // Only a non-empty action leads to a route; otherwise the else branch shows a
        // not-supported toast.
        if (!TextUtils.isEmpty(funcM.action)) {
            if ("/webView/func/activity"
                    .equals(funcM.action)
            ) {
                // 没有配置menuURL、没有支持的功能
                val funcId = funcM.menuId
                // The generic web route is blocked only when there is no menuUrl and the id is
                // outside all three authorize sets named here; ids in those sets open even without
                // a URL.
                if (TextUtils.isEmpty(funcM.menuUrl)
                    && !SupportFuncMenuModel.FUNC_MAITUAN_TAKEOUT_AUTHORIZE.funcIds.contains(
                        funcId
                    )
                    && !SupportFuncMenuModel.FUNC_ELE_TAKEOUT_AUTHORIZE.funcIds.contains(
                        funcId
                    )
                    && !SupportFuncMenuModel.FUNC_MAITUAN_TG_AUTHORIZE.funcIds.contains(
                        funcId
                    )
                ) {
                    AppInfoUtils.toast("该功能未支持或未配置URL！！")
                    return
                }
            }
            val bundle = Bundle()
            bundle.putString("routeAction", funcM.getFuncName())
            bundle.putLong(FUNC_ID, funcM.menuId)
            // web_title and web_url are added only when there is a URL, so screens reached without
            // one get just routeAction and the func id.
            if (!TextUtils.isEmpty(funcM.menuUrl)) {
                bundle.putString("web_title", funcM.getFuncName())
                bundle.putString("web_url", funcM.menuUrl)
            }
            FyRoute.startActivity(context, funcM.action, bundle)
        } else {
            AppInfoUtils.toast(funcM.getFuncName() + " 暂时不支持 ！")
        }
    }

    fun hanleMenuData(list: MutableList<FuncMenuModel>?) {
        // Each run clears funcMap and allFuncIDSet before rebuilding, so nothing from an earlier
        // run survives.
        if (handling.compareAndSet(false, true)) {
            funcMap.clear()
            allFuncIDSet.clear()
            // A null list leaves both containers empty but still resets the flag and posts
            // SYNC_SHOP_DATA, so listeners refresh.
            if (list == null) {
                handling.set(false)
                EventBusHelp.post(BaseMessage(MessageType.SYNC_SHOP_DATA))
                return
            }
            val userModel: UserModel? = LoginCtrl.getInstance().userModel
            // singleShop is null when no user is logged in, so the check below removes
            // SMS-supplement items only for a known multi-shop user.
            val singleShop = userModel?.isSingleShop()
            // True only when a user is present; this is what makes the userModel!! calls below
            // hold, since they run only when this is true.
            val canSelectorBusiRole = userModel != null && !userModel.canSelectMchntLevelRole()
            // The caller's list is consumed in place: each pass over a key removes what it
            // handles, so later keys see only the leftovers and the caller's list ends up changed.
            for (pid in MenuId.menuTitleMap.keys) {
                // 某一个一级功能
                val funcMs: MutableList<FuncMenuModel> = java.util.ArrayList()
                val it = list.iterator()
                while (it.hasNext()) {
                    val funcM = it.next()
                    // The data tab and its children are dropped on the first pass; the tab itself
                    // is still recorded in allFuncIDSet.
                    if (MenuId.TAB_DATA_HTML == funcM.menuId) {
                        allFuncIDSet.add(MenuId.TAB_DATA_HTML)
                        it.remove()
                        continue
                    } else if (MenuId.TAB_DATA_HTML == funcM.pid) {
                        it.remove()
                        continue
                    }
                    // 非单店处理
                    if (singleShop == false && SupportFuncMenuModel.FUNC_SMS_SUPPLEMENT.funcIds.contains(
                            funcM.menuId
                        )
                    ) {
                        it.remove()
                        continue
                    }
                    if (SupportFuncMenuModel.FUN_NOCTICE_CENTER.funcIds.contains(
                            funcM.menuId
                        )
                    ) {
                        allFuncIDSet.add(funcM.menuId)
                        it.remove()
                        continue
                    }
                    // Example: a supported item under this key whose needTermBindShop is false
                    // gets realDeal true, is removed, recorded and added to funcMs. If
                    // needTermBindShop is true and canSelectorBusiRole is false, it is not added.
                    if (pid == funcM.pid) {
                        val supportFunc = SupportFuncMenuModel.isSupportFunc(funcM)
                        var realDeal = false
                        if (supportFunc != null) {
                            // Name, icon and action come from the supported entry; an empty
                            // menuUrl sets goHTML5.
                            funcM.cacheName = supportFunc.funcName
                            funcM.cacheIconResID = supportFunc.cacheIconId
                            funcM.action = supportFunc.action
                            if (TextUtils.isEmpty(funcM.menuUrl)) {
                                funcM.goHTML5 = true
                            }
                            if (supportFunc.needTermBindShop) {
                                if (!canSelectorBusiRole) {
                                    // 不能选择商户级角色时，该功能不显示
                                } else {
                                    realDeal = true
                                    /*
                                     * 处理直接跳转到开台
                                     */
                                    if (SupportFuncMenuModel.OPEN_BILL == supportFunc) {
                                        if (userModel!!.isDeskBusi) {
                                            funcM.action = "/desk/list"
                                        } else {
                                            if (userModel.isBusiNewGas) {
                                                funcM.action = "/oil/cashier"
                                            } else {
                                                funcM.action = "/product/List"
                                            }
                                        }
                                    } else if (supportFunc === SupportFuncMenuModel.QUICK_CASHIER) {
                                        if (userModel!!.isBusiNewGas) {
                                            funcM.action = "/oil/cashier"
                                        } else {
                                            funcM.action = "/fast/cashier"
                                        }
                                    }
                                }
                            } else {
                                realDeal = true
                            }
                        }
                        if (realDeal) {
                            it.remove()
                            allFuncIDSet.add(funcM.menuId)
                            funcMs.add(funcM)
                        } else if ("01" == funcM.menuLevel || "02" == funcM.menuLevel) {
                            // 未支持的一级、二级菜单直接移除
                            it.remove()
                        }
                    }
                }
                if (MenuId.TITLE_COMMON_FUNC == pid) {
                    funcMs.add(moreFuncModel)
                }
                // Every key gets an entry, even when its list is empty, so funcMap ends with one
                // list for each key of menuTitleMap.
                funcMap.put(pid, funcMs)
            }
            EventBusHelp.post(BaseMessage(MessageType.SYNC_SHOP_DATA))
            handling.set(false)
        }
    }

    /**
     * Empties the menu state without posting any event and without checking handling.
     */
    fun clearData() {
        allFuncIDSet.clear()
        funcMap.clear()
    }
}
