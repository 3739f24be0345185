/*
 * Turns Retrofit's callback for one request into calls on that request's ApiNetListener. The
 * constructor copies the API type, listener and extra parameter out of the IRequest, and each
 * report passes them back. A non-200 status, an unrecognised body or a transport exception becomes
 * a NetError sent through onCallFailure. Its key is chosen by status range or exception type. A
 * 200 body goes through the app-wide response checker first, and only a RESULT_OK body reaches
 * onCallSuccess. With a null listener nothing is reported.
 */
package com.zendenor.pelvoto.mcs.lib.api.retrofit;

import android.support.annotation.NonNull;

import com.google.gson.JsonParseException;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.common.IRequest;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.api.common.NetErrorTranslator;
import com.zendenor.pelvoto.mcs.lib.api.response.base.ServerResponse;
import com.zendenor.pelvoto.mcs.lib.main.Center;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Retrofit中，出错时，比如400, 404, 500等错误，会走到onResponse的失败分支，而不是call.onFailure
 * 连接不上时，或其他错误，才会调用call.onFailure
 * 这些判断就对应onResponse和onFailure里的代码实现。
 */
public class HttpCallback<T> implements Callback<T> {

    private ApiType mApiType;
    private IRequest mRequest;
    private ApiNetListener mListener;
    private Object extParam;

    /**
     * The listener and extParam are read once here, so replacing them on the request later does
     * not affect this callback. mRequest is kept for the response checker.
     */
    public HttpCallback(IRequest request) {
        mRequest = request;
        mApiType = request.getApiType();
        mListener = request.getListener();
        extParam = request.getExtParam();
    }

    /**
     * 响应时，如果成功，即http返回码为200，则继续解析token专有错误，否则调用回调列表接口
     */
    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        // Any status other than exactly 200 fails before the body is read, including other 2xx
        // codes such as 204.
        if (response.code() != HttpURLConnection.HTTP_OK) {      //response.code()是http的成功或失败状态码，200表示成功。并不是自定义的返回的实体类的状态码。
            if(mListener != null) {
                // E-Other is the default for codes outside 400 to 599, such as 302 or 201. A 404
                // is replaced by E-8 and a 503 by E-5.
                NetError netError = NetErrorTranslator.get().create("E-Other", response.code());
                if (response.code() >= 400 &&
                        response.code() < 500) { // 400~499为客户端错误
                    netError = NetErrorTranslator.get().create("E-8", response.code());
                } else if (response.code() >= 500 &&
                        response.code() < 600) { // 500~599为服务端错误
                    netError = NetErrorTranslator.get().create("E-5", response.code());
                }

                mListener.onCallFailure(mApiType, call, netError, extParam); // code不是200，则会走到这，调用回调列表接口
            }
            return;
        }

        ServerResponse result = null;
        // The checker sees the request, the headers and the body. For TOKEN_EXPIRED and
        // USER_LOGIN_STATELESS this method returns without calling the listener, so the caller
        // gets neither success nor failure from here.
        switch (Center.getInstance().getApiResponseChecker().check(mRequest, response.headers(), response.body())) {// 可能response中有accessToken过期、用户未登录的情况，所以需要进行检查校验处理
            case RESULT_OK:
                result = (ServerResponse) response.body();
                break;
            case TOKEN_EXPIRED:
            case USER_LOGIN_STATELESS:
                return;
            case UN_KNOWN_RESPONSE:
                if(mListener != null){
                    // A body the checker cannot classify is reported as E-7, with no status code
                    // attached.
                    mListener.onCallFailure(mApiType, call, NetErrorTranslator.get().create("E-7"), extParam);
                }
                return;
            // Any other check result leaves result null and falls into the failure branch below,
            // as does RESULT_OK with a null body.
            default:
                break;
        }

        if(result != null) {
            if (mListener != null) {
                // extParam is attached to the response before onCallSuccess, so the listener reads
                // it from the result rather than from a separate argument.
                result.setExtParam(extParam);
                mListener.onCallSuccess(mApiType, call, result);
            }
        }else{
            // Both outcomes carry the status code, which is always 200 at this point. A present
            // error body maps to E-7, and anything else maps to E-Other.
            if(response.errorBody() != null){
                if(mListener != null){
                    mListener.onCallFailure(mApiType, call, NetErrorTranslator.get().create("E-7", response.code()), extParam);
                }
            }else{
                if(mListener != null){
                    mListener.onCallFailure(mApiType, call, NetErrorTranslator.get().create("E-Other", response.code()), extParam);
                }
            }
        }
    }

    /**
     * 请求失败。调用回调列表接口
     */
    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (mListener != null) {
            // 处理错误的中间环节，由于中间不太好添加友好的提示信息，所以我们通过t的类型来转一次
            NetError netError = NetErrorTranslator.get().create("E-Other");
            // Only ConnectException, SocketTimeoutException and JsonParseException get specific
            // keys (E-2, E-3, E-4). Any other Throwable, such as UnknownHostException, keeps
            // E-Other.
            if (t instanceof ConnectException) {
                netError = NetErrorTranslator.get().create("E-2");
            } else if (t instanceof SocketTimeoutException) {
                netError = NetErrorTranslator.get().create("E-3");
            } else if (t instanceof JsonParseException) { // 解析错误
                netError = NetErrorTranslator.get().create("E-4");
            }
            mListener.onCallFailure(mApiType, call, netError, extParam);
        }
    }


}
