/*
 * Ties DetailBuyView's fields to its layout and routes taps on iv_close and bt_sure to the view's
 * onClick. Every lookup throws if the id is missing or has the wrong type. unbind() can run once:
 * it nulls the three fields, removes both click listeners and drops the saved views, and a second
 * call throws.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.order.view.GoodDetailView;

public class DetailBuyView_ViewBinding implements Unbinder {
  private DetailBuyView target;

  private View ivCloseClickView;

  private View btSureClickView;

  @UiThread
  public DetailBuyView_ViewBinding(DetailBuyView target) {
    this(target, target);
  }

  @UiThread
  public DetailBuyView_ViewBinding(final DetailBuyView target, View source) {
    this.target = target;

    View view;
    // iv_close serves as both a bound field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodDetailView = Utils.findRequiredViewAsType(source, R.id.gdv_detail_buy, "field 'goodDetailView'", GoodDetailView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.nv, "field 'numberView'", NumberView.class);
    // bt_sure has no field; only its click is wired, and the view is kept for unbind().
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onClick'");
    btSureClickView = view;
    // The debouncing listener ignores repeat taps until its posted reset runs, so a double tap
    // confirms once.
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
    DetailBuyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.goodDetailView = null;
    target.numberView = null;

    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    btSureClickView.setOnClickListener(null);
    btSureClickView = null;
  }
}
