/*
 * Fills ZcOrderDetailActivity's orderId from the launching Intent's String extra "id". inject
 * casts the target to that activity, and the field stays null when the extra is missing.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZcOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZcOrderDetailActivity substitute = (ZcOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("id");
  }
}
