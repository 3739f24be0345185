/*
 * Pairs an error code with a display message; both are set once in the constructor and only read
 * afterwards.
 */
package com.zendenor.pelvoto.mcs.lib.api.common;

public class NetError {
    private String mCode;
    private String mMsg;

    public NetError(String code, String msg) {
        this.mCode = code;
        this.mMsg = msg;
    }

    public String code() {
        return mCode;
    }

    public String msg() {
        return mMsg;
    }
}
