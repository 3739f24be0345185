/*
 * Binds one address row. Five views are stored in the holder's fields, and clicks on the whole row
 * (ll_item) and on the edit icon (iv_edit) both go to the holder's onClick. The row view and the
 * edit icon are also kept here so unbind can remove their listeners. unbind clears target first,
 * so a second call throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.ui.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  private View view_ll_item;

  private View view_iv_edit;

  @UiThread
  public AddressListAdapter$ViewHolder_ViewBinding(final AddressListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // The row container has no field on the holder; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
    view_ll_item = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This second lookup of iv_edit returns the same view already stored in ivEdit; here it only
    // gets its listener.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    view_iv_edit = view;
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
    AddressListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDefault = null;
    target.ivEdit = null;

    // The fields are cleared before the listeners are removed, and both listener views are nulled
    // so they no longer reference the holder.
    view_ll_item.setOnClickListener(null);
    view_ll_item = null;
    view_iv_edit.setOnClickListener(null);
    view_iv_edit = null;
  }
}
