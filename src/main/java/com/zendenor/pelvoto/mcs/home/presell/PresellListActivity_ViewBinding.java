/*
 * Binds PresellListActivity's view fields from the given source view and routes clicks on the
 * remind and home buttons to the activity's onClick through debouncing listeners. unbind clears
 * those fields and listeners, and it can succeed only once per binding.
 */
package com.zendenor.pelvoto.mcs.home.presell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PresellListActivity_ViewBinding implements Unbinder {
  public PresellListActivity target;

  public View remindView;

  public View homeView;

  public PresellListActivity_ViewBinding(final PresellListActivity target, View source) {
    this.target = target;

    View view;
    target.topIv = Utils.findRequiredViewAsType(source, R.id.pp_iv_top, "field 'topIv'", ImageView.class);
    // This one view is both stored in remindTv and given a click listener, so it is looked up once
    // and kept in remindView for unbinding.
    view = Utils.findRequiredView(source, R.id.pp_tv_remind, "field 'remindTv' and method 'onClick'");
    target.remindTv = Utils.castView(view, R.id.pp_tv_remind, "field 'remindTv'", TextView.class);
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.pp_tv_time, "field 'timeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pp_rv_goods, "field 'recyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.pp_layout_content, "field 'contentLayout'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.pp_layout_empty, "field 'emptyLayout'");
    target.expectTv = Utils.findRequiredViewAsType(source, R.id.pp_tv_date, "field 'expectTv'", TextView.class);
    // The home button has a click handler but no field, so only remindView and homeView keep
    // references for detaching.
    view = Utils.findRequiredView(source, R.id.empty_layout_tv_home, "method 'onClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PresellListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIv = null;
    target.remindTv = null;
    target.timeTv = null;
    target.recyclerView = null;
    target.contentLayout = null;
    target.emptyLayout = null;
    target.expectTv = null;

    // Detaching the listeners drops their references to the activity.
    remindView.setOnClickListener(null);
    remindView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
