/*
 * Base for API request objects: it holds the listener and an extra parameter, and builds the
 * header and body lazily through the subclass factories createBody and createHeader. Each is
 * created on first access and then reused.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.base;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.common.IRequest;

public abstract class BaseRequest<RH, RB> implements IRequest<RH, RB> {

    private ApiNetListener mListener;
    private RH mHeader;
    private RB mBody;
    private Object extParam;

    public BaseRequest(ApiNetListener listener) {
        mListener = listener;
    }


    @Override
    public ApiNetListener getListener() {
        return mListener;
    }

    @Override
    public RH getRequestHeader() {
        // The header is built once from its own createBody() result, not from the instance cached
        // by getRequestBody. The lock is the class object, so every request shares it.
        if (mHeader == null) {
            synchronized (BaseRequest.class) {
                if (mHeader == null) {
                    mHeader = createHeader(createBody());
                }
            }
        }
        return mHeader;
    }

    @Override
    public RB getRequestBody() {
        // The first call creates and caches the body, and later calls return that same instance.
        if (mBody == null) {
            synchronized (BaseRequest.class) {
                if (mBody == null) {
                    mBody = createBody();
                }
            }
        }
        return mBody;
    }

    @Override
    public Object getExtParam() {
        return extParam;
    }

    @Override
    public void setExtParam(Object extParam) {
        this.extParam = extParam;
    }

    protected abstract RB createBody();

    protected abstract RH createHeader(RB body);

}
