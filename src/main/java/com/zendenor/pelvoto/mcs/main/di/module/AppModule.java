/*
 * Supplies the app-level Gson and maps the two lifecycle implementations to their Android callback
 * interfaces.
 */
package com.zendenor.pelvoto.mcs.main.di.module;

import android.app.Application;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendenor.pelvoto.mcs.main.delegate.ActivityLifecycleImpl;
import com.zendenor.pelvoto.mcs.main.delegate.FragmentLifecycleImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public abstract class AppModule {

    @Singleton
    @Provides
    static Gson provideGson(Application application) {
        GsonBuilder builder = new GsonBuilder();
        // Only fields annotated with @Expose are serialized or deserialized; fields without the
        // annotation are skipped both ways.
        builder.excludeFieldsWithoutExposeAnnotation();
        return builder.create();
    }

    @Binds
    @Named("ActivityLifecycle")
    abstract Application.ActivityLifecycleCallbacks bindActivityLifecycle(ActivityLifecycleImpl activityLifecycle);

    @Binds
    abstract FragmentManager.FragmentLifecycleCallbacks bindFragmentLifecycle(FragmentLifecycleImpl fragmentLifecycle);

}
