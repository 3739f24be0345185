/*
 * Loads and edits the shopping cart shown in ShoppingCartFragment through a CartService model. A
 * load first fetches normal goods, ten per page, into one group of status 1. When a short or empty
 * page shows they are exhausted, it fetches expired goods in one request into a trailing group of
 * status 2, which it also keeps in cart. clearInvalidGoods deletes every item of that kept group
 * and drops the first status 2 group from the adapter. deleteCartItems deletes chosen ids and lets
 * CartRefreshCallback reload. page and loading are shared between calls and their reply callbacks.
 */
package app.card.presenter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zendenor.pelvoto.mcs.card.shoppingcart.ShoppingCartActivity;
import com.zendenor.pelvoto.mcs.card.shoppingcart.ShoppingCartFragment;
import com.zendenor.pelvoto.mcs.card.shoppingcart.ShoppingCartFragment.CartType;

import app.activity.CartService;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.handler.marker.GoodsMarkerU;
import app.handler.marker.GoodsMarkerJ;
import app.handler.marker.GoodsMarkerK;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.OrderGroup;
import app.order.model.OrderGroup.CartItem;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartPresenter implements GoodsMarkerJ {
    /**
     * The expired goods group from the last loadExpiredGoods reply; clearInvalidGoods deletes its
     * ids. It stays null until that reply arrives.
     */
    public OrderGroup cart;
    /**
     * Type given to the latest loadNormalGoods call.
     */
    public int cartType;
    /**
     * Count of normal-goods pages that returned items; 0 means the next load asks for page 1 and
     * rebuilds the list instead of appending.
     */
    public int page;
    /**
     * True from a loadNormalGoods request until one of its callbacks runs.
     */
    public boolean loading;

    public GoodsMarkerU model;
    public GoodsMarkerK view;

    public ShoppingCartPresenter(GoodsMarkerK shoppingCartView) {
        this.page = 0;
        this.loading = false;
        this.view = shoppingCartView;
        this.model = new CartService();
    }

    public void clearInvalidGoods() {
        OrderGroup orderGroup = this.cart;
        // Without a kept expired group, or with no items in it, no request is sent.
        if (orderGroup != null) {
            List<CartItem> goodsList = orderGroup.getGoodsList();
            if (CommonUtils.isNotEmpty(goodsList)) {
                ArrayList<String> arrayList = new ArrayList<>();
                for (CartItem cartItem : goodsList) {
                    arrayList.add(cartItem.getId());
                }
                ((CartService) this.model).deleteCartItems(arrayList, new ResponseCallback2
                    <Boolean>() {
                    @Override // app.activity.ResponseCallback2
                    public void onErrorResponse(int code, String message) {
                        DebugLog.error(ApiClient.handleErrorForView(ShoppingCartPresenter.this.view, code, message));
                    }

                    @Override // app.activity.ResponseCallback2
                    public void onNetErrorResponse(ApiException apiException) {
                        DebugLog.error(ApiClient.parseErrorForView(ShoppingCartPresenter.this.view, apiException));
                    }

                    @Override // app.activity.ResponseCallback2
                    public void onSuccessResponse(Boolean success) {
                        if (success) {
                            ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) ShoppingCartPresenter.this.view;
                            CommonUtils.showToast(shoppingCartFragment.context, "清空失效商品成功");
                            List<OrderGroup> list = shoppingCartFragment.cartAdapter.goodsGroups;
                            if (CommonUtils.isNotEmpty(list)) {
                                // Finds the first group with status 2, the status loadExpiredGoods
                                // gives its group, and sets i to -1 when there is none.
                                int i = 0;
                                while (true) {
                                    if (i >= list.size()) {
                                        i = -1;
                                        break;
                                    } else if (list.get(i).getStatus() == 2) {
                                        break;
                                    } else {
                                        i++;
                                    }
                                }
                                if (i != -1) {
                                    list.remove(i);
                                    shoppingCartFragment.cartAdapter.notifyDataSetChanged();
                                }
                            }
                            // Runs after the removal so the empty state reflects the list without
                            // the expired group; a false reply changes nothing.
                            shoppingCartFragment.updateEmptyState();
                        }
                    }
                });
            }
        }
    }

    public void deleteCartItems(List<String> list) {
        // An empty id list sends no request.
        if (CommonUtils.isNotEmpty(list)) {
            ((CartService) this.model).deleteCartItems(list, new CartRefreshCallback(this, list));
        }
    }

    public void loadNormalGoods(final int type) {
        this.cartType = type;
        this.loading = true;
        ((CartService) this.model).fetchCartList(this.page + 1, 10, type, 0, new  ResponseCallback2<List<CartItem>>() {
            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(ShoppingCartPresenter.this.view, code, message));
                ((ShoppingCartFragment) ShoppingCartPresenter.this.view).onRefreshFailed();
                // Every callback clears loading, so it stays true only while this request is
                // pending.
                ShoppingCartPresenter.this.loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException apiException) {
                DebugLog.error(ApiClient.parseErrorForView(ShoppingCartPresenter.this.view, apiException));
                ((ShoppingCartFragment) ShoppingCartPresenter.this.view).onRefreshFailed();
                ShoppingCartPresenter.this.loading = false;
            }

            @Override
            public void onSuccessResponse(List<CartItem> list) {
                // Expired goods use type 1 for the Retail cart and 2 for any other cart type.
                byte expiredType = 1;
                // Decided before page is incremented, so a successful first page still rebuilds.
                // For example, page 0 requests page 1, 10 items raise page to 1, and the next call
                // requests page 2 as an append.
                boolean isAppend = ShoppingCartPresenter.this.page > 0;
                if (CommonUtils.isNotEmpty(list)) {
                    // An empty page does not advance page, so the same page is requested again
                    // next time.
                    ShoppingCartPresenter.this.page++;
                }
                // A page already loaded before this request means an append: items join group 0,
                // which must already exist from the first page.
                if (isAppend) {
                    ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) ShoppingCartPresenter.this.view;
                    if (shoppingCartFragment == null) {
                        throw null;
                    }
                    // a page shorter than the page size (10) means all normal goods are loaded
                    boolean canLoadExpiredGoods = false;
                    if (!CommonUtils.isEmpty(list)) {
                        shoppingCartFragment.cartAdapter.goodsGroups.get(0).getGoodsList().addAll(list);
                        shoppingCartFragment.cartAdapter.notifyDataSetChanged();
                        if (list.size() < 10) {
                            canLoadExpiredGoods = true;
                        }
                    } else {
                        // An empty append page also ends the normal goods.
                        canLoadExpiredGoods = true;
                    }
                    if (canLoadExpiredGoods) {
                        shoppingCartFragment.isLoading = true;
                        DebugLog.error("加载完成, 开始请求过期商品");
                        GoodsMarkerJ shoppingCartPresenter = shoppingCartFragment.presenter;
                        if (shoppingCartFragment.mType != CartType.Retail) {
                            expiredType = 2;
                        }
                        ((ShoppingCartPresenter) shoppingCartPresenter).loadExpiredGoods(expiredType);
                    }
                    // Selection is recomputed from group 0 after every append, whether or not
                    // items were added.
                    shoppingCartFragment.updateSelection(shoppingCartFragment.cartAdapter.goodsGroups.get(0));
                } else {
                    OrderGroup orderGroup = new OrderGroup();
                    orderGroup.setType(type);
                    orderGroup.setStatus(1);
                    orderGroup.setGoodsList(list);
                    ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) ShoppingCartPresenter.this.view;
                    // The first page replaces every group, including any earlier expired group, so
                    // a refresh starts from one normal group.
                    shoppingCartFragment.cartAdapter.goodsGroups.clear();
                    shoppingCartFragment.cartAdapter.goodsGroups.add(orderGroup);
                    shoppingCartFragment.cartAdapter.notifyDataSetChanged();
                    shoppingCartFragment.expandableListView.expandGroup(0);
                    List<CartItem> goodsList = orderGroup.getGoodsList();
                    // The cart view replaces the recommendation view only when the first page has
                    // items; otherwise their visibility is left as it was.
                    if (CommonUtils.isNotEmpty(goodsList)) {
                        shoppingCartFragment.cartView.setVisibility(View.VISIBLE);
                        shoppingCartFragment.recommendView.setVisibility(View.INVISIBLE);
                    }
                    // A null or short first page, for example 7 items, means there are no more
                    // normal pages, so expired goods load next and their reply ends the refresh. A
                    // full page of 10 ends the refresh here, with a toast or by showing content.
                    if (goodsList == null || goodsList.size() < 10) {
                        shoppingCartFragment.isLoading = true;
                        GoodsMarkerJ shoppingCartPresenter = shoppingCartFragment.presenter;
                        if (shoppingCartFragment.mType != CartType.Retail) {
                            expiredType = 2;
                        }
                        ((ShoppingCartPresenter ) shoppingCartPresenter).loadExpiredGoods(expiredType);
                    } else if (shoppingCartFragment.refreshLayout.isRefreshing()) {
                        shoppingCartFragment.setRefreshing(false);
                        CommonUtils.showToast(shoppingCartFragment.context, "刷新成功");
                    } else {
                        shoppingCartFragment.promptLayout.showContent();
                    }
                    shoppingCartFragment.updateSelection(orderGroup);
                }
                // Cleared after the view updates of either branch.
                ShoppingCartPresenter.this.loading = false;
            }
        });
    }


    public void loadExpiredGoods(final int type) {
        ((CartService) this.model).fetchCartList(1, 1000, type, 1, new ResponseCallback2
            <List<CartItem>>() {

            @Override
            public void onErrorResponse(int code, String message) {
                // Failure is logged and ends the refresh through onRefreshFailed, but loading is
                // not touched here.
                DebugLog.error(ApiClient.handleErrorForView(ShoppingCartPresenter.this.view, code, message));
                ((ShoppingCartFragment) ShoppingCartPresenter.this.view).onRefreshFailed();
            }

            @Override
            public void onNetErrorResponse(ApiException apiException) {
                DebugLog.error(ApiClient.parseErrorForView(ShoppingCartPresenter.this.view, apiException));
                ((ShoppingCartFragment) ShoppingCartPresenter.this.view).onRefreshFailed();
            }

            @Override
            public void onSuccessResponse(List<CartItem> list) {
                OrderGroup orderGroup = new OrderGroup();
                orderGroup.setType(type);
                orderGroup.setStatus(2);
                orderGroup.setGoodsList(list);
                ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) ShoppingCartPresenter.this.view;
                // Ends a pull-to-refresh with a toast, or else switches the prompt layout to
                // content.
                if (shoppingCartFragment.refreshLayout.isRefreshing()) {
                    shoppingCartFragment.setRefreshing(false);
                    CommonUtils.showToast(shoppingCartFragment.context, "刷新成功");
                } else {
                    shoppingCartFragment.promptLayout.showContent();
                }
                // Appended after the normal group, so it is the last group and index size - 1
                // expands it; with one normal group it lands at index 1.
                shoppingCartFragment.cartAdapter.goodsGroups.add(orderGroup);
                shoppingCartFragment.cartAdapter.notifyDataSetChanged();
                shoppingCartFragment.expandableListView.expandGroup(shoppingCartFragment.cartAdapter.goodsGroups.size() - 1);
                shoppingCartFragment.updateEmptyState();
                FragmentActivity activity = shoppingCartFragment.getActivity();
                if (activity instanceof ShoppingCartActivity) {
                    ShoppingCartActivity shoppingCartActivity = (ShoppingCartActivity) activity;
                    CartType cartType = shoppingCartFragment.mType;
                    boolean cartIsEmpty = shoppingCartFragment.mCartIsEmpty;
                    // The host's right text view changes only when this fragment's type matches
                    // that of the fragment at the current tab, so a background tab cannot toggle
                    // it. It is hidden when the cart is empty.
                    if (cartType == shoppingCartActivity.fragments.get(shoppingCartActivity.tabIndex).mType) {
                        shoppingCartActivity.rightTextView.setVisibility(cartIsEmpty ? View.GONE : View.VISIBLE);
                    }
                }
                // Stored last, so clearInvalidGoods deletes this group's items.
                ShoppingCartPresenter.this.cart = orderGroup;
            }
        });
    }
}
