/*
 * Connects StaffBuyAreaItemView's seven view fields to child views looked up by id. It gives both
 * ll_root and tv_buy a debounced click listener that calls the target's onClick. The two clickable
 * views are also kept in their own fields, so unbind can detach their listeners after nulling the
 * target's fields, and unbind throws if run twice.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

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

public class StaffBuyAreaItemView_ViewBinding implements Unbinder {
  private StaffBuyAreaItemView target;

  /**
   * Holds ll_root for unbind, apart from the target's field, which unbind nulls first.
   */
  private View view2131231035;

  /**
   * Holds tv_buy for the same reason.
   */
  private View view2131231308;

  @UiThread
  public StaffBuyAreaItemView_ViewBinding(StaffBuyAreaItemView target) {
    this(target, target);
  }

  @UiThread
  public StaffBuyAreaItemView_ViewBinding(final StaffBuyAreaItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before assigning it.
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    // The field's type is PriceView, so a plain TextView at this id fails the type check here.
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", PriceView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    view2131231308 = view;
    // Same debounced routing as ll_root, so onClick receives tv_buy as the clicked view and
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffBuyAreaItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.ll_root = null;
    target.iv_cover = null;
    target.tv_name = null;
    target.tv_original_price = null;
    target.tv_discount_price = null;
    target.tv_desc = null;
    target.tv_buy = null;

    // Detaching both listeners stops later clicks from reaching a view whose bound fields are now
    // null.
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231308.setOnClickListener(null);
    view2131231308 = null;
  }
}
