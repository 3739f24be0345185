/*
 * Issues coupon requests through the shared ApiClient and reports results to a ResponseCallback2.
 * getCouponHistory posts a map of paging and usage-filter parameters and unwraps the list from an
 * ActivityResponseData reply. getCouponInfo posts a caller-built string with postJson and delivers
 * the CommitItem list as returned. Both treat code 10000 as success, forward other codes with the
 * server message, and send transport failures to onNetErrorResponse. Callers share one lazily
 * created static instance.
 */
package app.activity;

import app.coupon.CouponMarker;
import app.net.ApiCallback;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;
import app.order.model.Coupon;
import app.order.model.CommitItem;
import java.util.HashMap;
import java.util.List;

/**
 * 优惠券
 */
public class CouponService2 implements CouponMarker {

    /**
     * Filled by the first getInstance call.
     */
    public static CouponService2 instance;

    public static CouponService2 getInstance() {
        if (instance == null) {
            instance = new CouponService2();
        }
        return instance;
    }

    /**
     * 获取优惠券列表
     *
     * @param page     page
     * @param pageSize pageSize
     * @param isUse    是否使用
     * @param callback 回调
     */
    public void getCouponHistory(int page, int pageSize, int isUse, final ResponseCallback2<List<Coupon>> callback) {
        // Values are sent as decimal strings because the map holds Strings; for example page 2,
        // pageSize 20 and isUse 1 become "2", "20" and "1".
        final HashMap<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(page));
        body.put("page_size", String.valueOf(pageSize));
        body.put("is_use", String.valueOf(isUse));

        ApiClient.getInstance().post(
                "/coupon/history/list",
                body,

                new ApiCallback() {

                    @Override
                    public void onError(ApiException apiException) {
                        callback.onNetErrorResponse(apiException);
                    }

                    @Override
                    public void onSuccess(Object responseData, app.net.ApiResponse responseInfo) {
                        ApiResponse<ActivityResponseData<Coupon>> apiResponse = (ApiResponse<ActivityResponseData<Coupon>>) responseData;
                        if (apiResponse.getCode() == 10000) {
                            ActivityResponseData<Coupon> couponActivityResponseData = apiResponse.getData();
                            // A missing wrapper becomes error -1 with a fixed no-data message, so
                            // an empty result arrives on the error path, not as a success.
                            if (couponActivityResponseData != null) {
                                List<Coupon> couponList = couponActivityResponseData.getData();
                                // The inner list itself goes out unchecked.
                                callback.onSuccessResponse(couponList);
                            } else {
                                callback.onErrorResponse(-1, "暂无数据");
                            }
                        } else {
                            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取优惠券列表信息
     */
    public void getCouponInfo(String data, final ResponseCallback2<List<CommitItem>> callback) {
        // The caller-built data string is given to postJson without any checks in this method.
        ApiClient.getInstance().postJson(
                "/coupon/list/info",
                data,

                new ApiCallback() {

                    @Override
                    public void onError(ApiException apiException) {
                        callback.onNetErrorResponse(apiException);
                    }

                    @Override
                    public void onSuccess(Object responseData, app.net.ApiResponse responseInfo) {
                        ApiResponse<List<CommitItem>> apiResponse = (ApiResponse<List<CommitItem>>) responseData;
                        if (apiResponse.getCode() == 10000) {

                            // Unlike getCouponHistory, no wrapper is unpacked here: the list is
                            // delivered directly, without a null check.
                            callback.onSuccessResponse(apiResponse.getData());
                        } else {
                            callback.onErrorResponse(apiResponse.getCode(), apiResponse.getMessage());
                        }
                    }
                });
    }
}
