/*
 * Builds the logout request, whose body has no fields of its own. Instead, the token given to the
 * constructor travels as an extra header entry under the key logoutToken. The header is an
 * anonymous BaseRequestHeader whose toMap adds that entry on top of the map the base header
 * builds.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.login;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;

import java.util.Map;

public class LogoutRequest extends BaseRequest<BaseRequestHeader, LogoutRequest.RequestBody> {
    public static final String LOGOUT_TOKEN = "logoutToken";
    public static class RequestBody extends BaseRequestBody {
    }

    private String mToken;

    public LogoutRequest(String token, ApiNetListener listener) {
        super(listener);
        mToken = token;
    }

    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        return new BaseRequestHeader(body) {
            @Override
            public synchronized Map<String, String> toMap() {
                Map<String, String> map = super.toMap();
                map.put(LOGOUT_TOKEN, mToken);
                return map;
            }
        };
    }

    @Override
    protected LogoutRequest.RequestBody createBody() {
        return new RequestBody();
    }

    @Override
    public ApiType getApiType() {
        return ApiType.LOGOUT;
    }
}
