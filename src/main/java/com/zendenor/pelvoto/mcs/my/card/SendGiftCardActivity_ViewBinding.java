package com.zendenor.pelvoto.mcs.my.card;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.ui.SpinnerWheel;
import com.zendenor.pelvoto.mcs.R;

import app.dialog.DebugLog;
import app.net.CommonUtils;
import app.order.model.GiftCard2;
import app.order.model.GreetingCard;

/**
 * Binds the send-gift-card views onto the activity and wires the create button. The button
 * validates, in order, the card id, the chosen cover, the wish text and the loaded card detail. It
 * then packs them into a GreetingCard and opens the preview route with request code 100, which the
 * activity's onActivityResult checks. unbind nulls the fields and detaches the listener.
 */
public class SendGiftCardActivity_ViewBinding implements Unbinder {
  public SendGiftCardActivity target;

  public View createView;

  public SendGiftCardActivity_ViewBinding(final SendGiftCardActivity target, View source) {
    this.target = target;

    target.cardWheel = Utils.findRequiredViewAsType(source, R.id.spinner_wheel1, "field 'cardWheel'", SpinnerWheel.class);
    target.cardRecycler = Utils.findRequiredViewAsType(source, R.id.gift_card_covers_recycler, "field 'cardRecycler'", RecyclerView.class);
    target.cardCoverIv = Utils.findRequiredViewAsType(source, R.id.card_cover_iv, "field 'cardCoverIv'", ImageView.class);
    target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'cardNameTv'", TextView.class);
    target.wishWheel = Utils.findRequiredViewAsType(source, R.id.spinner_wheel2, "field 'wishWheel'", SpinnerWheel.class);
    target.wishEt = Utils.findRequiredViewAsType(source, R.id.wish_et, "field 'wishEt'", EditText.class);
    target.statisticsTv = Utils.findRequiredViewAsType(source, R.id.statistics_tv, "field 'statisticsTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.create_btn, "field 'createBtn' and method 'onClick'");
    // Only checks that the view is a Button; the cast result is not stored on the activity.
    Utils.castView(view, R.id.create_btn, "field 'createBtn'", Button.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The first failing check shows its own message and stops, so only one problem is reported
        // per tap.
        if (CommonUtils.isEmpty(target.cardId)) {
          CommonUtils.showToast(target, "未获取到礼卡id");
          return;
        }
        if (CommonUtils.isEmpty(target.selectedCoverUrl)) {
          CommonUtils.showToast(target, "请选择卡面");
          return;
        }
        String wish = target.wishEt.getText().toString();
        if (CommonUtils.isEmpty(wish)) {
          CommonUtils.showToast(target, "请输入想对他（她）说的话正文");
          return;
        }

        GiftCard2 cardDetail = target.cardDetail;
        // Unlike the checks above, this case only logs, so the user sees no message.
        if (cardDetail == null) {
          DebugLog.error("mCardDetail is null");
          return;
        }
        // Arguments are passed in this order: id, cover URL, goods name, goods comment, wish.
        GreetingCard bean = new GreetingCard(target.cardId, target.selectedCoverUrl, cardDetail.getGoods_name(), target.cardDetail.getGoods_comment(), wish);
        // The bean travels as a Serializable extra under "bean", and request code 100 ties the
        // result back to onActivityResult.
        ARouter.getInstance().build("/my/gift_card/send_preview")
                .withSerializable("bean", bean)
                .navigation(target.activity, 100);
      }
    });
  }

  @Override
  public void unbind() {
    SendGiftCardActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardWheel = null;
    target.cardRecycler = null;
    target.cardCoverIv = null;
    target.cardNameTv = null;
    target.wishWheel = null;
    target.wishEt = null;
    target.statisticsTv = null;

    createView.setOnClickListener(null);
    createView = null;
  }
}
