/*
 * Bridges API replies to ResponseCallback2. Code 10000 passes the payload through unchecked, and
 * other codes go to onErrorResponse. Transport failures are forwarded and also logged.
 */
package app.activity;

import app.dialog.DebugLog;
import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class LoggingCallbackAdapter extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public LoggingCallbackAdapter(AddressService service, ResponseCallback2 callback) {
		this.callback = callback;
		
	}

	@Override
	public void onError(ApiException e) {
		callback.onNetErrorResponse(e);
		// Logging runs after the callback, so an exception thrown by the callback skips this log
		// entry.
		DebugLog.error(e.message());
	}

	@Override
	public void onSuccess(Object result, app.net.ApiResponse responseInfo) {
		ApiResponse apiResult = (ApiResponse) result;
		if (apiResult.getCode() == 10000) {
			callback.onSuccessResponse(apiResult.getData());
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
