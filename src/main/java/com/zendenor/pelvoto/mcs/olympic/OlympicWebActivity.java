/*
 * Hosts a web page for the logged-in user and gives it a JavaScript bridge. The bridge is named
 * "android", and through it the page can go back home, open a link or ask for a mini-program
 * share. The user id is added to the page URL as a query parameter. When the profile has no id
 * yet, a member-info request is started instead and an empty URL is returned. Bridge calls arrive
 * off the UI thread, so each one parses its JSON and posts a coded message to messageHandler,
 * which does the UI work. A code-1 MessageEvent on the EventBus starts the member-info request
 * again.
 */
package com.zendenor.pelvoto.mcs.olympic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.pelvoto.baselibrary.core.WebViewActivity;
import com.zendenor.pelvoto.mcs.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import app.activity.HomeApi;
import app.dialog.DebugLog;
import app.net.CommonUtils;
import app.net2.ShareHelper;
import app.olympic.OlympicPageCallback;
import app.olympic.ShareImageCallback;
import app.order.model.MessageEvent;
import app.order.model.UserProfile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

@Route(path = "/olympic/web")
public class OlympicWebActivity extends WebViewActivity {
    /**
     * Bound to the looper of the thread that builds the activity, so bridge calls hand their work
     * over by message code: 3 opens a link, 2 shares, and 1 returns home. Returning false lets
     * Handler.handleMessage run as well.
     */
    public Handler messageHandler = new Handler(message -> {
        switch (message.what) {
            case 3:
                Object obj = message.obj;
                // The link comes from the page's "link" key and is null when that key is missing;
                // the instanceof check drops that case.
                if (obj instanceof String) {
                    String url = (String) obj;
                    try {
                        DebugLog.info(url);
                        // Any exception from opening the link is only printed, so a bad URL from
                        // the page cannot crash the handler.
                        CommonUtils.openLink(this, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 2:
                Object messageObj = message.obj;
                if (!(messageObj instanceof Map)) {
                    break;
                }
                @SuppressWarnings("rawtypes")
                Map infos = (Map) messageObj;
                // Each key read here is null when the page's JSON left it out.
                String shareID = (String) infos.get("shareID");
                String userId = (String) infos.get("userId");
                String title = (String) infos.get("title");
                String description = CommonUtils.cleanText((String) infos.get("description"));
                String imgUrl = (String) infos.get("imgUrl");
                // For example, {"title":"A","imgUrl":""} shares at once with the bundled icon,
                // compressed as JPEG at quality 80. A non-empty imgUrl is loaded asynchronously,
                // and ShareImageCallback continues the share.
                if (CommonUtils.isEmpty(imgUrl)) {
                    shareMiniProgram(userId, title, description,
                            CommonUtils.compressBitmap(Bitmap.CompressFormat.JPEG, 80,
                                    CommonUtils.decodeResource(activity, R.mipmap.ic_share_small)));
                } else {
                    CommonUtils.loadImage(imgUrl, new ShareImageCallback(this, imgUrl, shareID, userId, title, description));
                }
                break;

            case 1:
                //返回首页
                ARouter.getInstance().build("/main/home").navigation();
                finish();
                break;
            default:
                break;
        }
        return false;
    });

    public static void relayMiniProgramShare(final OlympicWebActivity context, String imgUrl, String userId, String title, String description, byte[] thumbData) {
        context.shareMiniProgram(userId, title, description, thumbData);
    }

    @Override
    public String getTitleExtra() {
        return getResources().getString(R.string.olad_web_title);
    }

    /**
     * Yields an empty URL when the user is logged out or the stored profile has no id. In the
     * second case it first starts the member-info request. With id "42" it returns the base
     * address with userId=42 appended.
     */
    @Override
    public String getUrl() {
        if (!CommonUtils.isLoggedIn(this)) {
            return "";
        }
        UserProfile userProfile = CommonUtils.getUserProfile(this);
        String userId = userProfile == null ? "" : userProfile.getId();

        if (CommonUtils.isEmpty(userId)) {
            HomeApi.getInstance().getMemberInfo(new OlympicPageCallback(this));
        } else {
            return CommonUtils.appendParam("https://events-app.brandco.example", "userId", userId);
        }
        return "";
    }

    @Override
    public boolean isAllowedHost(String host) {
        if (CommonUtils.isEmpty(host)) {
            return false;
        }
        String normalizedHost = host.toLowerCase(Locale.ROOT);
        if (!normalizedHost.equals("brandco.example") && !normalizedHost.endsWith(".brandco.example")) {
            return false;
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        // The bridge is added again at every page start, so pages loaded later can still reach it
        // as window.android.
        webView.addJavascriptInterface(new JsInterface(), "android");
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first; handleBack runs only when there is no page
        // left to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            handleBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered right after super.onCreate and unregistered in onDestroy, so the bus keeps no
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        // Only code 1 matters here. Logged-in users get a fresh member-info request, whose result
        // goes to OlympicPageCallback.
        if (messageEvent.getCode() == 1) {
            if (CommonUtils.isLoggedIn(this)) {
                HomeApi.getInstance().getMemberInfo(new OlympicPageCallback(this));
            }
        }
    }

    /**
     * Its methods are called by page JavaScript on a WebView worker thread, so they touch no views
     * and only post messages.
     */
    public class JsInterface {
        @JavascriptInterface
        public void backHomeOlympic() {
            messageHandler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void shareOlympicAlert(String jsonData) {
            DebugLog.info("shareOlympicAlert:" + jsonData);
            // A null argument or a parse failure leaves infos null, and the call is then dropped
            // without feedback.
            Type type = new TypeToken<Map<String, String>>() {}.getType();
            Map<String, String> infos;
            if (jsonData != null) {
                try {
                    infos = CommonUtils.getGson().fromJson(jsonData, type);
                } catch (Exception e) {
                    infos = null;
                }
            } else {
                infos = null;
            }
            if (infos == null) {
                return;
            }
            Message msg = new Message();
            msg.what = 2;
            msg.obj = infos;
            messageHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void olympicActivity(String jsonData) {
            DebugLog.info("olympicActivity:" + jsonData);
            Type type = new TypeToken<Map<String, String>>() {}.getType();
            Map<String, String> infos;
            if (jsonData != null) {
                try {
                    infos = CommonUtils.getGson().fromJson(jsonData, type);
                } catch (Exception e) {
                    infos = null;
                }
            } else {
                infos = null;
            }
            if (infos == null) {
                return;
            }
            Message msg = new Message();
            msg.what = 3;
            // Only the "link" value is forwarded; other keys in the JSON are ignored.
            msg.obj = infos.get("link");
            messageHandler.sendMessage(msg);
        }
    }

    /**
     * Gives ShareHelper a lambda that builds the message. The mini-program path carries from_uid
     * set to userId, and thumbData is used as the thumbnail bytes unchanged.
     */
    public final void shareMiniProgram(String userId, String title, String description, byte[] thumbData) {
        ShareHelper.shareToWeChat(this, false, context -> {
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.qq.com";
            miniProgramObj.miniprogramType = 0;
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";// 小程序原始id
            miniProgramObj.path = CommonUtils.appendParam("/activity/olad-web/olad-web", "from_uid", userId);//小程序页面路径
            DebugLog.error(miniProgramObj.path);
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;// 小程序消息title
            msg.description = description;// 小程序消息desc
            msg.thumbData = thumbData;
            return msg;
        });
    }
}
