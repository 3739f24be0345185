/*
 * Receives activity lifecycle callbacks from the Application and applies shared setup to every
 * activity. On creation it records the activity with AppManager, starts the monitoring Agent and
 * stores the real screen size in ScreenUtil. For IActivity instances it also registers with
 * EventBus, attaches the fragment callbacks and runs component injection. Resume and pause report
 * the page name to Agent, and destruction undoes the EventBus registration and destroys the
 * presenter. The fragment callbacks are held lazily, so they are only resolved once an activity
 * actually uses fragments.
 */
package com.zendenor.pelvoto.mcs.main.delegate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalsalix.bhmonitor.monitor.Agent;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.main.BaseApplication;
import com.zendenor.pelvoto.mcs.main.core.AppConstants;
import com.zendenor.pelvoto.mcs.main.core.AppManager;
import com.zendenor.pelvoto.mcs.mvp.IActivity;
import com.zendenor.pelvoto.mcs.mvp.IView;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.simple.eventbus.EventBus;

/**
 * 管理APP组件Activity的生命周期
 */
@Singleton
public class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {
    /**
     * Resolved on the first call to get(), which only happens in registerFragmentCallbacks. After
     * that the same Lazy returns the same callbacks object to every later activity.
     */
    @Inject
    Lazy<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycle;

    @Inject
    public ActivityLifecycleImpl() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.get().addActivity(activity);
        // Agent failures are printed and swallowed, so a monitoring error cannot stop the activity
        // from being created.
        try {
            Agent.init(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WindowManager windowManager = activity.getWindowManager();
        if (null != windowManager && null != windowManager.getDefaultDisplay()) {
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics includes system decorations, so the stored size is the full display.
            // ScreenUtil is only overwritten when both dimensions are positive; otherwise its
            // previous values stay.
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            if (metrics.widthPixels > 0 && metrics.heightPixels > 0) {
                ScreenUtil.widthPixels = metrics.widthPixels;
                ScreenUtil.heightPixels = metrics.heightPixels;
            }
        }
        if (activity instanceof IActivity) {
            IActivity iActivity = (IActivity) activity;
            // EventBus registration requires the activity to also implement IView, not just to
            // return true from useEventBus().
            if (iActivity.useEventBus() && activity instanceof IView) { //如果要使用eventbus请将此方法返回true
                EventBus.getDefault().register(activity);
            }
            // Fragment callbacks are attached during the activity's own creation callback.
            // Injection then uses the application-wide component from BaseApplication.
            registerFragmentCallbacks(iActivity);
            iActivity.setupActivityComponent(BaseApplication.getInstance().getAppComponent()); //注入
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            // The page name is looked up by fully qualified class name in AppConstants.sPageNames.
            // Exceptions from Agent are printed and ignored, here and in onActivityPaused.
            Agent.onResume(activity, AppConstants.sPageNames.get(activity.getClass().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            Agent.onPause(activity, AppConstants.sPageNames.get(activity.getClass().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Runs for every destroyed activity, IActivity or not, matching the unconditional
        // addActivity in onActivityCreated.
        AppManager.get().finishActivity(activity);
        if (activity instanceof IActivity && ((IActivity) activity).useEventBus()) { //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(activity);
        }
        if (activity instanceof IView) {
            IView iView = (IView) activity;
            // The presenter is destroyed only when one exists, so views without a presenter are
            // skipped.
            if (iView.getPresenter() != null) {
                iView.getPresenter().onDestroy();
            }
        }
    }

    private void registerFragmentCallbacks(IActivity activity) {
        // Needs both useFragment() and a FragmentActivity, because only the support
        // FragmentManager takes these callbacks. Passing false reports only fragments held
        // directly by this manager, not nested child fragments.
        if (activity.useFragment() && activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(mFragmentLifecycle.get(), false);
        }
    }
}
