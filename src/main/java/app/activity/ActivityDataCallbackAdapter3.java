/*
 * Converts ApiCallback events into ResponseCallback2 calls. A network failure goes to
 * onNetErrorResponse. Code 10000 with an ActivityResponseData payload delivers that payload's
 * inner data. Every other outcome reaches onErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class ActivityDataCallbackAdapter3 extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public ActivityDataCallbackAdapter3(InstanceHolder2 service, ResponseCallback2 callback) {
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
			// This cast ties the adapter to endpoints whose data is an ActivityResponseData;
			// another payload type throws ClassCastException.
			ActivityResponseData data = (ActivityResponseData) apiResult.getData();
			if (data != null) {
				callback.onSuccessResponse(data.getData());
			} else {
				// A success code carrying null data is downgraded to error -1 with a fixed
				// message.
				callback.onErrorResponse(-1, "\u672a\u83b7\u53d6\u5230\u6d3b\u52a8\u6570\u636e");
			}
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
