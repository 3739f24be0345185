/*
 * Static page registry plus small helpers for finding views and completing ARouter postcards.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;

import java.util.List;

/**
 * 页面栈：记录存活的页面，以及几个页面相关的小工具
 */
public class ActivityStack {

    /**
     * 所有存活的页面，最后一个是栈顶页面（BaseActivity 在 onCreate 时加入，finish 时移除）
     */
    public static List<Activity> activities;

    /**
     * 主页面，返回键不关闭它们
     */
    public static List<Activity> mainActivities;

    /**
     * Plain wrapper over View.findViewById; it returns null when no view under parent has that id.
     */
    public static View findView(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * 补全路由信息（目标页面和参数），供手动创建 Intent 使用
     */
    public static void prepare(Postcard postcard) {
        LogisticsCenter.completion(postcard);
    }

    /**
     * Does exactly what prepare does.
     */
    public static void attachPostcard(Postcard postcard) {
        prepare(postcard);
    }
}
