/*
 * Application entry that installs MultiDex and hands lifecycle work to an AppDelegate created in
 * attachBaseContext, which Android calls before onCreate. onCreate forwards to the delegate only
 * in the process whose name matches the package, and only the first time, storing the static
 * instance there; onTerminate forwards the same way and clears it. The IApp getters just ask the
 * delegate, so they depend on attachBaseContext having already run. setClientId saves a non-empty
 * id in preferences under "cid" and leaves the stored value unchanged for null or empty input.
 */
package com.zendenor.pelvoto.mcs.main;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import androidx.multidex.MultiDex;
import android.text.TextUtils;

import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.lib.util.SystemUtil;
import com.zendenor.pelvoto.mcs.lib.util.comm.PreferenceUtil;
import com.zendenor.pelvoto.mcs.main.delegate.AppDelegate;
import com.zendenor.pelvoto.mcs.main.delegate.AppLifecycles;
import com.zendenor.pelvoto.mcs.main.delegate.IApp;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;

public class BaseApplication extends Application implements IApp {
	private AppLifecycles mAppDelegate;
	/**
	 * Set only by onCreate in the main process, so getInstance returns null in any other process,
	 * before onCreate and after onTerminate.
	 */
	private static BaseApplication instance;
	private boolean isZc;

	public static BaseApplication getInstance() {
		return instance;
	}

	public boolean isZc() {
		return isZc;
	}

	public void setZc(boolean zc) {
		isZc = zc;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);

		MultiDex.install(this);

		//创建AppDelegate对象
		if (mAppDelegate == null) {
			mAppDelegate = new AppDelegate(base);
		}

		mAppDelegate.attachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (!checkApplicationLauncher()) return;
		// Guards against a second onCreate pass, so the delegate's onCreate runs at most once
		// while the instance is set.
		if (instance != null) return;
		instance = this;

		mAppDelegate.onCreate(this);
	}

	public void setClientId(String id, boolean isJG) {
		if (!TextUtils.isEmpty(id)) {
			PreferenceUtil.setPrefString("cid", id);
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		if (!checkApplicationLauncher()) return;
		if (mAppDelegate != null) mAppDelegate.onTerminate(this);
		instance = null;
	}

	@Override
	public AppComponent getAppComponent() {
		return ((IApp) mAppDelegate).getAppComponent();
	}

	@Override
	public Library getLibrary() {
		return ((IApp) mAppDelegate).getLibrary();
	}

	@NonNull
	@Override
	public String[] getNecessaryPermission() {
		return ((IApp) mAppDelegate).getNecessaryPermission();
	}

	/**
	 * 检查启动的是否是Application
	 */
	private boolean checkApplicationLauncher() {
		String packageName = getPackageName();
		int pid = android.os.Process.myPid();
		if (StringUtil.isEmpty(packageName)) return false;

		// A null process name fails equalsIgnoreCase, so a failed lookup counts as not the main
		// process; a secondary process named as the package plus a ":push" suffix also fails.
		String processName = SystemUtil.getProcessName(getApplicationContext(), pid);
		if (!packageName.equalsIgnoreCase(processName)) {
			return false;
		}

		return true;
	}
}
