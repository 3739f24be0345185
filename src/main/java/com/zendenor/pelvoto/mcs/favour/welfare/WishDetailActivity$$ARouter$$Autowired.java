/*
 * Looks up the router's SerializationService, then sets WishDetailActivity's wishId from the
 * launching intent's "id" string extra. The target passed to inject must be a WishDetailActivity,
 * or the cast fails.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WishDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WishDetailActivity substitute = (WishDetailActivity)target;
    substitute.wishId = substitute.getIntent().getStringExtra("id");
  }
}
