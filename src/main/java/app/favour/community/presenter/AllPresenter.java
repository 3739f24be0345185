/*
 * Loads the "all" discount list page by page for CommunityAllFragment. loadPage stores the filters
 * and requests page+1 with 10 items, and its callback either replaces or appends the adapter's
 * data. refresh repeats the last filters unless a request is still in flight. presenter.view is
 * cast to CommunityAllFragment and BaseFragment, so it must be that fragment.
 */
package app.favour.community.presenter;

import com.zendenor.pelvoto.mcs.favour.community.CommunityAllFragment;

import java.util.List;

import app.activity.ResponseCallback2;
import app.activity.ShopService;
import app.dialog.DebugLog;
import favour.community.contract.AllPresenterContract;
import favour.community.contract.AllView;
import favour.community.contract.ModelContract;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ShopPost;
import app.ui.BaseFragment;

/**
 * 全部
 */
public class AllPresenter implements AllPresenterContract {

    public String keyword;
    public String region;
    public String sort;

    /**
     * The count of non-empty pages received so far. Requests are 1-based, so the next request asks
     * for page+1.
     */
    public int page = 0;
    /**
     * Set to true when a request starts and back to false in every callback. Only refresh checks
     * it; loadPage does not.
     */
    public boolean loading = false;

    public AllView view;
    public ModelContract model;

    public AllPresenter(AllView view) {
        this.view = view;
        model = ShopService.getInstance();
    }

    @Override
    public int getPageSize() {
        // Matches the page size of 10 that loadPage hard-codes in its request.
        return 10;
    }

    public void loadPage(String keyword, String region, String sort) {
        loading = true;
        this.keyword = keyword;
        this.region = region;
        this.sort = sort;
        ((ShopService) model).getDiscountList(page + 1, 10, "all", keyword, region, sort, new ResponseCallback2<List<ShopPost>>() {
            @Override
            public void onErrorResponse(int code, String errorMessage) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, errorMessage));
                loading = false;
                ((CommunityAllFragment) view).setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException apiException) {
                DebugLog.error(ApiClient.parseErrorForView(view, apiException));
                loading = false;
                ((CommunityAllFragment) view).setLoadErrorRetry();
            }

            @Override
            public void onSuccessResponse(List<ShopPost> list) {
                loading = false;
                ((BaseFragment) view).finishRefresh();
                if (CommonUtils.isListNotEmpty(list)) {
                    // The pre-increment runs only on a non-empty list. The first page moves page
                    // from 0 to 1 and replaces the data with setData. A later page, for example 1
                    // to 2, appends its items and stops the load-more indicator.
                    if (++page > 1) {
                        CommunityAllFragment fragment = (CommunityAllFragment) view;
                        fragment.refreshView.setLoading(false);
                        fragment.adapter.addItems(list);
                    } else {
                        ((CommunityAllFragment) view).adapter.setData(list);
                    }
                } else {
                    // An empty reply leaves page unchanged. With earlier pages loaded it calls
                    // hideEmptyView; with none loaded it calls showContent.
                    if (page > 0) {
                        ((CommunityAllFragment) view).hideEmptyView();
                    } else {
                        ((CommunityAllFragment) view).showContent();
                    }
                }
            }
        });
    }

    public void refresh() {
        if (loading) return;
        // Reuses the filters stored by the last loadPage call, so the next page keeps the same
        // keyword, region and sort.
        loadPage(keyword, region, sort);
    }

    @Override
    public int getPageIndex() {
        return page;
    }

}
