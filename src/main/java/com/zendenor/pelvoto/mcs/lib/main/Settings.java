/*
 * Holds process-wide client settings: device identifiers, the client UUID, the logged-in user and
 * the auth tokens. Each is cached in a field backed by a preference entry. The single instance is
 * created on the first get(), and its constructor loads every persisted value at once. Setters
 * write through saveToLocal first and update the field only if that write reports success.
 * Identifier getters fill missing values lazily and persist them, and getClientUUID builds its
 * value from the Android ID and device ID getters.
 */
package com.zendenor.pelvoto.mcs.lib.main;

import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.DeviceUtil;
import com.zendenor.pelvoto.mcs.lib.util.DoCache;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.lib.util.comm.PreferenceUtil;

import java.io.Serializable;
import java.util.UUID;

/**
 * 全局配置
 */
public class Settings {

    private static Settings instance;

    private String mClientUUID;
    private String mDeviceId;
    private String mAndroidId;
    private String mLoginUserId;
    private String mLastLoginUserAccount;
    private volatile String mAccessToken;
    private volatile String mRefreshToken;

    private boolean mConfirmLaunchAgreement;

    private Settings() {
        loadSettingFromLocal();
    }

    public static Settings get() {
        if (instance == null) {
            synchronized (Settings.class) {
                if (instance == null) {
                    instance = new Settings();
                }
            }
        }
        return instance;
    }

    /**
     * 获取登录用户ID
     *
     * @return 用户ID
     */
    public String getLoginUserId() {
        return mLoginUserId;
    }

    /**
     * 设置登录用户ID
     *
     * @param userId 用户ID
     * @return 是否设置成功
     */
    public synchronized boolean setLoginUserId(String userId) {
        // A null id is stored as the empty string, so after a call with null the getter returns ""
        // rather than null.
        if (userId == null) {
            userId = "";
        }
        boolean saveInSp = saveToLocal("sp_login_user_id", userId);
        if (saveInSp) {
            mLoginUserId = userId;
            return true;
        }
        return false;
    }

    /**
     * 获取最后登录的用户的账号
     *
     * @return 用户账号
     */
    public String getLastLoginUserAccount() {
        return mLastLoginUserAccount;
    }

    /**
     * 设置最后登录的用户的账号
     *
     * @param account 用户账号
     * @return 是否设置成功
     */
    public boolean setLastUserAccount(String account) {
        if (account == null) {
            account = "";
        }
        boolean saveInSp = saveToLocal("sp_last_login_user_account", account);
        if (saveInSp) {
            mLastLoginUserAccount = account;
            return true;
        }
        return false;
    }

    public synchronized String getAccessToken() {
        // The lazy read only happens while the field is null; after clearToken it holds "", so
        // this returns "" without reading preferences again.
        if (mAccessToken == null) {
            mAccessToken = PreferenceUtil.getPrefString("sp_access_token", null);
        }
        return mAccessToken;
    }

    public synchronized String getRefreshToken() {
        if (mRefreshToken == null) {
            mRefreshToken = PreferenceUtil.getPrefString("sp_refresh_token", null);
        }
        return mRefreshToken;
    }


    public synchronized boolean setToken(String accessToken, String refreshToken) {
        if (accessToken == null) {
            accessToken = "";
        }
        if (refreshToken == null) {
            refreshToken = "";
        }
        // Both keys are written before either field changes, and the && skips the refresh-token
        // write if the access-token write fails; the fields change only when both writes succeed.
        if (saveToLocal("sp_access_token", accessToken) && saveToLocal("sp_refresh_token", refreshToken)) {
            mAccessToken = accessToken;
            mRefreshToken = refreshToken;
        } else {
            return false;
        }
        return true;
    }

    public void clearToken() {
        setToken(null, null);
    }

