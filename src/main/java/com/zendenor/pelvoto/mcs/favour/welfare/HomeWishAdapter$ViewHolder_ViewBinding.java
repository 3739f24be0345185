/*
 * Binds the child views of a home-wish row into its ViewHolder fields, and clears them again. The
 * constructor looks up each view by id in the row's root view and checks it against the field's
 * type, so a missing or mistyped view fails when the binding is built. unbind nulls the same ten
 * fields and can run only once.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class HomeWishAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  public HomeWishAdapter.ViewHolder target;

  public HomeWishAdapter$ViewHolder_ViewBinding(HomeWishAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.pictureIv, "field 'pictureIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.helpNumTv = Utils.findRequiredViewAsType(source, R.id.helpNumTv, "field 'helpNumTv'", TextView.class);
    target.targetNumTv = Utils.findRequiredViewAsType(source, R.id.targetNumTv, "field 'targetNumTv'", TextView.class);
    target.residueTimeTv = Utils.findRequiredViewAsType(source, R.id.residueTimeTv, "field 'residueTimeTv'", TextView.class);
    target.launchPeopleTv = Utils.findRequiredViewAsType(source, R.id.launchPeopleTv, "field 'launchPeopleTv'", TextView.class);
    target.helpBtn = Utils.findRequiredViewAsType(source, R.id.helpBtn, "field 'helpBtn'", Button.class);
    // The divider stays a plain View, so no type check is requested for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    HomeWishAdapter.ViewHolder target = this.target;
    // Throws instead of nulling fields on a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureIv = null;
    target.statusTv = null;
    target.nameTv = null;
    target.describeTv = null;
    target.helpNumTv = null;
    target.targetNumTv = null;
    target.residueTimeTv = null;
    target.launchPeopleTv = null;
    target.helpBtn = null;
    target.line = null;
  }
}
