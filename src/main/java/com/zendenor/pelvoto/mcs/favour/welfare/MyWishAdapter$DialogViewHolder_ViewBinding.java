/*
 * Binds the banner view of a MyWishAdapter.DialogViewHolder from a source view and clears it again
 * later. The constructor must run before unbind, and unbind works only once per instance.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

public class MyWishAdapter$DialogViewHolder_ViewBinding implements Unbinder {
  public MyWishAdapter.DialogViewHolder target;

  public MyWishAdapter$DialogViewHolder_ViewBinding(MyWishAdapter.DialogViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    MyWishAdapter.DialogViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
