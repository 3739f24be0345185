/*
 * Order screen data access with no state of its own: every method passes its OrderParam and
 * ClientBizListener unchanged to the data manager from getDataManager(), so results reach the
 * caller only through the listener. The presenters here pass themselves as that listener and
 * handle the replies in onNetSuccess and onNetFailed.
 */
package com.zendenor.pelvoto.mcs.ui.order.model;

import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseModel;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import javax.inject.Inject;

@ActivityScope
public class OrderModel extends BaseModel implements OrderContract.Model {

    @Inject
    public OrderModel() {
    }

    @Override
    public void getOrderListData(OrderParam orderParam, ClientBizListener listener) {
        getDataManager().getOrderList(orderParam, listener);
    }

    @Override
    public void cancelOrder(OrderParam orderParam, ClientBizListener listener) {
        getDataManager().cancelOrder(orderParam, listener);
    }

    @Override
    public void getOrderDetail(OrderParam orderParam, ClientBizListener listener) {
        getDataManager().getOrderDetail(orderParam, listener);
    }

    @Override
    public void submitOrder(OrderParam orderParam, ClientBizListener listener) {
        getDataManager().submitOrder(orderParam, listener);
    }

    /**
     * Maps the toPay contract call onto getOrderPayParam, so the listener receives whatever that
     * pay-parameter request reports.
     */
    @Override
    public void toPay(OrderParam orderParam, ClientBizListener listener) {
        getDataManager().getOrderPayParam(orderParam, listener);
    }

    @Override
    public void queryOrderPayInfo(OrderParam orderParam, ClientBizListener listener) {
        getDataManager().queryPayInfo(orderParam, listener);
    }

    @Override
    public void getExpressInfo(OrderParam orderParam, ClientBizListener listener) {
        getDataManager().getOrderExpressInfo(orderParam, listener);
    }

}
