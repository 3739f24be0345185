/*
 * Fills a GiftListActivity's injected fields from four providers. The presenter and the UI-thread
 * Observable are set through BaseActivity_MembersInjector's helpers, while mAdapter and mWrapper
 * are assigned directly on the instance.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.kit.rv.HeaderAndFooterWrapper;
import com.zendenor.pelvoto.mcs.ui.user.adapter.GiftListAdapter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class GiftListActivity_MembersInjector implements MembersInjector<GiftListActivity> {
	private final Provider<UserContract.GiftListPresenter> mPresenterProvider;
	private final Provider<Observable> mUiThreadObsProvider;
	private final Provider<GiftListAdapter> mAdapterProvider;
	private final Provider<HeaderAndFooterWrapper> mWrapperProvider;

	public GiftListActivity_MembersInjector(
			Provider<UserContract.GiftListPresenter> mPresenterProvider,
			Provider<Observable> mUiThreadObsProvider,
			Provider<GiftListAdapter> mAdapterProvider,
			Provider<HeaderAndFooterWrapper> mWrapperProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.mUiThreadObsProvider = mUiThreadObsProvider;
		this.mAdapterProvider = mAdapterProvider;
		this.mWrapperProvider = mWrapperProvider;
	}

	/**
	 * Same as calling the constructor; it keeps each provider for later injectMembers calls.
	 */
	public static MembersInjector<GiftListActivity> create(
			Provider<UserContract.GiftListPresenter> mPresenterProvider,
			Provider<Observable> mUiThreadObsProvider,
			Provider<GiftListAdapter> mAdapterProvider,
			Provider<HeaderAndFooterWrapper> mWrapperProvider) {
		return new GiftListActivity_MembersInjector(
				mPresenterProvider, mUiThreadObsProvider, mAdapterProvider, mWrapperProvider);
	}

	@Override
	public void injectMembers(GiftListActivity instance) {
		// Each provider's get() is called once per injectMembers call, in this order: presenter,
		// Observable, adapter, wrapper. Whether a call returns a shared or a fresh object depends
		// on the provider.
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
		BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
		instance.mAdapter = mAdapterProvider.get();
		instance.mWrapper = mWrapperProvider.get();
	}

	/**
	 * Sets only mAdapter and leaves the other injected fields untouched; injectMWrapper below does
	 * the same for mWrapper.
	 */
	public static void injectMAdapter(GiftListActivity instance, GiftListAdapter mAdapter) {
		instance.mAdapter = mAdapter;
	}

	public static void injectMWrapper(GiftListActivity instance, HeaderAndFooterWrapper mWrapper) {
		instance.mWrapper = mWrapper;
	}
}
