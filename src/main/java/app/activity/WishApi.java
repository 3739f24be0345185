/*
 * Sends wish-related requests through ApiClient and reports each result on a ResponseCallback2.
 * getShareFans returns the body as a WishPage, while the other three methods ignore the body and
 * report true. In every method, a reply code of 10000 takes the success path, other codes go with
 * their message to onErrorResponse, and transport failures go to onNetErrorResponse.
 */
package app.activity;

import app.common.UserIdHelper;
import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ApiResponse;
import app.order.model.WishPage;
import app.wish.contract.WishModel;
import java.util.HashMap;

/**
 * 心愿
 */
public class WishApi extends UserIdHelper implements WishModel {
    public static WishApi instance;

    /**
     * Builds the shared object on first use and returns that same object on each later call.
     */
    public static WishApi getInstance() {
        if (instance == null) {
            instance = new WishApi();
        }
        return instance;
    }

    public void getShareFans(int page, int limit, String item, ResponseCallback2<WishPage> callback) {
        HashMap<String, String> params = new HashMap<>();
        // limit is sent as page_size and item as status; for example, page 1 and limit 20 give
        // page "1" and page_size "20".
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(limit));
        params.put("status", item);
        ApiClient.getInstance().get("/special/fans/share", params, new ApiCallback() {
            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse apiResponse = (ApiResponse) data;
                if (apiResponse.getCode() == 10000) {
                    // The cast is unchecked, so the body arrives as whatever the parser built,
                    // possibly null.
                    callback.onSuccessResponse(((ApiResponse<WishPage>) apiResponse).getData());
                } else {
                    callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                callback.onNetErrorResponse(e);
            }
        });
    }

    public void getWishGoods(String wishMemberId, String wishId, String addressId, String codePhone, String code, ResponseCallback2<Boolean> callback) {
        HashMap<String, String> params = EventPoster.params("wish_member_id", wishMemberId, "wish_id", wishId);
        // addressId is sent under member_addr_id, between the wish ids and the code fields.
        params.put("member_addr_id", addressId);
        // addParams adds codephone and code to the same map, and the object it returns posts the
        // form to /special/wish/get/wishgoods.
        EventPoster.addParams(params, "codephone", codePhone, "code", code)
                .post("/special/wish/get/wishgoods", params, new ApiCallback() {
                    @Override
                    public void onSuccess(Object data, app.net.ApiResponse response) {
                        ApiResponse apiResponse = (ApiResponse) data;
                        if (apiResponse.getCode() == 10000) {
                            callback.onSuccessResponse(true);
                        } else {
                            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onNetErrorResponse(e);
                    }
                });
    }

    public void deleteWish(String wishId, ResponseCallback2<Boolean> callback) {
        // The wish id is carried in the path built by EventPoster.buildPath, and no parameter map
        // is sent.
        ApiClient.getInstance().get(EventPoster.buildPath("/special/wish/delete/", wishId), null, new ApiCallback() {
            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse apiResponse = (ApiResponse) data;
                if (apiResponse.getCode() == 10000) {
                    // Only the reply code is checked; the body is dropped and true is reported.
                    callback.onSuccessResponse(true);
                } else {
                    callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                callback.onNetErrorResponse(e);
            }
        });
    }

    public void cancelWish(String wishId, ResponseCallback2<Boolean> callback) {
        // Works the same way as deleteWish, with the id appended to the cancel path instead.
        ApiClient.getInstance().get(EventPoster.buildPath("/special/wish/cancel/", wishId), null, new ApiCallback() {
            @Override
            public void onSuccess(Object data, app.net.ApiResponse response) {
                ApiResponse apiResponse = (ApiResponse) data;
                if (apiResponse.getCode() == 10000) {
                    callback.onSuccessResponse(true);
                } else {
                    callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                callback.onNetErrorResponse(e);
            }
        });
    }
}
