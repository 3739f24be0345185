/*
 * "All" tab that lists ShopPost entries in a paged RecyclerView. initViews registers with
 * EventBus, takes the base refresh layout as a RefreshLayoutForRecycleView, creates an
 * AllPresenter and installs the adapter with 10 dp spacing. It also wires paging load-up to
 * presenter.refresh, disables the refresh view and asks a hosting CommunityHomeActivity for
 * location permission through AllFragmentCallback. reloadWithLocation re-enables the view, resets
 * the presenter to page 0 and loads with the city code and coordinates. The AllView overrides
 * fill, extend or finish the list, and a MessageEvent with code 12 repeats the permission-and-load
 * path.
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
import app.order.model.LocationInfo;
import app.order.model.MessageEvent;
import app.order.model.ShopPost;
import app.favour.community.listener.AllFragmentAdapterListener;
import app.favour.community.listener.AllFragmentCallback;
import favour.community.contract.AllPresenterContract;
import favour.community.contract.AllView;
import app.favour.community.presenter.AllPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部
 */
public class CommunityAllFragment extends BaseFragment implements AllView {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public CommunityActivityAdapter adapter;
    public AllPresenterContract presenter;
    public RefreshLayoutForRecycleView refreshView;
    public LocationInfo location;

    //创建并初始化
    public static CommunityAllFragment newInstance() {
        Bundle args = new Bundle();
        CommunityAllFragment fragment = new CommunityAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // initViews casts the base's refreshLayout, so it must be a RefreshLayoutForRecycleView; a
        // null one would fail at the first refreshView call.
        promptEnabled = true;
        refreshEnabled = true;
        useRecyclerView = true;
    }

    @Override
    public void initViews(View rootView) {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        //强转为自定义的控件
        refreshView = (RefreshLayoutForRecycleView) refreshLayout;

        //初始化presenter
        presenter = new AllPresenter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //item 间距
        recyclerView.addItemDecoration(new SpacingItemDecoration(toDp(10.0F)));
        adapter = new CommunityActivityAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        //刷新
        refreshView.setOnPagingLoadUpListener(() -> ((AllPresenter) presenter).refresh());
        // The adapter's listener holds this fragment, so item events come back to it.
        adapter.listener = new AllFragmentAdapterListener(this);

        showLoading();

        // The refresh view stays disabled until reloadWithLocation enables it, so no paging can
        // start before a location load.
        refreshView.setEnabled(false);
        //先进行权限检查
        FragmentActivity activity = getActivity();
        // When the host is not a CommunityHomeActivity, no permission request and no load are made
        // from here.
        if (activity instanceof CommunityHomeActivity) {
            CommunityHomeActivity homeActivity = (CommunityHomeActivity) activity;
            homeActivity.requestLocationPermission(new AllFragmentCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Only code 12 triggers a reload; every other event code is ignored.
        if (event.getCode() == 12) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        //先进行权限检查
        FragmentActivity activity = getActivity();
        if (activity instanceof CommunityHomeActivity) {
            CommunityHomeActivity homeActivity = (CommunityHomeActivity) activity;
            homeActivity.requestLocationPermission(new AllFragmentCallback(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_all;
    }

    @Override
    public void setData(List<ShopPost> list) {
        adapter.setItems(list);
    }

    @Override
    public void hideEmptyView() {
        // Ends the paging footer with a fixed message.
        refreshView.finishLoading("已经压蹄了");
    }

    @Override
    public void showEmptyView() {
        showContent();
    }

    @Override
    public void appendData(List<ShopPost> list) {
        // The loading flag is cleared before the new page is appended to the existing items.
        refreshView.setLoading(false);
        adapter.addItems(list);
    }

    public static void reloadWithLocation(CommunityAllFragment fragment, LocationInfo location) {
        // fragment.refreshView and fragment.presenter are set in initViews, so that must have
        // run before this is called.
        fragment.refreshView.setEnabled(true);
        // A null location sends empty strings for all three values.
        String cityCode = location == null ? "" : location.getCityCode();
        String longitude = location == null ? "" : location.getLongitude();
        String latitude = location == null ? "" : location.getLatitude();
        AllPresenter presenter = (AllPresenter) fragment.presenter;
        //重置页数据
        presenter.page = 0;
        presenter.loadPage(cityCode, longitude, latitude);
    }
}
