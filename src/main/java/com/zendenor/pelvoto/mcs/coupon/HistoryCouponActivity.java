/*
 * Screen with two tabs of past coupons, used and expired, each a HistoryCouponFragment for one
 * CouponType. titles and list are paired by index, so they must keep the same length and order.
 */
package com.zendenor.pelvoto.mcs.coupon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import ui.adapter.TabPagerAdapter;
import app.coupon.CouponType;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupon/history_list")
public class HistoryCouponActivity extends BaseActivity {
  @BindView(R.id.dash_tab_layout)
  public SlidingTabLayout tabLayout;
  @BindView(R.id.dash_view_pager)
  public ViewPager viewPager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.coupon_activity_history);

    String[] titles = new String[]{"已使用", "已失效"};
    List<Fragment> list = new ArrayList<>();
    list.add(HistoryCouponFragment.newInstance(CouponType.USER));
    list.add(HistoryCouponFragment.newInstance(CouponType.INVALID));
    TabPagerAdapter<Fragment> adapter = new TabPagerAdapter<>(getSupportFragmentManager(),list,titles);
    viewPager.setAdapter(adapter);

    // Must come after setAdapter, because the tab layout builds its tabs from the pager's adapter.
    tabLayout.setViewPager(viewPager);

  }

  @Override
  public String getTitleExtra() {
    return "优惠券历史";
  }
}
