/*
 * Shows entity-goods orders as five swipeable tabs, each an OrderListFragment filtered by one
 * OrderStatus, and opens on the tab that matches the status passed to newInstance. initViews reads
 * that status back from the arguments and falls back to ALL. It then builds the pages and titles
 * in matching order, gives the adapter to the ViewPager, links the tab layout to the pager, and
 * finally selects the starting tab.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.operation.GoodsType;
import app.operation.OrderStatus;
import app.ui.BaseFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

import java.util.ArrayList;
import java.util.List;

public class EntityOrderFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.vp_order)
    public ViewPager orderPager;

    public OrderStatus orderStatus;

    /**
     * The status travels in the arguments bundle under the key "status", the same key initViews
     * reads it from.
     */
    public static EntityOrderFragment newInstance(OrderStatus orderStatus) {
        Bundle args = new Bundle();
        args.putSerializable("status", orderStatus);
        EntityOrderFragment temp = new EntityOrderFragment();
        temp.setArguments(args);
        return temp;
    }

    @Override
    public void initViews(View view) {
        if (getArguments() != null) {
            orderStatus = (OrderStatus) getArguments().getSerializable("status");
        }
        // This covers a fragment created without arguments or without a status, which then opens
        // on the first tab.
        if (orderStatus == null) orderStatus = OrderStatus.ALL;
        // Titles are indexed by the same positions as the fragments list below. Both arrays must
        // stay the same length and order, because getPageTitle and getItem use one position for
        // both.
        String[] titles = new String[]{"全部", "待付款", "待成团", "待收货", "已完成"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderListFragment.newInstance(GoodsType.ENTITY, OrderStatus.ALL));
        fragments.add(OrderListFragment.newInstance(GoodsType.ENTITY, OrderStatus.WAIT_PAY));
        fragments.add(OrderListFragment.newInstance(GoodsType.ENTITY, OrderStatus.WAIT_GROUP));
        fragments.add(OrderListFragment.newInstance(GoodsType.ENTITY, OrderStatus.WAIT_DELIVERY));
        fragments.add(OrderListFragment.newInstance(GoodsType.ENTITY, OrderStatus.FINISH));
        orderPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager(), fragments, titles));
        // The tab layout builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        tabLayout.setViewPager(orderPager);

        // Tab indexes follow the order of the fragments list. For example, WAIT_GROUP selects
        // index 2, the third page, while ALL or any unlisted status selects tab 0.
        switch (orderStatus) {
            case WAIT_PAY:
                tabLayout.setCurrentTab(1);
                break;
            case WAIT_GROUP:
                tabLayout.setCurrentTab(2);
                break;
            case WAIT_DELIVERY:
                tabLayout.setCurrentTab(3);
                break;
            case FINISH:
                tabLayout.setCurrentTab(4);
                break;
            default:
                tabLayout.setCurrentTab(0);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_entity_order;
    }

    /**
     * Serves pre-built fragment instances. getItem hands back the stored object rather than
     * creating a new one.
     */
    public static class OrderPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public String[] titles;

        public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            // behavior 1: only the current page's fragment is resumed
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
            return fragments.get(position);
        }
    }

}
