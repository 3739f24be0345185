/*
 * When ARouter injects a MainActivity, this fills its tab and position fields from the launch
 * intent's "module" and "position" extras and fetches ARouter's serialization service.
 */
package com.zendenor.pelvoto.mcs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.tab =  (MainActivity.Tab)substitute.getIntent().getSerializableExtra("module");
    substitute.position = substitute.getIntent().getStringExtra("position");
  }
}
