/*
 * Handles the reply to a user-profile request for the home screen. On success it loads the
 * profile's avatar into the fragment's header image, with the default avatar resource as the
 * placeholder. On either kind of failure it only logs the message ApiClient builds from the
 * presenter's view.
 */
package app.home.presell;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.order.model.UserProfile;
import app.network.ApiClient;

public class HomeAvatarCallback extends ResponseCallback2<UserProfile> {
    public final HomeAboutPresenter presenter;

    public HomeAvatarCallback(HomeAboutPresenter presenter) {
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
    public void onSuccessResponse(UserProfile info) {
        // The presenter's view must be a HomeFragment, or this cast throws.
        HomeFragment fragment = (HomeFragment) presenter.view;
        // A null profile leaves the header image as it is.
        if (info != null) {
            String avatar = info.getAvatar();
            CommonUtils.loadImage(fragment.context, avatar, fragment.headerIv, R.mipmap.my7_ic_avatar_default);
        }
    }
}
