/*
 * Sets a PageListActivity's presenter and UI-thread Observable through
 * BaseActivity_MembersInjector's static setters, since both fields are set as BaseActivity
 * members. The item type T plays no part in injection.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import com.zendenor.pelvoto.mcs.mvp.IPresenter;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PageListActivity_MembersInjector<P extends IPresenter, T>
		implements MembersInjector<PageListActivity<P, T>> {
	private final Provider<P> mPresenterProvider;

	private final Provider<Observable> mUiThreadObsProvider;

	public PageListActivity_MembersInjector(
			Provider<P> mPresenterProvider,
			Provider<Observable> mUiThreadObsProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.mUiThreadObsProvider = mUiThreadObsProvider;
	}

	/**
	 * Static factory equal to the constructor, with P and T inferred at the call site.
	 */
	public static <P extends IPresenter, T> MembersInjector<PageListActivity<P, T>> create(
			Provider<P> mPresenterProvider,
			Provider<Observable> mUiThreadObsProvider) {
		return new PageListActivity_MembersInjector<P, T>(
				mPresenterProvider, mUiThreadObsProvider);
	}

	@Override
	public void injectMembers(PageListActivity<P, T> instance) {
		// Each injectMembers call takes a value from each Provider, the presenter first and then
		// the observable.
		BaseActivity_MembersInjector.injectMPresenter(
				instance, mPresenterProvider.get());
		BaseActivity_MembersInjector.injectMUiThreadObs(
				instance, mUiThreadObsProvider.get());
	}
}
