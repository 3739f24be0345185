/*
 * When ARouter injects a PointGoodsDetailActivity, this copies the "id" string extra of its
 * launching intent into goodsId.
 */
package com.zendenor.pelvoto.mcs.my.point;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PointGoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PointGoodsDetailActivity substitute = (PointGoodsDetailActivity)target;
    // getStringExtra returns null when no "id" extra was sent, which leaves goodsId null.
    substitute.goodsId = substitute.getIntent().getStringExtra("id");
  }
}
