/*
 * Copies the route's "id" extra into WishLogisticsActivity.logisticsId when ARouter injects the
 * activity. An intent without that extra leaves the field null. onReload sends this id, so
 * injection must happen before the first request.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WishLogisticsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WishLogisticsActivity substitute = (WishLogisticsActivity)target;
    substitute.logisticsId = substitute.getIntent().getStringExtra("id");
  }
}
