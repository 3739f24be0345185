package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.net.ResponseInfo;
import app.order.model.ApiResponse;

/**
 * Adapts a raw ApiCallback to a ResultCallback; the service argument is accepted but never stored.
 */
public class DataCallbackAdapter extends ApiCallback {
	
	public final ResultCallback callback;

	public DataCallbackAdapter(WishApi service, ResultCallback callback) {
		this.callback = callback;
		
	}

	@Override
	public void onError(ApiException e) {
		callback.onNetErrorResponse(e);
	}

	@Override
	public void onSuccess(Object result, ResponseInfo responseInfo) {
		ApiResponse apiResult = (ApiResponse) result;
		// Only code 10000 counts as success; any other code is passed on with the server message.
		if (apiResult.getCode() == 10000) {
			callback.onSuccessResponse(apiResult.getData());
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
