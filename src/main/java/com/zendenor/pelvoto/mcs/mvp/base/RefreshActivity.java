/*
 * Adds pull-to-refresh to a content activity. initView asks the subclass for the refresh layout,
 * listener and content view, wires them together, and gives a RecyclerView content a vertical
 * linear layout manager. After that, loading indication goes through the refresh layout's spinner
 * when one exists and falls back to the parent's loading view otherwise.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import android.support.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.mvp.IBaseRefreshView;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;

/**
 * 用于下刷新的Activity
 * 与ContentActivity差不多
 * 扩展用于刷新和列表
 */

public abstract class RefreshActivity<P extends IPresenter, T> extends ContentActivity<P> implements IBaseRefreshView<T> {

    //刷新监听
    protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;
    //下刷新组件
    protected SwipeRefreshLayout mRefreshLayout;

    protected View mContentView;


    @CallSuper
    @Override
    public void initView() {
        super.initView();

        // getRefreshLayout must not return null here, because the color scheme is set on it
        // unguarded. The later null checks only matter for calls made before initView.
        mRefreshLayout = getRefreshLayout();
        mOnRefreshListener = createRefreshListener();

        mContentView = getRefreshContentView();

        mRefreshLayout.setColorSchemeResources(
                R.color.app_green,
                R.color.app_green_tint,
                R.color.app_green_deep
        );

        // A null listener leaves the layout without a refresh callback.
        if (mOnRefreshListener != null) {
            mRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        }

        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        }

    }

    @Override
    public void setRefreshing(boolean flag) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(flag);
        }
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(enable);
        }
    }

    @Override
    public void loadingView(boolean flag) {
        //有下刷新视图的，就控制下刷新组件
        if (mRefreshLayout != null) {
            setRefreshing(flag);
            return;
        }

        //否则为普通加载
        super.loadingView(flag);
    }
}
