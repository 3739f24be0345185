/*
 * Shows a web page or an HTML fragment passed in the intent, limits navigation to admin hosts, and
 * lets the page's script call back into the app. The intent supplies url and html in
 * onParseIntent. getUrl turns a non-empty url into an H5 address, and when the url is empty
 * loadUrl falls back to the html fragment. The login token is pushed to the page's setToken
 * function after each page finishes, and again whenever a MessageEvent with code 1 arrives. Script
 * calls on the "android" bridge are posted to handler, which opens login or shares a WeChat mini
 * program.
 */
package com.zendenor.pelvoto.mcs.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.order.model.MessageEvent;
import app.net2.LoginNavigator;
import app.net2.ShareHelper;
import app.network.ApiUrls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 可传递url，或者html片段作为文本参数
 */
@Route(path = "/reuse/web")
public class ReuseWebActivity extends WebViewActivity {

    public String url;
    public String html;

    @Override
    public void onParseIntent(Intent intent) {
        // Either extra may be missing and left null; getUrl and loadUrl treat null the same as an
        // empty string.
        url = intent.getStringExtra("url");
        html = intent.getStringExtra("html");
    }

    @Override
    public String getUrl() {
        if (CommonUtils.isEmpty(url)) {
            return "";
        }
        return ApiUrls.getH5Url(url);
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        // Runs on every page start and exposes JsBridge to the page's script under the name
        // "android".
        webView.addJavascriptInterface(new JsBridge(), "android");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Delayed by 1000 ms after load, so a setToken that scripts define shortly after load can
        // still receive the token.
        view.postDelayed(() -> injectToken(view), 1000);
    }

    @Override
    public void loadUrl(WebView view, String url) {
        // An empty url means the content comes from the html extra; if that is empty too,
        // loadUrl(String) loads nothing.
        if (CommonUtils.isEmpty(url)) {
            loadUrl(html);
        } else {
            super.loadUrl(view, url);
        }
    }

    @Override
    public boolean isAllowedHost(String host) {
        if (CommonUtils.isEmpty(host)) {
            return false;
        }
        if (ApiUrls.getAdminHost().contains(host)) {
            return true;
        }
        if (isSameOrSubdomain(host, "devadmin.shop.example")) {
            return true;
        }
        return false;
    }

    /**
     * Lower-cases host with the root locale so the result does not depend on device language,
     * while domain must already be lower case. For example "a.devadmin.shop.example" matches
     * because of the leading dot, while "xdevadmin.shop.example" does not.
     */
    private static boolean isSameOrSubdomain(String host, String domain) {
        String h = host.toLowerCase(java.util.Locale.ROOT);
        return h.equals(domain) || h.endsWith("." + domain);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onEvent passes a later login's token on to the page; unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event.getCode() == 1) {
            // The event can arrive while the activity is finishing, so the page is called only
            // while the activity is still valid.
            if (CommonUtils.isActivityValid(this)) {
                CommonUtils.callJs(webView, "setToken", CommonUtils.getToken(activity));
            }
        }
    }

    public void injectToken(WebView view) {
        CommonUtils.callJs(view, "setToken", CommonUtils.getToken(activity));
    }

    /**
     * 加载html片段
     */
    public void loadUrl(String url) {
        if (CommonUtils.isNotEmpty(url)) {
            CommonUtils.loadHtml(webView, url);
        }
    }

    /**
     * Created during construction on the main thread, so work posted from JsBridge, whose methods
     * WebView calls off the main thread, runs on the main thread. what 1 opens login and what 2
     * shares the String in obj. Returning false lets Handler.handleMessage run as well.
     */
    public Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 1:
                LoginNavigator.navigateToLogin();
                break;
            case 2:
                Object obj = msg.obj;
                // A non-String obj, including null, is dropped without sharing.
                if (obj instanceof String) {
                    String path = (String) obj;
                    shareMiniProgram(path);
                }
                break;
        }
        return false;
    });

    public final void shareMiniProgram(String path) {
        ShareHelper.shareToWeChat(this, false, wxShare -> {
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            miniProgramObj.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "拼团享优惠，还差你一个~";                    // 小程序消息title
            msg.description = "一起享优惠，马上去拼团~";               // 小程序消息desc

            // The bundled share image is compressed to JPEG at quality 80 to become the message
            // thumbnail.
            Bitmap bmp = CommonUtils.decodeResource(activity, R.mipmap.favour_ic_share_mini);
            msg.thumbData  = CommonUtils.compressBitmap(Bitmap.CompressFormat.JPEG, 80, bmp);
            return msg;
        });
    }

    /**
     * Page script reaches these as android.goLogin and android.shareToMiniProgram; each one only
     * posts to handler and never touches the UI directly.
     */
    public class JsBridge {

        @JavascriptInterface
        public void goLogin(String from) {
            handler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void goLogin() {
            handler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void shareToMiniProgram(String path) {
            Message msg = new Message();
            msg.what = 2;
            msg.obj = path;
            handler.sendMessage(msg);
        }
    }

    @Override
    public String getTitleExtra() {
        return getResources().getString(R.string.favour_web_title);
    }
}
