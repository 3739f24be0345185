/*
 * Provides UI helpers: a permission requester tied to a view's activity, and an Observable used to
 * move work onto the Android main thread.
 */
package com.zendenor.pelvoto.mcs.main.di.module;

import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity;
import com.zendenor.pelvoto.mcs.util.AppUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Singleton;

@Module
public class UIModule {

    @ActivityScope
    @Singleton
    RxPermissions provideRxPermissions(IView iView) {
        BaseActivity baseActivity = iView.getBaseActivity();
        // When the activity check fails this returns null, so callers must handle a missing
        // RxPermissions.
        if (AppUtil.checkActivityState(baseActivity)) {
            return new RxPermissions(baseActivity);
        }
        return null;
    }


    @Provides
    Observable provideUiThreadObs() {
        // Emits the single value 0 and delivers it, and its completion, on the main-thread
        // scheduler.
        return Observable.just(0).observeOn(AndroidSchedulers.mainThread());
    }
}
