/*
 * Fragment version of the refresh activity. initView gets the refresh layout, listener and content
 * view from the subclass and wires them together, and a RecyclerView content receives a vertical
 * linear layout manager. Unlike the activity, it sets no color scheme. Loading indication uses the
 * spinner when a layout exists and falls back to the parent's loading view otherwise.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import android.support.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.zendenor.pelvoto.mcs.mvp.IBaseRefreshView;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;

/**
 * 用于下刷新的Fragment
 * 扩展用于刷新和列表
 */

public abstract class RefreshFragment<P extends IPresenter, T> extends BaseFragment<P> implements IBaseRefreshView<T> {

    //刷新监听
    protected SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;
    //下刷新组件
    protected SwipeRefreshLayout mRefreshLayout;
    //Content View
    protected View mContentView;

    @CallSuper
    @Override
    public void initView() {
        super.initView();

        // getRefreshLayout must return a layout whenever createRefreshListener returns a listener,
        // because the listener is set on it without a null check.
        mRefreshLayout = getRefreshLayout();
        mOnRefreshListener = createRefreshListener();

        mContentView = getRefreshContentView();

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
