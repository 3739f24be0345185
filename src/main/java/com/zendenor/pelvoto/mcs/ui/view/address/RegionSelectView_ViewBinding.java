/*
 * Connects a RegionSelectView to its child views: it looks up the close icon, the three tabs and
 * the list by id in the source view, stores them in the target's fields, and sends clicks on the
 * icon and the tabs to target.onClick. unbind reverses this once, clearing the fields and removing
 * the listeners it set.
 */
package com.zendenor.pelvoto.mcs.ui.view.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class RegionSelectView_ViewBinding implements Unbinder {
  private RegionSelectView target;

  /**
   * Each of these view2131... fields keeps a view that got a click listener, so unbind can remove
   * that listener later.
   */
  private View view2131230931;

  private View view2131231183;

  private View view2131231184;

  private View view2131231185;

  @UiThread
  public RegionSelectView_ViewBinding(RegionSelectView target) {
    // Searches inside the target itself, which matches RegionSelectView, where the children are
    // inflated directly into the view.
    this(target, target);
  }

  @UiThread
  public RegionSelectView_ViewBinding(final RegionSelectView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found, and the message names the field and method;
    // castView likewise fails when the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131230931 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_sheng, "field 'rtvSheng' and method 'onClick'");
    target.rtvSheng = Utils.castView(view, R.id.rtv_sheng, "field 'rtvSheng'", RegionTabView.class);
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_shi, "field 'rtvShi' and method 'onClick'");
    target.rtvShi = Utils.castView(view, R.id.rtv_shi, "field 'rtvShi'", RegionTabView.class);
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_qu, "field 'rtvQu' and method 'onClick'");
    target.rtvQu = Utils.castView(view, R.id.rtv_qu, "field 'rtvQu'", RegionTabView.class);
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list only needs a reference, so it gets no listener and no field to keep for unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionSelectView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rtvSheng = null;
    target.rtvShi = null;
    target.rtvQu = null;
    target.recyclerView = null;

    // The listeners are removed so these views no longer call into the cleared target.
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
  }
}
