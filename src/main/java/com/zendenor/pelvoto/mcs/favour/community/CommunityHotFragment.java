/*
 * Shows the Hot tab as a paged list of ShopPost items that HotPresenter fetches for the current
 * location. initViews builds the list, shows loading, disables refresh and asks the host
 * CommunityHomeActivity for a location through HotFragmentCallback. The static updateLocation
 * takes the fragment, re-enables refresh, resets the presenter to page 0 and requests city code,
 * longitude and latitude; a null location sends empty strings. The presenter reports back through
 * the HotView methods. Event code 12 runs the location request again through loadData.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityActivityAdapter;

import app.ui.BaseFragment;
import app.decor.SpacingItemDecoration;
import app.favour.community.listener.HotAdapterListener;
import app.favour.community.listener.HotFragmentCallback;
import app.community.presenter.HotPresenter;
import favour.community.contract.HotPresenterContract;
import favour.community.contract.HotView;
import app.order.model.LocationInfo;
import app.order.model.MessageEvent;
import app.order.model.ShopPost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CommunityHotFragment extends BaseFragment implements HotView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public CommunityActivityAdapter adapter;
    public RefreshLayoutForRecycleView refreshView;
    public HotPresenterContract presenter;
    public LocationInfo location;

    public static CommunityHotFragment newInstance() {
        Bundle args = new Bundle();
        CommunityHotFragment fragment = new CommunityHotFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_recycler;
    }

    @Override
    public void initData() {
        promptEnabled = true;
        refreshEnabled = true;
        useRecyclerView = true;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void initViews(View view) {
        // Registered here and unregistered in onDestroy; a second initViews without onDestroy
        // would register twice and make EventBus throw.
        EventBus.getDefault().register(this);
        // The cast requires the base class's refreshLayout to be a RefreshLayoutForRecycleView;
        // any other type throws ClassCastException.
        refreshView = (RefreshLayoutForRecycleView) refreshLayout;
        presenter = new HotPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Item spacing is 10 converted with toDp.
        recyclerView.addItemDecoration(new SpacingItemDecoration(toDp(10f)));
        adapter = new CommunityActivityAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Paging up asks the presenter for the next page; the cast matches the HotPresenter
        // created above.
        refreshView.setOnPagingLoadUpListener(() -> ((HotPresenter) presenter).loadMore());

        adapter.listener = new HotAdapterListener(this);

        showLoading();
        // Refresh stays disabled until updateLocation turns it back on.
        refreshView.setEnabled(false);
        FragmentActivity activity = getActivity();
        // Outside CommunityHomeActivity no location is requested, so the loading state stays on
        // screen.
        if (activity instanceof CommunityHomeActivity) {
            ((CommunityHomeActivity) activity).requestLocationPermission(new HotFragmentCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        Integer code = event.getCode();
        // Only code 12 reloads; other events are ignored.
        if (code == 12) {
            loadData();
        }
    }

    public static void updateLocation(CommunityHotFragment self, LocationInfo location) {
        self.refreshView.setEnabled(true);
        HotPresenter presenter = (HotPresenter) self.presenter;
        // Resetting page to 0 makes this request start from the first page, not continue after
        // loadMore.
        presenter.page = 0;
        // A null location still sends a request, with empty city code, longitude and latitude.
        if (location == null) {
            presenter.requestPage("", "", "");
        } else {
            presenter.requestPage(location.getCityCode(), location.getLongitude(), location.getLatitude());
        }
    }

    @Override
    public void loadData() {
        FragmentActivity activity = getActivity();
        if (activity instanceof CommunityHomeActivity) {
            ((CommunityHomeActivity) activity).requestLocationPermission(new HotFragmentCallback(this));
        }
    }

    @Override
    public void showEmptyView() {
        showContent();
    }

    @Override
    public void hideEmptyView() {
        // Ends paging with a fixed message through finishLoading.
        refreshView.finishLoading("已经压蹄了");
    }

    @Override
    public void setData(List<ShopPost> data) {
        // Replaces the list, whereas appendData adds to it.
        adapter.setData(data);
    }

    @Override
    public void appendData(List<ShopPost> data) {
        // Ends the paging-in-progress state before adding the new page's items.
        refreshView.setLoading(false);
        adapter.addItems(data);
    }
}
