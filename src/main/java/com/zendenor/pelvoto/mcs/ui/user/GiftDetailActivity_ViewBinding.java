/*
 * Binds GiftDetailActivity's widgets by id from a root view. It also attaches debounced click
 * listeners to the exchange and express buttons, and both listeners forward to the activity's
 * onClick. The two button views are kept so unbind can detach their listeners after setting every
 * bound field to null.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.GreenRoundButton;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  private GiftDetailActivity target;

  /**
   * These keep the raw button views, so unbind can remove the listeners even after the activity's
   * fields have been cleared.
   */
  private View btExchangeView;

  private View btExpressInfoView;

  @UiThread
  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    // The decor view is the root, so the content layout must be attached before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong class, with the
    // quoted field description in the error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvGiftMan = Utils.findRequiredViewAsType(source, R.id.tv_gift_man, "field 'tvGiftMan'", TextView.class);
    target.tvGiftProduct = Utils.findRequiredViewAsType(source, R.id.tv_gift_product, "field 'tvGiftProduct'", TextView.class);
    target.tvGiftInclude = Utils.findRequiredViewAsType(source, R.id.tv_gift_include, "field 'tvGiftInclude'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardPassword = Utils.findRequiredViewAsType(source, R.id.tv_card_password, "field 'tvCardPassword'", TextView.class);
    target.trVaildDate = Utils.findRequiredViewAsType(source, R.id.tr_vaild_date, "field 'trVaildDate'", TableRow.class);
    target.tvVaildDate = Utils.findRequiredViewAsType(source, R.id.tv_vaild_date, "field 'tvVaildDate'", TextView.class);
    View view;
    // The view is found and then cast in two steps, so the error description can name both the
    // field and the onClick method bound to it.
    view = Utils.findRequiredView(source, R.id.bt_exchange, "field 'btExchange' and method 'onClick'");
    target.btExchange = Utils.castView(view, R.id.bt_exchange, "field 'btExchange'", GreenRoundButton.class);
    btExchangeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not route twice. It forwards the tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener holds the activity through the final constructor parameter, not through
        // this.target. Clearing target alone would not release it.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_expressinfo, "field 'btExpressInfo' and method 'onClick'");
    target.btExpressInfo = Utils.castView(view, R.id.bt_expressinfo, "field 'btExpressInfo'", GreenRoundButton.class);
    btExpressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailActivity target = this.target;
    // A repeat unbind throws because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvReceiverName = null;
    target.tvMessage = null;
    target.tvSendName = null;
    target.tvGiftMan = null;
    target.tvGiftProduct = null;
    target.tvGiftInclude = null;
    target.tvCardNumber = null;
    target.tvCardPassword = null;
    target.trVaildDate = null;
    target.tvVaildDate = null;
    target.btExchange = null;
    target.btExpressInfo = null;

    // Detaching the listeners drops their reference to the activity. The views are then cleared so
    // this object no longer holds them.
    btExchangeView.setOnClickListener(null);
    btExchangeView = null;
    btExpressInfoView.setOnClickListener(null);
    btExpressInfoView = null;
  }
}
