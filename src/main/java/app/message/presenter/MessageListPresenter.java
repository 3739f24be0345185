/*
 * Pages through the message list for the list screen. loadMore refuses to start while a request is
 * in flight. requestList asks /message/list for page + 1, in pages of 10. page counts the pages
 * loaded so far and advances only when a non-empty list comes back. loading is set before each
 * request and cleared in every callback branch. Page data goes to CommonUtils.showPageData
 * together with this presenter, which supplies the page index and size through PagingConfig.
 */
package app.message.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.message.MessageActivity;

import app.activity.ResponseCallback2;
import app.core.component.MessageListPresenterContract;
import app.core.component.MessageListView;
import app.core.component.MessageModelContract;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ApiCallback;
import app.order.model.MessageCount;
import app.order.model.MessageInfo;
import app.order.model.RequestManager;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class MessageListPresenter implements MessageListPresenterContract {

    public MessageListView view;
    public MessageModelContract model;

    /**
     * Number of the last page loaded, 0 before any. The next request asks for page + 1, so the
     * first sends 1, then 2.
     */
    public int page = 0;
    public boolean loading = false;

    public MessageListPresenter(MessageListView view) {
        this.view = view;
        model = RequestManager.getInstance();
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    @Override
    public int getPageSize() {
        // Must match the page_size sent by requestList, which also uses 10.
        return 10;
    }

    public void loadMore() {
        // Skips the call while a request is in flight; requestList sets loading and every
        // callback clears it.
        if (loading) { return; }
        requestList();
    }

    public void requestList() {
        loading = true;
        int nextPage = page + 1;
        ResponseCallback2<MessageCount> callback = new ResponseCallback2<MessageCount>(){
            @Override
            public void onSuccessResponse(MessageCount received) {
                // A null body ends loading. The empty view is shown only when nothing has been
                // loaded yet (page 0); otherwise it is hidden.
                if (received == null) {
                    loading = false;
                    ((BaseActivity) view).finishRefresh();
                    if (page > 0) {
                        ((MessageActivity) view).hideEmptyView();
                    } else {
                        ((MessageActivity) view).showEmptyView();
                    }
                    return;
                }
                List<MessageInfo> list = received.getData();
                if (CommonUtils.isNotEmpty(list)) {
                    // An empty page leaves page unchanged, so the next loadMore asks for the same
                    // page number again.
                    page = page + 1;
                }
                CommonUtils.showPageData(list, view, MessageListPresenter.this);
                received.getMessage_num();
                loading = false;
            }
            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                DebugLog.error(ApiClient.handleErrorForView(view, errorCode, errorMessage));
                loading = false;
                ((MessageActivity) view).setLoadErrorRetry();
            }
            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                loading = false;
                ((MessageActivity) view).setLoadErrorRetry();
            }
        };
        RequestManager requestManager = (RequestManager) model;
        HashMap<String, String> map = new HashMap<>();
        // Pages sent to the server start at 1: with page at 0, the first request sends page=1.
        map.put("page", String.valueOf(nextPage));
        map.put("page_size", String.valueOf(10));
        ApiClient.getInstance().get("/message/list", map, new ApiCallback(requestManager, callback));
    }
}
