/*
 * Fills the five @BindView fields of MCardFragment from its content view and nulls them again on
 * unbind. No click listeners are attached here, because the fragment wires its indicator and list
 * clicks itself in initView. Every lookup needs the id to exist in source with a matching type.
 * unbind throws when called twice.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zendenor.pelvoto.mcs.ui.home.view.MilkcardView;
import com.zendenor.pelvoto.mcs.ui.view.SelectThreeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds MCardFragment's views.
 */
public class MCardFragment_ViewBinding implements Unbinder {
  private MCardFragment target;

  @UiThread
  public MCardFragment_ViewBinding(MCardFragment target, View source) {
    this.target = target;

    target.sr_refresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'sr_refresh'", SwipeRefreshLayout.class);
    target.sv_body = Utils.findRequiredViewAsType(source, R.id.sv_body, "field 'sv_body'", ScrollView.class);
    target.layout_indicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layout_indicator'", SelectThreeView.class);
    target.mcv_real = Utils.findRequiredViewAsType(source, R.id.mcv_real, "field 'mcv_real'", MilkcardView.class);
    target.mcv_virtual = Utils.findRequiredViewAsType(source, R.id.mcv_virtual, "field 'mcv_virtual'", MilkcardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later unbind fail at the check above.
    this.target = null;

    target.sr_refresh = null;
    target.sv_body = null;
    target.layout_indicator = null;
    target.mcv_real = null;
    target.mcv_virtual = null;
  }
}
