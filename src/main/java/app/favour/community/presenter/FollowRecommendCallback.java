/*
 * Puts the recommended shops, as ToggleState rows, into the attention fragment's recommendAdapter.
 * Errors are only logged, so the adapter keeps whatever it showed before.
 */
package app.favour.community.presenter;

import com.zendenor.pelvoto.mcs.favour.community.CommunityAttentionFragment;

import java.util.List;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ToggleState;

/**
 * 推荐列表回调
 */
public class FollowRecommendCallback extends ResponseCallback2<List<ToggleState>> {

    public final FollowPresenter presenter;

    public FollowRecommendCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String errorMessage) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, errorMessage));
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, apiException));
    }

    /**
     * The list goes to setData exactly as returned, null or empty included.
     */
    @Override
    public void onSuccessResponse(List<ToggleState> list) {
        ((CommunityAttentionFragment) presenter.view).recommendAdapter.setData(list);
    }
}
