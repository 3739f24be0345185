/*
 * Loads and shows the shipping tracking for one order card. onCreate reads the card id from the
 * activity intent and closes the screen if it is empty; otherwise it requests express info with
 * this presenter as listener. onNetSuccess picks the empty view or the data view, onNetFailed
 * shows the failed view, and retryNetWork resends the same request with the stored id.
 */
package com.zendenor.pelvoto.mcs.ui.order.presenter;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.ExpressInfo;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.OrderData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import javax.inject.Inject;

@ActivityScope
public class ExpressInfoPresenter extends BasePresenter<OrderContract.ExpressInfoView, OrderContract.Model>
        implements OrderContract.ExpressInfoPresenter {

    /**
     * Set once in onCreate and reused by every retry, so getExpressInfo must not run before it is
     * set.
     */
    private String mOrderCardId;

    @Inject
    public ExpressInfoPresenter(
            OrderContract.ExpressInfoView rootView,
            OrderContract.Model model
    ) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mOrderCardId = mRootView.getActivityIntent().getStringExtra("key_order_card_id");
        if (StringUtil.isEmpty(mOrderCardId)) {
            mRootView.finishActivity();
            // Returning here keeps a request from being sent with an empty id after the activity
            // is told to finish.
            return;
        }
        getExpressInfo();
    }

    private void getExpressInfo() {
        OrderParam orderParam = OrderParam.createByGetExpressInfo(mOrderCardId);
        mModel.getExpressInfo(orderParam, this);
    }

    @Override
    public void retryNetWork() {
        getExpressInfo();
    }

    @Override
    public void onNetSuccess(ClientBizType type, BaseClientData data) {
        // Replies can arrive after the screen is destroyed, and the view is then left untouched.
        if (getDestroyFlag()) {
            return;
        }
        switch (type) {
            case GET_ORDER_EXPRESS_INFO:
                ExpressInfo expressInfo = ((OrderData) data).getOrderExpressInfo();
                // The empty view is shown only when the express code is empty and the item list is
                // null or empty; a code with no items, or items with no code, still goes to
                // showData.
                if (StringUtil.isEmpty(expressInfo.getExpressCode()) &&
                        ConditionUtil.isNullOrZero(expressInfo.getExpressItemList())) {
                    mRootView.emptyView(true);
                } else {
                    mRootView.emptyView(false);
                    mRootView.showData(expressInfo);
                }
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType type, @NonNull NetError error, Object... args) {
        if (getDestroyFlag()) {
            return;
        }
        switch (type) {
            case GET_ORDER_EXPRESS_INFO:
                mRootView.failedView(true);
                break;
        }
        // Runs for every failure type while the screen is alive, after any failed-view switch
        // above.
        mRootView.showToast(error.msg());
    }
}
