/*
 * Binds the image and the four text views of a CommitOrderAdapter goods row by id under its root
 * view, which bindContentItem then fills from one cart item. unbind nulls those fields, and it may
 * run only once.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommitOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommitOrderAdapter.ViewHolder holder;

  public CommitOrderAdapter$ViewHolder_ViewBinding(CommitOrderAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup fails with the quoted description when its id is missing or the view has a
    // different type.
    holder.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    holder.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    holder.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    holder.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommitOrderAdapter.ViewHolder holder = this.holder;
    // A second unbind throws here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.goodsIv = null;
    holder.nameTv = null;
    holder.specTv = null;
    holder.numberTv = null;
    holder.priceTv = null;
  }
}
