/*
 * Butter Knife binding for FavourRecommendAdapter.ViewHolder: it assigns the holder's image, join
 * button and text views from source, and unbind clears them again.
 */
package com.zendenor.pelvoto.mcs.favour;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class FavourRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FavourRecommendAdapter.ViewHolder target;

  public FavourRecommendAdapter$ViewHolder_ViewBinding(FavourRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType also checks the found view against the given class and throws, naming
    // the field, on a mismatch.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.joinBtn = Utils.findRequiredViewAsType(source, R.id.joinBtn, "field 'joinBtn'", Button.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FavourRecommendAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.joinBtn = null;
    target.textTv = null;
  }
}
