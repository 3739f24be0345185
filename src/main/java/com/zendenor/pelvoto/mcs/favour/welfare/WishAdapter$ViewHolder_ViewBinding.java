/*
 * Fills the seven row views of WishAdapter.ViewHolder from the item layout and throws if any id is
 * missing or has the wrong type. ButterKnife.bind in the holder's constructor resolves this class
 * by name. unbind nulls the same seven fields.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class WishAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WishAdapter.ViewHolder holder;

  @UiThread
  public WishAdapter$ViewHolder_ViewBinding(WishAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    holder.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    holder.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    holder.helpCountTv = Utils.findRequiredViewAsType(source, R.id.helpCountTv, "field 'helpCountTv'", TextView.class);
    holder.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    holder.selBtn = Utils.findRequiredViewAsType(source, R.id.selBtn, "field 'selBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishAdapter.ViewHolder target = holder;
    // Throws on a second call, because the first call clears holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.imageIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.numberTv = null;
    target.helpCountTv = null;
    target.timeTv = null;
    target.selBtn = null;
  }
}
