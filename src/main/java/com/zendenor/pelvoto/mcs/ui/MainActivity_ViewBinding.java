/*
 * Connects MainActivity's layout views to its fields and the find button's click to onClickFind,
 * and undoes this in unbind(). Binding happens once, in the constructor. unbind clears the fields
 * and the stored listener view and may be called only once.
 */
package com.zendenor.pelvoto.mcs.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.home.view.FindView;
import com.zendenor.pelvoto.mcs.ui.home.view.MainBottomLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131230868;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rlFragment = Utils.findRequiredViewAsType(source, R.id.rl_fragment, "field 'rlFragment'", RelativeLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", MainBottomLayout.class);
    view = Utils.findRequiredView(source, R.id.findView, "field 'findView' and method 'onClickFind'");
    target.findView = Utils.castView(view, R.id.findView, "field 'findView'", FindView.class);
    view2131230868 = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps reach
    // onClickFind once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFragment = null;
    target.layout_bottom = null;
    target.findView = null;

    // Removing the listener drops the view's reference back to the activity.
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
