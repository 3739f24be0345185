/*
 * Injects route arguments into SeckillListActivity. inject casts its argument to that activity, so
 * only such an instance may be passed, and it copies the launching intent's "id" string extra into
 * activityId.
 */
package com.zendenor.pelvoto.mcs.home.seckill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SeckillListActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SeckillListActivity seckillListActivity = (SeckillListActivity) obj;
        // A missing extra leaves activityId null.
        seckillListActivity.activityId = seckillListActivity.getIntent().getStringExtra("id");
    }
}
