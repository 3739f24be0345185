/*
 * Fills VerifyCodeActivity's routed fields from its launch intent. The phone extra becomes
 * phoneNumber, and the flag extra becomes autoSend, which keeps its current value when that extra
 * is absent.
 */
package com.zendenor.pelvoto.mcs.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyCodeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyCodeActivity substitute = (VerifyCodeActivity)target;
    // A missing phone extra leaves phoneNumber null.
    substitute.phoneNumber = substitute.getIntent().getStringExtra("phone");
    substitute.autoSend = substitute.getIntent().getBooleanExtra("flag", substitute.autoSend);
  }
}
