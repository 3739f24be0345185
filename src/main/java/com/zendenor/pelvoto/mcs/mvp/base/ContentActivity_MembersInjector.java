/*
 * Sets a ContentActivity's presenter and UI-thread Observable by calling
 * BaseActivity_MembersInjector's static setters, since both fields are set as BaseActivity
 * members.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import com.zendenor.pelvoto.mcs.mvp.IPresenter;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ContentActivity_MembersInjector<P extends IPresenter>
		implements MembersInjector<ContentActivity<P>> {
	private final Provider<P> mPresenterProvider;

	private final Provider<Observable> mUiThreadObsProvider;

	public ContentActivity_MembersInjector(
			Provider<P> mPresenterProvider,
			Provider<Observable> mUiThreadObsProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.mUiThreadObsProvider = mUiThreadObsProvider;
	}

	/**
	 * Static factory equal to the constructor, with the type argument P inferred from the
	 * providers.
	 */
	public static <P extends IPresenter> MembersInjector<ContentActivity<P>> create(
			Provider<P> mPresenterProvider,
			Provider<Observable> mUiThreadObsProvider) {
		return new ContentActivity_MembersInjector<P>(
				mPresenterProvider, mUiThreadObsProvider);
	}

	@Override
	public void injectMembers(ContentActivity<P> instance) {
		// Each injectMembers call takes a value from each Provider, the presenter first and then
		// the observable.
		BaseActivity_MembersInjector.injectMPresenter(
				instance, mPresenterProvider.get());
		BaseActivity_MembersInjector.injectMUiThreadObs(
				instance, mUiThreadObsProvider.get());
	}
}
