/*
 * Adds a multi-line text box to SimpleUiDialog and passes the typed text to a callback when the
 * positive button is clicked. The superclass constructor calls init, which builds and styles the
 * EditText and installs it as the dialog's child view. The setters then adjust the box and return
 * this for chaining. Button clicks reach the onCLick override, which hides the keyboard before
 * calling EditTextDialog.Callback.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;

public class EditTextDialog extends SimpleUiDialog {
    private EditText mEditText;
    /**
     * Neither field has an initializer, so the values init sets while the superclass constructor
     * runs are not reset afterwards.
     */
    private EditTextDialog.Callback mCallback;

    public EditTextDialog(FragmentActivity activity) {
        super(activity);
    }

    public EditTextDialog(FragmentActivity activity, FragmentManager fm) {
        super(activity, fm);
    }


    @Override
    protected boolean init(FragmentActivity activity, FragmentManager fm) {
        if (!super.init(activity, fm))
            return false;

        // Runs after super.init because this override forwards to SimpleUiDialog.setCancelable,
        // which needs mDialog. It turns off both back-press and outside-touch cancelling.
        setCancelable(false);
        mEditText = new EditText(mActivity);

        int padding = (int) mActivity.getResources().getDimension(R.dimen.glo_layout_padding);
        mEditText.setPadding(padding, padding, padding, padding);
        mEditText.setGravity(Gravity.TOP | Gravity.START);

        //布局属性
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mEditText.setLayoutParams(params);
        mEditText.setBackgroundColor(mActivity.getResources().getColor(R.color.app_bg_gray));
        mEditText.setHint(R.string.hint_input_text);
        mEditText.setMaxLines(10);
        mEditText.setMinLines(5);
        // getDimension already returns pixels, so the unit is PX to avoid scaling the size a
        // second time.
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.glo_content_size));
        mEditText.setTextColor(mActivity.getResources().getColor(R.color.text_black));
        mEditText.setHintTextColor(mActivity.getResources().getColor(R.color.text_hint));
        // Calls the superclass version directly because this class overrides setChildView to
        // ignore its argument.
        super.setChildView(mEditText);
        return true;
    }

    @Override
    public EditTextDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public EditTextDialog setContent(String content) {
        mEditText.setText(content);
        // Puts the cursor at the end of the new text. The content goes into the edit box, not into
        // the dialog's content text view.
        mEditText.setSelection(mEditText.getText().length());
        return this;
    }

    public EditTextDialog setFocusable(){
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        return this;
    }

    /**
     * 输入框的背景
     */
    public EditTextDialog setBackground(int resId) {
        mEditText.setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置最大的输入长度
     */
    public EditTextDialog setContentMaxSize(int maxLeng) {
        // Replaces every existing filter with one LengthFilter, so a limit of 20 cuts typed or
        // pasted text at 20 characters.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLeng)});
        return this;
    }

    /**
     * 输入文本的最大行数
     */
    public EditTextDialog setContentMaxLength(int maxLines) {
        // Sets a line count, not a character count; setContentMaxSize is the method that limits
        // characters.
        mEditText.setMaxLines(maxLines);
        return this;
    }

    /**
     * 输入文本的最小行数
     */
    public EditTextDialog setContentMinLength(int minLines) {
        mEditText.setMinLines(minLines);
        return this;
    }

    /**
     * 输入文本的输入提示
     */
    public EditTextDialog setContentHint(String hint) {
        mEditText.setHint(hint);
        return this;
    }

    @Override
    public EditTextDialog setPositiveBtn(String text) {
        super.setPositiveBtn(text);
        return this;
    }

    @Override
    public EditTextDialog setNegativeBtn(String text) {
        super.setNegativeBtn(text);
        return this;
    }

    @Override
    public EditTextDialog setCancelable(boolean cancel) {
        super.setCancelable(cancel);
        return this;
    }

    /**
     * Only an EditTextDialog.Callback is stored; any other callback type is ignored and the
     * earlier one is kept.
     */
    @Override
    public EditTextDialog setCallback(SimpleUiDialog.Callback callback) {
        /* 重构为子类类型 */
        if (callback instanceof EditTextDialog.Callback)
            setEditDialogCallback((EditTextDialog.Callback) callback);
        return this;
    }

    public EditTextDialog setEditDialogCallback(EditTextDialog.Callback callback) {
        mCallback = callback;
        return this;
    }


    /**
     * Replaces the click handler bound in SimpleUiDialog. With no callback set, a click does
     * nothing and the keyboard stays open. Otherwise the keyboard is hidden first, and confirm
     * receives the typed text as a String.
     */
    @Override
    public void onCLick(View view) {
        if (mCallback == null)
            return;

        switch (view.getId()) {
            case R.id.bt_negative:
                ScreenUtil.hideKeyboard(mEditText);
                mCallback.clickCancel(view, this);
                break;
            case R.id.bt_positive:
                ScreenUtil.hideKeyboard(mEditText);
                mCallback.clickConfirm(mEditText.getText().toString(),view,this);
                break;
        }
    }

    /**
     * Ignores the view and returns this, so callers cannot replace the edit box placed in init.
     */
    @Override
    public EditTextDialog setChildView(View view) {
        return this;
    }

    /**
     *  带正面按钮和另一按钮的回调，供重写的界面使用
     */
    public static abstract class Callback implements SimpleUiDialog.Callback{
        public abstract void clickConfirm(String content,View view, DialogCommand dialog);

        @Override
        public void clickConfirm(View view, @NonNull DialogCommand dialog) {
        }
        @Override
        public void onPostShow(int contentContainerHeight, @NonNull DialogCommand dialog){
        }
    }
}
