/*
 * Fills ZcSelectAddressActivity.addressList from the intent's "list" serializable extra, and looks
 * up the SerializationService through ARouter on every inject call. The extra is cast to ArrayList
 * without a check, and the field becomes null when the extra is absent. Injection must run before
 * the activity's onCreate, which hands addressList to its adapter.
 */
package com.zendenor.pelvoto.mcs.my.zc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ZcSelectAddressActivity$$ARouter$$Autowired implements ISyringe
{
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ZcSelectAddressActivity substitute = (ZcSelectAddressActivity)target;
        substitute.addressList = (ArrayList<app.order.model.AddressList.AddressInfo>)substitute.getIntent().getSerializableExtra("list");
    }
}
