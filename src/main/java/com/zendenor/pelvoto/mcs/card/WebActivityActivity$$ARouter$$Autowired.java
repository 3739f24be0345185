/*
 * Sets WebActivityActivity's pageType from the launching Intent's integer "type" extra.
 */
package com.zendenor.pelvoto.mcs.card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivityActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivityActivity substitute = (WebActivityActivity)target;
    // When the extra is absent, getIntExtra returns the current pageType, so the field
    // initializer's 1 survives.
    substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
  }
}
