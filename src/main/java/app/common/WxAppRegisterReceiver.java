/*
 * Broadcast receiver that registers the app with the WeChat open SDK. It does this on every
 * broadcast it receives, using the IWXAPI given at construction.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zendenor.pelvoto.mcs.core.MyApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WxAppRegisterReceiver extends BroadcastReceiver {
    public final IWXAPI wxApi;

    /**
     * The application argument is not kept; only the API instance is stored.
     */
    public WxAppRegisterReceiver(MyApplication app, IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
