/*
 * Looks up eleven views of LogisticsActivity by id in source and assigns them to its fields.
 * Binding fails at once if an id is missing or a typed view has another class. No click listeners
 * are attached, so unbind only sets the same eleven fields back to null, and a second unbind
 * throws.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the binding as cleared.
   */
  public LogisticsActivity target;

  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source)
  {
    this.target = target;

    // Untyped lookups accept any View; the typed ones below also check the class.
    target.addressLayout = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout'");
    target.logisticsLayout = Utils.findRequiredView(source, R.id.logisticsLayout, "field 'logisticsLayout'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.anchor = Utils.findRequiredView(source, R.id.anchor, "field 'anchor'");
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.logisticsDetailLayout = Utils.findRequiredView(source, R.id.logisticsDetailLayout, "field 'logisticsDetailLayout'");
  }

  @Override
  public void unbind()
  {
    // The field is set to null before the fields are cleared, so calling unbind again throws
    // instead of clearing twice.
    LogisticsActivity target = this.target;
    if(target==null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.addressLayout = null;
    target.logisticsLayout = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.anchor = null;
    target.companyNameTv = null;
    target.orderNumTv = null;
    target.listView = null;
    target.emptyView = null;
    target.logisticsDetailLayout = null;
  }
}
