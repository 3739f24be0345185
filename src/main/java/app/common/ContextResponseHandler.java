/*
 * Receives a VersionInfo response and passes it, with the stored context and callback, to
 * CommonUtils.checkVersion. Error and network-failure responses are ignored.
 */
package app.common;

import android.content.Context;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.VersionInfo;

public final class ContextResponseHandler extends ResponseCallback2<VersionInfo> {
    public final Context context;

    public final StringResultCallback callback;

    public ContextResponseHandler(Context context, StringResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(int code, String message) {

    }

    @Override
    public void onSuccessResponse(VersionInfo data) {
        // A null payload skips checkVersion entirely.
        if (data != null) {
            CommonUtils.checkVersion(context, data, callback);
        }
    }

    @Override
    public void onNetErrorResponse(ApiException e) {

    }
}
