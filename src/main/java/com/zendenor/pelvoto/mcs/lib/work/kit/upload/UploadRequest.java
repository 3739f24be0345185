/*
 * Describes the upload API call: UploadRequest wraps a prebuilt RequestBody and reports
 * ApiType.UPLOAD. The nested RequestBody turns an UploadParam's image into the File sent under the
 * name "file". The header is built from getRequestBody(), and createBody returns the body passed
 * to the constructor. The server result is attached to the body later through setReturnInfo.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.facade.params.UploadParam;
import com.zendenor.pelvoto.mcs.lib.kit.media.bean.Image;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadRequest extends BaseRequest<BaseRequestHeader, UploadRequest.RequestBody> {

    private RequestBody mRequestBody;

    public UploadRequest(RequestBody body, ApiNetListener listener) {
        super(listener);
        mRequestBody = body;
    }

    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        return new BaseRequestHeader(getRequestBody());
    }

    @Override
    protected RequestBody createBody() {
        return mRequestBody;
    }

    @Override
    public ApiType getApiType() {
        return ApiType.UPLOAD;
    }

    public static class RequestBody extends BaseRequestBody {
        @SerializedName("file")
        @Expose
        File mUploadFile;

        private Image mImage;

        private UploadReturnInfo mReturnInfo;

        private RequestBody(UploadParam param) {
            mImage = param.getUploadImage();
            // A null local path falls back to a File with an empty path, so mUploadFile is never
            // null.
            if (mImage.getLocalPath() != null) {
                mUploadFile = new File(mImage.getLocalPath());
            } else {
                mUploadFile = new File("");
            }
        }

        @Override
        public Map<String, String> toMap() {
            Map<String, String> params = new HashMap<>();
            params.put("timestamp", mTimeStamp);
            params.put("channel", mChannelCode);
            params.put("deviceId", mDeviceId);
            params.put("reqNo", mRequestNo);
            params.put("version", mVersionCode);
            return params;
        }

        /**
         * The constructor is private, so bodies are built only through this factory.
         */
        public static RequestBody create(UploadParam param) {
            return new RequestBody(param);
        }

        public File getUploadFile() {
            return mUploadFile;
        }

        public Image getImage() {
            return mImage;
        }

        public void setImage(Image mImage) {
            this.mImage = mImage;
        }

        public UploadReturnInfo getReturnInfo() {
            return mReturnInfo;
        }

        public void setReturnInfo(UploadReturnInfo mReturnInfo) {
            this.mReturnInfo = mReturnInfo;
        }
    }
}
