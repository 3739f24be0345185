/*
 * Fills the four view fields of an EmptyDataView by looking up ids inside a source view, and
 * clears them again on unbind. The one-argument constructor uses the target as its own source,
 * which matches EmptyDataView.init, where the layout is inflated directly into the view.
 */
package com.zendenor.pelvoto.mcs.ui.kit.state;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.GreenRoundButton;

public class EmptyDataView_ViewBinding implements Unbinder {
  private EmptyDataView target;

  @UiThread
  public EmptyDataView_ViewBinding(EmptyDataView target) {
    this(target, target);
  }

  @UiThread
  public EmptyDataView_ViewBinding(EmptyDataView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.sr_refresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'sr_refresh'", SwipeRefreshLayout.class);
    target.iv_icon_uilib = Utils.findRequiredViewAsType(source, R.id.iv_icon_uilib, "field 'iv_icon_uilib'", ImageView.class);
    target.tv_text_uilib = Utils.findRequiredViewAsType(source, R.id.tv_text_uilib, "field 'tv_text_uilib'", TextView.class);
    target.grbBt = Utils.findRequiredViewAsType(source, R.id.grb_bt, "field 'grbBt'", GreenRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyDataView target = this.target;
    // A second unbind throws rather than doing nothing, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_refresh = null;
    target.iv_icon_uilib = null;
    target.tv_text_uilib = null;
    target.grbBt = null;
  }
}
