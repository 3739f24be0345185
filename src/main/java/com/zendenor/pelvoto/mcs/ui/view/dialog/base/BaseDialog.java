/*
 * A DialogFragment base in which each subclass supplies one content view and one DialogParams.
 * onCreate reads both once, falling back to default params when none are given, and sets the
 * view's background. onStart applies the cancel, window, size and keyboard settings and then tells
 * the listener the dialog is shown. onCreateView hands back the same view every time, and
 * onDismiss detaches it so a later show can attach it again. show and dismiss skip or tolerate a
 * saved fragment state instead of throwing.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;

public abstract class BaseDialog extends DialogFragment {
    private View mContentView;
    private DialogParams mParams;

    /*==============================
     * dialog生命周期管理 ↓↓↓
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With theme 0, the style only removes the title bar and keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);

        mParams = getParams();
        if (mParams == null) {
            mParams = DialogParams.createDefault();
        }

        mContentView = getContentView();
        if (mContentView != null) {
            // The default rounded background takes priority. A background color is a resource id,
            // and 0 means no color is set.
            if (mParams.isUseDefCircle()) {
                Drawable drawable = new DialogCircleDrawable(getResources().getColor(R.color.app_bg_gray),
                        getResources().getDimensionPixelSize(R.dimen.glo_corner_radius_XXL));
                mContentView.setBackground(drawable);
            } else if (mParams.getBackgroundColor() > 0) {
                mContentView.setBackgroundColor(getResources().getColor(mParams.getBackgroundColor()));
            }
        }
    }

    @Override
    public void onStart() {
        // The fragment-level flag is set first, so the per-dialog values from params below decide
        // the actual behavior.
        setCancelable(true);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(mParams.isCancelable());
            dialog.setCanceledOnTouchOutside(mParams.isCanceledOnTouchOutside());

            Window window = dialog.getWindow();
            if (window != null) {
                if (mParams.getWindowAnimStyle() > 0){
                    window.setWindowAnimations(mParams.getWindowAnimStyle());
                }
                // A transparent window lets the content view's own rounded background show at the
                // corners.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(mParams.getGravity());
                if (mParams.isHasKeyBoard()) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }

                WindowManager.LayoutParams attributes = window.getAttributes();
                if (mParams.isMatchWidth()) {
                    attributes.width = ScreenUtil.widthPixels;
                } else {
                    attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                }
                // The check is posted so it runs after the view is measured. For example, with a
                // ratio of 0.6 and heightPixels of 2000, the cap is 1200: content measured at 1500
                // is cut to 1200, and content at 900 is left as it is. A ratio of 0 skips the cap.
                if (mParams.getMaxHeightRatio() > 0 && mContentView != null) {
                    mContentView.post(new Runnable() {
                        @Override
                        public void run() {
                            int maxHeight = (int) (ScreenUtil.heightPixels * mParams.getMaxHeightRatio());
                            if (mContentView.getMeasuredHeight() > maxHeight) {
                                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                                params.height = maxHeight;
                                mContentView.setLayoutParams(params);
                            }
                        }
                    });
                }
            }
        }
        // super.onStart is what actually shows the dialog window.
        super.onStart();

        // 非回调区域，要放在super.onStart()后面调用
        if (mParams.getListener() != null) {
            mParams.getListener().onDialogShow(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns null rather than a view that still has a parent, since adding such a view would
        // throw.
        if (mContentView != null && mContentView.getParent() != null) {
            return null;
        }
        return mContentView;
    }

    /*==============================
     * show、dismiss ↓↓↓
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // After the state is saved, committing a transaction would throw, so show silently does
        // nothing.
        if (manager.isStateSaved()) {
            return;
        }

        FragmentTransaction transaction = manager.beginTransaction();
        // An instance that is already added is removed synchronously, so super.show can add it
        // again without an already-added error.
        if (isAdded()) {
            transaction.remove(this).commitNowAllowingStateLoss();
        }

        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss variant, so dismissing after
        // onSaveInstanceState does not throw.
        dismissAllowingStateLoss();
    }

    /**
     * 只要dialog dismiss，就会自动回调，可以统一在这里进行销毁操作
     *
     * @param dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // 避免“The specified child already has a parent”
        if (mContentView != null && mContentView.getParent() != null) {
            // A failed removal is only logged, so the listener below is still notified.
            try {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mParams.getListener() != null) {
            mParams.getListener().onDialogDismiss(this);
        }
    }

    /**
     * 彻底移除dialog，非回调区域
     */
    public void remove() {
        // The manager is null when the fragment is not attached, and then nothing happens.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null){
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(this);
        // The removal is recorded on the back stack, so popping it restores the fragment.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called once in onCreate, and the returned view is reused on every show.
     */
    abstract View getContentView();

    abstract DialogParams getParams();
}
