/*
 * Connects SubmitOrderActivity's view fields and submit button to the views in its layout, and
 * later disconnects them. The constructor looks up each id in the source view and casts it to the
 * field's type. A missing id or a wrong type throws right away, with the field named in the
 * message. The submit button gets a debouncing listener that calls the activity's onClick, and the
 * button is kept so its listener can be removed. unbind may run only once: it clears the target,
 * nulls every bound field and detaches the listener. After that, the activity must not use those
 * fields.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.goods.view.PriceView;
import com.zendenor.pelvoto.mcs.ui.order.view.GoodLableView;
import com.zendenor.pelvoto.mcs.ui.order.view.OrderSubmitListView;
import com.zendenor.pelvoto.mcs.ui.user.view.SelectAddressView;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  /**
   * Holds the submit button so unbind can detach its click listener.
   */
  private View view2131230781;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Searching from the window's decor view finds ids anywhere in the activity, so this must run
    // after the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.selectAddressView = Utils.findRequiredViewAsType(source, R.id.sav, "field 'selectAddressView'", SelectAddressView.class);
    target.orderSubmitListView = Utils.findRequiredViewAsType(source, R.id.gdv_submit, "field 'orderSubmitListView'", OrderSubmitListView.class);
    target.ll_diy = Utils.findRequiredViewAsType(source, R.id.ll_diy, "field 'll_diy'", LinearLayout.class);
    target.diyImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'diyImage'", ImageView.class);
    target.diyReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_diy_receiver_name, "field 'diyReceiverName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.diySendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'diySendName'", TextView.class);
    target.glv_catagory = Utils.findRequiredViewAsType(source, R.id.glv_catagory, "field 'glv_catagory'", GoodLableView.class);
    target.tvGoodsShow = Utils.findRequiredViewAsType(source, R.id.tv_goods_show, "field 'tvGoodsShow'", TextView.class);
    target.glv_gift_object = Utils.findRequiredViewAsType(source, R.id.glv_gift_object, "field 'glv_gift_object'", GoodLableView.class);
    target.tr_send_to_other_tips = Utils.findRequiredViewAsType(source, R.id.tr_send_to_other_tips, "field 'tr_send_to_other_tips'", TableRow.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_submit_account, "field 'tvAccount'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.pv, "field 'priceView'", PriceView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view2131230781 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before its posted reset runs,
    // which keeps one burst of taps from submitting the order more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoods = null;
    target.selectAddressView = null;
    target.orderSubmitListView = null;
    target.ll_diy = null;
    target.diyImage = null;
    target.diyReceiverName = null;
    target.tvMessage = null;
    target.diySendName = null;
    target.glv_catagory = null;
    target.tvGoodsShow = null;
    target.glv_gift_object = null;
    target.tr_send_to_other_tips = null;
    target.tvAccount = null;
    target.priceView = null;

    // Removing the listener drops the anonymous class's hold on the activity, so a detached button
    // no longer keeps it reachable.
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
  }
}
