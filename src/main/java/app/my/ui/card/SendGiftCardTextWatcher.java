/*
 * Updates the character counter for the gift-card message after each edit, showing the current
 * length out of 100; after 42 characters it reads 42/100.
 */
package app.my.ui.card;

import android.text.Editable;

import com.zendenor.pelvoto.mcs.my.card.SendGiftCardActivity;

import app.ui.debounce.SimpleTextWatcher;

public class SendGiftCardTextWatcher extends SimpleTextWatcher {
  public final SendGiftCardActivity activity;

  public SendGiftCardTextWatcher(SendGiftCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.statisticsTv.setText(String.format("%s/100", Integer.valueOf(s.length())));
  }
}
