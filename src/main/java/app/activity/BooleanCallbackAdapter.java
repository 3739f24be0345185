package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.net.ResponseInfo;
import app.order.model.ApiResponse;

/**
 * Adapter for calls whose payload is ignored; success is reported as Boolean.TRUE.
 */
public class BooleanCallbackAdapter extends ApiCallback {
	
	public final ResultCallback callback;

	public BooleanCallbackAdapter(CardService service, ResultCallback callback) {
		this.callback = callback;
		
	}

	@Override
	public void onError(ApiException e) {
		callback.onNetErrorResponse(e);
	}

	@Override
	public void onSuccess(Object result, ResponseInfo responseInfo) {
		ApiResponse apiResult = (ApiResponse) result;
		// Code 10000 is the only success code; the response data is discarded.
		if (apiResult.getCode() == 10000) {
			callback.onSuccessResponse(Boolean.TRUE);
		} else {
			callback.onErrorResponse(apiResult.getCode(), apiResult.getMessage());
		}
	}
}
