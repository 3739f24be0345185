/*
 * Builds the request that updates the user's nickname. The UserParam kept from construction
 * supplies the target user, createBody copies that user's nickname into the body, and the header
 * wraps the body it is given. The API type is fixed at UPDATE_USER_INFO.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.facade.params.UserParam;

public class UpdateUserInfoRequest extends BaseRequest<BaseRequestHeader, UpdateUserInfoRequest.RequestBody> {
    /**
     * Read only when createBody runs, so changes made to the param before then are reflected in
     * the body.
     */
    private UserParam mParam;

    public UpdateUserInfoRequest(UserParam param, ApiNetListener apiNetListener) {
        super(apiNetListener);
        mParam = param;
    }

    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        return new BaseRequestHeader(body);
    }

    @Override
    protected RequestBody createBody() {
        return new RequestBody(mParam);
    }

    @Override
    public ApiType getApiType() {
        return ApiType.UPDATE_USER_INFO;
    }

    public static class RequestBody extends BaseRequestBody {
        @Expose
        @SerializedName("nickName")
        String nickName;

        /**
         * Sends only the nickname, under the nickName key. getTargetUser() must not be null, and a
         * null nickname is copied as is.
         */
        public RequestBody(UserParam param) {
            nickName = param.getTargetUser().getNickName();
        }
    }
}
