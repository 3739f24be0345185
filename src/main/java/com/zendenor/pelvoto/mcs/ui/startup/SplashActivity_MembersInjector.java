/*
 * Dagger members injector for SplashActivity. It holds one Provider per injected field, and
 * injectMembers takes a value from each one and writes it into the activity. The presenter and the
 * UI-thread observable go through BaseActivity's static injectors, because those fields live on
 * the base class. The agreement dialog is assigned directly to mLaunchAgreementDialog. Each
 * provider's get runs once per injectMembers call, so the component's scoping decides whether two
 * activities share an instance.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Injects SplashActivity: BaseActivity's presenter and UI-thread observable, then the launch
 * agreement dialog.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
	private final Provider<StartupContract.SplashPresenter> mPresenterProvider;

	private final Provider<Observable> mUiThreadObsProvider;

	private final Provider<SimpleUiDialog> mLaunchAgreementDialogProvider;

	public SplashActivity_MembersInjector(
			Provider<StartupContract.SplashPresenter> mPresenterProvider, Provider<Observable> mUiThreadObsProvider,
			Provider<SimpleUiDialog> mLaunchAgreementDialogProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.mUiThreadObsProvider = mUiThreadObsProvider;
		this.mLaunchAgreementDialogProvider = mLaunchAgreementDialogProvider;
	}

	public static MembersInjector<SplashActivity> create(
			Provider<StartupContract.SplashPresenter> mPresenterProvider, Provider<Observable> mUiThreadObsProvider,
			Provider<SimpleUiDialog> mLaunchAgreementDialogProvider) {
		return new SplashActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider, mLaunchAgreementDialogProvider);
	}

	@Override
	public void injectMembers(SplashActivity instance) {
		// The base-class fields are filled first, then this class's own field.
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
		BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
		injectMLaunchAgreementDialog(instance, mLaunchAgreementDialogProvider.get());
	}

	/**
	 * Assigns the field directly, so mLaunchAgreementDialog must stay non-private and this class
	 * must stay in the activity's package.
	 */
	public static void injectMLaunchAgreementDialog(SplashActivity instance, SimpleUiDialog mLaunchAgreementDialog) {
		instance.mLaunchAgreementDialog = mLaunchAgreementDialog;
	}
}
