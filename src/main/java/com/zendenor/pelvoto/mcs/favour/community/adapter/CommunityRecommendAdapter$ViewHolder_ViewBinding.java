/*
 * Binds the avatar, follow button, name, distance and divider of a CommunityRecommendAdapter row
 * to its holder and clears them on unbind. ButterKnife.bind finds this class from the holder's
 * binary name with "_ViewBinding" appended.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommunityRecommendAdapter.ViewHolder target;

  public CommunityRecommendAdapter$ViewHolder_ViewBinding(CommunityRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view's class does not match, and
    // names the field from the quoted text.
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
    target.attentionBtn = Utils.findRequiredViewAsType(source, R.id.attention_btn, "field 'attentionBtn'", Button.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    CommunityRecommendAdapter.ViewHolder target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIv = null;
    target.attentionBtn = null;
    target.nameTv = null;
    target.distanceTv = null;
    target.line = null;
  }
}
