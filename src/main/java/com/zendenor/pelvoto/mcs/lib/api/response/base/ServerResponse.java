/*
 * Generic envelope that Gson fills from each API reply. It holds a success flag, code, status,
 * message, path and timestamp around a data payload of type T. extParam has no JSON annotations.
 * HttpCallback fills it through setExtParam before notifying the listener, so the request's extra
 * value travels back with the result. Two factories build replies locally, without a network call.
 */
package com.zendenor.pelvoto.mcs.lib.api.response.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.net.HttpURLConnection;

/**
 * 服务器端统一返回际口的数据格式
 */
public class ServerResponse<T> {
    /**
     * {
     * "success":true,
     * "message":"某些错误描述信息",
     * "code":"00000",
     * "status":200,
     * "path":"api/xxx/bb",
     * "timestamp":1540970539354
     * }
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * status, path and timestamp are parsed from the reply, but this class exposes no getter for
     * them.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String msg;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("data")
    @Expose
    private T result;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    //该字段用于记录接口调用参数额外信息
    //在执行调用参数里面可填写
    //在接口成功或失败返回通过该参数间接把值传递到API通知了
    //或者在下游通过参数获取该值
    //在HttpCallback里，APINetListener执行前进行了setExtParam操作
    private Object extParam;

    public static ServerResponse createSimpleSuccessful(){
        ServerResponse resp = new ServerResponse<>();
        resp.success = true;
        // The code becomes "200", the string form of HTTP_OK. The result stays null, so callers of
        // getResult must handle null even on success.
        resp.code = String.valueOf(HttpURLConnection.HTTP_OK);
        resp.result = null;
        return resp;
    }

    public static ServerResponse createFailedCase(String msg){
        ServerResponse resp = new ServerResponse<>();
        resp.success = false;
        // The code "-1" marks a locally made failure. msg carries the caller's text, and result is
        // null.
        resp.code = "-1";
        resp.result = null;
        resp.msg = msg;
        return resp;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public Object getExtParam() {
        return extParam;
    }

    public void setExtParam(Object extParam) {
        this.extParam = extParam;
    }
}
