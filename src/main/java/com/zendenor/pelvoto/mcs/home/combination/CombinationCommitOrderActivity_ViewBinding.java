/*
 * Connects a CombinationCommitOrderActivity to its layout. The constructor finds each required
 * view, assigns the activity's fields, and routes clicks on the delivery address row and the
 * submit button to onClick(View) through debouncing listeners. unbind may run once: it nulls the
 * fields and removes both listeners so the views stop referencing the activity.
 */
package com.zendenor.pelvoto.mcs.home.combination;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CombinationCommitOrderActivity_ViewBinding implements Unbinder {
  public CombinationCommitOrderActivity target;

  /**
   * Held here so that unbind can detach the listener after the activity field has been nulled.
   */
  public View deliveryAddressLayoutView;

  /**
   * The submit button has no activity field, so this is the only reference unbind can use to
   * remove its listener.
   */
  public View submitButtonView;

  public CombinationCommitOrderActivity_ViewBinding(final CombinationCommitOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id fails here with an IllegalStateException naming the field or method. The AsType
    // lookups below also fail on a view of the wrong class.
    view = Utils.findRequiredView(source, R.id.delivery_address_layout, "field 'deliveryAddressLayout' and method 'onClick'");
    target.deliveryAddressLayout = view;
    deliveryAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so that onClick can tell the two sources apart by id.
        target.onClick(v);
      }
    });
    target.addressInfoLayout = Utils.findRequiredView(source, R.id.address_info_layout, "field 'addressInfoLayout'");
    target.hintEmptyAddressView = Utils.findRequiredView(source, R.id.hint_empty_address, "field 'hintEmptyAddressView'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.anchor = Utils.findRequiredView(source, R.id.anchor, "field 'anchor'");
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onClick'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CombinationCommitOrderActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryAddressLayout = null;
    target.addressInfoLayout = null;
    target.hintEmptyAddressView = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.anchor = null;
    target.countTv = null;
    target.numberTv = null;
    target.recyclerView = null;

    deliveryAddressLayoutView.setOnClickListener(null);
    deliveryAddressLayoutView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
