/*
 * Pages through coupon history of one type into a HistoryCouponFragment, ten items per page. page
 * counts non-empty pages received and loading blocks overlapping requests until a callback clears
 * it. toStatusCode turns a CouponType into the numeric type the history request takes.
 */
package app.coupon.presenter;

import com.zendenor.pelvoto.mcs.coupon.HistoryCouponFragment;

import app.activity.CouponService2;
import app.activity.ResponseCallback2;
import app.order.model.Coupon;
import app.coupon.CouponListView;
import app.coupon.CouponMarker;
import app.coupon.CouponPagingInfo;
import app.coupon.CouponType;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.ui.BaseFragment;

import java.util.List;

public class HistoryCouponPresenter implements CouponPagingInfo {
    public CouponMarker api;
    public CouponListView view;
    public int page = 0;
    public boolean loading = false;
    /**
     * Last type passed to loadPage. refresh reuses it, so it is 0 until loadPage has been called
     * once.
     */
    public int type;

    public HistoryCouponPresenter(CouponListView view) {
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
        // Like the other pagers, page is not reset, so this fetches page + 1 of the remembered
        // type.
        loadPage(type);
    }

    public void loadPage(int type) {
        loading = true;
        // Stored before the request so a later refresh repeats the same type even if this request
        // fails.
        this.type = type;
        ((CouponService2) api).getCouponHistory(page + 1, 10, type, new ResponseCallback2<List<Coupon>>() {
            @Override
            public void onSuccessResponse(List<Coupon> response) {
                ((BaseFragment) view).finishRefresh();
                if (CommonUtils.isNotEmpty(response)) {
                    // The first non-empty reply moves page from 0 to 1 and replaces the adapter
                    // items. Later ones append, and a page shorter than 10, say 4 items, also
                    // calls hideEmptyView.
                    if (++page > 1) {
                        HistoryCouponFragment fragment = (HistoryCouponFragment) view;
                        fragment.refreshView.setLoading(false);
                        fragment.adapter.addItems(response);
                        if (response.size() < 10) {
                            ((HistoryCouponFragment) view).hideEmptyView();
                        }
                    } else {
                        ((HistoryCouponFragment) view).adapter.setItems(response);
                    }
                } else {
                    // With no page loaded yet, an empty reply shows the content state rather than
                    // hiding a loading view.
                    if (page > 0) {
                        ((HistoryCouponFragment) view).hideEmptyView();
                    } else {
                        ((HistoryCouponFragment) view).showContent();
                    }
                }
                loading = false;
            }

            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                ((HistoryCouponFragment) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((HistoryCouponFragment) view).setLoadErrorRetry();
                loading = false;
            }
        });

    }


    // The type's ordinal is used as the status code; null and the first constant give 0
    public int toStatusCode(CouponType type) {
        if (type == null) return 0;
        switch (type.ordinal()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            // Ordinals 4 and up land here too. For example, ordinal 2 returns 2, while ordinal 5
            // returns 0 just like the first constant.
            default:
                return 0;
        }
    }
}
