/*
 * Connects CardTypeSelect's fields to its layout views and routes taps on ll_type to its onClick.
 * Each lookup throws if the id is absent or of the wrong type. unbind() nulls the fields, detaches
 * the click listener, and throws if the bindings were already cleared.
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

public class CardTypeSelect_ViewBinding implements Unbinder {
  private CardTypeSelect target;

  private View llTypeClickView;

  @UiThread
  public CardTypeSelect_ViewBinding(CardTypeSelect target) {
    this(target, target);
  }

  @UiThread
  public CardTypeSelect_ViewBinding(final CardTypeSelect target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    // Kept so unbind() can remove the click listener later.
    llTypeClickView = view;
    // The debouncing listener ignores repeat taps until its posted reset runs, so a quick double
    // tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTypeSelect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.llType = null;
    target.ivIndicator = null;

    // Detaching the listener drops its reference to target.
    llTypeClickView.setOnClickListener(null);
    llTypeClickView = null;
  }
}
