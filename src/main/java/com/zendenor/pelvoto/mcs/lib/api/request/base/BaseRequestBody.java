/*
 * Common request payload whose fields are filled when the object is constructed: the current time,
 * channel code, client UUID, app version and a short request number. Gson annotations give the
 * JSON names, and toMap exposes a subset of the same values as string pairs. Subclasses add their
 * own fields and may override tokenNecessary to drop the Authorization header.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.common.IRequestBody;
import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.main.Settings;
import com.zendenor.pelvoto.mcs.lib.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class BaseRequestBody implements IRequestBody {
    /**
     * These values are read once at construction, so a body reused later still carries its
     * creation time and settings.
     */
    @SerializedName("timestamp")
    @Expose
    protected String mTimeStamp = String.valueOf(System.currentTimeMillis());
    @SerializedName("channel")
    @Expose
    protected String mChannelCode = Library.getInstance().getAppChannelCode();
    @SerializedName("platformType")
    @Expose
    protected String mPlatformType = "2";
    @SerializedName("deviceId")
    @Expose
    protected String mDeviceId = Settings.get().getClientUUID();
    @SerializedName("version")
    @Expose
    protected String mVersionCode = String.valueOf(SystemUtil.getAPPVersionCode());
    @SerializedName("reqNo")
    @Expose
    protected String mRequestNo;

    public BaseRequestBody() {
        String nanoTimeStr = String.valueOf(System.nanoTime());
        // Keeps the last six digits of System.nanoTime(), e.g. 123456789012 gives "789012". A
        // string shorter than six characters would throw StringIndexOutOfBoundsException.
        mRequestNo = nanoTimeStr.substring(nanoTimeStr.length() - 6, nanoTimeStr.length());
    }

    /**
     * The map leaves out platformType and uses the key "vc" for the version, where the JSON name
     * is "version".
     */
    public synchronized Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("timestamp", mTimeStamp);
        map.put("channel", mChannelCode);
        map.put("deviceId", mDeviceId);
        map.put("reqNo", mRequestNo);
        map.put("vc", mVersionCode);
        return map;
    }

    @Override
    public boolean tokenNecessary() {
        return true;
    }

    @Override
    public String getClientToken() {
        // The token is read from Settings on each call, so it reflects the value at the time of
        // the call rather than at construction.
        return Settings.get().getAccessToken();
    }

}
