/*
 * Request for uploading crash records: the given list goes into the body's logs field. The body
 * opts out of the token requirement, so the header sends no Authorization.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.comm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.main.CrashInfo;

import java.util.List;

public class ReportCrashInfoRequest extends BaseRequest<BaseRequestHeader, ReportCrashInfoRequest.RequestBody> {

    /**
     * Kept by reference; each body built stores this same list, not a copy.
     */
    private List<CrashInfo> mCrashInfoList;

    public ReportCrashInfoRequest(List<CrashInfo> crashInfoList, ApiNetListener listener) {
        super(listener);
        mCrashInfoList = crashInfoList;
    }

    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        // Uses the body passed in, so header and cached body describe the same request.
        return new BaseRequestHeader(body);
    }

    @Override
    protected RequestBody createBody() {
        return new RequestBody(mCrashInfoList);
    }

    @Override
    public ApiType getApiType() {
        return ApiType.REPORT_CRASH_INFO;
    }

    public static class RequestBody extends BaseRequestBody {

        @Expose
        @SerializedName("logs")
        final List<CrashInfo> logs;

        public RequestBody(List<CrashInfo> logs) {
            this.logs = logs;
        }

        /**
         * Returning false makes the header leave out Authorization, so reports are sent without
         * the stored token.
         */
        @Override
        public boolean tokenNecessary() {
            return false;
        }
    }
}
