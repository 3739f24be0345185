/*
 * Converts callback-style API results into RxJava stream items: a subclass passes an
 * ObservableEmitter to createApiListener, hands the returned listener to a request, and each
 * success or failure callback is pushed to that emitter as an RxResponse.
 */
package com.zendenor.pelvoto.mcs.lib.work.engin;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.api.response.base.RxResponse;
import com.zendenor.pelvoto.mcs.lib.api.response.base.ServerResponse;

import io.reactivex.ObservableEmitter;

import retrofit2.Call;

public class BaseDataEngine {

    /**
     * Both outcomes go through onNext only, and neither onComplete nor onError is called, so
     * subscribers tell success from failure by inspecting the RxResponse rather than by the stream
     * ending.
     */
    @NonNull
    protected ApiNetListener createApiListener(final ObservableEmitter emitter){
        ApiNetListener apiNetListener = new ApiNetListener() {
                            @Override
                            public void onCallSuccess(ApiType apiType, Call call, ServerResponse response) {
                                // 成功了
                                emitter.onNext(RxResponse.create(response));
                            }

                            @Override
                            public void onCallFailure(ApiType apiType, Call call, NetError error, Object object) {
                                // 失败了
                                emitter.onNext(RxResponse.create(error));
                            }
                        };
        return apiNetListener;
    }

}
