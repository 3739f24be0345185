/*
 * Shows a vote activity's H5 page inside the reusable web activity and lets the user share it to
 * WeChat. onCreate asks HomeApi for the "vote_share" detail through a VoteDetailResponseListener.
 * The share button and the storage-permission callback open the share dialog only once voteInfo
 * and thumbBitmap are both non-null, and buildWxMessage turns them into the WeChat message. The
 * page calls back through JsBridge, whose methods post message codes to bridgeHandler. The login
 * token is pushed into the page a second after it loads and again when a code-1 event arrives
 * while logged in.
 */
package com.zendenor.pelvoto.mcs.favour.vote;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.core.ReuseWebActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zendenor.pelvoto.mcs.R;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.activity.HomeApi;
import app.order.model.CouponHomeInfo;
import app.order.model.MessageEvent;
import app.favour.vote.ui.VoteDetailResponseListener;
import app.net2.LoginNavigator;
import app.net2.ShareHelper;
import app.network.ApiUrls;
import app.ui.level.LevelUpgradeManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

@Route(path = "/favour/vote/detail")
public class VoteDetailActivity extends ReuseWebActivity {

    public CouponHomeInfo voteInfo;
    public Bitmap thumbBitmap;

    @Override
    public String getTitleExtra() {
        return "投票活动";
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        setRightImage(R.mipmap.home_ic_share_top, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Request code 200 is the case that onRequestPermissionsResult handles, so a grant
                // given there leads to the same dialog this branch opens.
                if (CommonUtils.checkPermission(activity, 200, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE)) {
                    // Both values are required because buildWxMessage reads the share title and
                    // text from voteInfo and compresses thumbBitmap; while either is still null, a
                    // tap does nothing.
                    if (voteInfo != null && thumbBitmap != null)
                        ShareHelper.showShareDialog(activity, new ShareHelper.ShareMessageProvider() {
                            @Override
                            public WXMediaMessage buildMessage(boolean isMoments) {
                                return buildWxMessage(isMoments);
                            }
                        });
                }
            }
        });
    }

    @Override
    public String getUrl() {
        // The in-app page is actVote with id set to voteId; the shared link in buildWxMessage uses
        // the different path actVoteWeb.
        String baseUrl = ApiUrls.getH5Url("/appweb/actVote");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", voteId);
        return CommonUtils.buildUrl(baseUrl, params);
    }

    @Override
    public void onPageStarted(WebView webView, String url) {
        // Both bridges use the name "android"; the one added last is the one the page sees.
        this.webView.addJavascriptInterface(new ReuseWebActivity.JsBridge(), "android");
        this.webView.addJavascriptInterface(new VoteDetailActivity.JsBridge(), "android");
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Both calls run on the WebView about 1000 ms after the page finishes, so the token
        // reaches the page by two routes: injectToken and a direct setToken JavaScript call.
        webView.postDelayed(() -> injectToken(webView), 1000);
        webView.postDelayed(() -> CommonUtils.callJs(webView, "setToken", CommonUtils.getToken(activity)),
                1000);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the request for the share details when the activity is created; until it has
        // supplied voteInfo and thumbBitmap, sharing stays unavailable.
        HomeApi.getInstance().getDetail("vote_share", new VoteDetailResponseListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the thumbnail when the activity is destroyed; this comes after super.onDestroy, so
        // nothing in this class reads the bitmap afterwards.
        CommonUtils.recycleBitmap(thumbBitmap);
    }

    @Subscribe
    @Override
    public void onEvent(MessageEvent event) {
        // Only code 1 is handled, and the token is pushed only if the user is logged in; every
        // other code is ignored.
        if (event.getCode() == 1) {
            if (CommonUtils.isLoggedIn(this)) {
                CommonUtils.callJs(webView, "setToken", CommonUtils.getToken(activity));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // An empty result array means the request was interrupted; nothing is shown then.
                if (grantResults.length == 0) {
                    break;
                }
                // Only one permission is requested under code 200, so the first entry is its
                // result.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意
                    if (voteInfo != null && thumbBitmap != null) {
                        ShareHelper.showShareDialog(activity, this::buildWxMessage);
                    }
                } else {//拒绝
                    CommonUtils.showPermissionDialog(this, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
                }
                break;
        }
    }

    /**
     * Builds the WeChat webpage message; isMoments is not used, so the message is the same whether
     * it is shared to a chat or to Moments. The caller must make sure voteInfo and thumbBitmap are
     * non-null.
     */
    public WXMediaMessage buildWxMessage(boolean isMoments) {
        WXWebpageObject webObj = new WXWebpageObject();
        String baseUrl = ApiUrls.getH5Url("/appweb/actVoteWeb");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", voteId);
        webObj.webpageUrl = CommonUtils.buildUrl(baseUrl, params);
        WXMediaMessage wxMediaMsg = new WXMediaMessage(webObj);
        wxMediaMsg.title = voteInfo.getWechat_title();
        wxMediaMsg.description = voteInfo.getWechat_content();
        wxMediaMsg.thumbData = CommonUtils.compressBitmap(thumbBitmap);
        return wxMediaMsg;
    }

    @Autowired(name = "id")
    public String voteId;

    /**
     * Registered under the name "android" in onPageStarted, so the page reaches these methods as
     * android.goLogin and android.voceSuc.
     */
    public class JsBridge {

        @JavascriptInterface
        public void goLogin(String json) {
            // JavaScript interface methods run off the main thread, so work is passed to bridgeHandler
            // rather than done here.
            bridgeHandler.sendEmptyMessage(1);
        }

        /**
         * Called by the page after a vote; it posts code 2 so the level-upgrade check runs on the
         * handler's thread.
         */
        @JavascriptInterface
        public void voceSuc() {
            bridgeHandler.sendEmptyMessage(2);
        }

    }

    // 1: the page asks for login, 2: a vote was submitted
    public Handler bridgeHandler = new Handler(message -> {
        // Message codes other than 1 and 2 fall through without action.
        switch (message.what) {
            case 1:
                LoginNavigator.navigateToLogin();
                break;
            case 2:
                // The supplier lets LevelUpgradeManager see whether the activity is finishing by
                // the time its fetch completes.
                LevelUpgradeManager.fetchUpgradePrompts(activity, () -> !isFinishing());
                break;
        }
        // Returning false from a Handler.Callback lets the Handler's own handleMessage run after
        // this callback.
        return false;
    });

}
