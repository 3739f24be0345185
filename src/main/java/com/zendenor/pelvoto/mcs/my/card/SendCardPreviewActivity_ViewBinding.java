/*
 * Binds the send-preview screen's views onto the activity and handles the send button. A click
 * must pass an app-wide debounce gate, find the WeChat package among installed apps and find a
 * loaded card on the activity. It then disables the button and posts the card id, cover URL and
 * wish to "/card/send", with the reply routed to a callback that holds the activity. unbind clears
 * every bound field and detaches the click listener.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.my.ui.card.SendCardPreviewCallback;
import app.activity.BooleanCallbackAdapter;
import app.activity.CardService;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.List;

public class SendCardPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  public SendCardPreviewActivity target;

  public View sendView;

  public SendCardPreviewActivity_ViewBinding(final SendCardPreviewActivity target, View source) {
    this.target = target;

    target.cardCoverIv = Utils.findRequiredViewAsType(source, R.id.cardCoverIv, "field 'cardCoverIv'", ImageView.class);
    target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.cardNameTv, "field 'cardNameTv'", TextView.class);
    target.cardExplainTv = Utils.findRequiredViewAsType(source, R.id.cardExplainTv, "field 'cardExplainTv'", TextView.class);
    target.wishTv = Utils.findRequiredViewAsType(source, R.id.wishTv, "field 'wishTv'", TextView.class);
    target.sendExplainTv = Utils.findRequiredViewAsType(source, R.id.sendExplainTv, "field 'sendExplainTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", Button.class);
    // Kept so unbind can remove the click listener from this exact view.
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ButterKnife's debouncing listener already filters rapid clicks; this extra app-wide gate
        // can still refuse the click, and then nothing happens.
        if (!DebouncedClickListener.tryAcquireClick()) {
          return;
        }
        // Sending the card requires WeChat to be installed
        List<PackageInfo> installedPackages = target.getPackageManager().getInstalledPackages(0);
        boolean weChatInstalled = false;
        if (installedPackages != null) {
          for (int i = 0; i < installedPackages.size(); i++) {
            String packageName = installedPackages.get(i).packageName;
            if (packageName != null && packageName.equals("com.tencent.mm")) {
              weChatInstalled = true;
              break;
            }
          }
        }
        // This check runs before the card check, so a missing app is reported even when no card is
        // loaded.
        if (!weChatInstalled) {
          CommonUtils.showToast(target, target.getString(R.string.login_wechat_not_installed));
          return;
        }
        if (target.card == null) {
          return;
        }
        // Disabled before the request so repeated taps cannot send the card twice while the post
        // is pending; nothing in this method enables it again.
        target.sendBtn.setEnabled(false);
        CardService cardService = new CardService();
        String cardId = target.card.getCardId();
        String coverUrl = target.card.getCoverUrl();
        String wish = target.card.getWish();
        SendCardPreviewCallback callback = new SendCardPreviewCallback(target);
        HashMap params = new HashMap();
        params.put("card_id", cardId);
        params.put("image", coverUrl);
        params.put("detail", wish);
        // The boolean result reaches SendCardPreviewCallback through BooleanCallbackAdapter.
        ApiClient.getInstance().post("/card/send", params, new BooleanCallbackAdapter(cardService, callback));
      }
    });
  }

  @Override
  public void unbind() {
    SendCardPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardCoverIv = null;
    target.cardNameTv = null;
    target.cardExplainTv = null;
    target.wishTv = null;
    target.sendExplainTv = null;
    target.sendBtn = null;

    // Detached before the reference is dropped so the view no longer calls back into the cleared
    // binding.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
