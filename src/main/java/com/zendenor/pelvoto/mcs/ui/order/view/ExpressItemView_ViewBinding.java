/*
 * Binds ExpressItemView's eight view fields by id and type from the given source, and unbind
 * clears them all; no listeners are involved. Binding must finish before the view touches any
 * field. ExpressItemView ensures this by binding in initView before its constructor reads llDate
 * and llState.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.kit.state.DividerGray0d8Vertical;

public class ExpressItemView_ViewBinding implements Unbinder {
  private ExpressItemView target;

  @UiThread
  public ExpressItemView_ViewBinding(ExpressItemView target) {
    this(target, target);
  }

  @UiThread
  public ExpressItemView_ViewBinding(ExpressItemView target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing or the view is not
    // of the given class. A layout change therefore shows up at construction rather than as a
    // later null.
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_time_date, "field 'tvTimeDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.dividerGray0d8Vertical = Utils.findRequiredViewAsType(source, R.id.dv_line, "field 'dividerGray0d8Vertical'", DividerGray0d8Vertical.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressItemView target = this.target;
    // unbind may run once; target is cleared first so a repeat call throws instead of nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDate = null;
    target.tvTimeDate = null;
    target.tvTime = null;
    target.llState = null;
    target.ivState = null;
    target.dividerGray0d8Vertical = null;
    target.tvState = null;
    target.tvMessage = null;
  }
}
