/*
 * Looks up the nine views of one community shop card by id and stores them in the public fields of
 * CommunityShopActivityAdapter.ViewHolder, then clears them on unbind. The constructor must get
 * the inflated item view. Utils.findRequiredViewAsType throws if an id is missing or its view is
 * of another type, and the field description passed to it names the field in that error. unbind
 * works only once: it nulls target first, so a second call fails the null check.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityShopActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommunityShopActivityAdapter.ViewHolder target;

  public CommunityShopActivityAdapter$ViewHolder_ViewBinding(CommunityShopActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.headerIv = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'headerIv'", ImageView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'describeTv'", TextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'imageIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.joinBtn = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'joinBtn'", Button.class);
    target.interestTv = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'interestTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityShopActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeat unbind hits the null check above even if
    // clearing the fields were to fail.
    this.target = null;

    target.headerIv = null;
    target.distanceTv = null;
    target.nameTv = null;
    target.titleTv = null;
    target.describeTv = null;
    target.imageIv = null;
    target.timeTv = null;
    target.joinBtn = null;
    target.interestTv = null;
  }
}
