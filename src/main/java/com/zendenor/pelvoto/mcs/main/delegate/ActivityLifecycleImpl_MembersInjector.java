/*
 * Sets the injected mFragmentLifecycle field of an ActivityLifecycleImpl. This happens either
 * through injectMembers using the stored provider, or through the static helper that the factory
 * calls.
 */
package com.zendenor.pelvoto.mcs.main.delegate;

import androidx.fragment.app.FragmentManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityLifecycleImpl_MembersInjector
        implements MembersInjector<ActivityLifecycleImpl> {
    private final Provider<FragmentManager.FragmentLifecycleCallbacks>
            mFragmentLifecycleProvider;

    public ActivityLifecycleImpl_MembersInjector(
            Provider<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycleProvider) {
        this.mFragmentLifecycleProvider = mFragmentLifecycleProvider;
    }

    public static MembersInjector<ActivityLifecycleImpl> create(
            Provider<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycleProvider) {
        return new ActivityLifecycleImpl_MembersInjector(mFragmentLifecycleProvider);
    }

    @Override
    public void injectMembers(ActivityLifecycleImpl instance) {
        // Every call wraps the provider in a new DoubleCheck Lazy, so separate injections do not
        // share the resolved callbacks.
        injectMFragmentLifecycle(instance, DoubleCheck.lazy(mFragmentLifecycleProvider));
    }

    /**
     * Writes the field directly. This works because the field is package-private and this class is
     * in the same package.
     */
    public static void injectMFragmentLifecycle(
            ActivityLifecycleImpl instance,
            Lazy<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycle) {
        instance.mFragmentLifecycle = mFragmentLifecycle;
    }
}
