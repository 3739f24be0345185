package com.zendenor.pelvoto.mcs.my.period_order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the routed "id" and "flag" extras into the detail activity.
 */
public class PeriodSubscribeDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PeriodSubscribeDetailActivity substitute = (PeriodSubscribeDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("id");
    // The field's current value, false unless set beforehand, is the default when "flag" is
    // missing.
    substitute.returnToList = substitute.getIntent().getBooleanExtra("flag", substitute.returnToList);
  }
}
