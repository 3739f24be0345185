/*
 * Dagger members injector for RefreshFragment. It holds providers for the presenter and the
 * UI-thread Observable. On injectMembers it takes one value from each and passes it to the
 * BaseFragment injector's static setters, because both fields are declared on the base class.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import com.zendenor.pelvoto.mcs.mvp.IPresenter;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RefreshFragment_MembersInjector<P extends IPresenter, T> implements MembersInjector<RefreshFragment<P, T>> {
    private final Provider<P> mPresenterProvider;
    private final Provider<Observable> mUiThreadObsProvider;

    public RefreshFragment_MembersInjector(Provider<P> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mUiThreadObsProvider = mUiThreadObsProvider;
    }

    /**
     * Static factory that returns a new injector around the two given providers.
     */
    public static <P extends IPresenter, T> MembersInjector<RefreshFragment<P, T>> create(Provider<P> presenter, Provider<Observable> uiThreadObs) {
        return new RefreshFragment_MembersInjector<>(presenter, uiThreadObs);
    }

    @Override
    public void injectMembers(RefreshFragment<P, T> refreshFragment) {
        // The presenter is set before the observable, with one provider get per injectMembers
        // call.
        BaseFragment_MembersInjector.injectMPresenter(refreshFragment, mPresenterProvider.get());
        BaseFragment_MembersInjector.injectMUiThreadObs(refreshFragment, mUiThreadObsProvider.get());
    }
}
