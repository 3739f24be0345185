/*
 * Applies the like state returned by the server to the home fragment: it stores the value in liked
 * and switches the start icon on dialogLikeTv between full and empty. Errors are only logged
 * through the presenter's view.
 */
package app.home.presell;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.network.ApiClient;
import app.dialog.DebugLog;

public class HomeSwitchCallback extends ResponseCallback2<Boolean> {
    public final HomeAboutPresenter presenter;

    public HomeSwitchCallback(HomeAboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    @Override
    public void onSuccessResponse(Boolean data) {
        HomeFragment fragment = (HomeFragment) presenter.view;
        // The result is unboxed below, so a null Boolean would throw at the ternary.
        fragment.liked = data;
        if (fragment.dialogLikeTv != null) {
            // Only the start-side drawable is set; the zeros clear the other three sides.
            fragment.dialogLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(data ? R.mipmap.home_ic_like_full : R.mipmap.home_ic_like_empty, 0, 0, 0);
        }
    }
}
