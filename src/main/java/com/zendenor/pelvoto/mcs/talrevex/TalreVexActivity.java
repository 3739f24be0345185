/*
 * Hosts a web page in a WebView and lets the page call back through a JsBridge object named
 * "android". onCreate sets the layout, creates the presenter and sends an "/autoLogin" request
 * whose result goes to the presenter's callbacks. Bridge calls arrive off the main thread, so each
 * one posts a message to handler. Code 1 closes the activity, code 3 opens the home route, and
 * code 2 carries share data. A share loads the page's image, or a bundled icon if loading fails,
 * compresses it to JPEG and sends a WeChat mini-program message whose path carries the page's URL.
 */
package com.zendenor.pelvoto.mcs.talrevex;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.zendenor.pelvoto.mcs.R;

import app.activity.ShopApi;
import app.activity.WalletResultCallback;
import app.talrevex.contract.CouponView;
import app.talrevex.contract.WebPageView;
import app.talrevex.presenter.AutoLoginCallback;
import app.talrevex.presenter.TalreVexPresenter;
import app.net2.ShareHelper;
import app.network.ApiClient;
import app.dialog.DebugLog;
import app.dialog.ImageLoadCallback;
import app.net.CommonUtils;

import java.util.HashMap;

/**
 * Web page opened through the "/talrevex/talrevex" route; the page talks back through the "android"
 * JavaScript object.
 */
@Route(path = "/talrevex/talrevex")
public class TalreVexActivity extends WebViewActivity implements CouponView {

    /**
     * Set in onCreate to the new TalreVexPresenter.
     */
    public WebPageView presenter;

    @Override
    public void onPageStarted(WebView view, String url) {

        // Runs at every page start, so each load registers a fresh JsBridge under the same name.
        webView.addJavascriptInterface(new JsBridge(), "android");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Hands the layout and the id of its WebView to the base class.
        setContentViewWithWebView(R.layout.activity_talrevex, R.id.web_view);

        TalreVexPresenter talreVexPresenter = new TalreVexPresenter(this);
        presenter = talreVexPresenter;

        // log in automatically before the page is used
        ShopApi shopApi = talreVexPresenter.dataManager;
        AutoLoginCallback callback = new AutoLoginCallback(talreVexPresenter);
        // The request is sent with no parameters; WalletResultCallback receives the presenter's
        // dataManager and the AutoLoginCallback that wraps the presenter.
        ApiClient.getInstance().request("/autoLogin", null, new WalletResultCallback(shopApi, callback));
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getTitleExtra() {
        return " 牛蒙蒙 | 跳一跳赢好奶 ";
    }

    /**
     * WebView calls these methods on its own background thread, which is why each one only posts
     * work to handler.
     */
    public class JsBridge {

        @JavascriptInterface
        public void back() {

            // Code 1 makes handler finish the activity.
            handler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void backHome() {

            // Code 3 makes handler navigate to "/main/home".
            handler.sendEmptyMessage(3);
        }

        @JavascriptInterface
        public void shareAlert(String title, String content, String image, String url) {

            DebugLog.debug("title:" + title + "\n" + "content:" + content + "\n" + "image:" + image + "\n" + "url:" + url);

            // Both callbacks build the same bundle and differ only in where the bitmap comes from.
            CommonUtils.loadImage(image, new ImageLoadCallback() {
                @Override
                public void onError() {

                    // If the page's image fails to load, the bundled share icon is used instead.
                    Bitmap origin = CommonUtils.decodeResource(activity, R.mipmap.favour_ic_share_mini);
                    // The image is compressed to JPEG at quality 80 and stored as bytes, so it
                    // fits in the bundle and the thumbnail field.
                    byte[] data = CommonUtils.compressBitmap(Bitmap.CompressFormat.JPEG, 80, origin);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("content", content);
                    bundle.putByteArray("image", data);
                    bundle.putString("url", url);

                    // The bundle travels as msg.obj, which case 2 casts back to a Bundle.
                    Message msg = handler.obtainMessage(2, bundle);
                    handler.sendMessage(msg);
                }

                @Override
                public void onSuccess(Bitmap bitmap) {

                    byte[] data = CommonUtils.compressBitmap(Bitmap.CompressFormat.JPEG, 80, bitmap);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("content", content);
                    bundle.putByteArray("image", data);
                    bundle.putString("url", url);

                    Message msg = handler.obtainMessage(2, bundle);
                    handler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * A field initializer runs while the activity is constructed on the main thread, so this
     * Handler uses the main looper, and UI work posted by the bridge runs there.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 1:

                    finish();
                    break;

                case 2:

                    final Bundle data = (Bundle) msg.obj;

                    ShareHelper.shareToWeChat(activity, false, new ShareHelper.ShareMessageProvider() {
                        @Override
                        public WXMediaMessage buildMessage(boolean flag) {

                            // These defaults apply only when msg.obj is null; the bridge always
                            // sends a bundle.
                            String title = "title";
                            String content = "content";
                            String url = "url";
                            byte[] image = null;
                            if (data != null) {

                                title = data.getString("title");
                                content = data.getString("content");
                                url = data.getString("url");
                                image = data.getByteArray("image");
                            }

                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                            miniProgramObj.webpageUrl = "http://www.qq.com";
                            miniProgramObj.miniprogramType = 0;
                            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
                            new HashMap<>();
                            // The shared page's URL reaches the mini program only through this
                            // path.
                            miniProgramObj.path = buildMiniProgramPath(url);           // 小程序页面路径

                            WXMediaMessage message = new WXMediaMessage(miniProgramObj);

                            message.title = title;                    // 小程序消息title
                            message.description = content;               // 小程序消息desc
                            message.thumbData = image;                      // 小程序消息封面图片
                            return message;
                        }
                    });
                    break;

                case 3:

                    ARouter.getInstance().build("/main/home").navigation();
                    break;

                default:

                    break;
            }
            // Returning false lets Handler's own handleMessage run as well, which does nothing
            // here.
            return false;
        }
    });

    /**
     * Encodes url and adds it as the "params" query value. If the encoded value is empty or null,
     * the path is the bare page path with no parameters.
     */
    private String buildMiniProgramPath(String url) {

        String params = CommonUtils.encodeUrl(url);
        HashMap<String, String> paths = new HashMap<>();
        if (!TextUtils.isEmpty(params)) {
            paths.put("params", params);
        }
        return CommonUtils.buildUrl("/activity/talrevex-web/talrevex-web", paths);
    }
}
