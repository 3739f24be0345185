/*
 * Drives one hybrid web screen. onCreate takes the URL and link type from the activity intent, or
 * else from the fragment arguments, normalises them through RouteParam, and loads the page; the
 * screen finishes if either value is missing. Links from the page go through handleRoute, and
 * bridge calls go through onJsEvent to the injected JsHandler. Asynchronous results, EventBus
 * messages and activity results, are turned into javascript: scripts by JsHandler and run through
 * callJs. The destroy flag is checked before JS work, so nothing is sent to a torn-down page;
 * login state and user come from the model.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.lib.work.UserToken;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.NeedlessNetworkPresenter;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsHandler;
import com.zendenor.pelvoto.mcs.util.AppUtil;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class HybridPresenter extends NeedlessNetworkPresenter<HybridContract.View, HybridContract.Model> implements HybridContract.Presenter {

    @Inject
    JsHandler mJsHandler;
    @Inject
    HybridRouter mHybridRouter;

    private Address mCurSelectedAddress;
    private String mUrl;
    /**
     * INNER or OUTER decides header visibility, cookie handling and routing rules; it is set in
     * onCreate.
     */
    private HybridContract.BrowserLinkType mBrowserLinkType;
    /**
     * True when created from fragment arguments; it changes how an inner-to-inner link is handled.
     */
    private boolean mInFragment;

    @Inject
    public HybridPresenter(HybridContract.View rootView, HybridContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The activity intent wins; fragment arguments are read only when there is no intent.
        if (mRootView.getActivityIntent() != null) {
            mUrl = mRootView.getActivityIntent().getStringExtra("key_url");
            mBrowserLinkType = HybridContract.BrowserLinkType.parseValue(mRootView.getActivityIntent().getStringExtra("key_browser_link_type"));
            mInFragment = false;
        } else if (mRootView.getFragmentArgs() != null) {
            mUrl = mRootView.getFragmentArgs().getString("key_url", null);
            mBrowserLinkType = HybridContract.BrowserLinkType.parseValue(mRootView.getFragmentArgs().getString("key_browser_link_type", null));
            mInFragment = true;
        }

        RouteParam routeParam = RouteParam.create(mRootView.getBaseActivity(), mUrl);
        mUrl = routeParam.getUrl();
        // A link type given in the extras wins over the one RouteParam derives from the URL.
        if (mBrowserLinkType == null) {
            mBrowserLinkType = routeParam.getLinkType();
        }
        if (StringUtil.isEmpty(mUrl) || (mBrowserLinkType == null)) {
            mRootView.finishActivity();
            return;
        }

        mRootView.initBrowser(mBrowserLinkType);
        if (isInnerBrowser()) {
            mRootView.showUIHeader(false);
        } else {
            mRootView.showUIHeader(true);
        }

        // Inner pages get the login cookie set or cleared before loading; the header map passed
        // along is empty.
        if (isInnerBrowser()) {
            Map<String, String> noCacheHeaders = new HashMap<>();
            if (mModel.getLoginState()) {
                mRootView.setUserCookie();
            } else {
                mRootView.resetCookie();
            }
            mRootView.loadUrl(mUrl, noCacheHeaders);
        } else {
            mRootView.loadUrl(mUrl, null);
        }
    }

    @Override
    public void retryNetWork() {
        mRootView.reload();
    }

    private boolean isInnerBrowser() {
        return (mBrowserLinkType == HybridContract.BrowserLinkType.INNER);
    }

    /**
     * Returns true when the URL was handled natively and false to let the web view load it.
     * Example: from an OUTER page, an OUTER link starting with "http" returns false and stays
     * here. A non-http link is parsed as an intent URI and started only if some activity resolves
     * it.
     */
    @Override
    public boolean handleRoute(String url) {
        Intent routeIntent = mHybridRouter.handleUrl(url); //如果不支持，那么返回的是null
        if (routeIntent == null) {
            return false;
        }
        if (routeIntent.getData() != null) { //e.g. "myapp://ssss"  => 转到浏览器
            AppUtil.callBrowser(mRootView.getBaseActivity(), routeIntent.getData());
            return true;
        } else {  //转到path对应的activity
            String path = routeIntent.getStringExtra("key_route_path");
            if (!"/ui/hybrid/HybridActivity".equals(path)) {
                mRootView.routing(path, routeIntent, false);
                return true;
            } else {
                String linkUrl = routeIntent.getStringExtra("key_url");
                HybridContract.BrowserLinkType linkType = HybridContract.BrowserLinkType.parseValue(routeIntent.getStringExtra("key_browser_link_type"));
                if (StringUtil.isEmpty(linkUrl) || (linkType == null)) {
                    return false;
                }
                switch (mBrowserLinkType) {
                    case INNER: { //当前在内置浏览器
                        if (linkType == HybridContract.BrowserLinkType.INNER) { //需要转到另一个内置浏览器
                            // Inside a fragment, the link opens a new inner HybridActivity; as a
                            // standalone activity, false keeps it in this view.
                            if (mInFragment) {  //以Fragment形式附着
                                mRootView.routing("/ui/hybrid/HybridActivity", new Intent().putExtra("key_url", linkUrl)
                                        .putExtra("key_browser_link_type", HybridContract.BrowserLinkType.INNER.getValue()), false);
                                return true;
                            } else {    //以Activity的形式附着
                                return false;
                            }
                        } else if (linkType == HybridContract.BrowserLinkType.OUTER) { //转到另一个外置WebActivity
                            mRootView.routing("/ui/hybrid/HybridActivity", new Intent().putExtra("key_url", linkUrl)
                                    .putExtra("key_browser_link_type", HybridContract.BrowserLinkType.OUTER.getValue()), false);
                            return true;
                        }
                        break;
                    }
                    case OUTER: {   //当前在外置WebActivity
                        if (linkType == HybridContract.BrowserLinkType.INNER) { //当前在外置WebActivity，但要转到内置浏览器
                            mRootView.routing("/ui/hybrid/HybridActivity", new Intent().putExtra("key_url", linkUrl)
                                    .putExtra("key_browser_link_type", HybridContract.BrowserLinkType.INNER.getValue()), false);
                            return true;
                        } else if (linkType == HybridContract.BrowserLinkType.OUTER) {
                            if (linkUrl.toLowerCase().startsWith("http")) {
                                return false;   //仍然使用当前的外置WebActivity
                            } else { //非http链接，尝试以Intent打开
                                try {
                                    Intent intent = Intent.parseUri(linkUrl, Intent.URI_INTENT_SCHEME);
                                    // The browsable category, with component and selector cleared,
                                    // limits the parsed intent to implicit resolution among
                                    // activities that accept browsable links.
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    if (intent.resolveActivity(mRootView.getBaseActivity().getPackageManager()) != null) {
                                        // setFlags replaces any flags carried in the URI with
                                        // NEW_TASK alone.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mRootView.getBaseActivity().startActivity(intent);
                                        return true;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return false;
                            }
                        }
                        break;
                    }
                    default:
                }
                return false;
            }
        }
    }

    @Override
    public String onJsEvent(HybridContract.JsEvent jsEvent, String... params) {
        if (getDestroyFlag()) { //如果此时已经销毁了，那么就不再做任何的操作了
            return null;
        }

        return mJsHandler.handleJsEvent(jsEvent, params);
    }

    @Override
    public boolean handleClickBack(View backView) {
        return mRootView.goBack();
    }

    @Override
    public void onEventBusReceive(Message e) {
        // Only a presenter that is created, not destroyed and showing an inner browser reacts;
        // outer pages ignore every bus message.
        if (!getCreatedFlag() || getDestroyFlag() || !isInnerBrowser()) {
            return;
        }

        switch (e.what) {
            case 2147483643: { //Token更新了
                if (e.obj instanceof UserToken) {
                    UserToken token = (UserToken) e.obj;
                    callJs(mJsHandler.onTokenUpdated(token.getAccessToken()));
                }
                break;
            }
            // JsHandler posts this on REFRESH_TOKEN when logged out; cookies are cleared before
            // the page's logout callback runs.
            case 2147483645: {
                mRootView.resetCookie();
                callJs(mJsHandler.onPostLogout());
                break;
            }
            case 2147483646: {
                // JsHandler posts this on LOGIN when the user is already logged in.
                callJs(mJsHandler.onPostLogin());
                break;
            }
            case 2147483639: {
                if (mBrowserLinkType == HybridContract.BrowserLinkType.INNER) {
                    mRootView.reload();
                }
                break;
            }
            default: {
            }
        }
    }

    @Override
    public void callJs(String script) {
        callJs(script, null);
    }

    @Override
    public boolean getLoginState() {
        return mModel.getLoginState();
    }

    @Override
    public User getLoginUser() {
        return mModel.getLoginUser();
    }

    /**
     * Null or empty scripts are dropped here, which is how onPostLogin's empty result sends
     * nothing.
     */
    private void callJs(String script, ValueCallback<String> resultCallback) {
        if (!StringUtil.isEmpty(script)) {
            mRootView.callJs(script, resultCallback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getDestroyFlag()) {
            return;
        }

        switch (requestCode) {
            // Code 1 equals JsHandler's REQUEST_CODE_LOCATION, the code SELECT_ADDRESS starts the
            // picker with.
            case 1: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Object obj = data.getSerializableExtra("key_address_data");
                    if (obj instanceof Address) {
                        // The extra is read a second time for the cast; the instanceof check above
                        // keeps the cast from failing.
                        Address address = (Address) data.getSerializableExtra("key_address_data");
                        callJs(mJsHandler.onSelectedAddress(address));
                    }
                } else if (mModel.getLoginState()) {    //如果未选择地址，且当前没有地址，那么需要通知web端
                    if (ConditionUtil.isNullOrZero(mModel.getLoginUser().getAddressList())) {
                        callJs(mJsHandler.onSelectedAddress(null));
                    }
                }

                break;
            }
            default: {
            }
        }
    }
}
