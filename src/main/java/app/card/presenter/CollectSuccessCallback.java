/*
 * Handles a Boolean response tied to one collect id on the entity detail screen. Server and
 * network errors are turned into messages by ApiClient, using the host BaseActivity's activity,
 * and then logged. Only a true result reaches the activity, as onCollectResult(true, collectId).
 */
package app.card.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;

public class CollectSuccessCallback extends ResponseCallback2<Boolean> {

    public final EntityDetailPresenter presenter;

    public final String collectId;

    public CollectSuccessCallback(EntityDetailPresenter presenter, String collectId) {
        this.presenter = presenter;
        this.collectId = collectId;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorCode(((BaseActivity) presenter.view).activity, code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseError(((BaseActivity) presenter.view).activity, e));
    }

    @Override
    public void onSuccessResponse(Boolean result) {
        // A false result does nothing, so the screen keeps its previous state.
        if (result) {
            ((EntityDetailActivity) presenter.view).onCollectResult(true, collectId);
        }
    }
}
