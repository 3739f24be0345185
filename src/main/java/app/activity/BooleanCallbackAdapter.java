/*
 * Reduces an API reply to a yes/no outcome. Code 10000 calls onSuccessResponse with Boolean.TRUE
 * and ignores any payload. Other codes go to onErrorResponse, and transport failures to
 * onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class BooleanCallbackAdapter extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public BooleanCallbackAdapter(CardService service, ResponseCallback2 callback) {
		this.callback = callback;
		
	}

	@Override
	public void onError(ApiException e) {
		callback.onNetErrorResponse(e);
	}

	@Override
	public void onSuccess(Object result, app.net.ApiResponse responseInfo) {
		// A result of any other type than ApiResponse throws ClassCastException here.
		ApiResponse apiResult = (ApiResponse) result;
		if (apiResult.getCode() == 10000) {
			callback.onSuccessResponse(Boolean.TRUE);
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
