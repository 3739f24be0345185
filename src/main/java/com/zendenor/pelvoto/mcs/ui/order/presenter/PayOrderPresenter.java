/*
 * Drives the pay-order screen. It reads an order id from the launching intent, loads that order,
 * asks the model for payment parameters for the chosen channel, hands them to the WeChat or Alipay
 * SDK, and then checks with the server whether the order was paid. Model callbacks come back
 * through onNetStart, onNetSuccess, onNetFailed and onNetFinish, each switched on the business
 * type. Every step shares the loaded order and a pay UI state: 1 awaiting payment, 2 paying, 3
 * timed out. toPay, toOrderDetail and handleClickBack do nothing until the order detail has
 * arrived.
 */
package com.zendenor.pelvoto.mcs.ui.order.presenter;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.DIYInfo;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.bean.PayParam;
import com.zendenor.pelvoto.mcs.lib.bean.ShareInfo;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.OrderData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.model.AliPayResult;
import com.zendenor.pelvoto.mcs.ui.order.view.PayView;
import com.zendenor.pelvoto.mcs.util.AppUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

@ActivityScope
public class PayOrderPresenter extends BasePresenter<OrderContract.PayOrderView, OrderContract.Model> implements OrderContract.PayOrderPresenter {

    /**
     * Used only to request the order detail; later steps take the id from the loaded order
     * instead.
     */
    private String mOrderId;

    /**
     * Null until a GET_ORDER_DETAIL response arrives; the null guards in toPay, toOrderDetail and
     * handleClickBack rely on this.
     */
    private Order order;

    // UI
    private boolean mTimeoutFlag;
    // 1: 待支付, 2: 支付中, 3: 超时
    private int mCurPayUIState;

    @Inject
    public PayOrderPresenter(OrderContract.PayOrderView rootView, OrderContract.Model model) {
        super(rootView, model);
    }

    /**
     * A missing or empty order id closes the screen before any request is sent. Otherwise the
     * detail request starts and its answer arrives in onNetSuccess as GET_ORDER_DETAIL.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mOrderId = mRootView.getActivityIntent().getStringExtra("key_order_id");
        if (StringUtil.isEmpty(mOrderId)) {
            mRootView.finishActivity();
            return;
        }

        getPayOrderDetail();
    }

    private void getPayOrderDetail() {
        // The presenter passes itself as the callback, so the response is handled by the onNet
        // methods below.
        mModel.getOrderDetail(OrderParam.createByGetOrderDetail(mOrderId), this);
    }

    /**
     * Turns a payment response code into an outcome. A missing extra defaults to
     * Integer.MAX_VALUE, which matches no case and is ignored. Code 1 does not trust the client
     * result: it asks the server for the order's pay state, and success or navigation is decided
     * in onNetSuccess under QUERY_PAY_INFO. Codes 2 and 3 hide the loading view and reset the pay
     * UI.
     */
    @Override
    public void handleNewIntent(Intent intent) {
        if (intent == null)
            return;

        int payCode = intent.getIntExtra("key_pay_response_code", Integer.MAX_VALUE);
        switch (payCode) {
            case 1://支付完成
                mModel.queryOrderPayInfo(OrderParam.createByQueryPayInfo(order.getId()), this);
                break;
            case 3://取消支付
                mRootView.loadingView(false);
                mRootView.showToast(R.string.pay_cancel);
                resetPayUIByState();
                break;
            case 2://支付失败
                mRootView.loadingView(false);
                mRootView.showToast(R.string.pay_fail);
                resetPayUIByState();
                break;
        }
    }

    /**
     * Before the order has loaded it returns false, so the default back handling runs. After that,
     * back opens the order detail and the event counts as handled.
     */
    @Override
    public boolean handleClickBack(View v) {
        if (order == null)
            return false;

        toOrderDetail();
        return true;
    }

    @Override
    public void toOrderDetail() {
        if (order == null)
            return;

        mRootView.routing("/ui/order/OrderDetailActivity",
                new Intent().putExtra("key_order_id", order.getId()),
                true);
    }

    /**
     * The timeout is always recorded. While a payment is in progress (state 2) the UI is not
     * switched at once. If that payment is later cancelled or fails, resetPayUIByState sees the
     * flag and shows state 3.
     */
    @Override
    public void onTimeout() {
        mTimeoutFlag = true;
        if (mCurPayUIState == 2)
            return;

        _onTimeout();
    }

    /**
     * Returns the first item's share info only when showNotifyWx holds. It returns null when there
     * is no order or the item list is null or empty.
     */
    @Override
    public ShareInfo getVirtualGoodsShareInfo() {
        boolean showNotifyWxFlag = showNotifyWx();
        if (order != null && !ConditionUtil.isNullOrZero(order.getItemList())) {
            Order.Item item = order.getItemList().get(0);
            return showNotifyWxFlag ? item.shareInfo : null;
        }
        return null;
    }

