/*
 * Connects PointGoodsDetailActivity to its layout for ButterKnife. The constructor finds each
 * required view by id, stores it in the activity and sends exchange button clicks to
 * onExchangeClick; unbind clears those fields and the listener. A view missing from source makes
 * the constructor throw, and a second unbind throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

/**
 * Binds the detail screen's views and routes the exchange button to onExchangeClick.
 */
public class PointGoodsDetailActivity_ViewBinding implements Unbinder {
  public PointGoodsDetailActivity target;

  /**
   * Kept so unbind can remove the exchange listener.
   */
  public View exchangeView;

  public PointGoodsDetailActivity_ViewBinding(final PointGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.pointTv, "field 'pointTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limitTv, "field 'limitTv'", TextView.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.ruleTv, "field 'ruleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTv'", TextView.class);
    // noticeLayout is bound as a plain View, so no type check is made.
    target.noticeLayout = Utils.findRequiredView(source, R.id.noticeLayout, "field 'noticeLayout'");
    target.residueTv = Utils.findRequiredViewAsType(source, R.id.residueTv, "field 'residueTv'", TextView.class);
    // The exchange button is found once and used both as a field and as the click target.
    view = Utils.findRequiredView(source, R.id.exchangeBtn, "field 'exchangeBtn' and method 'onExchangeClick'");
    target.exchangeBtn = Utils.castView(view, R.id.exchangeBtn, "field 'exchangeBtn'", Button.class);
    exchangeView = view;
    // The debouncing listener lets one click through until the main thread runs again, so a double
    // tap calls onExchangeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointGoodsDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.pointTv = null;
    target.limitTv = null;
    target.ruleTv = null;
    target.nameTv = null;
    target.noticeTv = null;
    target.noticeLayout = null;
    target.residueTv = null;
    target.exchangeBtn = null;

    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
