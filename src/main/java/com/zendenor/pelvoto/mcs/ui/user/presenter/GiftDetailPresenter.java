/*
 * Drives a gift detail screen. On creation it reads a gift id from the activity's intent and
 * closes the screen if the id is empty; otherwise it asks the model for the gift's details, with
 * itself as the callback. Network replies arrive after destruction are ignored. Otherwise the gift
 * goes to the view or the error is reported. An event-bus message carrying the card id of the
 * shown gift runs the same fetch again, so the screen reloads only for its own gift.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.OrderData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import javax.inject.Inject;

public class GiftDetailPresenter extends BasePresenter<UserContract.GiftDetailView, UserContract.Model>
        implements UserContract.GiftDetailPresenter {
    /**
     * Intent extra key under which the caller passes the gift id; read in onCreate.
     */
    public static final String GIFTID = "1001";
    /**
     * Last gift received from the server; it stays null until the first success, so event-bus
     * refreshes do nothing before then.
     */
    private Gift mGiftDetail;
    private String giftId;

    @Inject
    public GiftDetailPresenter(UserContract.GiftDetailView mRootView, UserContract.Model mModel) {
        super(mRootView, mModel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = mRootView.getActivityIntent();
        if (intent != null) {
            giftId = intent.getStringExtra(GIFTID);
            if(StringUtil.isEmpty(giftId)) {
                mRootView.finishActivity();
            }
            else {
                getData();
            }

        }
    }

    /**
     *  获取礼品详情
     */
    private void getData() {
        OrderParam param = OrderParam.createByGetGiftDetail(giftId);
        mModel.getGiftDetail(param, this);
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        // Replies can arrive after the screen is torn down; returning here keeps the view
        // untouched in that case.
        if(getDestroyFlag()) return;

        switch (bizType) {
            case GET_GIFT_DETAIL:
                OrderData orderData = (OrderData) data;
                mGiftDetail = orderData.getGiftDetail();
                mRootView.setData(mGiftDetail);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError error, Object... args) {
        if(getDestroyFlag()) return;
        switch (bizType) {
            case GET_GIFT_DETAIL:
                // A detail request's failure also goes through the base presenter's failure
                // handling, while the toast below is shown for every failure type.
                checkFailedOrNotFound(error);
                break;
            default:
                break;
        }

        mRootView.showToast(error.msg());
    }


    @Override
    public void retryNetWork() {
        getData();
    }

    @Override
    public void onEventBusReceive(Message msg) {
        // Ignore messages that arrive before onCreate has run or after destruction.
        if(!getCreatedFlag() || getDestroyFlag()) return;

        switch (msg.what) {
            // card id of the gift whose state changed
            case 2147483634:
                if(msg.obj instanceof String) {
                    // With no loaded gift or card there is nothing to compare against, so the
                    // message is dropped.
                    if(mGiftDetail == null || mGiftDetail.getCardInfo() == null) return;
                    if(((String) msg.obj).equals(mGiftDetail.getCardInfo().cardId)) {
                        getData();
                    }
                }
                break;
        }
    }

}
