/*
 * Drives a paged list screen. It keeps a 1-based page counter that refresh resets and load-more
 * bumps, and subclasses read it through getPageIndex when they build requests. Network callbacks
 * are sorted by the two request types from getRawType: index 0 for the first page and index 1 for
 * later pages. First-page results stop the refresh and show either the data or the empty view,
 * while later-page results are appended along with whether more remain. A failed later page rolls
 * the counter back, so the next load-more asks for the same page again.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BasePageListData;
import com.zendenor.pelvoto.mcs.mvp.BasePageListView;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.PageListLoad;

import java.util.List;

/**
 * 加载页面列表
 */

public abstract class PageListPresenter<D, V extends BasePageListView<D>, M extends IModel>
        extends BasePresenter<V, M> implements PageListLoad {

    /**
     * getRawType must return at least two entries. It runs from field initializers while the
     * object is still being built, so an override should not depend on the subclass's own fields.
     */
    private ClientBizType mType4FirstPage = getRawType()[0];
    private ClientBizType mType4MorePage = getRawType()[1];
    private BasePageListData mReturnData;
    /**
     * Volatile, so a counter change made on one thread is visible to another that reads it through
     * getPageIndex.
     */
    private volatile int mPageIndex;

    public PageListPresenter(V rootView) {
        super(rootView);
    }

    public PageListPresenter(V rootView, M model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPageIndex = 1;
    }

    @CallSuper
    @Override
    public void pageRefresh(Object... params) {
        mPageIndex = 1;
    }

    //页码自增
    @CallSuper
    @Override
    public void pageLoadMore(Object... params) {
        mPageIndex++;
    }

    protected int getPageIndex() {
        return mPageIndex;
    }

    protected abstract ClientBizType[] getRawType();

    @Override
    public void onNetStart(ClientBizType type, Object... ext) {
        if (getDestroyFlag()) {
            return;
        }

        // Only a first-page request made before any success reaches the base start handling.
        // Refreshing over shown data, and any load-more, skip it.
        if ((type == mType4FirstPage && getDataSuccessFlag()) || type == mType4MorePage) {
            return;
        }

        super.onNetStart(type, ext);
    }

    @Override
    public void onNetSuccess(ClientBizType type, BaseClientData data) {
        // Responses that aren't page-list data are dropped before the success flag is set.
        if (getDestroyFlag() || !(data instanceof BasePageListData))
            return;

        BasePageListData returnData = (BasePageListData) data;
        setDataSuccessFlag(true);
        //第一页
        if (type == mType4FirstPage) {
            mRootView.stopRefresh();
            if (returnData.hasData()) {
                mRootView.emptyView(false);
                // hasMore tells the view whether to keep offering load-more after the first page.
                mRootView.showData(getDataList4Show(type, returnData), returnData.hasMore());
            } else {
                mRootView.emptyView(true);
            }
            //更多页
        } else if (type == mType4MorePage) {
            mRootView.showLoadMoreData(getDataList4Show(type, returnData));
            mRootView.stopLoadMore(returnData.hasMore());
        }
    }

    protected abstract List<D> getDataList4Show(ClientBizType type, BasePageListData returnData);

    @Override
    public void onNetFailed(ClientBizType type, @NonNull NetError err, Object... ext) {
        if (getDestroyFlag()) {
            return;
        }

        if (type == mType4FirstPage) {
            mRootView.stopRefresh();
            if (!getDataSuccessFlag()) {
                mRootView.failedView(true);
            }
        } else if (type == mType4MorePage) {
            // For example, if page 3 fails the counter returns to 2, and the next pageLoadMore
            // requests 3 again.
            mPageIndex--;
            mRootView.stopLoadMore(true);
        }

        mRootView.showToast(err.msg());
    }
}
