/*
 * Declares the view, presenter and model interfaces for the goods screens: real card detail,
 * custom card select, introduce and made, M card purchase and the staff buy area. Views receive
 * data or UI commands, presenters take user actions, and one Model fronts the backend calls, each
 * of which hands its outcome to a ClientBizListener instead of returning it. Some types extend the
 * hybrid and order contracts, so their implementers owe those methods too.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.contract;

import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.lib.bean.DIYInfo;
import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.data.RecomInfoData;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.ShoppingCartParam;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import java.util.List;

public interface GoodsContract {
    /**
     * Extends HybridContract.InnerView, so an implementer must satisfy that interface as well as
     * receive goods data and open the buy dialog.
     */
    interface RealCardDetailView extends HybridContract.InnerView {

        void setGoodsData(Goods goods);

        void showBuyDialog();

    }

    interface CustomCardSelectView extends IView {

        /**
         * The second argument is marked Nullable, so every implementation must accept null for it.
         */
        void setData(List<Goods> data,@Nullable String mIdNameStart);
    }

    interface CustomCardIntroduceView extends IView {

    }

    interface CustomCardMadeView extends IView {

        void setData(List<DIYOptions.CardType> cardTypes,
                     List<DIYOptions.BlessWord> blessInfos,
                     Goods goods);

        void submitDiy(String customCardId);
    }

    interface BuyMCardView extends IView {

    }

    interface RealCardDetailPresenter extends IPresenter {

        /**
         * The values 1 and 2 tell the buy check apart from the add-to-cart check; giving both the
         * same value would make them indistinguishable wherever these codes are compared.
         */
        int REQUEST_CODE_CHECK_CAN_INNER_STAFF_BUY = 1;
        int REQUEST_CODE_CHECK_CAN_INNER_STAFF_ADD_CART = 2;

        void buy(String goodsId);

        void addShopCart();

        void performClickBuyNow();

        Goods getDetail();

        void performClickAddToCart();
    }

    /**
     * Adds nothing to OrderContract.SubmitOrderPresenter; the separate type lets GoodsModule bind
     * its own BuyMCardPresenter to it.
     */
    interface BuyMCardPresenter extends OrderContract.SubmitOrderPresenter {

    }

    interface CustomCardSelectPresenter extends IPresenter {

        boolean isInnerStaffBuyMode();
    }

    interface CustomCardMadePresenter extends IPresenter {
        void submitDiy(String goodsId,
                       String cardTypeId,
                       String blessInfoId,
                       String sendName,
                       String receiveName,
                       DIYInfo.GiveType giveType);

        String getPresetCoverImgId();
    }

    interface StaffBuyAreaView extends IView {

        void showData(RecomInfoData data);
    }

    interface StaffBuyAreaPresenter extends IPresenter {
    }

    /**
     * Every method returns void and reports through its ClientBizListener argument;
     * getStaffBuyAreaData takes no request parameters, and addShopCard is the only one that takes
     * a ShoppingCartParam.
     */
    interface Model extends IModel {

        void getGoodsDetail(GoodsParam goodsParam, ClientBizListener listener);

        void getDiyList(GoodsParam goodsParam, ClientBizListener listener);

        void getDiyOptions(GoodsParam goodsParam, ClientBizListener listener);

        void submitDiy(GoodsParam goodsParam, ClientBizListener listener);

        void addShopCard(ShoppingCartParam shoppingCartParam, ClientBizListener listener);

        void getStaffBuyAreaData(ClientBizListener listener);

        void checkCanStaffBuyGoods(GoodsParam param, ClientBizListener listener);
    }
}
