/*
 * Declares the contracts for the home screen's model-view-presenter layers: one shared Model for
 * data access, plus a view and presenter pair for the main container and for each of five tabs
 * (homepage, card, find, shopping cart, mine). Presenters call the Model, and most Model
 * operations hand their outcome to a ClientBizListener instead of returning it. Views that refresh
 * take their data type from IBaseRefreshView's type argument. The tab index constants are derived
 * from the bottom bar's TabType enum, which gives int indexes and TabType values a single
 * numbering.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.contract;

import android.content.Context;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.data.RecomInfoData;
import com.zendenor.pelvoto.mcs.lib.facade.data.ShoppingCartData;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.RecomInfoParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.ShoppingCartParam;
import com.zendenor.pelvoto.mcs.mvp.IBaseRefreshView;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.mvp.PageListLoad;
import com.zendenor.pelvoto.mcs.ui.home.view.MainBottomLayout;
import com.zendenor.pelvoto.mcs.ui.view.SelectThreeView;

import java.util.List;

public interface HomeContract {
    /**
     * Each index is the ordinal of a TabType constant, so reordering the enum changes these
     * numbers. For example, if HOME is declared first, HOMEPAGE_INDEX is 0. The values are fixed
     * when the interface is first initialised.
     */
    int HOMEPAGE_INDEX = MainBottomLayout.BottomTab.TabType.HOME.ordinal();
    int M_CARD_INDEX = MainBottomLayout.BottomTab.TabType.M_CARD.ordinal();
    int FIND_INDEX = MainBottomLayout.BottomTab.TabType.FIND.ordinal();
    int SHOPPING_CART_INDEX = MainBottomLayout.BottomTab.TabType.SHOPPING_CART.ordinal();
    int MINE_INDEX = MainBottomLayout.BottomTab.TabType.MINE.ordinal();

    /**
     * Only createBottomTabList returns its result directly. The listener-taking methods report
     * through the ClientBizListener. checkAppUpdate and getMilkCard take no listener and return
     * nothing, so this interface gives their callers no result.
     */
    interface Model extends IModel {
        List<MainBottomLayout.BottomTab> createBottomTabList(Context context);

        void refreshUserInfo(ClientBizListener listener);

        void checkAppUpdate();

        void geRecomGoodsList(RecomInfoParam param, ClientBizListener listener);

        void loadFindData(ClientBizListener listener);

        void loadHomepageData(ClientBizListener listener);

        void getMilkCard();

        void getShoppingCartData(ShoppingCartParam param, ClientBizListener clientBizListener);

        void delShoppingCartGoods(ShoppingCartParam param, ClientBizListener clientBizListeners);

        void shoppingCartUpdate(ShoppingCartParam param, ClientBizListener listener);

        void getPromotionInfo(ClientBizListener listener);

        void getGoodsListByIds(GoodsParam goodsparam, ClientBizListener clientBizListener);

        void checkIsInnerStaff(ClientBizListener listener);
    }

    /**
     * setBottomTabLabel picks a tab by TabType, while changeFragment and getCurTabIndex use int
     * indexes. The *_INDEX constants above give the int for each TabType.
     */
    interface MainView extends IView {
        void setBottomTabs(List<MainBottomLayout.BottomTab> bottomTabList);

        void setBottomTabLabel(MainBottomLayout.BottomTab.TabType tabType, String label);

        void changeFragment(int index);

        int getCurTabIndex();
    }

    interface MainPresenter extends IPresenter {
        /**
         * Gets the int tab index to be switched to, in the same numbering as changeFragment, and
         * answers with a boolean.
         */
        boolean checkOnFragmentChange(int tabIndex);
    }

    /**
     * Adds nothing beyond IPresenter and PageListLoad, so paged loading is its whole contract. The
     * same holds for MCardPresenter and FindPresenter.
     */
    interface HomepagePresenter extends IPresenter, PageListLoad {

    }

    /**
     * Refreshes with RecomInfoData, the same type MCardView uses. FindView instead refreshes with
     * a plain List<RecomInfo>.
     */
    interface HomePageView extends IBaseRefreshView<RecomInfoData> {
        void checkStaffBuyAreaEntry();
    }

    interface MCardPresenter extends IPresenter, PageListLoad {

    }

    interface MCardView extends IBaseRefreshView<RecomInfoData> {
        void setCardType(SelectThreeView.SelectIndex index);
    }

    interface FindPresenter extends IPresenter, PageListLoad {

    }

    interface FindView extends IBaseRefreshView<List<RecomInfo>> {
    }

    interface ShoppingCartPresenter extends IPresenter, PageListLoad {
        /**
         * Takes the cart items to settle as a list. delGoods below takes the same list type.
         */
        void settlement(List<ShoppingCartItem> shoppingCartItems);

        /**
         * 调用服务器接口删除商品
         */
        void delGoods(List<ShoppingCartItem> shoppingCartItems);

        void changeCartDataType(Goods.DataType dataType);

        /**
         * Takes nothing and returns nothing, so any total it computes must leave through a side
         * effect. On the view side, totals are accepted only as a String through setTotalPrice.
         */
        void calcTotalPrice();

        /**
         * The same hidden-state hook appears on MinePresenter, so both tabs receive show and hide
         * changes through their presenters.
         */
        void onHiddenChanged(boolean hidden);

        void checkIsInnerStaff();

        /**
         * The boolean isBuy selects which way the count changes. The view side has
         * postModifyGoodsCount, which takes a single item.
         */
        void modifyGoodsCount(ShoppingCartItem shoppingCartItem, boolean isBuy);
    }

    /**
     * Combines the cart operations of ShoppingCartViewInner with refreshing from ShoppingCartData.
     * Because the two are split, code can depend on the cart operations alone, without the IView
     * and refresh methods.
     */
    interface ShoppingCartView extends ShoppingCartViewInner, IBaseRefreshView<ShoppingCartData> {
        void resetEditMode();

        void setInnerStaffMode(boolean isInnerStaffMode);
    }

    /**
     * Does not extend IView, so holding this type gives no access to getBaseActivity or refresh.
     */
    interface ShoppingCartViewInner {
        void removeGoods(List<ShoppingCartItem> shoppingCartItems);

        boolean isEditMode();

        void onClickEdit();

        /**
         * Receives the inner-staff flag together with the user, while setInnerStaffMode on
         * ShoppingCartView changes only the flag.
         */
        void initViewState(boolean isInnerStaffMode, User userInfo);

        void setTotalPrice(String totalPrice);

        boolean canShowManageBtn();

        void postModifyGoodsCount(ShoppingCartItem item);
    }

    /**
     * Unlike the other tab presenters, this one does not extend PageListLoad.
     */
    interface MinePresenter extends IPresenter {
        void onHiddenChanged(boolean hidden);

        void refreshUserInfo();

        void checkVersion();

    }

    interface MineView extends IView {
        void setData(boolean isInnerStaff, @Nullable User user);
    }
}
