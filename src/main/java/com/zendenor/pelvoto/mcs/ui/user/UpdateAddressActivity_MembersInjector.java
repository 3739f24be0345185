/*
 * Fills an UpdateAddressActivity's injected fields from three providers. The presenter and the
 * UI-thread observable go through BaseActivity_MembersInjector's static setters, and the region
 * dialog goes through this class's own setter. create and the constructor only store the
 * providers. No value is fetched until injectMembers runs.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SelectRegionDialog;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class UpdateAddressActivity_MembersInjector
        implements MembersInjector<UpdateAddressActivity> {
    private final Provider<UserContract.UpdateAddressPresenter> mPresenterProvider;

    private final Provider<Observable> mUiThreadObsProvider;

    private final Provider<SelectRegionDialog> selectRegionDialogProvider;

    public UpdateAddressActivity_MembersInjector(
            Provider<UserContract.UpdateAddressPresenter> mPresenterProvider,
            Provider<Observable> mUiThreadObsProvider,
            Provider<SelectRegionDialog> selectRegionDialogProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mUiThreadObsProvider = mUiThreadObsProvider;
        this.selectRegionDialogProvider = selectRegionDialogProvider;
    }

    public static MembersInjector<UpdateAddressActivity> create(
            Provider<UserContract.UpdateAddressPresenter> mPresenterProvider,
            Provider<Observable> mUiThreadObsProvider,
            Provider<SelectRegionDialog> selectRegionDialogProvider) {
        return new UpdateAddressActivity_MembersInjector(
                mPresenterProvider, mUiThreadObsProvider, selectRegionDialogProvider);
    }

    @Override
    public void injectMembers(UpdateAddressActivity instance) {
        // Each call takes a value from every provider via get(), and whether that is a new object
        // depends on the provider's binding. Base fields are set before the subclass field.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
        injectSelectRegionDialog(instance, selectRegionDialogProvider.get());
    }

    public static void injectSelectRegionDialog(
            UpdateAddressActivity instance, SelectRegionDialog selectRegionDialog) {
        // A direct field write, so the activity's selectRegionDialog must stay non-private for
        // this to compile.
        instance.selectRegionDialog = selectRegionDialog;
    }
}
