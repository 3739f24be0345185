/*
 * Parameters for shopping-cart requests: fetching a cart of a given goods data type, adding a
 * goods item, changing an item's count, and deleting items. Each factory fills only its own fields
 * and leaves the rest null. Deleting off-sale goods also carries the cart list as it stood before
 * the deletion.
 */
package com.zendenor.pelvoto.mcs.lib.facade.params;

import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;

import java.util.List;

public class ShoppingCartParam {

    private Goods.DataType mCartDataType;
    private List<ShoppingCartItem> mToDelGoodsList;
    private ShoppingCartItem mTargetCartItem;
    //删除下架商品时的原购物车列表
    private List<ShoppingCartItem> mOriGoodsList;
    /**
     * Boxed so it can be null: null after the add factory, true or false after the count-change
     * factory, and null for all other factories. Unboxing the result of isPlusHandle into a
     * boolean throws NullPointerException when it is null.
     */
    private Boolean mPlusHandle;

    private ShoppingCartParam() {

    }

    public static ShoppingCartParam createByGetCartDataNormalRetailer() {
        ShoppingCartParam param = new ShoppingCartParam();
        param.mCartDataType = Goods.DataType.NORMAL_RETAILER;
        return param;
    }

    public static ShoppingCartParam createByGetCartDataInnerStaff() {
        ShoppingCartParam param = new ShoppingCartParam();
        param.mCartDataType = Goods.DataType.INNER_STAFF;
        return param;
    }

    /**
     * Builds a new cart item with just the goods id and a count of "1". mPlusHandle is set to
     * null, unlike in createByModifyGoodsCount.
     */
    public static ShoppingCartParam createByAddGoodsToCart(Goods targetGoods) {
        ShoppingCartParam param = new ShoppingCartParam();
        param.mTargetCartItem = new ShoppingCartItem();
        param.mTargetCartItem.setGoodsId(targetGoods.getGoodsId());
        param.mTargetCartItem.setGoodsCount("1");
        param.mPlusHandle = null;
        return param;
    }

    /**
     * Stores the caller's own item reference, so later changes to that item show through
     * getTargetCartItem. The boolean is boxed into mPlusHandle.
     */
    public static ShoppingCartParam createByModifyGoodsCount(ShoppingCartItem targetGoods, boolean plusHandle) {
        ShoppingCartParam param = new ShoppingCartParam();
        param.mTargetCartItem = targetGoods;
        param.mPlusHandle = plusHandle;
        return param;
    }

    public static ShoppingCartParam createByDelGoods(List<ShoppingCartItem> toDelGoodsList) {
        ShoppingCartParam param = new ShoppingCartParam();
        param.mToDelGoodsList = toDelGoodsList;
        return param;
    }

    /**
     * Both lists are stored as given; the delete list is read through getToDelGoodsList, just as
     * in createByDelGoods.
     */
    public static ShoppingCartParam createByDelOffSaleGoods(List<ShoppingCartItem> toDelGoodsList,
                                                            List<ShoppingCartItem> oriGoodsList) {
        ShoppingCartParam param = new ShoppingCartParam();
        param.mToDelGoodsList = toDelGoodsList;
        param.mOriGoodsList = oriGoodsList;
        return param;
    }

    public Goods.DataType getCartDataType() {
        return mCartDataType;
    }

    public List<ShoppingCartItem> getToDelGoodsList() {
        return mToDelGoodsList;
    }

    public List<ShoppingCartItem> getOriGoodsList() {
        return mOriGoodsList;
    }

    public ShoppingCartItem getTargetCartItem() {
        return mTargetCartItem;
    }

    public Boolean isPlusHandle() {
        return mPlusHandle;
    }
}
