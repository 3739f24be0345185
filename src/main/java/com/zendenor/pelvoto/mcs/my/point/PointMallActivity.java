/*
 * Shows the member's avatar, nickname and points above category tabs of mall goods, with
 * PointMallPresenter receiving all results. Each load starts three requests at once: member info,
 * member statistics for the points balance, and "/integral/goods/category" for the tab list. They
 * can finish in any order, each through its own callback wrapping the presenter.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.DefaultRepository;
import app.activity.HomeApi;
import app.activity.ProductDetailCallback;
import app.mall.presenter.CategoryListCallback;
import app.mall.presenter.PointBalanceCallback;
import app.mall.presenter.PointMallPresenter;
import app.mall.presenter.UserInfoCallback;
import app.network.ApiClient;
import app.operation.PointMallCallback;
import app.operation.ProfileEditCallback;

/**
 * 积分商城: the member's avatar, nickname and usable points over one goods tab per category.
 */
@Route(path = "/my/points/mall")
public class PointMallActivity extends BaseActivity implements ProfileEditCallback {
    public ImageView headerIv;
    public TextView nameTv;
    public TextView pointTv;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public PointMallCallback presenter;

    @Override
    public String getTitleExtra() {
        return "积分商城";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_mall);
        headerIv = findViewById(R.id.header_iv);
        nameTv = findViewById(R.id.name_tv);
        pointTv = findViewById(R.id.point_tv);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // The presenter gets this activity as its view and is the target of all three callbacks.
        presenter = new PointMallPresenter(this);
        showLoading();
        onReload();
    }

    /**
     * Profile, balance and categories are fetched side by side; the categories rebuild the tabs.
     */
    @Override
    public void onReload() {
        PointMallPresenter mallPresenter = (PointMallPresenter) presenter;
        // Each callback wraps the presenter, so results reach the screen through it.
        HomeApi.getInstance().getMemberInfo(new UserInfoCallback(mallPresenter));
        HomeApi.getInstance().getMemberStatistics(new PointBalanceCallback(mallPresenter));
        // The category list goes through the generic client, so the presenter's model is cast to
        // DefaultRepository for ProductDetailCallback.
        ApiClient.getInstance().get("/integral/goods/category", null,
                new ProductDetailCallback((DefaultRepository) mallPresenter.model, new CategoryListCallback(mallPresenter)));
    }
}
