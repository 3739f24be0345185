/*
 * Loads raffle activity pages from "/special/prizedraw/list" ten at a time and writes each result
 * straight into the RaffleListActivity behind the view. pageIndex counts the pages already shown.
 * A request asks for pageIndex + 1, and only a non-empty reply advances it. The loading flag is
 * set when a request starts and cleared in every callback, and reloadRaffles uses it to drop calls
 * while one is pending. The first non-empty page sets up the RecyclerView, and later pages replace
 * or append adapter data.
 */
package app.favour.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.favour.raffle.RaffleListActivity;
import com.zendenor.pelvoto.mcs.favour.raffle.RaffleListAdapter;

import app.activity.ConfigSingleton;
import app.activity.PayResultCallback;
import app.activity.ResponseCallback2;
import app.order.model.LotteryActivity;
import app.network.ApiClient;
import app.wish.contract.WishDataSource;
import app.wish.contract.WishUpdateListener;
import app.wish.contract.WishViewBinder;
import app.decor.SpacingItemDecoration;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.helper.EventPoster;

import java.util.HashMap;
import java.util.List;

public class RaffleListPresenter implements WishDataSource {
    public WishViewBinder model;
    public WishUpdateListener view;
    /**
     * Pages received so far; 0 means nothing has loaded, which the success path treats as the
     * empty-screen case.
     */
    public int pageIndex = 0;
    public boolean loading = false;

    public RaffleListPresenter(WishUpdateListener view) {
        this.view = view;
        model = ConfigSingleton.getInstance();
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    //重新获取数据
    public void reloadRaffles() {
        // Only this entry checks the flag; loadRaffles itself always starts a request.
        if (loading) return;
        loadRaffles();
    }

    public void loadRaffles() {
        loading = true;
        // pageIndex is never reset here, so after two loaded pages the next call requests page 3.
        int page = pageIndex + 1;
        HashMap<String, String> params = new HashMap<>();
        EventPoster.putPaging(page, params, "page", 10, "page_size").request("/special/prizedraw/list", params, new PayResultCallback((ConfigSingleton) model, new ResponseCallback2<List<LotteryActivity>>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
                ((BaseActivity) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((BaseActivity) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onSuccessResponse(List<LotteryActivity> list) {
                if (((BaseActivity) view).refreshing) {
                    ((BaseActivity) view).setRefreshing(false);
                    CommonUtils.showToast((BaseActivity) view
                            , "刷新成功");
                } else {
                    ((BaseActivity) view).hideLoading();
                }
                // Counted before the checks below, so the first non-empty reply makes pageIndex 1
                // and those checks read the new value.
                if (CommonUtils.isNotEmpty(list)) {
                    pageIndex++;
                }
                RaffleListActivity activity = (RaffleListActivity) view;
                // An empty reply with nothing loaded shows the empty screen; an empty reply after
                // earlier pages ends paging with the end-of-list message.
                if (CommonUtils.isEmpty(list)) {
                    if (((RaffleListPresenter) activity.presenter).pageIndex == 0) {
                        activity.showEmpty();
                    } else {
                        activity.refreshView.finishLoading("已经压蹄了");
                    }
                } else {
                    RaffleListAdapter adapter = activity.adapter;
                    // A null adapter means the list was never set up, so this branch runs once: it
                    // attaches the layout, 10 dp spacing, the adapter and the load-more listener.
                    if (adapter == null) {
                        // first page: set up the list
                        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        activity.recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(activity, 10.0F)));
                        RaffleListAdapter newAdapter = activity.adapter = new RaffleListAdapter(activity, list);
                        activity.recyclerView.setAdapter(newAdapter);
                        activity.refreshView.setOnPagingLoadUpListener(() -> activity.onLoadMore());
                    } else if (((RaffleListPresenter) activity.presenter).pageIndex == 1) {
                        adapter.setData(list);
                    } else {
                        adapter.addItems(list);
                    }
                    // A short page, e.g. 7 items against a page size of 10, finishes paging; a
                    // full page allows another load.
                    if (list.size() < ((RaffleListPresenter) activity.presenter).getPageSize()) {
                        activity.refreshView.finishLoading("已经压蹄了");
                    } else {
                        activity.refreshView.setLoading(false);
                    }
                }
                loading = false;
            }
        }));
    }

    @Override
    public int getPageSize() {
        return 10;
    }
}
