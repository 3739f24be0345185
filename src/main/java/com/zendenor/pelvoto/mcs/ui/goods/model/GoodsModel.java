/*
 * Thin data layer for the goods screens: each method passes its parameters and listener unchanged
 * to the object from getDataManager and returns nothing. Results come back through the
 * ClientBizListener argument. The presenters in this package pass themselves as that listener, so
 * the outcome reaches their onNetSuccess and onNetFailed methods.
 */
package com.zendenor.pelvoto.mcs.ui.goods.model;

import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.ShoppingCartParam;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseModel;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import javax.inject.Inject;

@ActivityScope
public class GoodsModel extends BaseModel implements GoodsContract.Model {

    @Inject
    public GoodsModel() {
    }

    @Override
    public void getGoodsDetail(GoodsParam params, ClientBizListener listener) {
        getDataManager().getGoodsDetail(params, listener);
    }

    @Override
    public void checkCanStaffBuyGoods(GoodsParam params, ClientBizListener listener) {
        // The contract name and the data-manager call differ here: this one calls
        // checkCanInnerStaffBuyGoods.
        getDataManager().checkCanInnerStaffBuyGoods(params, listener);
    }

    @Override
    public void addShopCard(ShoppingCartParam param,ClientBizListener listener){
        getDataManager().addGoods2Cart(param,  listener);
    }

    @Override
    public void getDiyList(GoodsParam params, ClientBizListener listener) {
        // DIY lists go through the general getGoodsList call. The GoodsParam built by the caller
        // selects the request, for example the virtual list or the inner-staff virtual list.
        getDataManager().getGoodsList(params, listener);
    }

    @Override
    public void getDiyOptions(GoodsParam params, ClientBizListener listener) {
        getDataManager().getDIYOptions(params, listener);
    }

    @Override
    public void submitDiy(GoodsParam params, ClientBizListener listener) {
        getDataManager().submitDIY(params, listener);
    }

    @Override
    public void getStaffBuyAreaData(ClientBizListener listener) {
        getDataManager().getStaffBuyAreaData(listener);
    }

}
