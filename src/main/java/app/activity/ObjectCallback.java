package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.net.ResponseInfo;
import app.order.model.ApiResponse;

/**
 * Pass-through callback: on code 10000 the data goes to the caller as is, even when null.
 */
public class ObjectCallback extends ApiCallback {
    public final ResultCallback callback;
    public ObjectCallback(ShopService shopService, ResultCallback callback) {  this.callback = callback; }

    @Override
    public void onError(ApiException exception) { this.callback.onNetErrorResponse(exception); }

    @Override
    public void onSuccess(Object data, ResponseInfo response) {
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getCode() == 10000) {
            this.callback.onSuccessResponse(((ApiResponse<Object>) apiResponse).getData());
            return;
        }
        this.callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
    }
}
