/*
 * Defines the order-detail screen's roles. The presenter passes an order number on, the model
 * loads the OrderDetail and reports through JCallback, and the view receives it with
 * setOrderDetail.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.contract;

import com.zendenor.pelvoto.mcs.lib.jLib.bean.OrderDetail;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.ui.zc.model.JCallback;

public interface OrderDetailContract {
    interface View extends IView {
        void setOrderDetail(OrderDetail orderDetail);
    }

    interface Model extends IModel {
        void getOrderDetail(String orderNo, JCallback<OrderDetail> callback);
    }

    interface Presenter extends IPresenter {
        void getOrderDetail(String orderNo);
    }
}
