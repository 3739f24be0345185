/*
 * Hands the unmodified payload of a code 10000 reply to the callback. Other codes go to
 * onErrorResponse, and transport failures are forwarded to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class DataCallbackAdapter3 extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public DataCallbackAdapter3(GroupService service, ResponseCallback2 callback) {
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
			// No cast or null check on the data, so the receiving callback must accept whatever
			// type, or null, the endpoint returns.
			callback.onSuccessResponse(apiResult.getData());
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
