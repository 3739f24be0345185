/*
 * Builds one Retrofit client on a configured OkHttp stack and turns raw HTTP responses into typed
 * callback results. The constructor sets up Gson, one shared timeout and, when logging is off, a
 * TLS socket factory, then creates the ApiService proxy. sendRequest runs a request Observable on
 * the io scheduler and delivers on the Android main thread. It records a session cookie from
 * Set-Cookie headers and decodes the body according to the callback's generic type argument. The
 * Gson instance is shared by Retrofit's converter and the manual decoding, and sessionCookie is
 * public state that any response may overwrite.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import app.dialog.DebugLog;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public final ApiService api;
    public final Retrofit retrofit;
    public final Gson gson;
    /**
     * Written only from onNext on the main thread; stays unchanged when a response carries no
     * Set-Cookie header.
     */
    public String sessionCookie;
    public ApiClient(String baseUrl, long connectTimeoutMs, boolean enableLog){
        gson = CommonUtils.createGson();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        //okhttp环境
        OkHttpClient.Builder ocb = new OkHttpClient.Builder();
        // One value serves all three timeouts, so 15000 gives 15 s each for connect, read and
        // write.
        ocb.connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS);
        ocb.readTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS);
        ocb.writeTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS);
        // The custom socket factory and hostname verifier are installed only when enableLog is
        // false; otherwise OkHttp keeps its own defaults.
        if(!enableLog){
            SSLSocketFactory sslSocketFactory;
            try {
                SSLContext sslContext = SSLContext.getInstance("SSL");
                // 创建信任管理器，使用系统默认的证书验证
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                tmf.init((KeyStore) null);
                TrustManager[] trustManagers = tmf.getTrustManagers();
                // 初始化 sslContext
                sslContext.init(null, trustManagers, new SecureRandom());
                sslSocketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                // Any setup failure aborts construction, so no ApiClient exists without its TLS
                // configuration in this branch.
                throw new RuntimeException(e);
            }
            if (sslSocketFactory == null) {
                throw new NullPointerException("sslSocketFactory == null");
            }
            // Takes the platform's trust manager from the factory, as OkHttp's sslSocketFactory does.
            ocb.sslSocketFactory(sslSocketFactory);
            ocb.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        }
        // 创建 OkHttpClient
        OkHttpClient client = ocb.build();

        retrofit = builder.client(client).build();
        // The proxy's methods return the Observables that callers pass to sendRequest.
        api = retrofit.create(ApiService.class);
    }

    public <T> void sendRequest(Observable<Response<ResponseBody>> obtain, ApiCallback<T> callback) {
        // The network call runs on the io pool, while every callback below runs on the main
        // thread, so callbacks may touch UI.
        Observable<Response<ResponseBody>> subscribed = obtain.subscribeOn(Schedulers.io());
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        subscribed.observeOn(observeScheduler)
                .subscribe(new SimpleObserver<Response<ResponseBody>>() {
                    // The Disposable is not kept, so nothing in this class cancels a request once
                    // it has started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            // Stream-level failures such as timeouts or connection errors are
                            // converted to ApiException before reaching the callback.
                            callback.onError((CommonUtils.toApiException(e)));
                        }
                    }
                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        if (callback != null) {
                            ApiResponse<T> apir = new ApiResponse<>();
                            apir.code = response.code();
                            apir.message = response.message();
                            Request rawCall = response.raw().request();
                            Protocol protocol = response.raw().protocol();
                            // With several headers, the last one starting with "zcb" wins. With
                            // exactly one, it is taken whatever its prefix. With none, the stored
                            // cookie is left as it was.
                            List<String> setCookies = response.headers().values("Set-Cookie");
                            if(setCookies!=null&&setCookies.size()>0){
                                if(setCookies.size()>1){
                                    for(int i = 0;i<setCookies.size();i++){
                                        String sid = setCookies.get(i);
                                        DebugLog.info("第"+(i+1)+"个session");
                                        if(sid!=null&&sid.startsWith("zcb")){
                                            sessionCookie = sid;
                                        }
                                    }
                                }
                                else {
                                    String sid = setCookies.get(0);
                                    DebugLog.debug("只有一个session");
                                    if(sid!=null){
                                        sessionCookie = sid;
                                    }
                                }
                            }
                            else{
                                DebugLog.debug("未返回session");
                            }
                            ResponseBody body = response.body();
                            // Retrofit gives a null body for non-2xx responses, and the server's
                            // text is then in errorBody instead.
                            if(body==null){
                                final String[] details = {"responseBody is null."};
                                // For example, a 404 gives explain "404,Not Found", and details
                                // becomes "responseBody is null." followed by the error body text.
                                String explain = "" + apir.code + "," + apir.message;
                                ResponseBody errorBody = response.errorBody();
                                if(errorBody!=null){
                                    try {
                                        details[0] = details[0] + "" + errorBody.string();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The HTTP code is attached so callers can branch on it without
                                // parsing the message.
                                ApiException apie = new ApiException(ErrorType.HTTP_ERROR,details[0],explain);
                                apie.setHttpCode(apir.code);
                                callback.onError(apie);
                            }
                            else{
                                Class<?> clazz = callback.getClass();
                                // When the callback's class extends a parameterized type, such as
                                // a superclass declared with User, the first type argument (User)
                                // chooses the decoding. Without one, the envelope type is used.
                                Type supType = clazz.getGenericSuperclass();
                                // A callback declared without a type argument gets the server
                                // envelope, the type every such callback casts its result to.
                                Type actualType = app.order.model.ApiResponse.class;
                                if (supType instanceof ParameterizedType) {
                                    ParameterizedType parameterizedType = (ParameterizedType) supType;
                                    actualType = parameterizedType.getActualTypeArguments()[0];
                                }
                                // 通用处理
                                try {
                                    // Stream results hand the body to the callback unread, so the
                                    // callback is responsible for consuming it.
                                    if (actualType.equals(InputStream.class)) {
                                        callback.onSuccess((T) body.byteStream(),apir);
                                    } else if (actualType.equals(Reader.class)) {
                                        callback.onSuccess((T) body.charStream(),apir);
                                    } else {
                                        // string() reads the whole body into memory and can throw
                                        // IOException, which is handled by the outer catch.
                                        String responseBody = body.string();
                                        if (actualType.equals(String.class)) {
                                            callback.onSuccess((T) responseBody,apir);
                                        } else {
                                            try {
                                                // For the envelope type, the concrete Type comes
                                                // from EnvelopeTypes.of using the callback and raw
                                                // text; any other type is passed to Gson directly.
                                                // The cast to T is unchecked.
                                                T result = gson.fromJson(responseBody, actualType == app.order.model.ApiResponse.class ? EnvelopeTypes.of(callback, responseBody) : actualType);
                                                callback.onSuccess(result,apir);
                                            }
                                            catch (JsonParseException e) {
                                                e.printStackTrace();
                                                ApiException ex = CommonUtils.toApiException(e);
                                                // The raw text and the status metadata travel with
                                                // the error so a handler can inspect what failed to
                                                // parse.
                                                ex.setJsonInfo(responseBody);
                                                ex.setExtra(apir);
                                                callback.onError(ex);
                                            }
                                        }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Read failures reach the callback as ApiException, just like
                                    // stream errors.
                                    callback.onError(CommonUtils.toApiException(e));
                                }

                            }
                        }
                    }
                });
    }
}
