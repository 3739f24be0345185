/*
 * Injects routing extras into a StarShopDetailActivity: inject first looks up the
 * SerializationService through ARouter, then copies the "id" intent extra into the activity's
 * shopId.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StarShopDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StarShopDetailActivity substitute = (StarShopDetailActivity)target;
    // getStringExtra yields null when the caller passed no "id", so shopId may be null.
    substitute.shopId = substitute.getIntent().getStringExtra("id");
  }
}
