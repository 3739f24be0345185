/*
 * Shows the shops the user follows as a paged list, and shows recommended shops instead when that
 * list is empty. onCreate sets up both lists and calls onReload, which resets MyAttentionPresenter
 * to page 0 and requests by the injected location's longitude and latitude. The presenter answers
 * through the AttentionView methods. showEmptyView swaps the list for emptyLayout and asks the
 * presenter's model, cast to ShopService, for recommended shops. Tapping a followed shop opens the
 * shop detail route with its id and the same location.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityMyAttentionAdapter;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityRecommendAdapter;

import app.order.model.LocationInfo;
import app.order.model.ShopInfo;
import app.activity.ShopService;
import app.community.presenter.MyAttentionCallback;
import app.community.presenter.MyAttentionPresenter;
import app.favour.community.listener.RefreshCommunityCallback;
import favour.community.contract.AttentionPresenterContract;
import favour.community.contract.AttentionView;
import favour.community.contract.ModelContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
@Route(path = "/favour/community/my_attention")
public class CommunityMyAttentionActivity extends BaseActivity implements AttentionView {
    /**
     * Set from the Intent by the router's injector class and may be null; the coordinate requests
     * then send empty strings.
     */
    @Autowired(name = "location")
    public LocationInfo location;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    public View emptyLayout;
    @BindView(R.id.recommendRecyclerView)
    public RecyclerView recommendRecyclerView;
    public CommunityMyAttentionAdapter adapter;
    public CommunityRecommendAdapter recommendAdapter;
    public RefreshLayoutForRecycleView refreshView;
    public AttentionPresenterContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favour_community_my_attention_activity);
        // The cast requires the base class's refreshLayout to be a RefreshLayoutForRecycleView.
        refreshView = (RefreshLayoutForRecycleView) refreshLayout;
        presenter = new MyAttentionPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CommunityMyAttentionAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Passes the shop id and this screen's location on to the detail route, even when location
        // is null.
        adapter.listener = shopId -> {
            ARouter.getInstance().build("/favour/community/shop_detail")
                    .withString("id", shopId)
                    .withSerializable("location", location)
                    .navigation();
        };
        // Paging up goes through RefreshCommunityCallback, which is given the presenter.
        refreshView.setOnPagingLoadUpListener(new RefreshCommunityCallback(presenter));

        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new CommunityRecommendAdapter(this, new ArrayList<>());
        recommendRecyclerView.setAdapter(recommendAdapter);
        // Loading is shown first, then the first page is requested through onReload.
        showLoading();
        onReload();
    }


    @Override
    public void setData(List<ShopInfo> data) {
        adapter.setData(data);
    }

    @Override
    public void showEmptyView() {
        // Hides the followed-shops list so that emptyLayout and the recommendations take its
        // place.
        refreshView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        String longitude = location == null ? "" : location.getLongitude();
        String latitude = location == null ? "" : location.getLatitude();
        MyAttentionPresenter presenter = (MyAttentionPresenter) this.presenter;
        // The cast to ShopService requires the presenter's model to implement it, and the results
        // go to MyAttentionCallback built with the presenter.
        ModelContract model = presenter.model;
        ((ShopService) model).getRecommendShops(longitude, latitude, 3, new MyAttentionCallback(presenter));
    }

    @Override
    public void hideEmptyView() {
        // Ends paging with a fixed message through finishLoading.
        refreshView.finishLoading("已经压蹄了");
    }

    @Override
    public void appendData(List<ShopInfo> data) {
        // Ends the paging-in-progress state before adding the page's items.
        refreshView.setLoading(false);
        adapter.addItems(data);
    }

    @Override
    public String getTitleExtra() {
        return "我的关注";
    }

    @Override
    public void onReload() {
        // Also called from onCreate for the first load; page 0 makes the request start from the
        // first page again.
        MyAttentionPresenter presenter = (MyAttentionPresenter) this.presenter;
        presenter.page = 0;
        String longitude = location == null ? "" : location.getLongitude();
        String latitude = location == null ? "" : location.getLatitude();
        presenter.requestPage(longitude, latitude);
    }


    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
        recyclerRefresh = true;
    }

}
