/*
 * Hosts five MyWishStatusFragment pages in a ViewPager under a sliding tab strip, one page per
 * wish status filter. It restyles the tab titles so only the selected tab carries the highlight
 * background. initViews builds the pages and tab names in matching order, links the strip to the
 * pager, styles tab 0, and then hands tab selection to MyWishCallback.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

import app.ui.BaseFragment;
import app.wish.contract.WishStatus;
import app.favour.welfare.ui.MyWishCallback;
import ui.adapter.TabPagerAdapter;

import java.util.ArrayList;

public class MyWishFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Lets other classes restyle the tabs by index. It changes only the titles' look, not the
     * pager's page.
     */
    public static void selectTab(MyWishFragment fragment, int index) {
        fragment.updateTabStyles(index);
    }

    public static MyWishFragment newInstance() {
        Bundle args = new Bundle();
        MyWishFragment fragment = new MyWishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_wish;
    }

    @Override
    public void initViews(View view) {
        // Names and pages pair up by index, so adding or reordering a tab means changing both
        // lists together.
        String[] tabNames = {"全部", "进行中", "待领取", "已完成", "已失效"};
        ArrayList fragments = new ArrayList<>();
        fragments.add(MyWishStatusFragment.newInstanceWithStatus(WishStatus.ALL));
        fragments.add(MyWishStatusFragment.newInstanceWithStatus(WishStatus.WISHING));
        fragments.add(MyWishStatusFragment.newInstanceWithStatus(WishStatus.WAIT_RECEIVE));
        fragments.add(MyWishStatusFragment.newInstanceWithStatus(WishStatus.RECEIVE));
        fragments.add(MyWishStatusFragment.newInstanceWithStatus(WishStatus.INVALID));
        TabPagerAdapter adapter = new TabPagerAdapter<>(getChildFragmentManager(), fragments, tabNames);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // The select listener is attached only on the next line, so the first tab is styled
        // directly here.
        updateTabStyles(0);
        tabLayout.setOnTabSelectListener(new MyWishCallback(this));
    }

    /**
     * Selected and unselected titles keep the same vertical padding, so only width and background
     * change. For example, index 2 gives tab 2 the background and wide padding, and resets every
     * other title to narrow padding and no background.
     */
    public final void updateTabStyles(int index) {
        final int marginRight = toDp(18);
        final int paddingH = toDp(15);
        final int paddingV = toDp(5);
        final int insideGap = toDp(2);
        for (int i = 0; i < tabLayout.getTabCount(); i ++) {
            TextView textView = tabLayout.getTitleView(i);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            if (i == index) {
                textView.setBackgroundResource(R.drawable.favour_tab_selected_bg);
                textView.setPadding(paddingH, paddingV, paddingH, paddingV);
            } else {
                textView.setBackgroundResource(0);
                textView.setPadding(insideGap, paddingV, insideGap, paddingV);
            }
            params.rightMargin = marginRight;
        }
    }

}
