/*
 * Presenter for the about-app screen, built with its view and the shared user model. It only runs
 * the base onCreate and leaves the retry and network callbacks empty, so it sends no requests of
 * its own.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import javax.inject.Inject;

public class AboutAppPresenter extends BasePresenter<UserContract.AboutAppView, UserContract.Model> implements UserContract.AboutAppPresenter {

    @Inject
    public AboutAppPresenter(UserContract.AboutAppView rootView, UserContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        // Only the inherited creation logic runs; this presenter starts no load.
        super.onCreate();

    }

    @Override
    public void retryNetWork() {

    }


    @Override
    public void onNetSuccess(ClientBizType clientBizType, BaseClientData baseClientData) {

    }

    @Override
    public void onNetFailed(ClientBizType clientBizType, @NonNull NetError netError, Object... objects) {

    }
}
