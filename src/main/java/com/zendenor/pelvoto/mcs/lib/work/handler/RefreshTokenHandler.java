/*
 * Coordinates access-token refreshes for API requests. Any request that triggers a refresh is
 * queued, and only one RefreshTokenRequest runs at a time. When it finishes on the main thread, a
 * success hands the new UserToken to the Callback and resends the queued requests. A failure or
 * stream error reports the error to each queued request's listener and empties the queue. The
 * single instance comes from get(), and the tokenRefreshing flag together with the queue are the
 * state shared across threads.
 */
package com.zendenor.pelvoto.mcs.lib.work.handler;

import android.annotation.SuppressLint;

import com.zendenor.pelvoto.mcs.lib.api.ApiManager;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.common.IRequest;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.api.common.NetErrorTranslator;
import com.zendenor.pelvoto.mcs.lib.api.request.user.RefreshTokenRequest;
import com.zendenor.pelvoto.mcs.lib.api.response.RefreshTokenResult;
import com.zendenor.pelvoto.mcs.lib.api.response.base.RxResponse;
import com.zendenor.pelvoto.mcs.lib.api.response.base.ServerResponse;
import com.zendenor.pelvoto.mcs.lib.main.Center;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.lib.work.UserToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;

public class RefreshTokenHandler {

    private String TAG = SimpleLogger.getTag(RefreshTokenHandler.class);
    /**
     * Holds the requests waiting for a token. The copy-on-write list lets the main thread iterate
     * it while other threads add to it.
     */
    private volatile List<IRequest> tokenBlockRequestQueue = new CopyOnWriteArrayList<>();

    /**
     * True from the moment a refresh starts until its result or error is handled on the main
     * thread.
     */
    private volatile boolean tokenRefreshing;
    private Callback mCallback;
    private static RefreshTokenHandler instance = null;


