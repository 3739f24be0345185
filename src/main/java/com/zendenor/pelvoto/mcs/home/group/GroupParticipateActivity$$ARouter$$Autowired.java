package com.zendenor.pelvoto.mcs.home.group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupParticipateActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object obj) {
        // The serialization service is looked up again on every inject.
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any other object. sponsorId is null when the
        // intent has no "id" extra.
        GroupParticipateActivity groupParticipateActivity = (GroupParticipateActivity) obj;
        // The sponsor's group id comes as the "id" extra, as a server jump passes its real id.
        groupParticipateActivity.sponsorId = groupParticipateActivity.getIntent().getStringExtra("id");
    }
}
