/*
 * Handles the result of a follow or unfollow request on the shop detail screen. When the server
 * reports true, it posts event 13 on the default EventBus. It then updates the follow button to
 * match isAttention and writes the same state into the activity's cached ShopDetail, if that
 * detail is present. A false result changes nothing, and errors are only logged.
 */
package app.community.presenter;

import com.zendenor.pelvoto.mcs.favour.community.CommunityShopDetailActivity;

import app.activity.ResponseCallback2;
import org.greenrobot.eventbus.EventBus;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ShopDetail;
import app.helper.EventPoster;

public class ShopFollowCallback extends ResponseCallback2<Boolean> {
    public final ShopDetailPresenter presenter;
    /**
     * The follow state being requested: true to follow, false to unfollow. It is applied only if
     * the server confirms the change.
     */
    public final boolean isAttention;

    public ShopFollowCallback(ShopDetailPresenter presenter, boolean isAttention) {
        this.presenter = presenter;
        this.isAttention = isAttention;
    }

    @Override
    public void onSuccessResponse(Boolean data) {
        if (data) {
            EventPoster.post(13, EventBus.getDefault());
            // Converted to the 1/0 form that is_follow uses, so the cached detail agrees with how
            // ShopDetailCallback reads it.
            int followState = isAttention ? 1 : 0;
            CommunityShopDetailActivity activity = (CommunityShopDetailActivity) presenter.view;
            activity.updateAttentionButton(followState != 0);
            ShopDetail shopDetail = activity.shopInfo;
            // The detail may not have loaded yet; in that case only the button changes.
            if (shopDetail != null) {
                shopDetail.setIs_follow(followState);
            }
        }
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg));
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, apiException));
    }
}
