/*
 * Shows, hides and queries the soft keyboard through the InputMethodManager of a view or context.
 * It also watches layout changes of an activity view to infer when the keyboard opens or closes.
 * The static isShowed flag is shared by every listener registered through setOnActionListener and
 * is reset on each registration.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;

public class KeyboardUtil {
    /**
     * Set once the keyboard has been seen open, so down is reported only after an up.
     */
    private static boolean isShowed;

    /**
     * 只能在焦点(视图、获取焦点的时机)后调用，否则不起作用
     */
    public static void show(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case nothing is shown.
        if (manager != null)
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void delayShow(final EditText editText, long... delay) {
        // Defaults to 300 ms when no delay is given; only the first value is used.
        long time = delay.length > 0 ? delay[0] : 300;
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Focus is requested first because showSoftInput acts on the focused view.
                editText.requestFocus();
                show(editText);
            }
        }, time);
    }

    public static boolean hide(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns false when no manager is available or the keyboard was not hidden.
        return manager != null && manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * KeyboardUtil.isActive(searchEditText);
     * KeyboardUtil.isActive(getContext());
     */
    public static boolean isActive(EditText view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return manager != null && manager.isActive(view);
    }

    public static boolean isActive(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return manager != null && manager.isActive();
    }

    /**
     * 在 onCreate() 或者 onAttachedToWindow() 中使用
     *
     * @param activity 不为空
     * @param view     不为空
     * @param listener 不为空
     */
    public static void setOnActionListener(final Activity activity, final View view, final OnActionListener listener) {
        if (activity == null || view == null || listener == null) {
            return;
        }
        // Reset so that down is not reported before the newly registered view has seen the
        // keyboard open.
        isShowed = false;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                int screenHeight = view.getRootView().getHeight();//这个高度不管有否高底导航栏，显示与否，都包含了
                // Subtracting the visible frame height from the root view height gives the height
                // that is covered.
                int heightDifference = screenHeight - (rect.bottom - rect.top);//rect.top代表状态栏高
                // Example: root 2000 px and visible frame 0 to 1200 give a difference of 800. With
                // bars of 48 + 120 = 168, 800 exceeds 168, so the keyboard counts as open.
                boolean isKeyboardShowing = heightDifference > ScreenUtil.getNavigationBarHeight(activity) + ScreenUtil.getStatusBarHeight(activity);//除去高底导航栏及状态栏的高度即为键盘高度
                if (isKeyboardShowing) {
                    isShowed = true;
                    listener.up();
                } else if (isShowed) {
                    listener.down();
                }
            }
        });
    }

    public interface OnActionListener {
        void up();

        void down();
    }
}
