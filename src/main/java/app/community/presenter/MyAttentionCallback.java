/*
 * Receives a list of toggle states for the my-attention screen and hands it to the activity's
 * recommendAdapter through setData, which replaces any earlier content. API errors and network
 * failures are passed to ApiClient with the presenter's view, and the result is logged.
 */
package app.community.presenter;

import com.zendenor.pelvoto.mcs.favour.community.CommunityMyAttentionActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ToggleState;

import java.util.List;

public class MyAttentionCallback extends ResponseCallback2<List<ToggleState>> {
    /**
     * The view held by this presenter must be a CommunityMyAttentionActivity, or the cast on
     * success fails.
     */
    public final MyAttentionPresenter presenter;

    public MyAttentionCallback(MyAttentionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Whole-list replace with no paging, unlike the presenter's own follow list.
     */
    @Override
    public void onSuccessResponse(List<ToggleState> data) {
        ((CommunityMyAttentionActivity) presenter.view).recommendAdapter.setData(data);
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
