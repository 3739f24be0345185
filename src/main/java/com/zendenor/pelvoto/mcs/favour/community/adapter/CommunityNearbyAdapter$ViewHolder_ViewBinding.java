/*
 * Binds the avatar, follow button, name, distance and ViewPager of a CommunityNearbyAdapter row to
 * the holder's fields and clears them on unbind. ButterKnife.bind reaches this class through the
 * holder's binary name plus "_ViewBinding"; it binds no divider.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityNearbyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommunityNearbyAdapter.ViewHolder target;

  public CommunityNearbyAdapter$ViewHolder_ViewBinding(CommunityNearbyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
    target.attentionBtn = Utils.findRequiredViewAsType(source, R.id.attention_btn, "field 'attentionBtn'", Button.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    // Like the other typed lookups, this throws if R.id.viewPager is missing or is not a
    // ViewPager, naming the field from the quoted string.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommunityNearbyAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIv = null;
    target.attentionBtn = null;
    target.nameTv = null;
    target.distanceTv = null;
    target.viewPager = null;
  }
}
