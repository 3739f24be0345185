/*
 * Pages through nearby shops for the nearby fragment. requestPage first checks the location and,
 * when it is empty, ends the refresh and shows the empty view without any network call. Otherwise
 * it stores the query and builds a map for page+1 with size 10. It sends the map to
 * /wisdom/shop/nearby, wrapping the inner callback in a DataCallback. The callback advances page
 * only on non-empty data, then replaces or appends adapter items or switches the empty view.
 * Errors log, clear isLoading and show the retry state. loadMore repeats the stored query unless a
 * request is pending.
 */
package app.community.presenter;

import com.zendenor.pelvoto.mcs.favour.community.CommunityNearbyFragment;

import app.activity.DataCallback;
import app.activity.ResponseCallback2;
import app.activity.ShopService;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.NearbyItem;
import app.ui.BaseFragment;
import app.helper.EventPoster;
import favour.community.contract.ModelContract;
import favour.community.contract.NearbyPresenterContract;
import favour.community.contract.NearbyView;

import java.util.HashMap;
import java.util.List;

/**
 * 附近presenter
 */
public class NearbyPresenter implements NearbyPresenterContract {
    /**
     * Pages loaded so far, advanced only after a non-empty success.
     */
    public int page = 0;
    /**
     * Cleared by every callback outcome. The early location return never sets it.
     */
    public boolean isLoading = false;

    public ModelContract model;
    public NearbyView view;

    /**
     * Last query values, reused by loadMore. They stay unchanged when the location check returns
     * early.
     */
    public String lon, lat, cityCode;

    public NearbyPresenter(NearbyView view) {
        this.view = view;
        this.model = ShopService.getInstance();
    }

    @Override
    public int getPageSize() {
        // Fixed at 10, matching the page_size literal sent below.
        return 10;
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    public void requestPage(String lon, String lat, String cityCode) {
        // Without a location the method stops here. It finishes the refresh so the spinner does
        // not hang, and skips storing the values or setting isLoading.
        if (CommonUtils.isLocationEmpty(lon, lat)) {
            ((BaseFragment) view).finishRefresh();
            ((CommunityNearbyFragment) view).showEmptyView();
            return;
        }
        isLoading = true;
        this.lon = lon;
        this.lat = lat;
        this.cityCode = cityCode;
        // Captured before the async call. For example, page 0 requests page 1, and page becomes 1
        // only once data arrives.
        int requestPage = page + 1;
        ResponseCallback2<List<NearbyItem>> callback = new ResponseCallback2<List<NearbyItem>>() {
                    @Override
                    public void onSuccessResponse(List<NearbyItem> data) {
                        isLoading = false;
                        ((BaseFragment) view).finishRefresh();
                        if (CommonUtils.isNotEmpty(data)) {
                            page++;
                            // page equal to 1 after the increment means a first load, which
                            // replaces the list. Higher values stop the loading footer and append.
                            if (page > 1) {
                                ((CommunityNearbyFragment) view).refreshView.setLoading(false);
                                ((CommunityNearbyFragment) view).adapter.addItems(data);
                            } else {
                                ((CommunityNearbyFragment) view).adapter.setData(data);
                            }
                        } else {
                            // An empty response after earlier pages hides the empty view so the
                            // loaded items remain. An empty first load shows it.
                            if (page > 0) {
                                ((CommunityNearbyFragment) view).hideEmptyView();
                            } else {
                                ((CommunityNearbyFragment) view).showEmptyView();
                            }
                        }
                    }

                    @Override
                    public void onNetErrorResponse(ApiException apiException) {
                        DebugLog.error(ApiClient.parseErrorForView(view, apiException));
                        // page is unchanged, so a retry asks for the same page.
                        isLoading = false;
                        ((CommunityNearbyFragment) view).setLoadErrorRetry();
                    }

                    @Override
                    public void onErrorResponse(int errorCode, String errorMsg) {
                        DebugLog.error(ApiClient.handleErrorForView(view, errorCode, errorMsg));
                        isLoading = false;
                        ((CommunityNearbyFragment) view).setLoadErrorRetry();
                    }
                };
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(requestPage));
        map.put("page_size", String.valueOf(10));
        map.put("lon", lon);
        // lat and city_code go through EventPoster.putParams instead of direct puts, and the
        // request is sent on the object it returns.
        EventPoster.putParams(map, "lat", lat, "city_code", cityCode)
                .request("/wisdom/shop/nearby", map, new DataCallback((ShopService) model, callback));
    }

    public void loadMore() {
        // Skips the call while a request is pending.
        if (isLoading) {
            return;
        }
        requestPage(lon, lat, cityCode);
    }
}
