/*
 * Backs a user profile screen. It shows the logged-in user on creation and again after each
 * profile update reply, whether that reply succeeds or fails, so the view shows the user held by
 * the model. Name and image changes go through the model with this presenter as the callback.
 * Extra account info is fetched through a separate callback that shows the result or the error
 * message directly. exit logs out through the data manager and closes the screen.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.ZcUser;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.UserParam;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.lib.jLib.util.L;
import com.zendenor.pelvoto.mcs.lib.kit.media.bean.Image;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.zc.model.JCallback;

import javax.inject.Inject;

@ActivityScope
public class UserInfoPresenter extends BasePresenter<UserContract.UserInfoView, UserContract.Model>
        implements UserContract.UserInfoPresenter {

    @Inject
    public UserInfoPresenter(UserContract.UserInfoView mRootView, UserContract.Model mModel) {
        super(mRootView, mModel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRootView.setUserData(mModel.getLoginUser());
    }

    @Override
    public void retryNetWork() {

    }

    public void exit() {
        mModel.getDataManager().logout();
        mRootView.finishActivity();
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        if(getDestroyFlag()) return;

        switch (bizType) {
            case MODIFY_LOGIN_USER:
                mRootView.setUserData(mModel.getLoginUser());
                break;

        }
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError error, Object... args) {
        if(getDestroyFlag()) return;

        switch (bizType) {
            case MODIFY_LOGIN_USER:
                // Both outcomes redraw from the model's user; the failure path also shows the
                // error text below.
                mRootView.setUserData(mModel.getLoginUser());
                break;

        }
        mRootView.showToast(error.msg());
    }

    @Override
    public void updateUserInfo(String userName, Image assetImage) {
        UserParam param = UserParam.createByModifyUserInfo(userName, assetImage);
        mModel.updateUserName(param, this);
    }

    @Override
    public void updateZcUserInfo() {
        mModel.getZcUserInf(new JCallback<ZcUser>() {
            @Override
            public void onSuccessResponse(ZcUser zcUser) {
                // A null user is only logged, and the view keeps what it had.
                if(zcUser!=null){
                    mRootView.setZcUserData(zcUser);
                }else {
                    L.e("ZcUser is null");
                }
            }

            @Override
            public void onNetErrorResponse(JResponseException exception) {
                // Transport failures and server-reported errors both end as a toast, with the text
                // taken from different sources.
                mRootView.showToast(exception.message());
            }

            @Override
            public void onErrorResponse(int res, String msg) {
                mRootView.showToast(msg);
            }
        });
    }

}
