/*
 * Links the six view fields of a FlashGoodsAdapter.ViewHolder to views by id, and nulls them on
 * unbind. The ids are the same ones BannerHolder.createView looks up in banner_flash, so a row
 * layout needs those ids with matching view types.
 */
package com.zendenor.pelvoto.mcs.home.flash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class FlashGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FlashGoodsAdapter.ViewHolder target;

  public FlashGoodsAdapter$ViewHolder_ViewBinding(FlashGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout without one of these ids, or with a different view
    // type, fails as soon as the holder is constructed.
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'goodsIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.text_describe, "field 'describeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'priceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.text_original_price, "field 'originalPriceTv'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'buyBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    FlashGoodsAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsIv = null;
    target.nameTv = null;
    target.describeTv = null;
    target.priceTv = null;
    target.originalPriceTv = null;
    target.buyBtn = null;
  }
}
