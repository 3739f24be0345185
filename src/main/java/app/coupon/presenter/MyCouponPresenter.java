/*
 * Loads the user's own coupons into a MyCouponActivity, ten per page, by calling the history
 * service with the fixed type 3. page counts non-empty pages received. loading keeps refresh from
 * starting a second request until a callback clears it on success or either kind of error.
 */
package app.coupon.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.coupon.MyCouponActivity;

import app.activity.CouponService2;
import app.activity.ResponseCallback2;
import app.order.model.Coupon;
import app.coupon.CouponItemListView;
import app.coupon.CouponMarker;
import app.coupon.CouponPagingConfig;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;

import java.util.List;

public class MyCouponPresenter implements CouponPagingConfig {
    public CouponMarker api;
    public CouponItemListView view;
    /**
     * Advances only when a non-empty page arrives. getPageIndex returns it.
     */
    public int page = 0;
    public boolean loading = false;


    public MyCouponPresenter(CouponItemListView view) {
        this.view = view;
        api = CouponService2.getInstance();
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    public void refresh() {
        if (loading) return;
        loadPage();
    }

    public void loadPage() {
        // The request asks for page + 1 with size 10 and type 3, and page itself is left unchanged
        // until the reply arrives.
        loading = true;
        ((CouponService2) api).getCouponHistory(page + 1, 10, 3, new ResponseCallback2<List<Coupon>>() {
            @Override
            public void onSuccessResponse(List<Coupon> response) {
                ((BaseActivity) view).finishRefresh();
                if (CommonUtils.isNotEmpty(response)) {
                    // With page at 1, a reply of 10 items makes it 2 and appends them. A later
                    // reply of 3 makes it 3, appends, and calls hideEmptyView since 3 is below 10.
                    if (++page > 1) {
                        MyCouponActivity activity = (MyCouponActivity) view;
                        activity.refreshView.setLoading(false);
                        activity.adapter.addItems(response);
                        if (response.size() < 10) {
                            ((MyCouponActivity) view).hideEmptyView();
                        }
                    } else {
                        ((MyCouponActivity) view).adapter.setItems(response);
                    }
                } else {
                    // An empty reply after earlier pages calls hideEmptyView. An empty first reply
                    // calls hideLoading.
                    if (page > 0) {
                        ((MyCouponActivity) view).hideEmptyView();
                    } else {
                        ((MyCouponActivity) view).hideLoading();
                    }
                }
                loading = false;
            }

            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                ((MyCouponActivity) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((MyCouponActivity) view).setLoadErrorRetry();
                loading = false;
            }
        });

    }

}
