/*
 * Applies the result of a follow or unfollow request on the activity detail screen. Errors are
 * only logged. When the server returns true, it posts event 13 on the default EventBus, sets the
 * button and the cached shop's is_follow to the requested state, and shows a toast only when the
 * request was a follow.
 */
package app.favour.community.presenter;

import org.greenrobot.eventbus.EventBus;
import app.helper.EventPoster;
import com.zendenor.pelvoto.mcs.favour.community.CommunityActivityDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.SharePost;

/**
 * 点击关注回调
 */
public class DetailAttentionCallback extends ResponseCallback2<Boolean> {

    public final DetailPresenter presenter;
    public final boolean isAttention;

    public DetailAttentionCallback(DetailPresenter presenter, boolean isAttention) {
        this.presenter = presenter;
        this.isAttention = isAttention;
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
        // A false reply changes nothing on screen and posts no event.
        if (isAdded) {
            EventPoster.post(13, EventBus.getDefault());
            // Turns the requested state into the 1/0 form that is_follow uses.
            int follow = isAttention ? 1 : 0;
            CommunityActivityDetailActivity activity = (CommunityActivityDetailActivity) presenter.view;
            if (follow != 0) {
                CommonUtils.showToast(activity, "关注成功");
            }
            activity.updateAttentionButton(follow != 0);
            SharePost detail = activity.detail;
            // If the detail has not loaded yet, only the button is updated.
            if (detail != null) {
                SharePost.PostShop shop = detail.getShop();
                if (shop != null) {
                    shop.setIs_follow(follow);
                }
            }
        }
    }
}
