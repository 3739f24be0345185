/*
 * Fills in the activity's routed arguments. It first fetches the serialization service through
 * ARouter, then copies the "id" and "select" string extras from the launching intent into
 * activityId and select.
 */
package com.zendenor.pelvoto.mcs.home.presell;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PresellElectronicActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PresellElectronicActivity substitute = (PresellElectronicActivity)target;
    substitute.activityId = substitute.getIntent().getStringExtra("id");
    substitute.select = substitute.getIntent().getStringExtra("select");
  }
}
