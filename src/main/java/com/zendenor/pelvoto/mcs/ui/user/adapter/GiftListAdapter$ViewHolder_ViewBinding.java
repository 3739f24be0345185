/*
 * Binds one gift row. The cover, goods name, giver, date and exchange-state views go to the
 * holder's fields. The whole row container ll_item gets a debounced listener that calls the
 * holder's onClick. The row view is kept only so unbind can detach that listener. unbind clears
 * target first, so a repeated call throws IllegalStateException, and then it nulls the five
 * fields.
 */
package com.zendenor.pelvoto.mcs.ui.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class GiftListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftListAdapter.ViewHolder target;

  private View view_ll_item;

  @UiThread
  public GiftListAdapter$ViewHolder_ViewBinding(final GiftListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGiftMan = Utils.findRequiredViewAsType(source, R.id.tv_gift_man, "field 'tvGiftMan'", TextView.class);
    target.tvTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_time_date, "field 'tvTimeDate'", TextView.class);
    target.tvExchangeState = Utils.findRequiredViewAsType(source, R.id.tv_exchange_state, "field 'tvExchangeState'", TextView.class);
    // Only the row container gets a listener; its child views have none here.
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
    view_ll_item = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvGoodName = null;
    target.tvGiftMan = null;
    target.tvTimeDate = null;
    target.tvExchangeState = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    view_ll_item.setOnClickListener(null);
    view_ll_item = null;
  }
}
