/*
 * Fills CommunityMyAttentionActivity.location from the launching Intent's serializable extra named
 * "location"; if the extra is missing, location becomes null. inject casts its argument, so any
 * other target type throws ClassCastException.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.order.model.LocationInfo;

public class CommunityMyAttentionActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommunityMyAttentionActivity substitute = (CommunityMyAttentionActivity)target;
        substitute.location = (LocationInfo)substitute.getIntent().getSerializableExtra("location");
    }
}
