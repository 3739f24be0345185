/*
 * Drives the SMS login screen: it turns a phone number and code into LoginParam requests on the
 * model and receives the answers through its own network callbacks. Results arrive asynchronously,
 * so each callback first checks the destroy flag and returns early once the presenter is torn
 * down, keeping it from touching a view that is gone. A successful login shows a toast, sets
 * RESULT_OK and finishes the activity.
 */
package com.zendenor.pelvoto.mcs.ui.startup.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.LoginParam;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;

import javax.inject.Inject;

@ActivityScope
public class LoginPresenter extends BasePresenter<StartupContract.LoginView, StartupContract.Model>
        implements StartupContract.LoginPresenter {

    @Inject
    public LoginPresenter(StartupContract.LoginView rootView, StartupContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void retryNetWork() {

    }

    @Override
    public void smsLogin(String phoneNumber, String phoneCode) {
        // Passing this as the listener routes the outcome to onNetSuccess or onNetFailed below.
        LoginParam param = LoginParam.createBySMSLogin(phoneNumber, phoneCode, "pushToken");
        mModel.userLogin(param, this);
    }

    @Override
    public void sendSMS(String phoneNumber) {
        LoginParam param = LoginParam.createBySendSMSCodeInLogin(phoneNumber);
        // The answer also lands in the callbacks below, where the SEND_SMS_CODE cases handle it.
        mModel.sendSMS(param, this);
    }

    @Override
    public void onNetSuccess(ClientBizType type, BaseClientData data) {
        if (getDestroyFlag()) {
            return;
        }
        switch (type) {
            case LOGIN:
                mRootView.showToast(R.string.login_success);
                // RESULT_OK is set with an empty Intent before finishing, so the caller gets a
                // success result with no extras.
                mRootView.setActivityResult(Activity.RESULT_OK, new Intent());
                mRootView.finishActivity();
                break;

            case SEND_SMS_CODE:
                mRootView.showToast(R.string.toast_send_veri_code_success);
                break;

            default:
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType type, @NonNull NetError error, Object... others) {
        if (getDestroyFlag()) {
            return;
        }
        switch (type) {
            case SEND_SMS_CODE:
                // Only a failed code send resets the send timer; every failure type then reaches
                // the error toast after the switch.
                mRootView.resetSendTimer();
                break;

            default:
                break;
        }
        // Shown for all failure types, including ones the switch ignores.
        mRootView.showToast(error.msg());
    }

}
