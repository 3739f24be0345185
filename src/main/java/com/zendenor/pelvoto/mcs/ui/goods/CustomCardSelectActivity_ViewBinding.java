/*
 * Binds CustomCardSelectActivity's views with ButterKnife. The constructor looks up each view by
 * id under the given root, writes it into the matching activity field, and attaches a debounced
 * click listener to the make button that forwards to onClick. unbind undoes all of this: it clears
 * the fields and removes the listener. A second unbind call throws IllegalStateException.
 * findRequiredViewAsType and findRequiredView throw if an id is missing or has the wrong type, and
 * the quoted field or method name appears in the error message.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.goods.view.DIYListView;
import com.zendenor.pelvoto.mcs.ui.goods.view.PriceView;
import com.zendenor.pelvoto.mcs.ui.view.GrayRoundButton;
import com.zendenor.pelvoto.mcs.ui.view.SpanTextView;

public class CustomCardSelectActivity_ViewBinding implements Unbinder {
  private CustomCardSelectActivity target;

  /**
   * Keeps the make button so unbind can remove its listener.
   */
  private View view2131230896;

  @UiThread
  public CustomCardSelectActivity_ViewBinding(CustomCardSelectActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window and
    // not only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCardSelectActivity_ViewBinding(final CustomCardSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.diyIcon = Utils.findRequiredViewAsType(source, R.id.diy_icon, "field 'diyIcon'", ImageView.class);
    target.tv_staff_buy_icon = Utils.findRequiredViewAsType(source, R.id.tv_staff_buy_icon, "field 'tv_staff_buy_icon'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
    target.ll_original_price = Utils.findRequiredViewAsType(source, R.id.ll_original_price, "field 'll_original_price'", LinearLayout.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", SpanTextView.class);
    target.tvDiyDes = Utils.findRequiredViewAsType(source, R.id.tv_diy_des, "field 'tvDiyDes'", TextView.class);
    target.DIYListView = Utils.findRequiredViewAsType(source, R.id.catagory_view, "field 'DIYListView'", DIYListView.class);
    target.grbNoGoods = Utils.findRequiredViewAsType(source, R.id.grb_nogoods, "field 'grbNoGoods'", GrayRoundButton.class);
    view = Utils.findRequiredView(source, R.id.grb_make, "method 'onClick'");
    view2131230896 = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // quick double tap does not route twice.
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
    CustomCardSelectActivity target = this.target;
    // Guards against a repeated unbind. target is cleared on the next line, so a second call
    // always reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diyIcon = null;
    target.tv_staff_buy_icon = null;
    target.priceView = null;
    target.ll_original_price = null;
    target.tvOriginalPrice = null;
    target.tvDiyDes = null;
    target.DIYListView = null;
    target.grbNoGoods = null;

    view2131230896.setOnClickListener(null);
    view2131230896 = null;
  }
}
