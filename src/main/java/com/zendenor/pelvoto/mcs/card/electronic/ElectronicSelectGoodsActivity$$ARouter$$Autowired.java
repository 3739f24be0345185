/*
 * Fills ElectronicSelectGoodsActivity's ARouter-autowired fields from its launching Intent. inject
 * fetches the SerializationService through ARouter, casts the target to the activity and copies
 * the "id" and "select" string extras into goodsId and selectMode.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ElectronicSelectGoodsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object
      target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    // The cast means inject must only be passed an ElectronicSelectGoodsActivity. A missing extra
    // leaves the field null.
    ElectronicSelectGoodsActivity substitute = (ElectronicSelectGoodsActivity)target;
    substitute.goodsId = substitute.getIntent().getStringExtra("id");
    substitute.selectMode = substitute.getIntent().getStringExtra("select");
  }
}
