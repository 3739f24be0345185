/*
 * Fills the detail activity's goodsId from the "id" string extra of the intent that launched it,
 * when ARouter injects into that activity.
 */
package com.zendenor.pelvoto.mcs.home.period;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PeriodGoodsDetailActivity$$ARouter$$Autowired implements ISyringe {

  public SerializationService serializationService;

  @Override public void inject(Object target) {
    // The service is looked up but not used for the single string field read here.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PeriodGoodsDetailActivity substitute = (PeriodGoodsDetailActivity) target;
    // A missing "id" extra leaves goodsId null.
    substitute.goodsId = substitute.getIntent().getStringExtra("id");
  }
}
