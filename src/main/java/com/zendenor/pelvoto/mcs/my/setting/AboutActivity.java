/*
 * Shows the installed app version and the about text served by /about. onCreate sets the local
 * version, shows loading and calls onReload, which requests /about through a
 * ProductDetailCallback. On success the server's title and HTML content replace the defaults; on a
 * server or network error the message is logged and the screen switches to the load-error retry
 * state.
 */
package com.zendenor.pelvoto.mcs.my.setting;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.DefaultRepository;
import app.activity.ProductDetailCallback;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.AboutInfo;

/**
 * 关于: the app's version and the about text the server keeps.
 */
@Route(path = "/my/setting/about_app")
public class AboutActivity extends BaseActivity {
    public TextView versionTv;
    public TextView contentTv;

    @Override
    public String getTitleExtra() {
        return "关于我们";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        versionTv = findViewById(R.id.version_tv);
        contentTv = findViewById(R.id.content_tv);
        // The local version is set before any request, so it is shown even when /about fails.
        versionTv.setText(String.format("v%s", CommonUtils.getAppVersion(this)));
        showLoading();
        onReload();
    }

    @Override
    public void onReload() {
        ApiClient.getInstance().get("/about", null, new ProductDetailCallback(DefaultRepository.getInstance(), new ResponseCallback2<AboutInfo>() {
            @Override
            public void onSuccessResponse(AboutInfo response) {
                // finishRefresh runs before the null check, so a null answer still ends loading
                // and leaves the default title and empty content.
                finishRefresh();
                if (response != null) {
                    setTitle(response.getTitle());
                    // A null content is swapped for an empty string before parsing, and the tags
                    // in the text format it through Html.fromHtml.
                    contentTv.setText(Html.fromHtml(response.getContent() == null ? "" : response.getContent()));
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String msg) {
                // handleErrorCode builds the logged text from the server's code and message;
                // setLoadErrorRetry then shows the retry state.
                DebugLog.error(ApiClient.handleErrorCode(activity, errorCode, msg));
                setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException error) {
                DebugLog.error(ApiClient.parseError(activity, error));
                setLoadErrorRetry();
            }
        }));
    }
}
