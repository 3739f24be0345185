/*
 * Loads the find tab's recommendation list and passes it to the shared refresh handling in
 * RefreshPresenter. A load starts when the presenter is created, when the view asks for a retry,
 * and when event-bus message 2147483645 or 2147483646 arrives after creation. Each load runs the
 * base pageRefresh, then asks the model for the find data with this presenter as the callback. On
 * success the base class calls getRefreshData4Show, which takes the RecomInfo list out of the
 * RecomInfoData reply. Callbacks that arrive after destroy stop before they reach the base class.
 */
package com.zendenor.pelvoto.mcs.ui.home.presenter;

import android.os.Message;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.RecomInfoData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.RefreshPresenter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FindPresenter extends RefreshPresenter<List<RecomInfo>, HomeContract.FindView, HomeContract.Model> implements HomeContract.FindPresenter {

    @Inject
    public FindPresenter(HomeContract.FindView rootView, HomeContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pageRefresh();
    }

    @Override
    protected ClientBizType[] getRawBizType() {
        // Only GET_FIND_DATA replies are routed through the refresh handling of this presenter.
        return new ClientBizType[]{ClientBizType.GET_FIND_DATA};
    }

    @Override
    public void pageRefresh(Object... args) {
        // The base refresh runs before the request goes out, and args are not passed on to it.
        super.pageRefresh();
        mModel.loadFindData(this);
    }

    @Override
    protected List<RecomInfo> getRefreshData4Show(ClientBizType bizType, BaseClientData data) {
        if (bizType == ClientBizType.GET_FIND_DATA) {
            return ((RecomInfoData) data).getFindData();
        }
        // A reply of any other biz type gives null, so only the find list reaches the view.
        return null;
    }

    @Override
    public void onEventBusReceive(Message msg) {
        // A message that arrives before onCreate, or after destroy, starts no request.
        if(!getCreatedFlag() || getDestroyFlag()){
            return;
        }
        switch (msg.what){
            case 2147483645:
            case 2147483646:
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
        // A reply that arrives after destroy stops here, so the base class never handles it.
        if(getDestroyFlag()){
            return;
        }
        switch (bizType) {
            case GET_FIND_DATA:
                break;
        }
        super.onNetSuccess(bizType, data);
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError netError, Object... args) {
        if(getDestroyFlag()){
            return;
        }
        switch (bizType) {
            case GET_FIND_DATA:
                break;
        }
        super.onNetFailed(bizType, netError, args);
    }
}
