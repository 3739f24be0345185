/*
 * Turns each JavaScript bridge event from the hybrid page into native work and, where the page
 * asks for data, into a string reply. handleJsEvent is one switch. Query events return values
 * directly, often as Gson JSON of the small beans at the bottom. Action events queue work on the
 * view, route to another screen, or post a Message on the EventBus under "key_library_event_tag".
 * The onPostLogin, onTokenUpdated, onSelectedAddress and onPostLogout builders return javascript:
 * URLs, which the presenter runs through callJs once an asynchronous result arrives. Login state
 * and user are read through the view's presenter on every call, so the view must already hold a
 * HybridContract.Presenter.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.model;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.kit.Locator;
import com.zendenor.pelvoto.mcs.kit.ShareHelper;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.LocationInfo;
import com.zendenor.pelvoto.mcs.lib.main.Settings;
import com.zendenor.pelvoto.mcs.lib.util.DeviceUtil;
import com.zendenor.pelvoto.mcs.lib.util.NetUtil;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.lib.util.SystemUtil;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.util.AppUtil;

import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * 处理JS事件的逻辑实现类
 */
public class JsHandler {

    /**
     * Request code shared by the location request and the address picker; the presenter's
     * onActivityResult matches the literal 1 to pick up the selected address.
     */
    private static final int REQUEST_CODE_LOCATION = 1;

    private HybridContract.View mView;
    private Context mContext;
    private Gson mGson;

    /**
     * The view's base activity is cached as the context here, so getPackageName later answers for
     * that activity.
     */
    public JsHandler(HybridContract.View view, Gson gson) {
        mView = view;
        mContext = mView.getBaseActivity();
        mGson = gson;
    }

