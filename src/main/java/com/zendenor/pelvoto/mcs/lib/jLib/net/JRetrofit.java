/*
 * Wraps one Retrofit instance, set up with Gson conversion and RxJava2 call adapters, and turns
 * each request's Observable into callbacks on a JResponseCallback. request subscribes on an IO
 * thread and delivers on the Android main thread. It copies status, headers and cookies into a
 * JResult through resultBaseSet, then chooses how to hand back the body from the callback's
 * generic type argument: a byte stream, a reader, the text, or a Gson-parsed object. The session
 * field is shared by every request made through one instance and is updated from Set-Cookie
 * headers on each response that reaches a listener. request2 is a thinner path for Observables
 * whose type Retrofit already converts.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zendenor.pelvoto.mcs.lib.jLib.util.L;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>
 *     1、封装retrofit初始化配置
 *    2、封装requst请求及响应数据处理
 *    3、封装response响应及错误回调
 * </p>
 */

public class JRetrofit {

    /**
     * Built once in a constructor; createApi and every request use this same instance, so the base
     * URL and timeouts stay fixed for the object's life.
     */
    private Retrofit retrofit;
    /**
     * Field initializers run before the constructor bodies, so this Gson is ready when the
     * converter factory is built; request also reuses it to parse bodies into the type resolved
     * from the callback.
     */
    private Gson gson = GsonUtil.createGson();

    //维持session
    private String session;

    /**
     * Uses an OkHttp client with OkHttp's own default timeouts.
     */
    public JRetrofit(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(genericClient())
                .build();
    }

