/*
 * Passes any response status to ActivityManager.handleHttpError, for calls whose result needs no
 * other handling.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.OnDataListener

class HttpErrorListener: OnDataListener<Any>{
    override fun callBack(status: HttpStatus<Any>) {
        ActivityManager.getInstance().handleHttpError(status)
    }

}
