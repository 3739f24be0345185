/*
 * Intercepts ARouter navigation so the "/open/browser" path never opens a routed page. Its "url"
 * extra goes to an external ACTION_VIEW activity instead. Every other path is passed on down the
 * interceptor chain unchanged.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.zendenor.pelvoto.mcs.core.MyApplication;

import app.dialog.DebugLog;

/**
 * Priority 1 sets where this interceptor runs relative to other ARouter interceptors.
 */
@Interceptor(priority = 1)
public class BrowserRouteInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
        DebugLog.errorWithTag("ARouter", "first init");
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        DebugLog.debugWithTag("ARouter", "first process start");
        if (postcard.getPath().equals("/open/browser")) {
            String url = postcard.getExtras().getString("url");
            // Interrupting ends routing for this postcard, so no target page opens; the browser
            // launch below happens outside the router.
            callback.onInterrupt(null);

            // 交给系统浏览器打开
            Context context = MyApplication.instance;
            // An empty or missing url skips the launch, but the route stays interrupted.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The application context is not an Activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            DebugLog.debugWithTag("ARouter", new StringBuilder("拦截").append(postcard.getPath()).toString());
        } else {
            // Passing the postcard on lets routing proceed for all paths except the intercepted
            // one.
            callback.onContinue(postcard);
            DebugLog.debugWithTag("ARouter", "first process end");
        }
    }
}
