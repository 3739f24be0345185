/*
 * Presenter for the M card purchase screen. It keeps the BuyMCardView and the goods Model, which
 * injection passes to BasePresenter. Both network callbacks return at once when getDestroyFlag is
 * true.
 */
package com.zendenor.pelvoto.mcs.ui.goods.presenter;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter;

import javax.inject.Inject;

/**
 * @descrpition 购买M卡
 */
@ActivityScope
public class BuyMCardPresenter extends BasePresenter<GoodsContract.BuyMCardView,GoodsContract.Model> implements GoodsContract.BuyMCardPresenter{
    /**
     * Dagger builds this class through BuyMCardPresenter_Factory, which supplies both arguments
     * from providers.
     */
    @Inject
    public BuyMCardPresenter(GoodsContract.BuyMCardView rootView, GoodsContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void submitOrder(Address address) {

    }

    @Override
    public SubmitOrderPresenter.PAGEFROM getType() {
        return null;
    }


    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        if (getDestroyFlag()) return;
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError error, Object... params) {
        if (getDestroyFlag()) return;
    }

    @Override
    public void retryNetWork() {

    }
}
