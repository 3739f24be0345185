/*
 * Routed screen at "/open/browser" that, after the base activity setup, only inflates
 * activity_browser; everything visible comes from that layout.
 */
package com.zendenor.pelvoto.mcs.core;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

@Route(path = "/open/browser")
public class BrowserActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
    }
}
