/*
 * Copies the launch Intent's extras into a CommunityShopDetailActivity. The "id" string becomes
 * shopId and the "location" serializable becomes location, after the router's SerializationService
 * has been fetched.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.order.model.LocationInfo;

public class CommunityShopDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException when the target is any other type.
    CommunityShopDetailActivity substitute = (CommunityShopDetailActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("id");
    
    // A missing extra leaves location null, and onReload then sends empty coordinates.
    substitute.location = (LocationInfo) substitute.getIntent().getSerializableExtra("location");
    
  }
}
