/*
 * Presenter base for screens that make no network calls of their own; both constructors pass
 * straight to BasePresenter, with or without a model.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IView;

/**
 * 不直接发起网络请求的{@link BasePresenter}，使用它时不需要去复写{@link #onNetFailed(ClientBizType, NetError, Object...)}
 * {@link #onNetSuccess(ClientBizType, BaseClientData)}
 * {@link #retryNetWork()}
 */
public class NeedlessNetworkPresenter<V extends IView, M extends IModel> extends BasePresenter<V, M> {
    public NeedlessNetworkPresenter(V view, M model) {
        super(view, model);
    }

    public NeedlessNetworkPresenter(V view) {
        super(view);
    }

    /**
     * Retry does nothing, so a tap on ContentActivity's failed view only hides that view.
     */
    @Override
    public void retryNetWork() {
    }

    /**
     * Results are ignored; any data delivered here is dropped.
     */
    @Override
    public void onNetSuccess(ClientBizType clientBizType, BaseClientData data) {
    }

    /**
     * Failures are ignored as well, so this presenter shows no failed view by itself.
     */
    @Override
    public void onNetFailed(ClientBizType clientBizType, @NonNull NetError netError, Object... extraData) {
    }
}
