/*
 * Applies per-fragment setup through the FragmentManager callbacks that ActivityLifecycleImpl
 * registers. On creation, an IFragment is registered with EventBus if it asks for it and is then
 * injected from the application component. On destruction, it is unregistered and its presenter
 * destroyed.
 */
package com.zendenor.pelvoto.mcs.main.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zendenor.pelvoto.mcs.main.BaseApplication;
import com.zendenor.pelvoto.mcs.mvp.IFragment;
import com.zendenor.pelvoto.mcs.mvp.IView;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.simple.eventbus.EventBus;

/**
 * 管理{@link Fragment}生命周期
 */
@Singleton
public class FragmentLifecycleImpl extends FragmentManager.FragmentLifecycleCallbacks {
    @Inject
    public FragmentLifecycleImpl() {
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
        if (f instanceof IFragment) {
            IFragment iFragment = (IFragment) f;
            // Unlike the activity path, registration here needs only useEventBus(), not IView as
            // well.
            if (iFragment.useEventBus()) {
                EventBus.getDefault().register(iFragment);
            }
            iFragment.setupActivityComponent(BaseApplication.getInstance().getAppComponent());
        }
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        if (f instanceof IFragment && ((IFragment) f).useEventBus()) { //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(f);
        }

        if (f instanceof IView) {
            IView iView = (IView) f;
            // Presenter teardown applies to any IView fragment, even one that is not an IFragment.
            if (iView.getPresenter() != null) {
                iView.getPresenter().onDestroy();
            }
        }
    }
}
