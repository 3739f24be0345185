/*
 * Copies the launching Intent's "id" and "type" string extras into OrderDetailActivity's orderId
 * and orderType, which that activity sends with its order-info request. A missing extra leaves
 * null.
 */
package com.zendenor.pelvoto.mcs.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe
{
  public SerializationService serializationService;
  @Override
  public void inject(Object target)
  {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity activity = (OrderDetailActivity) target;
    activity.orderId = activity.getIntent().getStringExtra("id");
    activity.orderType = activity.getIntent().getStringExtra("type");
  }
}
