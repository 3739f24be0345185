/*
 * Throttles clicks: onFastClick runs on every click, while onSingleClick runs at most once per 500
 * ms for each listener instance. The static executeSingle applies the same kind of window, but its
 * timestamp is shared by all callers in the process.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.listener;

import android.view.View;

/**
 * 每次点击先执行onFastClick，间隔内的重复点击不再执行onSingleClick
 */
public abstract class JClickListener implements View.OnClickListener {
	private static final int interval = 500;
    private long preTime;
    /**
     * Static, so a single timestamp serves every caller of executeSingle regardless of the
     * interval each one passes.
     */
    private static long preExecuteTime;
    
    @Override  
    public void onClick(View v) {
        onFastClick(v);
        long currentTime = System.currentTimeMillis();//当前系统时间
        if(currentTime - preTime<interval){//屏蔽快速点击
        	return;
        }
        onSingleClick(v);
        // Set only when onSingleClick runs, so blocked clicks do not extend the window: clicks at
        // 0, 300 and 600 ms fire at 0 and 600.
        preTime = currentTime;
    }

    /**
     * 不会屏蔽
     * @param v
     */
    public void onFastClick(View v){}

    /**
     * 当前点击事件屏蔽
     */
    public abstract void onSingleClick(View v);

    /**
     * 默认500毫秒内不通过，只能执行一次
     * @return
     */
    public static boolean executeSingle(){
    	return executeSingle(interval);
    }

    /**
     * 指定时间间隔内不通过，只能执行一次
     * @param interval 时间间隔(毫秒)
     * @return
     */
    public static boolean executeSingle(int interval){
    	long currentTime = System.currentTimeMillis();//当前系统时间
        if(currentTime - preExecuteTime<interval){//屏蔽快速点击
        	return false;
        }
        preExecuteTime = currentTime;
        return true;
    }
}
