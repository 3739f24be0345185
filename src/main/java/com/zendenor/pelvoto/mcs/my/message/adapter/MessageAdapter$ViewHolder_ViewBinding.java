/*
 * Binds the views of one message row to the fields of a MessageAdapter.ViewHolder, and later
 * clears them. The constructor finds each required view by id in the source row and stores it on
 * the holder. unbind drops the holder and nulls those same fields, and works only once.
 */
package com.zendenor.pelvoto.mcs.my.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MessageAdapter.ViewHolder target;

  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the row, and names the field in the
    // error.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    // The line view is looked up so that a missing id still fails, but the result is not stored.
    Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.deleteTv = Utils.findRequiredView(source, R.id.deleteTv, "field 'deleteTv'");
  }

  @Override
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.typeTv = null;
    target.titleTv = null;
    target.messageTv = null;
    target.dateTv = null;
    target.deleteTv = null;
  }
}
