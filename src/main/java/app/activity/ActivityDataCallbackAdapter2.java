/*
 * Maps a raw API reply onto ResponseCallback2. Transport failures go to onNetErrorResponse. Code
 * 10000 delivers the inner data of the ActivityResponseData payload. Other codes forward the
 * server's code and message to onErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class ActivityDataCallbackAdapter2 extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public ActivityDataCallbackAdapter2(GroupService service, ResponseCallback2 callback) {
		this.callback = callback;
		
	}

	@Override
	public void onError(ApiException e) {
		callback.onNetErrorResponse(e);
	}

	@Override
	public void onSuccess(Object result, app.net.ApiResponse responseInfo) {
		// Any result that is not an ApiResponse fails this cast with ClassCastException.
		ApiResponse apiResult = (ApiResponse) result;
		if (apiResult.getCode() == 10000) {
			ActivityResponseData data = (ActivityResponseData) apiResult.getData();
			if (data != null) {
				callback.onSuccessResponse(data.getData());
			} else {
				// Success without a payload is turned into error -1 with a fixed message instead
				// of a null success.
				callback.onErrorResponse(-1, "\u672a\u83b7\u53d6\u5230\u6d3b\u52a8\u6570\u636e");
			}
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
