/*
 * Defines the token refresh call. Its body sends the refresh token stored in Settings. Unlike the
 * other bodies in this package, it overrides tokenNecessary to answer false.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.main.Settings;

public class RefreshTokenRequest extends BaseRequest<BaseRequestHeader, RefreshTokenRequest.RequestBody> {

    public RefreshTokenRequest(ApiNetListener apiNetListener) {
        super(apiNetListener);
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
        return ApiType.REFRESH_TOKEN;
    }

    public static class RequestBody extends BaseRequestBody {
        /**
         * Initialized when RequestBody is constructed, that is each time createBody runs, not when
         * the request is created. It therefore carries whichever refresh token Settings holds at
         * that moment, serialized under the refreshToken key.
         */
        @Expose
        @SerializedName("refreshToken")
        private final String mRefreshToken = Settings.get().getRefreshToken();

        /**
         * Marks this body as not needing a token, in contrast to the inherited answer the other
         * bodies keep.
         */
        @Override
        public boolean tokenNecessary() {
            return false;
        }
    }
}
