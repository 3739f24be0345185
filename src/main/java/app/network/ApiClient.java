/*
 * Extends the base HTTP client with shared headers, request signing and error handling.
 * getInstance returns one shared client whose headers carry source, version and the current token.
 * get, post and postJson copy those headers, add the signature from signRequestParams, resolve the
 * path through ApiUrls and hand the built request to sendRequest. The static helpers turn an error
 * code or ApiException into a message and show it as a toast when asked. On a login-expiry code
 * they clear the login and open the login screen, throttled through lastLoginExpiredTime.
 */
package app.network;

import android.content.Context;

import app.common.ViewContract;
import app.dialog.DebugLog;
import app.net.ApiCallback;
import app.net.ApiException;
import app.net.CommonUtils;
import app.net.ErrorType;
import app.net2.LoginNavigator;
import app.order.model.ApiResponse;
import app.order.model.MessageEvent;

import com.zendenor.pelvoto.mcs.core.MyApplication;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient extends app.net.ApiClient {
    /**
     * Copied into every request's headers; only getInstance writes to the map itself.
     */
    public Map<String, String> commonHeaders = new HashMap<>();

    public ApiClient() {
        // Uses the default host from ApiUrls with a 30000 timeout, matching the 30s that
        // getInstance logs.
        super(ApiUrls.getApiHost(), 30000L, true);
    }

    public ApiClient(String baseUrl, long timeOut) {
        super(baseUrl, timeOut, true);
    }

    /**
     * Always toasts; the WithToast variant lets the caller turn the toast off.
     */
    public static String handleErrorCode(Context context, int code, String message) {
        return handleErrorCodeWithToast(context, code, message, true);
    }

    public static String handleErrorCodeWithToast(Context context, int code, String message, boolean automaticToastWhenError) {
        String newMessage = message;
        // Codes 10003 and 10013 get a fixed re-login message. A repeat within 2000 ms of the last
        // handled one only returns the message, with no toast, clearing or navigation. For
        // example, handled at t=5000 and seen again at t=6500, the gap is 1500, so the second one
        // is skipped.
        switch (code) {
            case 10003:
            case 10013: {
                newMessage = "登录信息失效，请重新登录";
                long time = System.currentTimeMillis();
                if (time-lastLoginExpiredTime < 2000) {
                    newMessage = "登录信息失效，请重新登录";
                    break;
                }
                lastLoginExpiredTime = System.currentTimeMillis();

                if (automaticToastWhenError) {
                    CommonUtils.showToast(context, newMessage);
                }

                // Clears the stored login, posts MessageEvent(1) on the default EventBus for its
                // subscribers, then opens the login screen.
                CommonUtils.clearLoginInfo(context);
                EventBus.getDefault().post(new MessageEvent(1));
                LoginNavigator.navigateToLogin();
            }
            break;
            // Any other code shows the server's message unchanged and returns it.
            default: {
                if (automaticToastWhenError) {
                    CommonUtils.showToast(context, newMessage);
                }
            }
        }
        return newMessage;
    }
    public static String parseError(Context context, ApiException exception) {
        return parseErrorMessage(context, exception, true);
    }
    /**
     * For a JSON_ERROR whose body parses as ApiResponse, a code other than 10000 goes through
     * handleErrorCode, which toasts even when automaticToastWhenError is false, and its message is
     * returned. Code 10000 returns a generic error text. Every other case falls through to the
     * network path below.
     */
    public static String parseErrorMessage(Context context, ApiException exception, boolean automaticToastWhenError) {
        String message;
        // 返回正常但是code是异常的
        if (exception.error() == ErrorType.JSON_ERROR) {
            DebugLog.error(exception.jsonInfo());
            ApiResponse result = CommonUtils.parseJson(exception.jsonInfo(), ApiResponse.class);
            if (result != null) {
                if (result.getCode() != 10000) {
                    String newMessage =
                            handleErrorCode(context, result.getCode(), result.getMessage());
                    return newMessage;
                } else {
                    message = "错误";
                    if (automaticToastWhenError) {
                        CommonUtils.showToast(context, message);
                    }
                    return message;
                }
            }
        }
        // Fallback path: the toast text is chosen by jcode, where 20 gives the timeout text and
        // anything else the network-failure text, but the string returned is the diagnostic built
        // below.
        message = "";
        if (automaticToastWhenError) {
            ApiResponse result = null;
            if (exception.error() == ErrorType.JSON_ERROR) {
                result = CommonUtils.parseJson(exception.jsonInfo(), ApiResponse.class);
            }
            if (result != null) {
                message = result.getMessage();
            } else if (exception.jcode() == 20) {
                message = "请求超时，请检查网络重试";
            } else {
                message = "请求失败，请检查网络重试";
            }
            CommonUtils.showToast(context, message);
        }
        // Returned as jcode/message/explain, plus the raw body for a JSON_ERROR, with a body
        // starting with an HTML doctype replaced by a short note. For example, jcode 20, message
        // "timeout" and explain "x" give "20/timeout/x".
        String parsedMessage = exception.jcode() + "/" + exception.message() + "/" +exception.explain();
        if (exception.error() == ErrorType.JSON_ERROR) {
            String json = null;
            if (exception.jsonInfo().startsWith("<!DOCTYPE html>")) {
                json = "返回 <!DOCTYPE html> 页面";
            } else {
                json = exception.jsonInfo();
            }

            parsedMessage = parsedMessage + "/" + json;
        }
        return parsedMessage;
    }

    /**
     * The view-based helpers only take the context from the view and delegate.
     */
    public static String handleErrorForView(ViewContract view, int code, String message) {
        return handleErrorCode(view.getContext(), code, message);
    }

    public static String handleErrorForViewWithToast(ViewContract view, int code, String message, boolean automaticToastWhenError) {
        return handleErrorCodeWithToast(view.getContext(), code, message, automaticToastWhenError);
    }

    public static String parseErrorForView(ViewContract view, ApiException exception) {
        return parseErrorMessage(view.getContext(), exception, true);
    }

    public static String parseErrorForViewWithToast(ViewContract view, ApiException exception, boolean automaticToastWhenError) {
        return parseErrorMessage(view.getContext(), exception, automaticToastWhenError);
    }

    public static volatile ApiClient instance;

    /**
     * Time of the last handled login expiry in milliseconds. It starts at 0, so the first expiry
     * is always handled.
     */
    public static long lastLoginExpiredTime;

    /**
     * Creation is double-checked under the class lock, and the volatile field is set only once
     * the headers are ready. The token header is refreshed on every call so requests use the
     * current login.
     */
    public static ApiClient getInstance() {
        Context context = MyApplication.instance;
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    ApiClient client = new ApiClient();
                    DebugLog.info("默认设置超时" + 30+"s");
                    client.commonHeaders.put("source", "android");
                    client.commonHeaders.put("version", CommonUtils.getAppVersion(context));
                    instance = client;
                }
            }
        }
        if (instance.commonHeaders != null) {
            instance.commonHeaders.put("token", CommonUtils.getToken(context));
        }
        return instance;
    }

    public static ApiClient getHttpClient() {
        return getInstance();
    }

    /**
     * Non-null params get the common params added in place before signing; a null is replaced by
     * an empty map without them.
     */
    public static Map<String, String> signRequestParams(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            CommonUtils.addCommonParams(params);
        }

        Map<String, String> map = new HashMap<>();

        String key = "YOUR_SIGN_KEY";
        String source = "android";

        // requestTime is the time in tenths of a second, so 12345 ms gives "123". uuid joins the
        // millisecond time with a random UUID.
        String time = String.valueOf(System.currentTimeMillis() / 100L);
        String uuId = String.valueOf(System.currentTimeMillis()) + UUID.randomUUID();
        ArrayList<String> listDate = new ArrayList<>();
        listDate.add("requestTime=" + time);
        listDate.add("uuid=" + uuId);
        // The key is part of the signed string but is not among the returned headers.
        listDate.add("key=" + key);

        Set<String> keys = params.keySet();
        for (String k : keys) {
            String value = params.get(k);
            listDate.add(k + "=" + value);
        }
        // Entries are sorted as whole "name=value" strings and joined with &. For params {b=2,
        // a=1} the string is a=1&b=2&key=…&requestTime=…&uuid=….
        Collections.sort(listDate);

        StringBuilder sbString = new StringBuilder();
        for (String s : listDate) {
            sbString.append(s);
            sbString.append("&");
        }

        // Drops the trailing &. The list always holds at least three entries, so the builder is
        // never empty here.
        String paramsStr = sbString.substring(0, sbString.length() - 1);

        String sign = "";
        try {
            MessageDigest lDigest = MessageDigest.getInstance("MD5");
            lDigest.update(paramsStr.getBytes("UTF-8"));
            byte[] lBytes = lDigest.digest();
            StringBuilder md5Builder = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, padding a single digit with 0
            // (byte 0x0A gives "0a"), for a 32-character sign. If hashing throws, sign stays
            // empty.
            for (byte lB : lBytes) {
                String tempString = Integer.toHexString(lB & 0xFF);
                if (tempString.length() == 1) {
                    md5Builder.append("0").append(tempString);
                } else {
                    md5Builder.append(tempString);
                }
            }
            sign = md5Builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("requestTime", time);
        map.put("uuid", uuId);
        map.put("sign", sign);
        // The returned header entries are requestTime, uuid, sign and User-Agent set to android.
        map.put("User-Agent", source);
        return map;
    }

    public <T> void get(String url, Map<String, String> params, ApiCallback<T> callback) {
        // commonHeaders starts empty; getInstance fills in the source, version and token headers.
        Map<String, String> gHeaderParams = new HashMap<>(this.commonHeaders);
        // Headers are a copy, so per-request signing entries never reach commonHeaders. Signing
        // happens before the null check below, so a null params is signed as an empty map.
        gHeaderParams.putAll(signRequestParams(params));
        String urlStr = ApiUrls.getApiUrl(url);
        if (params == null) {
            params = new HashMap<>();
        } else {
            CommonUtils.addCommonParams(params);
        }
        // Common params are added to the headers as well as to the query params.
        CommonUtils.addCommonParams(gHeaderParams);
        sendRequest(api.getRequest(urlStr, params, gHeaderParams), callback);
    }

    /**
     * The list and detail reads: a GET like {@link #get}.
     */
    public <T> void request(String url, Map<String, String> params, ApiCallback<T> callback) {
        get(url, params, callback);
    }

    /**
     * Same header and signing steps as get, but the params are sent as a form body through
     * postForm.
     */
    public <T> void post(String url, Map<String, String> params, ApiCallback<T> callback) {
        Map<String, String> gHeaderParams = new HashMap<>(this.commonHeaders);
        gHeaderParams.putAll(signRequestParams(params));
        String urlStr = ApiUrls.getApiUrl(url);
        if (params == null) {
            params = new HashMap<>();
        } else {
            CommonUtils.addCommonParams(params);
        }
        CommonUtils.addCommonParams(gHeaderParams);
        sendRequest(api.postForm(urlStr, params, gHeaderParams), callback);
    }

    public <T> void postJson(String url, String paramsStr, ApiCallback<T> callback) {
        Map<String, String> gHeaderParams = new HashMap<>(this.commonHeaders);
        Map<String, String> params = new HashMap<>();

        // Top-level JSON fields are flattened to strings only to compute the signature, and nested
        // values become their JSON text. If parsing fails, the signature covers no fields and the
        // body is still the raw string.
        try {
            JSONObject param = new JSONObject(paramsStr);
            Iterator iterKeys = param.keys();
            String key;
            while (iterKeys.hasNext()) {
                key = (String) iterKeys.next();
                params.put(key, param.get(key).toString());
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
        gHeaderParams.putAll(signRequestParams(params));

        String urlStr = ApiUrls.getApiUrl(url);
        gHeaderParams.put("Content-Type", "application/json");
        gHeaderParams.put("Accept", "application/json");
        CommonUtils.addCommonParams(gHeaderParams);

        // The body is the caller's string as given, not rebuilt from the parsed map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsStr);
        sendRequest(api.postJson(urlStr, gHeaderParams, body), callback);
    }
}
