/*
 * Handles the action buttons on one row of the gift-card list. The clicked view picks the
 * operation: the holder's btn1 takes operation1, and any other view takes operation2. The
 * adapter's operation listener, if it is set, is told first. Then the operation's ordinal picks
 * the row's own action: ARouter navigation to the exchange, send, logistics or detail page, a
 * dialog asking to cancel the gift, or sharing.
 */
package app.my.ui.card;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.card.GiftCardAdapter;

import app.dialog.DialogHelper;
import app.net2.ShareHelper;
import app.operation.AfterSaleAction;
import app.order.model.GiftCard;
import app.ui.debounce.DebouncedClickListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;

public class GiftCardItemClickListener extends DebouncedClickListener {
  public final GiftCardAdapter adapter;
  public final GiftCardAdapter.ViewHolder holder;
  public final GiftCard card;

  public GiftCardItemClickListener(GiftCardAdapter adapter, GiftCardAdapter.ViewHolder holder, GiftCard card) {
    this.adapter = adapter;
    this.holder = holder;
    this.card = card;
  }

  @Override public void onDebouncedClick(View v) {
    AfterSaleAction operation;
    if (v == holder.btn1) {
      operation = card.getOperation1();
    } else {
      operation = card.getOperation2();
    }
    if (operation == null) {
      return;
    }
    // The listener is told before the built-in action, so it also sees operations whose ordinal
    // this switch does not handle.
    if (adapter.operationListener != null) {
      adapter.operationListener.onOperation(v, operation, card);
    }
    if (card != null) {
      // 按操作序号分发
      switch (operation.ordinal()) {
        case 0:
          ARouter.getInstance().build("/my/gift_card/exchange").withString("id", card.getId()).navigation();
          break;
        case 1:
          ARouter.getInstance().build("/my/gift_card/send").withString("id", card.getId())
                  .withString("url", card.getCard_image()).navigation();
          break;
        case 2: {
          String id = card.getId();
          // The dialog uses the HomeDialog theme and passes the user's choice to the adapter,
          // together with the view and the card id read here.
          DialogHelper.createWithTheme(adapter.context, R.style.HomeDialog)
                  .buildConfirmDialog("提示", "取消后目前的收卡人将无法领取，确认要取消赠送吗？",
                          (dialog, which) -> adapter.onConfirmClick(v, id, dialog, which))
                  .show();
          break;
        }
        case 3:
          ARouter.getInstance().build("/my/gift_card/logistics").withString("id", card.getId()).navigation();
          break;
        case 4:
          ARouter.getInstance().build("/my/gift_card/detail").withString("id", card.getId()).navigation();
          break;
        case 5: {
          int status = card.getStatus();
          int olderCardStatus = card.getOlder_card_status();
          // Sharing passes true only for status 3 with an older card status of 1.
          ShareHelper.shareGiftCard(adapter.context, card.getId(), status == 3 && olderCardStatus == 1);
          break;
        }
        default:
          break;
      }
    }
  }
}
