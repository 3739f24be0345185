/*
 * Opens the order detail page for a gift card through ARouter. It passes the card's sub-order id
 * as "id" and the fixed value "1" as "type".
 */
package app.my.ui.card;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.card.GiftCardDetailActivity;

import app.order.model.GiftCard2;
import app.ui.debounce.DebouncedClickListener;
import com.alibaba.android.arouter.launcher.ARouter;

public class GiftCardOrderDetailListener extends DebouncedClickListener {
  public final GiftCard2 card;

  public GiftCardOrderDetailListener(GiftCardDetailActivity activity, GiftCard2 card) {
    this.card = card;
  }

  @Override public void onDebouncedClick(View v) {
    ARouter.getInstance().build("/my/order/detail").withString("id", card.getOrder_sub_id())
            .withString("type", "1").navigation();
  }
}
