/*
 * Each Timer tick decrements the dialog's remaining seconds and sends the new value to the
 * dialog's handler as the message's what.
 */
package app.favour.ui;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final VerifyCodeDialog dialog;

    public CountdownTask(VerifyCodeDialog verifyCodeDialog) {
        this.dialog = verifyCodeDialog;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.dialog.time--;
        this.dialog.handler.sendEmptyMessage(this.dialog.time);
    }
}
