/*
 * Pages through the member's points-exchange orders for MyExchangeActivity. requestPage asks for
 * page plus one with a page size of 10. Its success path advances page only when items came back,
 * replaces or extends the adapter's data, and decides whether more can be loaded. loadMore skips a
 * request while the loading flag is set, and every callback path clears that flag.
 */
package app.mall.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.point.MyExchangeActivity;

import app.activity.DefaultRepository;
import app.activity.ProductDetailCallback;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.CollectItemCallback;
import app.operation.CouponListListener;
import app.operation.MessageDetailCallback;
import app.order.model.IntegralOrder;
import app.point.list.MyExchangeMallClickListener;
import app.helper.EventPoster;

import java.util.HashMap;
import java.util.List;

public class ExchangeListPresenter implements CollectItemCallback {
    public CouponListListener dataSource;
    //页面控制逻辑
    public MessageDetailCallback view;

    /**
     * Count of pages loaded with data so far; 0 means nothing has loaded yet, and the next request
     * asks for this plus one.
     */
    public int page = 0;
    //是否正在加载
    public boolean loading = false;

    public ExchangeListPresenter(MessageDetailCallback view) {
        this.view = view;
        dataSource = DefaultRepository.getInstance();
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    public void requestPage() {
        loading = true;
        // Computed before the request, so it is the page number sent; for example, page 0 requests
        // page 1.
        int nextPage = page + 1;
        ResponseCallback2 callback = new ResponseCallback2<List<IntegralOrder>>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
                ((BaseActivity) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onNetErrorResponse(ApiException cause) {
                DebugLog.error(ApiClient.parseErrorForView(view, cause));
                ((BaseActivity) view).setLoadErrorRetry();
                loading = false;
            }

            @Override
            public void onSuccessResponse(List<IntegralOrder> dataList) {
                // An empty reply leaves page unchanged, so the same page number is requested again
                // next time.
                if (CommonUtils.isNotEmpty(dataList)) {
                    page = page + 1;
                }
                // A pull-to-refresh in progress is ended with a toast; otherwise the generic
                // refresh finish is called.
                if (((BaseActivity) view).refreshing) {
                    ((BaseActivity) view).setRefreshing(false);
                    CommonUtils.showToast((BaseActivity) view, "刷新成功");
                } else {
                    ((BaseActivity) view).finishRefresh();
                }
                MyExchangeActivity activity = (MyExchangeActivity) view;
                if (CommonUtils.isEmpty(dataList)) {
                    // The page checks read page through the activity's presenter. If page is still
                    // 0 after an empty reply, the first request found nothing, so the empty prompt
                    // with an exchange button shows instead of the end-of-list text.
                    if (((ExchangeListPresenter) activity.presenter).page == 0) {
                        activity.promptLayout.showEmptyWithButton(" 未兑换过礼品，\n再不去就抢光啦",
                                "", "去兑换", R.mipmap.my_ic_exchange_empty, new MyExchangeMallClickListener(activity));
                    } else {
                        activity.refreshView.finishLoading("已经压蹄了");
                    }
                } else {
                    // Page 1 here means this was the first page loaded, so the adapter's data is
                    // replaced rather than appended.
                    if (((ExchangeListPresenter) activity.presenter).page == 1) {
                        activity.adapter.setData(dataList);
                    } else {
                        activity.adapter.addItems(dataList);
                    }
                    // For example, 7 items against the size of 10 ends loading, while exactly 10
                    // keeps it open. A final full page therefore costs one more request, which
                    // comes back empty.
                    int size = dataList.size();
                    // a short page means there is nothing more to load
                    if (size < ((ExchangeListPresenter) activity.presenter).getPageSize()) {
                        activity.refreshView.finishLoading("已经压蹄了");
                    } else {
                        activity.refreshView.setLoading(false);
                    }
                }
                loading = false;
            }
        };
        DefaultRepository repository = (DefaultRepository) dataSource;
        HashMap<String, String> map = new HashMap<>();
        EventPoster.putPaging(nextPage, map, "page", 10, "page_size").get("/integral/goods/get/list", map, new ProductDetailCallback(repository, callback));
    }

    /**
     * Ignored while a request is pending, so repeated scroll triggers do not fetch the same page
     * twice; requestPage itself has no such check.
     */
    public void loadMore() {
        if (loading) {
            return;
        }
        requestPage();
    }
}
