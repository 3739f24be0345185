/*
 * Connects the seven views of one gift card row to the public fields of a
 * GiftCardAdapter.ViewHolder, and later detaches them. The constructor finds each view by id in
 * the row and casts it to the field's type. The quoted field name is used in the error ButterKnife
 * raises when a required view is absent. unbind nulls the holder reference and then every field.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class GiftCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GiftCardAdapter.ViewHolder holder;

  public GiftCardAdapter$ViewHolder_ViewBinding(GiftCardAdapter.ViewHolder viewHolder, View view) {
    this.holder = viewHolder;
    holder.imageIv = Utils.findRequiredViewAsType(view, R.id.card_image_iv, "field 'imageIv'", ImageView.class);
    holder.nameTv = Utils.findRequiredViewAsType(view, R.id.card_name_tv, "field 'nameTv'", TextView.class);
    holder.giveTv = Utils.findRequiredViewAsType(view, R.id.card_give_tv, "field 'giveTv'", TextView.class);
    holder.timeTv = Utils.findRequiredViewAsType(view, R.id.card_time_tv, "field 'timeTv'", TextView.class);
    holder.statusTv = Utils.findRequiredViewAsType(view, R.id.card_status_tv, "field 'statusTv'", TextView.class);
    holder.btn1 = Utils.findRequiredViewAsType(view, R.id.card_btn1, "field 'btn1'", Button.class);
    holder.btn2 = Utils.findRequiredViewAsType(view, R.id.card_btn2, "field 'btn2'", Button.class);
  }

  @Override
  public void unbind() {
    GiftCardAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before the fields means a second unbind call reaches the null check
    // above and throws instead of silently doing nothing.
    this.holder = null;

    holder.imageIv = null;
    holder.nameTv = null;
    holder.giveTv = null;
    holder.timeTv = null;
    holder.statusTv = null;
    holder.btn1 = null;
    holder.btn2 = null;
  }
}
