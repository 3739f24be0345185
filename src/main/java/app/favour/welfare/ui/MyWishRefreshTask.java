/*
 * Timer task that, on each run, sends an empty message with what code 1 to the adapter's handler,
 * so the timer thread itself never touches the adapter's views.
 */
package app.favour.welfare.ui;

import com.zendenor.pelvoto.mcs.favour.welfare.MyWishAdapter;

import java.util.TimerTask;

public class MyWishRefreshTask extends TimerTask {

    public final MyWishAdapter adapter;

    public MyWishRefreshTask(MyWishAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.handler.sendEmptyMessage(1);
    }
}
