/*
 * Presenter for an unpaged screen that is refreshed by pulling down. pageRefresh shows the
 * spinner. Network callbacks whose type is in the getRawBizType array stop the spinner and then
 * show the data, the empty view, or a failure. Subclasses turn the raw response into the shown
 * value with getRefreshData4Show and can redefine emptiness through refreshDataIsEmpty. Callbacks
 * for other types are ignored, and pageLoadMore does nothing because there is no paging.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BasePageListData;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.mvp.IBaseRefreshView;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.PageListLoad;

/**
 * 用于下刷新的Presenter
 */

public abstract class RefreshPresenter<D, V extends IBaseRefreshView<D>, M extends IModel>
        extends BasePresenter<V, M> implements PageListLoad {

    /**
     * Filled from a field initializer during construction. A null array makes isRawType reject
     * every type, so every callback is then dropped.
     */
    private ClientBizType[] mType4Refresh = getRawBizType();
    private BasePageListData mReturnData;
    private D d;

    public RefreshPresenter(V rootView) {
        super(rootView);
    }

    public RefreshPresenter(V rootView, M model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * NOTE:REMEMBER CALL SUPER
     */
    @Override
    public void pageRefresh(Object... params) {
        ((IBaseRefreshView<D>) mRootView).setRefreshing(true);
    }

    /**
     * The default delegates to ConditionUtil.isNullOrZero. Override it when emptiness for D needs
     * another test.
     */
    protected boolean refreshDataIsEmpty(ClientBizType type, D data) {
        return ConditionUtil.isNullOrZero(data);
    }

    @CallSuper
    @Override
    public void pageLoadMore(Object... params) {
        //刷新页面不分页
    }

    @CallSuper
    @Override
    public void onNetSuccess(ClientBizType type, BaseClientData data) {
        if (getDestroyFlag() || !isRawType(type)) {
            return;
        }

        ((IBaseRefreshView<D>) mRootView).setRefreshing(false);
        setDataSuccessFlag(true);

        D showData = getRefreshData4Show(type, data);
        // 如果得到的数据为空
        if (refreshDataIsEmpty(type, showData)) {
            // 提示用户当前没有数据
            ((IBaseRefreshView<D>) mRootView).emptyView(true);
        } else {
            ((IBaseRefreshView<D>) mRootView).emptyView(false);
            ((IBaseRefreshView<D>) mRootView).showData(showData);
        }
    }

    protected abstract ClientBizType[] getRawBizType();

    protected abstract D getRefreshData4Show(ClientBizType type, BaseClientData data);

    @CallSuper
    @Override
    public void onNetFailed(ClientBizType type, @NonNull NetError err, Object... ext) {
        if (getDestroyFlag() || !isRawType(type)) {
            return;
        }

        ((IBaseRefreshView<D>) mRootView).setRefreshing(false);
        // The failure view only appears while nothing has loaded successfully. After one success,
        // a failed refresh keeps the old data on screen and only shows the toast.
        if (!getDataSuccessFlag()) {
            ((IBaseRefreshView<D>) mRootView).failedView(true);
        }

        ((IBaseRefreshView<D>) mRootView).showToast(err.msg());
    }

    private boolean isRawType(ClientBizType type) {

        if (mType4Refresh == null) {
            return false;
        }

        for (ClientBizType bizType : mType4Refresh) {
            // Types are matched by reference, and the first match ends the scan.
            if (bizType == type) {
                return true;
            }
        }

        return false;
    }
}
