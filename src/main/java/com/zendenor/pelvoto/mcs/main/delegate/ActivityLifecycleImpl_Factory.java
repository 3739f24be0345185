/*
 * Builds ActivityLifecycleImpl for Dagger. get() creates an instance and fills its
 * mFragmentLifecycle field with a Lazy that wraps the provider, so the fragment callbacks are
 * fetched only when first needed.
 */
package com.zendenor.pelvoto.mcs.main.delegate;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifecycleImpl_Factory implements Factory<ActivityLifecycleImpl> {
    private final Provider<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycleProvider;

    public ActivityLifecycleImpl_Factory(
            Provider<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycleProvider) {
        this.mFragmentLifecycleProvider = mFragmentLifecycleProvider;
    }

    @Override
    public ActivityLifecycleImpl get() {
        // Each call to get() returns a new instance with its own Lazy.
        ActivityLifecycleImpl instance = new ActivityLifecycleImpl();
        ActivityLifecycleImpl_MembersInjector.injectMFragmentLifecycle(
                instance, DoubleCheck.lazy(mFragmentLifecycleProvider));
        return instance;
    }

    public static ActivityLifecycleImpl_Factory create(
            Provider<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycleProvider) {
        return new ActivityLifecycleImpl_Factory(mFragmentLifecycleProvider);
    }

    /**
     * Returns an instance without field injection, so mFragmentLifecycle stays null until it is
     * injected separately.
     */
    public static ActivityLifecycleImpl newActivityLifecycleImpl() {
        return new ActivityLifecycleImpl();
    }
}
