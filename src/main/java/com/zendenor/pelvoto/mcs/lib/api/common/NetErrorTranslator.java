/*
 * Turns server responses and local error codes into NetError values whose messages come from
 * Android string resources. A single lazily created instance holds the Resources, so init must run
 * before create can produce localized text. Until then, create falls back to the fixed
 * unknown-error text. Local codes go through convert, which appends the code itself to the
 * localized message.
 */
package com.zendenor.pelvoto.mcs.lib.api.common;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.R;
import com.zendenor.pelvoto.mcs.lib.api.response.base.ServerResponse;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

public class NetErrorTranslator {
    private static NetErrorTranslator instance;
    private Resources mRes;
    private static final String UN_KNOWN = "unKnown error";

    private NetErrorTranslator() {
    }

    /**
     * Double-checked locking creates the instance once; every later call returns that same object.
     */
    public static NetErrorTranslator get() {
        if (instance == null) {
            synchronized (NetErrorTranslator.class) {
                if (instance == null) {
                    instance = new NetErrorTranslator();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps only the Resources of the given context; calling init again replaces them.
     */
    public void init(@NonNull Context context) {
        mRes = context.getResources();
    }

    /**
     * When the server echoes the code as its message (code "E_X", msg "E_X"), the message becomes
     * the default server-error template filled with that code. Otherwise the code and message pass
     * through unchanged, nulls included.
     */
    public NetError create(ServerResponse response) {
        if (response.getCode() != null && response.getMsg() != null
                && response.getCode().equals(response.getMsg())
                && mRes != null)
            return new NetError(response
                    .getCode(), String.format(mRes.getString(R.string.server_response_def_err), response
                    .getCode()));
        return new NetError(response.getCode(), response.getMsg());
    }

    public NetError create(String netErrorCode) {
        return create(netErrorCode, null);
    }

    /**
     * Without init, the code is kept but the message is UN_KNOWN. With a detail object, the detail
     * is appended after an arrow: create("E-3", "30s") gives the timeout text followed by "E-3 →
     * 30s".
     */
    public NetError create(String netErrorCode, Object obj) {
        if (mRes == null) return new NetError(netErrorCode, UN_KNOWN);
        if (obj != null)
            return new NetError(netErrorCode, convert(netErrorCode) + " → " + obj.toString());
        return new NetError(netErrorCode, convert(netErrorCode));
    }

    public String convert(String netErrorCode) {
        // A null or empty code returns UN_KNOWN without touching mRes. Any other code needs init
        // to have run, which create checks before calling here.
        if (StringUtil.isEmpty(netErrorCode)) return UN_KNOWN;
        switch (netErrorCode) {
            case "E-1":
                return mRes.getString(R.string.network_un_available) + "E-1";
            case "E-2":
                return mRes.getString(R.string.network_connection_failed) + "E-2";
            case "E-3":
                return mRes.getString(R.string.network_timeout) + "E-3";
            case "E-4":
                return mRes.getString(R.string.data_parse_error) + "E-4";
            case "E-5":
                return mRes.getString(R.string.server_error) + "E-5";
            case "E-6":
                return mRes.getString(R.string.unknown_api_request) + "E-6";
            case "E-7":
                return mRes.getString(R.string.unknown_response_body) + "E-7";
            case "E-8":
                return mRes.getString(R.string.page_not_found) + "E-8";
            case "E-9":
                return mRes.getString(R.string.unknown_host) + "E-9";
            case "E-10":
                return mRes.getString(R.string.login_expired) + "E-10";
            case "E-Other":
                return mRes.getString(R.string.network_failed) + "E-Other";
            default:
                // Unlisted codes get the generic unknown-error resource, without the code
                // appended.
                return mRes.getString(R.string.unknown_error);
        }
    }
}
