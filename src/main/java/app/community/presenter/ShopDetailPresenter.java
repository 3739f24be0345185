/*
 * Pages through one shop's discount posts for the shop detail activity. requestPage stores the
 * shop id and builds a map for page+1 with size 10 and shop_id. It sends the map to
 * /wisdom/shop/discount through ApiClient.getHttpClient(), wrapping the inner callback in a
 * ResponseCallback. On success the callback writes into the activity's activityAdapter, which
 * ShopDetailCallback creates before it first calls requestPage. Both error paths log, clear
 * isLoading and call showProgress on the activity. loadMore repeats the request for the stored
 * shop id unless a request is pending.
 */
package app.community.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.favour.community.CommunityShopDetailActivity;

import app.activity.ResponseCallback;
import app.activity.ResponseCallback2;
import app.activity.ShopService;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ShopPost;
import favour.community.contract.ModelContract;
import favour.community.contract.ShopDetailPresenterContract;
import favour.community.contract.ShopView;

import java.util.HashMap;
import java.util.List;

/**
 * 商铺详情presenter
 */
public class ShopDetailPresenter implements ShopDetailPresenterContract {
    /**
     * Pages loaded so far. ShopDetailCallback sets it back to 0 whenever the detail reloads.
     */
    public int page = 0;
    /**
     * Set when a request starts and cleared on every outcome, so that loadMore drops overlapping
     * calls.
     */
    public boolean isLoading = false;

    public ModelContract model;
    public ShopView view;

    /**
     * Kept so that loadMore can fetch the next page of the same shop.
     */
    public String shopId;

    public ShopDetailPresenter(ShopView view) {
        this.view = view;
        this.model = ShopService.getInstance();
    }

    @Override
    public int getPageSize() {
        // Fixed at 10, matching the page_size literal sent in requestPage.
        return 10;
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    public void requestPage(String shopId) {
        isLoading = true;
        this.shopId = shopId;
        // For example, right after the detail callback resets page to 0, this asks for page 1.
        int requestPage = page + 1;
        ResponseCallback2<List<ShopPost>> callback = new ResponseCallback2<List<ShopPost>>() {
            @Override
            public void onSuccessResponse(List<ShopPost> data) {
                isLoading = false;
                ((BaseActivity) view).finishRefresh();
                if (CommonUtils.isNotEmpty(data)) {
                    page++;
                    // page equal to 1 after the increment replaces the adapter data. Later pages
                    // stop the loading footer and append.
                    if (page > 1) {
                        ((CommunityShopDetailActivity) view).refreshView.setLoading(false);
                        ((CommunityShopDetailActivity) view).activityAdapter.addItems(data);
                    } else {
                        ((CommunityShopDetailActivity) view).activityAdapter.setData(data);
                    }
                } else {
                    // An empty response after earlier pages hides the empty view, while an empty
                    // first page shows it.
                    if (page > 0) {
                        ((CommunityShopDetailActivity) view).hideEmptyView();
                    } else {
                        ((CommunityShopDetailActivity) view).showEmptyView();
                    }
                }
            }

            @Override
            public void onNetErrorResponse(ApiException apiException) {
                DebugLog.error(ApiClient.parseErrorForView(view, apiException));
                // page is not advanced, so the next attempt asks for the same page.
                isLoading = false;
                ((CommunityShopDetailActivity) view).showProgress();
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                DebugLog.error(ApiClient.handleErrorForView(view, errorCode, errorMsg));
                isLoading = false;
                ((CommunityShopDetailActivity) view).showProgress();
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(requestPage));
        map.put("page_size", String.valueOf(10));
        map.put("shop_id", shopId);
        ApiClient.getHttpClient().request("/wisdom/shop/discount", map, new ResponseCallback((ShopService) model, callback));
    }

    public void loadMore() {
        // Returns early while a request is in flight.
        if (isLoading) {
            return;
        }
        requestPage(shopId);
    }
}
