package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class CardInfoHandler extends ApiCallback {

    public final ResponseCallback2 callback;

    /**
     * The CardService argument is not kept; only the callback is stored.
     */
    public CardInfoHandler(CardService cardService, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException apiException) {
        callback.onNetErrorResponse(apiException);
    }

    @Override
    public void onSuccess(Object responseData, app.net.ApiResponse responseInfo) {
        ApiResponse apiResponse1 = (ApiResponse) responseData;
        // On code 10000 the data is forwarded untyped and unchecked.
        if (apiResponse1.getCode() == 10000) {
            Object exchangeOrder = apiResponse1.getData();
            callback.onSuccessResponse(exchangeOrder);
        } else {
            callback.onErrorResponse(apiResponse1.getCode(), apiResponse1.getMessage());
        }
    }
}
