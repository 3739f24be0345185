/*
 * Click listener that always calls onBeforeClick, then calls onDebouncedClick at most once per 500
 * ms for each listener instance. Every click, whether it passes or is dropped, is reported to
 * SensorsDataAutoTrackHelper. A separate static check, tryAcquireClick, applies the same 500 ms
 * window across all callers.
 */
package app.ui.debounce;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    public static long lastGlobalClickTime = 0;

    /**
     * 全局控制，当前是否允许通行
     */
    public static boolean tryAcquireClick() {
        long currentTime = System.currentTimeMillis();
        // For example, after a pass at 1000 ms, a call at 1300 is refused, while a call at 1500
        // passes and becomes the new mark.
        if (currentTime - lastGlobalClickTime < 500) {
            return false; // 拦截
        }
        lastGlobalClickTime = currentTime; // 更新时间
        return true; // 放行
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 在这一步可以做前置处理
        onBeforeClick(v);
        long currentTime = System.currentTimeMillis();
        // 防手抖控制：500ms内只能点一次
        if (currentTime - lastClickTime < 500) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        onDebouncedClick(v);
        // If onDebouncedClick throws, this stamp and the tracking call below are skipped.
        lastClickTime = currentTime;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    public void onBeforeClick(View v) {

    }

    /**
     * 子类需要实现的方法，处理正常的点击逻辑
     */
    public abstract void onDebouncedClick(View v);
}
