/*
 * Receives a request's outcome: the data plus its ApiResponse on success, or an ApiException on
 * failure.
 */
package app.net;

public abstract class ApiCallback<T> {

    /* 请求成功，调用此方法（参数已解析/原始） */
    public abstract void onSuccess(T data,ApiResponse<T> apiResponse);

    /* 请求失败，调用此方法 */
    public abstract void onError(ApiException ex);

}
