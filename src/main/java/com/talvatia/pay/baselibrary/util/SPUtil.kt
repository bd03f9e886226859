/*
 * Saves and reads strings, booleans and ints in one private preferences file named by CACHE_FILE.
 * The file is opened through the Application that AppGlobals returns.
 */
package com.talvatia.pay.baselibrary.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 存储数据工具类
 */
object SPUtil {

    private const val CACHE_FILE = "cache_file"

    fun putString(key: String,value:String) {
        // commit writes synchronously on the calling thread. If no Application is found, the
        // safe-call chain stops and nothing is saved.
        getShared()?.edit()?.putString(key,value)?.commit()
    }

    fun getString(key: String): String? = getShared()?.getString(key,null)

    fun putBoolean(key:String,value:Boolean) {
        getShared()?.edit()?.putBoolean(key,value)?.commit()
    }

    /**
     * A missing key, or a missing Application, reads as null, false or 0 depending on the type.
     */
    fun getBoolean(key: String): Boolean = getShared()?.getBoolean(key,false) ?: false

    fun putInt(key:String,value:Int) {
        getShared()?.edit()?.putInt(key,value)?.commit()
    }

    fun getInt(key: String): Int = getShared()?.getInt(key,0) ?: 0

    private fun getShared():SharedPreferences?{
        return AppGlobals.get()?.getSharedPreferences(CACHE_FILE,Context.MODE_PRIVATE)
    }


}
