/*
 * Hosts the points record list: onCreate sets a layout with one container and places a new
 * PointRecodeFragment in it, which does all the loading and listing itself.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

/**
 * 积分明细: hosts the points record list.
 */
@Route(path = "/my/points/points_recode")
public class PointRecodeActivity extends BaseActivity {

    @Override
    public void onInitConfig() {
        // The activity's prompt layer is off; the fragment shows loading and the empty prompt
        // itself.
        promptEnabled = false;
    }

    @Override
    public String getTitleExtra() {
        return "积分明细";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_recode);
        switchFragment(R.id.container, PointRecodeFragment.newInstance());
    }
}
