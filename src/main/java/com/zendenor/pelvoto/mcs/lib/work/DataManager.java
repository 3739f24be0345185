/*
 * Single facade that routes each client request to one of five data engines and tags it with the
 * ClientBizType that the listener sees in its callbacks. The singleton builds all five engines
 * once, on first access, and keeps them for the life of the process. Most methods forward
 * directly. A few pick the type from the parameters (first page versus more, plus versus minus),
 * skip the call when the parameters carry no type, or answer a logged-out caller locally through
 * the listener without reaching an engine. Every method returns void; results reach callers
 * through the listener passed in.
 */
package com.zendenor.pelvoto.mcs.lib.work;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.LoginParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.RecomInfoParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.ShoppingCartParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.UserParam;
import com.zendenor.pelvoto.mcs.lib.main.Center;
import com.zendenor.pelvoto.mcs.lib.main.Settings;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.lib.work.engin.CommonDataEngine;
import com.zendenor.pelvoto.mcs.lib.work.engin.GoodsDataEngine;
import com.zendenor.pelvoto.mcs.lib.work.engin.OrderDataEngine;
import com.zendenor.pelvoto.mcs.lib.work.engin.ShoppingCartDataEngine;
import com.zendenor.pelvoto.mcs.lib.work.engin.UserDataEngine;

public class DataManager {
    private static final String TAG = SimpleLogger.getTag(DataManager.class);
    private static DataManager instance;

    /**
     * Each engine is created once in the constructor and never reassigned, so any state an engine
     * holds carries over from one call to the next.
     */
    private UserDataEngine mUserEngin;
    private CommonDataEngine mCommonDataEngine;
    private ShoppingCartDataEngine mShoppingCartDataEngine;
    private GoodsDataEngine mGoodsDataEngine;
    private OrderDataEngine mOrderDataEngine;

    private DataManager() {
        mUserEngin = new UserDataEngine();
        mCommonDataEngine = new CommonDataEngine();
        mShoppingCartDataEngine = new ShoppingCartDataEngine();
        mGoodsDataEngine = new GoodsDataEngine();
        mOrderDataEngine = new OrderDataEngine();
    }

    /**
     * Lazy singleton: the constructor, and so the creation of every engine, runs on the first call
     * to get.
     */
    public static DataManager get() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    // 登录相关
    public void sendSMSCode(LoginParam param, ClientBizListener listener) {
        mUserEngin.sendSMSCode(ClientBizType.SEND_SMS_CODE, param, listener);
    }

    public void login(LoginParam param, ClientBizListener listener) {
        mUserEngin.login(ClientBizType.LOGIN, param, listener);
    }

    public void logout() {
        // The token is read before Center.getInstance().userLogout() runs, so the engine receives
        // the value that was current before logout, whatever userLogout does to the stored
        // settings.
        String accessToken = Settings.get().getAccessToken();
        Center.getInstance().userLogout();
        mUserEngin.userLogout(accessToken);
    }

    // 版本更新
    public void checkAppUpdate() {
        // The check runs when no lib component is registered or when the component allows it; only
        // a component that is present and returns false from openCheckUpdate suppresses it.
        if (Center.getInstance().getLibComponent() == null || Center.getInstance().getLibComponent().openCheckUpdate()) {
            mCommonDataEngine.checkAppUpdate();
        }
    }

    // 购物车操作
    public void addGoods2Cart(ShoppingCartParam param, ClientBizListener listener) {
        mShoppingCartDataEngine.shoppingCartUpdate(ClientBizType.ADD_GOODS_2_CART, param, listener);
    }

    public void getShoppingCartData(ShoppingCartParam param, ClientBizListener listener) {
        mShoppingCartDataEngine.getShoppingCartData(ClientBizType.SHOPPING_CART_DATA, param, listener);
    }

    public void modifyShoppingCartGoods(ShoppingCartParam param, ClientBizListener listener) {
        // isPlusHandle picks the type: true gives SHOPPING_CART_GOODS_PLUS and false gives
        // SHOPPING_CART_GOODS_MIN. Both go through the same shoppingCartUpdate call as adding
        // goods.
        ClientBizType cbt = param.isPlusHandle() ? ClientBizType.SHOPPING_CART_GOODS_PLUS : ClientBizType.SHOPPING_CART_GOODS_MIN;
        mShoppingCartDataEngine.shoppingCartUpdate(cbt, param, listener);
    }

    public void delShoppingCartGoods(ShoppingCartParam param, ClientBizListener listener) {
        // Both delete methods share shoppingCartDel; only the ClientBizType reported to the
        // listener differs.
        mShoppingCartDataEngine.shoppingCartDel(ClientBizType.DEL_SHOPPING_CART_GOODS, param, listener);
    }

    public void delShoppingCartOffSaleGoods(ShoppingCartParam param, ClientBizListener listener) {
        mShoppingCartDataEngine.shoppingCartDel(ClientBizType.DEL_SHOPPING_CART_OFFSALE_GOODS, param, listener);
    }

