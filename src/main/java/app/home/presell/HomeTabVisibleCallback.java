/*
 * Passes the server's liked flag to the home fragment. Both failure paths log the message and then
 * set liked to false, the same state a false reply gives.
 */
package app.home.presell;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.activity.ResponseCallback2;
import app.network.ApiClient;

public class HomeTabVisibleCallback extends ResponseCallback2<Boolean> {
    public final HomeAboutPresenter presenter;

    public HomeTabVisibleCallback(HomeAboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errCode, String errMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errCode, errMsg));
        ((HomeFragment) presenter.view).setLiked(false);
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, exception));
        ((HomeFragment) presenter.view).setLiked(false);
    }

    /**
     * The boxed reply goes straight to setLiked, with no default applied here.
     */
    @Override
    public void onSuccessResponse(Boolean hasLike) {
        ((HomeFragment) presenter.view).setLiked(hasLike);
    }
}
