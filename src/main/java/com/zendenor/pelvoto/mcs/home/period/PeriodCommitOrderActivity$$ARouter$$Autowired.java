/*
 * Injects the routed "bean" extra into a PeriodCommitOrderActivity: inject fetches ARouter's
 * SerializationService, then copies the intent's serializable "bean" into the activity's
 * orderBean.
 */
package com.zendenor.pelvoto.mcs.home.period;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.order.model.CycleGoodsDetail;

public class PeriodCommitOrderActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PeriodCommitOrderActivity substitute = (PeriodCommitOrderActivity)target;
    // The cast expects a CycleGoodsDetail or nothing; a missing extra leaves orderBean null.
    substitute.orderBean = (CycleGoodsDetail) substitute.getIntent().getSerializableExtra("bean");
  }
}
