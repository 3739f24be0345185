/*
 * Connects SelectProductActivity's fields to its views. The constructor looks up each required id
 * in a source view and casts it: the list, the total text, and the save and order buttons. Both
 * buttons get debouncing listeners that forward to target.click. unbind clears those fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class SelectProductActivity_ViewBinding implements Unbinder {
  private SelectProductActivity target;

  /**
   * Both buttons are kept here so that unbind can remove their listeners.
   */
  private View view2131231195;

  private View view2131231089;

  @UiThread
  public SelectProductActivity_ViewBinding(SelectProductActivity target) {
    // By default the lookup runs over the window's decor view, so it covers the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProductActivity_ViewBinding(final SelectProductActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent from source or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.orderNumberTvTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTvTv'", TextView.class);
    // A single lookup serves both the saveBtn field and its click method, as its description says.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'click'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    view2131231195 = view;
    // DebouncingOnClickListener drops rapid repeat taps before target.click receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn, "field 'orderBtn' and method 'click'");
    target.orderBtn = Utils.castView(view, R.id.order_btn, "field 'orderBtn'", Button.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductActivity target = this.target;
    // Clearing target first marks the binding as used, so any later unbind call lands on this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.orderNumberTvTv = null;
    target.saveBtn = null;
    target.orderBtn = null;

    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
  }
}
