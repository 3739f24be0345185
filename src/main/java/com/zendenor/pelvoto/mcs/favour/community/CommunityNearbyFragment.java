/*
 * Shows the Nearby tab as a paged list of NearbyItem entries that NearbyPresenter fetches around
 * the user's location. Setup follows the Hot tab: initViews builds the list, shows loading,
 * disables refresh and asks the host CommunityHomeActivity for a location with
 * NearbyFragmentCallback. The static updateLocation re-enables refresh, resets the presenter to
 * page 0 and requests longitude, latitude and city code, sending empty strings for a null
 * location. Results arrive through the NearbyView methods, and an empty result shows a message in
 * the prompt layout. Event code 12 runs the location request again.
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
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityNearbyAdapter;

import app.ui.BaseFragment;
import app.decor.SpacingItemDecoration;
import app.community.presenter.NearbyPresenter;
import app.favour.community.listener.NearbyFragmentCallback;
import favour.community.contract.NearbyPresenterContract;
import favour.community.contract.NearbyView;
import app.order.model.LocationInfo;
import app.order.model.MessageEvent;
import app.order.model.NearbyItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CommunityNearbyFragment extends BaseFragment implements NearbyView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public RefreshLayoutForRecycleView refreshView;
    public CommunityNearbyAdapter adapter;
    public NearbyPresenterContract presenter;
    public LocationInfo location;

    public static CommunityNearbyFragment newInstance() {
        Bundle args = new Bundle();
        CommunityNearbyFragment fragment = new CommunityNearbyFragment();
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
        // Registered here and unregistered in onDestroy, so code 12 reaches this fragment only
        // while it exists.
        EventBus.getDefault().register(this);
        refreshView = (RefreshLayoutForRecycleView) refreshLayout;
        presenter = new NearbyPresenter(this);
        // The prompt layout's background is set to a transparent drawable.
        promptLayout.getLayoutView().setBackgroundResource(R.drawable.favour_color_transparent);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacingItemDecoration(toDp(10f)));
        adapter = new CommunityNearbyAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Paging up asks the presenter for the next page; the cast matches the NearbyPresenter
        // created above.
        refreshView.setOnPagingLoadUpListener(() -> ((NearbyPresenter) presenter).loadMore());
        showLoading();
        // Refresh stays disabled until updateLocation turns it back on.
        refreshView.setEnabled(false);
        FragmentActivity activity = getActivity();
        // Outside CommunityHomeActivity no location is requested and loading stays visible.
        if (activity instanceof CommunityHomeActivity) {
            ((CommunityHomeActivity) activity).requestLocationPermission(new NearbyFragmentCallback(this));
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

    public static void updateLocation(CommunityNearbyFragment self, LocationInfo location) {
        self.refreshView.setEnabled(true);
        // Arguments go in longitude, latitude, city code order, while the Hot tab passes city code
        // first.
        String longitude = location == null ? "" : location.getLongitude();
        String latitude = location == null ? "" : location.getLatitude();
        String cityCode = location == null ? "" : location.getCityCode();
        NearbyPresenter presenter = (NearbyPresenter) self.presenter;
        // Resetting page to 0 makes this request start from the first page.
        presenter.page = 0;
        presenter.requestPage(longitude, latitude, cityCode);
    }

    @Override
    public void loadData() {
        FragmentActivity activity = getActivity();
        if (activity instanceof CommunityHomeActivity) {
            ((CommunityHomeActivity) activity).requestLocationPermission(new NearbyFragmentCallback(this));
        }
    }

    @Override
    public void showEmptyView() {
        // Shows a message saying that no nearby stores have posted offers yet.
        promptLayout.setEmptyData("你附近还没有商超发布优惠信息哦");
    }

    @Override
    public void hideEmptyView() {
        // Ends paging with a fixed message through finishLoading.
        refreshView.finishLoading("已经压蹄了");
    }

    @Override
    public void setData(List<NearbyItem> data) {
        // Replaces the list, whereas appendData adds to it.
        adapter.setData(data);
    }

    @Override
    public void appendData(List<NearbyItem> data) {
        // Ends the paging-in-progress state before adding the page's items.
        refreshView.setLoading(false);
        adapter.addItems(data);
    }
}
