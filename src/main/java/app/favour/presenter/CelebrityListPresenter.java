/*
 * Loads the celebrity list through ApiClient and reports the outcome to a load-listener view:
 * items on success, a retry state on failure. The repository comes from WishService's singleton
 * and is passed, cast back to WishService, into PassThroughCallback, which wraps the inner
 * callback.
 */
package app.favour.presenter;

import app.activity.PassThroughCallback;
import app.activity.ResponseCallback2;
import app.activity.WishService;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.CelebrityInfo;
import app.wish.contract.WishListLoadListener;
import app.wish.contract.WishResultHandler;
import app.wish.contract.WishSelectionListener;

import java.util.List;

public class CelebrityListPresenter implements WishSelectionListener {
    public WishResultHandler repository;
    public WishListLoadListener view;

    public CelebrityListPresenter(WishListLoadListener view) {
        this.view = view;
        this.repository = WishService.getInstance();
    }

    public void loadCelebrityList() {
        ResponseCallback2<List<CelebrityInfo>> callback = new ResponseCallback2<List<CelebrityInfo>>() {
            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                // Both failure paths end in the retry state, so the view can call
                // loadCelebrityList again.
                view.setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException error) {
                DebugLog.error(ApiClient.parseErrorForView(view, error));
                view.setLoadErrorRetry();
            }

            @Override
            public void onSuccessResponse(List<CelebrityInfo> result) {
                view.onItemsLoaded(result);
            }
        };
        // No parameters are sent. The cast throws at run time if repository has been replaced with
        // a WishResultHandler that is not a WishService.
        ApiClient.getInstance().request("/special/celebrity/list", null,
                new PassThroughCallback((WishService) repository, callback));
    }
}
