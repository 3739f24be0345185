/*
 * Exposes a fixed set of methods to JavaScript in a WebView, each turning a page call into one
 * HybridContract.JsEvent that is passed to the presenter's onJsEvent. For String methods, the
 * presenter's result goes back to the script. Every method has the same shape: when a presenter is
 * present, it logs the call with the current thread name and forwards the event. Otherwise it logs
 * a failure and returns null, or nothing for void methods. The presenter is read once from the
 * view at construction, and the bridge adds no logic of its own beyond this routing.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.model;

import android.webkit.JavascriptInterface;

import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;

public class JsBridge {

    /**
     * Log tag derived from the class, shared by every call and failure message below.
     */
    private static final String TAG = SimpleLogger.getTag(JsBridge.class);
    /**
     * Interface name string; being public, static and not final, any code may reassign it, so what
     * counts is its value at the moment it is read.
     */
    public static String INTERFACE_NAME = "interConnection";
    /**
     * Used only to fetch the presenter in the constructor; no bridge method reads it again.
     */
    private HybridContract.View mRootView;
    /**
     * Set once at construction and never reassigned. If getPresenter() returned null then, every
     * bridge call logs a failure and returns null for the bridge's whole life.
     */
    private HybridContract.Presenter mPresenter;

    /**
     * The view must be non-null, since getPresenter() is called on it at once. The cast throws
     * ClassCastException if the view's presenter does not implement HybridContract.Presenter.
     */
    public JsBridge(HybridContract.View rootView) {
        mRootView = rootView;
        mPresenter = (HybridContract.Presenter) mRootView.getPresenter();
    }

    /**
     * Only methods annotated with JavascriptInterface can be called from page script on API 17 and
     * later. The WebView runs them on its own bridge thread rather than the main thread, which is
     * why each call logs the thread name. Any view work the presenter does for an event must be
     * moved to the main thread.
     */
    @JavascriptInterface
    public void login() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[login] on thread: " + Thread.currentThread().getName());
            // The method is declared void, so whatever onJsEvent returns for LOGIN is dropped and
            // the script receives undefined.
            mPresenter.onJsEvent(HybridContract.JsEvent.LOGIN);
        } else {
            // The failure branch only logs; it never retries or fetches the presenter again.
            SimpleLogger.d(TAG, "call::[login] ::failed!:: on thread: " + Thread.currentThread().getName());
        }
    }

    @JavascriptInterface
    public void logout() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[logout] on thread: " + Thread.currentThread().getName());
            mPresenter.onJsEvent(HybridContract.JsEvent.LOGOUT);
        } else {
            SimpleLogger.d(TAG, "call::[logout] ::failed!:: on thread: " + Thread.currentThread().getName());
        }
    }

    /**
     * String methods pass the presenter's result straight back to JavaScript. The same null is
     * returned when no presenter is set, so callers should treat null as no answer.
     */
    @JavascriptInterface
    public String getDeviceImei() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getDeviceImei] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_DEVICE_IMEI);
        } else {
            SimpleLogger.d(TAG, "call::[getDeviceImei] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String getPackageName() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getPackageName] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_PACKAGE_NAME);
        } else {
            SimpleLogger.d(TAG, "call::[getPackageName] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String getLanguageCode() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getLanguageCode] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_LANGUAGE_CODE);
        } else {
            SimpleLogger.d(TAG, "call::[getLanguageCode] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    /**
     * The getters that follow differ only in the event constant they send; the guard, the log
     * lines and the null fallback stay the same.
     */
    @JavascriptInterface
    public String getDisplayResolution() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getDisplayResolution] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_DISPLAY_RESOLUTION);
        } else {
            SimpleLogger.d(TAG, "call::[getDisplayResolution] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String getNetworkConnType() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getNetworkConnType] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_NETWORK_CONN_TYPE);
        } else {
            SimpleLogger.d(TAG, "call::[getNetworkConnType] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String getDeviceBrand() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getDeviceBrand] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_DEVICE_BRAND);
        } else {
            SimpleLogger.d(TAG, "call::[getDeviceBrand] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String getDeviceModel() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getDeviceModel] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_DEVICE_MODEL);
        } else {
            SimpleLogger.d(TAG, "call::[getDeviceModel] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String getDeviceOSVersion() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getDeviceOSVersion] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_DEVICE_OS_VERSION);
        } else {
            SimpleLogger.d(TAG, "call::[getDeviceOSVersion] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    /**
     * Void like login and logout: whatever onJsEvent returns for GET_LAT_LNG is discarded, so the
     * page gets no value back from this call.
     */
    @JavascriptInterface
    public void getLatLng() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getLatLng] on thread: " + Thread.currentThread().getName());
            mPresenter.onJsEvent(HybridContract.JsEvent.GET_LAT_LNG);
        } else {
            SimpleLogger.d(TAG, "call::[getLatLng] ::failed!:: on thread: " + Thread.currentThread().getName());
        }
    }

    @JavascriptInterface
    public String getAppVersion() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getAppVersion] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_APP_VERSION);
        } else {
            SimpleLogger.d(TAG, "call::[getAppVersion] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String getLoginState() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getLoginState] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_LOGIN_STATE);
        } else {
            SimpleLogger.d(TAG, "call::[getLoginState] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String getLoginUserInfo() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getLoginUserInfo] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_LOGIN_USER_INFO);
        } else {
            SimpleLogger.d(TAG, "call::[getLoginUserInfo] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String getToken() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getToken] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_TOKEN);
        } else {
            SimpleLogger.d(TAG, "call::[getToken] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    /**
     * Page script calls this by its Java method name, tokenRefresh, while the event sent is
     * REFRESH_TOKEN. Renaming the method changes the name that scripts must use.
     */
    @JavascriptInterface
    public String tokenRefresh() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[tokenRefresh] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.REFRESH_TOKEN);
        } else {
            SimpleLogger.d(TAG, "call::[tokenRefresh] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    /**
     * BACK_OR_CLOSE and CLOSE are separate events, so the presenter decides how each is handled
     * and what string comes back.
     */
    @JavascriptInterface
    public String backOrClose() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[backOrClose] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.BACK_OR_CLOSE);
        } else {
            SimpleLogger.d(TAG, "call::[backOrClose] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String close() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[close] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.CLOSE);
        } else {
            SimpleLogger.d(TAG, "call::[close] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    /**
     * RELOAD and ALL_PAGE_RELOAD are likewise forwarded as distinct events with no arguments.
     */
    @JavascriptInterface
    public String reload() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[reload] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.RELOAD);
        } else {
            SimpleLogger.d(TAG, "call::[reload] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String allPageReload() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[allPageReload] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.ALL_PAGE_RELOAD);
        } else {
            SimpleLogger.d(TAG, "call::[allPageReload] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String getDefaultAddress() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getDefaultAddress] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_DEFAULT_ADDRESS);
        } else {
            SimpleLogger.d(TAG, "call::[getDefaultAddress] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String selectAddress() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[selectAddress] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.SELECT_ADDRESS);
        } else {
            SimpleLogger.d(TAG, "call::[selectAddress] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String getRequestBaseParam() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getRequestBaseParam] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_REQUEST_BASE_PARAM);
        } else {
            SimpleLogger.d(TAG, "call::[getRequestBaseParam] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    /**
     * The four strings from JavaScript are forwarded unchanged, in this order, after the event.
     * Script may pass null or undefined for any of them, and no check is made here.
     */
    @JavascriptInterface
    public String openSharePanel(String title, String content, String picUrl, String url) {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[openSharePanel] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.OPEN_SHARE_PANEL, title, content, picUrl, url);
        } else {
            SimpleLogger.d(TAG, "call::[openSharePanel] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    @JavascriptInterface
    public String getStatusBarHeight() {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[getStatusBarHeight] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.GET_STATUS_BAR_HEIGHT);
        } else {
            SimpleLogger.d(TAG, "call::[getStatusBarHeight] ::failed!:: on thread: " + Thread.currentThread().getName());
            return null;
        }
    }

    /**
     * As in openSharePanel, extra arguments follow the event in the onJsEvent call; here it is
     * just the single eventId, passed as received.
     */
    @JavascriptInterface
    public String onStatisticEvent(String eventId) {
        if (mPresenter != null) {
            SimpleLogger.d(TAG, "call::[onStatisticEvent] on thread: " + Thread.currentThread().getName());
            return mPresenter.onJsEvent(HybridContract.JsEvent.ON_STATISTIC_EVENT, eventId);
        } else {
            SimpleLogger.d(TAG, "call::[onStatisticEvent] ::failed!:: on thread: " + Thread.currentThread().getName());
            // Returning null keeps the String return type when the presenter is missing, so the
            // script sees null rather than an error.
            return null;
        }
    }

}
