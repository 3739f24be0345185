/*
 * Fills the presale screen's presellId from the launching intent's "id" string extra when ARouter
 * injection runs. It also looks up ARouter's SerializationService, which this injection never
 * reads.
 */
package com.zendenor.pelvoto.mcs.home.presell;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PresellListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PresellListActivity substitute = (PresellListActivity)target;
    substitute.presellId = substitute.getIntent().getStringExtra("id");
  }
}
