/*
 * Shows the user's period subscriptions in three swipeable tabs, each a PeriodSubscribeFragment
 * built for one CouponExpireFilter: all, not expired and expired. The status passed in through the
 * router picks the tab selected at start.
 */
package com.zendenor.pelvoto.mcs.my.period_order;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import ui.adapter.TabPagerAdapter;
import app.operation.CouponExpireFilter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/period/order_list")
public class MyPeriodSubscribeActivity extends BaseActivity {
    @Autowired(name = "status")
    public CouponExpireFilter status;

    @BindView(R.id.mine_order_tb_tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.mine_order_vp_order_status)
    public ViewPager orderPager;

    @Override
    public String getTitleExtra() {
        return "我的订购";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_period_subscribe);
        // Titles, fragments and tab indices share one order: index 1 is NOT_EXPIRE and 2 is
        // EXPIRE, which the switch below relies on.
        String[] titles = new String[]{"全部", "未到期", "已到期",};
        List<PeriodSubscribeFragment> fragments = new ArrayList<>();
        fragments.add(PeriodSubscribeFragment.newInstance(CouponExpireFilter.ALL));
        fragments.add(PeriodSubscribeFragment.newInstance(CouponExpireFilter.NOT_EXPIRE));
        fragments.add(PeriodSubscribeFragment.newInstance(CouponExpireFilter.EXPIRE));
        orderPager.setAdapter(new TabPagerAdapter<>(getSupportFragmentManager(), fragments, titles));
        // setViewPager builds the tabs from the pager's adapter, so the adapter is set first.
        tabLayout.setViewPager(orderPager);

        // A null status skips selection, and the pager stays on its first page, the same result as
        // ALL.
        if (status != null) {
            switch (status) {
                case NOT_EXPIRE:
                    tabLayout.setCurrentTab(1);
                    break;
                case EXPIRE:
                    tabLayout.setCurrentTab(2);
                    break;
                case ALL:
                // ALL and any later enum value fall through to the first tab.
                default:
                    tabLayout.setCurrentTab(0);
                    break;
            }
        }
    }

}
