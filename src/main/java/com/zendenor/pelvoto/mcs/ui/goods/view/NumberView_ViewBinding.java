/*
 * Binds NumberView's et_number_data field and routes clicks on iv_minus and iv_plus to its
 * onClick, both through debouncing listeners. unbind detaches both listeners, clears the field,
 * and can run only once per binding.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class NumberView_ViewBinding implements Unbinder {
  private NumberView target;

  private View minusView;
  private View plusView;

  @UiThread
  public NumberView_ViewBinding(NumberView target) {
    this(target, target);
  }

  @UiThread
  public NumberView_ViewBinding(final NumberView target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the layout lacks et_number_data or it is not an
    // EditText.
    target.etNumberData = Utils.findRequiredViewAsType(source, R.id.et_number_data, "field 'etNumberData'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "method 'onClick'");
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "method 'onClick'");
    plusView = view;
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
    NumberView target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumberData = null;

    // Removing the listeners stops the buttons from reaching the released NumberView.
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
