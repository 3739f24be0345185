/*
 * Loads the "follow" discount list page by page for CommunityAttentionFragment. loadPage stores
 * the filters and requests page+1 with 10 items, then hands every successful result to
 * CommonUtils.showPageData. refresh repeats the last filters unless a request is running. Errors
 * clear the loading flag and put the fragment into its retry state.
 */
package app.favour.community.presenter;

import com.zendenor.pelvoto.mcs.favour.community.CommunityAttentionFragment;

import java.util.List;

import app.activity.ResponseCallback2;
import app.activity.ShopService;
import app.dialog.DebugLog;
import favour.community.contract.FollowPresenterContract;
import favour.community.contract.FollowView;
import favour.community.contract.ModelContract;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ShopPost;
import app.ui.BaseFragment;

/**
 * 关注
 */
public class FollowPresenter implements FollowPresenterContract {

    public String keyword;
    public String region;
    public String sort;

    /**
     * The count of non-empty pages received so far. Requests are 1-based, so page 0 asks for page
     * 1.
     */
    public int page = 0;
    /**
     * Set while a request is running. Only refresh checks it, so a direct loadPage call can
     * overlap one already running.
     */
    public boolean loading = false;

    public FollowView view;
    public ModelContract model;

    public FollowPresenter(FollowView view) {
        this.view = view;
        model = ShopService.getInstance();
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    /**
     * The filters are stored before the request, so a later refresh reuses them even when this
     * request fails.
     */
    public void loadPage(String keyword, String region, String sort) {
        loading = true;
        this.keyword = keyword;
        this.region = region;
        this.sort = sort;
        ((ShopService) model).getDiscountList(page + 1, 10, "follow", keyword, region, sort, new ResponseCallback2<List<ShopPost>>() {
            @Override
            public void onErrorResponse(int code, String errorMessage) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, errorMessage));
                // Clearing loading here allows a later refresh to retry. The cast requires the
                // view to be CommunityAttentionFragment.
                loading = false;
                ((CommunityAttentionFragment) view).setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException apiException) {
                DebugLog.error(ApiClient.parseErrorForView(view, apiException));
                loading = false;
                ((CommunityAttentionFragment) view).setLoadErrorRetry();
            }

            @Override
            public void onSuccessResponse(List<ShopPost> list) {
                loading = false;
                ((BaseFragment) view).finishRefresh();
                if (CommonUtils.isListNotEmpty(list)) {
                    // page advances only on a non-empty result. showPageData receives this presenter
                    // to read the paging values.
                    page++;
                }
                // Called for empty and null lists too, after page has been updated.
                CommonUtils.showPageData(list, view, FollowPresenter.this);
            }
        });
    }

    public void refresh() {
        // Skips the call while a request is running.
        if (loading) return;
        loadPage(keyword, region, sort);
    }

    @Override
    public int getPageIndex() {
        return page;
    }

}
