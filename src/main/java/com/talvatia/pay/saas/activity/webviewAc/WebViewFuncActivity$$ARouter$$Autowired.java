/*
 * Copies the "routeAction", "title" and "url" string extras from the target activity's launching
 * Intent into its fields of the same names, and looks up a SerializationService through ARouter
 * before doing so.
 */
package com.talvatia.pay.saas.activity.webviewAc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewFuncActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if this injector is handed any other object.
        WebViewFuncActivity substitute = (WebViewFuncActivity) target;
        substitute.routeAction = substitute.getIntent().getStringExtra("routeAction");
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.url = substitute.getIntent().getStringExtra("url");
    }
}