    /**
     * Used both by onTimeout and by a TIMEOUT pay-param result: it hides loading, moves to state 3
     * and tells the user.
     */
    private void _onTimeout() {
        mRootView.loadingView(false);
        mCurPayUIState = 3;
        mRootView.payStateUI(mCurPayUIState);
        mRootView.showToast(R.string.pay_timeout_desc);
    }

    /**
     * Posts the order id to the event bus under a fixed tag for its subscribers, then gives the
     * view the amount and the notify flag.
     */
    private void _postPaySuccess() {
        mRootView.loadingView(false);
        mRootView.showToast(R.string.pay_success);

        Message msg = Message.obtain();
        msg.what = 2147483635;
        msg.obj = order.getId();
        EventBus.getDefault().post(msg, "key_library_event_tag");

        mRootView.setPayResult(true, order.getAmount(), showNotifyWx());
    }

    /**
     * True only when the first item is a custom card whose diyInfo exists and has give type OTHER.
     * It is false without an order or with an empty item list.
     */
    private boolean showNotifyWx() {
        if (order != null && !ConditionUtil.isNullOrZero(order.getItemList())) {
            Order.Item item = order.getItemList().get(0);
            return item.getGoodsType() == Goods.GOODSTYPE.CUSTOMCARD && item.diyInfo != null && item.diyInfo.getGiveType() == DIYInfo.GiveType.OTHER;
        }
        return false;
    }

    /**
     * Ignored when there is no order or channel, or after destroy. For WeChat, a missing app shows
     * a toast and returns before any request or state change.
     */
    @Override
    public void toPay(PayView.CHANNEL payChannel) {
        if (order == null
                || payChannel == null
                || getDestroyFlag()) {
            return;
        }

        switch (payChannel) {
            case WX:
                if (!AppUtil.isWxAppInstallled(mRootView.getBaseActivity())) {
                    mRootView.showToast(R.string.wx_app_un_installed);
                    return;
                }
                mModel.toPay(
                        OrderParam.createByGetPayParam(
                                order.getId(),
                                Order.PayType.WE_CHAT),
                        this);
                break;
            case ALIPAY:
                mModel.toPay(
                        OrderParam.createByGetPayParam(
                                order.getId(),
                                Order.PayType.ALIPAY),
                        this);
                break;
            default:
                return;
        }

        // 打点
        switch (order.getOrderGoodsType()) {
            case REALCARD:
                EventStatistic.onEvent(EventStatistic.Event.CLICK_PAY_ORDER_REAL_GOODS);
                break;
            case CUSTOMCARD:
                EventStatistic.onEvent(EventStatistic.Event.CLICK_PAY_ORDER_VIRTUAL_GOODS);
                break;
        }
        // State 2 is reached only after a pay-param request was sent, because the default channel
        // case returns early. onTimeout checks this state.
        mCurPayUIState = 2;
        mRootView.payStateUI(mCurPayUIState);
    }

    /**
     * Example: a timeout fired while paying, so the flag is true and the state becomes 3. Without
     * a timeout it goes back to 1.
     */
    private void resetPayUIByState() {
        mCurPayUIState = mTimeoutFlag ? 3 : 1;
        mRootView.payStateUI(mCurPayUIState);
    }

    @Override
    public void retryNetWork() {
        // Repeats the detail fetch, for example after onNetFailed has shown the failed view.
        getPayOrderDetail();
    }

    /**
     * Both payment-related requests show a loading view with the paying text. Other types keep the
     * base behaviour.
     */
    @Override
    public void onNetStart(ClientBizType bizType, Object... args) {
        switch (bizType) {
            case GET_ORDER_PAY_PARAM:
            case QUERY_PAY_INFO:
                mRootView.loadingView(true, R.string.paying);
                break;
            default:
                super.onNetStart(bizType, args);
                break;
        }
    }

