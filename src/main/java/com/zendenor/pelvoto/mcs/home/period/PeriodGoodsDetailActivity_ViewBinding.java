/*
 * Connects the detail activity's layout to its fields and click handler. collectionTv and
 * operationBtn are stored in fields, while service only gets a listener. All three listeners are
 * debounced and forward to target.onClick, which branches on the view id. The views are kept so
 * unbind can remove the listeners, and unbind clears target, so a second call throws.
 */
package com.zendenor.pelvoto.mcs.home.period;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PeriodGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind and used as the already-unbound marker.
   */
  public PeriodGoodsDetailActivity target;

  public View view2131231555;

  public View view2131230930;

  public View view2131231343;

  public PeriodGoodsDetailActivity_ViewBinding(final PeriodGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required views throw if the layout lacks them, so the ids here must exist in the layout
    // passed to setContentViewWithWebView.
    view = Utils.findRequiredView(source, R.id.collectionTv, "field 'collectionTv' and method 'onClick'");
    // castView checks the type, so changing the view class in the layout would throw here.
    target.collectionTv = Utils.castView(view, R.id.collectionTv, "field 'collectionTv'", TextView.class);
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operationBtn, "field 'operationBtn' and method 'onClick'");
    target.operationBtn = Utils.castView(view, R.id.operationBtn, "field 'operationBtn'", Button.class);
    view2131231343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'onClick'");
    view2131231555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    PeriodGoodsDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionTv = null;
    target.operationBtn = null;

    // Removing the listeners stops them from holding the activity after unbind.
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
  }
}
