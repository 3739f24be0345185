/*
 * Reports the request's outcome through the detail activity's onAddCartResult. A success passes on
 * the server's Boolean. Server errors and network failures are first turned into view messages and
 * logged, then report false.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.entity.EntityDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;

public class GoodsFavoriteCallback extends ResponseCallback2<Boolean> {
    private final EntityDetailPresenter presenter;

    public GoodsFavoriteCallback(EntityDetailPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
        ((EntityDetailActivity)presenter.view).onAddCartResult( false);
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, exception));
        ((EntityDetailActivity)presenter.view).onAddCartResult( false);
    }

    @Override
    public void onSuccessResponse(Boolean aBoolean) {
        ((EntityDetailActivity)presenter.view).onAddCartResult(aBoolean);
    }
}
