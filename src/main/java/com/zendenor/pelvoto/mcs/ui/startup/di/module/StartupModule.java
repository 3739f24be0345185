/*
 * Binds the startup screen's contract interfaces to their concrete model and presenter classes and
 * builds the launch agreement dialog, all in activity scope. The provider methods that return
 * their argument unchanged only map an injected class to its interface. The dialog provider reads
 * a callback field that the owner sets through setUserAgreementDialogCallback, so that setter has
 * to run before the dialog is first requested.
 */
package com.zendenor.pelvoto.mcs.ui.startup.di.module;

import android.content.Context;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.startup.model.StartupModel;
import com.zendenor.pelvoto.mcs.ui.startup.presenter.LoginPresenter;
import com.zendenor.pelvoto.mcs.ui.startup.presenter.SplashPresenter;
import com.zendenor.pelvoto.mcs.ui.startup.view.LaunchAgreementDialogView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;

import dagger.Module;
import dagger.Provides;

/**
 * 启动模块
 *
 */
@Module
public class StartupModule {

    /**
     * Read only when the dialog is built, so assigning a new callback afterwards does not change a
     * dialog that already holds the old reference.
     */
    private StartupContract.SplashView.Callback mUserAgreementDialogCallback;

    @ActivityScope
    @Provides
    StartupContract.Model provideSplashModel(StartupModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    StartupContract.SplashPresenter provideSplashPresenter(SplashPresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    StartupContract.LoginPresenter provideLoginPresenter(LoginPresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    SimpleUiDialog provideLaunchAgreementDialog(StartupContract.SplashView view) {
        SimpleUiDialog dialog = new SimpleUiDialog(view.getBaseActivity());
        Context context = view.getBaseActivity();
        dialog.setTitle(context.getString(R.string.tips2));
        dialog.setPositiveBtn(context.getString(R.string.agree));
        dialog.setNegativeBtn(context.getString(R.string.exit_app));
        dialog.setCancelable(false);
        LaunchAgreementDialogView agreementDialogView = new LaunchAgreementDialogView(context);
        agreementDialogView.setCallback(mUserAgreementDialogCallback);
        dialog.setChildView(agreementDialogView);
        // The same callback goes to the child view and to the dialog, so the agreement view and
        // the two buttons report to one handler.
        dialog.setCallback(mUserAgreementDialogCallback);
        return dialog;
    }

    public void setUserAgreementDialogCallback(StartupContract.SplashView.Callback callback) {
        this.mUserAgreementDialogCallback = callback;
    }

}
