/*
 * Builds a general dialog from a SimpleUiDialogView inside a CenterDialog, with an optional title,
 * content text, child view and two buttons. The constructor calls the overridable init, which
 * creates the view and binds this object with ButterKnife so button clicks reach onCLick. init
 * also makes the dialog cancelable, sets a max height ratio of 0.75 and registers this as the
 * listener. Setters write to the view and return this; they do nothing when init failed and
 * mDialog is null. Clicks on the two buttons go to the stored Callback, and clickDismiss supplies
 * one that closes the dialog on either button.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.BaseDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.CenterDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogParams;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogView;
import com.zendenor.pelvoto.mcs.util.AppUtil;

@SuppressWarnings("unused")
public class SimpleUiDialog implements DialogParams.DialogListener, DialogCommand {

    protected FragmentActivity mActivity;
    protected FragmentManager mFragmentManager;
    protected CenterDialog mDialog;
    protected Callback mCallback;

    protected SimpleUiDialogView mContentView;

    /**
     * Returns a new Callback on each call. Its confirm and cancel both dismiss the dialog, and its
     * onPostShow does nothing.
     */
    public static Callback clickDismiss() {
        return new Callback() {
            @Override
            public void clickConfirm(View v, @NonNull DialogCommand dialog) {
                dialog.dismiss();
            }

            @Override
            public void clickCancel(View v, @NonNull DialogCommand dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPostShow(
                    int contentContainerHeight,
                    @NonNull DialogCommand dialog) {
            }

        };
    }

    public SimpleUiDialog(FragmentActivity activity) {
        init(activity, activity.getSupportFragmentManager());
    }

    public SimpleUiDialog(FragmentActivity activity, FragmentManager fm) {
        init(activity, fm);
    }

    /**
     * Runs from the constructor, so a subclass override executes before that subclass's own field
     * initializers. Returns false and sets no fields when the activity check fails or fm is null.
     */
    protected boolean init(FragmentActivity activity, FragmentManager fm) {
        if (!AppUtil.checkActivityState(activity) || fm == null)
            return false;

        this.mActivity = activity;
        this.mFragmentManager = fm;

        mContentView = new SimpleUiDialogView(mActivity);

        ButterKnife.bind(this, mContentView);
        mDialog = CenterDialog.get(this, mContentView);
        mDialog.getParamsBuilder()
                .setUseDefCircle(true)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setMaxHeightRatio(0.75f)
                .setDialogListener(this);
        return true;
    }

    public SimpleUiDialog setTitle(String title) {
        if (mDialog == null) {
            return this;
        }
        mContentView.setTitle(title);
        return this;
    }

    public SimpleUiDialog setContent(String content, int gravity) {
        if (mDialog == null) {
            return this;
        }
        mContentView.setContent(content, gravity);
        return this;
    }

    public SimpleUiDialog setContent(String content) {
        // Defaults to horizontal centering; EditTextDialog overrides only this one-argument form.
        setContent(content, Gravity.CENTER_HORIZONTAL);
        return this;
    }

    /**
     * A null view is ignored. A view that implements DialogView is also handed this dialog through
     * setDialog.
     */
    public SimpleUiDialog setChildView(View view) {
        if (mDialog == null || view == null) {
            return this;
        }
        mContentView.setChildView(view);
        if ((view instanceof DialogView)) {
            ((DialogView) view).setDialog(this);
        }
        return this;
    }

    public SimpleUiDialog setPositiveBtn(String text) {
        if (mDialog == null) {
            return this;
        }
        mContentView.setPositiveBtn(text);
        return this;
    }

    public SimpleUiDialog setNegativeBtn(String text) {
        if (mDialog == null) {
            return this;
        }
        mContentView.setNegativeBtn(text);
        return this;
    }

    /**
     * Sets back-press cancelling and outside-touch cancelling to the same value.
     */
    public SimpleUiDialog setCancelable(boolean cancelable) {
        if (mDialog == null) {
            return this;
        }
        mDialog.getParamsBuilder()
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * A null callback is stored as given, after which onCLick ignores both buttons.
     */
    public SimpleUiDialog setCallback(Callback callback) {
        if (mDialog == null) {
            return this;
        }
        mCallback = callback;
        return this;
    }

    /**
     * Returns null when init failed, so callers must check before chaining.
     */
    public DialogParams.Builder getDialogBuilder() {
        if (mDialog == null) {
            return null;
        }
        return mDialog.getParamsBuilder();
    }

    @Override
    public void show() {
        if (mDialog == null) {
            return;
        }
        mDialog.show(mFragmentManager, this.getClass().getSimpleName());
    }

    @Override
    public void dismiss() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
    }

    /**
     * ButterKnife wires both button ids to this method during init; a subclass that overrides it
     * receives the clicks instead.
     */
    @OnClick({R.id.bt_negative, R.id.bt_positive})
    public void onCLick(View view) {
        if (mCallback == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_negative:
                mCallback.clickCancel(view, this);
                break;
            case R.id.bt_positive:
                mCallback.clickConfirm(view, this);
                break;
            default:
                break;
        }
    }

    public interface Callback {
        void clickConfirm(View v, @NonNull DialogCommand dialog);

        void clickCancel(View v, @NonNull DialogCommand dialog);

        void onPostShow(int contentContainerHeight,
                        @NonNull DialogCommand dialog);
    }

    /**
     * Null when the view is missing or the button is not visible.
     */
    @Nullable
    public Button getPositiveBtn() {
        if (mContentView == null) {
            return null;
        }
        return mContentView.getPositiveBtn();
    }

    @Nullable
    public Button getNegativeBtn() {
        if (mContentView == null) {
            return null;
        }
        return mContentView.getNegativeBtn();
    }

    /**
     * Empty hooks for the listener registered in init.
     */
    @Override
    public void onDialogShow(BaseDialog dialog) {
    }

    @Override
    public void onDialogDismiss(BaseDialog dialog) {
    }
}
