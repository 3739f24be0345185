/*
 * Sends requests through ApiManager and either hands the outcome to a Center handler or returns it
 * as an Observable. Each request is built inside Observable.create, so nothing is sent until that
 * stream is subscribed, and createApiListener turns its callbacks into RxResponse items.
 */
package com.zendenor.pelvoto.mcs.lib.work.engin;

import android.annotation.SuppressLint;

import com.zendenor.pelvoto.mcs.lib.api.ApiManager;
import com.zendenor.pelvoto.mcs.lib.api.request.comm.GetLatestVersionRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.comm.ReportCrashInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.response.base.RxResponse;
import com.zendenor.pelvoto.mcs.lib.bean.Version;
import com.zendenor.pelvoto.mcs.lib.main.Center;
import com.zendenor.pelvoto.mcs.lib.main.CrashInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommonDataEngine extends BaseDataEngine {

    /**
     * 检测app是否有升级
     */
    @SuppressLint("CheckResult")
    public void checkAppUpdate() {

        // The request Observable is wrapped in Observable.just; the outer stream only delivers
        // that inner Observable on an io thread, and the request itself is sent when the inner one
        // is subscribed below.
        Observable.just(Observable.create(new ObservableOnSubscribe<RxResponse<Version>>() {
            @Override
            public void subscribe(final ObservableEmitter<RxResponse<Version>> emitter)
                    throws Exception {
                ApiManager.getInstance().sendRequest(new GetLatestVersionRequest(createApiListener
                        (emitter)));
            }
        })).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Observable<RxResponse<Version>>>() {
            @Override
            public void accept(Observable<RxResponse<Version>> observableResponse) throws Exception {

                // Subscribing here sends GetLatestVersionRequest on an io thread, and the result
                // is switched to the Android main thread before the handler is called.
                observableResponse.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                        .mainThread()).subscribe(new Consumer<RxResponse<Version>>() {
                    @Override
                    public void accept(RxResponse<Version> versionRxResponse) throws Exception {
                        if (versionRxResponse.workSuccess()) {
                            Center.getInstance().getCheckAppUpdateHandler().onAppInfoResult
                                    (versionRxResponse.getServerResponse().getResult());
                        } else {
                            // Any response for which workSuccess() is false reaches the handler as
                            // null, so the handler must accept a null Version.
                            Center.getInstance().getCheckAppUpdateHandler().onAppInfoResult(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns a cold stream: each subscription sends a new ReportCrashInfoRequest for the same
     * list, and no schedulers are set here, so the caller chooses the threads.
     */
    public Observable<RxResponse> reportUploadCrashInfoObs(final List<CrashInfo> crashInfoList) {
        return Observable.create(new ObservableOnSubscribe<RxResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<RxResponse> emitter)
                    throws Exception {
                ApiManager.getInstance().sendRequest(new ReportCrashInfoRequest(crashInfoList,
                        createApiListener(emitter)));
            }
        });
    }
}
