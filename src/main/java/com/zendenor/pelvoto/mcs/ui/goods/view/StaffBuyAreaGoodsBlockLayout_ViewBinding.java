/*
 * Binds StaffBuyAreaGoodsBlockLayout's three view fields to child views found by id and attaches a
 * debounced click listener to tv_block_intro that calls the target's onClick. unbind reverses both
 * steps and may run only once per binding.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class StaffBuyAreaGoodsBlockLayout_ViewBinding implements Unbinder {
  private StaffBuyAreaGoodsBlockLayout target;

  /**
   * Keeps the intro view so unbind can still clear its click listener after the target's field has
   * been nulled.
   */
  private View view2131231306;

  @UiThread
  public StaffBuyAreaGoodsBlockLayout_ViewBinding(StaffBuyAreaGoodsBlockLayout target) {
    // With no separate source, views are looked up inside the target itself.
    this(target, target);
  }

  @UiThread
  public StaffBuyAreaGoodsBlockLayout_ViewBinding(final StaffBuyAreaGoodsBlockLayout target,
      View source) {
    this.target = target;

    View view;
    target.tv_block_title = Utils.findRequiredViewAsType(source, R.id.tv_block_title, "field 'tv_block_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_block_intro, "field 'tv_block_intro' and method 'onClick'");
    target.tv_block_intro = Utils.castView(view, R.id.tv_block_intro, "field 'tv_block_intro'", TextView.class);
    view2131231306 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick reaches the target's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rv_goods_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv_goods_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffBuyAreaGoodsBlockLayout target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_block_title = null;
    target.tv_block_intro = null;
    target.rv_goods_list = null;

    // Removing the listener stops the view from calling into a target whose fields are now null.
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
  }
}
