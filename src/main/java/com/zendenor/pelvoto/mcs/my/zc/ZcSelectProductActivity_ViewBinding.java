/*
 * Wires ZcSelectProductActivity's list, total text and two buttons to the views in its layout, and
 * routes taps on the save and order buttons to the activity's click method. The button views are
 * also kept in fields, so unbind can detach their listeners after clearing the activity's
 * references. unbind may run only once.
 */
package com.zendenor.pelvoto.mcs.my.zc;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class ZcSelectProductActivity_ViewBinding implements Unbinder {
  public ZcSelectProductActivity target;

  public View saveBtnView;
  public View orderBtnView;

  public ZcSelectProductActivity_ViewBinding(final ZcSelectProductActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.orderNumberTvTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv_tv, "field 'orderNumberTvTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'click'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn, "field 'orderBtn' and method 'click'");
    target.orderBtn = Utils.castView(view, R.id.order_btn, "field 'orderBtn'", Button.class);
    orderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZcSelectProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.orderNumberTvTv = null;
    target.saveBtn = null;
    target.orderBtn = null;

    // The listeners are removed through the stored views, because the activity's button fields
    // were nulled just above.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    orderBtnView.setOnClickListener(null);
    orderBtnView = null;
  }
}
