/*
 * Converts between px, dp and sp using the display metrics of the given context's resources, and
 * reads the screen size and a view's position on screen. Each call reads the metrics again, so
 * results follow the current configuration.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class DensityUtil {
    /**
     * Returns the dimension resource already scaled to pixels for the current metrics.
     */
    public static float getDimension(Context context, int id) {
        return context.getResources().getDimension(id);
    }

    public static int getDimensionInt(Context context, int id) {
        // The cast truncates toward zero, so 10.7 becomes 10.
        return (int) getDimension(context, id);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Index 0 holds the width and index 1 the height, in pixels, as reported by DisplayMetrics.
     */
    public static int[] getScreenSize(Context context) {
        int[] sizes = new int[2];
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        sizes[0] = displayMetrics.widthPixels;
        sizes[1] = displayMetrics.heightPixels;
        return sizes;
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }

    /**
     * 获取 View 在屏幕中的坐标
     *
     * @param view
     * @return int[0] x; int[1] y;
     */
    public static int[] getCoordinateOnScreen(View view) {
        int[] position = new int[2];
        // The array is filled in place, with x at index 0 and y at index 1.
        view.getLocationOnScreen(position);
        return position;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float px2dp(Context context, float pxValue) {
        // 获取屏幕密度
        return pxValue / getDensity(context);
    }

    /**
     * Truncates rather than rounds: with density 3, 100 px gives 33.33 dp and returns 33.
     */
    public static int px2dpInt(Context context, float pxValue) {
        return (int) px2dp(context, pxValue);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static float px2sp(Context context, float pxValue) {
        // 获取字体缩放密度
        return pxValue / getScaledDensity(context);
    }

    /**
     * Divides by scaledDensity and truncates, so a larger user font scale gives a smaller sp value
     * for the same pixels.
     */
    public static int px2spInt(Context context, float pxValue) {
        return (int) px2sp(context, pxValue);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static float dp2px(Context context, float dp) {
        // 获取屏幕密度
        return dp * getDensity(context);
    }

    /**
     * With density 2.75, 24 dp gives 66.0 px; any fractional result is dropped by the int cast.
     */
    public static int dp2pxInt(Context context, float dp) {
        return (int) dp2px(context, dp);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static float sp2px(Context context, float sp) {
        // 获取字体缩放密度
        return sp * getScaledDensity(context);
    }

    /**
     * sp uses scaledDensity, which also reflects the user's font scale, so the same number can map
     * to more pixels than it would as dp.
     */
    public static int sp2pxInt(Context context, float sp) {
        return (int) sp2px(context, sp);
    }

    /**
     * Pixels per dp, for example 2.0 on a 320 dpi screen.
     */
    public static float getDensity(Context context) {
        return getDisplayMetrics(context).density;
    }

    /**
     * Pixels per sp: density multiplied by the user's font scale.
     */
    public static float getScaledDensity(Context context) {
        return getDisplayMetrics(context).scaledDensity;
    }
}
