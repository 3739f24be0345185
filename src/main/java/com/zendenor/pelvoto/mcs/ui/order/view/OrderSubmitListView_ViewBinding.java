/*
 * Binds OrderSubmitListView's RecyclerView and routes its touch events to onRvTouch, whose return
 * value decides whether each event is consumed. unbind clears the field and removes the listener.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class OrderSubmitListView_ViewBinding implements Unbinder {
  private OrderSubmitListView target;

  private View rvView;

  @UiThread
  public OrderSubmitListView_ViewBinding(OrderSubmitListView target) {
    this(target, target);
  }

  /**
   * Lint warns about a touch listener on a view that does not call performClick. The warning is
   * silenced here.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public OrderSubmitListView_ViewBinding(final OrderSubmitListView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the touch handler. castView then checks that the view
    // is a RecyclerView.
    view = Utils.findRequiredView(source, R.id.rv, "field 'recyclerView' and method 'onRvTouch'");
    target.recyclerView = Utils.castView(view, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    rvView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onRvTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitListView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    rvView.setOnTouchListener(null);
    rvView = null;
  }
}
