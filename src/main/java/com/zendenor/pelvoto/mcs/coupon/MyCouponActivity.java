/*
 * Shows the user's coupons as a paged list, reached through the route /coupon/my_list. onCreate
 * wires up the list, the adapter and a MyCouponPresenter. onResume then calls onReload, so each
 * time the screen comes back to the foreground the list restarts from page 0. The presenter
 * reports back through the CouponItemListView callbacks: setData replaces the list, appendData
 * adds another page, and the empty-view callbacks end the loading state. The toolbar's right-hand
 * text opens the coupon history screen.
 */
package com.zendenor.pelvoto.mcs.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.coupon.adapter.MyCouponAdapter;

import app.ui.debounce.DebouncedClickListener;
import app.decor.SpacingItemDecoration;
import app.net.CommonUtils;
import app.coupon.CouponItemListView;
import app.coupon.CouponPagingConfig;
import app.coupon.presenter.MyCouponPresenter;
import app.order.model.Coupon;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupon/my_list")
public class MyCouponActivity extends BaseActivity implements CouponItemListView
{
    /**
     * Set in onCreate by casting the inherited refreshLayout, so that view must really be a
     * RefreshLayoutForRecycleView or onCreate throws ClassCastException.
     */
    public RefreshLayoutForRecycleView refreshView;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Declared as CouponPagingConfig, but every use casts it to MyCouponPresenter, so it must hold
     * that type.
     */
    public CouponPagingConfig presenter;
    public MyCouponAdapter adapter;

    @Override
    public void onInitConfig()
    {
        promptEnabled = true;
        refreshEnabled = true;
        recyclerRefresh = true;
    }

    @Override
    public String getTitleExtra()
    {
        return "我的优惠券";
    }

    @Override
    public void onReload()
    {
        // restart paging from the first page
        ((MyCouponPresenter) presenter).page = 0;
        ((MyCouponPresenter) presenter).loadPage();
    }

    @Override
    public void onToolbarReady(Toolbar toolbar)
    {
        setRightText("历史", new DebouncedClickListener()
        {

            @Override
            public void onDebouncedClick(View v)
            {
                ARouter.getInstance()
                        .build("/coupon/history_list")
                        .navigation();
            }
        });
        rightTextView.setTextColor(ContextCompat.getColor(this, R.color.text2e1));
    }

    @Override
    public void setData(List<Coupon> list)
    {
        adapter.setData(list);
    }

    @Override
    public void showEmptyView()
    {
        hideLoading();
    }

    @Override
    public void hideEmptyView()
    {
        refreshView.finishLoading("已经压蹄了", false);
    }

    @Override
    public void appendData(List<Coupon> data)
    {
        refreshView.setLoading(false);
        adapter.addItems(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_layout);
        // recyclerView is used right after this, so the content view must be set before these
        // steps.
        refreshView = (RefreshLayoutForRecycleView) refreshLayout;
        // Created here, before onResume runs onReload, which casts the presenter and uses it.
        presenter = new MyCouponPresenter(this);
        LinearLayoutManager mng = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mng);
        recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(this, 10.0F)));
        adapter = new MyCouponAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        refreshView.setLoadingMsg(new String[]{"", ""});
        // Scrolling to the end asks the presenter for the next page, while onReload resets page to
        // 0 before loading.
        refreshView.setOnPagingLoadUpListener(() -> ((MyCouponPresenter) presenter).refresh());
        showLoading();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads on every resume, so coming back from the history screen fetches page 0 again and
        // setData replaces the whole list.
        onReload();
    }
}
