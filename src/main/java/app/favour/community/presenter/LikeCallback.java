/*
 * Applies a like or unlike on the activity detail screen. When the server returns true, it updates
 * the cached SharePost's is_like and likes count and redraws the like view. A false reply or an
 * error changes nothing; errors are only logged.
 */
package app.favour.community.presenter;

import com.zendenor.pelvoto.mcs.favour.community.CommunityActivityDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.SharePost;

/**
 * 点赞回调
 */
public class LikeCallback extends ResponseCallback2<Boolean> {

    public final DetailPresenter presenter;
    public final boolean isLike;

    public LikeCallback(DetailPresenter presenter, boolean isLike) {
        this.presenter = presenter;
        this.isLike = isLike;
    }

    @Override
    public void onErrorResponse(int code, String errorMessage) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, errorMessage));
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, apiException));
    }

    @Override
    public void onSuccessResponse(Boolean isAdded) {
        if (isAdded) {
            int like = this.isLike ? 1 : 0;
            CommunityActivityDetailActivity activity = (CommunityActivityDetailActivity) presenter.view;
            SharePost detail = activity.detail;
            // If the detail has not loaded yet, only the like view is updated and no count is
            // changed.
            if (detail == null) {
                activity.updateLikeView(like != 0);
            } else {
                detail.setIs_like(like);
                // The count moves by one toward the requested state: 5 likes become 6 after a like
                // and 4 after an unlike.
                int delta = like != 0 ? 1 : -1;
                detail.setLikes(detail.getLikes() + delta);
                activity.updateLikeView(like != 0);
            }
        }
    }
}
