/*
 * Sends the library's HTTP API calls: init builds one Gson, OkHttpClient and Retrofit from
 * LibComponent settings, and sendRequest checks each request, then routes it by its ApiType to the
 * matching ApiService method. Retrofit service implementations are created once and cached by
 * class name, so the calls made from the switch share one client, interceptor chain and converter.
 * Those calls are queued asynchronously with an HttpCallback built from the request. Uploads
 * instead run on the SDK thread pool, block on a synchronous call made through a long-timeout copy
 * of the client, and report to the request's listener directly. init must run before sendRequest,
 * because the Retrofit and client fields stay null until then.
 */
package com.zendenor.pelvoto.mcs.lib.api;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.lib.util.NetUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendenor.pelvoto.mcs.lib.api.common.IRequest;
import com.zendenor.pelvoto.mcs.lib.api.common.NetErrorTranslator;
import com.zendenor.pelvoto.mcs.lib.api.interceptor.ParamsInterceptor;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.api.request.cart.GetShoppingCartRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.cart.ShoppingCartDelRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.cart.ShoppingCartUpdateRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.comm.GetAreaDataRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.comm.GetLatestVersionRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.comm.ReportCrashInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetActivitiesListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetDIYOptionsRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetGoodsDetailRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetGoodsListByIdsRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetGoodsListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetPromotionDialogRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetRecomInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetWelfareRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.SubmitDIYRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.WelfareExchangeRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.login.LoginRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.login.LogoutRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.login.SendSMSCodeRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.CancelOrderRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetGiftDetailRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetGiftListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetOrderDetailRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetOrderExpressInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetOrderListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetPayParamRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.OrderCardExchangeRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.QueryPayInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.SubmitOrderRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.CheckIsInnerStaffRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.GetAddressListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.GetUserInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.HandleAddressRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.RefreshTokenRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.UpdateUserInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.response.base.ServerResponse;
import com.zendenor.pelvoto.mcs.lib.api.retrofit.ApiService;
import com.zendenor.pelvoto.mcs.lib.api.retrofit.HttpCallback;
import com.zendenor.pelvoto.mcs.lib.kit.SDKThreadPool;
import com.zendenor.pelvoto.mcs.lib.main.Center;
import com.zendenor.pelvoto.mcs.lib.main.Settings;
import com.zendenor.pelvoto.mcs.lib.main.di.component.LibComponent;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadRequest;
import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadReturnInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Kept to one process-wide instance by this scope annotation and by the lazy getInstance below;
 * the private constructor stops other code from creating a second one.
 */
@Singleton
public class ApiManager {
    /**
     * Starts null and is assigned once, under the class lock in getInstance.
     */
    private static ApiManager instance;
    /**
     * Log tag derived from this class, used when the upload runner is handed a null request.
     */
    public static final String TAG = SimpleLogger.getTag(ApiManager.class);

    private ApiManager() {
    }

    /**
     * Double-checked lookup: the outer null check skips the lock once the instance exists, and the
     * inner check under the class lock stops two threads that both saw null from each constructing
     * one. The returned manager still needs init before it can send anything.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }

        return instance;
    }

    /**
     * Retrofit, Gson and the OkHttp client are built in init and stay null until it runs;
     * uploadWork derives a long-timeout client and Retrofit from these two per upload without
     * replacing them.
     */
    private Retrofit mRetrofit;
    private Gson mGson;
    private OkHttpClient mClient;
    private Map<String, Proxy> mRetrofitServiceCache;// Retrofit 动态代理对象的集合
    private Application mContext;
    /**
     * Shared SDK pool that runs UploadRunner jobs, obtained in init.
     */
    private SDKThreadPool mThreadPool;

