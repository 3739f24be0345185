package com.zendenor.pelvoto.mcs.my.card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.operation.CouponStatus;

/**
 * Copies the "type" extra into type when ARouter injection runs.
 */
public class GiftCardActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Both casts throw ClassCastException. The target must be a GiftCardActivity, and the "type"
    // extra must be a CouponStatus or absent.
    GiftCardActivity substitute = (GiftCardActivity)target;
    // A missing "type" extra leaves type null, which opens the first tab.
    substitute.type = (CouponStatus) substitute.getIntent().getSerializableExtra("type");
  }
}
