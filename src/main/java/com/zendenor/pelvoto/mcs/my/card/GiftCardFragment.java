/*
 * Shows the user's gift cards in one of two modes, chosen from the "type" and "status" arguments.
 * When isStatusFilterNone holds, it hides the list and fills tabs over a ViewPager with three
 * child GiftCardFragments. Each child is made by newInstance with a concrete status. Otherwise it
 * shows a refreshable RecyclerView and loads pages through GiftCardPresenter2. reload resets the
 * presenter's pageIndex to 0 and starts again, and onLoadError reads pageIndex to tell a failed
 * first page from a failed later page. The fragment registers on the EventBus in initViews and
 * unregisters in onDestroy. A MessageEvent with code 5 reloads it, but only in list mode.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.ui.PromptLayout;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.dialog.DebugLog;
import app.ui.BaseFragment;
import app.decor.SpacingItemDecoration;
import app.operation.CouponStatus;
import app.operation.NoticeCallback;
import app.operation.SearchCallback;
import app.operation.ShipStatus;
import app.my.ui.card.HomeNavigationListener;
import app.mall.presenter.GiftCardPresenter2;
import app.order.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼卡
 */
public class GiftCardFragment extends BaseFragment implements SearchCallback {
    @BindView(R.id.subLayout) public View subLayout;
    @BindView(R.id.tabLayout) public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager) public ViewPager viewPager;
    @BindView(R.id.refreshView) public RefreshLayoutForRecycleView refreshView;
    @BindView(R.id.mPromptLayout) public PromptLayout mPromptLayout;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;

    /**
     * Created only in list mode; it stays null in tab mode.
     */
    public GiftCardAdapter adapter;
    /**
     * type and status are read from the arguments in initViews; both stay null when the fragment
     * has no arguments.
     */
    public CouponStatus type;
    public ShipStatus status;
    /**
     * Always a GiftCardPresenter2, created in initViews; each use casts it back to that type.
     */
    public NoticeCallback presenter;
    /**
     * Set only in tab mode; selectTab checks it for null before using it.
     */
    public GiftCardPagerAdapter pagerAdapter;
    /**
     * Serves a fixed list of child fragments with matching titles; getPageTitle indexes titles by
     * the same position, so titles needs at least as many entries as fragments.
     */
    public static class GiftCardPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public String[] titles;

        public GiftCardPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, HomeNavigationListener listener) {
            // behavior 1: only the current fragment is resumed
            super(fm, 1);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Both values are stored as Serializable arguments and read back under the same keys in
     * initViews.
     */
    public static GiftCardFragment newInstance(CouponStatus type, ShipStatus status) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putSerializable("status", status);
        GiftCardFragment fragment = new GiftCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onLoadError() {
        // A pageIndex above 0 means a later page failed, so only the load-more indicator is
        // stopped. At 0 the first page failed: any pull-to-refresh spinner stops, and the prompt
        // shows an error whose tap calls reload.
        if (((GiftCardPresenter2) presenter).pageIndex > 0) {
            refreshView.setLoadingUp(false);
        }
        else {
            if (refreshView.isRefreshing())
                refreshView.setRefreshing(false);
            mPromptLayout.setLoadError(v -> {
                reload();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public final void reload() {
        // Without both filters nothing is requested, so the presenter is never called with a null
        // filter.
        if (type == null || status == null)
            return;

        // During pull-to-refresh the spinner already shows progress, so the full loading prompt
        // appears only for other reloads.
        if (!refreshView.isRefreshing())
            mPromptLayout.showLoading();
        ((GiftCardPresenter2) presenter).pageIndex = 0;
        ((GiftCardPresenter2) presenter).loadCards(type, status);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_gift;
    }

    /**
     * Works only in tab mode with the pager built; an index at or past the tab count is ignored.
     */
    public void selectTab(int index) {
        if (isStatusFilterNone() && pagerAdapter != null) {
            int count = pagerAdapter.getCount();
            if (index < count) {
                tabLayout.setCurrentTab(index);
            }
        }
    }

    @Override
    public void initViews(View view) {
        Bundle args = getArguments();
        if (args != null) {
            type = (CouponStatus) args.getSerializable("type");
            status = (ShipStatus) args.getSerializable("status");
        }
        // The presenter is created before the null check, so it exists even when initViews returns
        // early.
        presenter = new GiftCardPresenter2(this);

        // Registering before any early return keeps the unregister call in onDestroy matched on
        // every path through this method.
        EventBus.getDefault().register(this);

        if (type == null || status == null) {
            DebugLog.error("type or status is null");
            return;
        }
        if (isStatusFilterNone()) {
            subLayout.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);

            int h;
            // Only USED and SEND get tabs; any other type returns here and leaves the tab area
            // visible with no adapter. Example: type USED with status NON gives h = 0 and the
            // first title set.
            switch (type) {
                case USED:
                    h = 0;
                    break;
                case SEND:
                    h = 1;
                    break;
                default:
                    return;
            }

            List<Fragment> list = new ArrayList<>();
            String[] titles;
            // Each child gets a status other than NON, so isStatusFilterNone is false inside it
            // and the child runs in list mode.
            if (h == 0) {
                titles = new String[]{"全部", "待收货", "已完成/过期"};
                list.add(newInstance(CouponStatus.USED, ShipStatus.ALL));
                list.add(newInstance(CouponStatus.USED, ShipStatus.WAIT_DELIVERY));
                list.add(newInstance(CouponStatus.USED, ShipStatus.FINISHED));
            }
            else {
                titles = new String[]{"全部", "赠送中", "赠送完成"};
                list.add(newInstance(CouponStatus.SEND, ShipStatus.ALL));
                list.add(newInstance(CouponStatus.SEND, ShipStatus.SENDING));
                list.add(newInstance(CouponStatus.SEND, ShipStatus.SEND_FINISH));
            }
            // The pages are nested fragments, so they go through the child fragment manager.
            pagerAdapter = new GiftCardPagerAdapter(getChildFragmentManager(), list, titles, null);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
        }
        else {
            subLayout.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new SpacingItemDecoration(toDp(10f)));

            adapter = new GiftCardAdapter(context, new ArrayList<>());
            recyclerView.setAdapter(adapter);

            // Scrolling to the end asks the presenter for the next page, while a pull-to-refresh
            // goes through reload and restarts at page 0.
            refreshView.setOnPagingLoadUpListener(() -> ((GiftCardPresenter2) presenter).loadNextPage());
            refreshView.setOnRefreshListener(this::reload);

            mPromptLayout.showLoading();
            ((GiftCardPresenter2) presenter).loadCards(type, status);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event.getCode() == 5) {
            // In tab mode this fragment only hosts tabs; each child list fragment registers for
            // the same event in its own initViews and reloads itself.
            if (isStatusFilterNone())
                return;

            reload();
        }
    }

    public final boolean isStatusFilterNone() {
        // Example: type USED with status NON gives true (tab mode). Type ALL or AVAILABLE gives
        // false whatever the status, and any status other than NON also gives false.
        return type != CouponStatus.ALL && type != CouponStatus.AVAILABLE && status == ShipStatus.NON;
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }
}
