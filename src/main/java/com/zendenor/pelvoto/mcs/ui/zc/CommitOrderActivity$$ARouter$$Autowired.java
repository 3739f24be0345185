/*
 * Fills CommitOrderActivity's routed fields from the Intent that launched it. The "id" string
 * extra becomes orderId and the "bean" Serializable extra becomes receivingInfo. A missing extra
 * leaves its field null.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ReceivingInfo;

public class CommitOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommitOrderActivity substitute = (CommitOrderActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("id");
    // The cast throws ClassCastException if "bean" holds a Serializable of another type.
    substitute.receivingInfo = (ReceivingInfo)substitute.getIntent().getSerializableExtra("bean");
  }
}
