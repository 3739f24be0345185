/*
 * Declares the three Application callbacks, attachBaseContext, onCreate and onTerminate, that a
 * delegate such as AppDelegate receives.
 */
package com.zendenor.pelvoto.mcs.main.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

public interface AppLifecycles {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
