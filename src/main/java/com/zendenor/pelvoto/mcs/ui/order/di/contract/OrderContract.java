/*
 * Groups the view, presenter and model interfaces of the order screens: express tracking, the
 * order list, order submission, payment and order detail. Each screen pairs a view that its
 * presenter drives with a presenter that the view calls. All presenters share the one Model, whose
 * calls report back through a ClientBizListener instead of returning values.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.contract;

import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.ExpressInfo;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.bean.ShareInfo;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.mvp.BasePageListView;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.mvp.PageListLoad;
import com.zendenor.pelvoto.mcs.ui.order.model.DiySubmitData;
import com.zendenor.pelvoto.mcs.ui.order.view.PayView;
import com.zendenor.pelvoto.mcs.ui.view.SelectThreeView;

import java.util.List;

public interface OrderContract {

    interface ExpressInfoView extends IView {
        void showData(ExpressInfo data);
    }

    interface ExpressInfoPresenter extends IPresenter {

    }

    /**
     * Paged list view of orders. The page handling comes from BasePageListView, and the matching
     * presenter adds PageListLoad for the load side.
     */
    interface MyOrderListView extends BasePageListView<Order> {
        //刷新 “取消成功”列表项
        void onOrderCanceled(boolean isSuccess, Order order);

        //刷新 “已付款”列表项
        void orderHasPaid(String orderNo);

        void initSelectView(SelectThreeView.SelectIndex selectIndex);
    }

    interface MyOrderListPresenter extends IPresenter, PageListLoad {
        //取消订单
        void cancelOrder(Order order);

        //切换列表 全部、待付款等
        void changeListType(Order.State state);
    }

    interface SubmitOrderView extends IView {
        /**
         * The two initView overloads differ only in their second argument, so a bare null there
         * does not compile without a cast. PAGEFROM is written in full because inside this
         * interface the simple name SubmitOrderPresenter means the nested interface below, not the
         * presenter class.
         */
        void initView(com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter.PAGEFROM type,
                DiySubmitData diySubmitData);

        void setDefalutAddress(Address address);

        void initView(com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter.PAGEFROM type,
                List<ShoppingCartItem> shoppingCartItems);
    }

    interface SubmitOrderPresenter extends IPresenter {
        void submitOrder(Address address);

        com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter.PAGEFROM getType();
    }

    interface PayOrderPresenter extends IPresenter {
        /**
         * The response codes and the UI states below both use the values 1 to 3, so an int alone
         * does not say which group it came from. Compare it only against the group it was produced
         * for.
         */
        int PAY_RESPONSE_CODE_SUCCESS = 1;
        int PAY_RESPONSE_CODE_FAILED = 2;
        int PAY_RESPONSE_CODE_CANCEL = 3;

        int PAY_UI_STATE_PRE = 1;
        int PAY_UI_STATE_PAYING = 2;
        int PAY_UI_STATE_TIMEOUT = 3;

        void onTimeout();

        void toOrderDetail();

        void toPay(PayView.CHANNEL payType);

        ShareInfo getVirtualGoodsShareInfo();
    }

    interface PayOrderView extends IView {
        PayView.CHANNEL getPayChannel();

        void setInitView(Order order);

        void payStateUI(int state);

        void setPayResult(boolean isSuc, String msg, boolean fromPaid);
    }

    interface OrderDetailPresenter extends IPresenter {

    }

    interface OrderDetailView extends IView {
        void setData(final Order order);
    }

    /**
     * Every call returns nothing and takes an OrderParam plus a listener, so any result or error
     * reaches the caller only through that listener.
     */
    interface Model extends IModel {

        void getOrderListData(OrderParam param, ClientBizListener orderListener);

        void cancelOrder(OrderParam param, ClientBizListener orderListener);

        void getExpressInfo(OrderParam param, ClientBizListener orderListener);

        void submitOrder(OrderParam param, ClientBizListener orderListener);

        void queryOrderPayInfo(OrderParam param, ClientBizListener orderListener);

        void toPay(OrderParam param, ClientBizListener orderListener);

        void getOrderDetail(OrderParam param, ClientBizListener orderListener);
    }
}
