/*
 * Callback contract for finished API calls: success delivers the parsed server response, and
 * failure delivers a NetError plus the request's extra parameter.
 */
package com.zendenor.pelvoto.mcs.lib.api;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.api.response.base.ServerResponse;

import retrofit2.Call;

public interface ApiNetListener {
    void onCallSuccess(ApiType apiType,Call call, ServerResponse response);

    void onCallFailure(ApiType apiType,Call call, NetError error, Object extParam);
}
