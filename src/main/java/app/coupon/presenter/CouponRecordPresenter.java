/*
 * Fetches the commit records of one coupon and shows them on an ExchangeListView that must also be
 * a BaseFragment. An empty or null-checked list just shows the content state, a non-empty one goes
 * to setRecords, and both error kinds log and switch the fragment to its retry state.
 */
package app.coupon.presenter;

import app.activity.CouponService2;
import app.activity.ResponseCallback2;
import app.order.model.CommitItem;
import app.coupon.CouponMarker;
import app.coupon.ExchangeListView;
import app.coupon.SelectableMarker;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.ui.BaseFragment;

import java.util.List;

public class CouponRecordPresenter implements SelectableMarker {
    public ExchangeListView view;
    public CouponMarker api;

    public CouponRecordPresenter(ExchangeListView view) {
        this.view = view;
        api = CouponService2.getInstance();
    }


    /**
     * Each call issues a new request with no in-flight guard, so overlapping calls may each
     * deliver results.
     */
    public void loadRecords(String couponId) {
        ((CouponService2) api).getCouponInfo(couponId, new ResponseCallback2<List<CommitItem>>() {
            @Override
            public void onSuccessResponse(List<CommitItem> response) {
                ((BaseFragment) view).finishRefresh();
                // Refreshing is finished before the result is checked, so the pull-to-refresh
                // indicator stops in both the empty and non-empty branches.
                if (CommonUtils.isEmpty(response)) {
                    ((BaseFragment) view).showContent();
                } else {
                    view.setRecords(response);
                }
            }

            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                ((BaseFragment) view).setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((BaseFragment) view).setLoadErrorRetry();
            }
        });

    }
}