    /**
     * Returns the reply string for the page, or null when the event has no reply, a login-only
     * event is called while logged out, or required params are missing. Example: GET_LOGIN_STATE
     * returns "true" or "false", while CLOSE queues the finish and returns null. Only
     * OPEN_SHARE_PANEL and ON_STATISTIC_EVENT read params.
     */
    public String handleJsEvent(HybridContract.JsEvent jsEvent, String... params) {
        // A fixed English locale keeps String.format output the same on any device; it is final so
        // the location callback can capture it.
        final Locale locale = Locale.ENGLISH;
        switch (jsEvent) {
            case LOGIN: {
                // When a user is already logged in with a non-empty token, this posts 2147483646
                // instead of opening the login screen; the presenter answers that message by
                // running onPostLogin's script in the page.
                if (getPresenter().getLoginState() && getPresenter().getLoginUser() != null && !StringUtil.isEmpty(Settings.get().getAccessToken())) { //已经登录了
                    Message m = Message.obtain();
                    m.what = 2147483646;
                    EventBus.getDefault().post(m, "key_library_event_tag");
                } else {
                    mView.routing("/ui/startup/LoginActivity", null, false);
                }
                break;
            }
            case GET_TOKEN: {
                // A logged-out caller breaks out to the final return null instead of getting a
                // token.
                if (!getPresenter().getLoginState()) {
                    break;
                }
                return new HybridModel().getToken();
            }
            case GET_REQUEST_BASE_PARAM: {
                return mGson.toJson(new BaseRequestBody());
            }
            case GET_LAT_LNG: {
                BaseActivity activity = mView.getBaseActivity();
                if (!AppUtil.checkActivityState(activity)) {
                    break;
                }

                // Location arrives asynchronously, so this case returns null at once and the
                // result reaches the page later through getAppParams.getLatLng.
                Locator.getInstance().startLocation(activity, REQUEST_CODE_LOCATION, new Locator.Callback() {
                    @Override
                    public void onLocationResult(boolean success, int requestCode, @Nullable Locator.ResultCode resultCode, @Nullable LocationInfo locationInfo, @Nullable String errorMsg) {
                        // A destroyed presenter means the page is gone, so the result is dropped.
                        if (getPresenter().getDestroyFlag()) {
                            return;
                        }

                        String param;
                        if (!success || (locationInfo == null)) {
                            param = "'false','null'";
                        } else {
                            // Both arguments are quoted strings. For example, lat "1.5" and lng
                            // "2.5" give getLatLng('true','{"lat":"1.5","lng":"2.5"}').
                            param = String.format(locale, "'true','%s'", mGson.toJson(new LocationBean(locationInfo.getLat(), locationInfo.getLng())));
                        }

                        getPresenter().callJs(String.format(locale, "javascript:getAppParams.getLatLng(%s)", param));
                    }
                });
                break;
            }
            case BACK_OR_CLOSE: {
                // Queued through the view with zero delay instead of running in this call; with no
                // earlier page in the web history, the activity is finished.
                mView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mView.canGoBack()) {
                            mView.goBack();
                        } else {
                            mView.finishActivity();
                        }
                    }
                }, 0);
                break;
            }
            case CLOSE: {
                mView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.finishActivity();
                    }
                }, 0);
                break;
            }
            case RELOAD: {
                mView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.reload();
                    }
                }, 0);
                break;
            }
            case LOGOUT: {
                if (!getPresenter().getLoginState()) {
                    break;
                }
                new HybridModel().logout();
                break;
            }
            case GET_LOGIN_USER_INFO: {
                if (!getPresenter().getLoginState()) {
                    break;
                }
                return mGson.toJson(getPresenter().getLoginUser());
            }
            // Posts 2147483639; a presenter that receives it reloads its page only if it is an
            // inner browser.
            case ALL_PAGE_RELOAD: {
                Message m = Message.obtain();
                m.what = 2147483639;
                EventBus.getDefault().post(m, "key_library_event_tag");
                break;
            }
            case GET_PACKAGE_NAME: {
                return mContext.getPackageName();
            }
            case GET_LANGUAGE_CODE: {
                return Locale.getDefault().toLanguageTag();
            }
            case GET_DEVICE_IMEI: {
                return Settings.get().getDeviceId();
            }
            case GET_DISPLAY_RESOLUTION: {
                // Width and height are sent as strings under keys w and h, e.g.
                // {"w":"1080","h":"1920"}.
                return mGson.toJson(new ResolutionBean(ScreenUtil.widthPixels + "", ScreenUtil.heightPixels + ""));
            }
            case GET_STATUS_BAR_HEIGHT: {
                return ScreenUtil.getStatusBarHeight() + "";
            }
            case GET_LOGIN_STATE: {
                return getPresenter().getLoginState() ? "true" : "false";
            }
            case GET_NETWORK_CONN_TYPE: {
                return mGson.toJson(new NetworkConnTypeBean(NetUtil.getNetworkState()));
            }
            case GET_APP_VERSION: {
                return mGson.toJson(new VersionInfoBean(SystemUtil.getAPPVersionName(), String.valueOf(SystemUtil.getAPPVersionCode())));
            }
            case GET_DEVICE_BRAND: {
                return DeviceUtil.getDeviceBrand();
            }
            case GET_DEVICE_MODEL: {
                return DeviceUtil.getDeviceModel();
            }
            case GET_DEVICE_OS_VERSION: {
                String[] osVersion = SystemUtil.getOSVersion();
                // Indexes 0 and 1 of the OS version array are used; "Android" is joined without a
                // space, so "9" becomes "Android9".
                return mGson.toJson(new VersionInfoBean("Android" + osVersion[0], osVersion[1]));
            }
            case SELECT_ADDRESS: {
                if (!getPresenter().getLoginState()) {
                    break;
                }
                // Opens the address list in pick mode; the choice comes back to the presenter's
                // onActivityResult under request code 1.
                mView.routingForResult("/ui/user/AddressListActivity", new Intent().putExtra("key_select_address", true), REQUEST_CODE_LOCATION);
                break;

            }
            case GET_DEFAULT_ADDRESS: {
                if (!getPresenter().getLoginState()) {
                    break;
                }
                Address address = getPresenter().getLoginUser().getDefaultAddress();
                // Returns null, not empty JSON, when the user has no default address.
                return address != null ? mGson.toJson(address) : null;
            }
            case OPEN_SHARE_PANEL: {
                // At least four params are needed: title, content, logo URL and link. Fewer, or
                // any empty one, drops the share with no reply.
                if ((params != null) && (params.length > 3)) {
                    final String title = params[0];
                    final String content = params[1];
                    final String logoUrl = params[2];
                    final String url = params[3];
                    if (StringUtil.isEmpty(title) || StringUtil.isEmpty(content) || StringUtil.isEmpty(logoUrl) || StringUtil.isEmpty(url)) {
                        break;
                    }

                    mView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Share errors are caught and printed, so they do not escape the
                            // queued task.
                            try {
                                ShareHelper.newInstanceInActivity(mView.getBaseActivity()).shareLink(mView.getBaseActivity(), title, content, logoUrl, url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 0);
                }
                break;
            }
            case ON_STATISTIC_EVENT: {
                if ((params != null) && (params.length > 0)) {
                    EventStatistic.onEvent(params[0]);
                }
                break;
            }
            case REFRESH_TOKEN: {
                // When logged out, this posts 2147483645 instead; the presenter clears cookies and
                // runs the page's logout callback.
                if (getPresenter().getLoginState()) {
                    new HybridModel().refreshToken();
                } else {
                    Message m = Message.obtain();
                    m.what = 2147483645;
                    EventBus.getDefault().post(m, "key_library_event_tag");
                }
                break;
            }
            default: {
            }
        }

        return null;
    }

    /**
     * The cast throws ClassCastException if the view's presenter is not a
     * HybridContract.Presenter.
     */
    private HybridContract.Presenter getPresenter() {
        return (HybridContract.Presenter) mView.getPresenter();
    }

    /**
     * Returns an empty script when login or token is missing; callJs drops empty scripts, so the
     * page then receives nothing.
     */
    public String onPostLogin() {
        String accessToken = Settings.get().getAccessToken();
        return getPresenter().getLoginState() && !StringUtil.isEmpty(accessToken) ? "javascript:nativeLoginAfterCallback()" : "";
    }

    /**
     * Example: logged in with token abc gives javascript:getAppParams.getNewTokenCallback('true',
     * 'abc'); otherwise the arguments are 'false', 'null'.
     */
    public String onTokenUpdated(String accessToken) {
        String param = "'false', 'null'";
        if (getPresenter().getLoginState() && !StringUtil.isEmpty(accessToken)) {
            param = String.format(Locale.ENGLISH, "'true', '%s'", accessToken);
        }

        return String.format(Locale.ENGLISH, "javascript:getAppParams.getNewTokenCallback(%s)", param);
    }

    /**
     * The address goes in as a bare JSON object argument; when logged out or when the address is
     * null, an empty string literal '' is passed.
     */
    public String onSelectedAddress(Address address) {
        String param = "''";
        if (getPresenter().getLoginState() && address != null) {
            param = mGson.toJson(address);
        }

        return String.format(Locale.ENGLISH, "javascript:nativeAddressInfoCallback(%s)", param);
    }

    public String onPostLogout() {
        return "javascript:getAppParams.logoutCallback()";
    }

    static class ResolutionBean {
        @Expose
        @SerializedName("w")
        String width;

        @Expose
        @SerializedName("h")
        String height;

        public ResolutionBean(String width, String height) {
            this.width = width;
            this.height = height;
        }
    }

    static class LocationBean {
        @Expose
        @SerializedName("lat")
        String lat;

        @Expose
        @SerializedName("lng")
        String lng;

        public LocationBean(String lat, String lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    /**
     * Field initialisers run before the constructor body, so typeCode and typeDesc start as "0"
     * and "none". MOBILE and WIFI overwrite them, while null or any other type keeps the defaults,
     * e.g. {"code":"0","desc":"none"}.
     */
    static class NetworkConnTypeBean {
        final String typeCodeNone = "0";
        final String typeCodeMobile = "1";
        final String typeCodeWifi = "2";

        public NetworkConnTypeBean(NetUtil.ConnectiveType type) {
            if (type != null) {
                switch (type) {
                    case MOBILE: {
                        typeCode = typeCodeMobile;
                        typeDesc = "mobile";
                        break;
                    }
                    case WIFI: {
                        typeCode = typeCodeWifi;
                        typeDesc = "wifi";
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }

        @Expose
        @SerializedName("code")
        String typeCode = typeCodeNone;

        @Expose
        @SerializedName("desc")
        String typeDesc = "none";
    }

    static class VersionInfoBean {
        @Expose
        @SerializedName("versionName")
        String versionName;

        @Expose
        @SerializedName("versionCode")
        String versionCode;

        public VersionInfoBean(String versionName, String versionCode) {
            this.versionName = versionName;
            this.versionCode = versionCode;
        }
    }
}
