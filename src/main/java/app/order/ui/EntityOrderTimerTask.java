/*
 * Timer task that sends an empty message with code 0 to the fragment's handler on each run,
 * passing the periodic tick to that handler's thread.
 */
package app.order.ui;

import com.zendenor.pelvoto.mcs.my.order.EntityOrderDetailFragment;

import java.util.TimerTask;

public class EntityOrderTimerTask extends TimerTask {

    public final EntityOrderDetailFragment fragment;

    public EntityOrderTimerTask(EntityOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(0);
    }
}
