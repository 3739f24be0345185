/*
 * Looks up the four views of one points-mall row by id and stores them on the given ViewHolder;
 * unbind nulls them again. Each lookup throws when the id is missing or the view is not of the
 * requested type.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MallGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MallGoodsAdapter.ViewHolder holder;

  public MallGoodsAdapter$ViewHolder_ViewBinding(MallGoodsAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    holder.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    holder.residueTv = Utils.findRequiredViewAsType(source, R.id.residue_tv, "field 'residueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MallGoodsAdapter.ViewHolder holder = this.holder;
    // A second unbind throws rather than nulling fields on a holder that was already released.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imageIv = null;
    holder.nameTv = null;
    holder.pointTv = null;
    holder.residueTv = null;
  }
}
