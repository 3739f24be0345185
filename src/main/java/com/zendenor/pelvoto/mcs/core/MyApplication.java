package com.zendenor.pelvoto.mcs.core;

import android.app.Application;
import android.content.IntentFilter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.dialog.DebugLog;
import app.order.model.UserProfile;
import app.network.ApiUrls;
import app.common.WxAppRegisterReceiver;
import d.g.a.o;

public class MyApplication extends Application {

  public String tag;
  public UserProfile analytics;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    initARouter();
    o.f(this);
    DebugLog.enabled = false;
    // 环境切换
    ApiUrls.environment = ApiUrls.Environment2.RELEASE;
    // 微信API
    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
    registerReceiver(new WxAppRegisterReceiver(this, wxApi), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    initBugLy();
    initSensorsData();
  }

  public static MyApplication instance;

  private void initBugLy() {
    String alias = "YOUR_BUGLY_APP_ID";
    CrashReport.initCrashReport(getApplicationContext(), alias, false);
  }

  private void initSensorsData() {
    // 按环境选择数据接收地址
    String serverUrl;
    switch (ApiUrls.environment.ordinal()) {
      case 0:
        serverUrl = "https://uba-t-rec.shop.example/sa?project=Shop_Miniprogram";
        break;
      case 1:
        serverUrl = "";
        break;
      default:
        serverUrl = "https://uba-rec.shop.example/sa?project=Shop_Miniprogram";
        break;
    }
    SAConfigOptions saConfigOptions = new SAConfigOptions(serverUrl);
    saConfigOptions.setAutoTrackEventType(15);
    saConfigOptions.enableVisualizedAutoTrack(true).enableHeatMap(true).enableLog(false);
    SensorsDataAPI.startWithConfigOptions(this, saConfigOptions);
  }

  private void initARouter() {
    ARouter.init(this);
  }
}
