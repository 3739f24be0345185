/*
 * OkHttp interceptor that rewrites outgoing requests and caches one raw response. Requests without
 * a body pass through untouched. For the others, marker headers decide whether Authorization is
 * filled with the stored access token or with a supplied logout token, and whether a sign header
 * is computed from the body text. After the call, the raw body of the order/payInit response is
 * kept in the static map that ApiResponseChecker reads to verify its signature.
 */
package com.zendenor.pelvoto.mcs.lib.api.interceptor;

import com.google.gson.Gson;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.main.Settings;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

public class ParamsInterceptor implements Interceptor {

    /**
     * Static so that ApiResponseChecker in this package can read it. Only the order/payInit key is
     * written, and each write replaces the previous body.
     */
    static Map<String, String> sOriginalResponse = new HashMap<>();
    private Gson mGson;

    public ParamsInterceptor(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Headers header = originalRequest.headers();

        RequestBody requestBody = originalRequest.body();
        // Bodyless requests, such as GET, skip token and sign injection entirely.
        if (requestBody == null) {
            return chain.proceed(chain.request());
        }
        // The token is read per request, so a token changed in Settings applies from the next
        // call.
        String accessToken = Settings.get().getAccessToken();
        Request.Builder builder = originalRequest.newBuilder();
        MediaType mediaTypeJson = requestBody.contentType();
        String json = mediaTypeJson != null ? mediaTypeJson.subtype() : "none";
        boolean isJson = json.contains("json");
        // 注入token到header中
        if (header != null) {
            // An Authorization header of any value marks the request as needing the current token;
            // for token abc the header becomes "Bearer abc".
            if (header.get("Authorization") != null) {
                builder.header("Authorization",String.format(Locale.ENGLISH,"Bearer %s", accessToken));
            } else if (header.get("logoutToken") != null) {
                builder.header("Authorization",String.format(Locale.ENGLISH,"Bearer %s", header.get("logoutToken")));
                builder.removeHeader("logoutToken");
            }
            // 注入签名到header中
            if (header.get("sign") != null
                    && !(requestBody instanceof MultipartBody)) {
                String sign = BaseRequestHeader.encrypt(bodyToString(requestBody));
                if (sign != null) {
                    builder.header("sign", sign);
                }
            }

        }

        // The same body object is reused; only the headers change.
        Request newRequest = builder
                .method(originalRequest.method(), requestBody)
                .build();
        Response originalResponse = chain.proceed(newRequest);
        // Reading a response body consumes it, so for order/payInit the text is read once and
        // cached, and the response is rebuilt with a fresh body so later parsing still sees the
        // content.
        if (originalResponse.request().url().url().toString().endsWith("order/payInit")
                && originalResponse.body() != null) {
            MediaType mediaType = originalResponse.body().contentType();
            String originalResponseString = originalResponse.body().string();
            // An empty body removes the cached entry, so verification fails instead of matching an
            // older response.
            if (!StringUtil.isEmpty(originalResponseString))
                sOriginalResponse.put("order/payInit", originalResponseString);
            else
                sOriginalResponse.remove("order/payInit");
            return originalResponse.newBuilder().body
                    (ResponseBody.create(mediaType, originalResponseString)).
                    build();
        }
        return originalResponse;
    }

    /**
     * Replaces the value of an existing token field in a JSON body with the access token, when one
     * is set; returns null if the body is not valid JSON.
     */
    private RequestBody processApplicationJsonRequestBody(RequestBody originalRequestBody, String accessToken) {
        String bodyJson = bodyToString(originalRequestBody);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(bodyJson);
            if(jsonObject.has("token")&&!StringUtil.isEmpty(accessToken)){jsonObject.put("token",accessToken);}
            return RequestBody.create(originalRequestBody.contentType(), jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the request body into a buffer to get its UTF-8 text. A null body gives an empty
     * string, and a write failure gives a fixed placeholder string.
     */
    private String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final Exception e) {
            return "did not work";
        }
    }
}
