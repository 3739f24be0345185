/*
 * Fills SendCardActivity's cardType from the launching Intent's "type" extra, read as a
 * Serializable and cast to CardType.
 */
package com.zendenor.pelvoto.mcs.card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendCardActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendCardActivity substitute = (SendCardActivity)target;
    // With no "type" extra, getSerializableExtra gives null, so cardType stays null until the
    // activity supplies its own default.
    substitute.cardType = (com.zendenor.pelvoto.mcs.card.SendCardActivity.CardType) substitute.getIntent().getSerializableExtra("type");
  }
}
