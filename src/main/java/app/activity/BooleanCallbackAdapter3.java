/*
 * Reports only whether an API call succeeded. Code 10000 yields Boolean.TRUE with the payload
 * ignored. Any other code passes its code and message to onErrorResponse. Transport errors reach
 * onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class BooleanCallbackAdapter3 extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public BooleanCallbackAdapter3(AddressListService service, ResponseCallback2 callback) {
		this.callback = callback;
		
	}

	@Override
	public void onError(ApiException e) {
		callback.onNetErrorResponse(e);
	}

	@Override
	public void onSuccess(Object result, app.net.ApiResponse responseInfo) {
		ApiResponse apiResult = (ApiResponse) result;
		// Success is decided by this exact code alone; any other value, including other
		// 2xxxx-style codes, counts as failure.
		if (apiResult.getCode() == 10000) {
			callback.onSuccessResponse(Boolean.TRUE);
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
