/*
 * Timer task that, on each run, sends message 1 to the button's handler, so the tick is handled
 * off the Timer thread.
 */
package app.ui.callbacks;

import com.zendenor.pelvoto.mcs.ui.TimerButton;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final TimerButton button;

    public CountdownTask(TimerButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.handler.sendEmptyMessage(1);
    }
}
