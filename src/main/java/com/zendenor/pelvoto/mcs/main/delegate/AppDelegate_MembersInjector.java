package com.zendenor.pelvoto.mcs.main.delegate;

import android.app.Application;

public final class AppDelegate_MembersInjector {

    /**
     * Stores the callbacks exactly as given, null included.
     */
    public static void injectMActivityLifecycle(
            AppDelegate instance, Application.ActivityLifecycleCallbacks mActivityLifecycle) {
        // Writes the protected field directly, which is why this injector sits in the same package.
        instance.mActivityLifecycle = mActivityLifecycle;
    }
}
