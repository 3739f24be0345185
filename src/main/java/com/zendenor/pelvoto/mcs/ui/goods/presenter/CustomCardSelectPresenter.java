/*
 * Loads the goods offered on the custom-card print selection screen and hands them to the view
 * together with a preset goods id. onCreate reads the goods id, the preset id and the inner-staff
 * flag from the intent, then calls getData, which picks one request. retryNetWork repeats that
 * same choice. Replies arrive through onNetSuccess and onNetFailed because this presenter passes
 * itself as the listener.
 */
package com.zendenor.pelvoto.mcs.ui.goods.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.GoodsData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * @description 自制卡之选择印刷
 */
@ActivityScope
public class CustomCardSelectPresenter extends BasePresenter<GoodsContract.CustomCardSelectView, GoodsContract.Model>
        implements GoodsContract.CustomCardSelectPresenter {

    /**
     * When the intent has no such extra, getStringExtra yields null, and getData then loads a list
     * instead of a single item.
     */
    @Nullable
    private String mGoodsId;

    private String mPresetGoodsId;
    private boolean mInnerStaffBuyMode;

    @Inject
    public CustomCardSelectPresenter(GoodsContract.CustomCardSelectView rootView, GoodsContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mGoodsId = mRootView.getActivityIntent().getStringExtra("key_goods_id");
        mPresetGoodsId = mRootView.getActivityIntent().getStringExtra("key_preset_goods_id");
        // The flag defaults to false, so the ordinary virtual list is requested unless the
        // launching intent sets it.
        mInnerStaffBuyMode = mRootView.getActivityIntent().getBooleanExtra("key_inner_staff_mode", false);
        getData();
    }


    private void getData() {
        // For example, an empty goods id with the staff flag set requests the inner-staff virtual
        // list. If a goods id is present, the flag is ignored and only that item's detail is
        // requested.
        if (StringUtil.isEmpty(mGoodsId)) {
            if (isInnerStaffBuyMode()) {
                mModel.getDiyList(GoodsParam.createByGetInnerStaffVirtualGoodsList(), this);
            } else
                mModel.getDiyList(GoodsParam.createByGetVirtualGoodsList(), this);
        } else {
            mModel.getGoodsDetail(GoodsParam.createByGetGoodsDetail(mGoodsId), this);
        }
    }

    @Override
    public boolean isInnerStaffBuyMode() {
        return mInnerStaffBuyMode;
    }

    @Override
    public void retryNetWork() {
        getData();
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        if (getDestroyFlag()) return;
        switch (bizType) {
            case GET_VIRTUAL_GOODS_LIST:
                mRootView.setData(((GoodsData) data).getGoodsList(), mPresetGoodsId);
                break;

            case GET_GOODS_DETAIL:
                GoodsData goodsData = (GoodsData) data;
                // The single detail is wrapped in a one-item list so the view receives the same
                // shape as in the list case. The anonymous ArrayList subclass captures goodsData.
                mRootView.setData(new ArrayList<Goods>() {
                    {
                        add(goodsData.getDetail());
                    }
                }, mPresetGoodsId);
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError error, Object... params) {
        if (getDestroyFlag()) return;
        switch (bizType) {
            case GET_VIRTUAL_GOODS_LIST:
            case GET_GOODS_DETAIL:
                // Both load requests get the not-found check, and the toast below runs for every
                // failure type.
                checkFailedOrNotFound(error);
                break;
        }
        mRootView.showToast(error.msg());
    }

}
