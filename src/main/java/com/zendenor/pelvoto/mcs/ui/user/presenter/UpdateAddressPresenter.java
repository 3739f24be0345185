/*
 * Backs an address form used both to add a new address and to edit or delete an existing one; edit
 * mode is on whenever an address arrives in the intent. On creation it shows the form and requests
 * province, city and district data from the model. Submitting either updates the passed address in
 * place and sends it, or builds a creation request from the raw fields. Create, update and delete
 * successes each show a toast, set RESULT_OK and close the screen.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.UserData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.UserParam;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import javax.inject.Inject;

@ActivityScope
public class UpdateAddressPresenter extends BasePresenter<UserContract.UpdateAddressView, UserContract.Model>
        implements UserContract.UpdateAddressPresenter {

    /**
     * Address being edited, or null when adding; set in onCreate and mutated by commitAddress.
     */
    private Address mEditAddress;

    @Inject
    public UpdateAddressPresenter(UserContract.UpdateAddressView mRootView, UserContract.Model mModel) {
        super(mRootView, mModel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = mRootView.getActivityIntent();
        // A missing extra leaves this null, which puts the screen in add mode.
        mEditAddress = (Address) intent.getSerializableExtra("key_address_data");

        mRootView.showData();
        getAreaData();
    }

    /**
     *  获取省市区数据
     */
    private void getAreaData() {
        mModel.getAreaData(this);
    }


    @Override
    public void delAddress() {
        UserParam param = UserParam.createByDelAddress(mEditAddress);
        mModel.deleteAddress(param, this);
    }

    @Override
    public boolean isEditMode() {
       return getEditAddress() != null;
    }

    @Override
    public boolean isFirstAddress() {
        // Reads the address list held on the logged-in user; no request is made.
        return ConditionUtil.isNullOrZero(mModel.getLoginUser().getAddressList());
    }

    @Override
    public Address getEditAddress() {
        return mEditAddress;
    }

    @Override
    public void commitAddress(String receiverName, String receiverMobile, String provinceCode, String cityCode, String districtCode, String detailAddress, boolean defaultAddress) {
        // In edit mode the fields are written onto the same object read from the intent, and that
        // object is what gets sent.
        if (isEditMode()) {
            mEditAddress.setReceiverName(receiverName);
            mEditAddress.setReceiverMobile(receiverMobile);
            mEditAddress.setProvinceCode(provinceCode);
            mEditAddress.setCityCode(cityCode);
            mEditAddress.setDistrictCode(districtCode);
            mEditAddress.setDetailAddress(detailAddress);
            mEditAddress.setIsDefault(defaultAddress);

            mModel.modifyAddress(UserParam.createByUpdateAddress(mEditAddress), this);
        } else {
            // In add mode no Address object exists yet, so the request is built from the raw field
            // values.
            UserParam param = UserParam.createByCreateAddress(receiverName, receiverMobile, provinceCode, cityCode, districtCode, detailAddress, defaultAddress);
            mModel.addAddress(param, this);
        }
    }

    @Override
    public void retryNetWork() {
        // Retry repeats only the area request, the one load that can switch the screen to its
        // failed view.
        getAreaData();
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        if(getDestroyFlag()) return;

        switch (bizType) {
            case CREATE_ADDRESS:
                mRootView.showToast(R.string.add_address_success);
                mRootView.setActivityResult(Activity.RESULT_OK, null);
                mRootView.finishActivity();
                break;
            case UPDATE_ADDRESS:
                mRootView.showToast(R.string.update_address_success);
                mRootView.setActivityResult(Activity.RESULT_OK, null);
                mRootView.finishActivity();
                break;
            case DEL_ADDRESS:
                mRootView.showToast(R.string.delete_address_success);
                mRootView.setActivityResult(Activity.RESULT_OK, null);
                mRootView.finishActivity();
                break;
            case GET_AREA_DATA:
                // Records that area data loaded once, so later area failures keep the form instead
                // of switching to the failed view.
                setDataSuccessFlag(true);
                UserData userData = (UserData) data;
                mRootView.setAreaData(userData.getAreaData());
        }
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError error, Object... args) {
        if(getDestroyFlag()) return;
        switch (bizType) {
            case GET_AREA_DATA:
                // The failed view appears only if area data never loaded; a failed create, update
                // or delete gets the toast alone.
                if(!getDataSuccessFlag()) {
                    mRootView.failedView(true);
                }

        }
        mRootView.showToast(error.msg());
    }

}
