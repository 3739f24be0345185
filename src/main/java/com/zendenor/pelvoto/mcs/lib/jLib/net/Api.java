/*
 * Retrofit service interface in which every method takes its address through @Url, so an absolute
 * url overrides the base URL set on the Retrofit builder. Each method returns an RxJava Observable
 * of the raw Response with an unparsed ResponseBody, which leaves status checks, headers and
 * parsing to the caller. Every verb except postJson has one overload without headers and one with
 * a header map.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 通用请求接口：地址由调用方给出完整 url，参数与请求头以 Map 传入
 */
public interface Api {

    @GET
    Observable<Response<ResponseBody>> get(@Url String url, @QueryMap Map<String, String> fields);

    @GET
    Observable<Response<ResponseBody>> get(@Url String url, @QueryMap Map<String, String> fields,
                                           @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> post(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> post(@Url String url, @FieldMap Map<String, String> fields,
                                            @HeaderMap Map<String, String> headers);

    @HTTP(method = "DELETE")
    Observable<Response<ResponseBody>> delete(@Url String url, @QueryMap Map<String, String> fields);

    @HTTP(method = "DELETE")
    Observable<Response<ResponseBody>> delete(@Url String url, @QueryMap Map<String, String> fields,
                                              @HeaderMap Map<String, String> headers);

    @POST
    Observable<Response<ResponseBody>> postJson(@Url String url, @HeaderMap Map<String, String> headers,
                                                @Body RequestBody body);

    @Multipart
    @POST
    Observable<Response<ResponseBody>> uploadFile(@Url String url, @Part List<MultipartBody.Part> parts);

    @Multipart
    @POST
    Observable<Response<ResponseBody>> uploadFile(@Url String url, @HeaderMap Map<String, String> headers,
                                                  @Part List<MultipartBody.Part> parts);
}
