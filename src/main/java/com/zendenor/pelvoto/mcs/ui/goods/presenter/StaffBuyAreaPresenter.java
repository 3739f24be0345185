/*
 * Loads the staff-buy area content for its view. onCreate sends the request through the model with
 * this presenter as the callback. A success passes the data to showData, while a failure shows the
 * failed view plus the error toast, and retryNetWork sends the same request again.
 */
package com.zendenor.pelvoto.mcs.ui.goods.presenter;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.RecomInfoData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import javax.inject.Inject;

@ActivityScope
public class StaffBuyAreaPresenter extends BasePresenter<GoodsContract.StaffBuyAreaView, GoodsContract.Model>
        implements GoodsContract.StaffBuyAreaPresenter {

    @Inject
    public StaffBuyAreaPresenter(GoodsContract.StaffBuyAreaView rootView, GoodsContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        getStaffBuyAreaData();
    }

    private void getStaffBuyAreaData() {
        mModel.getStaffBuyAreaData(this);
    }

    @Override
    public void retryNetWork() {
        getStaffBuyAreaData();
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        // Results that arrive after destroy are dropped so the view is not touched.
        if(getDestroyFlag())    return;
        switch (bizType) {
            case GET_STAFF_BUY_AREA_DATA:
                // The data for this type is cast to RecomInfoData before being handed to the view.
                mRootView.showData((RecomInfoData) data);
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError netError, Object... extra) {
        if(getDestroyFlag())    return;
        switch (bizType) {
            case GET_STAFF_BUY_AREA_DATA:
                mRootView.failedView(true);
                break;
        }
        // The toast is shown for every failed type, not only GET_STAFF_BUY_AREA_DATA.
        mRootView.showToast(netError.msg());
    }

}
