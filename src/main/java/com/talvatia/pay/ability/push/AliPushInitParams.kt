/*
 * Carries the settings for initializing Ali push: the app key and secret, notification icon
 * resource ids, optional vendor credential pairs and flags. The application is handed to
 * BaseInitPushParams.
 */
package com.talvatia.pay.ability.push

import android.app.Application

data class AliPushInitParams(
    override var applicationCtx: Application,
    var appkey: String,
    var appSecret: String,
    var lagreIcon: Int,
    var smallIcon: Int,
    var delayRegister: Boolean = true,
    var miIdAndKey: Pair<String, String>? = null,
    var oppoKeyAndSercet: Pair<String, String>? = null,
    var meizuIdAndKey: Pair<String, String>? = null,
    var isDebug: Boolean = false,
) : BaseInitPushParams(applicationCtx)
