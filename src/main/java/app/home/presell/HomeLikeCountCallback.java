/*
 * Shows the like count from a CouponHomeInfo reply on the home fragment. Failures are only logged,
 * and the shown count stays unchanged.
 */
package app.home.presell;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.activity.ResponseCallback2;
import app.order.model.CouponHomeInfo;
import app.network.ApiClient;

public class HomeLikeCountCallback extends ResponseCallback2<CouponHomeInfo> {
    public final HomeAboutPresenter presenter;

    public HomeLikeCountCallback(HomeAboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errCode, String errMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errCode, errMsg));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, exception));
    }

    @Override
    public void onSuccessResponse(CouponHomeInfo info) {
        // A null body is shown as zero, so every successful reply gives the view a number. For
        // example, like_num 12 shows 12, and no body shows 0.
        if (info != null) {
            ((HomeFragment) presenter.view).showLikeCount(info.getLike_num());
        } else {
            ((HomeFragment) presenter.view).showLikeCount(0);
        }
    }
}
