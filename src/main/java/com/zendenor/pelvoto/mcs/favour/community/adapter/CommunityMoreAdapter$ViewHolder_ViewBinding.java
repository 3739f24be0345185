/*
 * Fills the five view fields of a CommunityMoreAdapter row holder from its row view and later
 * clears them. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus "_ViewBinding" and runs the constructor; unbind may then be called once.
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommunityMoreAdapter.ViewHolder target;

  public CommunityMoreAdapter$ViewHolder_ViewBinding(CommunityMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id or, for the typed ones, holds a
    // view of another class; the quoted text names the field in that error.
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
    target.attentionBtn = Utils.findRequiredViewAsType(source, R.id.attention_btn, "field 'attentionBtn'", Button.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    CommunityMoreAdapter.ViewHolder target = this.target;
    // Nulling target before the fields means a second unbind fails fast instead of clearing an
    // already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIv = null;
    target.attentionBtn = null;
    target.nameTv = null;
    target.distanceTv = null;
    target.line = null;
  }
}
