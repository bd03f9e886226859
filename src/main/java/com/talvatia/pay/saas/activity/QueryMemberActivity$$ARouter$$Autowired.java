/*
 * Copies the launching intent's "routeAction" string extra into the public routeAction field of
 * the QueryMemberActivity passed to inject, casting the argument, so any other target type fails
 * with a ClassCastException; a SerializationService is fetched through ARouter before that.
 */
package com.talvatia.pay.saas.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QueryMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QueryMemberActivity substitute = (QueryMemberActivity)target;
    substitute.routeAction = substitute.getIntent().getStringExtra("routeAction");
  }
}
