/*
 * Implemented by content views that keep a DialogCommand to show or dismiss their own dialog.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface DialogView {

    @Nullable
    DialogCommand getDialog();

    void setDialog(@NonNull DialogCommand dialog);
}
