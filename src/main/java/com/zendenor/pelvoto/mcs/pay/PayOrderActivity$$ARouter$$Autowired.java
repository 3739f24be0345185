/*
 * Copies the "id" intent extra into orderId, which becomes null when the extra is missing. Copies
 * the "flag" extra into openDetail, keeping its current value when the extra is missing. Also
 * fetches the router's SerializationService.
 */
package com.zendenor.pelvoto.mcs.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayOrderActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayOrderActivity substitute = (PayOrderActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("id");
    substitute.openDetail = substitute.getIntent().getBooleanExtra("flag", substitute.openDetail);
  }
}
