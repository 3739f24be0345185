package app.net;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 通用 POST 请求（Multipart）
     * @param url 请求地址
     * @param headers 公共请求头
     * @param parts 参数与文件混合列表
     */
    @Multipart
    @POST
    Observable<Response<ResponseBody>> uploadMultipart(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Part List<MultipartBody.Part> parts // 这里直接传 MultipartBody.Part
    );

    /**
     * 通用 POST 请求（Form 表单）
     * @param url 请求地址
     * @param params 请求参数 Map
     * @param headers 公共请求头
     */
    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> postForm(
            @Url String url,
            @FieldMap Map<String, String> params,
            @HeaderMap Map<String, String> headers
    );
    /**
     * 通用 GET 请求
     * @param url 请求地址
     * @param params 请求参数
     * @param headers 公共请求头
     */
    @GET
    Observable<Response<ResponseBody>> getRequest(
            @Url String url,
            @QueryMap Map<String, String> params,
            @HeaderMap Map<String, String> headers
    );
    
    /**
     * 通用 POST 请求（JSON）
     * @param url 请求地址
     * @param headers 公共请求头
     * @param body 请求体
     */
    @POST
    Observable<Response<ResponseBody>> postJson(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body
    );


    /**
     * 通用 Delete 请求
     * @param url 请求地址
     * @param params 请求参数
     * @param headers 公共请求头
     */
    @DELETE
    Observable<Response<ResponseBody>> deleteRequest(
            @Url String url,
            @QueryMap Map<String, String> params,
            @HeaderMap Map<String, String> headers
    );
}
