/*
 * Copies launch extras into the activity's fields when ARouter injects it: "id" goes to orderId,
 * "list" to goodsList, "type" to orderType and "flag" to flag. A missing int or boolean extra
 * keeps the field's current value, while a missing string or list extra leaves null.
 */
package com.zendenor.pelvoto.mcs.card.electronic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ElectronicCommitOrderActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ElectronicCommitOrderActivity substitute = (ElectronicCommitOrderActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("id");
    substitute.goodsList = (ArrayList) substitute.getIntent().getSerializableExtra("list");
    substitute.orderType = substitute.getIntent().getIntExtra("type", substitute.orderType);
    substitute.flag = substitute.getIntent().getBooleanExtra("flag", substitute.flag);
  }
}
