/*
 * Lists star shops in a vertical RecyclerView. onCreate sets the layout, creates a
 * CelebrityListPresenter and shows loading. onResume calls onReload, so the list is requested each
 * time the screen comes back to the front. onItemsLoaded ends a pending refresh with a toast and
 * stops on an empty list. Otherwise it builds the adapter on the first load and hands later lists
 * to that adapter.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;

import app.net.CommonUtils;
import app.decor.SpacingItemDecoration;
import app.wish.contract.WishListLoadListener;
import app.wish.contract.WishSelectionListener;
import app.favour.presenter.CelebrityListPresenter;
import app.order.model.CelebrityInfo;
import com.zendenor.pelvoto.mcs.R;

import java.util.List;

/**
 * 明星店列表
 *
 */
@Route(path = "/favour/star/shop_list")
public class StarShopListActivity extends BaseActivity implements WishListLoadListener {

    /**
     * Cast back to CelebrityListPresenter in onReload, so it must always hold that type.
     */
    public WishSelectionListener presenter;

    public StarShopAdapter adapter;

    @BindView(R.id.list_rv)
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_star_shop_list);
        presenter = new CelebrityListPresenter(this);
        showLoading();
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "Pick你的最爱";
    }

    @Override
    public void onResume() {
        super.onResume();
        onReload();
    }

    @Override
    public void onReload() {
        ((CelebrityListPresenter) presenter).loadCelebrityList();
    }

    @Override
    public void onItemsLoaded(List<CelebrityInfo> celebrities) {
        // The toast appears only when this load came from a refresh.
        if (refreshing) {
            CommonUtils.showToast(this, "刷新成功");
            setRefreshing(false);
        }
        // An empty result only hides loading; an existing adapter keeps its old rows.
        if (CommonUtils.isListEmpty(celebrities)) {
            hideLoading();
            return;
        }
        finishRefresh();
        // Layout manager and decoration are added only on the first load; adding them each time
        // would stack the 10dp spacing.
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(StarShopListActivity.this, 10.0F)));
            adapter = new StarShopAdapter(this, celebrities);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(celebrities);
        }

    }
}
