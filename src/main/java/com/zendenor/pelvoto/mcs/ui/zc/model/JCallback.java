/*
 * Result handler the models here call: data on success, the server's code and message on
 * rejection, or the transport exception.
 */
package com.zendenor.pelvoto.mcs.ui.zc.model;

import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;

public abstract class JCallback<T> {
    public abstract void onSuccessResponse(T t);

    public abstract void onErrorResponse(int code, String msg);

    public abstract void onNetErrorResponse(JResponseException e);
}