    /**
     * 获取客户端的UUID
     * <p>
     * 如果没有创建，则使用Android_ID、Device_ID创建
     *
     * @return ClientUUID
     */
    public String getClientUUID() {
        if (mClientUUID == null) {
            // Nested calls to getAndroidId and getDeviceId take the same Settings.class monitor
            // again, which Java's reentrant locks allow.
            synchronized (Settings.class) {
                String androidId = getAndroidId();
                String deviceId = getDeviceId();
                if (androidId == null) {
                    androidId = "";
                }
                // An empty or missing device ID is replaced by a random string, so the result then
                // stays stable only through the cached field and the persisted sp_client_uuid.
                if (StringUtil.isEmpty(deviceId)) {
                    deviceId = ConditionUtil.createRandomUUIDStr();
                }
                // The sign-extended Android ID hash forms the high 64 bits, and the device ID hash
                // fills the top half of the low 64 bits, leaving its bottom 32 bits zero. Example:
                // Android ID "" (hash 0) and device ID "a" (hash 97) give
                // 00000000-0000-0000-0000-006100000000.
                UUID deviceUuid = new UUID(androidId.hashCode(), ((long)deviceId.hashCode() << 32));

                mClientUUID = deviceUuid.toString();
                saveToLocal("sp_client_uuid", mClientUUID);
            }
        }
        return mClientUUID;
    }

    /**
     * 获取用户设备ID
     *
     * @return DeviceId
     */
    public String getDeviceId() {
        if (mDeviceId == null) {
            synchronized (Settings.class) {
                if (mDeviceId == null) {
                    mDeviceId = DeviceUtil.getDeviceId();
                    // A null from DeviceUtil is neither cached nor saved, so the next call asks
                    // DeviceUtil again.
                    if (mDeviceId != null) {
                        saveToLocal("sp_device_id", mDeviceId);
                    }
                }
            }
        }
        return mDeviceId;
    }

    /**
     * 获取用户设备 Android ID
     *
     * @return AndroidId
     */
    public String getAndroidId() {
        if (mAndroidId == null) {
            synchronized (Settings.class) {
                if (mAndroidId == null) {
                    mAndroidId = DeviceUtil.getAndroidId();
                    if (mAndroidId != null) {
                        saveToLocal("sp_android_id", mAndroidId);
                    }
                }
            }
        }
        return mAndroidId;
    }

    /**
     * 判断是否进入APP前已经确认《用户协议》
     */
    public boolean hasConfirmLaunchAgreement() {
        // Read from preferences on every call rather than from a field, so confirmLaunchAgreement
        // takes effect immediately.
        return PreferenceUtil.getPrefBoolean("sp_confirm_launch_agreement", false);
    }

    public void confirmLaunchAgreement() {
        PreferenceUtil.setPrefBoolean("sp_confirm_launch_agreement", true);
    }

    /**
     * 从配置文件中初始化部分变量
     */
    private void loadSettingFromLocal() {
        // A missing entry leaves its field null, which is what triggers the lazy fill-ins in the
        // getters.
        mClientUUID = PreferenceUtil.getPrefString("sp_client_uuid", null);
        mDeviceId = PreferenceUtil.getPrefString("sp_device_id", null);
        mAndroidId = PreferenceUtil.getPrefString("sp_android_id", null);
        mLoginUserId = PreferenceUtil.getPrefString("sp_login_user_id", null);
        mAccessToken = PreferenceUtil.getPrefString("sp_access_token", null);
        mRefreshToken = PreferenceUtil.getPrefString("sp_refresh_token", null);
        mLastLoginUserAccount = PreferenceUtil.getPrefString("sp_last_login_user_account", null);
    }

    /**
     * Picks the preference writer by the value's runtime type and sends any other Serializable to
     * DoCache. Returns false for an empty key or for a value of none of these types, including
     * null, since instanceof is false for null.
     */
    private boolean saveToLocal(String key, Object value) {
        synchronized (Settings.class) {
            if (StringUtil.isEmpty(key)) {
                return false;
            }
            if (value instanceof String) {
                PreferenceUtil.setPrefString(key, (String) value);
            } else if (value instanceof Integer) {
                PreferenceUtil.setPrefInt(key, (Integer) value);
            } else if (value instanceof Long) {
                PreferenceUtil.setPrefLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                PreferenceUtil.setPrefBoolean(key, (Boolean) value);
            } else if (value instanceof Serializable) {
                DoCache.get().put(key, (Serializable) value);
            } else {
                return false;
            }
            return true;
        }
    }
}