    // 订单相关
    public void submitOrder(OrderParam param, ClientBizListener listener) {
        mOrderDataEngine.submitOrder(ClientBizType.SUBMIT_ORDER, param, listener);
    }

    public void getOrderList(OrderParam param, ClientBizListener listener) {
        // Page index 1 maps to GET_ORDER_LIST; any other value, such as 0 or 2, maps to
        // GET_ORDER_LIST_MORE.
        ClientBizType cbt = param.getPageIndex() == 1 ? ClientBizType.GET_ORDER_LIST : ClientBizType.GET_ORDER_LIST_MORE;
        mOrderDataEngine.getOrderList(cbt, param, listener);
    }

    public void getOrderDetail(OrderParam param, ClientBizListener listener) {
        mOrderDataEngine.getOrderDetail(ClientBizType.GET_ORDER_DETAIL, param, listener);
    }

    public void getOrderPayParam(OrderParam param, ClientBizListener listener) {
        mOrderDataEngine.getOrderPayParam(ClientBizType.GET_ORDER_PAY_PARAM, param, listener);
    }

    public void cancelOrder(OrderParam param, ClientBizListener listener) {
        mOrderDataEngine.cancelOrder(ClientBizType.CANCEL_ORDER, param, listener);
    }

    public void queryPayInfo(OrderParam param, ClientBizListener listener) {
        mOrderDataEngine.queryPayInfo(ClientBizType.QUERY_PAY_INFO, param, listener);
    }

    public void getGiftList(OrderParam param, ClientBizListener listener) {
        // Same paging rule as getOrderList: only page index 1 counts as the first page.
        ClientBizType cbt = param.getPageIndex() == 1 ? ClientBizType.GET_GIFT_LIST : ClientBizType.GET_GIFT_LIST_MORE;
        mOrderDataEngine.getGiftList(cbt, param, listener);
    }

    public void getGiftDetail(OrderParam param, ClientBizListener listener) {
        mOrderDataEngine.getGiftDetail(ClientBizType.GET_GIFT_DETAIL, param, listener);
    }

    public void exchangeCard(OrderParam param, ClientBizListener listener) {
        mOrderDataEngine.exchangeCard(ClientBizType.EXCHANGE_CARD, param, listener);
    }

    public void getCardExchangedInfo(OrderParam param, ClientBizListener listener) {
        mOrderDataEngine.getCardExchangedInfo(ClientBizType.GET_CARD_EXCHANGED_INFO, param, listener);
    }

    public void getOrderExpressInfo(OrderParam param, ClientBizListener listener) {
        mOrderDataEngine.getOrderExpressInfo(ClientBizType.GET_ORDER_EXPRESS_INFO, param, listener);
    }

    // 用户相关
    public void checkIsInnerStaff(ClientBizListener listener) {
        // When not logged in, the listener gets onNetFailed with an empty NetError and then
        // onNetFinish, and no request is sent. With a null listener, nothing is reported at all.
        if (!Center.getInstance().getLoginState()) {
            // 未登录 通知view
            if (listener != null) {
                listener.onNetFailed(ClientBizType.CHECK_IS_INNER_STAFF, new NetError("", ""));
                listener.onNetFinish(ClientBizType.CHECK_IS_INNER_STAFF);
            }
            return;
        }
        mUserEngin.checkIsInnerStaff(ClientBizType.CHECK_IS_INNER_STAFF, listener);
    }

    // 刷新用户最新信息
    public void refreshUserInfo(ClientBizListener listener) {
        // Same logged-out shortcut as checkIsInnerStaff, reported under REFRESH_LOGIN_USER.
        if (!Center.getInstance().getLoginState()) {
            // 未登录
            if (listener != null) {
                listener.onNetFailed(ClientBizType.REFRESH_LOGIN_USER, new NetError("", ""));
                listener.onNetFinish(ClientBizType.REFRESH_LOGIN_USER);
            }
            return;
        }
        mUserEngin.getUserInfoFromServer(ClientBizType.REFRESH_LOGIN_USER, listener);
    }

    // 修改当前登录用户信息
    public void modifyUserInfo(UserParam param, ClientBizListener listener) {
        // Unlike the refresh, this makes no login check; the request goes straight to the engine.
        mUserEngin.updateUserInfo(ClientBizType.MODIFY_LOGIN_USER, param, listener);
    }

    // 地址相关
    public void createAddress(UserParam param, ClientBizListener listener) {
        // The handle type in param must match this method: a param marked UPDATE_ADDRESS or
        // DEL_ADDRESS that is passed here is dropped, and the listener gets no callback.
        if (param.getAddressHandleType() == ClientBizType.CREATE_ADDRESS) {
            mUserEngin.handleAddress(param, ClientBizType.CREATE_ADDRESS, listener);
        }
    }

