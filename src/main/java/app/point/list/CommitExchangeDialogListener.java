/*
 * Closes the commit-exchange screen after its dialog is answered. Only the positive button also
 * opens the "my exchange" route first.
 */
package app.point.list;

import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.point.CommitExchangeActivity;

import app.dialog.DialogHelper;

public class CommitExchangeDialogListener implements DialogHelper.DialogClickListener {

    public final CommitExchangeActivity activity;

    public CommitExchangeDialogListener(CommitExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ARouter.getInstance().build("/my/points/my_exchange").navigation();
        }
        // These steps run for every button, so the screen always ends with result code 3.
        activity.setResult(3);
        activity.finish();
    }
}
