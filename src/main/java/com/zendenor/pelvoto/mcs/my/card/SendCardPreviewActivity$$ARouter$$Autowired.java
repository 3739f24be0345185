/*
 * Reads the "bean" serializable extra of the launching intent and casts it to GreetingCard for the
 * preview screen's card field, after looking up ARouter's serialization service; card is null when
 * the extra is missing.
 */
package com.zendenor.pelvoto.mcs.my.card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.order.model.GreetingCard;

public class SendCardPreviewActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendCardPreviewActivity substitute = (SendCardPreviewActivity)target;
    substitute.card = (GreetingCard)substitute.getIntent().getSerializableExtra("bean");
  }
}
