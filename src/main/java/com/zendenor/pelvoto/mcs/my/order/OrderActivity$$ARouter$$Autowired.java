/*
 * Copies the launching Intent's "type" and "status" string extras into OrderActivity's orderType
 * and orderStatus. A missing extra leaves the field null, and a target that is not an
 * OrderActivity fails the cast.
 */
package com.zendenor.pelvoto.mcs.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderActivity$$ARouter$$Autowired implements ISyringe
{
  public SerializationService serializationService;
  @Override
  public void inject(Object target)
  {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActivity activity = (OrderActivity) target;
    activity.orderType = activity.getIntent().getStringExtra("type");
    activity.orderStatus = activity.getIntent().getStringExtra("status");
  }
}
