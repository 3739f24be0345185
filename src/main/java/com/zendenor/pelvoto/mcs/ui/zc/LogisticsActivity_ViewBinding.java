/*
 * ButterKnife binding for LogisticsActivity. The constructor finds six views by id in the source
 * view and assigns each to its matching field, failing with an exception naming the field if a
 * view is missing or has the wrong type. No click listeners are bound, so unbind only nulls the
 * fields, and a second unbind throws.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // From an activity, the lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.expressNumTv = Utils.findRequiredViewAsType(source, R.id.express_num_tv, "field 'expressNumTv'", TextView.class);
    target.siteTv = Utils.findRequiredViewAsType(source, R.id.site_tv, "field 'siteTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.stepsLl = Utils.findRequiredViewAsType(source, R.id.steps_ll, "field 'stepsLl'", LinearLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind hits the check above instead of
    // clearing the fields again.
    this.target = null;

    target.companyTv = null;
    target.expressNumTv = null;
    target.siteTv = null;
    target.tipTv = null;
    target.stepsLl = null;
    target.emptyTv = null;
  }
}
