/*
 * Loads the coupon center list into a CouponHomeActivity ten items per page and claims single
 * coupons by id. page counts the non-empty pages received so far. loading blocks a second list
 * request while one is pending, and every branch of the list callback clears it again. The view is
 * cast to both BaseActivity and CouponHomeActivity inside the callbacks, so it must be both.
 */
package app.coupon.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.coupon.CouponHomeActivity;

import app.activity.CouponService2;
import app.activity.DeleteBooleanHandler;
import app.activity.NoDataFallbackHandler;
import app.activity.ResponseCallback2;
import app.order.model.CouponInfo;
import app.coupon.CouponMarker;
import app.coupon.ReceiveListView;
import app.coupon.ReceivePagingConfig;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.helper.EventPoster;

import java.util.HashMap;
import java.util.List;

public class CouponHomePresenter implements ReceivePagingConfig {
    public CouponMarker api;
    public ReceiveListView view;
    /**
     * Starts at 0 and only grows when a non-empty page arrives. getPageIndex reports it.
     */
    public int page = 0;
    public boolean loading = false;


    public CouponHomePresenter(ReceiveListView view) {
        this.view = view;
        api = CouponService2.getInstance();
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    /**
     * Does not reset page, so it asks for the page after the last one loaded. It returns at once
     * while a list request is in flight.
     */
    public void refresh() {
        if (loading) return;
        loadPage();
    }

    public void loadPage() {
        loading = true;
        // Because page is only advanced in the success callback, an empty or failed reply leaves
        // it unchanged, and the next call asks for the same page again.
        int nextPage = page + 1;
        ResponseCallback2<List<CouponInfo>> callback = new ResponseCallback2<List<CouponInfo>>() {
            @Override
            public void onSuccessResponse(List<CouponInfo> response) {
                ((BaseActivity) view).finishRefresh();
                if (CommonUtils.isNotEmpty(response)) {
                    // With page at 0, the first non-empty reply makes it 1 and replaces the
                    // adapter's items. The next makes it 2 and appends. If that second page holds
                    // 7 items, fewer than the page size of 10, hideEmptyView is also called.
                    if (++page > 1) {
                        CouponHomeActivity activity = (CouponHomeActivity) view;
                        activity.refreshView.setLoading(false);
                        activity.adapter.addItems(response);
                        if (response.size() < 10) {
                            ((CouponHomeActivity) view).hideEmptyView();
                        }
                    } else {
                        ((CouponHomeActivity) view).adapter.setItems(response);
                    }
                } else {
                    // page > 0 means earlier pages are already shown, so hideEmptyView is called.
                    // With nothing loaded yet, hideLoading is called instead.
                    if (page > 0) {
                        ((CouponHomeActivity) view).hideEmptyView();
                    } else {
                        ((CouponHomeActivity) view).hideLoading();
                    }
                }
                loading = false;
            }

            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                ((CouponHomeActivity) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((CouponHomeActivity) view).setLoadErrorRetry();
                loading = false;
            }
        };
        CouponService2 service = (CouponService2) api;
        HashMap<String, String> map = new HashMap<>();
        // nextPage and 10 are passed with the keys "page" and "page_size" together with map, and
        // the GET to /center/coupon/list goes through a NoDataFallbackHandler that wraps the
        // callback.
        EventPoster.putPaging(nextPage, map, "page", 10, "page_size").get("/center/coupon/list", map, new NoDataFallbackHandler(service, callback));

    }


    /**
     * Posts the id to /coupon/get. Success shows a toast and calls onReload, a server error logs
     * and also reloads, and a network error only logs. Neither page nor loading is touched here.
     */
    public void receiveCoupon(String id) {
        ResponseCallback2<Boolean> callback = new ResponseCallback2<Boolean>() {

            @Override
            public void onSuccessResponse(Boolean response) {
                BaseActivity activity = (BaseActivity) view;
                CommonUtils.showToast(activity, "领取成功");
                ((CouponHomeActivity) view).onReload();
            }

            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                ((CouponHomeActivity) view).onReload();
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
            }
        };
        CouponService2 service = (CouponService2) api;
        HashMap<String, String> map = EventPoster.mapOf("id", id);
        ApiClient.getInstance().post("/coupon/get", map, new DeleteBooleanHandler(service, callback));
    }


    /**
     * Matches the 10 hard-coded in the request and in the short-page check of loadPage.
     */
    @Override
    public int getPageSize() {
        return 10;
    }
}
