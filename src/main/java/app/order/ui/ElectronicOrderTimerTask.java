/*
 * Timer task that sends an empty message with code 0 to the fragment's handler on each run,
 * passing the periodic tick to that handler's thread.
 */
package app.order.ui;

import com.zendenor.pelvoto.mcs.my.order.ElectronicOrderDetailFragment;

import java.util.TimerTask;

public class ElectronicOrderTimerTask extends TimerTask {

    public final ElectronicOrderDetailFragment fragment;

    public ElectronicOrderTimerTask(ElectronicOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(0);
    }
}
