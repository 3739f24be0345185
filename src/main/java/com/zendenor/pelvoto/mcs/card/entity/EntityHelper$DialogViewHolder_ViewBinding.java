/*
 * Binds the ten widgets of EntityHelper.DialogViewHolder from a dialog layout and clears them
 * again. The constructor looks up each view by its resource id in the given root and stores it in
 * the holder's public field. Every id must exist in the layout, or the lookup fails with the
 * quoted field name in its message. unbind may run only once; it drops the holder reference first
 * and then nulls each field.
 */
package com.zendenor.pelvoto.mcs.card.entity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.tag.TagFlowLayout;
import com.zendenor.pelvoto.mcs.R;

public class EntityHelper$DialogViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a second unbind is detected.
   */
  public EntityHelper.DialogViewHolder target;

  public EntityHelper$DialogViewHolder_ViewBinding(EntityHelper.DialogViewHolder target, View source) {
    this.target = target;

    // closeView is stored as a plain View, so unlike the other fields it gets no type check.
    target.closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'closeView'");
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'goodsIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'limitTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'specTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'addTv'", TextView.class);
    target.subTv = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'subTv'", TextView.class);
    target.numberEv = Utils.findRequiredViewAsType(source, R.id.ev_number, "field 'numberEv'", EditText.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'tagLayout'", TagFlowLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmBtn'", Button.class);
  }

  @Override
  public void unbind() {
    EntityHelper.DialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeView = null;
    target.goodsIv = null;
    target.priceTv = null;
    target.limitTv = null;
    target.specTv = null;
    target.addTv = null;
    target.subTv = null;
    target.numberEv = null;
    target.tagLayout = null;
    target.confirmBtn = null;
  }
}
