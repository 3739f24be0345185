/*
 * Receives a string for the entity detail screen and passes it to
 * EntityDetailActivity.onCollectResult with false as the first argument, where
 * CollectSuccessCallback passes true with its stored id. Failures are formatted through ApiClient
 * using the host BaseActivity's activity and only logged.
 */
package app.card.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;

public class EntityDetailInfoCallback extends ResponseCallback2<String> {

    public final EntityDetailPresenter presenter;

    public EntityDetailInfoCallback(EntityDetailPresenter presenter) {
        this.presenter = presenter;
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
    public void onSuccessResponse(String result) {
        ((EntityDetailActivity) presenter.view).onCollectResult(false, result);
    }
}
