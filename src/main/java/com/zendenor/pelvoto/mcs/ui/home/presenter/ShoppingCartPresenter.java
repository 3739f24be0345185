/*
 * Drives the shopping cart screen: it loads the logged-in user's cart, keeps one cached item list
 * for the normal-retailer tab and one for the inner-staff tab, totals the selected items, and
 * turns a selection into an order. A load starts with the inner-staff check, whose success calls
 * pageRefresh; pageRefresh requests the cart for the tab, and the reply is stored and returned in
 * getRefreshData4Show. Settlement first re-fetches the selected goods by id, asks the user to
 * confirm dropping any off-sale ones, then routes to the order page. A count change is applied to
 * the item before the request and undone if the request fails.
 */
package com.zendenor.pelvoto.mcs.ui.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.GoodsData;
import com.zendenor.pelvoto.mcs.lib.facade.data.ShoppingCartData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;
import com.zendenor.pelvoto.mcs.lib.facade.params.ShoppingCartParam;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.RefreshPresenter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One instance per activity scope. mCartDataType is null only while logged out, which makes
 * calcTotalPrice, pageRefresh and performRemoveGoods return early. mRequestCartDataType records
 * which tab the pending cart request was sent for. mSettlementDataList stays non-empty while a
 * settlement is in progress and blocks a second one until clearSettlementData nulls it.
 */
@ActivityScope
public class ShoppingCartPresenter extends RefreshPresenter<ShoppingCartData, HomeContract.ShoppingCartView, HomeContract.Model> implements HomeContract.ShoppingCartPresenter {

    //购物车的数据类型
    private Goods.DataType mCartDataType;
    //请求中的购物车数据类型
    private Goods.DataType mRequestCartDataType;
    //普通经销商的购物车数据
    private List<ShoppingCartItem> mNormalRetailerDataList;
    //内部员工的购物车数据
    private List<ShoppingCartItem> mInnerStaffDataList;
    //购物车商品结算数据
    private List<ShoppingCartItem> mSettlementDataList;
    //页面当前是否隐藏
    private boolean mCurHidden;
    //内部员工的标识
    private boolean mInnerStaffUserFlag;

    /**
     * 购物车
     */
    @Inject
    public ShoppingCartPresenter(HomeContract.ShoppingCartView rootView, HomeContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first load goes through pageInitial, which starts the inner-staff check that leads
        // to the first cart request.
        pageInitial();
    }

    @Override
    protected ClientBizType[] getRawBizType() {
        // Gives the RefreshPresenter base the cart-list and inner-staff-check request types.
        return new ClientBizType[]{ClientBizType.SHOPPING_CART_DATA, ClientBizType.CHECK_IS_INNER_STAFF};
    }

    /**
     * 页面初始化
     */
    private void pageInitial() {
        // Logged out: show the logged-out state and drop the tab and both caches, so later calls
        // that test mCartDataType return early.
        if (!getLoginState()) {
            mRootView.initViewState(false, null);
            mCartDataType = null;
            mNormalRetailerDataList = null;
            mInnerStaffDataList = null;
            mInnerStaffUserFlag = false;
            clearSettlementData();
            return;
        }
        mRootView.initViewState(true, getLoginUser());

        //内部员工相关的重置
        resetInnerStaffAbout();
        //检查用户是否是内部员工
        checkIsInnerStaff();
        // Drops any half-finished settlement so the next settlement call is not ignored.
        clearSettlementData();
    }

    /**
     * 重置内部员工相关
     */
    private void resetInnerStaffAbout() {
        // Caches the current staff flag so onPostCheckIsInnerStaff can spot a change, and starts
        // again on the normal-retailer tab with empty caches.
        mInnerStaffUserFlag = getLoginUser().isInnerStaff();
        mCartDataType = Goods.DataType.NORMAL_RETAILER;
        mNormalRetailerDataList = new ArrayList<>();
        mInnerStaffDataList = new ArrayList<>();
        mRootView.setInnerStaffMode(mInnerStaffUserFlag);
    }

    @Override
    public void delGoods(List<ShoppingCartItem> delList) {
        // The result arrives in onNetSuccess under DEL_SHOPPING_CART_GOODS, which removes the
        // returned items from the view.
        ShoppingCartParam param = ShoppingCartParam.createByDelGoods(delList);
        mModel.delShoppingCartGoods(param, this);
    }

