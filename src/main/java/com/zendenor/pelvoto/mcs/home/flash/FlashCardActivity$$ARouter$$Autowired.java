/*
 * Fills a FlashCardActivity's activityId from the launch intent's "id" string extra, after first
 * looking up the router's SerializationService into its own field.
 */
package com.zendenor.pelvoto.mcs.home.flash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FlashCardActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a FlashCardActivity.
    FlashCardActivity substitute = (FlashCardActivity)target;
    substitute.activityId = substitute.getIntent().getStringExtra("id");
  }
}
