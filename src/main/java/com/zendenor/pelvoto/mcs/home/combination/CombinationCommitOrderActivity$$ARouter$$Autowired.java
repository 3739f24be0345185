/*
 * Copies the route's Intent extras id, list, type and PRICE into activityId, goods, orderType and
 * price of a CombinationCommitOrderActivity.
 */
package com.zendenor.pelvoto.mcs.home.combination;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class CombinationCommitOrderActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CombinationCommitOrderActivity substitute = (CombinationCommitOrderActivity)target;
    substitute.activityId = substitute.getIntent().getStringExtra("id");
    substitute.goods = (ArrayList<app.order.model.GoodsDetail2>) substitute.getIntent().getSerializableExtra("list");
    // The current orderType is the fallback, so a missing type extra leaves it unchanged, 0 unless
    // set earlier.
    substitute.orderType = substitute.getIntent().getIntExtra("type", substitute.orderType);
    substitute.price = substitute.getIntent().getStringExtra("PRICE");
  }
}