    @Override
    public void settlement(List<ShoppingCartItem> selectList) {
        // Ignores an empty selection, and ignores a new call while an earlier settlement list is
        // still set, so a double tap sends one request.
        if (ConditionUtil.isNullOrZero(selectList) || !ConditionUtil.isNullOrZero(mSettlementDataList)) {
            return;
        }
        // Copied so later changes to the caller's selection do not alter what is settled.
        mSettlementDataList = new ArrayList<>(selectList);
        List<String> goodsIdList = new ArrayList<>();
        for (ShoppingCartItem shoppingCartItem : mSettlementDataList) {
            goodsIdList.add(shoppingCartItem.getGoods().getGoodsId());
        }
        // The current goods states come back under GET_GOODS_LIST_BY_IDS to
        // onPostCheckSettlementData; on failure onNetFailed clears the settlement list.
        GoodsParam param = GoodsParam.createByGetGoodsListByIds(goodsIdList);
        mModel.getGoodsListByIds(param, this);
    }

    /**
     * 校验结算数据
     *
     * @param goodsList 当前购物车商品列表
     */
    private void onPostCheckSettlementData(final List<Goods> goodsList) {
        // The user may have logged out while the request ran, so the page is reset instead of
        // settling.
        if (!getLoginState()) {// 未登录
            pageInitial();
            return;
        }

        if (ConditionUtil.isNullOrZero(mSettlementDataList)
                || ConditionUtil.isNullOrZero(goodsList)) {// 商品已全部失效
            clearSettlementData();
            return;
        }

        //检查结算数据中是否有已下架的商品
        final List<Goods> offSaleGoodsList = new ArrayList<>();
        // Only returned goods with state OFF_SALE are collected; with none, the whole selection
        // goes straight to the order page.
        for (Goods goods : goodsList) {
            if (goods.getGoodsState() == Goods.State.OFF_SALE) {
                offSaleGoodsList.add(goods);
            }
        }
        if (offSaleGoodsList.size() == 0) {//结算数据有效
            toSubmitOrderPage();
            return;
        }

        //结算数据中有已下架的商品（商品状态改变）
        Context context = mRootView.getBaseActivity();
        // Without an activity no dialog can be shown, so the settlement is abandoned.
        if (context == null) {
            clearSettlementData();
            return;
        }
        // Only the confirm button acts: it removes the off-sale items and settles the rest.
        mRootView.showSimpleDialog(context.getString(R.string.tips), context.getString(R.string.cart_del_offsale_goods_tip), context.getString(R.string.confirm), null, false, false, new SimpleUiDialog.Callback() {
            @Override
            public void clickConfirm(View btn, @NonNull DialogCommand dialog) {
                dialog.dismiss();

                //移除购物车中已下架的商品
                List<ShoppingCartItem> delGoodsList = new ArrayList<>();//del list
                // Matches by goods id, so every settlement item with an off-sale id is collected;
                // for example two items both carrying goods id A both go.
                for (Goods offSaleGoods : offSaleGoodsList) {
                    for (ShoppingCartItem item : mSettlementDataList) {
                        if (offSaleGoods.getGoodsId().equals(item.getGoods().getGoodsId())) {
                            delGoodsList.add(item);
                        }
                    }
                }
                // Removed from the settlement list first so toSubmitOrderPage sees only on-sale
                // items; if none remain it just clears the settlement.
                mSettlementDataList.removeAll(delGoodsList);
                // Also removes them from the view, and reloads the tab if its cache is now empty.
                performRemoveGoods(delGoodsList);

                //结算逻辑
                toSubmitOrderPage();
            }

            @Override
            public void clickCancel(View btn, @NonNull DialogCommand dialog) {
            }

            @Override
            public void onPostShow(int actionId, @NonNull DialogCommand dialog) {
            }
        });
    }

