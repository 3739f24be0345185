/*
 * Contract an activity implements to declare its feature switches: event bus, fragments, social
 * platforms, status bar style and keyboard dismissal. It can also supply its own root layout and
 * state views, react to taps on the failed view, and receive the AppComponent for its own
 * injection.
 */
package com.zendenor.pelvoto.mcs.mvp;

import android.support.annotation.ColorInt;
import android.view.View;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;

/**
 * ============================================
 * Description:约束类
 * ============================================
 */
@SuppressWarnings("unchecked")
public interface IActivity {

    boolean useEventBus();

    boolean useFragment();

    boolean useThirdSocialPlatform();

    boolean useTranslucentStatusBar();

    boolean useSysLightStatusBar();

    /**
     * Must return a packed ARGB color value, not a color resource id.
     */
    @ColorInt
    int getCusStatusBarRawColor();

    boolean useClickDismissKeyboard();

    interface CustomeRootViewHandler {
        /**
         * @return 我们自己的根布局
         */
        View createCusRootView();

        void setUIStateViews(View loadingView,
                             View failedView,
                             View emptyView,
                             View notFoundView,
                             View contentView);
    }

    CustomeRootViewHandler getCustomRootView();

    void onClickFailedView(View failedView);

    void setupActivityComponent(AppComponent appComponent);
}
