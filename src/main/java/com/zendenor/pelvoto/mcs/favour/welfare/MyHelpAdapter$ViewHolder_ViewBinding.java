/*
 * Binds the seven views of a "my help" row into MyHelpAdapter.ViewHolder, and releases them. Each
 * lookup is by id, with the view checked against the field's type, and a missing view stops
 * construction. unbind clears target first, so a repeat call throws instead of clearing twice.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MyHelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyHelpAdapter.ViewHolder target;

  public MyHelpAdapter$ViewHolder_ViewBinding(MyHelpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.pictureIv, "field 'pictureIv'", ImageView.class);
    target.peopleTv = Utils.findRequiredViewAsType(source, R.id.peopleTv, "field 'peopleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.helpCountTv = Utils.findRequiredViewAsType(source, R.id.helpCountTv, "field 'helpCountTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    // Looked up as a Button, so the view with this id in the row layout has to be a Button or a
    // subclass of it.
    target.inviteBtn = Utils.findRequiredViewAsType(source, R.id.inviteBtn, "field 'inviteBtn'", Button.class);
  }

  @Override
  public void unbind() {
    MyHelpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views makes the binding its own one-shot guard: a second
    // unbind sees null and throws.
    this.target = null;

    target.pictureIv = null;
    target.peopleTv = null;
    target.nameTv = null;
    target.helpCountTv = null;
    target.timeTv = null;
    target.statusTv = null;
    target.inviteBtn = null;
  }
}
