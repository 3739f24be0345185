/*
 * Shows the user's avatar and nickname on the point mall screen from the profile reply. A null
 * reply changes nothing, and failures are only logged.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.point.PointMallActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.UserProfile;

public class UserInfoCallback extends ResponseCallback2<UserProfile> {
    public final PointMallPresenter presenter;

    public UserInfoCallback(PointMallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(UserProfile response) {
        PointMallActivity activity = ((PointMallActivity) presenter.view);
        if (response != null) {
            CommonUtils.loadImage(activity, response.getAvatar(), activity.headerIv, R.mipmap.my7_ic_avatar_default);
            activity.nameTv.setText(response.getNikename());
            // Passing 0 for all four positions removes any compound drawables around the name,
            // leaving only the text once a profile has loaded.
            activity.nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, error));
    }

    @Override
    public void onErrorResponse(int code, String error) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, error));
    }
}
