/*
 * Acts as the model for the user screens. Every method except getZcUserInf forwards its parameter
 * object and a ClientBizListener to a matching call on the data manager inherited from BaseModel,
 * so results return through that listener; the presenters shown pass themselves. Several names
 * differ from the data-manager calls they use: toTakeGood calls exchangeCard, and updateUserName
 * calls modifyUserInfo. getZcUserInf takes another path: it calls RequestClient directly for the
 * user info endpoint and turns the reply into calls on a JCallback. The class is activity-scoped
 * and holds no fields of its own.
 */
package com.zendenor.pelvoto.mcs.ui.user.model;

import com.zendenor.pelvoto.mcs.lib.bean.ZcUser;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.params.LoginParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.UserParam;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.BaseBean;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseCallback;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResult;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestAPI;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestClient;
import com.zendenor.pelvoto.mcs.lib.jLib.util.L;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseModel;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.zc.model.JCallback;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    @Inject
    public UserModel() {

    }


    @Override
    public void getGiftListData(OrderParam orderParam, ClientBizListener clientBizListener) {
        getDataManager().getGiftList(orderParam, clientBizListener);
    }

    @Override
    public void getGiftDetail(OrderParam orderParam, ClientBizListener clientBizListener) {
        getDataManager().getGiftDetail(orderParam, clientBizListener);
    }

    @Override
    public void sendSMS(LoginParam loginParam, ClientBizListener clientBizListener) {
        getDataManager().sendSMSCode(loginParam, clientBizListener);
    }

    @Override
    public void toTakeGood(OrderParam orderParam, ClientBizListener clientBizListener) {
        // Taking goods is carried out as a card exchange on the data manager.
        getDataManager().exchangeCard(orderParam, clientBizListener);
    }


    @Override
    public void getAddressListData(ClientBizListener clientBizListener) {
        getDataManager().getAddressList(clientBizListener);
    }

    @Override
    public void getAreaData(ClientBizListener clientBizListener) {
        getDataManager().getAreaData(clientBizListener);
    }

    @Override
    public void addAddress(UserParam userParam, ClientBizListener clientBizListener) {
        getDataManager().createAddress(userParam, clientBizListener);
    }

    @Override
    public void deleteAddress(UserParam userParam, ClientBizListener clientBizListener) {
        getDataManager().delAddress(userParam, clientBizListener);
    }

    @Override
    public void updateUserName(UserParam userParam, ClientBizListener clientBizListener) {
        // Renaming the user goes through the general user-info update call.
        getDataManager().modifyUserInfo(userParam, clientBizListener);
    }

    @Override
    public void modifyAddress(UserParam userParam, ClientBizListener clientBizListener) {
        getDataManager().updateAddress(userParam, clientBizListener);
    }

    @Override
    public void exchangeDetail(OrderParam orderParam, ClientBizListener clientBizListener) {
        // Fetches details of an exchanged card; ExchangeResultPresenter calls this with a
        // parameter built from its card id.
        getDataManager().getCardExchangedInfo(orderParam, clientBizListener);
    }

    @Override
    public void getZcUserInf(JCallback<ZcUser> callback) {
        Map<String, String> params = new HashMap<>();
        // The request carries only the uid of the logged-in user, read when the call is made.
        params.put("uid", getLoginUser().getUid());
        RequestClient.getInstance().getCommon("/user/info", params, new JResponseCallback<BaseBean<ZcUser>>() {
            @Override
            public void onSuccessResponse(BaseBean<ZcUser> response, JResult<BaseBean<ZcUser>> result) {
                // A successful transport is not enough: only a body code equal to
                // RequestAPI.REQUEST_OK delivers the data. Any other code reaches the caller
                // through onErrorResponse with the server's code and message.
                if (response.getCode() == RequestAPI.REQUEST_OK) {
                    callback.onSuccessResponse(response.getData());
                } else {
                    callback.onErrorResponse(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onErrorResponse(JResponseException e) {
                // Request failures reported as JResponseException are logged and sent to
                // onNetErrorResponse, which keeps them apart from business error codes.
                L.e(e.message());
                callback.onNetErrorResponse(e);

            }
        });
    }
}
