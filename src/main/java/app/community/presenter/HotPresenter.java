/*
 * Pages through the "hot" discount post list for the hot fragment. requestPage stores the location
 * values and asks ShopService.getDiscountList for page+1 with size 10 and the tag "hot". The inner
 * callback advances page only on non-empty data, then replaces or appends adapter items. Both
 * error paths log the error, clear isLoading and put the fragment into its retry state. loadMore
 * reuses the stored values and is skipped while a request is in flight.
 */
package app.community.presenter;

import com.zendenor.pelvoto.mcs.favour.community.CommunityHotFragment;

import app.activity.ResponseCallback2;
import app.activity.ShopService;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.ui.BaseFragment;
import favour.community.contract.HotPresenterContract;
import favour.community.contract.HotView;
import favour.community.contract.ModelContract;
import app.order.model.ShopPost;

import java.util.List;

/**
 * 热门presenter
 */
public class HotPresenter implements HotPresenterContract {
    /**
     * Number of pages loaded so far, advanced only after a non-empty success.
     */
    public int page = 0;
    /**
     * Guards loadMore against overlapping requests and is cleared by every callback outcome.
     */
    public boolean isLoading = false;

    public ModelContract model;
    public HotView view;

    /**
     * Kept so that loadMore can repeat the last location query.
     */
    public String lon, lat, cityCode;

    public HotPresenter(HotView view) {
        this.view = view;
        this.model = ShopService.getInstance();
    }

    @Override
    public int getPageSize() {
        // Fixed at 10, the same literal that is passed to getDiscountList.
        return 10;
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    public void requestPage(String lon, String lat, String cityCode) {
        isLoading = true;
        this.lon = lon;
        this.lat = lat;
        this.cityCode = cityCode;
        ((ShopService) model).getDiscountList(page+1, 10, "hot", this.lon, this.lat, this.cityCode,
                new ResponseCallback2<List<ShopPost>>() {
                    @Override
                    public void onSuccessResponse(List<ShopPost> data) {
                        isLoading = false;
                        ((BaseFragment) view).finishRefresh();
                        if (CommonUtils.isNotEmpty(data)) {
                            page++;
                            // A first page (page is 1 after the increment) replaces the list.
                            // Later pages stop the loading footer and append.
                            if (page > 1) {
                                ((CommunityHotFragment) view).refreshView.setLoading(false);
                                ((CommunityHotFragment) view).adapter.addItems(data);
                            } else {
                                ((CommunityHotFragment) view).adapter.setData(data);
                            }
                        } else {
                            // An empty page after earlier pages hides the empty view. An empty
                            // first load calls showContent rather than showEmptyView.
                            if (page > 0) {
                                ((CommunityHotFragment) view).hideEmptyView();
                            } else {
                                ((CommunityHotFragment) view).showContent();
                            }
                        }
                    }

                    @Override
                    public void onNetErrorResponse(ApiException apiException) {
                        DebugLog.error(ApiClient.parseErrorForView(view, apiException));
                        // page is untouched on failure, so a retry asks for the same page number
                        // again.
                        isLoading = false;
                        ((CommunityHotFragment) view).setLoadErrorRetry();
                    }

                    @Override
                    public void onErrorResponse(int errorCode, String errorMsg) {
                        DebugLog.error(ApiClient.handleErrorForView(view, errorCode, errorMsg));
                        isLoading = false;
                        ((CommunityHotFragment) view).setLoadErrorRetry();
                    }
                });
    }

    public void loadMore() {
        // Drops the call while a request is pending.
        if (isLoading) {
            return;
        }
        requestPage(lon, lat, cityCode);
    }
}
