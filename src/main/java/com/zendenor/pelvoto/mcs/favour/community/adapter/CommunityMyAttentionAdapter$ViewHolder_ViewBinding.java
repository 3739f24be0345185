/*
 * Binds the avatar, follow button, name, distance and divider views of a
 * CommunityMyAttentionAdapter row to its holder's fields, and releases them on unbind.
 * ButterKnife.bind locates this class from the holder's binary name with "_ViewBinding" appended.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityMyAttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommunityMyAttentionAdapter.ViewHolder target;

  public CommunityMyAttentionAdapter$ViewHolder_ViewBinding(
      CommunityMyAttentionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing from the row or, for typed ones, the view is
    // of another class; the quoted string identifies the field in the message.
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
    target.attentionBtn = Utils.findRequiredViewAsType(source, R.id.attention_btn, "field 'attentionBtn'", Button.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    CommunityMyAttentionAdapter.ViewHolder target = this.target;
    // Because target is cleared first, calling unbind twice throws rather than touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIv = null;
    target.attentionBtn = null;
    target.nameTv = null;
    target.distanceTv = null;
    target.line = null;
  }
}
