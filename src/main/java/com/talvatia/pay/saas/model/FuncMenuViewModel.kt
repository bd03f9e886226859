/*
 * Starts a menu-permission reload through DataManager and tells observers it finished by posting
 * an incremented counter to data. loadingData lets only one load run at a time.
 */
package com.talvatia.pay.saas.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.data.DataManager

import java.util.concurrent.atomic.AtomicBoolean

class FuncMenuViewModel : ViewModel() {
    var data = MutableLiveData<Int>()
    var loadingData = AtomicBoolean(false)

    fun loadFuncMenuDatas() {
        // Only the call that flips false to true starts a load. Later calls log and return until
        // the callback or a thrown exception clears the flag.
        if (loadingData.compareAndSet(false, true)) {
            try {
                DataManager.getInstance().loadSpPermission {
                    // postValue works from any thread. The value changes each time, for example 0
                    // to 1, so observers fire.
                    data.postValue((data.value ?: 0) + 1)
                    loadingData.set(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.i("  拉取菜单数据异常 ${e.message} ")
                loadingData.set(false)

            }
        } else {
            XLog.i(" 正在处理订单数据   return ")
        }
    }

}
