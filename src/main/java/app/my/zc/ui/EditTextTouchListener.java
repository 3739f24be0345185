/*
 * Touch listener that passes each event to GoodsListAdapter.selectAllOnTouch, so lifting a finger
 * on the wrapped EditText refocuses it and selects all of its text.
 */
package app.my.zc.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 选中输入框
 */
public final class EditTextTouchListener implements View.OnTouchListener {
    public final EditText editText;

    public EditTextTouchListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return GoodsListAdapter.selectAllOnTouch(editText, v, event);
    }
}