    /**
     * 跳到下单页面
     */
    private void toSubmitOrderPage() {
        // Reached with an empty list when every selected item was off-sale.
        if (ConditionUtil.isNullOrZero(mSettlementDataList)) {
            clearSettlementData();
            return;
        }

        //跳到下单页面
        ArrayList<ShoppingCartItem> list = new ArrayList<>(mSettlementDataList);
        // The copy is taken before clearing because clearing nulls the field; clearing before
        // routing lets a later settlement start.
        clearSettlementData();
        Intent intent = new Intent();
        intent.putExtra("key_customcard_submit_type", SubmitOrderPresenter.PAGEFROM.SHOPPINGCARD);
        // The list goes as an ArrayList, which matches the Serializable overload of putExtra.
        intent.putExtra("key_customcard_submit_shoppingcards", list);
        mRootView.routing("/ui/order/SubmitOrderActivity", intent, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Read by onEventBusReceive, which reinitializes on event 2147483637 only while a fragment
        // view is hidden.
        mCurHidden = hidden;
        if (!mModel.getLoginState()) {
            return;
        }
    }

    @Override
    public void calcTotalPrice() {
        // There is no tab while logged out, so there is nothing to total.
        if (mCartDataType == null) {
            return;
        }

        // Copies the current tab's cache; a null cache leaves the copy empty and the total shows
        // 0.0.
        List<ShoppingCartItem> dataList = new ArrayList<>();
        switch (mCartDataType) {
            case NORMAL_RETAILER:
                if (mNormalRetailerDataList != null) {
                    dataList.addAll(mNormalRetailerDataList);
                }
                break;
            case INNER_STAFF:
                if (mInnerStaffDataList != null) {
                    dataList.addAll(mInnerStaffDataList);
                }
                break;
        }

        if (ConditionUtil.isNullOrZero(dataList)) {
            mRootView.setTotalPrice("0.0");
            return;
        }

        //计算总价
        BigDecimal result = new BigDecimal("0.0");
        // Only selected items count, each as discount price times count; for example 2.50 × 3 plus
        // 1.20 × 1 gives 8.70, and unselected items add nothing.
        for (ShoppingCartItem data : dataList) {
            if (data.isSelected()) {
                BigDecimal temp = data.getGoods().getDiscountPriceAsBigDecimal().multiply(data.getGoodsCountAsBigDecimal());
                result = result.add(temp);
            }
        }
        // toPlainString keeps the shown total free of exponent notation.
        mRootView.setTotalPrice(result.toPlainString());
    }

    @Override
    public void modifyGoodsCount(ShoppingCartItem cartItem, boolean increase) {
        // The count is changed before the request so the view updates at once; onNetFailed
        // reverses it, so 3 raised to 4 goes back to 3 on failure.
        cartItem.setGoodsCount(increase ? String.valueOf(cartItem.getGoodsCountAsInt() + 1) : String.valueOf(cartItem.getGoodsCountAsInt() - 1));
        ShoppingCartParam param = ShoppingCartParam.createByModifyGoodsCount(cartItem, increase);
        mModel.shoppingCartUpdate(param, this);
    }

    @Override
    public boolean handleClickBack(View view) {
        // In edit mode, back leaves edit mode through onClickEdit and consumes the press;
        // otherwise false lets the caller handle back.
        if (mRootView.isEditMode()) {
            mRootView.onClickEdit();
            return true;
        }
        return false;
    }

    @Override
    public void checkIsInnerStaff() {
        if (!getLoginState()) {// 未登录
            return;
        }
        // Success goes to onPostCheckIsInnerStaff, which then refreshes the cart.
        mModel.checkIsInnerStaff(this);
    }

    private void onPostCheckIsInnerStaff() {
        if (!getLoginState()) {// 未登录
            pageInitial();
            return;
        }
        boolean currentIsInnerStaff = getLoginUser().isInnerStaff();
        // If the staff flag changed since the last reset, the tab and both caches are reset and
        // the data marked as not loaded before refreshing.
        if (mInnerStaffUserFlag != currentIsInnerStaff) {
            resetInnerStaffAbout();
            setDataSuccessFlag(false);
        }
        pageRefresh();
    }

    @Override
    public void changeCartDataType(Goods.DataType dataType) {
        // Ignored when logged out, for null, or when that tab is already shown, so a repeated tap
        // sends nothing.
        if (!getLoginState() || dataType == null || mCartDataType == dataType) {
            return;
        }

        mRootView.resetEditMode();
        mCartDataType = dataType;
        switch (mCartDataType) {
            case NORMAL_RETAILER:
                // An empty cache shows an empty list and reloads through the inner-staff check; a
                // cached list is shown with no request at all.
                if (ConditionUtil.isNullOrZero(mNormalRetailerDataList)) {
                    setDataSuccessFlag(false);
                    mRootView.showData(ShoppingCartData.createByGetShoppingList(null));
                    checkIsInnerStaff();
                } else {
                    mRootView.showData(ShoppingCartData.createByGetShoppingList(mNormalRetailerDataList));
                    mRootView.emptyView(false);
                }
                break;
            case INNER_STAFF:
                if (ConditionUtil.isNullOrZero(mInnerStaffDataList)) {
                    setDataSuccessFlag(false);
                    mRootView.showData(ShoppingCartData.createByGetShoppingList(null));
                    checkIsInnerStaff();
                } else {
                    mRootView.showData(ShoppingCartData.createByGetShoppingList(mInnerStaffDataList));
                    mRootView.emptyView(false);
                }
                break;

        }
    }

    @Override
    public void pageRefresh(Object... objects) {
        // Without a login or a tab there is nothing to request.
        if (!getLoginState() || mCartDataType == null) {
            return;
        }
        super.pageRefresh(objects);

        // Users not flagged as inner staff always get the normal-retailer cart whatever the tab;
        // for example a non-staff user on INNER_STAFF sets mRequestCartDataType to
        // NORMAL_RETAILER, so the reply fills mNormalRetailerDataList.
        mRequestCartDataType = mInnerStaffUserFlag ? mCartDataType : Goods.DataType.NORMAL_RETAILER;
        if (mInnerStaffUserFlag) {
            switch (mCartDataType) {
                case NORMAL_RETAILER:
                    mModel.getShoppingCartData(ShoppingCartParam.createByGetCartDataNormalRetailer(), this);
                    break;
                case INNER_STAFF:
                    mModel.getShoppingCartData(ShoppingCartParam.createByGetCartDataInnerStaff(), this);
                    break;
            }
        } else {
            mModel.getShoppingCartData(ShoppingCartParam.createByGetCartDataNormalRetailer(), this);
        }
    }

    @Override
    protected boolean refreshDataIsEmpty(ClientBizType bizType, ShoppingCartData data) {
        // A cart whose item list is null or empty also counts as empty.
        return super.refreshDataIsEmpty(bizType, data) || ConditionUtil.isNullOrZero(data.getShoppingCartList());
    }

    @Override
    protected ShoppingCartData getRefreshData4Show(ClientBizType bizType, BaseClientData responseData) {
        // The response is stored in the cache of the tab that sent the request. If the user has
        // switched tabs in between, the current tab's own cache is shown again instead.
        if (mCartDataType == null || bizType != ClientBizType.SHOPPING_CART_DATA) {
            // Only cart-list replies are cached and shown; other types, or a logged-out state,
            // return null.
            return null;
        }

        ShoppingCartData shoppingCartData = (ShoppingCartData) responseData;
        // The reply goes to the cache of the tab recorded in pageRefresh.
        switch (mRequestCartDataType) {
            case NORMAL_RETAILER:
                mNormalRetailerDataList = shoppingCartData.getShoppingCartList();
                break;
            case INNER_STAFF:
                mInnerStaffDataList = shoppingCartData.getShoppingCartList();
                break;
        }
        if (mRequestCartDataType != mCartDataType) {
            return ShoppingCartData.createByGetShoppingList(mCartDataType == Goods.DataType.INNER_STAFF ? mInnerStaffDataList : mNormalRetailerDataList);
        }
        return shoppingCartData;
    }

    @Override
    public void onEventBusReceive(Message event) {
        // Events before creation or after destruction are ignored.
        if (!getCreatedFlag() || getDestroyFlag()) {
            return;
        }

        // 需要重新初始化页面的事件
        switch (event.what) {
            case 2147483636:
            case 2147483645:
            case 2147483646:
                pageInitial();
                return;

            case 2147483637:
                // This code reinitializes only when the view is a fragment that is currently
                // hidden, using mCurHidden from onHiddenChanged.
                if (!(mRootView.isFragment() && mCurHidden)) {
                    return;
                }
                pageInitial();
                return;
        }
    }

    /**
     * 清除结算数据
     */
    private void clearSettlementData() {
        if (mSettlementDataList != null) {
            mSettlementDataList = null;
        }
    }

    @Override
    public void retryNetWork() {
        // Retry restarts at the inner-staff check, so the staff flag is refreshed before the cart
        // is requested again.
        checkIsInnerStaff();
    }

    @Override
    public void onNetStart(ClientBizType bizType, Object... objects) {
        if (getDestroyFlag()) {
            return;
        }

        switch (bizType) {
            // Count changes show no loading view; deletes and the goods-by-id check show one;
            // other types use the base handling.
            case SHOPPING_CART_GOODS_PLUS:
            case SHOPPING_CART_GOODS_MIN:
                break;
            case DEL_SHOPPING_CART_GOODS:
            case DEL_SHOPPING_CART_OFFSALE_GOODS:
            case GET_GOODS_LIST_BY_IDS:
                mRootView.loadingView(true, R.string.loading);
                break;
            default:
                super.onNetStart(bizType, objects);
                break;
        }
    }

    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData responseData) {
        if (getDestroyFlag()) {
            return;
        }

        switch (bizType) {
            case SHOPPING_CART_GOODS_PLUS:
            case SHOPPING_CART_GOODS_MIN:
                // The server's handled item is passed to the view, then the total is recomputed
                // with the new count.
                mRootView.postModifyGoodsCount(((ShoppingCartData) responseData).getHandledCartItem());
                calcTotalPrice();
                break;
            case DEL_SHOPPING_CART_GOODS:
                // Uses the deleted list from the reply, not the list the caller passed to
                // delGoods.
                performRemoveGoods(((ShoppingCartData) responseData).getDelGoodsList());
                mRootView.showToast(R.string.delete_success);
                break;
            case GET_GOODS_LIST_BY_IDS:
                onPostCheckSettlementData(((GoodsData) responseData).getGoodsList());
                break;
            case CHECK_IS_INNER_STAFF:
                onPostCheckIsInnerStaff();
                break;
            default:
                super.onNetSuccess(bizType, responseData);
                break;
        }
    }

