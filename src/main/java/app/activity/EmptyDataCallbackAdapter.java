/*
 * Adapts an API reply for ResponseCallback2. Code 10000 delivers the inner data of its
 * ActivityResponseData payload, and other codes forward the server's code and message. Transport
 * failures go to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class EmptyDataCallbackAdapter extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public EmptyDataCallbackAdapter(CycleService service, ResponseCallback2 callback) {
		this.callback = callback;
		
	}

	@Override
	public void onError(ApiException e) {
		callback.onNetErrorResponse(e);
	}

	@Override
	public void onSuccess(Object result, app.net.ApiResponse responseInfo) {
		ApiResponse apiResult = (ApiResponse) result;
		// Only this exact code is treated as success.
		if (apiResult.getCode() == 10000) {
			ActivityResponseData data = (ActivityResponseData) apiResult.getData();
			if (data != null) {
				callback.onSuccessResponse(data.getData());
			} else {
				// A successful reply without a payload becomes error -1 with a fixed message,
				// differing from ActivityDataCallbackAdapter only in that text.
				callback.onErrorResponse(-1, "\u6682\u65e0\u6570\u636e");
			}
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
