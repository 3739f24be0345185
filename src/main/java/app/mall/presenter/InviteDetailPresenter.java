/*
 * Loads the invite log page by page from /invite/log for the invite detail screen and feeds the
 * results into that screen's adapter and refresh view. pageNum counts the pages received: each
 * request asks for pageNum + 1, and only a non-empty reply advances it. loading keeps refresh from
 * starting a second request while one is pending. The model is the static AddressSingleton
 * instance, which the request wraps in a CardDataHandler.
 */
package app.mall.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.invite.InviteDetailActivity;

import app.activity.AddressSingleton;
import app.activity.CardDataHandler;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.TagCallback;
import app.operation.TicketListCallback;
import app.operation.VoucherCallback;
import app.order.model.InviteLog;

import java.util.HashMap;
import java.util.List;

public class InviteDetailPresenter implements TicketListCallback {
    public VoucherCallback view;
    public TagCallback model;

    public InviteDetailPresenter(VoucherCallback view) {
        this.view = view;
        // Creates the static AddressSingleton instance the first time it is needed, so later
        // presenters reuse the same object.
        if (AddressSingleton.instance == null) {
            AddressSingleton.instance = new AddressSingleton();
        }
        model = AddressSingleton.instance;
    }

    /**
     * Number of non-empty pages received; it starts at 0 and nothing in this class resets it.
     */
    public int pageNum = 0;
    public boolean loading = false;

    @Override
    public int getPageIndex() {
        return pageNum;
    }

    public void loadInviteLog() {
        loading = true;
        // Example: with pageNum 0 the first call requests page 1.
        int page = getPageIndex() + 1;
        ResponseCallback2<List<InviteLog>> callback = new ResponseCallback2<List<InviteLog>>() {
            @Override
            public void onSuccessResponse(List<InviteLog> response) {
                if (CommonUtils.isNotEmpty(response)) {
                    pageNum += 1;
                }
                // A pull refresh is stopped and followed by a fixed toast; any other load is ended
                // with finishRefresh.
                if (((BaseActivity) view).refreshing) {
                    ((BaseActivity) view).setRefreshing(false);
                    CommonUtils.showToast((BaseActivity) view, "刷新成功");
                } else {
                    ((BaseActivity) view).finishRefresh();
                }
                InviteDetailActivity inviteDetailActivity = (InviteDetailActivity) view;
                if (CommonUtils.isEmpty(response)) {
                    // This is checked after the increment, so 0 means nothing has ever loaded and
                    // only the loading indicator is hidden. Otherwise the list is ended with a
                    // fixed message.
                    if (((InviteDetailPresenter) inviteDetailActivity.presenter).getPageIndex() == 0) {
                        inviteDetailActivity.hideLoading();
                    } else {
                        inviteDetailActivity.refreshView.finishLoading("\u5df2\u7ecf\u538b\u8e44\u4e86");
                    }
                } else {
                    // After the increment, 1 marks the first page, which replaces the adapter's
                    // data; later pages are appended.
                    if (((InviteDetailPresenter) inviteDetailActivity.presenter).getPageIndex() == 1) {
                        inviteDetailActivity.adapter.setData(response);
                    } else {
                        inviteDetailActivity.adapter.addItems(response);
                    }
                    int size = response.size();
                    // Fewer than 10 rows ends loading with no message, while a full page of 10
                    // keeps loading more possible.
                    if (size < ((InviteDetailPresenter) inviteDetailActivity.presenter).getPageSize()) {
                        inviteDetailActivity.refreshView.finishLoading("");
                    } else {
                        inviteDetailActivity.refreshView.setLoading(false);
                    }
                }
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException error) {
                DebugLog.error(ApiClient.parseErrorForView(view, error));
                // Failures stop an active pull refresh and show the retry state. pageNum stays the
                // same, so a retry asks for the same page.
                if (((BaseActivity) view).refreshing) {
                    ((BaseActivity) view).setRefreshing(false);
                }
                ((BaseActivity) view).setLoadErrorRetry();
                // loading is cleared in all three outcomes; if any of them missed it, refresh
                // would stay blocked.
                loading = false;
            }

            @Override
            public void onErrorResponse(int code, String error) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, error));
                if (((BaseActivity) view).refreshing) {
                    ((BaseActivity) view).setRefreshing(false);
                }
                ((BaseActivity) view).setLoadErrorRetry();
                loading = false;
            }
        };
        AddressSingleton singleton = (AddressSingleton) model;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Must match getPageSize, which the short-page check compares the row count against.
        map.put("page_size", String.valueOf(10));
        ApiClient.getInstance().request("/invite/log", map, new CardDataHandler(singleton, callback));
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    /**
     * Ignored while a request is pending. Otherwise it loads the page after the last one received,
     * not page 1.
     */
    public void refresh() {
        if (loading) {
            return;
        }
        loadInviteLog();
    }
}
