/*
 * Drives the home page. It asks the model for homepage data and lets RefreshPresenter show the
 * whole RecomInfoData reply unchanged. Loads start on creation, on retry, and on event-bus message
 * 2147483645 or 2147483646. Those two messages also make the view re-check its staff-buy area
 * entry before the reload. Unlike the find tab, it passes the refresh arguments on to the base
 * class, and on a reply it calls the base handler before its own per-type switch.
 */
package com.zendenor.pelvoto.mcs.ui.home.presenter;

import android.os.Message;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.RecomInfoData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.RefreshPresenter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import javax.inject.Inject;

@ActivityScope
public class HomepagePresenter extends RefreshPresenter<RecomInfoData, HomeContract.HomePageView, HomeContract.Model>
        implements HomeContract.HomepagePresenter {

    @Inject
    public HomepagePresenter(HomeContract.HomePageView homePageView, HomeContract.Model model) {
        super(homePageView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pageRefresh();
    }

    @Override
    public void pageRefresh(Object... args) {
        // The base refresh runs with the caller's args before the model request is sent.
        super.pageRefresh(args);
        mModel.loadHomepageData(this);
    }

    @Override
    protected ClientBizType[] getRawBizType() {
        return new ClientBizType[]{ClientBizType.GET_HOMEPAGE_DATA};
    }

    @Override
    protected RecomInfoData getRefreshData4Show(ClientBizType bizType, BaseClientData data) {
        if (bizType == ClientBizType.GET_HOMEPAGE_DATA) {
            // The reply object is itself the data to show, and no field is taken out of it.
            return (RecomInfoData) data;
        }
        // Any other biz type gives null data to show.
        return null;
    }

    @Override
    public void onEventBusReceive(Message msg) {
        // Messages before creation or after destroy trigger neither the entry check nor a reload.
        if(!getCreatedFlag() || getDestroyFlag()){
            return;
        }
        switch (msg.what) {
            case 2147483645:
            case 2147483646:
                // The entry check runs before the reload request is sent.
                mRootView.checkStaffBuyAreaEntry();
                pageRefresh();
                break;
        }
    }

    @Override
    public void retryNetWork() {
        pageRefresh();
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        // Replies that arrive after destroy are dropped before the base class sees them.
        if(getDestroyFlag()){
            return;
        }
        super.onNetSuccess(bizType, data);
        switch (bizType) {
            case GET_HOMEPAGE_DATA:
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError netError, Object... args) {
        if(getDestroyFlag()){
            return;
        }
        super.onNetFailed(bizType, netError, args);
        switch (bizType) {
            case GET_HOMEPAGE_DATA:
                break;
        }
    }
}
