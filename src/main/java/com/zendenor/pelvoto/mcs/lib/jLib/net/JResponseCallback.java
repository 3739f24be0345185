/*
 * Callback contract that receives either the parsed data together with its JResult wrapper, or a
 * JResponseException; overriding onSubscribe is optional.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

import io.reactivex.disposables.Disposable;

public abstract class JResponseCallback<T> {
    public abstract void onSuccessResponse(T data, JResult<T> result);
    public abstract void onErrorResponse(JResponseException e);

    /**
     * 订阅时调用
     * @param d
     */
    protected void onSubscribe(Disposable d){}
}
