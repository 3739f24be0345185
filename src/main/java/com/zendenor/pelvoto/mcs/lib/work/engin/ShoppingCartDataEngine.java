/*
 * Runs the shopping-cart network calls (load the cart, update an item, delete goods) and reports
 * each one to a ClientBizListener as start, then success or failure, then finish. Every method has
 * the same shape: onNetStart on the caller's thread, the request sent on an RxJava io thread
 * through ApiManager, and the RxResponse handled on the Android main thread. Successful updates
 * and deletes also post an Android Message on the default EventBus under "key_library_event_tag".
 * On success, the listener gets a ShoppingCartData built for that operation.
 */
package com.zendenor.pelvoto.mcs.lib.work.engin;

import android.annotation.SuppressLint;
import android.os.Message;

import com.zendenor.pelvoto.mcs.lib.api.ApiManager;
import com.zendenor.pelvoto.mcs.lib.api.request.cart.GetShoppingCartRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.cart.ShoppingCartDelRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.cart.ShoppingCartUpdateRequest;
import com.zendenor.pelvoto.mcs.lib.api.response.base.RxResponse;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.ShoppingCartData;
import com.zendenor.pelvoto.mcs.lib.facade.params.ShoppingCartParam;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ShoppingCartDataEngine extends BaseDataEngine{


    /**
     * Loads the cart. On success the server's item list is wrapped by
     * ShoppingCartData.createByGetShoppingList; on failure only the NetError is passed on.
     */
    @SuppressLint("CheckResult")
    public void getShoppingCartData(final ClientBizType bizType, final ShoppingCartParam param, final ClientBizListener clientBizListener) {
        // Called synchronously before any work is scheduled, so the listener hears of the start on
        // the caller's thread.
        clientBizListener.onNetStart(bizType);

        // The outer Observable only carries the request Observable onto an io thread. Nothing is
        // sent until the inner one is subscribed in accept below.
        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<List<ShoppingCartItem>>>() {
            @Override
            public void subscribe(ObservableEmitter<RxResponse<List<ShoppingCartItem>>> e) throws Exception {

                // The listener from createApiListener is built around emitter e, which is how the
                // request's outcome reaches the inner subscriber as an RxResponse.
                ApiManager.getInstance().sendRequest(new GetShoppingCartRequest(param, createApiListener(e)));

            }
        }))

                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse<List<ShoppingCartItem>>>>() {
                    @Override
                    public void accept(Observable<RxResponse<List<ShoppingCartItem>>> rxResponseObservable) throws Exception {

                        // subscribeOn(io) sends the request off the main thread, and
                        // observeOn(mainThread) makes every listener callback below run on the
                        // main thread.
                        rxResponseObservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse<List<ShoppingCartItem>>>() {
                                    @Override
                                    public void accept(RxResponse<List<ShoppingCartItem>> rxResponse) throws Exception {

                                        // workSuccess picks the branch. Exactly one of
                                        // onNetSuccess or onNetFailed runs for each response
                                        // before onNetFinish.
                                        if (rxResponse.workSuccess()) {
                                            List<ShoppingCartItem> result = rxResponse.getServerResponse().getResult();
                                            clientBizListener.onNetSuccess(bizType, ShoppingCartData.createByGetShoppingList(result));

                                        } else {
                                            clientBizListener.onNetFailed(bizType, rxResponse.getNetError());
                                        }

                                        // Runs after either branch, so the listener sees start,
                                        // one outcome, then finish.
                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
    }


    /**
     * Updates param's target cart item. Success and every failure both hand back ShoppingCartData
     * carrying that item, tagged with a HandleCartResult.
     */
    @SuppressLint("CheckResult")
    public void shoppingCartUpdate(final ClientBizType bizType, final ShoppingCartParam param, final ClientBizListener clientBizListener) {
        clientBizListener.onNetStart(bizType);

        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse>() {
            @Override
            public void subscribe(ObservableEmitter<RxResponse> e) throws Exception {

                ApiManager.getInstance().sendRequest(new ShoppingCartUpdateRequest(param, createApiListener(e)));

            }
        }))

                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse>>() {
                    @Override
                    public void accept(Observable<RxResponse> rxResponseObservable) throws Exception {

                        rxResponseObservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse>() {
                                    @Override
                                    public void accept(RxResponse rxResponse) throws Exception {
                                        if (rxResponse.workSuccess()) {
                                            // Message.obtain takes a pooled Message. Its what
                                            // field is a fixed code that EventBus subscribers to
                                            // "key_library_event_tag" must match, and it is posted
                                            // before onNetSuccess.
                                            Message message = Message.obtain();
                                            message.what = 2147483637;
                                            EventBus.getDefault().post(message, "key_library_event_tag");

                                            clientBizListener.onNetSuccess(bizType, ShoppingCartData.createByPostUpdateCart(ShoppingCartData.HandleCartResult.SUCCESS, param.getTargetCartItem()));

                                        } else {


                                          // The error code picks the result: "E_GOODS_1002" gives
                                          // GOODS_OUT_STOCK and "E_GOODS_1003" gives
                                          // GOODS_OFF_SALE. Calling equals on the constant means a
                                          // null code falls through to OTHER_FAILED.
                                          if("E_GOODS_1002".equals(rxResponse.getNetError().code())){
                                              clientBizListener.onNetFailed(bizType, rxResponse.getNetError(), ShoppingCartData.createByPostUpdateCart(ShoppingCartData.HandleCartResult.GOODS_OUT_STOCK, param.getTargetCartItem()));
                                          }else if("E_GOODS_1003".equals(rxResponse.getNetError().code())){
                                              clientBizListener.onNetFailed(bizType, rxResponse.getNetError(), ShoppingCartData.createByPostUpdateCart(ShoppingCartData.HandleCartResult.GOODS_OFF_SALE, param.getTargetCartItem()));

                                          }else {
                                              // Any other code, for example "E-Other", reports
                                              // OTHER_FAILED with the same target item.
                                              clientBizListener.onNetFailed(bizType, rxResponse.getNetError(), ShoppingCartData.createByPostUpdateCart(ShoppingCartData.HandleCartResult.OTHER_FAILED, param.getTargetCartItem()));

                                          }

                                        }

                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
    }


    /**
     * Deletes the goods in param's to-delete list. Which success data is built depends on bizType.
     */
    @SuppressLint("CheckResult")
    public void shoppingCartDel(final ClientBizType bizType, final ShoppingCartParam param, final ClientBizListener clientBizListener) {
        clientBizListener.onNetStart(bizType);

        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse>() {
            @Override
            public void subscribe(ObservableEmitter<RxResponse> e) throws Exception {

                ApiManager.getInstance().sendRequest(new ShoppingCartDelRequest(param, createApiListener(e)));

            }
        }))

                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse>>() {
                    @Override
                    public void accept(Observable<RxResponse> rxResponseObservable) throws Exception {

                        rxResponseObservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse>() {
                                    @Override
                                    public void accept(RxResponse rxResponse) throws Exception {
                                        if (rxResponse.workSuccess()) {
                                            // Posts the same message code and tag as a successful
                                            // update.
                                            Message message = Message.obtain();
                                            message.what = 2147483637;
                                            EventBus.getDefault().post(message, "key_library_event_tag");

                                            // DEL_SHOPPING_CART_GOODS builds data from the deleted
                                            // list alone; DEL_SHOPPING_CART_OFFSALE_GOODS also
                                            // needs the original goods list.
                                            switch (bizType) {
                                                case DEL_SHOPPING_CART_GOODS:
                                                    clientBizListener.onNetSuccess(bizType, ShoppingCartData.createByShoppingCartDel(param.getToDelGoodsList()));

                                                    break;
                                                case DEL_SHOPPING_CART_OFFSALE_GOODS:
                                                    clientBizListener.onNetSuccess(bizType, ShoppingCartData.createByShoppingCartOffSaleDel(param.getToDelGoodsList(), param.getOriGoodsList()));
                                                    break;
                                            }
                                        } else {
                                            // Unlike an update failure, no ShoppingCartData is
                                            // sent here, only the NetError.
                                            clientBizListener.onNetFailed(bizType, rxResponse.getNetError());
                                        }

                                        clientBizListener.onNetFinish(bizType);
                                    }
                                });
                    }
                });
    }
}
