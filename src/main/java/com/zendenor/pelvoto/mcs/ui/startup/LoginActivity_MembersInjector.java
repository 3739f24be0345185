/*
 * Dagger injector that fills a LoginActivity's presenter and UI-thread Observable from two
 * providers. The actual field writes are delegated to BaseActivity_MembersInjector.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
	private final Provider<StartupContract.LoginPresenter> mPresenterProvider;
	
	private final Provider<Observable> mUiThreadObsProvider;
	
	public LoginActivity_MembersInjector(
			Provider<StartupContract.LoginPresenter> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.mUiThreadObsProvider = mUiThreadObsProvider;
	}
	
	/**
	 * Static factory with the same arguments as the constructor.
	 */
	public static MembersInjector<LoginActivity> create(
			Provider<StartupContract.LoginPresenter> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) {
		return new LoginActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
	}
	
	@Override
	public void injectMembers(LoginActivity instance) {
		// Each injection calls get on both providers, so the providers' scoping decides whether
		// activities share one presenter or each receives its own.
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
		BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
	}
}