    /**
     * Same setup as the single-argument constructor, but one value in milliseconds sets connect,
     * read and write timeouts alike; for example, 30000 gives 30 s for each.
     */
    public JRetrofit(String baseUrl,long millis) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(genericClient(millis))
                .build();
    }

    private OkHttpClient genericClient() {
        return new OkHttpClient.Builder()
                .build();
    }

    /**
     * 设置api网络超时
     */
    private OkHttpClient genericClient(long millis) {
        return new OkHttpClient.Builder()
                //连接超时时间,单位是毫秒(ms)
                .connectTimeout(millis,TimeUnit.MILLISECONDS)
                //读取超时时间
                .readTimeout(millis, TimeUnit.MILLISECONDS)
                //写入超时时间
                .writeTimeout(millis, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Retrofit builds an Api implementation from the interface's annotations, backed by this
     * instance's client and converters.
     */
    public Api createApi(){
        return retrofit.create(Api.class);
    }


    /**
     * 请求网络并回调
     * @param observable
     * @param listener
     * @param <T>
     */
    public <T> void request(Observable<Response<ResponseBody>> observable,
                            final JResponseCallback<T> listener){
        // Network work runs on an RxJava IO thread and every listener callback arrives on the
        // Android main thread, so listeners may update UI directly.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JObserver<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        listener.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> value) {
                        // With no listener the response is dropped before any header or cookie
                        // handling, so session is not updated from that response.
                        if (listener == null){
                            return;
                        }

                        JResult<T> result = new JResult<>();
                        // resultBaseSet must run first: it fills the code, message, request and
                        // headers that the logging and the error path below read.
                        resultBaseSet(result,value);

                        L.d(result.getRequest().url());
                        L.d(result.getHeaders());

                        ResponseBody responseBody =  value.body();
                        // Retrofit leaves body() null for unsuccessful responses. For example, a
                        // 404 with message "Not Found" yields errorInfo "404,Not Found" and
                        // errorContent "responseBody is null." followed by the error body text,
                        // reported as HTTP_ERROR with the HTTP code attached.
                        if (responseBody == null){
                            String errorInfo = result.getCode() + "," + result.getMessage();
                            ResponseBody errorBody = value.errorBody();
                            String errorContent = "";
                            if (errorBody != null){
                                try {
                                    // string() reads the whole error body; if that read fails,
                                    // only the fixed prefix is kept.
                                    errorContent = "responseBody is null." + errorBody.string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    errorContent = "responseBody is null.";
                                }
                            }else{
                                errorContent = "responseBody is null.";
                            }

                            JResponseException exception = new JResponseException(JExceptionHandle.ERROR.HTTP_ERROR,
                                    errorContent, errorInfo);
                            exception.setHttpCode(result.getCode());

                            listener.onErrorResponse(exception);
                            return;
                        }

                        Type tType = null;
                        // T is erased at runtime, so it is recovered from the listener's declared
                        // superclass. Written as new SomeCallback<User>() {...}, this gives User.
                        // A listener class whose superclass carries no type argument falls back to
                        // Object, and Gson then returns its default tree of maps, lists, strings
                        // and numbers.
                        Type interfaces = listener.getClass().getGenericSuperclass(); //获取原始类型
                        if (interfaces instanceof ParameterizedType){
                            tType = ((ParameterizedType) interfaces).getActualTypeArguments()[0];//获取第一个类型参数
                        }else{
                            tType = Object.class;
                        }

                        //非开发者定义的类型，处理方式
                        if (tType.equals(InputStream.class)){

                            // The body is not read here, so rawResponse stays unset and the
                            // listener is responsible for reading and closing the stream.
                            succeed((T) responseBody.byteStream(),listener,result);

                            return;
                        }else if (tType.equals(Reader.class)){

                            succeed((T) responseBody.charStream(),listener,result);

                            return;
                        }

                        String resultStr = null;
                        try {
                            // The body is read fully into memory once; the same text feeds both
                            // the String path and Gson parsing, and is kept as rawResponse.
                            resultStr = responseBody.string();

                            result.setRawResponse(resultStr);

                        } catch (IOException e) {
                            e.printStackTrace();

                            // A failed read is reported through JExceptionHandle without any HTTP
                            // details from result.
                            JResponseException jResponseException =
                                    JExceptionHandle.handle(e);
                            listener.onErrorResponse(jResponseException);

                            return;
                        }

                        if (tType.equals(String.class)){

                            succeed((T) resultStr,listener,result);

                        }else{
                            try {

                                // Gson returns null for empty text, so an empty body reaches
                                // onSuccessResponse as null rather than as an error.
                                T object = gson.fromJson(resultStr,tType);

                                succeed(object,listener,result);

                            }catch (JsonParseException e) {
                                e.printStackTrace();
                                //接口返回的不是json数据无法解析
                                jsonError(listener,resultStr,e,result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures such as timeouts or no connection arrive here instead
                        // of in onNext and are converted by JExceptionHandle.handle; with no
                        // listener they are dropped.
                        if (listener != null){
                            JResponseException jResponseException =
                                    JExceptionHandle.handle(e);
                            listener.onErrorResponse(jResponseException);
                        }
                    }
                });
    }

    /**
     * Stores the value in result before calling back, so the listener can read it from either
     * argument.
     */
    private <T> void succeed(T value, JResponseCallback<T> listener,
                             JResult<T> result){

        result.setResponse(value);
        listener.onSuccessResponse(value,result);

    }

    /**
     * Attaches the unparsed text and the filled JResult to the exception, so the listener can
     * inspect what the server actually sent.
     */
    private <T> void jsonError(JResponseCallback<T> listener,
                               String rawResponse, Exception e,JResult<T> result){
        JResponseException jResponseException =
                JExceptionHandle.handle(e);
        jResponseException.setJsonInfo(rawResponse);
        jResponseException.setExtra(result);
        listener.onErrorResponse(jResponseException);
    }


    /**
     * Meant for Api methods that already declare their result type, so Retrofit's Gson converter
     * parses the body. The callback gets an empty JResult with no status, headers or session, and
     * non-2xx responses come through onError instead.
     */
    public <T> void request2(Observable<T> observable,final JResponseCallback<T> listener){
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JObserver<T>() {
                    @Override
                    public void onNext(T value) {

                        listener.onSuccessResponse(value,new JResult<T>());
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message=e.getMessage();
                        //这样就能根据实际情况区分不同异常然后作出对应的响应。
                        JResponseException jResponseException=
                                JExceptionHandle.handle(e);

                        L.i("error:"+message+"/explain:"+jResponseException.explain());
                        listener.onErrorResponse(jResponseException);
                    }
                });
    }

    /**
     * 回传一些全局的数据
     * @param result
     * @param <T>
     */
    private <T> void resultBaseSet(JResult result, Response<T> response){

        // Status, protocol and the originating request come from the raw OkHttp response, which
        // Retrofit keeps even when the converted body is null.
        result.setCode(response.code());
        result.setMessage(response.message());
        result.setProtocol(response.raw().protocol());
        result.setRequest(response.raw().request());
        Headers headers = response.headers();
        result.setHeaders(headers);

        // With several Set-Cookie headers, session becomes the last one starting with "zcb";
        // ["a=1", "zcbA=2", "zcbB=3"] leaves "zcbB=3". If none matches, or no header arrives, the
        // previous session is kept. A single header is taken whatever its prefix.
        List<String> values = headers.values("Set-Cookie");
        if (null != values && values.size() > 0) {
    		if(values.size() > 1){
    			for (int i = 0; i < values.size(); i++) {
    				String tmp = values.get(i);
    				L.i("第" + (i + 1) + "个session" + tmp);
    				if (tmp != null && tmp.startsWith("zcb")) {
    					session = tmp;
    				}
    			}
    		}else{
    			String tmp = values.get(0);
    			L.d("只有一个session" + tmp);
    			if (tmp != null) {
                    session = tmp;
                }
    		}
        }else{
            L.d("未返回session");
        }

        // cookie gets every Set-Cookie value of this response, while session carries the value
        // kept across all responses of this instance.
        result.setCookie(values);
        result.setSession(session);
    }

}
