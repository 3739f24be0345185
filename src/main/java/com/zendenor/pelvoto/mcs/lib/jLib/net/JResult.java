/*
 * Mutable holder, filled field by field, for what one HTTP exchange produced. It stores the status
 * code and message, protocol, the request sent, response headers, cookie lines, a session value,
 * the raw body text and the body converted to T. It has no logic of its own, and unset fields stay
 * null or 0.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

import java.util.List;

import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;

/**
 * 一次请求的结果：HTTP 状态、请求、响应头、Cookie 及解析后的响应体
 */
public class JResult<T> {

    /**
     * HTTP status of the response, such as 200 or 404; this is separate from any code inside the
     * parsed body.
     */
    private int code;
    private String message;
    private Protocol protocol;
    private Request request;
    private Headers headers;
    /**
     * Each cookie header value is kept as its own string.
     */
    private List<String> cookie;
    private String session;
    /**
     * Keeps the body text available once the single-read OkHttp stream has been consumed.
     */
    private String rawResponse;
    private T response;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public List<String> getCookie() {
        return cookie;
    }

    public void setCookie(List<String> cookie) {
        this.cookie = cookie;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }
}
