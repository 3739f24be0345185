/*
 * Provides one shared HTTP client on top of JRetrofitClient. Its GET, POST and DELETE wrappers
 * turn a short endpoint path into a full URL with RequestAPI.joint before handing the call to the
 * superclass. The token variants put the token in its own map, passed ahead of the caller's
 * params. If the token is empty they only log and return, so the callback is never invoked. Static
 * dealError helpers turn a JResponseException into a message to show in a toast and a diagnostic
 * string to return.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net.request;

import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.jLib.TextUtil;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.BaseBean;
import com.zendenor.pelvoto.mcs.lib.jLib.net.GsonUtil;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JExceptionHandle;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseCallback;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JRetrofit;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JRetrofitClient;
import com.zendenor.pelvoto.mcs.lib.jLib.util.L;
import com.zendenor.pelvoto.mcs.lib.jLib.util.T;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 通用网络请求客户端
 *
 *
 */

public class RequestClient extends JRetrofitClient {

    /**
     * Created lazily by getInstance and reused for every request made through it.
     */
    private static RequestClient client = null;

    private RequestClient() {
        // RequestAPI.getHost is read only here, at construction. Each request still passes a full
        // URL built by RequestAPI.joint at call time.
        super(RequestAPI.getHost());
    }

    private RequestClient(String baseUrl) {
        super(baseUrl);
    }

    private RequestClient(String baseUrl, long TIMEOUT) {
        super(baseUrl, TIMEOUT);
    }

    private RequestClient(JRetrofit retrofit) {
        super(retrofit);
    }

