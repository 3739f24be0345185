/*
 * ARouter injector for RefundActivity. inject copies the "id" intent extra into orderId, matching
 * the @Autowired name, and RefundActivity.onCreate reads that field to load the refund.
 */
package com.zendenor.pelvoto.mcs.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefundActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RefundActivity substitute = (RefundActivity)target;
        // A missing extra leaves orderId null.
        substitute.orderId = substitute.getIntent().getStringExtra("id");
    }
}
