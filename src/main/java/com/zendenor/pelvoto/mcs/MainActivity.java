/*
 * Main tabbed screen: a RadioGroup drives a ViewPager that holds four fragments. onCreate trims
 * the shared ActivityStack down to the main activities plus the top one and registers itself. It
 * then builds the fragment and button lists in the same order and picks the starting tab from the
 * "module" or "position" extras; onNewIntent repeats that choice. Checking a tab sets the status
 * bar text colour and switches pages, and EventBus login events refresh member info and popups. It
 * also starts the OAID SDK, and reportDeviceIds posts the OAID, plus an IMEI read from the phone
 * when OAID is unsupported, to the device endpoint.
 */
package com.zendenor.pelvoto.mcs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.card.SendCardFragment;
import com.zendenor.pelvoto.mcs.favour.FavourFansFragment;
import com.zendenor.pelvoto.mcs.home.HomeFragment;
import com.zendenor.pelvoto.mcs.my.MyFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.activity.PhoneCodeCallback;
import app.activity.HomeApi;
import app.dialog.DebugLog;
import app.handler.MainPopupCallback;
import app.handler.NoopBooleanCallback;
import app.handler.UserProfileCallback;
import app.handler.PageChangeListener;
import app.net.CommonUtils;
import app.net2.OaidHelper;
import app.network.ApiClient;
import app.order.model.MessageEvent;
import app.util.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/main/home")
public class MainActivity extends BaseActivity implements OaidHelper.OaidCallback {

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.home_rb)
    public RadioButton homeRb;
    @BindView(R.id.favour_fans_rb)
    public RadioButton favourRb;
    @BindView(R.id.send_card_rb)
    public RadioButton sendCardRb;
    @BindView(R.id.my_rb)
    public RadioButton myRb;

    /**
     * Filled by ARouter injection or by onNewIntent; when null, syncTabSelection derives it from
     * position.
     */
    @Autowired(name = "module")
    public Tab tab;

    /**
     * Numeric tab index as a string, parsed by Tab.from(String).
     */
    @Autowired(name = "position")
    public String position;

    /**
     * Time of the last back press that did not exit, in epoch milliseconds.
     */
    public long lastBackPressTime;
    /**
     * Parallel lists: fragments[i] is the page for tabButtons[i]. The checked listener and the
     * adapter both depend on this alignment.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<RadioButton> tabButtons = new ArrayList<>();
    /**
     * Index of the page last selected through the radio group.
     */
    public int currentIndex = 0;

    public enum Tab {
        /**
         * 首页
         */
        HOME(0),

        /**
         * 领卡粉丝
         */
        FAVOUR_FANS(1),

        /**
         * 派发名片
         */
        SEND_CARD(2),

        /**
         * 我的
         */
        MY(3);

        public final int intValue;

        Tab(int intValue) {
            this.intValue = intValue;
        }

        /**
         * Any value other than 1, 2 or 3 returns HOME, because default shares the case 0 branch.
         */
        public static Tab from(int value) {
            switch (value) {
                default:
                case 0:
                    return HOME;
                case 1:
                    return FAVOUR_FANS;
                case 2:
                    return SEND_CARD;
                case 3:
                    return MY;
            }
        }

        public int getIntValue() {
            return intValue;
        }

        public String getStringValue() {
            return String.valueOf(intValue);
        }

        /**
         * The string is converted with CommonUtils.parseInt. Whatever number it yields maps through
         * from(int), so values outside 0..3 become HOME.
         */
        public static Tab from(String value) {
            return from(CommonUtils.parseInt(value));
        }
    }

    /**
     * Static accessor for the inherited activity field.
     */
    public static BaseActivity activityOf(MainActivity mainActivity) {
        return mainActivity.activity;
    }

    @Override
    public void onInitConfig() {
        autoFinish = false;
        statusBarMode = 5;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. tab is reassigned, so a
        // missing "module" extra resets it to null and position decides instead.
        setIntent(intent);
        tab = (Tab) intent.getSerializableExtra("module");
        position = intent.getStringExtra("position");
        syncTabSelection();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        EventBus.getDefault().register(this);

        //关闭之前打开的页面，只保留主页面以及栈顶页面
        if (!CommonUtils.isEmpty(ActivityStack.activities)) {
            Activity top = ActivityStack.activities.get(ActivityStack.activities.size() - 1);
            if (top != null) {
                ArrayList<Activity> listCopy = new ArrayList<>(ActivityStack.activities);
                listCopy.remove(top);
                boolean keepTop = false;
                if (CommonUtils.isNotEmpty(ActivityStack.mainActivities)) {
                    keepTop = ActivityStack.mainActivities.contains(top);
                    listCopy.removeAll(ActivityStack.mainActivities);
                }
                if (CommonUtils.isNotEmpty(listCopy)) {
                    for (Activity a : listCopy) {
                        if (!a.isFinishing()) {
                            a.finish();
                        }
                    }
                }

                // The stack is rebuilt with main activities first and the kept top last.
                ActivityStack.activities.clear();
                if (CommonUtils.isNotEmpty(ActivityStack.mainActivities)) {
                    ActivityStack.activities.addAll(ActivityStack.mainActivities);
                }
                if (!keepTop) {
                    ActivityStack.activities.add(top);
                }

                listCopy.clear();
            }
        }

        // Created on first use; each MainActivity created adds itself, and onBackPressed removes
        // it.
        if (ActivityStack.mainActivities == null) {
            ActivityStack.mainActivities = new ArrayList<>();
        }

        ActivityStack.mainActivities.add(this);

        // This order fixes the page indexes 0 to 3, matching each Tab's intValue.
        List<Tab> tabs = new ArrayList<>();
        tabs.add(Tab.HOME);
        tabs.add(Tab.FAVOUR_FANS);
        tabs.add(Tab.SEND_CARD);
        tabs.add(Tab.MY);

        fragments.clear();
        tabButtons.clear();

        for (Tab tab : tabs) {
            switch (tab) {
                case HOME:
                    fragments.add(HomeFragment.newInstance());
                    tabButtons.add(homeRb);
                    break;
                case FAVOUR_FANS:
                    fragments.add(FavourFansFragment.newInstance());
                    tabButtons.add(favourRb);
                    break;
                case SEND_CARD:
                    fragments.add(SendCardFragment.newInstance());
                    tabButtons.add(sendCardRb);
                    break;
                case MY:
                    fragments.add(MyFragment.newInstance());
                    tabButtons.add(myRb);
                    break;
            }
        }

        // A button is hidden only if it was left out of the tab list built above.
        if (!tabButtons.contains(homeRb)) {
            homeRb.setVisibility(View.GONE);
        }
        if (!tabButtons.contains(favourRb)) {
            favourRb.setVisibility(View.GONE);
        }
        if (!tabButtons.contains(sendCardRb)) {
            sendCardRb.setVisibility(View.GONE);
        }
        if (!tabButtons.contains(myRb)) {
            myRb.setVisibility(View.GONE);
        }

        // Only the four tab ids switch pages. Home and My use light status bar text, the other two
        // use dark text, and any other id is only tracked before returning.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.home_rb:
                case R.id.my_rb:
                    setStatusBarDark(false);
                    break;
                case R.id.favour_fans_rb:
                case R.id.send_card_rb:
                    setStatusBarDark(true);
                    break;
                default:
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
            }

            // Finds the checked button's index; if none matches, currentIndex keeps its previous
            // value.
            for (int i = 0; i < tabButtons.size(); i++) {
                if (tabButtons.get(i).getId() == checkedId) {
                    currentIndex = i;
                }
            }
            viewPager.setCurrentItem(currentIndex, false);

            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });

        // The adapter reads the fragments list directly, so the list must be filled before this
        // line.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), null));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // Runs after the adapter is set, because checking a button fires the listener that
        // switches pages.
        syncTabSelection();

        initOaidSdk();
    }

    public final void syncTabSelection() {
        if (tab == null) {
            // Tab.from never returns null, so from here on tab is set; unknown numbers fall back
            // to HOME.
            tab = Tab.from(position);
        }

        if (tab != null) {
            switch (tab) {
                case HOME:
                    // The group's listener runs only when the checked state actually changes, so
                    // re-selecting the current tab neither switches pages nor changes the status
                    // bar.
                    homeRb.setChecked(true);
                    break;
                case FAVOUR_FANS:
                    favourRb.setChecked(true);
                    break;
                case MY:
                    myRb.setChecked(true);
                    break;
                case SEND_CARD:
                    sendCardRb.setChecked(true);
                    break;
            }
        }
    }

    /**
     * 设置状态栏里的字体颜色
     * true:黑色字体
     * false:白色字体
     * @param dark
     */
    public void setStatusBarDark(boolean dark) {
        // The light status bar flag exists only from API 23, so earlier versions skip this. The
        // layout-fullscreen flag is kept in both branches so content still draws under the status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int deFaultVisibily = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(dark ? deFaultVisibily | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : deFaultVisibily);
        }
    }

    public class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm, PageChangeListener pageChangeListener) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the others are
            // held at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    @Subscribe
    public void login(MessageEvent messageEvent){
        // Only code 1 is handled. An empty message is logged as logout; a non-empty one refreshes
        // member info and may fetch popups.
        if(messageEvent.getCode() == 1){
            if(CommonUtils.isEmptyText(messageEvent.getMsg())){
                DebugLog.info("退出登录");

            }else{
                DebugLog.info("登录");
                //登录后刷新下账户信息
                HomeApi.getInstance().getMemberInfo(new UserProfileCallback(this));

                // Popups are requested only while no loading dialog is showing.
                boolean loadingShown = CommonUtils.loadingDialog !=null && CommonUtils.loadingDialog.isShowing();

                if(!loadingShown){
                    HomeApi.getInstance().getPopups(new MainPopupCallback(this));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10,000 ms and 11,500 ms are 1,500 ms apart, under 2000, so the
        // second one exits. A slower press only records the time and shows a toast.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            if (!isFinishing()) {
                finish();
            }
            if (ActivityStack.mainActivities != null) {
                ActivityStack.mainActivities.remove(this);
            }

            // After this clear the main list is empty, so removeAll and addAll below are skipped,
            // every tracked activity is finished and the stack ends empty.
            if (CommonUtils.isNotEmpty(ActivityStack.mainActivities)) {
                ActivityStack.mainActivities.clear();
            }

            if (ActivityStack.activities != null) {
                ArrayList<Activity> tempActivities = new ArrayList<>(ActivityStack.activities);
                if (CommonUtils.isNotEmpty(ActivityStack.mainActivities)) {
                    tempActivities.removeAll(ActivityStack.mainActivities);
                }

                for (Activity activity : tempActivities) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
                ActivityStack.activities.clear();
                tempActivities.clear();
                if (CommonUtils.isNotEmpty(ActivityStack.mainActivities)) {
                    ActivityStack.activities.addAll(ActivityStack.mainActivities);
                }
            }
            // The process is killed after finishing the activities, so nothing after this line
            // runs.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            lastBackPressTime = System.currentTimeMillis();
            CommonUtils.showToast(this, "再按一次退出");
        }
    }

    /**
     * 初始化匿名设备标识符
     */
    public void initOaidSdk() {
        OaidHelper helper;
        // The shared helper is created once, under the class lock.
        synchronized (OaidHelper.class) {
            if (OaidHelper.instance == null) {
                OaidHelper.instance = new OaidHelper(this);
            }
            helper = OaidHelper.instance;
        }
        Context context = activity;
        long startTime = System.currentTimeMillis();
        // The certificate is loaded only until InitCert succeeds; a failure leaves the flag false,
        // so the next call tries again.
        if (!helper.certInitialized) {
            String cert;
            try {
                // Reads the asset line by line and appends a newline after each, so the PEM keeps
                // its line structure.
                InputStream stream = context.getAssets().open("com.zendenor.pelvoto.mcs.cert.pem");
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder builder = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                    builder.append('\n');
                }
                cert = builder.toString();
            } catch (IOException e) {
                // The read failure is logged, and InitCert is still called.
                DebugLog.errorWithTag("OaidHelper", "loadPemFromAssetFile failed");
                cert = "";
            }
            if (!(helper.certInitialized = MdidSdkHelper.InitCert(context, cert))) {
                DebugLog.warnWithTag("OaidHelper", "getDeviceIds: cert init failed");
            }
        }
        // The helper is passed as the SDK's callback; isGetOaid is also taken from the helper.
        int code = MdidSdkHelper.InitSdk(context, helper.isGetOaid, helper);
        DebugLog.debugWithTag("OaidHelper", "call sdk time used(ms): " + (System.currentTimeMillis() - startTime));
        // 初始化失败时回调一个空的结果
        IdSupplierImpl emptySupplier = new IdSupplierImpl();
        if (code == 1008616) {
            DebugLog.warnWithTag("OaidHelper", "cert not init or check not pass");
            helper.onSupport(emptySupplier);
        } else if (code == 1008612) {
            DebugLog.warnWithTag("OaidHelper", "device not supported");
            helper.onSupport(emptySupplier);
        } else if (code == 1008613) {
            DebugLog.warnWithTag("OaidHelper", "failed to load config file");
            helper.onSupport(emptySupplier);
        } else if (code == 1008611) {
            DebugLog.warnWithTag("OaidHelper", "manufacturer not supported");
            helper.onSupport(emptySupplier);
        } else if (code == 1008615) {
            DebugLog.warnWithTag("OaidHelper", "sdk call error");
            helper.onSupport(emptySupplier);
        } else if (code == 1008614) {
            DebugLog.infoWithTag("OaidHelper", "result delay (async)");
        } else if (code == 1008610) {
            DebugLog.infoWithTag("OaidHelper", "result ok (sync)");
        } else {
            DebugLog.warnWithTag("OaidHelper", "getDeviceIds: unknown code: " + code);
        }
    }

    /**
     * 处理获取到的OAID结果，不支持时尝试读取IMEI，并上报设备标识
     */
    public void reportDeviceIds(boolean supported, String deviceId) {
        final String tag = "onIdsValid_oaid";
        DebugLog.debugWithTag(tag, "" + supported + "--" + deviceId);
        String imei = "";
        // The IMEI is looked up only when OAID is unsupported and READ_PHONE_STATE has been
        // granted.
        if(!supported){
            Context cont = getApplicationContext();
            if(ContextCompat.checkSelfPermission(cont,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                try {
                    TelephonyManager mTM = (TelephonyManager) cont.getApplicationContext()
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    // Up to three attempts, each made only if the previous one left imei empty:
                    // reflective getImei(0) on API 26+ or a system property below that, then
                    // getDeviceId(0) on API 23+, then reflective getDeviceId(0). Exceptions from
                    // each attempt are caught and the next one runs.
                    if (mTM != null)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Method method = mTM.getClass().getMethod("getImei", int.class);
                            imei = (String) method.invoke(mTM, 0);
                        } else {
                            @SuppressLint("PrivateApi") Class<?> cl = Class.forName("android.os.SystemProperties");
                            Method m = cl.getMethod("get", new Class[] { String.class, String.class });
                            Object result = m.invoke(cl, new Object[] { "ril.gsm.imei", "" });
                            imei = (String) result;
                        }
                } catch (Exception e) {

                }
                if (TextUtils.isEmpty(imei)) {
                    try {
                        TelephonyManager mTM = (TelephonyManager) cont.getApplicationContext()
                                .getSystemService(Context.TELEPHONY_SERVICE);
                        if (mTM != null && Build.VERSION.SDK_INT >= 23) {
                            imei = mTM.getDeviceId(0);
                        }
                    } catch (Throwable th) {

                    }
                    if (TextUtils.isEmpty(imei)) {
                        try {
                            TelephonyManager mTM = (TelephonyManager) cont.getApplicationContext()
                                    .getSystemService(Context.TELEPHONY_SERVICE);
                            Method method = mTM.getClass().getMethod("getDeviceId", int.class);
                            imei = method.invoke(mTM, 0).toString();
                        } catch (Throwable th) {
                            imei = "";
                        }
                    }
                }

            }

            DebugLog.debugWithTag("onIdsValid_imei" ,  "" + supported + "--" + imei);
        }

        // Nothing is sent when both identifiers are empty; otherwise both go into the request,
        // even if one of them is empty.
        if(TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(imei)){
            return;
        }


        HomeApi homeApi = HomeApi.getInstance();
        NoopBooleanCallback callback = new NoopBooleanCallback(MainActivity.this);
        HashMap params = new HashMap();
        params.put("device_number", deviceId);
        params.put("imei", imei);
        ApiClient.getInstance().request("/member/device", params, new PhoneCodeCallback(homeApi, callback));
    }
}
