/*
 * Request for checking the latest app version. The body adds a fixed platform value and turns off
 * the token requirement, so the header built from it leaves out Authorization.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.comm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;

public class GetLatestVersionRequest extends BaseRequest<BaseRequestHeader, GetLatestVersionRequest.RequestBody> {
    public GetLatestVersionRequest(ApiNetListener listener) {
        super(listener);
    }

    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        return new BaseRequestHeader(body);
    }

    @Override
    protected RequestBody createBody() {
        return new RequestBody();
    }

    @Override
    public ApiType getApiType() {
        return ApiType.CHECK_APP_UPDATE;
    }

    public static class RequestBody extends BaseRequestBody {

        @SerializedName("platform")
        @Expose
        final String platform = "ANDROID";

        @Override
        public boolean tokenNecessary() {
            // BaseRequestHeader.toMap skips the Authorization entry when this returns false, even
            // if a token is stored.
            return false;
        }
    }
}
