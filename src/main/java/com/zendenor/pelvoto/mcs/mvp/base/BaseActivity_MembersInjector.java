/*
 * Dagger members injector that fills a BaseActivity's presenter and UI-thread observable from two
 * providers. injectMembers takes one value from each provider per call and assigns the presenter
 * before the observable. The static inject methods write the protected fields directly, which
 * works because they share the package, and they can also be called on their own.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import com.zendenor.pelvoto.mcs.mvp.IPresenter;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseActivity<P>> {
    private final Provider<P> mPresenterProvider;
    private final Provider<Observable> mUiThreadObsProvider;

    public BaseActivity_MembersInjector(Provider<P> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mUiThreadObsProvider = mUiThreadObsProvider;
    }

    /**
     * Factory used by the generated component; it keeps the two providers for later injectMembers
     * calls.
     */
    public static <P extends IPresenter> MembersInjector<BaseActivity<P>> create(Provider<P> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) {
        return new BaseActivity_MembersInjector<P>(mPresenterProvider, mUiThreadObsProvider);
    }

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        injectMPresenter(instance, mPresenterProvider.get());
        injectMUiThreadObs(instance, mUiThreadObsProvider.get());
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static <P extends IPresenter> void injectMUiThreadObs(BaseActivity<P> instance, Observable mUiThreadObs) {
        instance.mUiThreadObs = mUiThreadObs;
    }
}
