/*
 * Binds CommitOrderActivity's view fields to the views found by id under the given root, and
 * routes clicks on the address row and the commit button to the activity's onClick. The
 * constructor does all the lookups at once, and unbind reverses them: it nulls the fields and
 * removes both click listeners. A binding can be cleared only once.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  public CommitOrderActivity target;

  public View addressClickView;

  public View submitClickView;

  public CommitOrderActivity_ViewBinding(CommitOrderActivity target, View source) {
    this.target = target;

    // Each findRequiredView call fails with the quoted description when the id is missing under
    // source, so the layout must contain every one of these views.
    target.addressInfoLayout = Utils.findRequiredView(source, R.id.address_info_layout, "field 'addressInfoLayout'");
    target.hintEmptyAddressView = Utils.findRequiredView(source, R.id.hint_empty_address, "field 'hintEmptyAddressView'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.anchor = Utils.findRequiredView(source, R.id.anchor, "field 'anchor'");
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.delivery_address_layout, "method 'onClick'");
    // Both clickable views are kept in fields so that unbind can remove their listeners.
    addressClickView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener and then reach onClick, which
    // also runs its own tryAcquireClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommitOrderActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressInfoLayout = null;
    target.hintEmptyAddressView = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.anchor = null;
    target.countTv = null;
    target.numberTv = null;
    target.recyclerView = null;

    addressClickView.setOnClickListener(null);
    addressClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
