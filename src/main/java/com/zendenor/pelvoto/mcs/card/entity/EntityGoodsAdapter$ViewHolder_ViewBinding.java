/*
 * Looks up the goods-list row's image view and three text views by id and stores them on the row
 * holder, then clears them on unbind. All four lookups are required, so a layout without one of
 * the ids fails when the holder is created.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EntityGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public EntityGoodsAdapter.ViewHolder target;

  public EntityGoodsAdapter$ViewHolder_ViewBinding(EntityGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goodsIv, "field 'goodsIv'", ImageView.class);
    target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.cardNameTv, "field 'cardNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPriceTv, "field 'originalPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EntityGoodsAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second unbind throw instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsIv = null;
    target.cardNameTv = null;
    target.priceTv = null;
    target.originalPriceTv = null;
  }
}
