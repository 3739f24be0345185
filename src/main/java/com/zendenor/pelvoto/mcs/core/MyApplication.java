package com.zendenor.pelvoto.mcs.core;

import android.content.IntentFilter;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.FileDownloader;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.dialog.DebugLog;
import app.order.model.UserProfile;
import app.network.ApiUrls;
import app.common.WxAppRegisterReceiver;
import com.zendenor.pelvoto.mcs.main.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends BaseApplication {

  public String tag;
  public UserProfile analytics;

  @Override
  public void onCreate() {
    // Must run before initARouter below, so ARouter's init finds the tables already registered.
    registerRouteTables();
    super.onCreate();
    // Set only after super.onCreate, so code run inside super.onCreate still sees the previous or
    // null instance.
    instance = this;
    initARouter();
    FileDownloader.setup(this);
    DebugLog.enabled = false;
    // 环境切换
    ApiUrls.environment = ApiUrls.Environment2.RELEASE;
    // 微信API
    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
    // The receiver gets the same wxApi that was just registered and listens for WeChat's refresh
    // broadcast for as long as the Application lives.
    registerReceiver(new WxAppRegisterReceiver(this, wxApi), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    // Both inits read ApiUrls, so they must stay after the environment is set above.
    initBugLy();
    initSensorsData();
  }

  public static MyApplication instance;

  private void initBugLy() {
    String alias = "YOUR_BUGLY_APP_ID";
    // With the backend stand-in set (tests, the start command), crash reports go to it, not to the SDK's host.
    if (ApiUrls.backendUrl() != null) {
      // Set before initCrashReport, so the SDK starts with this server URL.
      CrashReport.setServerUrl(ApiUrls.backendUrl() + "/bugly");
    }
    CrashReport.initCrashReport(getApplicationContext(), alias, false);
  }

  private void initSensorsData() {
    // 按环境选择数据接收地址
    String serverUrl;
    // Picks by ordinal, so reordering Environment2's constants changes which URL each environment
    // gets. Ordinal 1 gets an empty server URL.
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

  /**
   * The route tables that ARouter's start loads: the app's and arouter-api's own (its services).
   */
  private static final String[] ROUTE_TABLES = {
      "ARouter$$Root$$app", "ARouter$$Interceptors$$app",
      "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"};

  /**
   * Static so it outlives one Application and the tables are registered once per process.
   */
  private static boolean routeTablesRegistered;

  /**
   * ARouter finds its tables by scanning the APK's dex files, which finds none on a JVM host: the
   * tables are registered by name before anything starts ARouter, as the arouter-register plugin
   * does. ARouter's state is static and outlives an Application (a test host starts one per test
   * in one process): the tables are registered once, and a later Application takes the place of
   * the first as the context that navigation without an activity starts from.
   */
  private void registerRouteTables() {
    try {
      if (routeTablesRegistered) {
        // This reaches a private ARouter field by name. If the field is renamed or missing, start
        // fails with the exception below.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, this);
        return;
      }
      // Set before the loop, so after a failed registration a later Application only swaps the
      // context and does not retry.
      routeTablesRegistered = true;
      Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
      register.setAccessible(true);
      for (String table : ROUTE_TABLES) {
        String className = "com.alibaba.android.arouter.routes." + table;
        // register only logs a table that it can't load: a missing one fails the start here.
        Class.forName(className);
        register.invoke(null, className);
      }
    } catch (Exception e) {
      // Any reflective failure (class, method, field or table missing) ends the app start.
      throw new IllegalStateException("ARouter tables not registered", e);
    }
  }
}
