/*
 * Counts the activity's countdown down on each timer run and sends the new value to its handler; a
 * countdown of 60 sends 59 on the first run.
 */
package app.my.ui.card;

import com.zendenor.pelvoto.mcs.my.card.CardExchangeActivity;

import java.util.TimerTask;

/**
 * 倒计时任务（CardExchangeActivity）
 */
public class CardExchangeCountdownTask extends TimerTask {
  public final CardExchangeActivity activity;

  public CardExchangeCountdownTask(CardExchangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.countdownHandler.sendEmptyMessage(--activity.countdown);
  }
}