    public void init(@NonNull Application context, @NonNull LibComponent libComponent) {
        mContext = context;
        // 创建gson
        mGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()//不导出实体中没有用@Expose注解的属性
                .create();
        // 创建线程池
        mThreadPool = SDKThreadPool.getInstance();
        // 创建HttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 加入拦截器
        builder.addInterceptor(new ParamsInterceptor(mGson));
        // ParamsInterceptor is added first, so when logging is switched on, the BODY-level logger
        // sees each request after ParamsInterceptor has had its turn and logs full headers and
        // bodies.
        if (libComponent.showHttpLog()) {
            builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        // The one LibComponent value, in seconds, bounds connecting, reading and writing
        // separately; a value of 15, for example, gives each phase its own 15-second limit rather
        // than 15 seconds for the whole call.
        builder.connectTimeout(libComponent.apiTimeoutSec(), TimeUnit.SECONDS);
        builder.readTimeout(libComponent.apiTimeoutSec(), TimeUnit.SECONDS);
        builder.writeTimeout(libComponent.apiTimeoutSec(), TimeUnit.SECONDS);
        mClient = builder.build();

        // 创建Retrofit
        mRetrofit = new Retrofit.Builder()
                .baseUrl(libComponent.apiBaseUrl())
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build();
    }

    /**
     * Returns the cached Retrofit implementation of serviceClass, creating it on first use; every
     * case in sendRequest goes through here, so they all share one ApiService instance.
     */
    private <T> T obtainApiService(final Class<T> serviceClass) {
        return getRetrofitService(serviceClass);
    }

    // 这就是动态代理，接口的方法不用实现，用动态代理内部已经实现了
    private <T> T createWrapperService(final Class<T> serviceClass) {
        // Returns a JDK proxy for serviceClass whose calls are forwarded by name and parameter
        // types to the cached Retrofit service, so the real Retrofit object is looked up at each
        // call rather than when the proxy is made.
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, final Method method, @Nullable final Object[] args) throws Throwable {
                // Methods declared to return Call have the service lookup and invocation wrapped
                // in Observable.defer, so nothing is resolved or invoked until a subscriber
                // subscribes, and each new subscription repeats both steps.
                if (method.getReturnType() == Call.class) {
                    return Observable.defer(new Callable<ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> call() throws Exception {
                            //获取动态代理对象
                            T target = getRetrofitService(serviceClass);
                            return (Observable) getRetrofitMethod(target, method).invoke(target, args);
                        }
                    });
                } else {
                    //非Call返回类型直接调用
                    T target = getRetrofitService(serviceClass);
                    // Other return types are resolved and invoked at once with the same arguments;
                    // an exception thrown by the Retrofit method reaches the caller wrapped in
                    // InvocationTargetException, as Method.invoke does.
                    return getRetrofitMethod(target, method).invoke(target, args);
                }
            }
        });
    }

    // 缓存Retrofit 动态代理对象
    private <T> T getRetrofitService(Class<T> serviceClass) {
        if (mRetrofitServiceCache == null) {
            mRetrofitServiceCache = new HashMap<>();
        }

        // Keyed by canonical class name, so each service interface has one entry; the unchecked
        // cast back to T holds because only the result of mRetrofit.create for that same class is
        // stored under that name.
        T service = (T) mRetrofitServiceCache.get(serviceClass.getCanonicalName());

        if (service == null) {
            service = mRetrofit.create(serviceClass);
            // Retrofit.create returns a java.lang.reflect.Proxy instance, which is what lets it be
            // stored in a map of Proxy values; mRetrofit must already be set by init, or create
            // throws a NullPointerException.
            mRetrofitServiceCache.put(serviceClass.getCanonicalName(), (Proxy) service);
        }

        return service;
    }

    // 通过动态代理对象获取被代理对象的方法
    private <T> Method getRetrofitMethod(T target, Method method) throws NoSuchMethodException {
        // Looks the method up on the Retrofit proxy's own class; a proxy class implements each
        // interface method as public, so getMethod finds the signature the wrapper was called
        // with, and a signature absent there throws NoSuchMethodException.
        return target.getClass().getMethod(method.getName(), method.getParameterTypes());
    }

    /**
     * Entry point for every API call. Checks run in order: Center's permission check, then a
     * routable ApiType, then connectivity, and only then the switch. The ApiType and connectivity
     * failures are reported to the listener when one is set.
     */
    public void sendRequest(@NonNull IRequest request) {
        //检查发送条件
        if (!Center.getInstance().canSendApi(request)) {
            // Returning here skips the listener entirely, so a caller waiting on a callback gets
            // none when Center refuses the request.
            return;
        }
        // A null or NONE type cannot be routed, so the listener gets a failure built from code
        // E-6, with the request's own type, which may be null, and its extra parameter passed
        // back.
        if (request.getApiType() == null || request.getApiType() == ApiType.NONE) {
            if (request.getListener() != null) {
                request.getListener().onCallFailure(request.getApiType(), null, NetErrorTranslator.get().create("E-6"), request.getExtParam());
            }
            return;
        }

        // Checking connectivity before any call is built gives an offline device an immediate E-1
        // failure instead of waiting out the connect timeout.
        if (!NetUtil.isConnected()) {
            if (request.getListener() != null) {
                request.getListener().onCallFailure(request.getApiType(), null, NetErrorTranslator.get().create("E-1"), request.getExtParam());
            }
            return;
        }
        // Each case matches the ApiType and also checks the request's class with instanceof before
        // casting, so a request whose class does not fit its ApiType is skipped with no send and
        // no callback instead of throwing ClassCastException.
        switch (request.getApiType()) {
            case CHECK_APP_UPDATE:
                if (request instanceof GetLatestVersionRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetLatestVersionRequest realRequest = (GetLatestVersionRequest) request;
                    // Pattern shared by most cases below: cast to the concrete request, turn its
                    // header object into a map, pass it with the body to the ApiService method,
                    // then enqueue the Call so it runs asynchronously and the HttpCallback built
                    // from the request receives the response.
                    service.checkAppUpdate(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case REPORT_CRASH_INFO:
                if (request instanceof ReportCrashInfoRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    ReportCrashInfoRequest realRequest = (ReportCrashInfoRequest) request;
                    service.reportCrashInfo(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case SEND_SMS_CODE:
                if (request instanceof SendSMSCodeRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    SendSMSCodeRequest realRequest = (SendSMSCodeRequest) request;
                    service.sendSMSCode(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case LOGIN:
                if (request instanceof LoginRequest) {
                    LoginRequest realRequest = (LoginRequest) request;
                    // Only the SMS login type sends anything; any other login type hits default,
                    // and the request is neither sent nor reported.
                    switch (realRequest.getLoginType()) {
                        case SMS:
                            obtainApiService(ApiService.class).login(
                                    realRequest.getRequestHeader().toMap(),
                                    realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case LOGOUT:
                if (request instanceof LogoutRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    LogoutRequest realRequest = (LogoutRequest) request;
                    service.logout(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case REFRESH_TOKEN:
                if (request instanceof RefreshTokenRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    // The refresh token stored in Settings is passed as an extra first argument,
                    // ahead of the usual header map and body.
                    String hint = Settings.get().getRefreshToken();
                    RefreshTokenRequest realRequest = (RefreshTokenRequest) request;
                    service.refreshToken(hint, realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_USER_INFO:
                if (request instanceof GetUserInfoRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetUserInfoRequest realRequest = (GetUserInfoRequest) request;
                    service.getUserInfo(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case CHECK_IS_INNER_STAFF:
                if (request instanceof CheckIsInnerStaffRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    CheckIsInnerStaffRequest realRequest = (CheckIsInnerStaffRequest) request;
                    service.checkIsInnerStaff(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case UPDATE_USER_INFO:
                if (request instanceof UpdateUserInfoRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    UpdateUserInfoRequest realRequest = (UpdateUserInfoRequest) request;
                    service.updateUserInfo(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_AREA_DATA:
                if (request instanceof GetAreaDataRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetAreaDataRequest realRequest = (GetAreaDataRequest) request;
                    service.getAreaData(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_ADDRESS_LIST:
                if (request instanceof GetAddressListRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetAddressListRequest realRequest = (GetAddressListRequest) request;
                    service.getAddressList(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case CREATE_ADDRESS:
            case UPDATE_ADDRESS:
            case DEL_ADDRESS:
                if (request instanceof HandleAddressRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    // Create, update and delete share HandleAddressRequest; create and update both
                    // map to createOrUpdateAddress, and call would stay null only for a type
                    // outside these three, which the outer case already rules out.
                    Call<ServerResponse> call = null;
                    switch (request.getApiType()) {
                        case CREATE_ADDRESS:
                        case UPDATE_ADDRESS:
                            HandleAddressRequest createAddressRequest = (HandleAddressRequest) request;
                            call = service.createOrUpdateAddress(createAddressRequest.getRequestHeader().toMap(), createAddressRequest.getRequestBody());
                            break;
                        case DEL_ADDRESS:
                            HandleAddressRequest delAddressRequest = (HandleAddressRequest) request;
                            call = service.delAddress(delAddressRequest.getRequestHeader().toMap(), delAddressRequest.getRequestBody());
                            break;
                        default:
                            break;
                    }
                    if (call != null) {
                        call.enqueue(new HttpCallback<>(request));
                    }
                }
                break;
            case GET_GOODS_LIST:
                if (request instanceof GetGoodsListRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetGoodsListRequest realRequest = (GetGoodsListRequest) request;
                    service.getGoodsList(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_GOODS_LIST_BY_IDS:
                if (request instanceof GetGoodsListByIdsRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetGoodsListByIdsRequest realRequest = (GetGoodsListByIdsRequest) request;
                    service.getGoodsListByIds(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_GOODS_DETAIL:
                if (request instanceof GetGoodsDetailRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetGoodsDetailRequest realRequest = (GetGoodsDetailRequest) request;
                    service.getGoodsDetail(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_DIY_OPTIONS:
                if (request instanceof GetDIYOptionsRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetDIYOptionsRequest realRequest = (GetDIYOptionsRequest) request;
                    service.getDIYOptions(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case SUBMIT_DIY:
                if (request instanceof SubmitDIYRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    SubmitDIYRequest realRequest = (SubmitDIYRequest) request;
                    service.submitDIY(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_SHOPPING_CART:
                if (request instanceof GetShoppingCartRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetShoppingCartRequest realRequest = (GetShoppingCartRequest) request;
                    service.getShoppingCartData(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case SHOPPING_CART_UPDATE:
                if (request instanceof ShoppingCartUpdateRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    ShoppingCartUpdateRequest realRequest = (ShoppingCartUpdateRequest) request;
                    service.shoppingCartUpdate(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case SHOPPING_CART_DEL:
                if (request instanceof ShoppingCartDelRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    ShoppingCartDelRequest realRequest = (ShoppingCartDelRequest) request;
                    service.shoppingCartDel(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case SUBMIT_ORDER:
                if (request instanceof SubmitOrderRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    SubmitOrderRequest realRequest = (SubmitOrderRequest) request;
                    service.submitOrder(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_ORDER_LIST:
                if (request instanceof GetOrderListRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetOrderListRequest realRequest = (GetOrderListRequest) request;
                    service.getOrderList(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_ORDER_DETAIL:
                if (request instanceof GetOrderDetailRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetOrderDetailRequest realRequest = (GetOrderDetailRequest) request;
                    service.getOrderDetail(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_ORDER_PAY_PARAM:
                if (request instanceof GetPayParamRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetPayParamRequest realRequest = (GetPayParamRequest) request;
                    service.getPayParam(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case CANCEL_ORDER:
                if (request instanceof CancelOrderRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    CancelOrderRequest realRequest = (CancelOrderRequest) request;
                    service.cancelOrder(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case QUERY_PAY_INFO:
                if (request instanceof QueryPayInfoRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    QueryPayInfoRequest realRequest = (QueryPayInfoRequest) request;
                    service.queryPayInfo(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_GIFT_LIST:
                if (request instanceof GetGiftListRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetGiftListRequest realRequest = (GetGiftListRequest) request;
                    service.getGiftList(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_GIFT_DETAIL:
                if (request instanceof GetGiftDetailRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetGiftDetailRequest realRequest = (GetGiftDetailRequest) request;
                    service.getGiftDetail(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case EXCHANGE_CARD:
                if (request instanceof OrderCardExchangeRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    OrderCardExchangeRequest realRequest = (OrderCardExchangeRequest) request;
                    service.exchangeCard(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case CARD_EXCHANGE_INFO:
                // Card exchange and the card exchange info query both take
                // OrderCardExchangeRequest; only the ApiType decides which endpoint receives the
                // same request object.
                if (request instanceof OrderCardExchangeRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    OrderCardExchangeRequest realRequest = (OrderCardExchangeRequest) request;
                    service.getCardExchangeInfo(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_ORDER_EXPRESS_INFO:
                if (request instanceof GetOrderExpressInfoRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetOrderExpressInfoRequest realRequest = (GetOrderExpressInfoRequest) request;
                    service.getOrderExpressInfo(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_RECOM_INFO:
                if (request instanceof GetRecomInfoRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetRecomInfoRequest realRequest = (GetRecomInfoRequest) request;
                    service.getRecomInfo(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_SPLASH_AD:
                // The splash ad query reuses GetRecomInfoRequest, the request class of
                // GET_RECOM_INFO, and differs only in the ApiService method called.
                if (request instanceof GetRecomInfoRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetRecomInfoRequest realRequest = (GetRecomInfoRequest) request;
                    service.getSplashAD(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_ACTIVITIES_LIST:
                if (request instanceof GetActivitiesListRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetActivitiesListRequest realRequest = (GetActivitiesListRequest) request;
                    service.getActivitiesList(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_WELFARE:
                if (request instanceof GetWelfareRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetWelfareRequest realRequest = (GetWelfareRequest) request;
                    service.getWelfare(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case WELFARE_EXCHANGE:
                if (request instanceof WelfareExchangeRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    WelfareExchangeRequest realRequest = (WelfareExchangeRequest) request;
                    service.welfareExchange(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case GET_PROMOTION_DIALOG:
                if (request instanceof GetPromotionDialogRequest) {
                    ApiService service = obtainApiService(ApiService.class);
                    GetPromotionDialogRequest realRequest = (GetPromotionDialogRequest) request;
                    service.getPromotionDialog(realRequest.getRequestHeader().toMap(), realRequest.getRequestBody()).enqueue(new HttpCallback<>(request));
                }
                break;
            case UPLOAD:
                if (request instanceof UploadRequest) {
                    // Uploads are not enqueued like the other calls; uploadWork blocks on
                    // Call.execute, so it is handed to the SDK pool to keep that blocking call off
                    // the caller's thread.
                    mThreadPool.execute(new UploadRunner((UploadRequest) request));
                }
                break;
            // An ApiType with no case here, other than NONE handled above, falls through with no
            // send and no callback.
            default:
                break;
        }
    }

    /**
     * Runnable given to the thread pool; it holds the single UploadRequest it was built with and
     * passes it to uploadWork when run.
     */
    private class UploadRunner implements Runnable {
        private UploadRequest request;

        UploadRunner(UploadRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            // uploadWork reads the request's body straight away, so a null request is stopped
            // here; it only produces a log line and no listener call.
            if (request != null) {
                uploadWork(request);
            } else SimpleLogger.e(TAG, "Upload thread:request is null!");
        }
    }

    /**
     * Sends one file plus string fields as a multipart call on the current pool thread and reports
     * the outcome directly to the request's listener, so upload callbacks arrive on that pool
     * thread rather than through HttpCallback.
     */
    private void uploadWork(UploadRequest request) {
        try {
            UploadRequest.RequestBody requestBody = request.getRequestBody();
            File file = requestBody.getUploadFile();
            // The file part is always labelled image/jpg and sent under the form field name
            // "file", whatever the file's real type; a null file makes RequestBody.create throw,
            // which lands in the catch below.
            RequestBody avatar = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("file", file.getName(), avatar);

            // Each entry of the body's string map becomes its own text/plain part under the same
            // name, so {"k": "v"} yields a part named k whose body is v; a null value makes
            // RequestBody.create throw, ending in the catch.
            Map<String, String> map = new HashMap<>();
            map.putAll(requestBody.toMap());
            RequestBody id_value;
            Map<String, RequestBody> params = new HashMap<>();
            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                id_value = RequestBody.create(MediaType.parse("text/plain"), map.get(key));
                params.put(key, id_value);
            }
            // newBuilder copies this client's interceptors and shares its connection pool and
            // dispatcher, so uploads still pass through ParamsInterceptor and the optional logger,
            // with 60-minute connect, read and write limits instead of the configured seconds.
            OkHttpClient pClient = mClient.newBuilder()
                    .connectTimeout(60, TimeUnit.MINUTES)
                    .readTimeout(60, TimeUnit.MINUTES)
                    .writeTimeout(60, TimeUnit.MINUTES)
                    .build();
            // Retrofit.newBuilder keeps the base URL and the Gson converter while swapping in the
            // long-timeout client; this service is created anew for every upload and never enters
            // the service cache.
            Call<ServerResponse<UploadReturnInfo>> call = mRetrofit.newBuilder()
                    .client(pClient)
                    .build()
                    .create(ApiService.class)
                    .updateUserAvatar(request.getRequestHeader().toMap(), params, uploadFile);
            // execute blocks this pool thread until the server answers or a timeout expires; an
            // IOException from it is handled by the catch below.
            Response<ServerResponse<UploadReturnInfo>> response = call.execute();
            ServerResponse<UploadReturnInfo> mServerBody = response.body();
            // Retrofit's body() is null when the HTTP status is outside 200 to 299, which sends
            // those replies to the E-7 branches.
            if (mServerBody != null) {
                // Success is decided by the ServerResponse envelope, not by the HTTP status; a 200
                // reply whose envelope fails isSuccess becomes a failure built from the server's
                // own code, passed back with the request's extra parameter.
                if (mServerBody.isSuccess()) {
                    request.getListener().onCallSuccess(ApiType.UPLOAD, null, mServerBody);
                } else {
                    request.getListener().onCallFailure(ApiType.UPLOAD, null, NetErrorTranslator.get().create(mServerBody.getCode()), request.getExtParam());
                }
            } else {
                // Both branches report E-7 together with the HTTP status, so a 500 reply gives
                // create("E-7", 500) whether or not an error body came back.
                if (response.errorBody() != null) {
                    if (request.getListener() != null) {
                        request.getListener().onCallFailure(ApiType.UPLOAD, null, NetErrorTranslator.get().create("E-7", response.code()), request.getExtParam());
                    }
                } else {
                    if (request.getListener() != null) {
                        request.getListener().onCallFailure(ApiType.UPLOAD, null, NetErrorTranslator.get().create("E-7", response.code()), request.getExtParam());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the steps above, such as a null file, a null field value or a
            // network failure, prints its stack trace and is then reported as E-Other carrying the
            // exception message.
            e.printStackTrace();
            request.getListener().onCallFailure(ApiType.UPLOAD, null, NetErrorTranslator.get().create("E-Other", e.getMessage()), request.getExtParam());
        }
    }
}
