/*
 * Loads one order's details and reloads them when a matching card event arrives. onCreate reads
 * the order id from the intent, finishes the activity if it is empty, and otherwise requests the
 * detail; retryNetWork repeats that request. A successful reply is kept in mOrderDetail and passed
 * to the view, and the event handler checks against that stored value. Every failure while the
 * screen is alive ends with the error text as a toast.
 */
package com.zendenor.pelvoto.mcs.ui.order.presenter;

import android.os.Message;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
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
public class OrderDetailPresenter extends BasePresenter<OrderContract.OrderDetailView, OrderContract.Model>
        implements OrderContract.OrderDetailPresenter {

    private String orderId;
    /**
     * Null until the first detail reply arrives; the event handler returns early while it is null.
     */
    private Order mOrderDetail;

    public enum TYPE {
        REALCARD,
        CUSTOMCARD_SEND_FRIEND,
        CUSTOMCARD_SEND_MINE,
        NONE
    }

    @Inject
    public OrderDetailPresenter(
            OrderContract.OrderDetailView rootView,
            OrderContract.Model model
    ) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        orderId = mRootView.getActivityIntent().getStringExtra("key_order_id");
        if (StringUtil.isEmpty(orderId)) {
            mRootView.finishActivity();
            return;
        }
        getData();
    }

    private void getData() {
        OrderParam orderParam = OrderParam.createByGetOrderDetail(orderId);
        mModel.getOrderDetail(orderParam, this);
    }

    @Override
    public void retryNetWork() {
        getData();
    }

    @Override
    public void onNetSuccess(ClientBizType type, BaseClientData data) {
        if (getDestroyFlag()) {
            return;
        }
        switch (type) {
            case GET_ORDER_DETAIL:
                mOrderDetail = ((OrderData) data).getOrderDetail();
                mRootView.setData(mOrderDetail);
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType type, @NonNull NetError error, Object... args) {
        if (getDestroyFlag()) {
            return;
        }
        switch (type) {
            case GET_ORDER_DETAIL:
                // Detail failures also go to checkFailedOrNotFound from the base class, and the
                // toast below follows in every case.
                checkFailedOrNotFound(error);
                break;
        }
        mRootView.showToast(error.msg());
    }

    @Override
    public void onEventBusReceive(Message msg) {
        if (!getCreatedFlag() || getDestroyFlag()) {
            return;
        }

        switch (msg.what) {
            // card event carrying the card id; reload when it matches this order's card
            case 2147483634:
                // There is nothing to compare against until a detail has loaded.
                if (mOrderDetail == null)
                    return;
                // Only CUSTOMCARD orders react; any other goods type ignores the event.
                switch (mOrderDetail.getOrderGoodsType()) {
                    case CUSTOMCARD:
                        if (!(msg.obj instanceof String))
                            return;
                        // The card id is read from the first item only, so the list must be
                        // non-empty and that item must carry cardInfo.
                        if (ConditionUtil.isNullOrZero(mOrderDetail.getItemList())
                                || mOrderDetail.getItemList().get(0).cardInfo == null)
                            return;
                        // Example: payload "A1" with first-item cardId "A1" calls getData, and the
                        // new reply replaces mOrderDetail and the view's data; any other id
                        // changes nothing.
                        if (((String) msg.obj).equals(mOrderDetail.getItemList().get(0).cardInfo.cardId)) {
                            getData();
                        }
                        break;
                }
                break;
        }
    }
}
