/*
 * Copies the "routeAction" string extra from the target's intent into MoreSetActivity.routeAction
 * when inject is called; a target that isn't a MoreSetActivity makes the cast throw.
 */
package com.talvatia.pay.saas.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MoreSetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MoreSetActivity
        substitute.routeAction = substitute.intent.getStringExtra("routeAction")
    }
}
