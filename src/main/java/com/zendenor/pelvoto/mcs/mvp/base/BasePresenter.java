/*
 * Base presenter that holds the view and an optional model, tracks its created and destroyed
 * state, and gives default handling of login checks, network start and finish, and error display.
 * The view calls onCreate, which binds the view once through initView, while onDestroy only raises
 * a flag. The view-updating methods here first ask getDestroyFlag so nothing touches a dead
 * screen. Network callbacks come through ClientBizListener and toggle the loading indicator, and
 * checkFailedOrNotFound chooses between the not-found and failed views.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import android.app.Activity;
import androidx.lifecycle.LifecycleObserver;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.view.View;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.util.AppUtil;

public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter, ClientBizListener, LifecycleObserver {
    protected V mRootView;
    protected M mModel;
    /**
     * Volatile so that a flag set on one thread is seen on others.
     */
    private volatile boolean mCreatedFlag;
    private volatile boolean mDestroyFlag;
    private boolean dataSuccessFlag;//数据是否请求成功

    public BasePresenter(V rootView) {
        this(rootView, null);
    }

    public BasePresenter(V rootView, M model) {
        // The view is required, but the model may be null, and the login methods then report
        // logged out.
        ConditionUtil.assertinon(rootView != null, String.format("%s cannot be null", IView.class.getName()));
        mRootView = rootView;
        mModel = model;
        mDestroyFlag = false;
    }

    @Override
    @CallSuper
    public void onCreate() {
        if (mCreatedFlag) {
            return;
        }
        // initView runs before the flag is set, so if it throws, a later onCreate tries again.
        mRootView.initView();
        mCreatedFlag = true;
    }

    @Override
    @CallSuper
    public void onDestroy() {
        mDestroyFlag = true;
    }

    @Override
    public boolean getCreatedFlag() {
        return mCreatedFlag;
    }

    @Override
    public boolean getDestroyFlag() {
        // An explicit onDestroy always wins. Otherwise only an Activity view is checked live
        // through AppUtil.checkActivityState, and a fragment view relies on the flag alone.
        if (mDestroyFlag) {
            return mDestroyFlag;
        }
        if (mRootView instanceof Activity) {
            return !AppUtil.checkActivityState((Activity) mRootView);
        }
        return mDestroyFlag;
    }

    @Override
    public void onEventBusReceive(Message event) {

    }

    @Override
    public void setDataSuccessFlag(boolean success) {
        dataSuccessFlag = success;
    }

    @Override
    public boolean getDataSuccessFlag() {
        return dataSuccessFlag;
    }

    @Override
    public boolean maybeLogin() {
        return maybeLogin(null);
    }

    protected boolean maybeLogin(Integer requestCode) {
        // Returns true only when it opened the login screen, and false when already logged in or
        // when the presenter cannot act. For example, logged out with requestCode 5, it routes for
        // a result with 5 and returns true.
        if (getDestroyFlag() || mRootView == null || mModel == null) {
            return false;
        }
        if (!mModel.getLoginState()) {
            if (requestCode != null) {
                mRootView.routingForResult("/ui/startup/LoginActivity", null, requestCode);
            } else {
                mRootView.routing("/ui/startup/LoginActivity", null, false);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onNetStart(ClientBizType bizType, Object... args) {
        if (getDestroyFlag()) {
            return;
        }
        if (mRootView != null) {
            mRootView.loadingView(true);
        }
    }

    @Override
    public void onNetFinish(ClientBizType bizType, Object... args) {
        if (getDestroyFlag()) {
            return;
        }
        if (mRootView != null) {
            mRootView.loadingView(false);
        }
    }

    /**
     * 检测网络请求失败，显示异常UI
     *
     * @param error 网络异常
     */
    protected void checkFailedOrNotFound(NetError error) {
        if (getDestroyFlag()) {
            return;
        }
        // Only this one error code shows the not-found view; a null error or any other code shows
        // the failed view.
        if (error != null && "I_BASE_0008".equals(error.code())) {
            mRootView.notFoundView(true);
        } else {
            mRootView.failedView(true);
        }
    }

    @Override
    public boolean getLoginState() {
        return mModel != null && mModel.getLoginState();
    }

    @Override
    public User getLoginUser() {
        // Null unless a model exists and reports logged in.
        return getLoginState() ? mModel.getLoginUser() : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void handleNewIntent(Intent intent) {
    }

    @Override
    public boolean handleClickBack(View v) {
        return false;
    }
}
