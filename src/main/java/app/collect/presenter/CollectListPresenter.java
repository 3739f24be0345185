/*
 * Loads the collect list page by page for a CollectListView. loadNextPage checks the loading flag
 * and then calls loadPage, which posts to "/collect/list" with page and page_size parameters
 * through EventPoster, wrapping its callback in UnwrapCallback. On success,
 * CommonUtils.showPageData renders the list. On either kind of error, the view, cast to
 * MyCollectActivity, is switched to its retry state. pageIndex counts the pages loaded so far.
 */
package app.collect.presenter;

import com.zendenor.pelvoto.mcs.my.collect.MyCollectActivity;

import app.activity.CollectService;
import app.activity.ResponseCallback2;
import app.activity.UnwrapCallback;
import app.collect.contract.CollectListView;
import app.collect.contract.CollectPresenter;
import app.collect.contract.CollectView;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ActivityGoods;
import app.helper.EventPoster;

import java.util.HashMap;
import java.util.List;

/**
 * 收藏列表Presenter
 */
public class CollectListPresenter implements CollectView {

    // -- 属性 		--

    /**
     * 收藏接口
     */
    public CollectPresenter model;

    /**
     * 收藏列表视图
     */
    public CollectListView view;

    /**
     * 页面号码
     */
    public int pageIndex;

    /**
     * 是否正在加载
     */
    public boolean loading;

    // -- 构造函数、初始化		 --

    public CollectListPresenter(CollectListView view) {
        pageIndex = 0;
        loading = false;

        this.view = view;
        // loadPage casts model back to CollectService, so model must stay a CollectService for
        // that cast to work.
        this.model = CollectService.getInstance();
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    // -- 读取收藏列表		 --

    /**
     * 读取下一页
     */
    public void loadPage() {
        loading = true;
        ResponseCallback2<List<ActivityGoods>> callback = new ResponseCallback2<List<ActivityGoods>>() {
            @Override
            public void onErrorResponse(final int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
                loading = false;
                ((MyCollectActivity)view).setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                loading = false;
                ((MyCollectActivity)view).setLoadErrorRetry();
            }

            @Override
            public void onSuccessResponse(List<ActivityGoods> list) {
                // Only a non-empty page moves pageIndex forward. For example, with pageIndex at 2
                // an empty result leaves it at 2, so the next call asks for page 3 again.
                if (CommonUtils.isNotEmpty(list)) {
                    pageIndex++;
                }

                CommonUtils.showPageData(list, view, CollectListPresenter.this);

                // loading is cleared only after showPageData has run, so loadNextPage drops calls
                // until the view has the new data.
                loading = false;
            }
        };

        // Pages start at 1, so the initial pageIndex of 0 requests page 1. The literal 10 passed
        // as page_size matches getPageSize.
        int pageNo = pageIndex + 1;
        CollectService service = (CollectService) model;
        HashMap<String, String> params = new HashMap<>();
        EventPoster.putPageParams(pageNo, params, "page", 10, "page_size").request("/collect/list", params, new UnwrapCallback(service, callback));
    }

    public void loadNextPage() {
        // Drops calls while a request is in flight; loadPage sets loading and every callback
        // clears it.
        if (loading) {
            return;
        }
        loadPage();
    }
}
