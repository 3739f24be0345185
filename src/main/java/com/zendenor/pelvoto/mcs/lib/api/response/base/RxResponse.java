/*
 * Wraps one API call's outcome at two levels: whether the transport worked, and what the server
 * answered. Each instance is built either with a ServerResponse or with a NetError plus an
 * optional extra object, never both. The static create overloads choose the matching private
 * constructor. workSuccess folds both levels into a single check.
 */
package com.zendenor.pelvoto.mcs.lib.api.response.base;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.api.common.NetErrorTranslator;

/**
 * Rx的返回体格式
 */
public class RxResponse<T> {

    private boolean mRxSuccess; // Rx是否成功，如果成功，可能API请求不成功，会携带Response
    private NetError mNetError; // 当Rx不成功时会填写该参数。错误信息

    /**
     * Extra value set only through the three-argument NetError factory; instances built from a
     * ServerResponse leave it null.
     */
    private Object mExt;

    private ServerResponse<T> mServerResponse; // 当Rx成功时，关联API调用的返回值

    private RxResponse(boolean rxSuccess, ServerResponse<T> serverResponse) {
        mRxSuccess = rxSuccess;
        mServerResponse = serverResponse;
    }

    private RxResponse(boolean rxSuccess, NetError netError, Object ext) {
        mRxSuccess = rxSuccess;
        mNetError = netError;
        mExt = ext;
    }

    /**
     * A reply whose success flag is false still counts as an Rx success. It is stored as a
     * translated error, so getServerResponse is null and workSuccess returns false.
     */
    public static RxResponse create(ServerResponse serverResponse){
        if(serverResponse.isSuccess()) {
            return create(true, serverResponse);
        }else{
            return create(true, NetErrorTranslator.get().create(serverResponse));
        }
    }

    public static RxResponse create(boolean rxSuccess, ServerResponse serverResponse){
        return new RxResponse<>(rxSuccess, serverResponse);
    }

    /**
     * A NetError given alone marks the transport as failed, so isRxSuccess returns false.
     */
    public static RxResponse create(NetError netError){
        return create(false, netError);
    }

    public static RxResponse create(boolean rxSuccess, NetError netError){
        return create(rxSuccess, netError, null);
    }

    public static RxResponse create(boolean rxSuccess, NetError netError, Object ext){
        return new RxResponse<>(rxSuccess, netError, ext);
    }

    public boolean workSuccess(){
        // Returns true only when all three hold: the transport succeeded, a ServerResponse is
        // attached, and its success flag is set.
        return isRxSuccess() && getServerResponse() != null && getServerResponse().isSuccess();
    }

    public boolean isRxSuccess() {
        return mRxSuccess;
    }

    public ServerResponse<T> getServerResponse() {
        return mServerResponse;
    }

    public NetError getNetError() {
        return mNetError;
    }

    public Object getExt() {
        return mExt;
    }
}
