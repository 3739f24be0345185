/*
 * Pages through the periodic-subscription list for PeriodSubscribeFragment. loadSubscribeList
 * remembers the status filter, marks a load as running and requests page pageIndex + 1 with ten
 * rows. The success callback advances pageIndex and either replaces or appends the adapter data.
 * The loading flag, cleared in every callback, lets loadMore drop calls that arrive while a
 * request is open. cancelSubscribe asks the service and, on a true result, makes the fragment
 * reload.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.my.period_order.PeriodSubscribeFragment;

import app.dialog.DebugLog;
import app.ui.BaseFragment;
import app.net.ApiException;
import app.net.CommonUtils;
import app.operation.CouponExpireFilter;
import app.operation.WalletListCallback;
import app.operation.RankListCallback;
import app.operation.ShipCallback;
import app.activity.EmptyDataCallbackAdapter;
import app.activity.CycleService;
import app.activity.ResponseCallback2;
import app.order.model.CycleDeliver;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.List;

public class PeriodSubscribeListPresenter implements WalletListCallback {

    public RankListCallback view;
    public ShipCallback model;
    /**
     * Counts the pages loaded so far. Only the success callback changes it, and only by
     * incrementing.
     */
    public int pageIndex = 0;
    /**
     * Set before each request and cleared in all three callbacks; loadMore checks it.
     */
    public boolean loading = false;
    /**
     * Kept so that loadMore can repeat the last filter.
     */
    public CouponExpireFilter statusFilter;

    public PeriodSubscribeListPresenter(RankListCallback listener) {
        this.view = listener;
        this.model = CycleService.getInstance();
    }

    public void loadSubscribeList(CouponExpireFilter statusFilter) {
        this.statusFilter = statusFilter;
        this.loading = true;
        // Computed before the request goes out. With pageIndex 1 after the first page, the next
        // call asks for page 2.
        int page = pageIndex + 1;
        ResponseCallback2<List<CycleDeliver>> callback = new ResponseCallback2<List<CycleDeliver>>() {
            @Override
            public void onSuccessResponse(List<CycleDeliver> delivers) {
                ((BaseFragment) view).finishRefresh();
                if (CommonUtils.isListNotEmpty(delivers)) {
                    pageIndex++;
                    // After the increment, a value above 1 means this was a follow-up page, so it
                    // is appended and the footer loading state is cleared; page 1 replaces the
                    // data instead. Example: pageIndex 0 requests page 1, becomes 1 and calls
                    // setData; the next loadMore requests page 2, becomes 2 and calls addItems.
                    if (pageIndex > 1) {
                        PeriodSubscribeFragment fragment = (PeriodSubscribeFragment) view;
                        fragment.refreshView.setLoading(false);
                        fragment.adapter.addItems(delivers);
                    } else {
                        PeriodSubscribeFragment fragment = (PeriodSubscribeFragment) view;
                        fragment.adapter.setData(delivers);
                    }
                } else {
                    // An empty page leaves pageIndex unchanged, so the next loadMore asks for the
                    // same page again.
                    if (pageIndex > 0) {
                        ((PeriodSubscribeFragment) view).hideEmptyView();
                    } else {
                        ((PeriodSubscribeFragment) view).showContent();
                    }
                }
                loading = false;
            }

            @Override
            public void onErrorResponse(int resultCode, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, resultCode, message));
                ((PeriodSubscribeFragment) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((PeriodSubscribeFragment) view).setLoadErrorRetry();
                loading = false;
            }
        };
        CycleService service = (CycleService) model;
        // With a null filter no request is made.
        if (statusFilter != null) {
            int ordinal = statusFilter.ordinal();
            // Ordinal 1 sends status "1", ordinal 2 sends "2", and every other ordinal sends "0".
            String status = ordinal != 1 ? ordinal != 2 ? "0" : "2" : "1";
            HashMap<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            // Must match getPageSize, which also reports 10.
            map.put("page_size", String.valueOf(10));
            map.put("status", status);
            ApiClient.getInstance().get("/cycle/sub/list", map, new EmptyDataCallbackAdapter(service, callback));
        }
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    public void loadMore() {
        // Calls made while a request is still running are ignored.
        if (loading) {
            return;
        }
        // Reuses the stored filter; the page number comes from pageIndex.
        loadSubscribeList(statusFilter);
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    /**
     * Sends the id through the service's extendCycle. A true result makes the fragment reload its
     * data; false is ignored, and errors are only logged.
     */
    public void cancelSubscribe(String id) {
        ResponseCallback2<Boolean> callback = new ResponseCallback2<Boolean>() {
            @Override
            public void onSuccessResponse(Boolean flag) {
                if (flag) {
                    PeriodSubscribeFragment fragment = (PeriodSubscribeFragment) view;
                    fragment.loadData();
                }
            }

            @Override
            public void onErrorResponse(int resultCode, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, resultCode, message));
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
            }
        };
        ((CycleService) model).extendCycle(id, callback);
    }
}
