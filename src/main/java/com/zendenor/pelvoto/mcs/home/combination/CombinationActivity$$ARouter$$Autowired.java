/*
 * Fills CombinationActivity's activityId from the intent's "id" string extra and fetches ARouter's
 * SerializationService; it has to run before onReload, which passes activityId on to the
 * presenter.
 */
package com.zendenor.pelvoto.mcs.home.combination;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CombinationActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CombinationActivity substitute = (CombinationActivity)target;
    substitute.activityId = substitute.getIntent().getStringExtra("id");
  }
}
