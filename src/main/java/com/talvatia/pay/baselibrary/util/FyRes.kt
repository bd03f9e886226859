/*
 * Resolves string, color and drawable ids without the caller passing a Context. Each call fetches
 * the Application through AppGlobals.get() and reads the resource from it.
 */
package com.talvatia.pay.baselibrary.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Resources中资源管理类，需要使用Application context
 */
object FyRes {

    fun getString(id: Int): String {
        return context().getString(id)
    }

    fun getString(id: Int, vararg formatArgs: Any): String {
        return context().getString(id, *formatArgs)
    }

    fun getColor(id: Int): Int {
        return ContextCompat.getColor(context(), id)
    }

    fun getDrawble(id: Int): Drawable? {
        return ContextCompat.getDrawable(context(), id)
    }

    private fun context(): Context {
        // Casting a null Application to a non-null Context throws, so every lookup fails if
        // AppGlobals.get() finds none.
        return AppGlobals.get() as Context
    }

}
