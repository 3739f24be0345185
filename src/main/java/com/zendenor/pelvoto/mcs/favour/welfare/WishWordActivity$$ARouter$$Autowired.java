/*
 * ARouter injector for WishWordActivity: inject casts the target and fills its wishItem from the
 * serializable "bean" extra of the launching intent, after fetching the SerializationService
 * through ARouter.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.order.model.GoodsDetail3;

public class WishWordActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WishWordActivity substitute = (WishWordActivity)target;
    substitute.wishItem = (GoodsDetail3) substitute.getIntent().getSerializableExtra("bean");
  }
}
