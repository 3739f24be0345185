/*
 * Issues card requests through the shared ApiClient: two GETs read a card's details and its
 * exchange information, and a POST cancels a card send. Each method builds a one-entry parameter
 * map with EventPoster.mapOf and adapts the reply for the caller's ResponseCallback2. Code 10000
 * is success, other codes are forwarded with the server message, and transport failures go to
 * onNetErrorResponse.
 */
package app.activity;

import app.common.UserIdHelper;
import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.network.ApiClient;
import app.operation.PointsCallback;
import app.order.model.ApiResponse;
import app.order.model.ExchangeOrder;
import app.order.model.GiftCard2;
import java.util.HashMap;

/**
 * 礼品卡信息
 */
public class CardService extends UserIdHelper implements PointsCallback {

    /**
     * Filled on the first getInstance call and reused by every later one.
     */
    public static CardService instance;

    public AddressListService addressService;

    public static CardService getInstance() {
        if (instance == null) {
            instance = new CardService();
        }
        return instance;
    }

    /**
     * 获取礼品卡信息
     *
     * @param cardId   礼品卡 id
     * @param callback callback
     */
    public void getCardDetail(final String cardId, final ResponseCallback2<GiftCard2> callback) {
        // The id travels under the key card_id here and in fetchExCardInfo, while cancelCard uses
        // the key id.
        HashMap<String, String> body = EventPoster.mapOf("card_id", cardId);

        ApiClient.getInstance().get(
                "/card/info",
                body,

                new ApiCallback() {

                    @Override
                    public void onError(ApiException apiException) {
                        callback.onNetErrorResponse(apiException);
                    }

                    @Override
                    public void onSuccess(Object responseData, app.net.ApiResponse responseInfo) {
                        ApiResponse<GiftCard2> apiResponse = (ApiResponse<GiftCard2>) responseData;
                        if (apiResponse.getCode() == 10000) {
                            // getData is passed on without a null check, typed as GiftCard2 by the
                            // cast above.
                            callback.onSuccessResponse(apiResponse.getData());
                        } else {
                            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取兑换码详情信息
     */
    public void fetchExCardInfo(final String cardId, final ResponseCallback2<ExchangeOrder> callback) {
        // Uses the same single card_id parameter as getCardDetail, but sends it to /card/ex/info
        // and reads the reply back as an ExchangeOrder.
        final HashMap<String, String> params = EventPoster.mapOf("card_id", cardId);
        ApiClient.getInstance().get(
                "/card/ex/info",
                params,

                new ApiCallback() {

                    @Override
                    public void onError(ApiException apiException) {
                        callback.onNetErrorResponse(apiException);
                    }

                    @Override
                    public void onSuccess(Object responseData, app.net.ApiResponse responseInfo) {
                        ApiResponse<ExchangeOrder> apiResponse = (ApiResponse<ExchangeOrder>) responseData;
                        if (apiResponse.getCode() == 10000) {
                            callback.onSuccessResponse(apiResponse.getData());
                        } else {
                            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 取消礼品卡接口
     */
    public void cancelCard(final String cardId, final ResponseCallback2<Boolean> callback) {
        // The cancel is a POST rather than a GET, with the id under the key id.
        final HashMap<String, String> params = EventPoster.mapOf("id", cardId);
        ApiClient.getInstance().post(
                "/card/send/cancel",
                params,

                new ApiCallback() {

                    @Override
                    public void onError(ApiException apiException) {
                        callback.onNetErrorResponse(apiException);
                    }

                    @Override
                    public void onSuccess(Object responseData, app.net.ApiResponse responseInfo) {
                        ApiResponse apiResponse = (ApiResponse) responseData;
                        if (apiResponse.getCode() == 10000) {
                            // The reply's data is not read. Success is reported as the constant
                            // true, so callers learn only that the server accepted the cancel.
                            callback.onSuccessResponse(true);
                        } else {
                            // A rejected cancel keeps the server's code and message, so callers
                            // can show why it failed.
                            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
                        }
                    }
                });
    }
}
