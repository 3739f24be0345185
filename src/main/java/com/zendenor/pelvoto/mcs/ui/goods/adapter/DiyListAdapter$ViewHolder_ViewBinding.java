/*
 * Wires a DiyListAdapter.ViewHolder to its row. The view ll_catagory becomes llCatagory, and its
 * clicks go through a debouncing listener to the holder's no-argument onClick. The view
 * tv_catagory_content becomes tvCatagoryContent, with no listener. unbind nulls both fields and
 * detaches the listener; a second call throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.ui.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class DiyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiyListAdapter.ViewHolder target;

  private View view2131230993;

  @UiThread
  public DiyListAdapter$ViewHolder_ViewBinding(final DiyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_catagory, "field 'llCatagory' and method 'onClick'");
    target.llCatagory = Utils.castView(view, R.id.ll_catagory, "field 'llCatagory'", LinearLayout.class);
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is dropped here; the holder passes
        // llCatagory to its own listener instead.
        target.onClick();
      }
    });
    // Throws if the id is missing or the view found is not a TextView, naming the field in the
    // message.
    target.tvCatagoryContent = Utils.findRequiredViewAsType(source, R.id.tv_catagory_content, "field 'tvCatagoryContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCatagory = null;
    target.tvCatagoryContent = null;

    // Only ll_catagory had a listener, so it is the only view that needs one removed.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
  }
}
