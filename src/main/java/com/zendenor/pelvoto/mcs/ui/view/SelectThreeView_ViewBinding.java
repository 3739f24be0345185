/*
 * Wires a SelectThreeView to its inflated children for ButterKnife. The constructor looks up every
 * required view in source, assigns the nine fields and attaches listeners on the three option rows
 * that forward to target.onClick. The row views are kept in view2131231024, view2131231046 and
 * view2131231044 so that unbind can detach those listeners. unbind nulls the target's fields and
 * may succeed only once per binding.
 */
package com.zendenor.pelvoto.mcs.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class SelectThreeView_ViewBinding implements Unbinder {
  private SelectThreeView target;

  private View view2131231024;

  private View view2131231046;

  private View view2131231044;

  @UiThread
  public SelectThreeView_ViewBinding(SelectThreeView target) {
    // The one-argument form searches the view itself, which matches SelectThreeView inflating its
    // layout into this.
    this(target, target);
  }

  @UiThread
  public SelectThreeView_ViewBinding(final SelectThreeView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent
    // from source, so the layout and fields must stay in step.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClick'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    view2131231024 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted re-enable
    // runs, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onClick'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onClick'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectThreeView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.viewThree = null;

    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
  }
}
