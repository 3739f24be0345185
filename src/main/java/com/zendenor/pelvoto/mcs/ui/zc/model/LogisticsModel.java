/*
 * Fetches shipping information for one order with a GET to the order express endpoint, sending the
 * logged-in user's uid and the order id. The parameter map is logged before the request is sent. A
 * REQUEST_OK reply hands the response's Logistics data to the callback. Any other code forwards
 * the server's code and message. A transport failure is logged with its message and then passed to
 * onNetErrorResponse.
 */
package com.zendenor.pelvoto.mcs.ui.zc.model;

import com.zendenor.pelvoto.mcs.lib.jLib.bean.BaseBean;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.Logistics;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseCallback;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResult;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestAPI;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestClient;
import com.zendenor.pelvoto.mcs.lib.jLib.util.L;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseModel;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.LogisticsContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LogisticsModel extends BaseModel implements LogisticsContract.Model{
    @Inject
    public LogisticsModel() {
    }

    @Override
    public void getLogisticsInfo(String orderId, final JCallback<Logistics> callback) {
        Map<String, String> param = new HashMap<>();
        param.put("uid", getLoginUser().getUid());
        // The order goes under the key id, the same key the pay request uses.
        param.put("id", orderId);
        // Logs the whole parameter map, uid included, at info level.
        L.i(param);
        RequestClient.getInstance().getCommon("/order/app-order-express", param, new JResponseCallback<BaseBean<Logistics>>() {
            @Override
            public void onSuccessResponse(BaseBean<Logistics> bean, JResult<BaseBean<Logistics>> result) {
                if (bean.getCode() == RequestAPI.REQUEST_OK) {
                    // The data object is passed through as returned, with no check on whether it
                    // is present.
                    callback.onSuccessResponse(bean.getData());
                } else {
                    callback.onErrorResponse(bean.getCode(),bean.getMsg());
                }
            }

            @Override
            public void onErrorResponse(JResponseException e) {
                // The error is logged before the callback runs, so it is recorded even if the
                // callback throws.
                L.e(e.message());
                callback.onNetErrorResponse(e);
            }
        });
    }
}
