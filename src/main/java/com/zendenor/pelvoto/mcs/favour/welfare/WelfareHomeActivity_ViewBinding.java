/*
 * Connects the activity's layout views to its fields and routes clicks on three views to its
 * onClick. The constructor looks each view up by id in source and fails if the view is missing or
 * has the wrong type. The clickable views are kept in fields so that unbind can remove their
 * listeners. unbind clears every field it set and can run only once.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.text.MarqueeTextView;
import com.zendenor.pelvoto.mcs.R;

public class WelfareHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; finding it null is how a repeated unbind is detected.
   */
  public WelfareHomeActivity activity;

  public View ruleView;

  public View wishWyView;

  public View launchWishView;

  @UiThread
  public WelfareHomeActivity_ViewBinding(final WelfareHomeActivity target, View source) {
    this.activity = target;

    View view;
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.bannerIv, "field 'bannerIv'", ImageView.class);
    // ruleTv is both a bound field and a click target, so it is looked up once, cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.ruleTv, "field 'ruleTv' and method 'onClick'");
    target.ruleTv = Utils.castView(view, R.id.ruleTv, "field 'ruleTv'", TextView.class);
    ruleView = view;
    // Butter Knife's debouncing listener drops repeated clicks in quick succession before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wishAllTv = Utils.findRequiredViewAsType(source, R.id.wishAllTv, "field 'wishAllTv'", TextView.class);
    target.wishRealizeTv = Utils.findRequiredViewAsType(source, R.id.wishRealizeTv, "field 'wishRealizeTv'", TextView.class);
    target.marqueeTv = Utils.findRequiredViewAsType(source, R.id.marqueeTv, "field 'marqueeTv'", MarqueeTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // wishWyView and launchWishView are click targets only, with no activity field, so only this
    // binding holds them.
    view = Utils.findRequiredView(source, R.id.wishWyView, "method 'onClick'");
    wishWyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.launchWishView, "method 'onClick'");
    launchWishView = view;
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
    WelfareHomeActivity target = activity;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.bannerIv = null;
    target.ruleTv = null;
    target.wishAllTv = null;
    target.wishRealizeTv = null;
    target.marqueeTv = null;
    target.recyclerView = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    ruleView.setOnClickListener(null);
    ruleView = null;
    wishWyView.setOnClickListener(null);
    wishWyView = null;
    launchWishView.setOnClickListener(null);
    launchWishView = null;
  }
}
