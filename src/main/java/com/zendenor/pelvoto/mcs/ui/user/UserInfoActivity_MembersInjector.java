/*
 * Fills UserInfoActivity's four injected fields from providers. The contract-typed presenter and
 * the UI-thread observable go through BaseActivity_MembersInjector, then the concrete presenter
 * and the edit dialog go through this class's static setters. The two presenter providers are
 * separate, so mPresenter and presenter come from separate get() calls.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.presenter.UserInfoPresenter;
import com.zendenor.pelvoto.mcs.ui.view.dialog.EditTextDialog;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector
        implements MembersInjector<UserInfoActivity> {
    private final Provider<UserContract.UserInfoPresenter> mPresenterProvider;

    private final Provider<Observable> mUiThreadObsProvider;

    /**
     * Typed as the concrete UserInfoPresenter, unlike the contract-typed provider above. It fills
     * the activity's presenter field.
     */
    private final Provider<UserInfoPresenter> presenterProvider;

    private final Provider<EditTextDialog> editTextDialogProvider;

    public UserInfoActivity_MembersInjector(
            Provider<UserContract.UserInfoPresenter> mPresenterProvider,
            Provider<Observable> mUiThreadObsProvider,
            Provider<UserInfoPresenter> presenterProvider,
            Provider<EditTextDialog> editTextDialogProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mUiThreadObsProvider = mUiThreadObsProvider;
        this.presenterProvider = presenterProvider;
        this.editTextDialogProvider = editTextDialogProvider;
    }

    public static MembersInjector<UserInfoActivity> create(
            Provider<UserContract.UserInfoPresenter> mPresenterProvider,
            Provider<Observable> mUiThreadObsProvider,
            Provider<UserInfoPresenter> presenterProvider,
            Provider<EditTextDialog> editTextDialogProvider) {
        return new UserInfoActivity_MembersInjector(
                mPresenterProvider, mUiThreadObsProvider, presenterProvider, editTextDialogProvider);
    }

    @Override
    public void injectMembers(UserInfoActivity instance) {
        // Base fields are set first, then subclass fields. Each provider's get() is called once
        // per injectMembers call.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectEditTextDialog(instance, editTextDialogProvider.get());
    }

    /**
     * Both setters write fields directly, so the activity's presenter and editTextDialog fields
     * must stay non-private.
     */
    public static void injectPresenter(UserInfoActivity instance, UserInfoPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectEditTextDialog(UserInfoActivity instance, EditTextDialog editTextDialog) {
        instance.editTextDialog = editTextDialog;
    }
}
