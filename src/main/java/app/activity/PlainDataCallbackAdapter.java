/*
 * Forwards API outcomes to a ResponseCallback2. Code 10000 sends the raw payload, and other codes
 * send the server's code and message to onErrorResponse. Transport failures go to
 * onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class PlainDataCallbackAdapter extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public PlainDataCallbackAdapter(InstanceHolder service, ResponseCallback2 callback) {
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
			// The payload is passed through without unwrapping, so a success carrying no data
			// arrives as null.
			callback.onSuccessResponse(apiResult.getData());
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
