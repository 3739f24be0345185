/*
 * Builds the HTTP header values for a request body and provides a SHA-1 signing helper. toMap
 * reads the access token and client UUID from Settings on every call. It checks the body's
 * tokenNecessary to decide whether to add Authorization. The signature field is only stored and
 * returned.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.base;

import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.main.Center;
import com.zendenor.pelvoto.mcs.lib.main.Settings;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class BaseRequestHeader {
    BaseRequestBody mBaseRequestBody;
    String mSignature;

    public BaseRequestHeader(BaseRequestBody body) {
        mBaseRequestBody = body;
    }

    public static BaseRequestHeader create(BaseRequestBody body) {
        return new BaseRequestHeader(body);
    }

    public synchronized Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // The sign entry is always present and always empty in this map.
        map.put("sign", "");
        String token = Settings.get().getAccessToken();
        // The Bearer header is added only when the body requires a token and a non-empty one is
        // stored. For example, GetLatestVersionRequest bodies return false, so they send no
        // Authorization even when a token exists.
        if (mBaseRequestBody.tokenNecessary() && !StringUtil.isEmpty(token)) {
            map.put("Authorization", String.format("Bearer %s", token));
        }
        map.put("X-Device-UUID", Settings.get().getClientUUID());
        return map;
    }

    public String getSignature() {
        return mSignature;
    }

    public void setSignature(String signature) {
        mSignature = signature;
    }

    // Strips separator characters, appends the build-specific sign key and hashes with SHA-1.
    public static String encrypt(String params) {
        try {
            // Removes spaces, newlines, backslashes, underscores, asterisks, slashes, double
            // quotes and every lowercase n. Inputs that differ only in these characters therefore
            // get the same signature.
            String needToSignParams = params
                    .replace(" ", "")
                    .replace("\n", "")
                    .replace("\\", "")
                    .replace("_", "")
                    .replace("_", "")
                    .replace("*", "")
                    .replace("/", "")
                    .replace("\"", "")
                    .replace("n", "");
            // The debug key is used when a lib component exists and its build type is not RELEASE.
            // A missing component falls back to the release key.
            String code = Center.getInstance().getLibComponent() != null
                    && Center.getInstance().getLibComponent().buildType() != Library.BuildType.RELEASE ?
                    "YOUR_DEBUG_SIGN_KEY" : "YOUR_RELEASE_SIGN_KEY";
            // The cleaned string is URL-encoded as UTF-8, the key is appended unencoded, and the
            // whole string is hashed.
            return StringUtil.getSHA1String4Java(URLEncoder
                    .encode(needToSignParams, "UTF-8") + code);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
