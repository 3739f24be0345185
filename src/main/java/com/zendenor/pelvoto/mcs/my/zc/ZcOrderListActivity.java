/*
 * Routed at /zc/order_list, the screen sets its layout and places a new ZcOrderFragment into
 * R.id.container, and that fragment shows the list.
 */
package com.zendenor.pelvoto.mcs.my.zc;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

/**
 * 我的订单 of the partner channel: hosts the order list.
 */
@Route(path = "/zc/order_list")
public class ZcOrderListActivity extends BaseActivity {

    @Override
    public void onInitConfig() {
        promptEnabled = false;
    }

    @Override
    public String getTitleExtra() {
        return "我的订单";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zc_order_list);
        // A fresh fragment instance is created on every onCreate call.
        switchFragment(R.id.container, ZcOrderFragment.newInstance());
    }
}
