/*
 * Assigns each view of the dialog layout to the matching DialogViewHolder field, failing at once
 * if an id is missing or has the wrong type. No listeners are set, so unbind only nulls the fields
 * and the holder reference, and it throws if called a second time.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

public class WishAdapter$DialogViewHolder_ViewBinding implements Unbinder {
  public WishAdapter.DialogViewHolder holder;

  @UiThread
  public WishAdapter$DialogViewHolder_ViewBinding(WishAdapter.DialogViewHolder holder, View source) {
    this.holder = holder;

    // The banner is checked against the raw ConvenientBanner class, so its String item type is not
    // checked here.
    holder.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    holder.preIv = Utils.findRequiredViewAsType(source, R.id.preIv, "field 'preIv'", ImageView.class);
    holder.nextIv = Utils.findRequiredViewAsType(source, R.id.nextIv, "field 'nextIv'", ImageView.class);
    holder.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    holder.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    holder.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    holder.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    // line stays a plain View, so no type check applies to it.
    holder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    holder.extraTv = Utils.findRequiredViewAsType(source, R.id.extraTv, "field 'extraTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishAdapter.DialogViewHolder target = holder;
    // Clearing holder first is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.banner = null;
    target.preIv = null;
    target.nextIv = null;
    target.closeIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.numberTv = null;
    target.timeTv = null;
    target.line = null;
    target.extraTv = null;
  }
}
