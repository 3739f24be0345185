/*
 * TextWatcher base with empty bodies: a subclass overrides just the callback it needs, such as
 * afterTextChanged.
 */
package app.ui.debounce;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只需要处理部分回调的 TextWatcher，其余回调为空实现
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
