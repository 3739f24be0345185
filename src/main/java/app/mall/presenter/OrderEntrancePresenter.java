/*
 * Builds the list of order-status entrances (waiting to pay, waiting for a group, waiting for
 * delivery, finished) shown by an OrderEntranceFragment. GoodsType.ENTITY gets all four entrances
 * and any other goods type gets two: waiting to pay and finished. With no network every count is
 * zero; otherwise counts come from the UserStats passed in, and the list goes straight to an
 * inline callback's success method rather than being fetched. Both paths cast the view to
 * OrderEntranceFragment, so the presenter must be built with one.
 */
package app.mall.presenter;

import android.content.Context;

import app.activity.OrderService;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.CouponDetailCallback;
import app.operation.GoodsType;
import app.operation.LogisticsCallback;
import app.operation.OrderStatus;
import app.operation.ReviewCallback;
import app.order.model.OrderStatusCount;
import app.order.model.UserStats;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.order.OrderEntranceFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderEntrancePresenter implements LogisticsCallback {
    public ReviewCallback view;
    public CouponDetailCallback model;

    public OrderEntrancePresenter(ReviewCallback view) {
        this.view = view;
        model = new OrderService();
    }

    /**
     * Works synchronously; context is only used for the network check, and a null userStats gives
     * every count zero.
     */
    public void loadEntrances(Context context, final GoodsType goodsType, final UserStats userStats) {
        if (!CommonUtils.isNetworkAvailable(context)) {
            ReviewCallback view = this.view;
            List<OrderStatusCount> result = new ArrayList<>();
            // Same entrances in the same order as the online path below, but with every count
            // fixed at zero.
            if (goodsType == GoodsType.ENTITY) {
                result.add(new OrderStatusCount(goodsType, OrderStatus.WAIT_PAY, "待付款", R.mipmap.my7_ic_order_wait_pay, 0));
                result.add(new OrderStatusCount(goodsType, OrderStatus.WAIT_GROUP, "待成团", R.mipmap.my7_ic_order_wait_group, 0));
                result.add(new OrderStatusCount(goodsType, OrderStatus.WAIT_DELIVERY, "待收货", R.mipmap.my7_ic_order_wait_delivery, 0));
                result.add(new OrderStatusCount(goodsType, OrderStatus.FINISH, "已完成", R.mipmap.my7_ic_order_finish, 0));
            } else {
                result.add(new OrderStatusCount(goodsType, OrderStatus.WAIT_PAY, "待付款", R.mipmap.my7_ic_order_wait_pay, 0));
                result.add(new OrderStatusCount(goodsType, OrderStatus.FINISH, "已完成", R.mipmap.my7_ic_order_finish, 0));
            }
            ((OrderEntranceFragment) view).showEntrances(result);
            return;
        }
        // Its error handlers are not reached here, since the only call on this callback is
        // onSuccessResponse at the end of this method.
        ResponseCallback2<List<OrderStatusCount>> callback = new ResponseCallback2<List<OrderStatusCount>>() {

            @Override
            public void onErrorResponse(int error, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, error, msg));
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
            }

            @Override
            public void onSuccessResponse(List<OrderStatusCount> result) {
                ((OrderEntranceFragment) view).showEntrances(result);
            }
        };
        // counts are taken from the user stats passed in
        List<OrderStatusCount> result = new ArrayList<>();
        if (goodsType == GoodsType.ENTITY) {
            result.add(new OrderStatusCount(goodsType, OrderStatus.WAIT_PAY, "待付款", R.mipmap.my7_ic_order_wait_pay,
                    userStats == null ? 0 : userStats.getOrder_no_pay()));
            result.add(new OrderStatusCount(goodsType, OrderStatus.WAIT_GROUP, "待成团", R.mipmap.my7_ic_order_wait_group,
                    userStats == null ? 0 : userStats.getOrder_group()));
            result.add(new OrderStatusCount(goodsType, OrderStatus.WAIT_DELIVERY, "待收货", R.mipmap.my7_ic_order_wait_delivery,
                    userStats == null ? 0 : userStats.getOrder_pending()));
            result.add(new OrderStatusCount(goodsType, OrderStatus.FINISH, "已完成", R.mipmap.my7_ic_order_finish, 0));
        } else {
            // Non-entity goods read their unpaid count from getDorder_no_pay, not getOrder_no_pay.
            result.add(new OrderStatusCount(goodsType, OrderStatus.WAIT_PAY, "待付款", R.mipmap.my7_ic_order_wait_pay,
                    userStats == null ? 0 : userStats.getDorder_no_pay()));
            result.add(new OrderStatusCount(goodsType, OrderStatus.FINISH, "已完成", R.mipmap.my7_ic_order_finish, 0));
        }
        callback.onSuccessResponse(result);
    }
}
