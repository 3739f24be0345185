/*
 * Pages through the "more shops" list for the attention-more activity. requestPage stores the
 * query values and builds a parameter map for page+1 with a page size of 10. It sends the map to
 * /wisdom/shop/more, wrapping the inner callback in a DataListCallback. The inner callback
 * advances page only when a response is non-empty, then either replaces or appends adapter data,
 * or switches the empty view. loadMore repeats the stored query and is skipped while isLoading is
 * set, so requestPage must run once first to fill those values.
 */
package app.community.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.favour.community.CommunityAttentionMoreActivity;

import app.activity.DataListCallback;
import app.activity.ResponseCallback2;
import app.activity.ShopService;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.FlagHolder;
import app.helper.EventPoster;
import favour.community.contract.FlagView;
import favour.community.contract.ShopPresenterContract;
import favour.community.contract.ModelContract;

import java.util.HashMap;
import java.util.List;

/**
 * 更多门店presenter
 */
public class AttentionMorePresenter implements ShopPresenterContract {
    /**
     * Number of pages loaded so far, where 0 means nothing is shown yet. Requests ask for page+1,
     * and this value only grows after a non-empty success.
     */
    public int page = 0;
    /**
     * Set true when a request starts and reset by every callback outcome, so that loadMore drops
     * overlapping calls.
     */
    public boolean isLoading = false;

    public ModelContract model;
    public FlagView view;

    /**
     * Last query values, kept so that loadMore can send the same query for the next page.
     */
    public String lon, lat, cityCode, distance, brandId;

    public AttentionMorePresenter(FlagView view) {
        this.view = view;
        this.model = ShopService.getInstance();
    }

    @Override
    public int getPageSize() {
        // Fixed at 10, matching the page_size literal that requestPage sends; the two must change
        // together.
        return 10;
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    public void requestPage(String lon, String lat, String cityCode, String distance, String brandId) {
        isLoading = true;
        this.lon = lon;
        this.lat = lat;
        this.cityCode = cityCode;
        this.distance = distance;
        this.brandId = brandId;
        // Computed before the async call. For example, with page at 2 this asks for page 3, and
        // page only becomes 3 once the success callback sees data.
        int requestPage = page + 1;
        ResponseCallback2<List<FlagHolder>> callback = new ResponseCallback2<List<FlagHolder>>() {
            @Override
            public void onSuccessResponse(List<FlagHolder> data) {
                isLoading = false;
                ((BaseActivity) view).finishRefresh();
                if (CommonUtils.isNotEmpty(data)) {
                    // After the increment, page equal to 1 means the first page, which replaces
                    // the adapter data. Page 2 or higher stops the loading footer and appends the
                    // items.
                    page++;
                    if (page > 1) {
                        ((CommunityAttentionMoreActivity) view).refreshView.setLoading(false);
                        ((CommunityAttentionMoreActivity) view).adapter.addItems(data);
                    } else {
                        ((CommunityAttentionMoreActivity) view).adapter.setData(data);
                    }
                } else {
                    // On an empty response with earlier pages loaded, the empty view is hidden so
                    // the existing items stay visible. An empty first load shows the empty view
                    // instead.
                    if (page > 0) {
                        ((CommunityAttentionMoreActivity) view).hideEmptyView();
                    } else {
                        ((CommunityAttentionMoreActivity) view).showEmptyView();
                    }
                }
            }

            @Override
            public void onNetErrorResponse(ApiException apiException) {
                DebugLog.error(ApiClient.parseErrorForView(view, apiException));
                // Resetting the flag lets loadMore retry. Since page was not advanced, the retry
                // asks for the same page number.
                isLoading = false;
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                DebugLog.error(ApiClient.handleErrorForView(view, errorCode, errorMsg));
                isLoading = false;
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(requestPage));
        map.put("page_size", String.valueOf(10));
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("city_code", cityCode);
        // distance and brand_id go through EventPoster.putParams instead of direct puts, and the
        // request is sent on the object that putParams returns.
        EventPoster.putParams(map, "distance", distance, "brand_id", brandId)
                .request("/wisdom/shop/more", map, new DataListCallback((ShopService) model, callback));
    }

    public void loadMore() {
        // Ignores scroll-triggered calls while a request is in flight, so the same page is not
        // requested twice.
        if (isLoading) {
            return;
        }
        requestPage(lon, lat, cityCode, distance, brandId);
    }
}
