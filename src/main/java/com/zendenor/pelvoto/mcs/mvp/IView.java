/*
 * Contract every view offers its presenter. It gives access to the host activity, its intent and
 * the fragment arguments, and toggles the loading, empty, failed and not-found state views. It
 * also sets header and title text, routes by path, and shows dialogs and toasts.
 */
package com.zendenor.pelvoto.mcs.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity;
import com.zendenor.pelvoto.mcs.ui.kit.state.EmptyDataView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;

public interface IView {

    boolean isFragment();

    Intent getActivityIntent();

    Bundle getFragmentArgs();

    BaseActivity getBaseActivity();

    /**
     * Runs the task once, after delayMillis milliseconds.
     */
    void postDelayed(Runnable task, long delayMillis);

    void initView();

    <T extends IPresenter> T getPresenter();


    void fullScreen(boolean fullScreen);

    void showUIHeader(boolean show);


    /**
     * Each state-view method takes show to display or hide that view; the overloads add a message,
     * given either as a string resource id or as plain text.
     */
    void emptyView(boolean show);

    void emptyView(boolean show, @StringRes int messageResId);

    void emptyView(boolean show, String message);

    /**
     * This overload can also show an action button with the given text and reports taps through
     * clickListener.
     */
    void emptyView(boolean show, String message, boolean showButton, String buttonText, EmptyDataView.ClickListener clickListener);

    void failedView(boolean show);

    void failedView(boolean show, @StringRes int messageResId);

    void failedView(boolean show, String message);

    void loadingView(boolean show);

    void loadingView(boolean show, @StringRes int messageResId);

    void loadingView(boolean show, String message);

    void notFoundView(boolean show);

    void userUnavailable(String message, @StringRes int btnText);


    void setSearchHint(@StringRes int resId, String content);

    void setTitleText(@StringRes int resId, String content);


    void routing(String path, Intent extras, boolean requestLogin);

    void routingForResult(String path, Intent extras, int requestCode);

    void setActivityResult(int resultCode, Intent data);

    void finishActivity();


    void showSimpleDialog(String title, String content, String okContent, String cancelContent, boolean finish, boolean outsideCancel, @Nullable SimpleUiDialog.Callback callback);

    void showSingleKeyDialog(String title, String content, String singleKeyContent, SimpleUiDialog.Callback callback);

    void showDoubleKeyDialog(String title, String content, String leftKeyContent, String rightKeyContent, SimpleUiDialog.Callback callback);


    /**
     * The toast overloads take either a string resource id or the text itself.
     */
    void showToast(@StringRes int msgResId);

    void showToast(String msg);

    void showToastLong(@StringRes int msgResId);

    void showToastLong(String msg);

}
