/*
 * ARouter injector for WXPayEntryActivity. inject looks up the SerializationService, casts the
 * target and copies the serializable intent extra "bean" into payOrder. The target must be a
 * WXPayEntryActivity, or the cast throws ClassCastException.
 */
package com.zendenor.pelvoto.mcs.wxapi;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.order.model.OrderPayParams;

public class WXPayEntryActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WXPayEntryActivity substitute = (WXPayEntryActivity)target;
    substitute.payOrder = (OrderPayParams) substitute.getIntent().getSerializableExtra("bean");
  }
}
