/*
 * Receives a list of card options for the attention-more screen and stores it on the activity
 * behind the presenter's view. API errors and network failures are both passed to ApiClient
 * together with that view, and the returned text is logged.
 */
package app.community.presenter;

import com.zendenor.pelvoto.mcs.favour.community.CommunityAttentionMoreActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.CardOption;

import java.util.List;

public class AttentionMoreCallback extends ResponseCallback2<List<CardOption>> {
    /**
     * Gives the callback access to the view; the view must be a CommunityAttentionMoreActivity or
     * the cast in onSuccessResponse fails.
     */
    public final AttentionMorePresenter presenter;

    public AttentionMoreCallback(AttentionMorePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only assigns the activity's dataList field. Nothing is redrawn here, so the activity has to
     * read the list itself.
     */
    @Override
    public void onSuccessResponse(List<CardOption> data) {
        ((CommunityAttentionMoreActivity) presenter.view).dataList = data;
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
