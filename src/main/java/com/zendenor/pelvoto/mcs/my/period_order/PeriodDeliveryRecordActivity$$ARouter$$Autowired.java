/*
 * Copies the intent's string extra named id into PeriodDeliveryRecordActivity's orderId; a missing
 * extra leaves orderId null.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PeriodDeliveryRecordActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PeriodDeliveryRecordActivity substitute = (PeriodDeliveryRecordActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("id");
  }
}
