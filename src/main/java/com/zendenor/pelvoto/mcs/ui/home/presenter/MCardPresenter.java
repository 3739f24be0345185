/*
 * Loads recommended goods for a three-way selector. Option ONE requests the combined list, TWO the
 * virtual list and THREE the real list, all through the same model call. The chosen option is kept
 * in mSelectedType, so a retry sends the last request again. onCreate only tells the view to
 * select ONE and sends no request itself. Replies of the three listed biz types go on to
 * RefreshPresenter, which gets the RecomInfoData back unchanged from getRefreshData4Show and asks
 * refreshDataIsEmpty, per type, whether to treat it as empty.
 */
package com.zendenor.pelvoto.mcs.ui.home.presenter;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.RecomInfoData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.RecomInfoParam;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.RefreshPresenter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.view.SelectThreeView;

import javax.inject.Inject;

@ActivityScope
public class MCardPresenter extends RefreshPresenter<RecomInfoData, HomeContract.MCardView, HomeContract.Model> implements HomeContract.MCardPresenter {

    /**
     * Holds the last option passed to pageRefresh. It is null until a call carries a SelectIndex,
     * and while it is null pageRefresh sends no request.
     */
    private SelectThreeView.SelectIndex mSelectedType;

    @Inject
    public MCardPresenter(HomeContract.MCardView rootView, HomeContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRootView.setCardType(SelectThreeView.SelectIndex.ONE);
    }

    @Override
    protected ClientBizType[] getRawBizType() {
        return new ClientBizType[]{ClientBizType.GET_RECOM_GOODS_LIST, ClientBizType.GET_RECOM_REAL_GOODS_LIST, ClientBizType.GET_RECOM_VIRTUAL_GOODS_LIST};
    }

    @Override
    protected boolean refreshDataIsEmpty(ClientBizType bizType, RecomInfoData refreshData4Show) {
        // The base check runs first, and if it returns true the per-type list checks are skipped.
        if (super.refreshDataIsEmpty(bizType, refreshData4Show)) {
            return true;
        }
        switch (bizType) {
            case GET_RECOM_GOODS_LIST:
                // A combined reply counts as empty only when both lists are null or zero per
                // ConditionUtil.isNullOrZero. For example, 0 real and 3 virtual items is not
                // empty.
                return ConditionUtil.isNullOrZero(refreshData4Show.getRecomRealGoodsList())
                        && ConditionUtil.isNullOrZero(refreshData4Show.getRecomVirtualGoodsList());
            case GET_RECOM_REAL_GOODS_LIST:
                return ConditionUtil.isNullOrZero(refreshData4Show.getRecomRealGoodsList());
            case GET_RECOM_VIRTUAL_GOODS_LIST:
                return ConditionUtil.isNullOrZero(refreshData4Show.getRecomVirtualGoodsList());
        }
        // Any other biz type is treated as empty.
        return true;
    }

    @Override
    protected RecomInfoData getRefreshData4Show(ClientBizType bizType, BaseClientData data) {
        switch (bizType) {
            case GET_RECOM_GOODS_LIST:
            case GET_RECOM_REAL_GOODS_LIST:
            case GET_RECOM_VIRTUAL_GOODS_LIST:
                return (RecomInfoData) data;
        }
        return null;
    }

    @Override
    public void pageRefresh(Object... args) {
        super.pageRefresh(args);
        // Only a SelectIndex in the first argument replaces the stored option, and other or
        // missing arguments reuse the last one. For example, pageRefresh() after pageRefresh(TWO)
        // asks for the virtual list again.
        if (args != null && args.length > 0 && args[0] instanceof SelectThreeView.SelectIndex) {
            mSelectedType = (SelectThreeView.SelectIndex)args[0];
        }
        // Before any option is set, the base refresh still runs, but no request is made.
        if(mSelectedType == null){
            return;
        }
        switch (mSelectedType) {
            case ONE:
                mModel.geRecomGoodsList(RecomInfoParam.createByGetRecomGoodsList(), this);
                break;
            // TWO maps to the virtual list and THREE to the real list, which is the reverse of the
            // order in getRawBizType.
            case TWO:
                mModel.geRecomGoodsList(RecomInfoParam.createByGetRecomVirtualGoodsList(), this);
                break;
            case THREE:
                mModel.geRecomGoodsList(RecomInfoParam.createByGetRecomRealGoodsList(), this);
                break;
        }
    }

    @Override
    public void retryNetWork() {
        // A null stored option becomes a single null argument that fails the instanceof test, so
        // no request is sent.
        pageRefresh(mSelectedType);
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        // Replies that arrive after destroy are dropped before the base class sees them.
        if(getDestroyFlag()){
            return;
        }
        switch (bizType) {
            case GET_RECOM_GOODS_LIST:
            case GET_RECOM_REAL_GOODS_LIST:
            case GET_RECOM_VIRTUAL_GOODS_LIST:
                break;
        }
        super.onNetSuccess(bizType, data);
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError netError, Object... args) {
        if(getDestroyFlag()){
            return;
        }
        switch (bizType) {
            case GET_RECOM_GOODS_LIST:
                break;
            case GET_RECOM_REAL_GOODS_LIST:
                break;
            case GET_RECOM_VIRTUAL_GOODS_LIST:
                break;
        }
        super.onNetFailed(bizType, netError, args);
    }

    public void getData(SelectThreeView.SelectIndex selectIndex) {
    }
}
