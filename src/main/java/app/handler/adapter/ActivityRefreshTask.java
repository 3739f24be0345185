/*
 * A timer task that posts the activity's countdownTask to the UI thread each time it fires,
 * because TimerTask.run runs on the timer's background thread.
 */
package app.handler.adapter;

import com.zendenor.pelvoto.mcs.card.electronic.ElectronicSelectGoodsActivity;

import java.util.TimerTask;

public class ActivityRefreshTask extends TimerTask {

  public final ElectronicSelectGoodsActivity activity;

  public ActivityRefreshTask(ElectronicSelectGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.runOnUiThread(this.activity.countdownTask);
  }
}
