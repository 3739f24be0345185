/*
 * Fills an EntityDetailActivity's goodsId and activityId from its launching intent; each field
 * stays null when its extra is absent.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "id" (goods) and "id2" (activity) extras when ARouter injects the activity.
 */
public class EntityDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on each injection, but both string extras are read
    // straight from the intent.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EntityDetailActivity substitute = (EntityDetailActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("id");
    substitute.activityId = substitute.getIntent().getStringExtra("id2");
  }
}
