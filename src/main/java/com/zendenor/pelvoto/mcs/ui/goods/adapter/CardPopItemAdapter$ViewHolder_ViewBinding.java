/*
 * Connects a CardPopItemAdapter.ViewHolder to its row view, where the single R.id.tv_pop_item view
 * both fills tvName and forwards its clicks to the holder's onClick. unbind reverses both steps
 * and may run only once.
 */
package com.zendenor.pelvoto.mcs.ui.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CardPopItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardPopItemAdapter.ViewHolder target;

  private View view_tv_pop_item;

  @UiThread
  public CardPopItemAdapter$ViewHolder_ViewBinding(final CardPopItemAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pop_item, "field 'tvName'", TextView.class);
    // Looked up again as a plain View so the listener can be attached here and later removed
    // through view_tv_pop_item.
    view = Utils.findRequiredView(source, R.id.tv_pop_item, "method 'onClick'");
    view_tv_pop_item = view;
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
    CardPopItemAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    view_tv_pop_item.setOnClickListener(null);
    view_tv_pop_item = null;
  }
}
