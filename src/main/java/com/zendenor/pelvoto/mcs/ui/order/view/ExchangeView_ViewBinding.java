/*
 * Wires ExchangeView's label. The constructor finds tv_state under the source view, stores it in
 * the target's field and routes its clicks through a debouncing listener to onClick. unbind undoes
 * both.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class ExchangeView_ViewBinding implements Unbinder {
  private ExchangeView target;

  private View tvStateView;

  @UiThread
  public ExchangeView_ViewBinding(ExchangeView target) {
    // Uses the target itself as the root to search for the label.
    this(target, target);
  }

  @UiThread
  public ExchangeView_ViewBinding(final ExchangeView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tv_state' and method 'onClick'");
    target.tv_state = Utils.castView(view, R.id.tv_state, "field 'tv_state'", TextView.class);
    tvStateView = view;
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
    ExchangeView target = this.target;
    // The first unbind clears target before the other fields, so a second call fails here instead
    // of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state = null;

    tvStateView.setOnClickListener(null);
    tvStateView = null;
  }
}
