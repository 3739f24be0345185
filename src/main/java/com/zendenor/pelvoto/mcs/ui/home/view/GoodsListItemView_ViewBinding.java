/*
 * Binds GoodsListItemView's five annotated fields to their views, in the form ButterKnife.bind
 * looks up by the target's class name. The constructor fills each field from the source view by id
 * and expected type. unbind sets every field back to null.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class GoodsListItemView_ViewBinding implements Unbinder {
  private GoodsListItemView target;

  @UiThread
  public GoodsListItemView_ViewBinding(GoodsListItemView target) {
    // The target view is its own source, matching the ButterKnife.bind(this, this) call in the
    // item view.
    this(target, target);
  }

  @UiThread
  public GoodsListItemView_ViewBinding(GoodsListItemView target, View source) {
    this.target = target;

    target.rl_virtual_goods = Utils.findRequiredViewAsType(source, R.id.rl_virtual_goods, "field 'rl_virtual_goods'", RelativeLayout.class);
    target.iv_virtual_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_virtual_goods_img, "field 'iv_virtual_goods_img'", ImageView.class);
    target.tv_virtual_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_virtual_goods_name, "field 'tv_virtual_goods_name'", TextView.class);
    target.rl_real_goods = Utils.findRequiredViewAsType(source, R.id.rl_real_goods, "field 'rl_real_goods'", RelativeLayout.class);
    target.iv_real_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_real_goods_img, "field 'iv_real_goods_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListItemView target = this.target;
    // Because the target reference is cleared first, a second unbind fails with this exception
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_virtual_goods = null;
    target.iv_virtual_goods_img = null;
    target.tv_virtual_goods_name = null;
    target.rl_real_goods = null;
    target.iv_real_goods_img = null;
  }
}
