/*
 * Fills CommitExchangeActivity's goods field from the launching intent. It first looks up
 * SerializationService through ARouter, then casts the target and reads the serializable extra
 * stored under "bean" as a PromotionInfo.
 */
package com.zendenor.pelvoto.mcs.my.point;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;
import app.order.model.PromotionInfo;

public class CommitExchangeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommitExchangeActivity substitute = (CommitExchangeActivity)target;
    // A missing "bean" extra leaves goods null, so onCreate skips all product rendering and submit
    // stops early.
    substitute.goods = (PromotionInfo) substitute.getIntent().getSerializableExtra("bean");
  }
}
