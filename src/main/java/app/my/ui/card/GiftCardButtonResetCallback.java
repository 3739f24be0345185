/*
 * Callback for a gift-card button request. The button view is enabled again on every outcome so it
 * can be pressed after an error, and on success an event with code 5 is posted on the default
 * EventBus.
 */
package app.my.ui.card;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.card.GiftCardAdapter;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.helper.EventPoster;
import org.greenrobot.eventbus.EventBus;

public class GiftCardButtonResetCallback extends ResponseCallback2<Boolean> {
  public final GiftCardAdapter adapter;
  public final View view;

  public GiftCardButtonResetCallback(GiftCardAdapter adapter, View view) {
    this.adapter = adapter;
    this.view = view;
  }

  @Override public void onErrorResponse(int code, String description) {
    view.setEnabled(true);
  }

  @Override public void onNetErrorResponse(ApiException exception) {
    view.setEnabled(true);
  }

  @Override public void onSuccessResponse(Boolean isOK) {
    view.setEnabled(true);
    EventPoster.post(5, EventBus.getDefault());
  }
}
