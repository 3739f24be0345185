/*
 * Handles a boolean network reply by reporting nothing on success; on either failure it passes the
 * error to ApiClient's toast helper for the presenter's view, with false as the last argument, and
 * logs the returned text.
 */
package app.favour.presenter;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;

public class BooleanResultCallback extends ResponseCallback2<Boolean> {
    public final PresenterBase presenter;

    public BooleanResultCallback(PresenterBase presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForViewWithToast(presenter.view, code, message, false));
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        DebugLog.error(ApiClient.parseErrorForViewWithToast(presenter.view, error, false));
    }

    @Override
    public void onSuccessResponse(Boolean result) {

    }
}
