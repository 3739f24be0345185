/*
 * Shows electronic-goods orders in a swipeable tab pager with three pages: all orders, awaiting
 * payment and finished. newInstance stores the initial OrderStatus in the arguments, and initViews
 * reads it back. initViews builds one OrderListFragment per tab, hands the fragments and titles to
 * the nested adapter, links the tab strip to the pager, and then selects the tab that matches the
 * status. The adapter serves the prebuilt fragment instances and titles by position, so both lists
 * must stay in the same order.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

import app.ui.BaseFragment;
import app.operation.GoodsType;
import app.operation.OrderStatus;

import java.util.ArrayList;
import java.util.List;

public class ElectronicOrderFragment extends BaseFragment {
  @BindView(R.id.tab_layout)
  public SlidingTabLayout tabLayout;
  @BindView(R.id.order_pager)
  public ViewPager orderPager;

  /**
   * Only chooses which tab starts selected; it falls back to ALL when the arguments carry no
   * status.
   */
  public OrderStatus status;

  /**
   * The "status" key used here is the one initViews reads back.
   */
  public static ElectronicOrderFragment newInstance(OrderStatus status) {
    Bundle args = new Bundle();
    args.putSerializable("status", status);
    ElectronicOrderFragment fragment = new ElectronicOrderFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_electronic_order_layout;
  }

  @Override
  public void initViews(View view) {
    if (getArguments() != null) {
      this.status = (OrderStatus) getArguments().getSerializable("status");
    }
    if (this.status == null) {
      this.status = OrderStatus.ALL;
    }

    // Index i of titles labels index i of fragments, and the switch below relies on WAIT_PAY being
    // at 1 and FINISH at 2.
    String[] titles = {"全部", "待付款", "已完成"};
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(OrderListFragment.newInstance(GoodsType.ELECTRONIC, OrderStatus.ALL));
    fragments.add(OrderListFragment.newInstance(GoodsType.ELECTRONIC, OrderStatus.WAIT_PAY));
    fragments.add(OrderListFragment.newInstance(GoodsType.ELECTRONIC, OrderStatus.FINISH));

    // The child fragment manager keeps the page fragments nested under this fragment rather than
    // its host.
    orderPager.setAdapter(new ElectronicOrderPagerAdapter(getChildFragmentManager(), fragments, titles));
    tabLayout.setViewPager(orderPager);

    // Any status other than WAIT_PAY or FINISH selects tab 0, the all-orders page.
    switch (status) {
      case WAIT_PAY:
        tabLayout.setCurrentTab(1);
        break;
      case FINISH:
        tabLayout.setCurrentTab(2);
        break;
      case ALL:
      default:
        tabLayout.setCurrentTab(0);
        break;
    }
  }

  public static class ElectronicOrderPagerAdapter extends FragmentPagerAdapter {
    /**
     * Read by position in getPageTitle, so it needs at least as many entries as fragments, or an
     * index past its end throws.
     */
    public String[] titles;
    public List<Fragment> fragments;

    public ElectronicOrderPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
      super(fm, 1);
      this.fragments = fragments;
      this.titles = titles;
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the same prebuilt instance for a position instead of creating a new fragment.
      return fragments.get(position);
    }
  }
}
