/*
 * Shows the shops the user follows in a horizontal row, with their discount posts in a paged list
 * below, or recommended shops when nothing is followed. loadData asks the host
 * CommunityHomeActivity for location permission. updateLocation then reloads both lists from the
 * first page, using the location or empty strings. FollowPresenter fills the views through
 * setData, appendData and the empty-view methods, and paging up the refresh layout asks it for the
 * next page. Event codes 12 and 13 from EventBus restart the same load.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityActivityAdapter;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityAttentionShopAdapter;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityRecommendAdapter;

import app.activity.ShopService;
import app.decor.SpacingItemDecoration;
import app.favour.community.listener.AttentionAdapterListener;
import app.favour.community.listener.AttentionFragmentCallback;
import app.favour.community.listener.RefreshFragmentCallback;
import app.favour.community.presenter.FollowHeaderCallback;
import app.favour.community.presenter.FollowPresenter;
import app.favour.community.presenter.FollowRecommendCallback;
import app.net.CommonUtils;
import app.order.model.LocationInfo;
import app.order.model.MessageEvent;
import app.order.model.ShopPost;
import app.ui.BaseFragment;
import favour.community.contract.FollowPresenterContract;
import favour.community.contract.FollowView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：社区“关注”页：关注的店铺与它们的优惠活动；没有关注时推荐附近的店
 */
public class CommunityAttentionFragment extends BaseFragment implements FollowView {
    @BindView(R.id.listLayout)
    public View listLayout;
    @BindView(R.id.headerLayout)
    public FrameLayout headerLayout;
    @BindView(R.id.shopRecyclerView)
    public RecyclerView shopRecyclerView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    public View emptyLayout;
    @BindView(R.id.recommendRecyclerView)
    public RecyclerView recommendRecyclerView;

    /**
     * The followed shops.
     */
    public CommunityAttentionShopAdapter adapter;
    /**
     * The discounts of the followed shops.
     */
    public CommunityActivityAdapter activityAdapter;
    /**
     * Shops offered while nothing is followed.
     */
    public CommunityRecommendAdapter recommendAdapter;
    /**
     * The base refresh layout, cast to its recycler type in initViews; paging and the refresh
     * enable flag go through it.
     */
    public RefreshLayoutForRecycleView refreshView;
    public FollowPresenterContract presenter;
    /**
     * Passed to the shop detail screen and the recommendation query; while it is null, its
     * coordinates are sent as empty strings.
     */
    public LocationInfo location;

    public static CommunityAttentionFragment newInstance() {
        Bundle args = new Bundle();
        CommunityAttentionFragment fragment = new CommunityAttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the followed shops and the first page of their discounts for a location; null (no
     * permission or a timeout) sends empty strings.
     */
    public static void updateLocation(CommunityAttentionFragment fragment, LocationInfo location) {
        // Refresh stays disabled from initViews until this runs, with a location or with null.
        fragment.refreshView.setEnabled(true);
        String cityCode = location == null ? "" : location.getCityCode();
        String longitude = location == null ? "" : location.getLongitude();
        String latitude = location == null ? "" : location.getLatitude();
        FollowPresenter followPresenter = (FollowPresenter) fragment.presenter;
        // Resetting the page makes loadPage start from the first page of discounts.
        followPresenter.page = 0;
        followPresenter.loadPage(cityCode, longitude, latitude);
        // Only the first 10 followed shops are fetched for the row, with the "browse" argument.
        ShopService.getInstance().getMyFollowList(1, 10, longitude, latitude, "browse", new FollowHeaderCallback(followPresenter));
    }

    @Override
    public void initData() {
        // Turns on the base fragment's prompt, refresh and recycler-view behaviour.
        promptEnabled = true;
        refreshEnabled = true;
        useRecyclerView = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_attention;
    }

    @Override
    public void initViews(View view) {
        // The subscription is dropped in onDestroy, so events reach the fragment for as long as it
        // lives.
        EventBus.getDefault().register(this);
        refreshView = (RefreshLayoutForRecycleView) refreshLayout;
        presenter = new FollowPresenter(this);

        shopRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CommunityAttentionShopAdapter(context, new ArrayList<>());
        // The last cell opens the full list of followed shops.
        adapter.hasFooter = true;
        // Each shop cell opens that shop's detail, passing the current location.
        adapter.listener = id -> ARouter.getInstance().build("/favour/community/shop_detail").withString("id", id)
                .withSerializable("location", location).navigation();
        shopRecyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacingItemDecoration(toDp(10.0F)));
        activityAdapter = new CommunityActivityAdapter(context, new ArrayList<>());
        activityAdapter.listener = new AttentionAdapterListener(this);
        recyclerView.setAdapter(activityAdapter);

        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        recommendAdapter = new CommunityRecommendAdapter(context, new ArrayList<>());
        recommendRecyclerView.setAdapter(recommendAdapter);

        // Paging follows the discount list, not the shop row above it.
        refreshView.recyclerView = recyclerView;
        refreshView.adapter = activityAdapter;
        refreshView.setLoadingMsg(new String[]{"", ""});
        refreshView.setOnPagingLoadUpListener(new RefreshFragmentCallback(presenter));

        showLoading();
        // No pull can start before updateLocation enables refresh again.
        refreshView.setEnabled(false);
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 12: location granted, 13: a shop was followed or unfollowed elsewhere.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        int code = event.getCode();
        if (code == 12 || code == 13) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        FragmentActivity activity = getActivity();
        // Loading starts only inside CommunityHomeActivity; under any other host, nothing loads
        // and the loading view stays.
        if (activity instanceof CommunityHomeActivity) {
            ((CommunityHomeActivity) activity).requestLocationPermission(new AttentionFragmentCallback(this));
        }
    }

    public int dp2px(float dp) {
        return CommonUtils.dp2px(context, dp);
    }

    @Override
    public void setData(List<ShopPost> data) {
        activityAdapter.setData(data);
    }

    @Override
    public void appendData(List<ShopPost> data) {
        // Ends the paging indicator before the next page's posts are appended.
        refreshView.setLoading(false);
        activityAdapter.addItems(data);
    }

    /**
     * Nothing followed: the recommended shops replace the list.
     */
    @Override
    public void showEmptyView() {
        listLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        // Recommendations load once, while their list is still empty, and later empty states reuse
        // them; three shops are requested.
        if (recommendAdapter.getItemCount() == 0) {
            String longitude = location == null ? "" : location.getLongitude();
            String latitude = location == null ? "" : location.getLatitude();
            ShopService.getInstance().getRecommendShops(longitude, latitude, 3, new FollowRecommendCallback((FollowPresenter) presenter));
        }
    }

    @Override
    public void hideEmptyView() {
        listLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }
}
