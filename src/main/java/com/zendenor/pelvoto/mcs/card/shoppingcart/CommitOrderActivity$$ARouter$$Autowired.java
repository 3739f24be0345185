/*
 * Fills CommitOrderActivity's goods field from the launching intent's Serializable extra "list",
 * cast to an ArrayList with no per-element check, after looking up the SerializationService
 * through ARouter.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class CommitOrderActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommitOrderActivity substitute = (CommitOrderActivity)target;
    substitute.goods = (ArrayList)substitute.getIntent().getSerializableExtra("list");
  }
}
