/*
 * When inject runs, copies the intent's "bean" extra into the target activity's raffleInfo field
 * and fetches the serialization service from ARouter.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.order.model.ActivityInfo2;

public class RaffleSummarizingActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RaffleSummarizingActivity substitute = (RaffleSummarizingActivity)target;
    // getSerializableExtra returns null when the extra is absent, so raffleInfo stays null.
    substitute.raffleInfo = (ActivityInfo2)substitute.getIntent().getSerializableExtra("bean");
  }
}
