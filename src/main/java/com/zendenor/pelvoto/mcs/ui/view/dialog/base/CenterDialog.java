/*
 * A BaseDialog that shows a caller-supplied view centered on screen, with its options collected in
 * a builder whose gravity is preset to CENTER. get builds the dialog and, when the view is a
 * DialogView and a command is given, passes the command to the view.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog.base;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

public class CenterDialog extends BaseDialog {
    private View mContentView;
    private DialogParams.Builder mParamsBuilder = new DialogParams.Builder().setGravity(Gravity.CENTER);

    public static CenterDialog get(@Nullable DialogCommand dialogCommand, View view) {
        CenterDialog centerDialog = new CenterDialog();
        centerDialog.setContentView(view);
        if (view instanceof DialogView && dialogCommand != null) {
            ((DialogView) view).setDialog(dialogCommand);
        }
        return centerDialog;
    }

    @Override
    DialogParams getParams() {
        return mParamsBuilder.build();
    }

    @Override
    View getContentView() {
        return mContentView;
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    /**
     * BaseDialog reads the params in onCreate, so changes made through this builder before then
     * take effect.
     */
    public DialogParams.Builder getParamsBuilder() {
        return mParamsBuilder;
    }
}
