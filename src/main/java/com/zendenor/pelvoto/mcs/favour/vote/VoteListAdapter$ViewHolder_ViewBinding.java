/*
 * Assigns a VoteListAdapter row holder's banner image, status and name texts, participant-count
 * text and action button from the row view by their ids. Each lookup throws if the id is missing
 * or the view has the wrong type, so the row layout must provide all five. unbind nulls the same
 * five fields and drops the target, and a second unbind throws IllegalStateException.
 */
package com.zendenor.pelvoto.mcs.favour.vote;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class VoteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VoteListAdapter.ViewHolder target;

  public VoteListAdapter$ViewHolder_ViewBinding(VoteListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.bannerIv, "field 'bannerIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.partTv = Utils.findRequiredViewAsType(source, R.id.partTv, "field 'partTv'", TextView.class);
    target.partBtn = Utils.findRequiredViewAsType(source, R.id.partBtn, "field 'partBtn'", Button.class);
  }

  @Override
  public void unbind() {
    VoteListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind on this binding fails the null check above.
    this.target = null;

    target.bannerIv = null;
    target.statusTv = null;
    target.nameTv = null;
    target.partTv = null;
    target.partBtn = null;
  }
}
