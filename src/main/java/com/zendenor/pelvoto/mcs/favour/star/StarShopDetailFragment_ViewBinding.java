/*
 * Binds the fragment's views and wires the click on the detail text. The constructor finds each
 * required view by id and stores it on the fragment. It also keeps the detail TextView in
 * detailView so unbind can remove its listener. unbind nulls every bound field, then clears that
 * listener. unbind may run only once.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;

public class StarShopDetailFragment_ViewBinding implements Unbinder {
  public StarShopDetailFragment target;

  /**
   * Kept apart from the fragment's field, which unbind nulls before the listener is removed.
   */
  public View detailView;

  public StarShopDetailFragment_ViewBinding(StarShopDetailFragment target, View source) {
    this.target = target;

    target.bgContainer = Utils.findRequiredView(source, R.id.iv_bg_view, "field 'bgContainer'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'nameTv'", TextView.class);
    target.shopVp = Utils.findRequiredViewAsType(source, R.id.celebrity_shop_vp, "field 'shopVp'", ViewPager.class);
    // Looked up once as a plain View so the same object serves both the field cast and the click
    // listener; the description names both for the error message.
    View view = Utils.findRequiredView(source, R.id.activity_detail_tv, "field 'detailTv' and method 'onClick'");
    target.detailTv = Utils.castView(view, R.id.activity_detail_tv, "field 'detailTv'", TextView.class);
    detailView = view;
    // ButterKnife's listener, which skips rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A tap before the shop detail has loaded does nothing; otherwise it routes to
        // /activity/result with a title and the shop's explain text as "html".
        if (v.getId() == R.id.activity_detail_tv && target.shopDetail != null) {
          ARouter.getInstance().build("/activity/result").withString("title", "活动详情")
              .withString("html", target.shopDetail.getExplain()).navigation();
        }
      }
    });
    target.flashCardLayout = Utils.findRequiredView(source, R.id.type_flash_layout, "field 'flashCardLayout'");
    target.entityCardLayout = Utils.findRequiredView(source, R.id.type_entity_card_layout, "field 'entityCardLayout'");
    target.electronicCardLayout = Utils.findRequiredView(source, R.id.type_electronic_card_layout, "field 'electronicCardLayout'");
    target.entityRecyclerView = Utils.findRequiredViewAsType(source, R.id.entity_card_list, "field 'entityRecyclerView'", RecyclerView.class);
    target.flashRecyclerView = Utils.findRequiredViewAsType(source, R.id.flash_list, "field 'flashRecyclerView'", RecyclerView.class);
    target.electronicIv = Utils.findRequiredViewAsType(source, R.id.electron_card_iv, "field 'electronicIv'", ImageView.class);
    target.flashLine = Utils.findRequiredView(source, R.id.flash_wish_bottom_line, "field 'flashLine'");
    target.entityLine = Utils.findRequiredView(source, R.id.entity_card_bottom_line, "field 'entityLine'");
  }

  @Override
  public void unbind() {
    StarShopDetailFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgContainer = null;
    target.nameTv = null;
    target.shopVp = null;
    target.detailTv = null;
    target.flashCardLayout = null;
    target.entityCardLayout = null;
    target.electronicCardLayout = null;
    target.entityRecyclerView = null;
    target.flashRecyclerView = null;
    target.electronicIv = null;
    target.flashLine = null;
    target.entityLine = null;

    // Uses detailView because target.detailTv was already nulled above.
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
