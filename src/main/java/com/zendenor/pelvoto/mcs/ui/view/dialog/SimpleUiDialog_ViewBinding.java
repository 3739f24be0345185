/*
 * Wires the bt_positive and bt_negative buttons of a SimpleUiDialog to its onCLick method, and
 * unbind undoes that wiring. Both views must be present in source, because findRequiredView fails
 * when one is missing. Clicks go through DebouncingOnClickListener, so rapid repeat taps are
 * dropped.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class SimpleUiDialog_ViewBinding implements Unbinder {
  private SimpleUiDialog target;

  private View view2131230776;

  private View view2131230773;

  @UiThread
  public SimpleUiDialog_ViewBinding(final SimpleUiDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_positive, "method 'onCLick'");
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_negative, "method 'onCLick'");
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once, because the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are cleared so the views stop holding the anonymous listeners that capture
    // target.
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
  }
}
