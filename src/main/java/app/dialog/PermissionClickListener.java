/*
 * Handles a click on either button of a dialog. The positive button hands the context to
 * CommonUtils.handlePositiveClick. Any other button shows target as a toast, unless target is
 * null, empty or only whitespace.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.net.CommonUtils;

/**
 * 对话框按钮点击回调
 */
public final class PermissionClickListener implements DialogHelper.DialogClickListener {

    public final Context context;
    public final String target;

    public PermissionClickListener(Context context, String target) {
        this.context = context;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            CommonUtils.handlePositiveClick(context);
        } else {// 目标不为空时才处理
            // A text such as "  " trims to length 0 and is skipped.
            if (!(target == null || target.trim().length() <= 0)) {
                CommonUtils.showToast(context, target);
            }
        }
    }
}
