/*
 * Passes the payload of a code 10000 reply straight to the callback, unwrapped and unchecked.
 * Other codes go to onErrorResponse, and transport failures to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

/**
 * Adapts a raw ApiCallback to a ResponseCallback2; the service argument is accepted but never stored.
 */
public class DataCallbackAdapter extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public DataCallbackAdapter(WishApi service, ResponseCallback2 callback) {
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
			// Unlike ActivityDataCallbackAdapter there is no null check, so a success with no data
			// yields onSuccessResponse(null).
			callback.onSuccessResponse(apiResult.getData());
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
