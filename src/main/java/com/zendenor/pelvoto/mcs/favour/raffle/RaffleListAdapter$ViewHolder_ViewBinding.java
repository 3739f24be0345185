/*
 * Fills a raffle row holder's banner image and its title and time labels from the row view, and
 * drops them in unbind. A row layout that lacks any of the three ids, or holds one as another
 * type, makes the constructor throw rather than leave a field null.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class RaffleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RaffleListAdapter.ViewHolder target;

  public RaffleListAdapter$ViewHolder_ViewBinding(RaffleListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.bannerIv, "field 'bannerIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RaffleListAdapter.ViewHolder target = this.target;
    // Clearing target just below makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIv = null;
    target.titleTv = null;
    target.timeTv = null;
  }
}
