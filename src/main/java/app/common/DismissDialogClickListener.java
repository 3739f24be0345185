/*
 * Dismisses the dialog held in the static CommonUtils.dialog field when the debounced click fires.
 */
package app.common;

import android.view.View;

import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;

public final class DismissDialogClickListener extends DebouncedClickListener {
    @Override
    public void onDebouncedClick(View v) {
        CommonUtils.dialog.dismiss();
    }
}
