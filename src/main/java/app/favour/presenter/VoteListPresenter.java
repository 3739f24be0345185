/*
 * Pages through the vote list ten items at a time and feeds each page into VoteHomeActivity, which
 * the view must be. pageIndex counts pages that arrived with items, and loading guards against
 * overlapping requests. loadMore ignores calls while a request is in flight, and every callback
 * path clears the flag. Each request asks for pageIndex + 1, and the index only advances when that
 * page returns items. The repository is CouponRepository's shared instance, created here if
 * absent.
 */
package app.favour.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.favour.vote.VoteHomeActivity;
import com.zendenor.pelvoto.mcs.favour.vote.VoteListAdapter;

import app.activity.CouponRepository;
import app.activity.EmptyAwareCallback;
import app.activity.ResponseCallback2;
import app.decor.SpacingItemDecoration;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.VoteItem;
import app.helper.EventPoster;
import app.wish.contract.WishFormatter;
import app.wish.contract.WishItemHolder;
import app.wish.contract.WishPageLoader;

import java.util.HashMap;
import java.util.List;

public class VoteListPresenter implements WishPageLoader {
    public WishFormatter repository;
    public WishItemHolder view;
    /**
     * 0 means no non-empty page has arrived yet.
     */
    public int pageIndex = 0;
    public boolean loading = false;

    public VoteListPresenter(WishItemHolder view) {
        this.view = view;
        // Creates the shared CouponRepository only when none exists; later presenters reuse it.
        if (CouponRepository.instance == null) {
            CouponRepository.instance = new CouponRepository();
        }
        this.repository = CouponRepository.instance;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    public void loadNextPage() {
        // Set before the request, so loadMore drops further calls until a callback clears it.
        loading = true;
        // With pageIndex 2 the request asks for page 3; pageIndex itself only changes on a
        // non-empty success.
        int page = pageIndex + 1;
        ResponseCallback2<List<VoteItem>> callback = new ResponseCallback2<List<VoteItem>>() {
            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                ((BaseActivity) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException error) {
                DebugLog.error(ApiClient.parseErrorForView(view, error));
                ((BaseActivity) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onSuccessResponse(List<VoteItem> result) {
                // A pull-to-refresh ends with a success toast; otherwise the activity's refresh
                // state is just finished.
                if (((BaseActivity) view).refreshing) {
                    ((BaseActivity) view).setRefreshing(false);
                    CommonUtils.showToast(((BaseActivity) view), "刷新成功");
                } else {
                    ((BaseActivity) view).finishRefresh();
                }
                if (CommonUtils.isNotEmpty(result)) {
                    pageIndex += 1;
                }
                VoteHomeActivity activity = (VoteHomeActivity) view;
                // An empty reply with no page loaded yet hides the loading view; after earlier
                // pages it marks the list as ended.
                if (CommonUtils.isEmpty(result)) {
                    if (((VoteListPresenter) activity.presenter).pageIndex == 0) {
                        activity.hideLoading();
                    } else {
                        activity.refreshView.finishLoading("已经压蹄了");
                    }
                } else {
                    // The first non-empty page builds the list and wires paging to refreshList;
                    // the adapter is reused after that.
                    if (activity.adapter == null) {
                        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        activity.recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(activity, 10.0f)));
                        activity.adapter = new VoteListAdapter(activity, result);
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.refreshView.setOnPagingLoadUpListener(() -> activity.refreshList());
                    } else {
                        // pageIndex is read through activity.presenter. Page 1 replaces the
                        // adapter data and higher pages append, so with pageIndex 3 the new items
                        // are added after the earlier ones.
                        if (((VoteListPresenter) activity.presenter).pageIndex == 1) {
                            activity.adapter.setData(result);
                        } else {
                            activity.adapter.addItems(result);
                        }
                    }

                    // A short page, such as 7 of 10, means no more pages; a full page re-enables
                    // paging.
                    if (result.size() < activity.presenter.getPageSize()) {
                        activity.refreshView.finishLoading("已经压蹄了");
                    } else {
                        activity.refreshView.setLoading(false);
                    }
                }
                loading = false;
            }
        };
        HashMap<String, String> params = new HashMap<>();
        // page and page_size 10 go into params through EventPoster; the reply passes through
        // EmptyAwareCallback with the repository.
        EventPoster.withPageParams(page, params, "page", 10, "page_size")
                .request("/special/vote/list", params, new EmptyAwareCallback((CouponRepository) repository, callback));
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    /**
     * Entry point for paging: a call while a load is running is dropped, not queued.
     */
    public void loadMore() {
        if (loading) {
            return;
        }
        loadNextPage();
    }
}
