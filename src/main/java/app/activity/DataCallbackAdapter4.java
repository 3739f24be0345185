/*
 * Relays API replies to a ResponseCallback2. Code 10000 passes the payload through untouched.
 * Other codes go to onErrorResponse with the server's message, and transport errors to
 * onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class DataCallbackAdapter4 extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public DataCallbackAdapter4(CycleService service, ResponseCallback2 callback) {
		this.callback = callback;
		
	}

	@Override
	public void onError(ApiException e) {
		callback.onNetErrorResponse(e);
	}

	@Override
	public void onSuccess(Object result, app.net.ApiResponse responseInfo) {
		ApiResponse apiResult = (ApiResponse) result;
		if (apiResult.getCode() == 10000) {
			// The payload may be null on success; it is forwarded without a check.
			callback.onSuccessResponse(apiResult.getData());
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
