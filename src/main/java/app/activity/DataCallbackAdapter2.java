/*
 * Forwards the raw data of a code 10000 reply to the callback as is. Other codes become
 * onErrorResponse with the server's code and message, and network failures become
 * onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class DataCallbackAdapter2 extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public DataCallbackAdapter2(WishApi service, ResponseCallback2 callback) {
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
			// The data is not unwrapped or null-checked; a success with empty data arrives as
			// null.
			callback.onSuccessResponse(apiResult.getData());
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
