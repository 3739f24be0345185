/*
 * Loads the user's address list for the address screen and pushes it to the view. onCreate reads
 * from the launching intent whether the screen is used to pick an address, then requests the list
 * through the model with this presenter as listener. The result comes back in onNetSuccess or
 * onNetFailed. An event-bus message and retryNetWork both trigger the same reload.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import android.os.Message;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.UserData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import javax.inject.Inject;

@ActivityScope
public class AddressListPresenter extends BasePresenter<UserContract.AddressListView, UserContract.Model> implements UserContract.AddressListPresenter {

    /**
     * Set once in onCreate from the intent extra, and false when the extra is absent; the view
     * reads it through isSelectAddressMode.
     */
    private boolean mSelectAddressMode;

    @Inject
    public AddressListPresenter(UserContract.AddressListView rootView, UserContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mSelectAddressMode = mRootView.getActivityIntent().getBooleanExtra("key_select_address", false);
        getData();
    }

    private void getData() {
        mModel.getAddressListData(this);
    }

    @Override
    public void onEventBusReceive(Message msg) {
        // Events that arrive before the created flag is set or after destroy are ignored, so no
        // reload starts for a screen that is not live.
        if (!getCreatedFlag() || getDestroyFlag()) {
            return;
        }
        switch (msg.what) {
            // an address was added elsewhere; reload the list
            case 2147483638:
                getData();
                break;
        }
    }


    @Override
    public void retryNetWork() {
        getData();
    }

    @Override
    public void onNetSuccess(ClientBizType clientBizType, BaseClientData baseClientData) {
        // Responses that arrive after the screen is destroyed are dropped, so the view is not
        // touched.
        if (getDestroyFlag()) {
            return;
        }
        switch (clientBizType) {
            case GET_ADDRESS_LIST:
                // Recording success means a later failure shows only a toast and does not replace
                // the loaded list with the failed view.
                setDataSuccessFlag(true);
                UserData userData = (UserData) baseClientData;
                mRootView.setAddressList(userData.getAddressList());
                break;

        }
    }

    @Override
    public void onNetFailed(ClientBizType clientBizType, @NonNull NetError netError, Object... objects) {
        if (getDestroyFlag()) {
            return;
        }
        // The full failed view appears only if no load has succeeded yet. A failed reload after a
        // success keeps the current list and just shows the toast.
        if (!getDataSuccessFlag())
            mRootView.failedView(true);
        switch (clientBizType) {
            case GET_ADDRESS_LIST:

                break;
        }
        mRootView.showToast(netError.msg());
    }

    @Override
    public boolean isSelectAddressMode() {
        return mSelectAddressMode;
    }
}
