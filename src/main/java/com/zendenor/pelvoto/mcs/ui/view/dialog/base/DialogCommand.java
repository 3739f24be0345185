/*
 * Show and dismiss actions that a content view can trigger on its dialog.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog.base;

public interface DialogCommand {
    void show();
    void dismiss();
}