    private void performRemoveGoods(List<ShoppingCartItem> delDataList) {
        // The view removes the items first; then, if the current tab's cache is null or empty,
        // edit mode is left and the tab reloaded.
        mRootView.removeGoods(delDataList);
        if (mCartDataType == null) {
            return;
        }

        List<ShoppingCartItem> remainDataList;
        switch (mCartDataType) {
            case NORMAL_RETAILER:
                remainDataList = mNormalRetailerDataList;
                break;
            case INNER_STAFF:
                remainDataList = mInnerStaffDataList;
                break;
            default:
                return;
        }

        //remainDataAllIsDel
        if (ConditionUtil.isNullOrZero(remainDataList)) {
            mRootView.resetEditMode();
            pageRefresh();
        }
    }

    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError error, Object... objects) {
        if (getDestroyFlag()) {
            return;
        }

        switch (bizType) {
            case SHOPPING_CART_GOODS_PLUS:
            case SHOPPING_CART_GOODS_MIN:
                // The request's ShoppingCartData, passed as the first extra, carries the item to
                // roll back: a PLUS failure subtracts one and a MIN failure adds one.
                if (objects != null && objects.length > 0 && objects[0] instanceof ShoppingCartData) {
                    ShoppingCartItem cartItem = ((ShoppingCartData) objects[0]).getHandledCartItem();
                    cartItem.setGoodsCount(bizType == ClientBizType.SHOPPING_CART_GOODS_PLUS ?
                            String.valueOf(cartItem.getGoodsCountAsInt() - 1) :
                            String.valueOf(cartItem.getGoodsCountAsInt() + 1));
                    mRootView.postModifyGoodsCount(cartItem);
                }
                break;

            case DEL_SHOPPING_CART_GOODS:
            case DEL_SHOPPING_CART_OFFSALE_GOODS:
                break;

            case GET_GOODS_LIST_BY_IDS:
                // A failed goods check ends the settlement so the next one is not blocked.
                clearSettlementData();
                break;
            default:
                // Other types go to the base and return, so the toast below is shown only for the
                // types listed here.
                super.onNetFailed(bizType, error, objects);
                return;
        }

        mRootView.showToast(error.msg());
    }

    @Override
    public void onNetFinish(ClientBizType bizType, Object... objects) {
        if (getDestroyFlag()) {
            return;
        }

        switch (bizType) {
            case SHOPPING_CART_GOODS_PLUS:
            case SHOPPING_CART_GOODS_MIN:
            case DEL_SHOPPING_CART_GOODS:
            case DEL_SHOPPING_CART_OFFSALE_GOODS:
            case GET_GOODS_LIST_BY_IDS:
                // Hides the loading view for every type started above, including count changes
                // that never showed one.
                mRootView.loadingView(false, R.string.loading);
                break;
            default:
                super.onNetFinish(bizType, objects);
                break;
        }
    }
}
