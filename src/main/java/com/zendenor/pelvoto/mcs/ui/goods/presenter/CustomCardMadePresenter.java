/*
 * Drives the card-customisation screen for one goods item. onCreate reads the goods id from the
 * launching intent and requests the DIY options, and the reply fills the view with card types,
 * blessing words and the goods detail. When the user submits, submitDiy sends the choices along
 * with the stored goods id, and the returned DIY id goes back to the view. Both requests pass this
 * presenter as the listener, so replies arrive in onNetSuccess or onNetFailed, split by
 * ClientBizType.
 */
package com.zendenor.pelvoto.mcs.ui.goods.presenter;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.DIYInfo;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.GoodsData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import javax.inject.Inject;

@ActivityScope
public class CustomCardMadePresenter extends BasePresenter<GoodsContract.CustomCardMadeView, GoodsContract.Model> implements GoodsContract.CustomCardMadePresenter {
    /**
     * Only onCreate assigns this field. submitDiy reads it, so onCreate must run before any
     * submit.
     */
    private String goodsId;
    private String mPresetCoverImgId;

    @Inject
    public CustomCardMadePresenter(GoodsContract.CustomCardMadeView rootView, GoodsContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        goodsId = mRootView.getActivityIntent().getStringExtra("key_customcard_made_goods_id");
        // Without a goods id neither request can be built, so the screen closes and no options
        // request is sent.
        if (StringUtil.isEmpty(goodsId)) {
            mRootView.finishActivity();
            return;
        }
        getData();
    }

    private void getData() {
        GoodsParam param = GoodsParam.createByGetDIYOptions(goodsId);
        mModel.getDiyOptions(param, this);
    }

    @Override
    public void retryNetWork() {
        // A retry repeats only the options load, never a submit.
        getData();
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        if (getDestroyFlag()) {
            return;
        }
        switch (bizType) {
            case GET_DIY_OPTIONS:
                GoodsData optionsResponse = (GoodsData) data;
                mRootView.setData(optionsResponse.getDIYCardTypeList(), optionsResponse.getDIYBlessWordList(), optionsResponse.getDetail());
                break;
            case SUBMIT_DIY:
                GoodsData submitResponse = (GoodsData) data;
                mRootView.submitDiy(submitResponse.getmDIYId());
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError error, Object... params) {
        if (getDestroyFlag()) {
            return;
        }
        // Only a failed options load gets the not-found check; a failed submit goes straight to
        // the toast.
        switch (bizType) {
            case GET_DIY_OPTIONS:
                checkFailedOrNotFound(error);
                break;
        }
        // Every failure, of either request type, shows the error's message to the user.
        mRootView.showToast(error.msg());
    }

    @Override
    public void submitDiy(String cardType, String blessWord, String receiver, String phone, String detail,DIYInfo.GiveType giveType) {
        GoodsParam param = GoodsParam.createBySubmitDIY(cardType, blessWord, receiver, phone, detail, goodsId,giveType);
        mModel.submitDiy(param, this);
    }

    @Override
    public String getPresetCoverImgId() {
        return mPresetCoverImgId;
    }
}
