package com.zendenor.pelvoto.mcs.main.core;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities (added on create, removed on destroy) so the app can close them all
 * and exit.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    /**
     * Holds each activity strongly until finishActivity or AppExit removes it.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager get() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes the activity and finishes it if it is still running.
     */
    public void finishActivity(Activity activity) {
        // Removed even when the activity is already finishing.
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 退出应用：关闭所有页面（进程留给系统回收；在测试宿主里它就是宿主的进程）
     */
    public void AppExit(Context context) {
        // Iterates over a copy, so finishing an activity that removes itself from the list cannot
        // disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
