/*
 * Drives the paged order list screen with its three filter tabs. onCreate maps the intent's type
 * string to a tab index and an order state. pageRefresh and pageLoadMore build each list request
 * from that state and the page index kept by PageListPresenter. List replies go to the base class,
 * which takes the rows from getDataList4Show. Cancel replies are handled here with the order saved
 * when the cancel was sent, and an event-bus message carrying an order id goes to the view's
 * orderHasPaid.
 */
package com.zendenor.pelvoto.mcs.ui.order.presenter;

import android.os.Message;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.OrderData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BasePageListData;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.PageListPresenter;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.view.SelectThreeView;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MyOrderListPresenter extends
        PageListPresenter<Order, OrderContract.MyOrderListView, OrderContract.Model>
        implements OrderContract.MyOrderListPresenter {

    /**
     * Intent extra key read in onCreate; the switch below handles the values "1", "2" and "3".
     */
    public static final String TYPEDATA = "TYPEDATA";
    // 当前订单状态
    private Order.State currentListType;
    // 正在取消的订单
    private Order cancelOrder;

    private SelectThreeView.SelectIndex selectIndex;
    private String typeId;

    @Inject
    public MyOrderListPresenter(
            OrderContract.MyOrderListView rootView,
            OrderContract.Model model
    ) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        typeId = mRootView.getActivityIntent().getStringExtra(TYPEDATA);
        // A missing or empty type falls back to "1", the ALL tab.
        if (StringUtil.isEmpty(typeId))
            typeId = "1";

        // Example: "2" gives tab TWO and state UN_PAID. Any other non-empty value matches no case
        // and leaves both fields null, so initSelectView then receives null.
        switch (typeId) {
            case "1":
                selectIndex = SelectThreeView.SelectIndex.THREE;
                currentListType = Order.State.ALL;
                break;
            case "2":
                selectIndex = SelectThreeView.SelectIndex.TWO;
                currentListType = Order.State.UN_PAID;
                break;
            case "3":
                selectIndex = SelectThreeView.SelectIndex.ONE;
                currentListType = Order.State.FINISHED;
                break;
        }

        mRootView.initSelectView(selectIndex);
    }

    @Override
    protected ClientBizType[] getRawType() {
        return new ClientBizType[]{
                ClientBizType.GET_ORDER_LIST,
                ClientBizType.GET_ORDER_LIST_MORE,
        };
    }

    @Override
    protected List<Order> getDataList4Show(ClientBizType type, BasePageListData data) {
        switch (type) {
            case GET_ORDER_LIST:
            case GET_ORDER_LIST_MORE:
                return ((OrderData) data).getOrderList();
        }

        return null;
    }

    @Override
    public void cancelOrder(Order order) {
        // Saved so onNetSuccess can hand the same order to onOrderCanceled; a second cancel sent
        // before the first reply replaces it.
        cancelOrder = order;
        OrderParam orderParam = OrderParam.createByCancelOrder(order.getId());
        mModel.cancelOrder(orderParam, this);
    }

    @Override
    public void changeListType(Order.State state) {
        // The new state takes effect through pageRefresh, which reloads the list under it.
        currentListType = state;
        pageRefresh();
    }

    @Override
    public void pageRefresh(Object... args) {
        // super runs first so any page bookkeeping in the base class is done before getPageIndex()
        // is read for the request.
        super.pageRefresh(args);
        OrderParam orderParam = OrderParam.createByOrderList(currentListType, getPageIndex());
        mModel.getOrderListData(orderParam, this);
    }

    @Override
    public void pageLoadMore(Object... args) {
        super.pageLoadMore(args);
        OrderParam orderParam = OrderParam.createByOrderList(currentListType, getPageIndex());
        mModel.getOrderListData(orderParam, this);
    }

    @Override
    public void onEventBusReceive(Message msg) {
        // Messages are ignored before onCreate has run and after destroy, so the view is only
        // called while the screen is alive.
        if (!getCreatedFlag() || getDestroyFlag()) {
            return;
        }

        switch (msg.what) {
            // order paid event
            case 2147483635:
                // Payloads that are not a String are dropped rather than cast.
                if(msg.obj instanceof String) {
                    String orderId = (String) msg.obj;
                    mRootView.orderHasPaid(orderId);
                }
                break;
        }
    }

    @Override
    public void retryNetWork() {
        pageRefresh();
    }

    @Override
    public void onNetSuccess(ClientBizType type, BaseClientData data) {
        if (getDestroyFlag()) {
            return;
        }
        switch (type) {
            case CANCEL_ORDER:
                // A cancel success shows a toast and reports the saved order to the view; list
                // types fall to the default branch and the base class.
                mRootView.showToast(R.string.order_has_canceled);
                mRootView.onOrderCanceled(true, cancelOrder);
                break;
            default:
                super.onNetSuccess(type, data);
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType type, @NonNull NetError error, Object... args) {
        if (getDestroyFlag()) {
            return;
        }
        switch (type) {
            case CANCEL_ORDER:
                // A failed cancel only shows the error text, and onOrderCanceled is not called.
                mRootView.showToast(error.msg());
                break;
            default:
                super.onNetFailed(type, error, args);
                break;
        }
    }

}
