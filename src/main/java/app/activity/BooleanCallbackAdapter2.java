/*
 * Collapses an API reply into a success flag. Code 10000 reports Boolean.TRUE and drops any data.
 * Other codes forward the server's code and message, and network failures go to
 * onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class BooleanCallbackAdapter2 extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public BooleanCallbackAdapter2(AddressListService service, ResponseCallback2 callback) {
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
			// The payload is discarded, so callers learn only that the call succeeded, never what
			// it returned.
			callback.onSuccessResponse(Boolean.TRUE);
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
