/*
 * Copies the launching Intent's "id" and "id2" string extras into LogisticsActivity's orderId and
 * secondaryId. A missing extra leaves null, and the cast means any other target type throws
 * ClassCastException.
 */
package com.zendenor.pelvoto.mcs.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsActivity$$ARouter$$Autowired implements ISyringe
{
  public SerializationService serializationService;
  @Override
  public void inject(Object target)
  {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogisticsActivity activity = (LogisticsActivity) target;
    activity.orderId = activity.getIntent().getStringExtra("id");
    activity.secondaryId = activity.getIntent().getStringExtra("id2");
  }
}
