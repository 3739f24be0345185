/*
 * Pages through the user's followed shops for the my-attention activity. requestPage stores the
 * user id and token and asks ShopService.getMyFollowList for page+1 with size 10 and the tag
 * "browse". On success, the callback advances page for non-empty data and hands the display choice
 * to CommonUtils.showPageData with this presenter. Errors log, clear isLoading and show the
 * activity's retry state. loadMore repeats the last call with the stored credentials unless a
 * request is pending.
 */
package app.community.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.favour.community.CommunityMyAttentionActivity;

import app.activity.ResponseCallback2;
import app.activity.ShopService;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ShopInfo;
import favour.community.contract.AttentionPresenterContract;
import favour.community.contract.AttentionView;
import favour.community.contract.ModelContract;

import java.util.List;

/**
 * 我的关注presenter
 */
public class MyAttentionPresenter implements AttentionPresenterContract {
    /**
     * Pages loaded so far. showPageData reads it through getPageIndex to decide how to present
     * each response.
     */
    public int page = 0;
    /**
     * Set when a request starts and cleared on every outcome, so that loadMore skips overlapping
     * calls.
     */
    public boolean isLoading = false;

    public ModelContract model;
    public AttentionView view;

    /**
     * Stored so that loadMore can send the same user id and token for the next page.
     */
    public String userId, userToken;

    public MyAttentionPresenter(AttentionView view) {
        this.view = view;
        this.model = ShopService.getInstance();
    }

    @Override
    public int getPageSize() {
        // Fixed at 10, matching the size argument passed to getMyFollowList.
        return 10;
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    public void requestPage(String userId, String userToken) {
        isLoading = true;
        this.userId = userId;
        this.userToken = userToken;
        ((ShopService) model).getMyFollowList(page+1, 10, this.userId, this.userToken, "browse", new ResponseCallback2<List<ShopInfo>>() {
            @Override
            public void onSuccessResponse(List<ShopInfo> data) {
                isLoading = false;
                ((BaseActivity) view).finishRefresh();
                if (CommonUtils.isNotEmpty(data)) {
                    // Incremented before showPageData, so it sees the updated page count when
                    // choosing between set, append and empty view.
                    page++;
                }
                // Passes the raw list, even when it is empty, so that showPageData handles the
                // empty case itself.
                CommonUtils.showPageData(data, view, MyAttentionPresenter.this);
            }

            @Override
            public void onNetErrorResponse(ApiException apiException) {
                DebugLog.error(ApiClient.parseErrorForView(view, apiException));
                // page stays the same on failure, so the next attempt asks for the same page
                // number.
                isLoading = false;
                ((CommunityMyAttentionActivity) view).setLoadErrorRetry();
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                DebugLog.error(ApiClient.handleErrorForView(view, errorCode, errorMsg));
                isLoading = false;
                ((CommunityMyAttentionActivity) view).setLoadErrorRetry();
            }
        });
    }

    public void loadMore() {
        // Returns early while a request is in flight.
        if (isLoading) {
            return;
        }
        requestPage(userId, userToken);
    }
}
