/*
 * Routes API replies to a ResponseCallback2. Code 10000 with an ActivityResponseData payload
 * delivers its nested data. Other codes go to onErrorResponse with the server's code and message,
 * and transport failures go to onNetErrorResponse.
 */
package app.activity;

import app.dialog.DebugLog;
import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class WishListCallbackAdapter extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public WishListCallbackAdapter(WishApi service, ResponseCallback2 callback) {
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
			// The cast requires the endpoint's data to be an ActivityResponseData; anything else
			// throws ClassCastException.
			ActivityResponseData data = (ActivityResponseData) apiResult.getData();
            if (data != null) {
                callback.onSuccessResponse(data.getData());
            } else {
				// A success code without a payload calls no response method on the callback; it
				// only logs a fixed message.
				DebugLog.error("\u672a\u83b7\u53d6\u5230\u613f\u671b\u5217\u8868");
				// The callback object itself becomes the posted event, so any follow-up for this
				// case depends on whoever receives that event.
				EventPoster.postEvent(callback);
            }
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
