/*
 * Group-buy requests behind a lazily created singleton: fetchGroupOrder reads one group order by
 * id, and launchGroup posts the group, activity, address and SKU details to "/group/launch". Both
 * turn a code 10000 payload into a typed result (GroupBuyInfo or OrderTimeout) and forward other
 * codes and network errors to the callback.
 */
package app.activity;

import java.util.HashMap;

import app.common.UserIdHelper;
import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ApiResponse;
import app.order.model.GroupBuyInfo;
import app.order.model.OrderTimeout;
import app.order.model.SkuInfo;
import app.shared.contract.Observable;

public class GroupService extends UserIdHelper implements Observable {
    public static GroupService instance;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static GroupService getInstance() {
        if (instance == null) {
            instance = new GroupService();
        }
        return instance;
    }

    public void fetchGroupOrder(String orderId, ResponseCallback2<GroupBuyInfo> callback) {
        // The path is built by EventPoster.concat from "/group/order/" and orderId, and params is
        // null, so the id travels only in the path.
        ApiClient.getInstance().get(
                EventPoster.concat("/group/order/", orderId),
                null,
                new ApiCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        callback.onNetErrorResponse(exception);
                    }

                    @Override
                    public void onSuccess(Object response, app.net.ApiResponse res) {
                        ApiResponse result = (ApiResponse) response;
                        if (result.getCode() == 10000) {
                            callback.onSuccessResponse((GroupBuyInfo) result.getData());
                        } else {
                            callback.onErrorResponse(result.getCode(), result.getMessage());
                        }
                    }
                });
    }

    public void launchGroup(String groupId, String activityId, String addressId, SkuInfo goodsInfo, ResponseCallback2<OrderTimeout> callback) {
        HashMap<String, String> params = new HashMap<>();
        // When groupId fails CommonUtils.isNotEmpty, the group_id key is left out of the request
        // entirely rather than sent blank.
        if (CommonUtils.isNotEmpty(groupId)) {
            params.put("group_id", groupId);
        }
        // activity_id and addr_id are always put, even when their values are null.
        params.put("activity_id", activityId);
        params.put("addr_id", addressId);
        // goodsInfo must be non-null because its getters are called unconditionally; goods_id
        // comes from getGoods_id, while sku_id comes from getId.
        params.put("goods_id", goodsInfo.getGoods_id());
        params.put("sku_id", goodsInfo.getId());
        // The quantity is stringified, so a getNumber of 2 becomes amount "2".
        params.put("amount", String.valueOf(goodsInfo.getNumber()));
        ApiClient.getInstance().post(
                "/group/launch",
                params,
                new ApiCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        callback.onNetErrorResponse(exception);
                    }

                    @Override
                    public void onSuccess(Object response, app.net.ApiResponse res) {
                        ApiResponse result = (ApiResponse) response;
                        if (result.getCode() == 10000) {
                            // The payload is cast to OrderTimeout only on code 10000.
                            callback.onSuccessResponse((OrderTimeout) result.getData());
                        } else {
                            callback.onErrorResponse(result.getCode(), result.getMessage());
                        }
                    }
                });
    }
}
