/*
 * Fills a RaffleDetailActivity's raffleId from the "id" string extra and raffleInfo from the
 * "bean" serializable extra of its launching intent; either one stays null when its extra is
 * absent.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.order.model.ActivityInfo2;

public class RaffleDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on each injection, but both extras are read straight
    // from the intent.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RaffleDetailActivity substitute = (RaffleDetailActivity)target;
    substitute.raffleId = substitute.getIntent().getStringExtra("id");
    substitute.raffleInfo = (ActivityInfo2)substitute.getIntent().getSerializableExtra("bean");
  }
}
