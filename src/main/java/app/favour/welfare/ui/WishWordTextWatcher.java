/*
 * Updates WishWordActivity's counter with the current text length out of 100 after each edit, for
 * example "37/100" for 37 characters. The length counts Java chars, and the watcher does not limit
 * input.
 */
package app.favour.welfare.ui;

import android.text.Editable;

import com.zendenor.pelvoto.mcs.favour.welfare.WishWordActivity;

import app.ui.debounce.SimpleTextWatcher;

public class WishWordTextWatcher extends SimpleTextWatcher {
    public final WishWordActivity activity;

    public WishWordTextWatcher(WishWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.statisticsTv.setText(String.format("%s/100", s.length()));
    }
}
