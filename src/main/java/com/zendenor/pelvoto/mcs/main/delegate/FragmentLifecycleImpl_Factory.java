/*
 * Supplies FragmentLifecycleImpl for Dagger through a single stateless factory object that every
 * create() call shares.
 */
package com.zendenor.pelvoto.mcs.main.delegate;

import dagger.internal.Factory;

public final class FragmentLifecycleImpl_Factory implements Factory<FragmentLifecycleImpl> {
    private static final FragmentLifecycleImpl_Factory INSTANCE =
            new FragmentLifecycleImpl_Factory();

    @Override
    public FragmentLifecycleImpl get() {
        // Returns a new instance on each call; there are no fields to inject.
        return new FragmentLifecycleImpl();
    }

    public static FragmentLifecycleImpl_Factory create() {
        return INSTANCE;
    }

    public static FragmentLifecycleImpl newFragmentLifecycleImpl() {
        return new FragmentLifecycleImpl();
    }
}