    /**
     * 获得默认客户端
     **/
    public static RequestClient getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating a client.
        if (client == null) {
            synchronized (RequestClient.class) {
                if (client == null) {
                    RequestClient.client = new RequestClient();
                    L.i("默认设置超时30s");
                }
            }
        }
        return client;
    }

    //*********************************** 通用 GET/POST/DELETE 请求方法 ************************************



    public <T> void getCommon(String path, JResponseCallback<T> c) {
        super.get(RequestAPI.joint(path), c);
    }


    public <T> void getCommon(String path, Map<String, String> params, JResponseCallback<T> c) {
        super.get(RequestAPI.joint(path), params, c);
    }


    public <T> void getCommon(String path, Map<String, String> params, Map<String, String> params2, JResponseCallback<T> c) {
        super.get(RequestAPI.joint(path), params, params2, c);
    }
     
    public <T> void getCommon(String path, String token, JResponseCallback<T> c) {
        // Delegates with null extra params, so the token becomes the only map supplied.
        this.getCommon(path, token, null, c);
    }

    public <T> void getCommon(String path, String token, Map<String, String> params, JResponseCallback<T> c) {
        // With an empty token no request is sent and c is never called. The caller must not wait
        // on the callback in this case.
        if (TextUtil.isEmpty(token)) {
            L.e("token is null ");
            return;
        }
        // A fresh map per call keeps the token separate from the caller's params map, which is
        // left unchanged.
        Map<String, String> tokenParams = new HashMap<>();
        tokenParams.put("token", token);
        super.get(RequestAPI.joint(path), tokenParams, params, c);
    }


    public <T> void postCommon(String path, JResponseCallback<T> c) {
        super.post(RequestAPI.joint(path), c);
    }



    public <T> void postCommon(String path, Map<String, String> params, JResponseCallback<T> c) {
        super.post(RequestAPI.joint(path), params, c);
    }



    public <T> void postCommon(String path, Map<String, String> params, Map<String, String> params2, JResponseCallback<T> c) {
        super.post(RequestAPI.joint(path), params, params2, c);
    }



    public <T> void postCommon(String path, String token, Map<String, String> params, JResponseCallback<T> c) {
        if (TextUtil.isEmpty(token)) {
            L.e("token is null ");
            return;
        }
        Map<String, String> tokens = new HashMap<>();
        tokens.put("token", token);
        super.post(RequestAPI.joint(path), tokens, params, c);
    }

    public <T> void deleteCommon(String path,JResponseCallback<T> c) {
        super.delete(RequestAPI.joint(path),c);
    }

    public <T> void deleteCommon(String path, String token, JResponseCallback<T> c) {
        if (TextUtil.isEmpty(token)) {
            L.e("token is null ");
            return;
        }
        Map<String, String> tokens = new HashMap<>();
        tokens.put("token", token);
        // Only the token map is sent. The second map is null because this overload takes no extra
        // params.
        super.delete(RequestAPI.joint(path), tokens,null, c);
    }

    public <T> void deleteCommon(String path, String token, Map<String, String> params, JResponseCallback<T> c) {
        if (TextUtil.isEmpty(token)) {
            L.e("token is null ");
            return;
        }
        Map<String, String> tokens = new HashMap<>();
        tokens.put("token", token);
        super.delete(RequestAPI.joint(path), tokens, params, c);
    }

    /**
     * 文件上传
     *
     * @param path  接口路径
     * @param token token
     * @param file  需要上传的文件
     * @param param 上传时的名字
     * @param c     结果回调
     */
    public <T> void uploadFile(String path, String token, File file, String param, JResponseCallback<T> c) {
        // Delegates with null params, so only the token and the file are sent.
        uploadFile(path, token, null, file, param, c);
    }

    /**
     * 文件上传(附带参数)
     *
     * @param path   接口路径
     * @param token  token
     * @param params 附加参数
     * @param file   需要上传的文件
     * @param param  上传时的名字
     * @param c      结果回调
     */
    public <T> void uploadFile(String path, String token, Map<String, String> params, File file, String param, JResponseCallback<T> c) {
        // Unlike the get, post and delete variants, there is no empty-token check here, and the
        // token is put in the map as given. The path is also passed to the superclass as it is,
        // without RequestAPI.joint.
        Map<String, String> tokens = new HashMap<>();
        tokens.put("token", token);
        Map<String, File> files = new HashMap<>();
        // The file is keyed by its own name, and a null file throws at getName. Only one file is
        // sent per call.
        files.put(file.getName(), file);
        super.uploadFile(path, tokens, params, files, param, c);
    }

    //**************************** Error 相关处理方法 ******************************/

    //将请求错误信息提示给用户
    public static void dealError(Context context, int errorCode) {
        String errorInfo = "请求失败, 请检查网络重试";
        // The fixed generic message is used whatever errorCode holds.
        dealError(context, errorCode, errorInfo);
    }

    /**
     * 将请求错误信息提示给用户
     *
     * @param context 用于提示
     * @param errorCode 错误码
     * @param errorInfo 相应结果设置的错误信息
     */
    public static void dealError(Context context, int errorCode, String errorInfo) {
        T.show(context, errorInfo);
    }

    /**
     * 解析错误信息， 并打印日志
     */
    public static String dealError(JResponseException e) {
        // A null context means no toast is shown, and only the diagnostic string is returned.
        return dealError(null, e, false);
    }

    /**
     * 解析错误信息， 并打印日志
     *
     * @param context      上下文, 可外面处理
     * @param e            错误结果
     */
    public static String dealError(Context context, JResponseException e) {
        // Shows the toast when context is non-null.
        return dealError(context, e ,true);
    }

    /**
     * 解析错误信息， 并打印日志
     *
     * @param context      上下文, 可外面处理
     * @param e            错误结果
     * @param showError    是否显示错误提示
     */
    public static String dealError(Context context, JResponseException e , boolean showError) {
        // On a JSON_ERROR the raw body may still be a plain error envelope, so it is parsed again
        // as BaseBean to recover the server's msg and code.
        if (e.error() == JExceptionHandle.ERROR.JSON_ERROR) {    // JSON解析失败
            L.e(e.jsonInfo());

            BaseBean errorBean = GsonUtil.fromJson(e.jsonInfo(), BaseBean.class);
            if(errorBean != null) {
                String info = errorBean.getMsg();
                int errorCode = errorBean.getCode();
                // A body whose code equals REQUEST_OK (10000) returns the fixed "错误" without a
                // toast. Any other code shows msg and returns it.
                switch(errorCode){
                    case RequestAPI.REQUEST_OK:
                        return "错误";
                }
                if(context != null && showError) {
                    T.show(context, info);
                }
                return info;
            }
        }

        // Reached for errors other than JSON_ERROR, or when the body would not parse as BaseBean.
        // The toast text comes from dealUserError.
        if(context != null && showError) {
            String errorInfo = dealUserError(e);
            T.show(context,errorInfo);
        }

        // For example, jcode 20 with message "timeout" and explain "x" gives "20/timeout/x". A
        // JSON_ERROR also appends "/" plus the body, or a short note instead when the body starts
        // with "<!DOCTYPE html>", so a whole HTML page is not returned.
        return e.jcode() + "/" + e.message() + "/" + e.explain() +
                (e.error() == JExceptionHandle.ERROR.JSON_ERROR ? "/" + (e.jsonInfo().startsWith("<!DOCTYPE html>") ? "返回 <!DOCTYPE html> 页面" : e.jsonInfo()) : "");
    }

    /**
     * 默认错误提示
     */
    public static String dealUserError(JResponseException e) {
        if (e.error() == JExceptionHandle.ERROR.JSON_ERROR) {    // JSON解析失败
            // Returns the server's msg whenever the body parses as BaseBean. The code is not
            // checked here, unlike in dealError.
            BaseBean errorBean = GsonUtil.fromJson(e.jsonInfo(), BaseBean.class);
            if (errorBean != null) {
                return errorBean.getMsg();
            }
        }
        // 错误码20为请求超时
        return e.jcode() == 20 ? "请求超时，请检查网络重试" : "请求失败，请检查网络重试";
    }
}
