/*
 * Copies launch arguments from the activity's Intent into its fields. "is_zc" falls back to the
 * field's current value when the extra is absent. "enum" is cast to Order.State and becomes null
 * when absent.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.lib.bean.Order;

public class MyOrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderListActivity substitute = (MyOrderListActivity)target;
    substitute.isZc = substitute.getIntent().getBooleanExtra("is_zc", substitute.isZc);
    substitute.state = (Order.State) substitute.getIntent().getSerializableExtra("enum");
  }
}
