/*
 * A single shared dismiss listener, reachable only through INSTANCE, that clears
 * CommonUtils.sessionCookie whenever a dialog it is attached to closes.
 */
package app.net;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();
    @Override
    public final void onDismiss(DialogInterface dialog) {
        CommonUtils.sessionCookie = null;
    }
    private DialogDismissListener() {
        //禁止外部 new
    }
}