    /**
     * Only the first non-null callback is kept; later calls leave it unchanged. Returns this so
     * the call can be chained after get().
     */
    public synchronized RefreshTokenHandler setCallback(Callback mCallback) {
        if (this.mCallback == null) {
            this.mCallback = mCallback;
        }

        return this;
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build a single
     * instance.
     */
    public static RefreshTokenHandler get() {

        if (instance == null) {
            synchronized (RefreshTokenHandler.class) {
                if (instance == null) {
                    instance = new RefreshTokenHandler();
                }
            }

        }

        return instance;
    }

    private RefreshTokenHandler() {

    }


    /**
     * The trigger request is always queued first. While a refresh is running, a later caller only
     * joins the queue and returns, so many failing requests cause a single refresh.
     */
    @SuppressLint("CheckResult")
    public synchronized void refreshToken(IRequest triggerRequest) {
        blockRequestWaitToken(triggerRequest);

        if (isTokenRefreshing())
            return;

        tokenRefreshing = true;

        // Same thread hop as elsewhere: the refresh request is sent on an io thread and its result
        // is handled on the main thread.
        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<RefreshTokenResult>>() {
                    @Override
                    public void subscribe(ObservableEmitter<RxResponse<RefreshTokenResult>> e) throws Exception {

                        // Success and failure are both turned into an RxResponse and passed on
                        // with onNext, so the failure case arrives at the first consumer, not the
                        // Throwable one.
                        ApiManager.getInstance().sendRequest(new RefreshTokenRequest(new ApiNetListener() {
                            @Override
                            public void onCallSuccess(ApiType apiType, Call call, ServerResponse response) {
                                e.onNext(RxResponse.create(response));
                            }

                            @Override
                            public void onCallFailure(ApiType apiType, Call call, NetError error, Object tag) {
                                e.onNext(RxResponse.create(false, error, tag));
                            }
                        }));


                    }
                }))

                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Observable<RxResponse<RefreshTokenResult>>>() {
                    @Override
                    public void accept(Observable<RxResponse<RefreshTokenResult>> rxResponseObservable) throws Exception {

                        rxResponseObservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RxResponse<RefreshTokenResult>>() {
                                    @Override
                                    public void accept(RxResponse<RefreshTokenResult> response) throws Exception {

                                        if (response.workSuccess()) {
                                            RefreshTokenResult result = response.getServerResponse().getResult();
                                            // The new token is built from the access and refresh
                                            // tokens in the server result.
                                            UserToken userToken = UserToken.create(result.getAccessToken(), result.getRefreshToken());

                                            if (RefreshTokenHandler.this.mCallback != null) {
                                                // Runs before any queued request is resent, so the
                                                // callback sees the new token before those requests
                                                // go out.
                                                RefreshTokenHandler.this.mCallback.onTokenRefreshSuccess(userToken);
                                            }

                                            // Cleared before the resends, so a later refreshToken
                                            // call starts a fresh refresh instead of only queuing.
                                            tokenRefreshing = false;

                                            // Iterating the copy-on-write list works on a
                                            // snapshot, so requests added during the loop are not
                                            // resent here. Only the resent requests are removed, so
                                            // later ones stay queued for the next refresh.
                                            for (IRequest blockRequest : tokenBlockRequestQueue) {
                                                tokenBlockRequestQueue.remove(blockRequest);
                                                if (blockRequest != null) {
                                                    ApiManager.getInstance().sendRequest(blockRequest);
                                                }
                                            }

                                            postTokenRefresh(true, userToken);

                                        } else {
                                            tokenRefreshing = false;

                                            // Requests are not removed here;
                                            // postTokenRefresh(false, ...) clears the whole queue
                                            // after every listener has been told. Null entries and
                                            // requests without a listener are skipped.
                                            for (IRequest blockRequest : tokenBlockRequestQueue) {
                                                if (blockRequest != null) {

                                                    if (blockRequest.getListener() != null) {
                                                        // The Call argument is null because the original
                                                        // call is not kept; the request's own api type and
                                                        // ext param are passed back.
                                                        blockRequest.getListener().onCallFailure(blockRequest.getApiType(), null, response.getNetError(), blockRequest.getExtParam());
                                                    }
                                                }
                                            }

                                            postTokenRefresh(false, null);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    // Reached if the stream itself errors. Queued requests fail
                                    // with the translated "E-Other" error instead of a server
                                    // error.
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                        tokenRefreshing = false;

                                        for (IRequest blockRequest : tokenBlockRequestQueue) {
                                            if (blockRequest != null) {

                                                if (blockRequest.getListener() != null) {
                                                    blockRequest.getListener().onCallFailure(blockRequest.getApiType(), null, NetErrorTranslator.get().create("E-Other"), blockRequest.getExtParam());
                                                }
                                            }
                                        }

                                        postTokenRefresh(false, null);
                                    }
                                });


                    }
                });

    }


    /**
     * Synchronized with refreshToken, so a request queued during a check-and-start is not missed.
     * Null is accepted and later skipped.
     */
    public synchronized void blockRequestWaitToken(IRequest request) {
        tokenBlockRequestQueue.add(request);
    }


    public synchronized boolean isTokenRefreshing() {
        return tokenRefreshing;
    }


    /**
     * After a failed refresh the queue is emptied before onPostTokenRefresh is called; after a
     * successful one the resent requests were already removed. The lock is on Center.class, not
     * on this handler, so it does not exclude blockRequestWaitToken.
     */
    private void postTokenRefresh(boolean success, UserToken newToken) {
        synchronized (Center.class) {
            if (!success) {
                tokenBlockRequestQueue.clear();
            }
        }

        if (mCallback != null) {
            mCallback.onPostTokenRefresh(success, newToken);
        }
    }


    /**
     * onTokenRefreshSuccess runs only on success, before the resends. onPostTokenRefresh runs
     * after every outcome, with false and a null token on failure.
     */
    public interface Callback {

        void onTokenRefreshSuccess(UserToken newToken);

        void onPostTokenRefresh(boolean success, UserToken newToken);
    }
}
