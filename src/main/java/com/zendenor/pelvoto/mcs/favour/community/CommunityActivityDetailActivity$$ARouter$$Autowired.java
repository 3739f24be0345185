/*
 * ARouter injector for CommunityActivityDetailActivity: inject reads the "id" string extra and the
 * Serializable "location" extra from the activity's launch intent into its fields.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.order.model.LocationInfo;

public class CommunityActivityDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityActivityDetailActivity substitute = (CommunityActivityDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    // A missing extra leaves location null; onCreate then replaces it with an empty LocationInfo.
    substitute.location = (LocationInfo) substitute.getIntent().getSerializableExtra("location");
  }
}
