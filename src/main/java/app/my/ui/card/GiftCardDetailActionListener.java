/*
 * Handles the two action buttons on the gift-card detail screen. The clicked view picks which of
 * the card's operations runs: btn1 takes operation1, and any other view takes operation2. The
 * operation's ordinal then picks the action: the exchange, send, logistics or exchange-result page
 * through ARouter, a dialog asking to cancel the gift, or sharing the card.
 */
package app.my.ui.card;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.card.GiftCardDetailActivity;

import app.dialog.DialogHelper;
import app.net2.ShareHelper;
import app.operation.AfterSaleAction;
import app.order.model.GiftCard2;
import app.ui.debounce.DebouncedClickListener;
import com.alibaba.android.arouter.launcher.ARouter;

public class GiftCardDetailActionListener extends DebouncedClickListener {
  public final GiftCardDetailActivity activity;
  public final GiftCard2 card;

  public GiftCardDetailActionListener(GiftCardDetailActivity activity, GiftCard2 card) {
    this.activity = activity;
    this.card = card;
  }

  @Override public void onDebouncedClick(View v) {
    AfterSaleAction operation;
    if (v == activity.btn1) {
      operation = card.getOperation1();
    } else {
      operation = card.getOperation2();
    }
    // A button with no operation set does nothing.
    if (operation == null) {
      return;
    }
    if (card != null) {
      // 按操作序号分发，序号 4 不处理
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
          DialogHelper dialog = DialogHelper.create(activity);
          DialogHelper.builder.setMessage("取消后目前的收卡人将无法领取，确认要取消赠送吗？");
          // On a button press the dialog hands the activity the clicked view and the card id,
          // which was read before the dialog opened.
          dialog.setPositiveNegativeButtons("确定", "取消",
                  (dialogInterface, which) -> activity.onConfirmDialog(v, id, dialogInterface, which));
          dialog.show();
          break;
        }
        case 3:
          // Unlike the other routes, logistics passes the activity's cardId rather than the card's
          // own id.
          ARouter.getInstance().build("/my/gift_card/logistics").withString("id", activity.cardId).navigation();
          break;
        case 5: {
          int status = card.getStatus();
          int olderCardStatus = card.getOlder_card_status();
          // The share flag is true only when status is 3 and the older card status is 1; any other
          // pair, such as 3 and 0, passes false.
          ShareHelper.shareGiftCard(activity, card.getId(), status == 3 && olderCardStatus == 1);
          break;
        }
        case 6:
          ARouter.getInstance().build("/my/gift_card/exchange_result").withString("id", card.getId()).navigation();
          break;
        default:
          break;
      }
    }
  }
}
