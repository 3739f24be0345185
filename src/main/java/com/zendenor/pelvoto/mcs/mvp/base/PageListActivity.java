/*
 * Activity base for paged lists that wires a pull-to-refresh frame and a RecyclerView in initView,
 * using the frame, handler, load-more listener and list returned by the BasePageListView methods.
 * Load-more starts disabled, and subclasses end refresh and load-more through stopRefresh and
 * stopLoadMore.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import android.support.annotation.CallSuper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.mvp.BasePageListView;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrClassicFrameLayout;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrHandler;
import com.zendenor.pelvoto.mcs.ui.view.ptr.loadmore.OnLoadMoreListener;

public abstract class PageListActivity<P extends IPresenter, T> extends ContentActivity<P>
        implements BasePageListView<T> {
    protected RecyclerView mRecyclerView;
    protected PtrClassicFrameLayout mPtr;
    protected PtrHandler mPtrHandler;
    protected OnLoadMoreListener mLoadMoreListener;

    @CallSuper
    @Override
    public void initView() {
        super.initView();
        mPtr = getPtr();

        mPtrHandler=createPtrHandler();
        mLoadMoreListener=createLoadMoreListener();
        mRecyclerView=getRecyclerView();

        mPtr.setLoadMoreEnable(false);//关闭加载更多

        // A null handler or listener is not set at all, which leaves the frame's existing one in
        // place.
        if(mPtrHandler!=null){
            mPtr.setPtrHandler(mPtrHandler);
        }
        if(mLoadMoreListener!=null){
            mPtr.setOnLoadMoreListener(mLoadMoreListener);
        }
        mPtr.disableWhenHorizontalMove(true);

        // Every list gets a vertical LinearLayoutManager; a subclass that needs another layout
        // must replace it after super.initView().
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    @Override
    public void stopRefresh() {
        mPtr.refreshComplete();
    }

    @Override
    public void stopLoadMore(boolean enable) {
        mPtr.loadMoreComplete(enable);
    }
}
