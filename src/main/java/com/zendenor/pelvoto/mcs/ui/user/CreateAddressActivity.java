/*
 * Reuses UpdateAddressActivity's screen under its own route; the onClick override only defers to
 * the parent.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/ui/user/CreateAddressActivity")
public class CreateAddressActivity extends UpdateAddressActivity {

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
