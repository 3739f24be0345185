/*
 * Shows the result of a card exchange. onCreate takes the card id from the launching intent,
 * closes the screen when the id is empty, and otherwise asks the model for the exchanged-card
 * details with this presenter as listener. onNetSuccess passes the reply to the view. On failure
 * the failed view is shown for that request and the error message is toasted. retryNetWork repeats
 * the same request with the stored id.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.OrderData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import javax.inject.Inject;

public class ExchangeResultPresenter extends BasePresenter<UserContract.ExchangeResultView, UserContract.Model> implements UserContract.ExchangeResultPresenter {

    /**
     * Set only in onCreate; getData and getCardId rely on it, and it stays null until onCreate
     * runs.
     */
    private String cardId;

    @Inject
    public ExchangeResultPresenter(UserContract.ExchangeResultView rootView, UserContract.Model model) {
        super(rootView, model);
    }

    private void getData() {
        OrderParam orderParam = OrderParam.createByCardExchangedInfo(cardId);
        mModel.exchangeDetail(orderParam, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cardId = mRootView.getActivityIntent().getStringExtra("key_exchange_result_data");
        // Without an id there is nothing to query, so the screen finishes and no request is sent.
        if (StringUtil.isEmpty(cardId)) {
            mRootView.finishActivity();
            return;
        }
        getData();
    }

    @Override
    public void onNetSuccess(ClientBizType clientBizType, BaseClientData baseClientData) {
        if (getDestroyFlag()) {
            return;
        }
        switch (clientBizType) {
            case GET_CARD_EXCHANGED_INFO:
                OrderData orderData = (OrderData) baseClientData;
                mRootView.setData(orderData.getCardExchangedInfo());
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType clientBizType, @NonNull NetError netError, Object... objects) {
        if (getDestroyFlag()) {
            return;
        }
        switch (clientBizType) {
            case GET_CARD_EXCHANGED_INFO:
                // Unlike the address list, this screen keeps no success flag, so every failure of
                // this request shows the failed view.
                mRootView.failedView(true);
                break;
        }
        mRootView.showToast(netError.msg());
    }

    @Override
    public void retryNetWork() {
        getData();
    }

    @Override
    public String getCardId() {
        return cardId;
    }
}
