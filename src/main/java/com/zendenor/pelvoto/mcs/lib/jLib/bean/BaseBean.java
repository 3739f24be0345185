/*
 * Generic envelope for jLib responses: Gson fills code, msg and data, and T gives the type of the
 * payload.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.bean;

/**
 * jLib 接口的通用返回体：{"code":10000,"msg":"...","data":...}，code 为 10000 表示成功
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
