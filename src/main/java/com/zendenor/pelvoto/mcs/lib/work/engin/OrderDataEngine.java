/*
 * Sends order, gift, card-exchange and express-info requests through the ApiManager singleton and
 * reports each outcome to a ClientBizListener, all with one RxJava pattern. Every public method
 * calls onNetStart on the caller's thread, then sends one request from an io thread with a
 * listener that the inherited createApiListener builds around an emitter. The RxResponse is
 * handled on the Android main thread. There, workSuccess decides between turning the payload into
 * an OrderData through one of its factory methods for onNetSuccess, or passing the NetError to
 * onNetFailed, and onNetFinish follows either branch. A few methods filter or reshape the payload
 * first, treat certain error codes specially, or post a Message on the default EventBus.
 */
package com.zendenor.pelvoto.mcs.lib.work.engin;

import android.annotation.SuppressLint;
import android.os.Message;

import com.zendenor.pelvoto.mcs.lib.api.ApiManager;
import com.zendenor.pelvoto.mcs.lib.api.request.order.CancelOrderRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetGiftDetailRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetGiftListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetOrderDetailRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetOrderExpressInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetOrderListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetPayParamRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.OrderCardExchangeRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.QueryPayInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.SubmitOrderRequest;
import com.zendenor.pelvoto.mcs.lib.api.response.GetOrderExpressInfoResult;
import com.zendenor.pelvoto.mcs.lib.api.response.GetPayParamResult;
import com.zendenor.pelvoto.mcs.lib.api.response.OrderCardExchangeResult;
import com.zendenor.pelvoto.mcs.lib.api.response.PageListResult;
import com.zendenor.pelvoto.mcs.lib.api.response.base.RxResponse;
import com.zendenor.pelvoto.mcs.lib.bean.ExpressInfo;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.OrderData;
import com.zendenor.pelvoto.mcs.lib.facade.params.OrderParam;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Declares no fields, so its methods share no state here and can be called in any order or at the
 * same time. The only shared objects they touch are the ApiManager singleton and the default
 * EventBus. Each method uses bizType only to tag its callbacks, and one listener instance receives
 * every callback of that request.
 */
public class OrderDataEngine extends BaseDataEngine {

