package com.zendenor.pelvoto.mcs.favour.raffle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrizeLogisticsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrizeLogisticsActivity substitute = (PrizeLogisticsActivity)target;
    substitute.recordId = substitute.getIntent().getStringExtra("id");
  }
}
