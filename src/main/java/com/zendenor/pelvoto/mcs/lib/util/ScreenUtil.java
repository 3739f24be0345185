/*
 * Converts dp to pixels and reads system bar heights using display values cached by init, and
 * adjusts the status bar and soft keyboard of a given activity or view. init has to run first:
 * until then widthPixels and heightPixels stay 0 and density stays 1, and the no-argument status
 * bar height reads the system resources instead of the application's. Bar heights come from the
 * platform's own dimension resources, looked up by name in getDimenByName, which yields 0 when the
 * name is not defined.
 */
package com.zendenor.pelvoto.mcs.lib.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕相关工具：尺寸换算、状态栏、软键盘
 */
public final class ScreenUtil {

    /**
     * 屏幕宽高（像素），init 后有效
     */
    public static int widthPixels;
    public static int heightPixels;
    /**
     * Starts at 1 so that dp2px called before init treats one dp as one pixel.
     */
    private static float density = 1f;

    /**
     * Read only by getStatusBarHeight(); null before init.
     */
    private static Application context;

    private ScreenUtil() {
    }

    public static void init(Application application) {
        context = application;
        // The metrics are copied once, and nothing in this class refreshes them, so they describe
        // the display as it was at init.
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
        density = metrics.density;
    }

    /**
     * dp 转像素，四舍五入
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBarHeight() {
        // Before init the system resources answer, so the height is still found.
        return getDimenByName(context != null ? context.getResources() : Resources.getSystem(), "status_bar_height");
    }

    public static int getStatusBarHeight(Activity activity) {
        return getDimenByName(activity.getResources(), "status_bar_height");
    }

    /**
     * 导航栏高度（像素），没有时为 0
     */
    public static int getNavigationBarHeight(Activity activity) {
        return getDimenByName(activity.getResources(), "navigation_bar_height");
    }

    /**
     * @param contentHeight 标题栏内容高度
     * @return 内容高度加状态栏高度
     */
    public static int calcStatusBarHeight(int contentHeight) {
        return contentHeight + getStatusBarHeight();
    }

    /**
     * 透明状态栏，页面内容延伸到状态栏下方
     *
     * @param lightStatusBar 状态栏使用深色图标（6.0 起）
     */
    public static void setTranslucentStatus(Activity activity, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // LAYOUT_FULLSCREEN lets the content draw under the status bar, and LAYOUT_STABLE keeps
        // the insets the same when bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag exists only from API 23, so below that the icons stay light
        // even when dark ones are asked for.
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces the whole flag set, so any flags set on the decor view
        // earlier are lost.
        window.getDecorView().setSystemUiVisibility(flags);
        // The window paints a status bar colour only with this flag set and
        // FLAG_TRANSLUCENT_STATUS cleared, which is why both methods clear one and add the other
        // before setting the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 收起该 View 所在窗口的软键盘
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 点击该 View（输入框以外的区域）时收起软键盘
     */
    public static void setClickToDismissKeyboard(View view) {
        if (view == null) {
            return;
        }
        // This replaces any touch listener the view already had.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down event hides the keyboard, so a whole gesture hides it once.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard(v);
                }
                // Returning false leaves the event unconsumed, so the view's own click and scroll
                // handling still runs.
                return false;
            }
        });
    }

    private static int getDimenByName(Resources resources, String name) {
        // getIdentifier returns 0 when the platform defines no such dimension, which the next line
        // turns into a height of 0.
        int resId = resources.getIdentifier(name, "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
