/*
 * Builds and shows AlertDialogs through a fluent wrapper around one static AlertDialog.Builder
 * shared by all instances, and manages one static ProgressDialog. init creates a new wrapper and
 * builder, the setters configure that builder and return the wrapper, and show builds the dialog.
 * init must therefore come before any setter, and a later init replaces the builder that earlier
 * wrappers write to. A separate path, setting, stores an already created dialog and its Window in
 * static fields so the window methods can adjust its size, gravity, animation and background
 * dimming.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.support.annotation.ArrayRes;
import android.support.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.lib.R;
import com.zendenor.pelvoto.mcs.lib.jLib.TextUtil;

import java.util.List;

public class DialogUtil {
    /**
     * Window of the dialog passed to setting. The window methods use it and do nothing while it is
     * null.
     */
    private static Window window;
    /**
     * Shared by every instance; each setter writes to whichever builder the last init call
     * created.
     */
    private static AlertDialog.Builder builder;
    /**
     * The dialog that show built on this instance.
     */
    private AlertDialog mDialog;
    /**
     * Dialog passed to setting; setBgAlpha registers its dismiss listener on it.
     */
    private static AlertDialog dialog;
    /**
     * The last instance made by init or setting, which setting returns again.
     */
    private static DialogUtil dialogUtil;
    /**
     * The single progress dialog, reused while it is showing.
     */
    private static ProgressDialog progressDialog;

    /**
     * These equal DialogInterface's button constants; the wrapped button listeners pass them as
     * which.
     */
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    public static final int NEUTRAL = DialogInterface.BUTTON_NEUTRAL;

    /**
     * Context from init. setEdit builds its views with it, so it is null on an instance made
     * through setting.
     */
    public Context context;

    /**
     * Private, so instances come only from init or setting.
     */
    private DialogUtil() {}

    /**
     * 只有圆圈的等待框
     *
     * @param context
     * @param catchErrors 是否捕获异常
     * @return
     */
    public static ProgressDialog showProDialog(Context context, boolean... catchErrors) {
        // Supplies a default wait hint.
        return showProDialog(context, "请稍候...", catchErrors);
    }

    /**
     * @param context
     * @param hint
     * @param catchErrors 是否捕获异常
     * @return
     */
    public static ProgressDialog showProDialog(Context context, String hint, boolean... catchErrors) {
        // A new dialog is created only when none is showing. Otherwise only the message of the
        // showing dialog changes, so repeated calls never stack dialogs.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(context);
            // A null or empty hint leaves the dialog with no message.
            if (hint != null && !hint.equals("")) {
                progressDialog.setMessage(hint);
            }
            // Not cancelable, so Back does not close it; it stays open until dismissProDialog.
            progressDialog.setCancelable(false);
            // catchErrors is optional varargs. Only a first value of true wraps show in a
            // try/catch, which prints and swallows any exception.
            if (catchErrors != null && catchErrors.length > 0 && catchErrors[0]) {
                try {
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                progressDialog.show();
            }
        } else {
            // Reached when a dialog is already showing; the context argument is ignored in this
            // case.
            progressDialog.setMessage(hint);
        }
        return progressDialog;
    }

    public static void setProDialog(String hint) {
        // Does nothing unless a progress dialog is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(hint);
        }
    }

    public static void dismissProDialog(boolean... catchErrors) {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Same optional flag rule as showProDialog: only a first value of true guards dismiss
            // with a try/catch.
            if (catchErrors != null && catchErrors.length > 0 && catchErrors[0]) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 构造类
     *
     * @param context 上下文
     * @return DialogUtil
     */
    public static DialogUtil init(Context context) {
        // Replaces the shared instance and builder, so settings made through an earlier wrapper
        // are discarded.
        dialogUtil = new DialogUtil();
        builder = new AlertDialog.Builder(context);
        dialogUtil.context = context;
        return dialogUtil;
    }

    public static DialogUtil init(Context context, @StyleRes int themeResId) {
        dialogUtil = new DialogUtil();
        // Same as init, except the builder uses the given theme resource.
        builder = new AlertDialog.Builder(context, themeResId);
        dialogUtil.context = context;
        return dialogUtil;
    }

    /**
     * 设置Title
     *
     * @param title 要设置的标题,null时无标题
     * @return DialogUtil
     */
    public DialogUtil setTitle(String title) {
        builder.setTitle(title);
        return this;
    }


    /**
     * 设置Message
     *
     * @param message 要设置的Message
     * @return DialogUtil
     */
    public DialogUtil setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public DialogUtil setInfo(String title, String message) {
        // Builder setters return the builder, so the title and message chain in one statement.
        builder.setTitle(title).setMessage(message);
        return this;
    }

    /**
     * 设置对话框中所有选项以及点击事件
     *
     * @param items    选项,空时不显示
     * @param listener 点击事件监听
     * @return DialogUtil
     */
    public DialogUtil setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    public DialogUtil setItems(@ArrayRes int itemsId, DialogInterface.OnClickListener listener) {
        builder.setItems(itemsId, listener);
        return this;
    }

    public DialogUtil setItems(List<String> items, DialogInterface.OnClickListener listener) {
        // Copies the list into an array, in order, because the builder takes an array; a null list
        // throws at size.
        String[] item = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            item[i] = items.get(i);
        }
        builder.setItems(item, listener);
        return this;
    }

    public DialogUtil setSingleChoiceItems(@ArrayRes int itemsId,int checkedItem, DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(itemsId,checkedItem, listener);
        return this;
    }
    public DialogUtil setSingleChoiceItems(CharSequence[] items,int checkedItem, DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(items,checkedItem, listener);
        return this;
    }
    public DialogUtil setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn,DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(cursor,checkedItem,labelColumn, listener);
        return this;
    }
    public DialogUtil setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(adapter,checkedItem, listener);
        return this;
    }
    public DialogUtil setMultiChoiceItems(@ArrayRes int itemsId,boolean[] checkedItems, final DialogInterface.OnMultiChoiceClickListener listener) {
        builder.setMultiChoiceItems(itemsId, checkedItems, listener);
        return this;
    }
    public DialogUtil setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,final DialogInterface.OnMultiChoiceClickListener listener) {
        builder.setMultiChoiceItems(items, checkedItems, listener);
        return this;
    }
    /**
     * Marker subtype, so callbacks declared with it match the setButton overloads that take it.
     */
    public interface OnClickListener extends DialogInterface.OnClickListener{}
    public DialogUtil setAdapter(ListAdapter adapter, final DialogInterface.OnClickListener listener) {
        builder.setAdapter(adapter, listener);
        return this;
    }

    public DialogUtil setMultiChoiceItems(Cursor cursor, String isCheckedColumn,String labelColumn, final DialogInterface.OnMultiChoiceClickListener listener) {
        builder.setMultiChoiceItems(cursor, isCheckedColumn,labelColumn, listener);
        return this;
    }


    /**
     * 设置view
     *
     * @param view 自定义view
     * @return DialogUtil
     */
    public DialogUtil setView(View view) {
        builder.setView(view);
        return this;
    }

    public DialogUtil setView(int layoutResId) {
        builder.setView(layoutResId);
        return this;
    }

    public interface OnEditListener {
        void onConfirm(String editedStr);

        void onCancel();
    }

    /**
     * EditText made by setEdit and read by show. show requests focus on it and opens the keyboard
     * after the dialog appears, then clears it.
     */
    private EditText searchEditText;

    public DialogUtil setEdit(String originText, OnEditListener listener) {
        // A maxLength of -1 means no length limit.
        return setEdit(originText, -1, "确定", "取消", listener);
    }

    public DialogUtil setEdit(String originText, int maxLength, OnEditListener listener) {
        return setEdit(originText, maxLength, "确定", "取消", listener);
    }

    public DialogUtil setEdit(String originText, int maxLength, String confirmText, String cancelText, OnEditListener listener) {
        EditText editText = new EditText(context);
        searchEditText = editText;
        editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);

        FrameLayout layout = new FrameLayout(context);
        // Side padding of 24 dp, for example 66 px at density 2.75, keeps the field inset from the
        // dialog edges.
        int padding = DensityUtil.dp2pxInt(context, 24);
        layout.setPadding(padding, 0, padding, 0);
        layout.addView(editText);
        editText.setText(originText);
        // Places the cursor after the existing text.
        editText.setSelection(editText.length());
        // The keyboard shows a search action. Pressing it confirms with the current text but does
        // not close the dialog.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (listener != null) {
                        listener.onConfirm(editText.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        // Only a value other than -1 installs a LengthFilter.
        if (maxLength != -1) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        // Confirm and cancel go through setButton, which reports POSITIVE or NEGATIVE; anything
        // other than POSITIVE is treated as cancel.
        return setView(layout)
                .setButton(confirmText, cancelText, new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == POSITIVE) {
                            if (listener != null) {
                                listener.onConfirm(editText.getText().toString());
                            }
                        } else {
                            if (listener != null) {
                                listener.onCancel();
                            }

                        }
                    }
                });
    }

    public DialogUtil setButton(final OnClickListener listener) {
        return setButton("确定", "取消", listener);
    }

    public DialogUtil setButton(String confirm, final OnClickListener listener) {
        // An empty confirm text falls back to the default confirm label.
        return setButton(TextUtil.isEmpty(confirm) ? "确定" : confirm, "取消", listener);
    }

    /**
     * 设置按钮
     *
     * @param postiveText  正面按钮
     * @param negativeText 反面按钮中
     * @param listener     点击事件监听
     * @return
     */
    public DialogUtil setButton(String postiveText, String negativeText, final OnClickListener listener) {
        // Labels that TextUtil.isEmpty reports as empty are replaced with the default confirm and
        // cancel labels.
        postiveText = TextUtil.isEmpty(postiveText) ? "确定" : postiveText;
        negativeText = TextUtil.isEmpty(negativeText) ? "取消" : negativeText;
        // Each wrapper forwards a fixed constant instead of the builder's which and skips a null
        // listener. Both buttons still close the dialog either way.
        builder.setPositiveButton(postiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) listener.onClick(dialog, POSITIVE);
            }
        }).setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) listener.onClick(dialog, NEGATIVE);
            }
        });
        return this;
    }

    public DialogUtil setButton(String postiveText, String negativeText, String neutralText, final OnClickListener listener) {
        postiveText = TextUtil.isEmpty(postiveText) ? "确定" : postiveText;
        negativeText = TextUtil.isEmpty(negativeText) ? "取消" : negativeText;
        // Null neutral text becomes an empty string, while an empty string passes through
        // unchanged.
        neutralText = neutralText == null ? "" : neutralText;
        builder.setPositiveButton(postiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) listener.onClick(dialog, POSITIVE);
            }
        }).setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) listener.onClick(dialog, NEGATIVE);
            }
        }).setNeutralButton(neutralText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) listener.onClick(dialog, NEUTRAL);
            }
        });
        return this;
    }

    /**
     * 设置按钮
     *
     * @param which    按钮的type，POSITIVE、NEGATIVE、NEUTRAL
     * @param text     按钮文字
     * @param listener 点击事件监听
     * @return
     */
    public DialogUtil setButton(int which, String text, final DialogInterface.OnClickListener listener) {
        // Any value other than the three constants is ignored. The listener goes to the builder
        // unwrapped, so which holds the builder's own value.
        switch (which) {
            case NEUTRAL:
                builder.setNeutralButton(text, listener);
                break;
            case NEGATIVE:
                builder.setNegativeButton(text, listener);
                break;
            case POSITIVE:
                builder.setPositiveButton(text, listener);
                break;
            default:
                break;
        }
        return this;
    }

    public DialogUtil setOnlyButton(final OnClickListener listener) {
        return setOnlyButton("确定", listener);
    }

    public DialogUtil setOnlyButton(String text, final OnClickListener listener) {
        text = TextUtil.isEmpty(text) ? "确定" : text;
        // With a null listener, the button still closes the dialog but reports nothing.
        if (listener != null) {
            builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onClick(dialog, POSITIVE);
                }
            });
        } else
            builder.setPositiveButton(text, null);
        return this;
    }

    /**
     * Exposes the shared builder for options this class does not wrap.
     */
    public AlertDialog.Builder builder() {
        return builder;
    }

    /**
     * 显示dialog
     *
     * @param catchErrors 是否捕获异常
     */
    public AlertDialog show(boolean... catchErrors) {
        // Only a first argument of true guards builder.show. If it throws, mDialog keeps its
        // earlier value, which is null on a fresh instance.
        if (catchErrors != null && catchErrors.length > 0 && catchErrors[0]) {
            try {
                mDialog = builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mDialog = builder.show();
        }
        // Clearing the field after scheduling stops a later show on this instance from opening the
        // keyboard again.
        if (searchEditText != null) {
            // The 300 ms delay gives the dialog time to attach its window before focus and the
            // keyboard are requested.
            KeyboardUtil.delayShow(searchEditText, 300);
            searchEditText = null;
        }
        return mDialog;
    }

    public AlertDialog showBottom(Activity activity, float bgAlpha, boolean... catchErrors) {
        // show can return null when errors are caught, so bottom mode is applied only to a dialog
        // that was built.
        AlertDialog dialog = show(catchErrors);
        if (dialog != null) {
            setBottomMode(dialog, activity, bgAlpha);
        }
        return dialog;
    }

    public AlertDialog showBottom() {
        // No error guard here, unlike show, and no background dimming.
        AlertDialog dialog = builder.show();
        setBottomMode(dialog);
        return dialog;
    }

    /**
     * 设置对话框
     *
     * @param d
     * @return
     */
    public static DialogUtil setting(AlertDialog d) {
        // A null dialog leaves the previously stored dialog and window unchanged.
        if (d != null) {
            dialog = d;
            window = d.getWindow();
        }
        // Reuses the last instance when one exists, and its builder may belong to an earlier init.
        if (dialogUtil == null)
            dialogUtil = new DialogUtil();
        return dialogUtil;
    }

    public DialogUtil setLayout(int width, int height) {
        if (window != null)
            window.setLayout(width, height);
        return this;
    }

    public DialogUtil setGravity(int gravity) {
        if (window != null)
            window.setGravity(gravity);
        return this;
    }

    /**
     * x and y are pixel offsets relative to the gravity; for example, Gravity.BOTTOM with y 50
     * places the dialog 50 px above the bottom edge.
     */
    public DialogUtil setGravity(int gravity, int x, int y) {
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = x;
            lp.y = y;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * dialog 显示和隐藏的动画。
     *
     * @param animStyle
     * @return
     */
    public DialogUtil setWindowAnimations(int animStyle) {
        if (window != null)
            window.setWindowAnimations(animStyle);//动画呈现
        return this;
    }

    public DialogUtil setBgAlpha(final Activity activity, float bgAlpha) {
        if (activity != null) {
            // Values outside 0 to 1 leave the activity unchanged and set no listener.
            if (bgAlpha > 1 || bgAlpha < 0)
                return this;
            // Dims the whole activity window behind the dialog by lowering its alpha.
            final Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            window.setAttributes(lp);
            // The alpha is restored when the dialog is dismissed, including on cancel.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.alpha = 1f;
                    window.setAttributes(lp);
                }
            });
        }
        return this;
    }

    /**
     * Places the dialog window at the bottom, full width with wrap-content height, using the
     * library's bottom animation style.
     */
    public void setBottomMode(AlertDialog d, final Activity activity, float bgAlpha) {
        if (d == null) {
            return;
        }

        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);//所在底部
            window.setLayout(-1, -2);//宽度充满全屏, -1 相当于 MATCH_PARENT
            window.setWindowAnimations(R.style.PopupForBottomAnimation);//动画呈现
        }

        // Dimming uses the same 0 to 1 range check as setBgAlpha. The dismiss listener sets the
        // activity alpha back to 1 and replaces any dismiss listener already set on d.
        if (activity != null) {
            if (bgAlpha > 1 || bgAlpha < 0)
                return;
            final Window w = activity.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            w.setAttributes(lp);
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    WindowManager.LayoutParams lp = w.getAttributes();
                    lp.alpha = 1f;
                    w.setAttributes(lp);
                }
            });
        }
    }

    public void setBottomMode(AlertDialog d) {
        // An alpha of -1 with a null activity skips dimming.
        setBottomMode(d, null, -1);
    }
}
