/*
 * Carries the outcome of a shopping-cart request back to callers. Each static factory fills only
 * the fields its kind of request produces and leaves the rest null. The private constructor passes
 * a null biz type and a compare size of 0 to the paging base. Since getDataListSize never returns
 * less than 0, hasMore is true for every instance. hasData and getDataListSize both read the cart
 * list, so only results built by createByGetShoppingList or createByShoppingCartOffSaleDel can
 * report data.
 */
package com.zendenor.pelvoto.mcs.lib.facade.data;

import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BasePageListData;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;

import java.util.List;

public class ShoppingCartData extends BasePageListData {

    /**
     * Outcome of an update-cart post, read back through getHandleCartResult; it is null on objects
     * built by any other factory.
     */
    public enum HandleCartResult {
        SUCCESS, GOODS_OUT_STOCK, GOODS_OFF_SALE, OTHER_FAILED
    }

    private List<ShoppingCartItem> mShoppingCartList;
    private List<ShoppingCartItem> mDelGoodsList;
    private HandleCartResult mHandleCartResult;
    private ShoppingCartItem mHandledCartItem;

    private ShoppingCartData() {
        super(null, 0);
    }

    public static ShoppingCartData createByGetShoppingList(List<ShoppingCartItem> shoppingCartList) {
        ShoppingCartData shoppingCartData = new ShoppingCartData();
        // A null list leaves the field at its default null, so hasData returns false the same way
        // it does for an empty list.
        if (shoppingCartList != null) {
            shoppingCartData.mShoppingCartList = shoppingCartList;
        }
        return shoppingCartData;
    }

    public static ShoppingCartData createByShoppingCartDel(List<ShoppingCartItem> delGoodsList) {
        ShoppingCartData shoppingCartData = new ShoppingCartData();
        shoppingCartData.mDelGoodsList = delGoodsList;
        return shoppingCartData;
    }

    public static ShoppingCartData createByShoppingCartOffSaleDel(List<ShoppingCartItem> delGoodsList,
                                                                  List<ShoppingCartItem> remainGoodsList) {
        ShoppingCartData shoppingCartData = new ShoppingCartData();
        shoppingCartData.mDelGoodsList = delGoodsList;
        // The remaining goods become the cart list, so hasData and getDataListSize describe what
        // is left after the deletion, not what was deleted.
        shoppingCartData.mShoppingCartList = remainGoodsList;
        return shoppingCartData;
    }

    public static ShoppingCartData createByPostUpdateCart(HandleCartResult handleCartResult,
                                                          ShoppingCartItem handledCartItem) {
        ShoppingCartData shoppingCartData = new ShoppingCartData();
        shoppingCartData.mHandleCartResult = handleCartResult;
        shoppingCartData.mHandledCartItem = handledCartItem;
        return shoppingCartData;
    }

    public List<ShoppingCartItem> getShoppingCartList() {
        return mShoppingCartList;
    }

    public List<ShoppingCartItem> getDelGoodsList() {
        return mDelGoodsList;
    }

    public ShoppingCartItem getHandledCartItem() {
        return mHandledCartItem;
    }

    public HandleCartResult getHandleCartResult() {
        return mHandleCartResult;
    }

    @Override
    public boolean hasData() {
        // Uses ConditionUtil.isNullOrZero on the cart list, so a null list and an empty list both
        // count as no data.
        return !ConditionUtil.isNullOrZero(getShoppingCartList());
    }

    @Override
    public int getDataListSize() {
        // Checking hasData first avoids calling size on a null list; for example, a three-item
        // list yields 3 and a null list yields 0.
        return hasData() ? getShoppingCartList().size() : 0;
    }

}