    /**
     * The Disposables returned by both subscribe calls are dropped, and this annotation silences
     * the lint warning about that. As a result, nothing in this class can cancel a request or its
     * callbacks once started. The same annotation and the same drop appear on every method below.
     */
    @SuppressLint("CheckResult")
    public void submitOrder(final ClientBizType bizType, OrderParam param, final ClientBizListener clientBizListener) {
        // Runs synchronously on the calling thread before any scheduling happens. The listener
        // therefore always sees start first, while success or failure and then finish arrive later
        // on the main thread.
        clientBizListener.onNetStart(bizType);

        // Observable.just wraps the request observable without subscribing to it. The outer chain
        // only hands that observable to an io thread, and nothing is sent until accept below
        // subscribes to it.
        Observable.just(
                Observable.create(new ObservableOnSubscribe<RxResponse<Order>>() {

                    // Runs when accept subscribes to the inner observable, on an io thread because
                    // of that chain's subscribeOn. The emitter given to createApiListener is the
                    // only way a response can reach the consumer below.
                    @Override
                    public void subscribe(final ObservableEmitter<RxResponse<Order>> emitter) throws Exception {
                        ApiManager.getInstance().sendRequest(new SubmitOrderRequest(
                                param, createApiListener(emitter)
                        ));
                    }
                })
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Observable<RxResponse<Order>>>() {
            // Runs on an io thread because of the outer observeOn. The inner subscribeOn keeps
            // sendRequest off the main thread, and the inner observeOn moves the response handling
            // onto the main thread, where the listener callbacks run.
            @Override
            public void accept(Observable<RxResponse<Order>> observable) throws Exception {

                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RxResponse<Order>>() {
                            @Override
                            public void accept(RxResponse<Order> response) throws Exception {
                                // getServerResponse is read only when workSuccess is true. On
                                // failure only getNetError is read.
                                if (response.workSuccess()) {
                                    Order order = response.getServerResponse().getResult();
                                    // The order from the server is passed through
                                    // createByPostSubmitOrder, and the listener receives it as
                                    // OrderData.
                                    clientBizListener.onNetSuccess(bizType, OrderData.createByPostSubmitOrder(order));

                                    // 下单成功后发送事件通知
                                    Message message = Message.obtain();
                                    // The what value is the code receivers of the
                                    // "key_library_event_tag" tag match on; its meaning is set by
                                    // those receivers. The post happens after onNetSuccess has
                                    // returned, so the listener has the result first.
                                    message.what = 0x7FFFFFF4;
                                    EventBus.getDefault().post(message, "key_library_event_tag");
                                } else {
                                    // True when the error code equals any one of the four listed
                                    // strings. For example, "E_GOODS_1002" gives true and
                                    // "E_ORD_1006" gives false. The flag goes through the
                                    // three-argument onNetFailed, which only this method uses.
                                    boolean isGoodsError = "E_GOODS_1003".equals(response.getNetError().code())
                                            || "E_GOODS_1002".equals(response.getNetError().code())
                                            || "E_GOODS_1010".equals(response.getNetError().code())
                                            || "E_GOODS_1011".equals(response.getNetError().code());
                                    clientBizListener.onNetFailed(bizType, response.getNetError(),isGoodsError);
                                }
                                // Reached after whichever branch ran, so onNetFinish is always the
                                // last callback of the request.
                                clientBizListener.onNetFinish(bizType);
                            }
                        });
            }
        });
    }

    /**
     * Returns a page of orders through the same threading as submitOrder. Before reporting, it
     * removes every order whose state is CLOSED.
     */
    @SuppressLint("CheckResult")
    public void getOrderList(final ClientBizType bizType, OrderParam param, final ClientBizListener clientBizListener) {
        clientBizListener.onNetStart(bizType);

        Observable.just(
                Observable.create(new ObservableOnSubscribe<RxResponse<PageListResult<Order>>>() {

                    @Override
                    public void subscribe(final ObservableEmitter<RxResponse<PageListResult<Order>>> emitter) throws Exception {
                        ApiManager.getInstance().sendRequest(new GetOrderListRequest(
                                param, createApiListener(emitter)
                        ));
                    }
                })
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Observable<RxResponse<PageListResult<Order>>>>() {
            @Override
            public void accept(Observable<RxResponse<PageListResult<Order>>> observable) throws Exception {

                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RxResponse<PageListResult<Order>>>() {
                            @Override
                            public void accept(RxResponse<PageListResult<Order>> response) throws Exception {
                                if (response.workSuccess()) {
                                    PageListResult<Order> result = response.getServerResponse().getResult();

                                    // 所有订单
                                    List<Order> resultList = result.getDataList();

                                    // 取已关闭
                                    if (!ConditionUtil.isNullOrZero(resultList)) {
                                        // Closed orders are first collected into a separate list
                                        // and removed afterwards. Calling remove inside the
                                        // for-each loop would make the list's iterator throw
                                        // ConcurrentModificationException.
                                        List<Order> tempList = new ArrayList<>();
                                        for (Order model : resultList) {
                                            // Null entries are skipped here and never collected,
                                            // so they stay in the list. For example, [A (not
                                            // CLOSED), B (CLOSED), null] ends as [A, null].
                                            if (model != null && model.getState() == Order.State.CLOSED) {
                                                tempList.add(model);
                                            }
                                        }

                                        // 已关闭不显示
                                        if (tempList.size() > 0) {
                                            // Removes the collected orders in place from the list
                                            // that getDataList returned, which must therefore be
                                            // mutable. Through equals, removeAll also drops any
                                            // other entry equal to a collected closed order.
                                            resultList.removeAll(tempList);
                                        }
                                    }

                                    // Passes the requested page size, not the count left after
                                    // filtering. A page of 20 with 3 closed orders reaches the
                                    // listener as 17 orders with a page size of 20.
                                    clientBizListener.onNetSuccess(bizType, OrderData.createByGetOrderList(param.getPageSize(), resultList));
                                } else {
                                    // The filter is skipped on failure, and the two-argument
                                    // onNetFailed reports only the NetError.
                                    clientBizListener.onNetFailed(bizType, response.getNetError());
                                }
                                clientBizListener.onNetFinish(bizType);
                            }
                        });
            }
        });
    }

    /**
     * Same flow as submitOrder without the event post. It fetches one order and wraps it with
     * createByGetOrderDetail.
     */
    @SuppressLint("CheckResult")
    public void getOrderDetail(final ClientBizType bizType, OrderParam param, final ClientBizListener clientBizListener) {
        clientBizListener.onNetStart(bizType);

        Observable.just(
                Observable.create(new ObservableOnSubscribe<RxResponse<Order>>() {

                    @Override
                    public void subscribe(final ObservableEmitter<RxResponse<Order>> emitter) throws Exception {
                        ApiManager.getInstance().sendRequest(new GetOrderDetailRequest(
                                param, createApiListener(emitter)
                        ));
                    }
                })
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Observable<RxResponse<Order>>>() {
            @Override
            public void accept(Observable<RxResponse<Order>> observable) throws Exception {

                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RxResponse<Order>>() {
                            @Override
                            public void accept(RxResponse<Order> response) throws Exception {
                                if (response.workSuccess()) {
                                    Order order = response.getServerResponse().getResult();
                                    clientBizListener.onNetSuccess(bizType, OrderData.createByGetOrderDetail(order));
                                } else {
                                    clientBizListener.onNetFailed(bizType, response.getNetError());
                                }
                                clientBizListener.onNetFinish(bizType);
                            }
                        });
            }
        });
    }

    /**
     * Produces one of three OrderData outcomes from a single request: SUCCESS with the pay
     * parameters, or TIMEOUT or CANCELED with no data.
     */
    @SuppressLint("CheckResult")
    public void getOrderPayParam(final ClientBizType bizType, OrderParam param, final ClientBizListener clientBizListener) {
        clientBizListener.onNetStart(bizType);

        Observable.just(
                Observable.create(new ObservableOnSubscribe<RxResponse<GetPayParamResult>>() {

                    @Override
                    public void subscribe(final ObservableEmitter<RxResponse<GetPayParamResult>> emitter) throws Exception {
                        ApiManager.getInstance().sendRequest(new GetPayParamRequest(
                                param, createApiListener(emitter)
                        ));
                    }
                })
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Observable<RxResponse<GetPayParamResult>>>() {
            @Override
            public void accept(Observable<RxResponse<GetPayParamResult>> observable) throws Exception {

                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RxResponse<GetPayParamResult>>() {
                            @Override
                            public void accept(RxResponse<GetPayParamResult> response) throws Exception {
                                if (response.workSuccess()) {
                                    GetPayParamResult result = response.getServerResponse().getResult();
                                    // The GetPayParamResult is passed through unchanged, tagged
                                    // SUCCESS.
                                    clientBizListener.onNetSuccess(bizType, OrderData.createByGetPayParam(result, OrderData.PayParamResult.SUCCESS));
                                } else if ("E_ORD_1006".equals(response.getNetError().code())) {
                                    // The error code "E_ORD_1006" is reported through
                                    // onNetSuccess, not onNetFailed, with a null result and
                                    // TIMEOUT. The listener must handle null pay parameters on its
                                    // success path.
                                    clientBizListener.onNetSuccess(bizType, OrderData.createByGetPayParam(null, OrderData.PayParamResult.TIMEOUT));
                                } else if ("E_ORD_1007".equals(response.getNetError().code())) {
                                    // Likewise, "E_ORD_1007" becomes onNetSuccess with a null
                                    // result and CANCELED. onNetFailed is never called for that
                                    // code.
                                    clientBizListener.onNetSuccess(bizType, OrderData.createByGetPayParam(null, OrderData.PayParamResult.CANCELED));
                                } else {
                                    // Any other error code, for example "E_ORD_1008", goes to
                                    // onNetFailed.
                                    clientBizListener.onNetFailed(bizType, response.getNetError());
                                }
                                clientBizListener.onNetFinish(bizType);
                            }
                        });
            }
        });
    }

    /**
     * Uses the raw RxResponse type because no payload is read. Only workSuccess and the NetError
     * matter here.
     */
    @SuppressLint("CheckResult")
    public void cancelOrder(final ClientBizType bizType, OrderParam param, final ClientBizListener clientBizListener) {
        clientBizListener.onNetStart(bizType);

        Observable.just(
                Observable.create(new ObservableOnSubscribe<RxResponse>() {

                    @Override
                    public void subscribe(final ObservableEmitter<RxResponse> emitter) throws Exception {
                        ApiManager.getInstance().sendRequest(new CancelOrderRequest(
                                param, createApiListener(emitter)
                        ));
                    }
                })
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Observable<RxResponse>>() {
            @Override
            public void accept(Observable<RxResponse> observable) throws Exception {

                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RxResponse>() {
                            @Override
                            public void accept(RxResponse response) throws Exception {
                                if (response.workSuccess()) {
                                    // The data argument is null, so the listener's success
                                    // handling for this bizType must accept a null OrderData.
                                    clientBizListener.onNetSuccess(bizType, null);
                                } else {
                                    clientBizListener.onNetFailed(bizType, response.getNetError());
                                }
                                clientBizListener.onNetFinish(bizType);
                            }
                        });
            }
        });
    }

    /**
     * The response is wrapped with the same factory that getOrderDetail uses, so the listener
     * receives it in the same OrderData form as an order detail.
     */
    @SuppressLint("CheckResult")
    public void queryPayInfo(final ClientBizType bizType, OrderParam param, final ClientBizListener clientBizListener) {
        clientBizListener.onNetStart(bizType);

        Observable.just(
                Observable.create(new ObservableOnSubscribe<RxResponse<Order>>() {

                    @Override
                    public void subscribe(final ObservableEmitter<RxResponse<Order>> emitter) throws Exception {
                        ApiManager.getInstance().sendRequest(new QueryPayInfoRequest(
                                param, createApiListener(emitter)
                        ));
                    }
                })
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Observable<RxResponse<Order>>>() {
            @Override
            public void accept(Observable<RxResponse<Order>> observable) throws Exception {

                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RxResponse<Order>>() {
                            @Override
                            public void accept(RxResponse<Order> response) throws Exception {
                                if (response.workSuccess()) {
                                    Order order = response.getServerResponse().getResult();
                                    clientBizListener.onNetSuccess(bizType, OrderData.createByGetOrderDetail(order));
                                } else {
                                    // The three-argument onNetFailed also receives
                                    // param.getTargetOrder(), so the error arrives together with
                                    // the order this query was made for.
                                    clientBizListener.onNetFailed(bizType, response.getNetError(), param.getTargetOrder());
                                }
                                clientBizListener.onNetFinish(bizType);
                            }
                        });
            }
        });
    }

    /**
     * Returns a page of gifts. Unlike getOrderList, this method filters nothing.
     */
    @SuppressLint("CheckResult")
    public void getGiftList(final ClientBizType bizType, OrderParam param, final ClientBizListener clientBizListener) {
        clientBizListener.onNetStart(bizType);

        Observable.just(
                Observable.create(new ObservableOnSubscribe<RxResponse<PageListResult<Gift>>>() {

                    @Override
                    public void subscribe(final ObservableEmitter<RxResponse<PageListResult<Gift>>> emitter) throws Exception {
                        ApiManager.getInstance().sendRequest(new GetGiftListRequest(
                                param, createApiListener(emitter)
                        ));
                    }
                })
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Observable<RxResponse<PageListResult<Gift>>>>() {
            @Override
            public void accept(Observable<RxResponse<PageListResult<Gift>>> observable) throws Exception {

                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RxResponse<PageListResult<Gift>>>() {
                            @Override
                            public void accept(RxResponse<PageListResult<Gift>> response) throws Exception {
                                if (response.workSuccess()) {
                                    PageListResult<Gift> result = response.getServerResponse().getResult();
                                    // The data list goes to the listener exactly as returned, with
                                    // the requested page size from param.
                                    clientBizListener.onNetSuccess(bizType, OrderData.createByGetGiftList(param.getPageSize(), result.getDataList()));
                                } else {
                                    clientBizListener.onNetFailed(bizType, response.getNetError());
                                }
                                clientBizListener.onNetFinish(bizType);
                            }
                        });
            }
        });
    }

    /**
     * Fetches one gift and wraps it with createByGetGiftDetail. Failures use the two-argument
     * onNetFailed.
     */
    @SuppressLint("CheckResult")
    public void getGiftDetail(final ClientBizType bizType, OrderParam param, final ClientBizListener clientBizListener) {
        clientBizListener.onNetStart(bizType);

        Observable.just(
                Observable.create(new ObservableOnSubscribe<RxResponse<Gift>>() {

                    @Override
                    public void subscribe(final ObservableEmitter<RxResponse<Gift>> emitter) throws Exception {
                        ApiManager.getInstance().sendRequest(new GetGiftDetailRequest(
                                param, createApiListener(emitter)
                        ));
                    }
                })
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Observable<RxResponse<Gift>>>() {
            @Override
            public void accept(Observable<RxResponse<Gift>> observable) throws Exception {

                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RxResponse<Gift>>() {
                            @Override
                            public void accept(RxResponse<Gift> response) throws Exception {
                                if (response.workSuccess()) {
                                    Gift gift = response.getServerResponse().getResult();
                                    clientBizListener.onNetSuccess(bizType, OrderData.createByGetGiftDetail(gift));
                                } else {
                                    clientBizListener.onNetFailed(bizType, response.getNetError());
                                }
                                clientBizListener.onNetFinish(bizType);
                            }
                        });
            }
        });
    }

    /**
     * Exchanges a card and notifies other parts of the library through the EventBus before the
     * listener is told.
     */
    @SuppressLint("CheckResult")
    public void exchangeCard(final ClientBizType bizType, OrderParam param, final ClientBizListener clientBizListener) {
        clientBizListener.onNetStart(bizType);

        Observable.just(
                Observable.create(new ObservableOnSubscribe<RxResponse<OrderCardExchangeResult>>() {

                    @Override
                    public void subscribe(final ObservableEmitter<RxResponse<OrderCardExchangeResult>> emitter) throws Exception {
                        ApiManager.getInstance().sendRequest(new OrderCardExchangeRequest(
                                param, createApiListener(emitter)
                        ));
                    }
                })
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Observable<RxResponse<OrderCardExchangeResult>>>() {
            @Override
            public void accept(Observable<RxResponse<OrderCardExchangeResult>> observable) throws Exception {

                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RxResponse<OrderCardExchangeResult>>() {
                            @Override
                            public void accept(RxResponse<OrderCardExchangeResult> response) throws Exception {
                                if (response.workSuccess()) {

                                    // 兑换成功后发送事件通知，附带兑换卡号
                                    Message message = Message.obtain();
                                    // The what value is a code matched by receivers of the
                                    // "key_library_event_tag" tag, and obj carries the exchange
                                    // card id taken from param. Unlike submitOrder, this post
                                    // happens before onNetSuccess.
                                    message.what = 0x7FFFFFF2;
                                    message.obj = param.getExchangeCardId();
                                    EventBus.getDefault().post(message, "key_library_event_tag");

                                    // getResultList from the exchange result is all that OrderData
                                    // receives. The rest of OrderCardExchangeResult is not passed
                                    // on.
                                    OrderCardExchangeResult result = response.getServerResponse().getResult();
                                    clientBizListener.onNetSuccess(bizType, OrderData.createByPostExchangeCard(result.getResultList()));
                                } else {
                                    clientBizListener.onNetFailed(bizType, response.getNetError());
                                }
                                clientBizListener.onNetFinish(bizType);
                            }
                        });
            }
        });
    }

    /**
     * Expects a Gift.CardExchangedInfo payload and wraps it with createByGetCardExchangedInfo.
     * Nothing is posted to the EventBus here.
     */
    @SuppressLint("CheckResult")
    public void getCardExchangedInfo(final ClientBizType bizType, OrderParam param, final ClientBizListener clientBizListener) {
        clientBizListener.onNetStart(bizType);

        Observable.just(
                Observable.create(new ObservableOnSubscribe<RxResponse<Gift.CardExchangedInfo>>() {

                    @Override
                    public void subscribe(final ObservableEmitter<RxResponse<Gift.CardExchangedInfo>> emitter) throws Exception {
                        ApiManager.getInstance().sendRequest(new OrderCardExchangeRequest(
                                param, createApiListener(emitter)
                        ));
                    }
                })
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Observable<RxResponse<Gift.CardExchangedInfo>>>() {
            @Override
            public void accept(Observable<RxResponse<Gift.CardExchangedInfo>> observable) throws Exception {

                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RxResponse<Gift.CardExchangedInfo>>() {
                            @Override
                            public void accept(RxResponse<Gift.CardExchangedInfo> response) throws Exception {
                                if (response.workSuccess()) {
                                    Gift.CardExchangedInfo result = response.getServerResponse().getResult();
                                    clientBizListener.onNetSuccess(bizType, OrderData.createByGetCardExchangedInfo(result));
                                } else {
                                    clientBizListener.onNetFailed(bizType, response.getNetError());
                                }
                                clientBizListener.onNetFinish(bizType);
                            }
                        });
            }
        });
    }


    /**
     * Builds one ExpressInfo from the response: the server's express info, plus the address and
     * tips fields copied from the outer result. The item list is reversed before reporting.
     */
    @SuppressLint("CheckResult")
    public void getOrderExpressInfo(final ClientBizType bizType, OrderParam param, final ClientBizListener clientBizListener) {
        clientBizListener.onNetStart(bizType);

        Observable.just(
                Observable.create(new ObservableOnSubscribe<RxResponse<GetOrderExpressInfoResult>>() {

                    @Override
                    public void subscribe(final ObservableEmitter<RxResponse<GetOrderExpressInfoResult>> emitter) throws Exception {
                        ApiManager.getInstance().sendRequest(new GetOrderExpressInfoRequest(
                                param, createApiListener(emitter)
                        ));
                    }
                })
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Observable<RxResponse<GetOrderExpressInfoResult>>>() {
            @Override
            public void accept(Observable<RxResponse<GetOrderExpressInfoResult>> observable) throws Exception {

                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RxResponse<GetOrderExpressInfoResult>>() {
                            @Override
                            public void accept(RxResponse<GetOrderExpressInfoResult> response) throws Exception {
                                if (response.workSuccess()) {
                                    GetOrderExpressInfoResult result = response.getServerResponse().getResult();
                                    // May be null when the result carries no express info. The
                                    // fallback below covers that case.
                                    ExpressInfo expressInfo = result.getExpressInfo();

                                    // 没有物流信息时新建一个
                                    if (expressInfo == null) {
                                        // A fresh ExpressInfo is made so the address and tips
                                        // below still reach the listener even without express
                                        // data.
                                        expressInfo = new ExpressInfo();
                                    }

                                    // 地址
                                    expressInfo.setAddress(result.getAddress());

                                    // 提示
                                    expressInfo.setTipsTitle(result.getTipsTitle());
                                    expressInfo.setTipsContent(result.getTipsContent());

                                    // For a fresh ExpressInfo this list may be null or empty.
                                    // isNullOrZero guards the reverse against both.
                                    List<ExpressInfo.ExpressItem> expressItemList = expressInfo.getExpressItemList();

                                    // 反转列表顺序
                                    if (!ConditionUtil.isNullOrZero(expressItemList)) {
                                        try {
                                            // Reverses the items in place, so [a, b, c] becomes
                                            // [c, b, a]. Because it works in place, the order
                                            // inside the response's own ExpressInfo changes too.
                                            Collections.reverse(expressItemList);
                                        } catch (Exception e) {
                                            // Collections.reverse throws
                                            // UnsupportedOperationException on a list that does
                                            // not support set. That exception is printed and
                                            // swallowed, and the items then reach the listener in
                                            // the order they arrived.
                                            e.printStackTrace();
                                        }
                                    }

                                    // Even without express items, the listener still gets a
                                    // non-null ExpressInfo carrying the address and tips.
                                    clientBizListener.onNetSuccess(bizType, OrderData.createByGetOrderExpressInfo(expressInfo));
                                } else {
                                    clientBizListener.onNetFailed(bizType, response.getNetError());
                                }
                                // As in every method, onNetFinish is the last callback, after
                                // either branch.
                                clientBizListener.onNetFinish(bizType);
                            }
                        });
            }
        });
    }
}
