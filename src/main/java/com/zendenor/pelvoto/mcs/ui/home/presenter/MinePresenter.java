/*
 * Feeds the mine tab with the login state and user read from the model. It re-reads them on
 * creation, after a user refresh succeeds, and on event-bus message 2147483640, 2147483645 or
 * 2147483646. isClickUpdate marks an update check started from this tab, so message 2147483641
 * shows the latest-version toast once for each such check. A user refresh is requested only while
 * logged in; otherwise the view's loading indicator is turned off right away.
 */
package com.zendenor.pelvoto.mcs.ui.home.presenter;

import android.os.Message;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import javax.inject.Inject;

@ActivityScope
public class MinePresenter extends BasePresenter<HomeContract.MineView, HomeContract.Model>
        implements HomeContract.MinePresenter {

    /**
     * Set by checkVersion and cleared once message 2147483641 shows the toast. While it is false,
     * that message does nothing.
     */
    boolean isClickUpdate = false;

    @Inject
    public MinePresenter(HomeContract.MineView mineView, HomeContract.Model model) {
        super(mineView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pageInitial();
    }

    /**
     * 数据初始化
     */
    private void pageInitial() {
        // Reads the state straight from the model, and no network call is made here.
        mRootView.setData(mModel.getLoginState(), mModel.getLoginUser());
    }

    @Override
    public void onEventBusReceive(Message msg) {
        // As in the other tabs' presenters, events before the tab was first shown are skipped.
        if (!getCreatedFlag() || getDestroyFlag()) {
            return;
        }
        switch (msg.what) {
            case 2147483640:
            case 2147483645:
            case 2147483646:
                pageInitial();
                break;
            case 2147483641:
                if (isClickUpdate) {
                    mRootView.showToast(R.string.ready_lastest_version);
                    isClickUpdate = false;
                }
                break;
        }
    }

    @Override
    public void refreshUserInfo() {
        if (!getLoginState()) {
            mRootView.loadingView(false);
            return;
        }
        mModel.refreshUserInfo(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Nothing happens while logged out.
        if (!mModel.getLoginState()) {
            return;
        }
        getDataSuccessFlag();
    }

    @Override
    public void retryNetWork() {
    }

    @Override
    public void checkVersion() {
        isClickUpdate = true;
        mModel.checkAppUpdate();
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        if (getDestroyFlag()) {
            return;
        }
        switch (bizType) {
            case REFRESH_LOGIN_USER:
                // The success flag is set before the page re-reads the refreshed user.
                setDataSuccessFlag(true);
                pageInitial();
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError netError, Object... args) {
        if (getDestroyFlag()) {
            return;
        }
        switch (bizType) {
            case REFRESH_LOGIN_USER:
                mRootView.showToast(netError.msg());
                // The loading indicator is turned off so the view does not stay in loading after a
                // failed user refresh.
                mRootView.loadingView(false);
                break;
        }
        mRootView.showToast(netError.msg());
    }
}
