/*
 * Feeds a paged gift list. The first page is requested as soon as the presenter is created, and
 * later pages on load-more, both through the same model call with the current page index. The
 * PageListPresenter base handles replies for the two request types listed by getRawType, using
 * getDataList4Show to pull the gifts out of each response.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.OrderData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BasePageListData;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.PageListPresenter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class GiftListPresenter extends PageListPresenter<Gift, UserContract.GiftListView, UserContract.Model>
        implements UserContract.GiftListPresenter {

    @Inject
    public GiftListPresenter(UserContract.GiftListView mRootView, UserContract.Model mModel) {
        super(mRootView, mModel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pageRefresh();
    }

    @Override
    protected ClientBizType[] getRawType() {
        return new ClientBizType[]{ClientBizType.GET_GIFT_LIST, ClientBizType.GET_GIFT_LIST_MORE};
    }

    @Override
    protected List<Gift> getDataList4Show(ClientBizType bizType, BasePageListData data) {
        // The cast holds only as long as the model answers both list request types with OrderData.
        OrderData orderData = (OrderData) data;
        return orderData.getGiftList();
    }

    @Override
    public void pageRefresh(Object... objs) {
        // The page index is read after the base call, so any change the base makes to it is part
        // of the request.
        super.pageRefresh(objs);
        OrderParam param = OrderParam.createByGetGiftList(getPageIndex());
        mModel.getGiftListData(param, this);
    }

    @Override
    public void pageLoadMore(Object... objs) {
        super.pageLoadMore(objs);
        OrderParam param = OrderParam.createByGetGiftList(getPageIndex());
        mModel.getGiftListData(param, this);
    }

    @Override
    public void retryNetWork() {
        pageRefresh();
    }
}
