/*
 * Shows the user's prizes in five tabs, one MyPrizeFragment for each WishDeliveryStatus. A
 * ViewPager pages through them and a SlidingTabLayout labels them. The page is reached through the
 * ARouter path on the class. onCreate uses tabLayout and viewPager right after setContentView, so
 * they must already be bound by then.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import ui.adapter.TabPagerAdapter;
import app.wish.contract.WishDeliveryStatus;

import java.util.ArrayList;

@Route(path = "/favour/raffle/my_prize")
public class MyPrizeActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prize);
        // Titles pair with fragments by index, so both lists must keep the same length and order:
        // the second title goes with WAIT_RECEIVE, the fifth with STALE.
        final String[] titleItems = {"全部", "待领取", "待收货", "已完成", "已过期"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MyPrizeFragment.newInstance(WishDeliveryStatus.ALL));
        fragments.add(MyPrizeFragment.newInstance(WishDeliveryStatus.WAIT_RECEIVE));
        fragments.add(MyPrizeFragment.newInstance(WishDeliveryStatus.WAIT_DELIVERY));
        fragments.add(MyPrizeFragment.newInstance(WishDeliveryStatus.FINISHED));
        fragments.add(MyPrizeFragment.newInstance(WishDeliveryStatus.STALE));
        viewPager.setAdapter(new TabPagerAdapter<>(getSupportFragmentManager(), fragments, titleItems));
        // Called after setAdapter because the tab layout builds its tabs from the pager's adapter
        // and titles.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public String getTitleExtra() {
        return "我的奖品";
    }
}
