/*
 * Runs the splash screen: on create it shows the launch agreement until it is accepted, then
 * parses a route from the launch intent and either hands off quickly when checkTaskRoot is false
 * or keeps the splash up for at least SPLASH_DELAYED_TIME before routing to the home screen.
 * mStartTimePoint, mJumpData and performing are shared by the timer, the ad callbacks and the
 * click handlers, and performNext is the one place that routes to MainActivity. The performing
 * flag lets only the first call to performNext take effect, so the ad result, the 3000 ms timeout
 * and user taps cannot route twice.
 */
package com.zendenor.pelvoto.mcs.ui.startup.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.bean.AD;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.facade.data.RecomInfoData;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.main.Settings;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.core.AppManager;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BasePresenter;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;

import javax.inject.Inject;

/**
 * 启动闪屏业务
 *
 */
@ActivityScope
public class SplashPresenter extends BasePresenter<StartupContract.SplashView, StartupContract.Model>
        implements StartupContract.SplashPresenter {

    // 最短的启动时长
    private static final long SPLASH_DELAYED_TIME = 3000l;

    /**
     * Baseline for the minimum display time: performNext measures elapsed time as now minus this
     * value, and callers move it back to shorten or skip the wait.
     */
    private long mStartTimePoint;

    /**
     * Extras handed to the home route; stays null unless the launch intent or an ad click supplied
     * a route.
     */
    private Intent mJumpData;

    /**
     * Set by the first performNext call and never cleared in this class, so every later call
     * returns at once.
     */
    private boolean performing;

    @Inject
    public SplashPresenter(StartupContract.SplashView rootView, StartupContract.Model model) {
        super(rootView, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // While the agreement is unconfirmed, postOnCreated waits for ClickAgreement, so no
        // routing or ad loading starts before the user answers.
        if (!Settings.get().hasConfirmLaunchAgreement()) {
            mRootView.showAgreement();
        } else {
            postOnCreated();
        }
    }

    private void postOnCreated() {
        Intent handledIntent = handleSplashIntent(mRootView.getActivityIntent());
        // When checkTaskRoot reports false the splash does not wait: it forwards any parsed route
        // with a false flag and closes itself after 1000 ms, never loading the ad or calling
        // performNext.
        if (!mRootView.checkTaskRoot()) {
            if (handledIntent != null) {
                mRootView.routing(handledIntent.getStringExtra("key_route_path"),
                        handledIntent, false);
            }
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRootView.finishActivity();
                }
            }, 1000l);

            return;
        }

        mStartTimePoint = System.currentTimeMillis();
        if (handledIntent != null) {
            mJumpData = handledIntent;
            // With a parsed route the ad is skipped and the start point moves back by 2000 ms, so
            // routing follows about 1000 ms later: at now = 10000 the start becomes 8000, elapsed
            // is 2000 and performNext waits 1000.
            mStartTimePoint -= (SPLASH_DELAYED_TIME - 1000l);
            performNext();
        } else {
            loadData();
            // Timeout after 3000 ms that moves on only if the ad request has not succeeded; once
            // an ad is shown, leaving the splash is left to clickAD or skipAD. If the request
            // failed, onNetFailed has already called performNext and this call is dropped by the
            // performing flag.
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!getDestroyFlag() && !getDataSuccessFlag()) {
                        performNext();
                    }
                }
            }, SPLASH_DELAYED_TIME);
        }
    }

    private void loadData() {
        mModel.getSplashAD(this);
    }

    @Override
    public void retryNetWork() {

    }

    @Override
    public void ClickAgreement(boolean agree, DialogCommand command) {
        // Dismissed first in both branches; accepting saves the confirmation so later launches go
        // straight to postOnCreated, and declining exits the app.
        command.dismiss();
        if (agree) {
            Settings.get().confirmLaunchAgreement();
            postOnCreated();
        } else {
            AppManager.get().AppExit(mRootView.getBaseActivity());
        }
    }

    @Override
    public void clickAD(AD ad) {
        // Replaces any route parsed from the launch intent with the ad's route.
        mJumpData = new Intent();
        mJumpData.putExtra("key_route_path", ad.getRouteUrl());
        // A start point of -3000 makes elapsed time now + 3000, which for any current time is at
        // least SPLASH_DELAYED_TIME, so performNext routes at once.
        mStartTimePoint = -SPLASH_DELAYED_TIME;
        performNext();
    }

    @Override
    public void skipAD() {
        mStartTimePoint = -SPLASH_DELAYED_TIME;
        performNext();
    }

    private void performNext() {
        if (performing) {
            return;
        }
        performing = true;
        // Elapsed time since the adjusted start point; an ad failure 1200 ms after start gives
        // 1200, so routing is delayed by the remaining 1800 ms.
        long nextStartTimePoint = System.currentTimeMillis() - mStartTimePoint;

        if (nextStartTimePoint >= SPLASH_DELAYED_TIME) {
            mRootView.routing("/ui/home/MainActivity", mJumpData, true);
        } else {
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads mJumpData when the delay ends, not when it was scheduled, so an ad
                    // route set in between is the one used.
                    mRootView.routing("/ui/home/MainActivity", mJumpData, true);
                }
            }, SPLASH_DELAYED_TIME - nextStartTimePoint);
        }
    }

    /**
     * 对所有路由信息进行解析
     *
     * @param intent 启动页启动意图
     * @return 携带路由地址的意图, 如果没有返回null
     */
    private Intent handleSplashIntent(Intent intent) {
        // A null intent yields no route, the same as an intent without route data.
        if (intent == null) {
            return null;
        }
        // 外部H5链接路由解析
        String webUrl = parseWebRouterUrl(intent);
        // 通知栏路由消息解析
        String pushUrl = parsePushUrl(intent);

        String routeUrl;

        // A web link from the intent data wins over a push url when both are present.
        if (!StringUtil.isEmpty(webUrl)) {
            routeUrl = webUrl;
        } else if (!StringUtil.isEmpty(pushUrl)) {
            routeUrl = pushUrl;
        } else {
            routeUrl = null;
        }
        if (StringUtil.isEmpty(routeUrl)) {
            return null;
        }
        // The route travels under key_route_path, the same key postOnCreated and clickAD use.
        return new Intent().putExtra("key_route_path", routeUrl);
    }

    /**
     * 解析所有web类型的路由消息
     *
     * @param intent 启动页启动意图
     * @return web类型路由地址, 如果没有返回null
     */
    private String parseWebRouterUrl(@NonNull Intent intent) {
        Uri data = intent.getData();
        // Only links with the mcsapp scheme count as web routes.
        if (data == null || !"mcsapp".equals(data.getScheme())) {
            return null;
        }
        String host = Library.getInstance().getH5AppDomain();
        String uri = data.toString().replace("mcsapp://", "")
                .replace(host, "");
        return uri;
    }

    /**
     * 解析所有通知消息的路由消息
     *
     * @param intent 启动页启动意图
     * @return 通知类型路由地址, 如果没有返回null
     */
    private String parsePushUrl(@NonNull Intent intent) {
        return intent.getStringExtra("key_push_url");
    }

    @Override
    public void onNetSuccess(ClientBizType type, BaseClientData data) {
        if (getDestroyFlag()) {
            return;
        }
        switch (type) {
            case GET_SPLASH_AD:
                // Set before either branch so the 3000 ms timeout stops calling performNext for
                // this request.
                setDataSuccessFlag(true);
                RecomInfoData userData = (RecomInfoData) data;
                // With no ad to show the splash proceeds, still holding out the rest of the
                // minimum time.
                if (userData.getSplashAD() == null) {
                    performNext();
                } else {
                    mRootView.displayAD((RecomInfo) userData.getSplashAD());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onNetFailed(ClientBizType type, @NonNull NetError error, Object... others) {
        if (getDestroyFlag()) {
            return;
        }
        switch (type) {
            case GET_SPLASH_AD:
                // A failed ad request proceeds toward the home route, still held to the minimum
                // time; the data success flag stays unset.
                performNext();
                break;

            default:
                break;
        }
    }

}
