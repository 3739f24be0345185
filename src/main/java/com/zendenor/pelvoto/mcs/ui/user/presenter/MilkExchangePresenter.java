/*
 * Runs a card exchange screen. On creation it takes the card info passed in the intent, shows it,
 * and fills the delivery address with the logged-in user's default address. The user can request
 * an SMS verification code and then submit the exchange with an address and that code; both
 * requests go through the model with this presenter as the callback. Replies update the view. An
 * address picked on another screen and returned with request code ADDRESSCODE replaces the shown
 * one.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.OrderData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.LoginParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import javax.inject.Inject;

@ActivityScope
public class MilkExchangePresenter extends BasePresenter<UserContract.MilkExchangeView, UserContract.Model>
        implements UserContract.MilkExchangePresenter {
    /**
     * Request code matched in onActivityResult; only results carrying it together with RESULT_OK
     * change the address.
     */
    public static final int ADDRESSCODE = 1000;
    /**
     * Card being exchanged, set from the intent in onCreate; its cardId is used by toTakeGood and
     * toExchangeResult.
     */
    private Gift.CardInfo cardInfo;

    @Inject
    public MilkExchangePresenter(UserContract.MilkExchangeView mRootView, UserContract.Model mModel) {
        super(mRootView, mModel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = mRootView.getActivityIntent();
        if (intent != null) {
            cardInfo = (Gift.CardInfo) intent.getSerializableExtra("key_exchange_data");
            if (cardInfo == null){
                mRootView.finishActivity();
            }else {
                mRootView.setCardInfo(cardInfo);
            }
        }
        // The default address is loaded whether or not an intent was present.
        getData();
    }

    private void getData() {
        mRootView.setAddress(mModel.getLoginUser().getDefaultAddress());
    }

    @Override
    public void retryNetWork() {

    }

    @Override
    public void toTakeGood(Address address, String verificationCode) {
        OrderParam param = OrderParam.createByExchangeCard(cardInfo.cardId, address, verificationCode);
        mModel.toTakeGood(param, this);
    }

    @Override
    public void sendSMS(String mobileNo) {
        LoginParam param = LoginParam.createBySendSMSCodeInExchangeCard(mobileNo);
        mModel.sendSMS(param, this);
    }

    @Override
    public String getVcMobileNo() {
        // A logged-out user gets an empty string instead of a mobile number.
        if(mModel.getLoginState()){
            return mModel.getLoginUser().getMobileNo();
        }
        return "";
    }

    @Override
    public void toExchangeResult() {
        // Passes the card id on to the result screen under its own extra key.
        mRootView.routing("/ui/order/ExchangeResultActivity",
                new Intent().putExtra("key_exchange_result_data",cardInfo.cardId),
                true);
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        if(getDestroyFlag()) return;

        switch (bizType) {
            case SEND_SMS_CODE:
                mRootView.showToast(R.string.toast_send_veri_code_success);
                break;
            case EXCHANGE_CARD:
                OrderData orderData = (OrderData) data;
                // Success passes no message, only the exchanged card info taken from the response.
                mRootView.toTakeGoodResult(true, null, orderData.getCardExchangedInfo());
        }
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError error, Object... args) {
        if(getDestroyFlag()) return;

        switch (bizType) {
            case SEND_SMS_CODE:
                mRootView.resetSendTimer();
                mRootView.showToast(error.msg());
                break;
            case EXCHANGE_CARD:
                // Failure passes the server message and no card info, in the same argument order
                // as the success call.
                mRootView.toTakeGoodResult(false, error.msg(), null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ADDRESSCODE && resultCode == Activity.RESULT_OK) {
            Address address = (Address) data.getSerializableExtra("key_address_data");
                mRootView.setAddress(address);
        }
    }
}
