/*
 * Supplies the shared lifecycle and login helpers for the screen presenters: it holds the view and
 * an optional model, runs view setup once, tracks destruction, and routes to the login screen when
 * the model reports no login. Subclasses use the protected fields directly and override the empty
 * hooks they need.
 */
package com.zendenor.pelvoto.mcs.ui.zc.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.view.View;

import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.util.AppUtil;

public abstract class JBasePresenter<V extends IView, M extends IModel> implements IPresenter {

    protected V mRootView;
    protected M mModel;
    /**
     * Volatile so that a write on one thread is seen by reads on another; mDestroyFlag never goes
     * back to false once set.
     */
    private volatile boolean mCreatedFlag, mDestroyFlag;
    private boolean dataSuccessFlag;

    public JBasePresenter(V rootView) {
        this(rootView, null);
    }

    /**
     * The view is checked for null through ConditionUtil, while the model may be null, as the
     * one-argument constructor passes.
     */
    public JBasePresenter(V rootView, M model) {
        ConditionUtil.assertinon(rootView != null, String.format("%s cannot be null", IView.class.getName()));
        this.mRootView = rootView;
        this.mModel = model;
        mDestroyFlag = false;
    }

    @Override
    @CallSuper
    public void onCreate() {
        if (mCreatedFlag) {
            return;
        }
        // The flag is set only after initView returns, so repeated onCreate calls run view setup
        // once.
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
        if (mDestroyFlag) {
            return mDestroyFlag;
        }
        // Before onDestroy runs, an Activity view counts as destroyed once
        // AppUtil.checkActivityState returns false; other views depend only on onDestroy.
        if (mRootView instanceof Activity) {
            return !AppUtil.checkActivityState((Activity) mRootView);
        }

        return mDestroyFlag;
    }

    @Override
    public void setDataSuccessFlag(boolean flag) {
        dataSuccessFlag = flag;
    }

    @Override
    public boolean getDataSuccessFlag() {
        return dataSuccessFlag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onEventBusReceive(Message message) {

    }

    @Override
    public void handleNewIntent(Intent intent) {

    }

    @Override
    public boolean handleClickBack(View v) {
        return false;
    }


    @Override
    public boolean maybeLogin() {
        return maybeLogin(null);
    }

    /**
     * Returns true only when it has just routed to the login screen. For example, a logged-out
     * user with requestCode 100 goes through routingForResult with 100, while a null requestCode
     * uses plain routing. A destroyed presenter, a missing view or model, or a logged-in user
     * gives false.
     */
    protected boolean maybeLogin(Integer requestCode) {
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
    public boolean getLoginState() {
        return mModel != null && mModel.getLoginState();
    }

    @Override
    public User getLoginUser() {
        return getLoginState() ? mModel.getLoginUser() : null;
    }

    @Deprecated
    @Override
    public final void retryNetWork() {

    }
}
