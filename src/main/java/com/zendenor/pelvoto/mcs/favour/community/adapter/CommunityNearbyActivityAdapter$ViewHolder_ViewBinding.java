/*
 * Binds the image and text views of one discount page in the nearby carousel to its holder, and
 * clears them on unbind. ButterKnife.bind finds it by the holder's binary name plus
 * "_ViewBinding".
 */
package com.zendenor.pelvoto.mcs.favour.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityNearbyActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommunityNearbyActivityAdapter.ViewHolder target;

  public CommunityNearbyActivityAdapter$ViewHolder_ViewBinding(
      CommunityNearbyActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Either lookup throws if the page layout lacks the id or holds a view of the wrong class,
    // naming the field from the quoted text.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityNearbyActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
