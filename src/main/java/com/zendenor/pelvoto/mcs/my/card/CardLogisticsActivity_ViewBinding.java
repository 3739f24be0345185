/*
 * Fills CardLogisticsActivity's view fields from its inflated layout on construction and nulls
 * them on unbind; no listeners are attached. The lookups run in order, so the first missing or
 * mistyped view throws and stops the rest from binding.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds the card logistics views; a missing or wrongly typed view throws during construction.
 */
public class CardLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public CardLogisticsActivity target;

  public CardLogisticsActivity_ViewBinding(CardLogisticsActivity target, View source) {
    this.target = target;

    // addressLayout, logisticsLayout and emptyView are taken as plain Views with no type check;
    // the others must match their class.
    target.addressLayout = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout'");
    target.logisticsLayout = Utils.findRequiredView(source, R.id.logisticsLayout, "field 'logisticsLayout'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    // Fails if the view with this id is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    CardLogisticsActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressLayout = null;
    target.logisticsLayout = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.companyNameTv = null;
    target.orderNumTv = null;
    target.listView = null;
    target.emptyView = null;
  }
}
