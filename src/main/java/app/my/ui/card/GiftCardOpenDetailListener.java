/*
 * Opens the gift-card detail page through ARouter for the card this listener was built with,
 * passing its id as the "id" extra; clicks go through the debounced base class.
 */
package app.my.ui.card;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.card.GiftCardAdapter;

import app.order.model.GiftCard;
import app.ui.debounce.DebouncedClickListener;
import com.alibaba.android.arouter.launcher.ARouter;

public class GiftCardOpenDetailListener extends DebouncedClickListener {
  public final GiftCardAdapter adapter;
  public final GiftCard card;

  public GiftCardOpenDetailListener(GiftCardAdapter adapter, GiftCard card) {
    this.adapter = adapter;
    this.card = card;
  }

  @Override public void onDebouncedClick(View v) {
    String id = card.getId();
    ARouter.getInstance().build("/my/gift_card/detail").withString("id", id).navigation();
  }
}
