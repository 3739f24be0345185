/*
 * Serves as the home screen's model. It builds the bottom tab descriptions and forwards requests
 * to the DataManager from getDataManager(), so results reach callers through the ClientBizListener
 * they pass in rather than as return values. Homepage and find requests add the logged-in user's
 * uid, or null when logged out. The homepage request also records the flag reported by its
 * callback on the BaseApplication instance.
 */
package com.zendenor.pelvoto.mcs.ui.home.model;

import android.content.Context;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.RecomInfoParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.ShoppingCartParam;
import com.zendenor.pelvoto.mcs.lib.work.DataManager;
import com.zendenor.pelvoto.mcs.main.BaseApplication;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseModel;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.view.MainBottomLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HomeModel extends BaseModel
        implements HomeContract.Model {

    @Inject
    public HomeModel() {
    }

    @Override
    public void getMilkCard() {

    }

    @Override
    public List<MainBottomLayout.BottomTab> createBottomTabList(final Context context) {
        // Builds exactly five tabs in the order HOME, M_CARD, FIND, SHOPPING_CART, MINE, and
        // callers receive them in that order. Each tab pairs its TabType with normal and selected
        // icons and a label read from context. The context parameter must be final because the
        // anonymous ArrayList subclass reads it, and the capacity of 5 matches the entries added.
        List<MainBottomLayout.BottomTab> tabs = new ArrayList<MainBottomLayout.BottomTab>(5) {{
            add(new MainBottomLayout.BottomTab(MainBottomLayout.BottomTab.TabType.HOME, R.mipmap.ic_tab_main_normal, R.mipmap.ic_tab_main_selected, context.getString(R.string.homepage)));
            add(new MainBottomLayout.BottomTab(MainBottomLayout.BottomTab.TabType.M_CARD, R.mipmap.ic_tab_card_normal, R.mipmap.ic_tab_card_selected, context.getString(R.string.milk_card)));
            add(new MainBottomLayout.BottomTab(MainBottomLayout.BottomTab.TabType.FIND, R.mipmap.ic_tab_discovery_normal, R.mipmap.ic_tab_discovery_selected, context.getString(R.string.find)));
            add(new MainBottomLayout.BottomTab(MainBottomLayout.BottomTab.TabType.SHOPPING_CART, R.mipmap.ic_tab_chart_normal, R.mipmap.ic_tab_chart_selected, context.getString(R.string.shopping_cart)));
            add(new MainBottomLayout.BottomTab(MainBottomLayout.BottomTab.TabType.MINE, R.mipmap.ic_tab_mine_normal, R.mipmap.ic_tab_mine_selected, context.getString(R.string.mine)));
        }};
        return tabs;
    }


    @Override
    public void refreshUserInfo(ClientBizListener listener) {
        getDataManager().refreshUserInfo(listener);
    }

    @Override
    public void getShoppingCartData(ShoppingCartParam param, ClientBizListener listener) {
        getDataManager().getShoppingCartData(param, listener);
    }

    @Override
    public void delShoppingCartGoods(ShoppingCartParam param, ClientBizListener listener) {
        getDataManager().delShoppingCartGoods(param, listener);
    }

    @Override
    public void loadHomepageData(ClientBizListener listener) {
        // The ternary calls getLoginUser() only when getLoginState() is true, so logged-out users
        // send a null uid without reading a user. The CheckZcCallback stores the reported zc value
        // on BaseApplication, separately from the data delivered to listener.
        getDataManager().getHomepageData(getLoginState() ? getLoginUser().getUid() : null, listener, new DataManager.CheckZcCallback() {
            @Override
            public void isZc(boolean zc) {
                BaseApplication.getInstance().setZc(zc);
            }
        });
    }

    @Override
    public void loadFindData(ClientBizListener listener) {
        // Uses the same uid rule as loadHomepageData, but has no zc callback.
        getDataManager().getFindData(getLoginState() ? getLoginUser().getUid() : null, listener);
    }

    @Override
    public void shoppingCartUpdate(ShoppingCartParam param, ClientBizListener listener) {
        getDataManager().modifyShoppingCartGoods(param, listener);
    }

    @Override
    public void checkAppUpdate() {
        getDataManager().checkAppUpdate();
    }

    @Override
    public void geRecomGoodsList(RecomInfoParam param, ClientBizListener listener) {
        getDataManager().getRecomGoodsList(param, listener);
    }

    @Override
    public void getPromotionInfo(ClientBizListener listener) {
        getDataManager().getPromotionDialog(listener);
    }

    @Override
    public void checkIsInnerStaff(ClientBizListener listener) {
        getDataManager().checkIsInnerStaff(listener);
    }

    @Override
    public void getGoodsListByIds(GoodsParam param, ClientBizListener listener) {
        getDataManager().getGoodsListByIds(param, listener);
    }
}
