/*
 * Defines the hybrid screen's contract: the browser-facing View, the Model, the Presenter that
 * handles routes and page events, and enums for link type and those events. The presenter answers
 * a JsEvent with optional string params by returning a string, and pushes script back through
 * callJs. The View loads pages with optional headers, runs script with a callback, navigates back,
 * and sets or resets cookies.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.di.contract;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.Map;

public interface HybridContract {

    enum BrowserLinkType {

        INNER("inner"),
        OUTER("outer"),
        NONE("");

        /**
         * Neither final nor private, so code in this package can reassign it; getValue returns
         * whatever it holds.
         */
        String value;

        BrowserLinkType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * The lookup is case-sensitive. "inner" gives INNER and "outer" gives OUTER, while
         * "Inner", any other text, or a value StringUtil.isEmpty accepts gives null. NONE is never
         * returned, so callers must handle null.
         */
        public static BrowserLinkType parseValue(String value){
            if(StringUtil.isEmpty(value)){
                return null;
            }

            switch (value){
                case "inner":
                    return INNER;
                case "outer":
                    return OUTER;
                default:
                    return null;
            }
        }
    }

    /**
     * Marker sub-interfaces for the two link types; none of them adds a method to Presenter or
     * View.
     */
    interface OuterPresenter extends Presenter {}

    interface OuterView extends View {}

    interface InnerPresenter extends Presenter {}

    interface InnerView extends View {}

    interface View extends IView {

        void initBrowser(@NonNull BrowserLinkType browserLinkType);

        /**
         * 是否可以返回上一页
         */
        boolean canGoBack();

        /**
         * 返回上一页
         */
        boolean goBack();

        /**
         * 刷新页面
         */
        void reload();

        void loadUrl(@NonNull String url, @Nullable Map<String, String> additionalHttpHeaders);

        void callJs(String js, ValueCallback<String> callback);

        void setUserCookie();

        void resetCookie();
    }

    interface Model extends IModel {

        void refreshToken();
    }

    enum JsEvent {
        LOGIN,
        LOGOUT,
        GET_DEVICE_IMEI,
        GET_PACKAGE_NAME,
        GET_LANGUAGE_CODE,
        GET_DISPLAY_RESOLUTION,
        GET_NETWORK_CONN_TYPE,
        GET_DEVICE_BRAND,
        GET_DEVICE_MODEL,
        GET_DEVICE_OS_VERSION,
        GET_LAT_LNG,
        GET_APP_VERSION,
        GET_LOGIN_STATE,
        GET_LOGIN_USER_INFO,
        GET_TOKEN,
        REFRESH_TOKEN,
        BACK_OR_CLOSE,
        CLOSE,
        RELOAD,
        ALL_PAGE_RELOAD,
        GET_DEFAULT_ADDRESS,
        SELECT_ADDRESS,
        GET_REQUEST_BASE_PARAM,
        OPEN_SHARE_PANEL,
        GET_STATUS_BAR_HEIGHT,
        ON_STATISTIC_EVENT
    }

    interface Presenter extends IPresenter {

        /**
         * Implicitly public static final, as is every interface field.
         */
        int REQUEST_CODE_SELECTED_ADDRESS = 1;

        boolean handleRoute(String url);

        void callJs(String js);

        String onJsEvent(JsEvent event, String... params);

        @Override
        boolean getLoginState();

        @Override
        User getLoginUser();
    }
}
