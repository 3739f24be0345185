/*
 * Looks up the view with id banner in the source view as a ConvenientBanner for
 * MyPrizeAdapter.DialogViewHolder, keeping the target it was given. unbind throws
 * IllegalStateException on every call and never touches the target.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;

public class MyPrizeAdapter$DialogViewHolder_ViewBinding implements Unbinder {
  public MyPrizeAdapter.DialogViewHolder target;

  public MyPrizeAdapter$DialogViewHolder_ViewBinding(MyPrizeAdapter.DialogViewHolder target, View source) {
    this.target = target;

    // the holder has no banner field, so binding cannot complete
    ConvenientBanner banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
