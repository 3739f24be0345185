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

    // DialogViewHolder declares no views, so binding it always fails.
    ConvenientBanner banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    // DialogViewHolder has no banner field, so this constructor always throws after the lookup.
    throw null;
  }

  @Override
  public void unbind() {
    // Unbinding always throws, since this binding never holds any views.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