    /**
     * Responses that arrive after destroy are dropped. A loaded detail stores the order and starts
     * the UI in state 1.
     */
    @Override
    public void onNetSuccess(ClientBizType bizType, BaseClientData data) {
        if (getDestroyFlag())
            return;

        switch (bizType) {
            case GET_ORDER_DETAIL:
                order = ((OrderData) data).getOrderDetail();
                mCurPayUIState = 1;
                mRootView.payStateUI(mCurPayUIState);
                mRootView.setInitView(order);
                break;
            // TIMEOUT and CANCELED results stop here, before any SDK is called. Any other result
            // goes on to launch the payment.
            case GET_ORDER_PAY_PARAM:
                OrderData orderData = (OrderData) data;
                switch (orderData.getPayParamResult()) {
                    case TIMEOUT:
                        _onTimeout();
                        return;
                    case CANCELED:
                        mRootView.showToast(R.string.order_has_canceled);
                        toOrderDetail();
                        return;
                }

                // The channel is read from the view again when the response arrives. A null
                // channel ends here without resetting the UI.
                PayView.CHANNEL payChannel = mRootView.getPayChannel();
                if (payChannel == null)
                    return;

                PayParam payParam = orderData.getOrderPayParam();
                switch (payChannel) {
                    case WX:
                        // 微信支付
                        try {
                            // The WeChat request is filled field by field from the server's pay
                            // parameters. Any exception while building or sending it hides loading
                            // and resets the pay UI.
                            IWXAPI api = WXAPIFactory.createWXAPI(mRootView.getBaseActivity(), payParam.getAppId());
                            PayReq request = new PayReq();
                            request.appId = payParam.getAppId();
                            request.partnerId = payParam.getPartnerId();
                            request.prepayId = payParam.getPrepayId();
                            request.packageValue = payParam.getPackageStr();
                            request.nonceStr = payParam.getNonceStr();
                            request.timeStamp = payParam.getTimeStamp();
                            request.sign = payParam.getSign();
                            api.sendReq(request);
                        } catch (Exception e) {
                            e.printStackTrace();

                            mRootView.loadingView(false);
                            mRootView.showToast(R.string.start_pay_failed);
                            resetPayUIByState();
                        }
                        break;
                    case ALIPAY:
                        // 支付宝
                        final String orderInfo = payParam.getSign();
                        // For Alipay, the sign field holds the whole order string passed to payV2.
                        // If it is empty, payment cannot start and the UI is reset.
                        if (StringUtil.isEmpty(orderInfo)) {
                            mRootView.loadingView(false);
                            mRootView.showToast(R.string.start_pay_failed);
                            resetPayUIByState();
                            return;
                        }

                        // Runs on the thread started below. After payV2 returns, the destroy flag
                        // is checked again, because the screen may have closed during payment.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask aliPay = new PayTask(mRootView.getBaseActivity());
                                Map<String, String> result = aliPay.payV2(orderInfo, true);

                                SimpleLogger.i(PayOrderPresenter.class.getSimpleName(), result.toString());

                                if (getDestroyFlag())
                                    return;

                                // The result is handed to the view's postDelayed with zero delay,
                                // so handleNewIntent is not called directly on the worker thread.
                                final AliPayResult payResult = new AliPayResult(result);
                                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                                mRootView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                                        String resultStatus = payResult.getResultStatus();
                                        // 判断resultStatus 为9000则代表支付成功
                                        Intent intent = new Intent();
                                        // Example: status 9000 gives code 1, 6001 gives code 3,
                                        // and any other value, including null, gives code 2.
                                        if (TextUtils.equals(resultStatus, "9000")) {
                                            intent.putExtra("key_pay_response_code", 1);
                                        } else if (TextUtils.equals(resultStatus, "6001")) {
                                            // 用户取消
                                            intent.putExtra("key_pay_response_code", 3);
                                        } else {
                                            // 其它值判断为支付失败
                                            intent.putExtra("key_pay_response_code", 2);
                                        }
                                        // Uses the same response-code path as an intent result, so
                                        // a success still triggers the server query.
                                        handleNewIntent(intent);
                                    }
                                }, 0L);
                            }
                        };
                        // If the thread cannot be started, recovery is the same as an empty order
                        // string.
                        try {
                            // 在子线程中调起支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } catch (Exception e) {
                            e.printStackTrace();

                            mRootView.loadingView(false);
                            mRootView.showToast(R.string.start_pay_failed);
                            resetPayUIByState();
                        }
                        break;
                }
                break;
            // Acts only when the queried id matches the loaded order. PAID posts success; any
            // other pay state opens the order detail.
            case QUERY_PAY_INFO:
                Order queriedOrder = ((OrderData) data).getOrderDetail();
                if (order.getId().equals(queriedOrder.getId())) {
                    if (queriedOrder.getPayState() == Order.PayState.PAID) {
                        _postPaySuccess();
                    } else {
                        toOrderDetail();
                    }
                }
                break;
        }
    }

    /**
     * A failed detail fetch shows the failed view, from which retryNetWork can run. Failed payment
     * requests hide loading and open the order detail. Every failure, including unlisted types,
     * ends with the error toast.
     */
    @Override
    public void onNetFailed(ClientBizType bizType, @NonNull NetError error, Object... args) {
        if (getDestroyFlag())
            return;

        switch (bizType) {
            case GET_ORDER_DETAIL:
                mRootView.failedView(true);
                break;
            case QUERY_PAY_INFO:
            case GET_ORDER_PAY_PARAM:
                mRootView.loadingView(false);
                toOrderDetail();
                break;
        }
        mRootView.showToast(error.msg());
    }

    /**
     * GET_ORDER_PAY_PARAM skips the base finish handling. Its loading view is hidden later by the
     * result paths, such as handleNewIntent, _onTimeout or the launch-failure branches.
     */
    @Override
    public void onNetFinish(ClientBizType bizType, Object... args) {

        if (getDestroyFlag())
            return;

        switch (bizType) {
            case GET_ORDER_PAY_PARAM:
                break;
            default:
                super.onNetFinish(bizType, args);
        }
    }
}
