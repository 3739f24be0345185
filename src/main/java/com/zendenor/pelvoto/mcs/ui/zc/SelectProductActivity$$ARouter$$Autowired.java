/*
 * Fills SelectProductActivity's recomInfo from the launching Intent. inject casts the target to
 * that activity and reads the Serializable extra under key "bean" as a RecomInfo. The field ends
 * up null when the extra is absent, and the cast fails if the extra holds another type.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;

public class SelectProductActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectProductActivity substitute = (SelectProductActivity)target;
    substitute.recomInfo = (RecomInfo)substitute.getIntent().getSerializableExtra("bean");
  }
}
