/*
 * Pages through the /cycle/list goods for PeriodListActivity. Each loadPeriods call asks for the
 * page after pageNo, 10 items per page. On success it either replaces the adapter items (first
 * page), appends them (later pages) or handles an empty page, and each outcome clears the loading
 * flag. loadMore drops calls while a request is outstanding, so pages are requested strictly one
 * after another.
 */
package app.home.presell;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.home.period.PeriodListActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.helper.EventPoster;
import app.activity.FallbackDataHandler;
import app.activity.ResponseCallback2;
import app.activity.SharedInstanceProvider;
import app.order.model.CycleGoods;
import app.shared.contract.Draggable;
import app.shared.contract.Fetchable;
import app.shared.contract.ResultLoader;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.List;

public class PeriodListPresenter implements Fetchable {
    public ResultLoader view;
    public Draggable repository;
    /**
     * Counts pages that returned at least one item. It starts at 0 and grows only on a non-empty
     * reply, so the next request asks for pageNo + 1.
     */
    public int pageNo = 0;
    /**
     * Set when a request starts and cleared on every callback path, including both failure paths,
     * so a failed load does not block later loadMore calls.
     */
    public boolean loading = false;

    public PeriodListPresenter(ResultLoader view) {
        this.view = view;
        repository = SharedInstanceProvider.getInstance();
    }

    @Override
    public int getPageSize() {
        // The value 10 here and the page_size literal in loadPeriods are separate, so they must be
        // changed together.
        return 10;
    }

    /**
     * Returns pageNo, the count of pages loaded so far.
     */
    @Override
    public int getPageIndex() {
        return pageNo;
    }

    public void loadPeriods() {
        loading = true;
        Draggable source = repository;
        // After two non-empty pages, pageNo is 2 and this call asks for page 3.
        int page = pageNo + 1;
        ResponseCallback2<List<CycleGoods>> callback = new ResponseCallback2<List<CycleGoods>>() {
            @Override
            public void onErrorResponse(int errCode, String errMsg) {
                DebugLog.error(ApiClient.handleErrorForView(view, errCode, errMsg));
                ((PeriodListActivity) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException exception) {
                DebugLog.error(ApiClient.parseErrorForView(view, exception));
                ((PeriodListActivity) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onSuccessResponse(List<CycleGoods> record) {
                boolean isEmpty = CommonUtils.isEmpty(record);

                // An empty reply leaves pageNo unchanged, so the next call requests the same page
                // again.
                if (!isEmpty) {
                    pageNo++;
                }
                ((BaseActivity) view).finishRefresh();
                if (isEmpty) {
                    // An empty page that follows loaded pages hides the empty view. An empty first
                    // page, with pageNo still 0, takes no action here.
                    if (pageNo > 0) {
                        ((PeriodListActivity) view).hideEmptyView();
                    }
                } else if (pageNo == 1) {
                    ((PeriodListActivity) view).adapter.setItems(record);
                } else {
                    // pageNo is 2 or more here. Items are appended and the loading indicator is
                    // turned off, while the first page replaces the adapter contents instead.
                    PeriodListActivity activity = (PeriodListActivity) view;
                    activity.refreshView.setLoading(false);
                    activity.adapter.addItems(record);
                }

                loading = false;
            }
        };
        SharedInstanceProvider provider = (SharedInstanceProvider) source;
        HashMap<String, String> params = new HashMap<>();
        // Sends page and page_size to /cycle/list. The reply reaches the callback through
        // FallbackDataHandler, built with the shared provider.
        EventPoster.put(page, params, "page", 10, "page_size")
                .request("/cycle/list", params, new FallbackDataHandler(provider, callback));
    }

    public void loadMore() {
        // Returns without a request while one is outstanding, so the same page can't be asked for
        // twice at once.
        if (loading) {
            return;
        }

        loadPeriods();
    }
}
