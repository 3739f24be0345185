/*
 * Acts only when ARouter reports a lost route; the other three callbacks do nothing. onLost
 * unboxes the path, resolves the link with HybridRouter, and then either starts an Intent that
 * carries data, or navigates again through ARouter to the route path the Intent names. In the
 * second case the postcard's extras are merged with the resolved ones.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;

/**
 * 全局路由回调：ARouter 找不到的路由若是装箱的链接（见 HybridRouter.boxingUrl），
 * 则解析该链接并打开对应页面
 */
public class GlobalRouterCallback implements NavigationCallback {

    private static final String TAG = SimpleLogger.getTag(GlobalRouterCallback.class);

    private final Context mContext;

    public GlobalRouterCallback(Context context) {
        // Keeps the application context, because this callback starts activities outside any
        // single screen.
        mContext = context.getApplicationContext();
    }

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        String url = HybridRouter.unboxingUrl(postcard.getPath());
        // Paths not made by HybridRouter.boxingUrl are only logged.
        if (url == null) {
            SimpleLogger.e(TAG, "no route found: " + postcard.getPath());
            return;
        }
        Intent intent = new HybridRouter(mContext).handleUrl(url);
        if (intent == null) {
            SimpleLogger.e(TAG, "unsupported link: " + url);
            return;
        }
        // An Intent with data is the external-browser case. FLAG_ACTIVITY_NEW_TASK is needed
        // because the start comes from an application context rather than an activity.
        if (intent.getData() != null) {
            // 交给外部浏览器
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                SimpleLogger.e(TAG, "no app can open: " + url);
            }
            return;
        }
        // 调用方的参数在前，解析出的参数覆盖同名项
        Bundle extras = new Bundle();
        if (postcard.getExtras() != null) {
            extras.putAll(postcard.getExtras());
        }
        // Example: if the postcard carries id=1 and the parsed link gives id=2, the second putAll
        // leaves id=2.
        if (intent.getExtras() != null) {
            extras.putAll(intent.getExtras());
        }
        // The target path comes from the "key_route_path" extra that the matching rule put into
        // the Intent.
        ARouter.getInstance().build(intent.getStringExtra("key_route_path")).with(extras).navigation(mContext);
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