    public void updateAddress(UserParam param, ClientBizListener listener) {
        // Same guard as createAddress: only a param whose handle type is UPDATE_ADDRESS is
        // processed.
        if (param.getAddressHandleType() == ClientBizType.UPDATE_ADDRESS) {
            mUserEngin.handleAddress(param, ClientBizType.UPDATE_ADDRESS, listener);
        }
    }

    public void delAddress(UserParam param, ClientBizListener listener) {
        // Same guard: only a param whose handle type is DEL_ADDRESS is processed.
        if (param.getAddressHandleType() == ClientBizType.DEL_ADDRESS) {
            mUserEngin.handleAddress(param, ClientBizType.DEL_ADDRESS, listener);
        }
    }

    public void getAddressList(ClientBizListener listener) {
        mUserEngin.getAddressList(ClientBizType.GET_ADDRESS_LIST, listener);
    }

    public void getAreaData(ClientBizListener listener) {
        mUserEngin.getAreaData(ClientBizType.GET_AREA_DATA, listener);
    }

    // 商品相关
    public void getGoodsList(GoodsParam param, ClientBizListener listener) {
        // The list type carried by param also serves as the ClientBizType. When it is null,
        // nothing is requested and the listener is never called.
        if (param.getGoodsListType() != null) {
            mGoodsDataEngine.getGoodsList(param.getGoodsListType(), param, listener);
        }
    }

    public void getGoodsListByIds(GoodsParam param, ClientBizListener listener) {
        mGoodsDataEngine.getGoodsListByIds(ClientBizType.GET_GOODS_LIST_BY_IDS, param, listener);
    }

    public void getGoodsDetail(GoodsParam param, ClientBizListener listener) {
        mGoodsDataEngine.getGoodsDetail(ClientBizType.GET_GOODS_DETAIL, param, listener);
    }

    public void checkCanInnerStaffBuyGoods(GoodsParam param, ClientBizListener listener) {
        // Builds the inner-staff check from mUserEngin on each call and hands it to the goods
        // engine. This method, getHomepageData and getStaffBuyAreaData are the only places where
        // the goods engine gets input from the user engine.
        mGoodsDataEngine.checkCanInnerStaffBuy(ClientBizType.CHECK_CAN_STAFF_BUY_GOODS, param, mUserEngin.createCheckIsInnerStaffObs(), listener);
    }

    public void getDIYOptions(GoodsParam param, ClientBizListener listener) {
        mGoodsDataEngine.getDIYOptions(ClientBizType.GET_DIY_OPTIONS, param, listener);
    }

    public void submitDIY(GoodsParam param, ClientBizListener listener) {
        mGoodsDataEngine.submitDIY(ClientBizType.SUBMIT_DIY, param, listener);
    }

    public void getSplashAD(ClientBizListener listener) {
        mGoodsDataEngine.getSplashAD(ClientBizType.GET_SPLASH_AD, listener);
    }

    public void getHomepageData(String syncId, ClientBizListener listener, CheckZcCallback callback) {
        // syncId is passed through unchanged, and callback goes to the engine alongside the
        // listener, together with the same inner-staff check that checkCanInnerStaffBuyGoods uses.
        mGoodsDataEngine.getHomepageData(syncId, ClientBizType.GET_HOMEPAGE_DATA, mUserEngin.createCheckIsInnerStaffObs(), listener, callback);
    }

    public void getFindData(String syncId, ClientBizListener listener) {
        mGoodsDataEngine.getFindData(syncId, ClientBizType.GET_FIND_DATA, listener);
    }

    public void getStaffBuyAreaData(ClientBizListener listener) {
        mGoodsDataEngine.getStaffBuyAreaData(ClientBizType.GET_STAFF_BUY_AREA_DATA, mUserEngin.createCheckIsInnerStaffObs(), listener);
    }

    // 推荐
    public void getRecomGoodsList(RecomInfoParam param, ClientBizListener listener) {
        // Only param's bizType is forwarded, and it serves as the request type; the rest of param
        // never reaches the engine. A null type skips the request with no callback.
        if (param.getBizType() != null) {
            mGoodsDataEngine.getRecomGoods(param.getBizType(), listener);
        }
    }

    // 活动列表
    public void getActivitiesList(ClientBizListener listener) {
        mGoodsDataEngine.getActivitiesList(ClientBizType.GET_ACTIVITIES_LIST, listener);
    }

    // 获取福利列表
    public void getWelfareList(ClientBizListener listener) {
        mGoodsDataEngine.getWelfareList(ClientBizType.GET_WELFARE, listener);
    }

    // 兑换福利
    public void welfareExchange(GoodsParam param, ClientBizListener listener) {
        mGoodsDataEngine.welfareExchange(ClientBizType.WELFARE_EXCHANGE, param, listener);
    }

    public void getPromotionDialog(ClientBizListener listener) {
        mGoodsDataEngine.getPromotionDialog(ClientBizType.GET_PROMOTION_DIALOG, listener);
    }

    // 获取主页数据时的回调
    public interface CheckZcCallback {
        void isZc(boolean isZc);
    }
}
