/*
 * ARouter's generated injector for CardLogisticsActivity: it fetches the SerializationService,
 * then sets cardId from the launching intent's "id" string extra, which the activity passes to
 * fetchExCardInfo.
 */
package com.zendenor.pelvoto.mcs.my.card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CardLogisticsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CardLogisticsActivity substitute = (CardLogisticsActivity)target;
    substitute.cardId = substitute.getIntent().getStringExtra("id");
  }
}
