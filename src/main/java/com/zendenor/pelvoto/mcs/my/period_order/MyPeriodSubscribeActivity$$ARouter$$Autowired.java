/*
 * Fills MyPeriodSubscribeActivity's status from the intent's serializable extra named status. A
 * missing extra leaves status null; an extra of another type makes the cast to CouponExpireFilter
 * throw.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.operation.CouponExpireFilter;

public class MyPeriodSubscribeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyPeriodSubscribeActivity substitute = (MyPeriodSubscribeActivity)target;
    substitute.status = (CouponExpireFilter) substitute.getIntent().getSerializableExtra("status");
  }
}
