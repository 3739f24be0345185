/*
 * Fills the six view fields of a CollectListAdapter.ViewHolder from the item view. The image view
 * and the three text views are cast to their widget types, while layout and deleteTv stay plain
 * views. Every lookup is required, so a missing id makes the binding fail.
 */
package com.zendenor.pelvoto.mcs.my.collect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CollectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CollectListAdapter.ViewHolder target;

  public CollectListAdapter$ViewHolder_ViewBinding(CollectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.deleteTv = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv'");
  }

  @Override
  public void unbind() {
    CollectListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws the exception above
    // instead of nulling the holder's views a second time.
    this.target = null;

    target.layout = null;
    target.imageIv = null;
    target.nameTv = null;
    target.specTv = null;
    target.priceTv = null;
    target.deleteTv = null;
  }
}
