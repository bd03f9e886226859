package com.talvatia.pay.ability.push

import android.app.Application

/**
 * 推送初始化参数的基类
 */
open class BaseInitPushParams(open var applicationCtx: Application)
