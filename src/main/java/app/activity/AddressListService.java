/*
 * Requests the address list from /member/address/list through the shared ApiClient and reports the
 * result to a ResponseCallback2. Transport failures go to onNetErrorResponse. A reply with code
 * 10000 hands its list to onSuccessResponse, and any other code is forwarded with the server
 * message to onErrorResponse.
 */
package app.activity;

import app.common.UserIdHelper;
import app.net.ApiCallback;
import app.net.ApiException;
import app.network.ApiClient;
import app.operation.ReviewDetailCallback;
import app.order.model.AddressBean;
import app.order.model.ApiResponse;
import java.util.List;

/**
 * 地址信息
 */
public class AddressListService extends UserIdHelper implements ReviewDetailCallback {

    /**
     * Filled by the first getInstance call and returned on every later call.
     */
    public static AddressListService instance;

    public static AddressListService getInstance() {
        if (instance == null) {
            instance = new AddressListService();
        }
        return instance;
    }

    /**
     * 获取地址
     */
    public void getAddressList(final ResponseCallback2<List<AddressBean>> callback) {
        ApiClient.getInstance().get(
                "/member/address/list",
                null,

                new ApiCallback() {

                    @Override
                    public void onError(ApiException apiException) {
                        callback.onNetErrorResponse(apiException);
                    }

                    @Override
                    public void onSuccess(Object responseData, app.net.ApiResponse responseInfo) {
                        ApiResponse<List<AddressBean>> apiResponse = (ApiResponse<List<AddressBean>>) responseData;
                        // Only code 10000 counts as success, and its data is passed on without a
                        // null or empty check.
                        if (apiResponse.getCode() == 10000) {
                            callback.onSuccessResponse(apiResponse.getData());
                        } else {
                            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
                        }
                    }
                });
    }
}
