/*
 * Delivers the nested data of a code 10000 ActivityResponseData reply to the callback. Other codes
 * go to onErrorResponse, and transport failures to onNetErrorResponse. A success with no payload
 * is logged and the callback is posted as an event instead.
 */
package app.activity;

import app.dialog.DebugLog;
import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

public class WishListCallbackAdapter2 extends ApiCallback {
	
	public final ResponseCallback2 callback;

	public WishListCallbackAdapter2(WishApi service, ResponseCallback2 callback) {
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
			// Any payload type other than ActivityResponseData makes this cast throw
			// ClassCastException.
			ActivityResponseData data = (ActivityResponseData) apiResult.getData();
            if (data != null) {
                callback.onSuccessResponse(data.getData());
            } else {
				// No success or error method fires here, so a caller waiting only on the callback
				// hears nothing for this case.
				DebugLog.error("\u672a\u83b7\u53d6\u5230\u613f\u671b\u5217\u8868");
				// The callback itself is the event posted through EventPoster.
				EventPoster.postEvent(callback);
            }
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
