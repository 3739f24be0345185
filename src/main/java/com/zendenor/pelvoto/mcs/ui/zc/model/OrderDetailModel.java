/*
 * Loads one order's details with a GET to the order info endpoint, sending the logged-in user's
 * uid and the order id. A REQUEST_OK reply passes the OrderDetail data straight to the callback.
 * Any other code forwards the server's code and message to onErrorResponse. A transport failure
 * goes to onNetErrorResponse without logging.
 */
package com.zendenor.pelvoto.mcs.ui.zc.model;

import com.zendenor.pelvoto.mcs.lib.jLib.bean.BaseBean;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.OrderDetail;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseCallback;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResult;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestAPI;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestClient;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseModel;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.OrderDetailContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model{
    @Inject
    public OrderDetailModel() {
    }

    @Override
    public void getOrderDetail(String orderId, final JCallback<OrderDetail> callback) {
        Map<String, String> param = new HashMap<>();
        param.put("uid", getLoginUser().getUid());
        // This endpoint takes the order under o_id, unlike the pay and logistics requests, which
        // use id; sending id here would leave o_id absent.
        param.put("o_id", orderId);
        RequestClient.getInstance().getCommon("/order/app-order-info", param, new JResponseCallback<BaseBean<OrderDetail>>() {
            @Override
            public void onSuccessResponse(BaseBean<OrderDetail> bean, JResult<BaseBean<OrderDetail>> result) {
                if (bean.getCode() == RequestAPI.REQUEST_OK) {
                    // The data is forwarded without a null check, so the callback must handle
                    // whatever the server put in data.
                    callback.onSuccessResponse(bean.getData());
                } else {
                    callback.onErrorResponse(bean.getCode(),bean.getMsg());
                }
            }

            @Override
            public void onErrorResponse(JResponseException e) {
                callback.onNetErrorResponse(e);
            }
        });
    }
}
