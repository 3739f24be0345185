/*
 * Binding for ExpressInfoView. The constructor looks up tv_state, assigns it to the view's field
 * and attaches a debouncing click listener that calls onClick. It keeps the label so unbind can
 * detach that listener.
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

/**
 * 物流信息
 */
public class ExpressInfoView_ViewBinding implements Unbinder {
  private ExpressInfoView target;

  private View tvStateView;

  @UiThread
  public ExpressInfoView_ViewBinding(ExpressInfoView target) {
    this(target, target);
  }

  @UiThread
  public ExpressInfoView_ViewBinding(final ExpressInfoView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks tv_state, rather than
    // leaving the field null.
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
    ExpressInfoView target = this.target;
    // unbind may run only once; clearing target first makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state = null;

    // Detaching the listener stops later clicks from reaching a view whose fields are already
    // null.
    tvStateView.setOnClickListener(null);
    tvStateView = null;
  }
}
