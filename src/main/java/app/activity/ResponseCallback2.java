/*
 * Result contract with three outcomes: a typed success, a server error code plus message, or a
 * transport ApiException.
 */
package app.activity;

import app.net.ApiException;
import java.io.Serializable;

/**
 * 回调接口
 *
 */
public abstract class ResponseCallback2<T> implements Serializable {

    public abstract void onSuccessResponse(T response);
    public abstract void onErrorResponse(int errorCode, String msg);
    public abstract void onNetErrorResponse(ApiException error);
}
