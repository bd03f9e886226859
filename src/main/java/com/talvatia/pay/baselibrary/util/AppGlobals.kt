/*
 * Holds process-wide state: the Application, looked up lazily by reflection and cached, plus two
 * activity classes that other code can set. It also decides whether the device counts as a POS
 * terminal. To do that, it checks Build.MANUFACTURER against posCompanys, then rules out any
 * Build.MODEL found in noPosDevices; both checks ignore case.
 */
package com.talvatia.pay.baselibrary.util

import android.app.Activity
import android.app.Application
import android.os.Build
import java.lang.reflect.Method

object AppGlobals {
    private var application: Application? = null
    var mainAct: Class<out Activity>? = null
    var LoginAct:Class<out Activity>? = null
    const val COMPANY_LANDI = "LANDI"
    const val COMPANY_SUNMI = "SUNMI"
    const val NEWPOS = "NEWPOS"
    const val NEWPOSTECH = "NEWPOSTECH"
    const val TOPWISE = "topwise"
    const val SPRD = "XGD"
    const val SPRD2 = "sprd"
    const val CENTERM = "Centerm"
    const val NEWLAND = "newland"
    const val PAX = "PAX"
    /**
     * 有POS设备的厂商
     */
    var posCompanys = listOf(
        COMPANY_LANDI,
        COMPANY_SUNMI,
        NEWPOS,
        NEWPOSTECH,
        TOPWISE,
        SPRD2,
        SPRD,
        CENTERM,
        NEWLAND,
        PAX
    )

    /**
     * 不算作POS设备的机型
     */
    var noPosDevices = listOf(
        NO_POS_DEVICE.LANDI_MODEL_A3_POS,
        NO_POS_DEVICE.SUNMI_MODEL_P2LITE,
        NO_POS_DEVICE.SUNMI_MODEL_M2,
        NO_POS_DEVICE.SUNMI_MODEL_L2,
        NO_POS_DEVICE.SUNMI_MODEL_L2S,
        NO_POS_DEVICE.NEWLAND_MODEL_NLS_MT90,
        NO_POS_DEVICE.NEWLAND_MODEL_NLS_MT66
    )

    /**
     * 无扫码的POS设备
     */
    object NO_POS_DEVICE{
        const val LANDI_MODEL_A3_POS = "APOS A3"
        const val SUNMI_MODEL_P2LITE = "P2lite"
        const val SUNMI_MODEL_M2 = "m2"
        const val SUNMI_MODEL_L2 = "L2"
        const val SUNMI_MODEL_L2S = "L2S"
        const val NEWLAND_MODEL_NLS_MT90 = "NLS-MT90"
        const val NEWLAND_MODEL_NLS_MT66 = "NLS-MT66"
        // Holds five of the seven models listed above, as a separate list.
        var supply_red_scan_device_list = listOf(LANDI_MODEL_A3_POS,NEWLAND_MODEL_NLS_MT90,SUNMI_MODEL_P2LITE,SUNMI_MODEL_L2,SUNMI_MODEL_L2S)
    }

    /**
     * 获取Application
     * 不需要再清单文件中配置就可以获取
     */
    fun get(): Application? {
        // Reflection runs only while the cache is null, so after one success every call returns
        // the same instance. On failure the error is printed, null is returned and the next call
        // tries again.
        if (application == null) {
            try {
                val at: Class<*> = Class.forName("android.app.ActivityThread")
                val method: Method = at.getMethod("currentApplication")
                // The receiver is null because currentApplication is static. If it returns null,
                // the cast throws and the catch absorbs it.
                application = method.invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return application
    }

    /**
     * 判断是否是pos设备
     */
    fun isPosDevice(): Boolean {
        // The first manufacturer that matches decides the result. A model in noPosDevices gives
        // false and any other model gives true. If no manufacturer matches, the result is false.
        // For example, a listed manufacturer with model "l2s" equals "L2S" when case is ignored,
        // so it returns false.
        for (value in posCompanys) {
            if (Build.MANUFACTURER.equals(value, true)) {
                for(m in noPosDevices){
                    if (Build.MODEL.equals(m, true)) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }
}
