/*
 * Binds UsableCouponFragment's list and confirm button and wires the confirm click. A click passes
 * the selected coupon, the adapter's checked position and the fragment's isChecked flag to
 * tabListener, but only when tabListener, selectedCoupon and adapter are all set; otherwise the
 * click does nothing. unbind clears the fields and the listener, and may run only once.
 */
package com.zendenor.pelvoto.mcs.coupon;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

import com.zendenor.pelvoto.mcs.coupon.adapter.SelectCouponAdapter;
import app.order.model.CommitItem;

public class UsableCouponFragment_ViewBinding implements Unbinder {
  public UsableCouponFragment target;

  public View confirmView;

  public UsableCouponFragment_ViewBinding(final UsableCouponFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmBtn' and method 'onClick'");
    // The same view serves as the confirmBtn field and as the click target, and is cast to Button
    // here.
    target.confirmBtn = Utils.castView(view, R.id.confirm, "field 'confirmBtn'", Button.class);
    // Kept so that unbind can remove the click listener.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UsableCouponFragment fragment = target;
        UsableCouponFragment.TabCountListener tabListener = fragment.tabListener;
        if (tabListener != null) {
          CommitItem item = fragment.selectedCoupon;
          if (item != null) {
            SelectCouponAdapter adapter = fragment.adapter;
            if (adapter != null) {
              // The position comes from the adapter's own checked state, not from the item stored
              // by the fragment.
              int position = adapter.checkedPosition;
              boolean isUsable = fragment.isChecked;
              tabListener.onConfirm(item, position, isUsable);
            }
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    UsableCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.confirmBtn = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
