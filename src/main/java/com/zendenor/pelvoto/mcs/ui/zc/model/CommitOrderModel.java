/*
 * Makes the two server calls behind paying for an order: requesting an SMS verification code for a
 * phone number, then paying an order with that code. Each method builds a string parameter map
 * starting with the logged-in user's uid from BaseModel and posts it through the shared
 * RequestClient. It then maps the reply onto the caller's JCallback. A code equal to
 * RequestAPI.REQUEST_OK yields the fixed string "ok". Any other code sends the server's code and
 * message to onErrorResponse, and a transport failure goes to onNetErrorResponse.
 */
package com.zendenor.pelvoto.mcs.ui.zc.model;

import com.zendenor.pelvoto.mcs.lib.jLib.bean.BaseBean;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseCallback;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResult;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestAPI;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestClient;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseModel;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.CommitOrderContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CommitOrderModel extends BaseModel implements CommitOrderContract.Model {
    @Inject
    public CommitOrderModel() {
    }

    @Override
    public void getVerificationCode(String phoneNum, final JCallback<String> callback) {
        Map<String, String> param = new HashMap<>();
        // The uid is read from the login state at the moment the request is built, not when the
        // model is created.
        param.put("uid", getLoginUser().getUid());
        param.put("phone", phoneNum);
        // Every request from this method carries the fixed type value order_pay.
        param.put("type", "order_pay");
        RequestClient.getInstance().postCommon("/send_sms", param, new JResponseCallback<BaseBean>() {
            @Override
            public void onSuccessResponse(BaseBean bean, JResult<BaseBean> result) {
                if (bean.getCode() == RequestAPI.REQUEST_OK) {
                    // Only the literal "ok" reaches the caller; anything else in the response body
                    // is dropped.
                    callback.onSuccessResponse("ok");
                } else {
                    // A reply that arrives but carries a non-OK code is reported here rather than
                    // as a network error, so the caller can show the server's own message.
                    callback.onErrorResponse(bean.getCode(),bean.getMsg());
                }
            }

            @Override
            public void onErrorResponse(JResponseException e) {
                callback.onNetErrorResponse(e);
            }
        });
    }

    @Override
    public void pay(String orderId, String vCode, final JCallback<String> callback) {
        Map<String, String> param = new HashMap<>();
        param.put("uid", getLoginUser().getUid());
        // The order is sent under the key id, and the code the user entered goes unchanged under
        // the key code.
        param.put("id", orderId);
        param.put("code", vCode);
        RequestClient.getInstance().postCommon("/order/pay", param, new JResponseCallback<BaseBean>() {
            @Override
            public void onSuccessResponse(BaseBean bean, JResult<BaseBean> result) {
                if (bean.getCode() == RequestAPI.REQUEST_OK) {
                    // Success returns only "ok", so a caller that needs fresh order state after
                    // paying must fetch it separately.
                    callback.onSuccessResponse("ok");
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
